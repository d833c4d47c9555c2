// Stand-in for the Tencent TRTC calling demo module (unpublished sources, not served by any registry):
// there is no call service here, so the call screen closes at once with RESULT_CANCELED.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.liteav.login.UserModel;

import java.util.List;

public class TRTCVideoCallActivity extends Activity {

    public static void startCallSomeone(Context context, List<UserModel> models) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
