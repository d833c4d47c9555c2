// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// the Huawei launcher badge; without HMS there is no badge to set.
package com.imcall;

import android.content.Context;

public class HUAWEIHmsMessageService {

    public static void updateBadge(Context context, int number) {
    }
}
