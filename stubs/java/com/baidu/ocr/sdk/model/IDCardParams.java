// Stand-in for the Baidu OCR SDK (not served by any registry): the parameters of an ID card recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File mImageFile;
    private String mIdCardSide;
    private boolean mDetectDirection;
    private int mImageQuality;

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        mIdCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        mDetectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        mImageQuality = imageQuality;
    }
}
