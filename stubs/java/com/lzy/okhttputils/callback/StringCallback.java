// Stand-in for lzy okhttputils (not served by any registry): receives a response body as text, on the main thread.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /**
     * The response is null when no response came (no connection, bad address).
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
