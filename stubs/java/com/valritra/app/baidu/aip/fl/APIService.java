// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// the face sign-in service is not available here, so it refuses: every call answers onError,
// on the main thread.
package com.valritra.app.baidu.aip.fl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valritra.app.baidu.aip.fl.exception.FaceError;
import com.valritra.app.baidu.aip.fl.model.AccessToken;
import com.valritra.app.baidu.aip.fl.utils.OnResultListener;

public class APIService {
    private static APIService sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mGroupId;

    public static synchronized APIService getInstance() {
        if (sInstance == null) {
            sInstance = new APIService();
        }
        return sInstance;
    }

    public void init(Context context) {
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new FaceError("face service not available"));
            }
        });
    }
}
