/*
 * Loads images in two ways. getRoundBitmap downloads a URL itself and returns a circular 140 by
 * 140 Bitmap, while the load methods hand a URL to Glide with RequestOptions that getOptions picks
 * from a load-type key. loadPortrait rewrites the URL before passing it to loadUrl, and loadUrl
 * and loadUrlWithRadius differ only in the corner radius, in dp, that they pass to getOptions.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.view.RoundedCornersTransform;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Reads the stream on the calling thread. The method returns null when the stream doesn't
     * decode and when an IOException occurs, and try-with-resources closes the stream on every
     * path.
     */
    public static Bitmap getRoundBitmap(URL url) {
        try (InputStream in = url.openStream()) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) {
                return null;
            }
            // Scaling to exactly 140 by 140 ignores the aspect ratio. The circle of radius 70
            // centred at (70,70) fills the square, and SRC_IN keeps the scaled image only where
            // the circle was drawn, leaving the corners transparent.
            Bitmap thumbHead = Bitmap.createScaledBitmap(decoded, 140, 140, true);
            Bitmap output = Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(70, 70, 70, paint);
            paint.reset();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(thumbHead, 0, 0, paint);
            return output;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadPortrait(Context mContext,String url,ImageView iv){
        if(TextUtils.isEmpty(url)){
            return;
        }
        LogUtils.e(TAG,"加载图片地址："+ url);
        url = url.replaceAll("//ZJLH/","/");
        LogUtils.e(TAG,"处理后图片地址："+ url);
        loadUrl(mContext,url,iv,"portrait");
    }


    /**
     * 通用图片加载
     */
    public static void loadUrl(Context mContext, String url, ImageView iv, String loadType) {
        RequestOptions options;
        // Returns without loading when any argument is null; an empty url is not rejected here.
        if (mContext == null | url == null | iv == null) {
            return;
        }
        // Passes a fixed radius of 5, which getOptions uses only for the IMAGE_CIRCLE type.
        options = getOptions(mContext, loadType,5);

        Glide.with(mContext).load(url).apply(options).into(iv);

    }

    /**
     * 通用图片加载
     */
    public static void loadUrlWithRadius(Context mContext, String url, ImageView iv, String loadType, float radius) {
        RequestOptions options;
        if (mContext == null | url == null | iv == null) {
            return;
        }
        options = getOptions(mContext, loadType, radius);

        Glide.with(mContext).load(url).apply(options).into(iv);

    }

    public static RequestOptions getOptions(Context mContext, String loadType, float radius) {
        RequestOptions options;
        if (Constants.IMAGE_PORTRAIT.equals(loadType)) {//有placeholder
            options = new RequestOptions()
                    .placeholder(R.mipmap.defult_portait)
                    .error(R.mipmap.defult_portait)
                    .centerCrop();
        }else if(Constants.IMAGE_CIRCLE.equals(loadType)){//有placeholder
            // radius is given in dp and converted to pixels before the transform is built.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, DensityUtils.dip2px(mContext,radius));
            transform.setNeedCorner(true,false,true, false);
            // The second placeholder call replaces the colour placeholder, so default_img is what
            // shows while loading.
            options = new RequestOptions()
                    .placeholder(R.color.color_F4F4F4)
                    .transform(transform)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img);
        }else if(Constants.IMAGE_CIRCLE_CENTERCROP.equals(loadType)){//有placeholder
            options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .fitCenter();
        }
        else{
            // Any key that matches none of the constants, null included because the constants are
            // the receivers of equals, gets the same launcher icon and fitCenter options as
            // IMAGE_CIRCLE_CENTERCROP.
            options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .fitCenter()
            ;
        }
        return options;
    }


}
