// Stand-in for the Baidu OCR SDK (not served by any registry): the OCR service is not available here, so every call
// answers onError, on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        notAvailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        notAvailable(listener);
    }

    private void notAvailable(final OnResultListener<?> listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError("OCR service not available"));
            }
        });
    }
}
