/*
 * Decides whether an image load should go ahead for a given context. It returns false only when
 * the context is an Activity, or a ContextWrapper whose direct base is an Activity, and that
 * activity is finishing or destroyed; any other context, null included, returns true.
 */
package com.valritra.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * <p>
 * 指定对不同的context做不同的处理，比如官方如果接收的是activity需要看是否已经destroy
 */
public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null){
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()){
            return true;
        }
        return false;
    }
}
