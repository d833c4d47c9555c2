// Stand-in for the Baidu Face SDK's FaceTracker (not served by any registry): it keeps the
// detection thresholds; there is no face detection engine behind it.
package com.baidu.idl.facesdk;

public class FaceTracker {
    private float mBlurThr;
    private float mIllumThr;
    private int mCropFaceSize;
    private int[] mEulurAngleThr = new int[3];
    private int mMinFaceSize;
    private float mNotFaceThr;
    private float mOccluThr;
    private boolean mIsCheckQuality;
    private boolean mIsVerifyLive;

    public void set_blur_thr(float thr) {
        mBlurThr = thr;
    }

    public void set_illum_thr(float thr) {
        mIllumThr = thr;
    }

    public void set_cropFaceSize(int size) {
        mCropFaceSize = size;
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
        mEulurAngleThr = new int[]{yaw, pitch, roll};
    }

    public void set_min_face_size(int size) {
        mMinFaceSize = size;
    }

    public void set_notFace_thr(float thr) {
        mNotFaceThr = thr;
    }

    public void set_occlu_thr(float thr) {
        mOccluThr = thr;
    }

    public void set_isCheckQuality(boolean check) {
        mIsCheckQuality = check;
    }

    public void set_isVerifyLive(boolean verify) {
        mIsVerifyLive = verify;
    }
}
