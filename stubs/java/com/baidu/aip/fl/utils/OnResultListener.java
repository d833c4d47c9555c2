// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// receives the answer of a face service call.
package com.baidu.aip.fl.utils;

import com.baidu.aip.fl.exception.FaceError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceError error);
}
