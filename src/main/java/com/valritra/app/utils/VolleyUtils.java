/*
 * Wraps Volley for the app's network calls: each public request method builds one Volley request
 * (JSON object, form string, raw JSON body, image or multipart) and adds it to one shared
 * RequestQueue. Volley's success and error callbacks are turned into calls on
 * OnDownDataCompletedListener or OnDownBitMapCompletedListener, carrying the URL and the caller's
 * requestCode so one listener can tell requests apart. Every listener call is reposted through the
 * static handler first. The form and GET variants add the saved token from SharePrefsUtil to the
 * caller's map, and their logs strip it through withoutToken. listKeyMaps and showFailedResult are
 * standalone helpers for a JSON reply and a toast.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtils {
    /**
     * Created when the class is initialized, with no Looper argument, so it posts to the Looper of
     * the thread that first touches VolleyUtils. Every listener call below goes through it, one
     * message after Volley has delivered the result.
     */
    private static Handler handler = new Handler();
    private static final String TAG = VolleyUtils.class.getSimpleName();
    /**
     * The one queue every request below goes through, built on the application context by the
     * first request, so its dispatcher threads and cache are started once for the whole app.
     */
    private static RequestQueue sharedQueue;

    /**
     * Synchronized so two threads making their first request at once cannot build two queues. The
     * application context is used so the long-lived queue does not keep an Activity alive. Every
     * request method calls this before adding its request.
     */
    private static synchronized RequestQueue getRequestQueue(Context cxt) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(cxt.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * 功能：请求结果回调接口
     */
    public interface OnDownDataCompletedListener {
        /**
         * @param url         接口地址
         * @param requestCode 请求码：用于区分请求的唯一标记
         * @param response    请求成功的返回结果
         */
        void onResponse(String url, int requestCode, String response);

        /**
         * errorMsg is the VolleyError message, or its toString() when the message is null. The
         * form, JSON-body, GET and raw-body variants replace timeout text with a Chinese notice
         * and append "。". postRequest passes it unchanged, and postMixedData appends a space.
         */
        void onFailure(String url, int requestCode, String errorMsg);
    }

    /**
     * 功能：图片下载结果回调接口
     */
    public interface OnDownBitMapCompletedListener {
        void onResponse(String url, int requestCode, Bitmap response);

        void onFailure(String url, int requestCode, String errorMsg);
    }

    /**
     * 复制一份不含token的参数，用于日志输出
     */
    private static Map<String, String> withoutToken(Map<String, String> params) {
        // A null map stays null, which Gson writes as null in the log line.
        if (params == null) {
            return null;
        }
        // The copy keeps key order and lets the token be dropped for logging, while the caller's
        // map, which is also the request's form body, keeps it. Example: {page=1, token=abc} is
        // logged as {"page":"1"}.
        Map<String, String> logParams = new LinkedHashMap<String, String>(params);
        logParams.remove("token");
        return logParams;
    }

    /**
     * post请求
     *
     * @param cxt
     * @param url                  请求URL
     * @param jsonObject           参数
     * @param request_method_value 请求方式
     * @param requestCode          请求码(为了匹配请求与回调)
     * @param _onDownDataListener  回调函数，在下载完毕后，回调到哪个函数
     */
    public static void postRequest(Context cxt, final String url, Map<String, ?> jsonObject, int request_method_value,
                                   final int requestCode, final OnDownDataCompletedListener _onDownDataListener) {

        // Builds a JSONObject from the map and sends it as the body with the caller's method; on
        // success the reply is handed on as a JSON string. The retry policy set after construction
        // gives a 15 s timeout and zero retries, so a slow server fails once after 15 s instead of
        // being called again. No token or version header is added here.
        RequestQueue requestQueue = getRequestQueue(cxt);
        /**
         * JSONObject请求
         * 第一个参数表示请求方式GET、POST等
         * 第二个参数表示请求地址
         * 第三个参数表示，请求方式是POST时要上传的数据，没有则直接写NULL
         * 第四个参数Listener实现请求成功后的回调
         * 第五个参数erroListener实现请求失败时的回调
         */
        JsonObjectRequest arrayReq = new JsonObjectRequest(request_method_value, url, new JSONObject(jsonObject), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The tag is the request code as text, and the message is the URL directly
                // followed by the reply.
                LogUtils.e(requestCode + "", url + response.toString());

                final String responseStr = response.toString();
                // 请求成功时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onResponse(url, requestCode, responseStr);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                // When the error has no message, Throwable.toString() yields the class name, such
                // as com.android.volley.TimeoutError, so the text passed on is never null.
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }

                LogUtils.e(requestCode + "", url + "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            // Prefixing "" only converts the value to a String; the text itself is
                            // passed unchanged.
                            _onDownDataListener.onFailure(url, requestCode, "" + eMsg);
                        }
                    }
                });
            }
        });
        // 超时时间 15s
        arrayReq.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 0, 1f));
        /**将JsonObjectRequest添加到RequestQueue**/
        requestQueue.add(arrayReq);
    }


    /**
     * post请求：params以key=value方式传递(推荐)
     *
     * @param cxt
     * @param url                  请求URL
     * @param params               请求参数
     * @param request_method_value 请求方式
     * @param requestCode          请求码(为了匹配请求与回调)
     * @param _onDownDataListener  回调函数，在下载完毕后，回调到哪个函数
     */
    public static void stringRequest(Context cxt, final String url, final Map<String, String> params, int request_method_value,
                                     final int requestCode, final OnDownDataCompletedListener _onDownDataListener) {
        // Form-encoded request: params become the body through getParams, sent with a version
        // header and the saved token.
        RequestQueue requestQueue = getRequestQueue(cxt);
        // The token is written into the caller's own map, so after this call that map holds a
        // token entry; a map reused across requests carries it each time.
        if (!TextUtils.isEmpty(SharePrefsUtil.getInstance().getString("sp_token"))) {
            params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        }
        StringRequest stringRequest = new StringRequest(request_method_value, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the token-free copy of the parameters; the response text is logged in full.
                LogUtils.e(TAG,"请求参数："+new Gson().toJson(withoutToken(params))+" || 请求地址："+url+ " || 请求结果："+ response);

                final String responseStr = response.toString();
                // 请求成功时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onResponse(url, requestCode, responseStr);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }
                // The toString() fallback gives text such as com.android.volley.TimeoutError,
                // which this contains check catches and replaces with a readable timeout notice.
                if (errorMsg != null & errorMsg.contains("TimeoutError")) {
                    errorMsg = "请求超时，请稍后再试";
                }
                LogUtils.e(requestCode + "--" + url, "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            // A Chinese full stop is appended to every failure text, so a timeout
                            // reaches the listener as 请求超时，请稍后再试。
                            _onDownDataListener.onFailure(url, requestCode, eMsg + "。");
                        }
                    }
                });
            }
        }) {
            // Volley form-encodes this map as the body for methods that carry one, such as POST;
            // this is how the token added above reaches the server.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A fresh map on each call carries only the app's version name; this variant sends
                // no Authorization header.
                Map<String, String> headerMap = new LinkedHashMap<String, String>();
                headerMap.put("version", AppUtil.getVersionName(cxt));
                return headerMap;
            }
        };
        // 20 s timeout with no retry, longer than postRequest's 15 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1f));
        requestQueue.add(stringRequest);
    }


    /**
     * post请求：提交JSON请求体
     *
     * @param cxt
     * @param url 请求URL
     * @param jsonObject 请求参数
     * @param request_method_value
     * @param requestCode 请求标识
     * @param _onDownDataListener  回调函数
     */
    public static void jsonRequest(Context cxt, final String url, final JSONObject jsonObject, int request_method_value,
                                         final int requestCode, final OnDownDataCompletedListener _onDownDataListener) {
        // Posts a prebuilt JSONObject as the request body; unlike stringRequest, it adds neither
        // the token nor a version header.
        RequestQueue requestQueue = getRequestQueue(cxt);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.e(TAG,"请求参数："+new Gson().toJson(jsonObject)+" || 请求地址："+url+ " || 请求结果："+ response);

                final String responseStr = response.toString();
                // 请求成功时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onResponse(url, requestCode, responseStr);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }
                if (errorMsg != null & errorMsg.contains("TimeoutError")) {
                    errorMsg = "请求超时，请稍后再试";
                }
                LogUtils.e(requestCode + "--" + url, "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onFailure(url, requestCode, eMsg + "。");
                        }
                    }
                });
            }
        });
        // No retry policy is set, so this request keeps Volley's default timeout and retry count.
        requestQueue.add(stringRequest);
    }


    /**
     * get请求：params以key=value&拼接
     *
     * @param cxt
     * @param url                  请求URL
     * @param params               请求参数
     * @param request_method_value 请求方式
     * @param requestCode          请求码(为了匹配请求与回调)
     * @param _onDownDataListener  回调函数，在下载完毕后，回调到哪个函数
     */
    public static void getRequest(Context cxt, final String url, final Map<String, String> params, int request_method_value,
                                  final int requestCode, final OnDownDataCompletedListener _onDownDataListener) {
        // GET-style request: params are filtered, URL-encoded and appended to url as a query
        // string.
        RequestQueue requestQueue = getRequestQueue(cxt);
        // As in stringRequest, the token goes into the caller's map before the map is filtered.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        // Entries whose value is null or empty are removed through the iterator, which avoids
        // ConcurrentModificationException. This also removes them from the caller's map and keeps
        // null away from URLEncoder.encode below.
        for (Iterator<String> it = params.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (TextUtils.isEmpty(params.get(key))) {
                it.remove();
            }
        }
        // The query starts as "?", each pair appends "key=value&" in the map's iteration order,
        // and the substring drops the last character. Example: {page=1, q=a b, token=t} gives
        // ?page=1&q=a+b&token=t. An empty map leaves "?", which the substring turns into "", so
        // url is used unchanged.
        String encoderUrl = "?";
        for (String key : params.keySet()) {
            String encode = null;
            try {
                // Values are form-encoded as UTF-8, so a space becomes + and reserved characters
                // become %XX; keys are appended without encoding.
                encode = URLEncoder.encode(params.get(key), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            encoderUrl += key + "=" + encode + "&";
        }
        // finalUrl, not url, is what the listener receives, so callers see the full query string
        // with the token included.
        final String finalUrl = url + encoderUrl.substring(0, encoderUrl.length() - 1);
        // Parameters are logged once before sending and again on success, both times without the
        // token.
        LogUtils.e(TAG,"请求参数："+new Gson().toJson(withoutToken(params))+" || 请求地址："+url);
        StringRequest stringRequest = new StringRequest(request_method_value, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.e(TAG,"请求参数："+new Gson().toJson(withoutToken(params))+" || 请求地址："+url+ " || 请求结果："+ response);
                final String responseStr = response.toString();
                // 请求成功时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onResponse(finalUrl, requestCode, responseStr);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }
                if (errorMsg != null & errorMsg.contains("TimeoutError")) {
                    errorMsg = "请求超时，请稍后再试";
                }
                LogUtils.e(requestCode + "--" + url, "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onFailure(finalUrl, requestCode, eMsg + "。");
                        }
                    }
                });
            }
        }) {
            // The same map also becomes a form body when request_method_value is a method that
            // carries one, so such a request sends the parameters both in the query and in the
            // body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headerMap = new LinkedHashMap<String, String>();
                headerMap.put("version", AppUtil.getVersionName(cxt));
                return headerMap;
            }
        };
        // 20 s timeout with no retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1f));
        requestQueue.add(stringRequest);
    }


    /**
     * post请求：提交application/json格式数据
     */
    public static void postBodyOption(Context context, final String url, final String token, final String requestBody, final int requestCode, final OnDownDataCompletedListener _onDownDataListener) {

        // Sends requestBody as raw JSON with a Bearer header. The caller supplies both the body
        // and the token; nothing is read from preferences here.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e(TAG,"请求参数："+requestBody+" || 请求地址："+url+ " || 请求结果："+ response);
                        final String responseStr = response.toString();
                        // 请求成功时的回调
                        handler.post(new Runnable() {
                            public void run() {
                                if (_onDownDataListener != null) {
                                    _onDownDataListener.onResponse(url, requestCode, responseStr);
                                }
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }
                if (errorMsg != null & errorMsg.contains("TimeoutError")) {
                    errorMsg = "请求超时，请稍后再试";
                }
                LogUtils.e(requestCode + "--" + url, "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (_onDownDataListener != null) {
                            _onDownDataListener.onFailure(url, requestCode, eMsg + "。");
                        }
                    }
                });
            }
        }) {
            // The body is encoded as UTF-8, matching the charset named in getBodyContentType.
            @Override
            public byte[] getBody() {
                return requestBody.getBytes(StandardCharsets.UTF_8);
            }

            // Decodes the reply as UTF-8 whatever charset the response headers name. The stock
            // StringRequest uses the header charset and falls back to ISO-8859-1, which would
            // garble Chinese text sent without a charset. The catch branch uses the platform
            // default.
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String parsed;
                try {
                    parsed = new String(response.data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    parsed = new String(response.data);
                }
                return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            }

            // Replaces the request's headers, so Authorization is the only header set here besides
            // those Volley adds itself.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };


        // 15 s timeout with one retry. DefaultRetryPolicy grows the timeout by the multiplier on
        // each retry, so the second attempt waits 15000 + 15000 × 1 = 30000 ms before failing.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 1, 1f));
        // The shared RequestQueue.
        RequestQueue queue = getRequestQueue(context);

        // Add the request to the RequestQueue.
        queue.add(stringRequest);

    }

    /**
     * 下载图片，返回Bitmap
     */
    public static void downBitMap(Context mContext, String url, final int requestCode,
                                  final OnDownBitMapCompletedListener onDownBitMapCompletedListener) {
        // Downloads an image and hands the decoded Bitmap to the listener; neither outcome is
        // logged here.
        RequestQueue requestQueue = getRequestQueue(mContext);
        // A maxWidth and maxHeight of 0 mean no downscaling, so the image is decoded at full size.
        // RGB_565 uses 2 bytes per pixel and has no alpha, so a 1000 × 1000 image takes about 2
        // MB.
        ImageRequest imageRequest = new ImageRequest(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        //返回Bitmap对象
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onDownBitMapCompletedListener != null) {
                                    onDownBitMapCompletedListener.onResponse(url, requestCode, response);
                                }
                            }
                        });
                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onDownBitMapCompletedListener != null) {
                            onDownBitMapCompletedListener.onFailure(url, requestCode, "" + error.getMessage());
                        }
                    }
                });
            }
        });
        requestQueue.add(imageRequest);
    }


    /**
     * Parses json, takes the object stored under returnJT and copies each of its entries into one
     * map as strings, so the list holds at most one map. Example: returnJT "data" with
     * {"data":{"id":5,"name":"x"}} gives [{id=5, name=x}]; nested objects or arrays become their
     * JSON text. Invalid JSON, or a missing or non-object returnJT entry, is logged and yields an
     * empty list.
     */
    public static List<Map<String, String>> listKeyMaps(String returnJT, String json) {
        List<Map<String, String>> listMap = new ArrayList<Map<String, String>>(); // 为HashMap类型集合
        String type = returnJT;
        try {
            JSONObject jsonArray = new JSONObject(json); // 创建JSON对象
            JSONObject jsonObject = jsonArray.getJSONObject(type); // 获取键type对应的JSON对象

            Map<String, String> map = new HashMap<String, String>(); // 为HashMap对象分配内存
            Iterator<String> it = jsonObject.keys();

            String key = null;
            while (it.hasNext()) {
                key = it.next();
                Object s = null;
                try {
                    s = jsonObject.get(key);
                } catch (Exception e) {
                    LogUtils.e("this", "解析异常：" + e.getMessage());
                }
                // s is null only when get threw above, so a key whose read failed is stored as
                // "00". A JSON null arrives as JSONObject.NULL and is stored as "null".
                s = s == null ? "00" : s;
                map.put(key, s.toString()); // 依次获取集合上的内容
            }

            listMap.add(map);
        } catch (Exception e) {
            LogUtils.e("this", "解析异常2：" + e.getMessage());
        }
        return listMap;
    }

    /**
     * Shows message as a short toast; prefixing "" turns a null message into the text null.
     */
    public static void showFailedResult(Context mContext, String message, int code) {
        Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
    }

    // MultipartRequest(请求地址, 成功回调, 失败回调, 文本集合, 文件集合, 参数集合)
    public static void postMixedData(Context context,String url,List<String> list,List<File> files,final Map<String, ?> params, int requestCode, final OnDownDataCompletedListener onDownDataListener){
        // Builds a MultipartRequest from the text list, the files and params and queues it; how
        // the parts are encoded is up to MultipartRequest.
        RequestQueue requestQueue = getRequestQueue(context);
        MultipartRequest multipartRequest = new MultipartRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                LogUtils.e(TAG,"请求参数："+new Gson().toJson(params)+" || 请求地址："+url+ " || 请求结果："+ str);
                // 请求成功时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (onDownDataListener != null) {
                            onDownDataListener.onResponse(url, requestCode, str);
                        }
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMsg;
                if (error.getMessage() != null) {
                    errorMsg = error.getMessage();
                } else {
                    errorMsg = error.toString();
                }
                LogUtils.e(requestCode + " ", "VolleyError:" + errorMsg);

                final String eMsg = errorMsg;
                // 请求失败时的回调
                handler.post(new Runnable() {
                    public void run() {
                        if (onDownDataListener != null) {
                            // The failure text is passed with a trailing space and without the
                            // timeout rewrite used by the other wrappers.
                            onDownDataListener.onFailure(url, requestCode, eMsg + " ");
                        }
                    }
                });
            }
        }, list,files,params){
            // Returns an empty map, so this wrapper adds no token, version or Authorization
            // header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return new HashMap<String, String>();
            }
        };
        // 25 s timeout and no retry, the longest timeout set in this class.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(25 * 1000, 0, 1f));
        requestQueue.add(multipartRequest);
    }
}
