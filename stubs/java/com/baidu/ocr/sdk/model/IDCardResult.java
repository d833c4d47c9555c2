// Stand-in for the Baidu OCR SDK (not served by any registry): the fields of a recognised ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word mName;
    private Word mGender;
    private Word mEthnic;
    private Word mBirthday;
    private Word mAddress;
    private Word mIdNumber;

    public Word getName() {
        return mName;
    }

    public Word getGender() {
        return mGender;
    }

    public Word getEthnic() {
        return mEthnic;
    }

    public Word getBirthday() {
        return mBirthday;
    }

    public Word getAddress() {
        return mAddress;
    }

    public Word getIdNumber() {
        return mIdNumber;
    }
}
