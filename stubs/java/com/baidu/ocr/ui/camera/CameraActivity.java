// Stand-in for the Baidu OCR UI module's CameraActivity (not served by any registry): there is
// no camera capture here, so it finishes at once with RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
