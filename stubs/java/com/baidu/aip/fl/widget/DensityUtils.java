// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// dp to px conversion.
package com.baidu.aip.fl.widget;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
