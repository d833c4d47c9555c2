// Stand-in for lzy okhttputils (not served by any registry): a GET request; the parameters go in the query string.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder newBuilder(String mappedUrl) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(mappedUrl).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}
