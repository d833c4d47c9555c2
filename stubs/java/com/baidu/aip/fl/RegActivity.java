// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// the face sign-in service is not available here, so the screen refuses: it finishes at once
// with RESULT_CANCELED.
package com.baidu.aip.fl;

import android.app.Activity;
import android.os.Bundle;

public class RegActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
