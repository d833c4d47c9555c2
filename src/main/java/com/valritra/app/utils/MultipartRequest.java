/*
 * Builds a Volley POST whose whole multipart/form-data body is assembled in memory by getBody. The
 * body holds one part per non-null text parameter, then one part per file with its bytes copied
 * in, then the closing boundary. The random boundary, generated once per request, is shared by
 * getBodyContentType and getBody, so the header and the body agree. The reply bytes are decoded
 * with the charset from the response headers and handed to the listener through deliverResponse.
 */
package com.valritra.app.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data 请求：文本参数与文件一起上传
 */
public class MultipartRequest extends Request<String> {

    private static final String TAG = "MultipartRequest";
    private static final String LINE_END = "\r\n";

    private final Response.Listener<String> mListener;
    private final List<String> mFileKeys;
    private final List<File> mFiles;
    private final Map<String, ?> mParams;
    /**
     * Random per request, so file contents are unlikely to contain the delimiter.
     */
    private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");

    /**
     * @param fileKeys 每个文件对应的表单字段名，与 files 一一对应
     * @param files    要上传的文件
     * @param params   文本参数
     */
    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                            List<String> fileKeys, List<File> files, Map<String, ?> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mFileKeys = fileKeys;
        mFiles = files;
        mParams = params;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            if (mParams != null) {
                for (Map.Entry<String, ?> entry : mParams.entrySet()) {
                    // Null values are skipped; others are written through their toString in UTF-8.
                    if (entry.getValue() == null) {
                        continue;
                    }
                    // Each part is a boundary line, a disposition header, a content type and a
                    // blank line, then the value and CRLF.
                    write(bos, "--" + mBoundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(bos, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(bos, entry.getValue() + LINE_END);
                }
            }
            if (mFiles != null) {
                for (int i = 0; i < mFiles.size(); i++) {
                    File file = mFiles.get(i);
                    // The MIME type is guessed from the file name's extension, falling back to
                    // application/octet-stream.
                    String mime = URLConnection.guessContentTypeFromName(file.getName());
                    write(bos, "--" + mBoundary + LINE_END);
                    // The field name comes from mFileKeys at the same index, so it must have at
                    // least as many entries as mFiles.
                    write(bos, "Content-Disposition: form-data; name=\"" + mFileKeys.get(i)
                            + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
                    write(bos, "Content-Type: " + (mime != null ? mime : "application/octet-stream") + LINE_END + LINE_END);
                    copy(file, bos);
                    write(bos, LINE_END);
                }
            }
            // The closing delimiter is the boundary followed by two hyphens.
            write(bos, "--" + mBoundary + "--" + LINE_END);
        } catch (IOException e) {
            LogUtils.e(TAG, "请求体生成失败：" + e.getMessage());
            // Wraps the failure as unchecked because getBody cannot throw IOException.
            throw new IllegalStateException("请求体生成失败", e);
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes("UTF-8"));
    }

    private static void copy(File file, ByteArrayOutputStream bos) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // Copies the file in 8 KB chunks; try-with-resources closes the stream even when a
            // read fails.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the Content-Type charset, defaulting to UTF-8; an unsupported charset falls
            // back to the platform default.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
