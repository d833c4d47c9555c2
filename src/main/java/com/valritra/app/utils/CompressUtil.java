/*
 * Prepares photos for storage. comp decodes an image file, turns it upright from its EXIF
 * orientation, samples it down and lowers its JPEG quality toward about 1 MB. compressImg runs
 * comp and then saveBitmap, which writes a quality-80 JPEG into a fixed image folder on external
 * storage. saveJpg skips comp and saves the decoded file as it is. deleteSingleFile removes one
 * file by path.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtil {
   //调用这个方法直接存入sd卡
   public static String saveJpg(String photoPath, String picName) {
      String picpath = "";
      Bitmap cbitmap = null;
      try {
         cbitmap = BitmapFactory.decodeFile(photoPath);
         picpath = saveBitmap(cbitmap,picName);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return picpath;
   }

   //调用这个方法进行压缩，并存入sd卡
   public static String compressImg(Context mcontext,String photoPath, String picName) {
      String picpath = "";
      Bitmap cbitmap = null;
      try {
         cbitmap = comp(photoPath);
         picpath = saveBitmap(cbitmap,picName);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return picpath;
   }

   /**
    * 压缩文件，防止oom
    *
    * @param srcPath 传过来的路径
    * @return
    */
   public static Bitmap comp(String srcPath) {
      Bitmap originBitmap = BitmapFactory.decodeFile(srcPath);
      //获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
      int degree = readPictureDegree(srcPath);
      //如果图片被旋转了，就把图片的选中回原来的角度
      if (degree > 0) originBitmap = rotateBitmap(originBitmap, degree);

      //把图片先压缩一次，但不存储，
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // This full-quality encode only measures size; the quality-50 encode below replaces it when
      // the result exceeds 1024 KB.
      originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);


      if (baos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
         baos.reset();//重置baos即清空baos
         originBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩后的数据存放到baos中
      }
      ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
      BitmapFactory.Options newOpts = new BitmapFactory.Options();
      newOpts.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(isBm, null, newOpts);
      // The bounds-only decode has consumed the stream; reset returns it to the start so the full
      // decode below reads the same bytes.
      isBm.reset();
      float hh = 1920f;//这里设置高度为1920f,这里默认是1920*1080分辨率，或者1080*1920，一般手机在这个范围内
      float ww = 1080f;//这里设置宽度为1080f

      int originWidth = newOpts.outWidth;//获取原始尺寸
      int originHeight = newOpts.outHeight;
      float requestSize = 0;

      // A landscape image wider than 1080 scales by width and a portrait one taller than 1920 by
      // height, each ratio truncated. Example: 4000x3000 gives 3.7, so 3; 3000x4000 gives 2.08, so
      // 2. A square image keeps a factor of 1.
      if (originWidth > originHeight && originWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
         requestSize = newOpts.outWidth / ww;
         requestSize = (int) requestSize;
      } else if (originWidth < originHeight && originHeight > hh) {//如果高度高的话根据高度固定大小缩放

         requestSize = newOpts.outHeight / hh;
         requestSize = (int) requestSize;

      }
      // Covers the case where neither branch ran and the factor is still 0.
      if (requestSize <= 0) requestSize = 1;
      newOpts.inSampleSize = (int) requestSize;//设置缩放比例

      newOpts.inJustDecodeBounds = false;//再次把options.inJustDecodeBounds 设回 false,重新读入图片，不然就不图片了

      Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);//此时返回bm为压缩后的图片

      return compressImage(bitmap);//这里面的压缩是把bitmap重baos中读出来对图片进行了重新设置大小
   }

   /**
    * Starts from the size of a full-quality encode in KB: above 5000 re-encodes at 10, above 4000
    * at 20, above 3000 at 50, above 2000 at 70. The loop then re-encodes from quality 90 down by
    * 10 per pass until the bytes are at most 1024 KB.
    */
   private static Bitmap compressImage(Bitmap image) {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
      //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
      int baosSize = baos.toByteArray().length / 1024;

      if (baosSize > 5000) {
         baos.reset();
         image.compress(Bitmap.CompressFormat.JPEG, 10, baos);
      } else if (baosSize > 4000) {
         baos.reset();
         image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
      } else if (baosSize > 3000) {
         baos.reset();
         image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
      } else if (baosSize > 2000) {
         baos.reset();
         image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
      }


      int options = 90;
      while (baos.toByteArray().length / 1024 > 1024) {  //循环判断如果压缩后图片是否大于1M,大于继续压缩
         baos.reset();//重置baos即清空baos
         image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
         options -= 10;//每次都减少10
      }
      ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//重新存到流里
      // The bitmap is decoded from the final JPEG bytes, so it keeps its pixel size but carries
      // that quality's compression loss.
      Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//从流里重新读出来图片
      return bitmap;
   }

   /**
    * Creates missing folders and the file, overwrites any existing file and returns its absolute
    * path. Logs and returns null on an IOException; other exceptions, such as a null bm, reach the
    * caller.
    */
   public static String saveBitmap(Bitmap bm, String picName) {
      try {
         File f = new File(Environment.getExternalStorageDirectory(), "/Luban/image/" + picName);
         Log.e("LUO","图片地址===="+ f);
         if (!f.exists()) {
            f.getParentFile().mkdirs();
            f.createNewFile();
         }
         FileOutputStream out = new FileOutputStream(f);
         try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
         } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            out.close();
         }
         if(!bm.isRecycled())bm.isRecycled();
         return f.getAbsolutePath();
      } catch (IOException e) {
         Log.e("LUO","图片地址===="+ e.getMessage());
      }
      return null;
   }

   /**
    * 读取照片exif信息中的旋转角度
    *
    * @param path 照片路径
    * @return角度
    */
   public static int readPictureDegree(String path) {
      int degree = 0;
      try {
         ExifInterface exifInterface = new ExifInterface(path);
         int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);//获取旋转状态

         // Only the three pure rotations map to degrees; a missing tag, mirrored orientations and
         // an IOException all give 0.
         switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
               degree = 90;
               break;
            case ExifInterface.ORIENTATION_ROTATE_180:
               degree = 180;
               break;
            case ExifInterface.ORIENTATION_ROTATE_270:
               degree = 270;
               break;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
      return degree;
   }

   /**
    * 旋转图片
    *
    * @param bitmap  原图
    * @param degrees 角度
    * @return　旋转后的图
    */
   private static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      Matrix matrix = new Matrix();
      matrix.postRotate(degrees);
      // For 90 and 270 degrees the new bitmap's width and height are swapped relative to w and h;
      // filtering smooths the resampled pixels.
      return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
   }

   ////////////////////删除旧的照片函数///////////////////////
   // 删除单个文件
   public static boolean deleteSingleFile(String filePath) {
      // Returns true only when the path names an existing regular file and delete succeeds; a
      // directory or missing path gives false.
      File file = new File(filePath);
      // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
      if (file.exists() && file.isFile()) {
         if (file.delete()) {
            Log.e("TAG", "删除单个文件成功");
            return true;
         } else {
            LogUtils.e("TAG", "删除单个文件失败");
            return false;
         }
      } else {
         LogUtils.e("TAG", "删除单个文件失败，不存在");
         return false;
      }
   }



}
