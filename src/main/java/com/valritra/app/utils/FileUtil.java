/*
 * Resolves and writes JPEG image files. getSaveFile only builds a name in app-private internal
 * storage without creating anything, while saveFile compresses a Bitmap into a timestamped file in
 * an img folder on external storage.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static File getSaveFile(Context mContext, String imageName){
        File dirFile = mContext.getFilesDir(); //内部存储中获取文件
        //动态, 但是都不用写sd卡相关的权限, 系统版本迭代的影响小
        return new File(dirFile, imageName + ".jpg");
    }
    /**
     * A null bitmap returns null without touching storage. mkdir creates only the last directory
     * level, and the file is named after the current millisecond, so two saves within the same
     * millisecond get the same name.
     */
    public static File saveFile(Bitmap bm) throws IOException {
        if(bm == null){
            return null;
        }
        File dirFile = new File(Environment.getExternalStorageDirectory() + "/img");
        if(!dirFile.exists()){
            dirFile.mkdir();
        }
        String fileName = System.currentTimeMillis() +".jpg";
        File myCaptureFile = new File(dirFile, fileName);
        // On failure an IOException is thrown instead of returning the File.
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Log.e("addd", "保存水印图片成功："+ Environment.getExternalStorageDirectory() + "/img");
        } catch (Exception e) {
                Log.e("addd", "保存图片异常："+e.getMessage());
                throw new IOException(e);
        }
        return  myCaptureFile;
    }
}
