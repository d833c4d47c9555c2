// Stand-in for the Baidu OCR SDK (not served by any registry): one recognised field.
package com.baidu.ocr.sdk.model;

public class Word {
    private String mWords;

    @Override
    public String toString() {
        return mWords;
    }
}
