// Stand-in for the Baidu face SDK manager of the face-login module (not served by any registry):
// there is no licence here, so init() refuses and the SDK stays uninitialised; the tracker only
// keeps its settings.
package com.baidu.aip;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.facesdk.FaceTracker;

public class FaceSDKManager {
    private static final String TAG = "FaceSDKManager";
    private static FaceSDKManager sInstance;
    private final FaceTracker mFaceTracker = new FaceTracker();

    public static synchronized FaceSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new FaceSDKManager();
        }
        return sInstance;
    }

    public void init(Context context, String licenseID, String licenseFileName) {
        Log.e(TAG, "face SDK licence check failed: no licence " + licenseID + "/" + licenseFileName);
    }

    public FaceTracker getFaceTracker(Context context) {
        return mFaceTracker;
    }
}
