/*
 * Supplies a compression engine for the picture selector library that hands the chosen images to
 * Luban. getCompressEngine creates a new engine on each call. onStartCompress passes all source
 * URIs to Luban, leaves files of at most 100 KB uncompressed, and names each output with a
 * time-based file name. It then reports each result back through the selector's callback, keyed by
 * its source.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureSelectorManage {

    /**
     * 返回压缩引擎调用者
     */
    public static ImageFileCompressEngine getCompressEngine() {
        return new ImageFileCompressEngine();
    }

    /**
     * 鲁班图片压缩策略
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        /**
         * The private constructor means engines are only created through getCompressEngine.
         */
        private ImageFileCompressEngine() {
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    // Keeps the source extension, or uses ".jpg" when the file name has no dot. For
                    // example, "x/a.png" becomes "CMP_" plus a time-based name plus ".png".
                    int indexOf = filePath.lastIndexOf(".");
                    // A dot that comes before the last slash belongs to a directory name, so it is
                    // ignored. For example, "d.v/a" gets ".jpg".
                    String postfix = indexOf > filePath.lastIndexOf('/') ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    // A null callback means the result is silently dropped.
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // On failure, the source is reported with a null path, so the caller can
                        // tell which item did not compress.
                        call.onCallback(source, null);
                    }
                }
            }).launch();

        }
    }

}
