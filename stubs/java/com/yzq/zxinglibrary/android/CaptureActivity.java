// Stand-in for zxinglibrary (com.yzq.zxinglibrary, not served by any registry): the camera scanner.
// There is no camera scanner here, so it ends at once with RESULT_CANCELED; a scan would come back
// as the "codedContent" extra.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
