/*
 * Prepares a local media file and uploads it by FTP on port 21 to the same host as the API base
 * URL, passing progress and failure to one registered callback. A client binds, gets the instance
 * from UploadBinder.getService, calls setUploadCallback, then calls startUpload. startUpload calls
 * Ftp.uploadFile directly and acts on its boolean result.
 */
package com.dalmevex.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valritra.app.utils.CompressUtil;
import com.valritra.app.config.Constants;
import com.dalmevex.utils.Ftp;
import com.valritra.app.utils.LogUtils;

import java.io.File;

public class UploadService extends Service {

    // FTP 服务器与接口服务器同一主机
    private String ftpUri = Uri.parse(Constants.getBaseUrl(false)).getHost();
    /**
     * Only one callback is held; a later setUploadCallback replaces it, and while it is null,
     * progress and failure go unreported.
     */
    private UploadCallbackInterface _uploadCallback = null;

    public void startUpload(final String fileName, final int mediaType, String filePath) {
        String newFilePath;
        // Type 1 is an image and is compressed first, from filePath if given or else from fileName
        // at the external storage root; any other type is uploaded as is from that root by
        // fileName.
        if (mediaType == 1) {
            // 如果是图片 先压缩 再上传
            if (filePath != null) {
                newFilePath = CompressUtil.compressImg(getApplicationContext(), filePath, fileName);
            } else {
                String path = Environment.getExternalStorageDirectory() + "/" + fileName;
                newFilePath = CompressUtil.compressImg(getApplicationContext(), path, fileName);
            }
        } else {
            newFilePath = Environment.getExternalStorageDirectory() + "/" + fileName;
        }

        File file = new File(newFilePath);
        LogUtils.e("ssss", "新图片路径：" + newFilePath);
        // The length is read once, after any compression, and is reported as totalLength on every
        // progress call in place of the listener's own sumLen.
        final long filelen = file.length();
        boolean abc = Ftp.uploadFile(ftpUri, 21, "FTP_USERNAME", "FTP_PASSWORD", "", fileName, newFilePath, new Ftp.OnTranslateListener() {
            @Override
            public void OnTranslate(long uptedLen, long sumLen) {
                if (_uploadCallback != null) {
                    _uploadCallback.onUpload(fileName, mediaType, filelen, uptedLen);
                }
            }
        });

        if (abc == false) {
            if (_uploadCallback != null) {
                _uploadCallback.onFailed("上传 失败");
            }
        }
    }

    public void setUploadCallback(UploadCallbackInterface callback) {
        _uploadCallback = callback;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new UploadBinder();
    }

    public class UploadBinder extends Binder {
        public UploadService getService() {
            return UploadService.this;
        }
    }


    public interface UploadCallbackInterface {

        void onUpload(String fileName,final Object mediaType, long totalLength, long uploadLength);

        void onFailed(String error);
    }
}
