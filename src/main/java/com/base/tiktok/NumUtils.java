/*
 * Turns counts into short strings using Chinese units, and logs a video file's duration, width and
 * height read on a background thread.
 */
package com.base.tiktok;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

public class NumUtils {

    /**
     * Counts up to 9999 and negative values are returned unchanged. 12345 gives "1.2万", 1234567
     * gives "123万", and 123456789 gives "1.2亿".
     */
    public static String numberFilter(int number){
        if (number > 9999 && number <= 999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format(number / 10000F) + "万";
        } else if (number > 999999 && number <= 99999999) {
            // Integer division drops the remainder, so this range never shows a decimal.
            return number / 10000 + "万";
        } else if (number > 99999999) {
            DecimalFormat df = new DecimalFormat("##.#");
            return df.format(number / 100000000F) + "亿";
        }
        return number + "";
    }

    /**
     * Opens the source synchronously on the calling thread. If that throws, the retriever is
     * released and the exception rethrown; otherwise a new thread reads the values, logs them and
     * releases the retriever.
     */
    public static void getVideoWidthAndHeightAndVideoTimes(String path) {
        /**
         * 视频宽高和长度如下：
         * VIDEO_HEIGHT 视频高度
         * VIDEO_WIDTH 视频宽度
         * VIDEO_DURATION 视频时长
         * */
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path, new HashMap<String, String>());
        } catch (RuntimeException e) {
            try {
                media.release();
            } catch (IOException ignored) {
            }
            throw e;
        }

        new Thread() {
            @Override
            public void run() {
                super.run();
                // Zero stays in each value when its key is missing or does not parse, and that
                // zero is what gets logged.
                float width = 0;
                float height = 0;
                float time = 0;
                try{
                    //时长
                    time=Float.parseFloat(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    //宽
                    width=Float.parseFloat(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    //高
                    height=Float.parseFloat(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                }catch (Exception e){
                    //解析失败时仍记录日志并释放
                }finally {
                    Log.i("zzm","视频的宽：  "+width);
                    Log.i("zzm","视频的高：  "+height);
                    Log.i("zzm","视频的长度：  "+time);
                    try {
                        media.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
}
