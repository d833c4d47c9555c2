package com.base.tiktok.wedget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 我的所有视图动画都在这里
 */
public class AnimUtils {
    /***
     * 缩放动画
     *
     * @param duration    时间
     * @param startOffset 延时
     * @param start       开始
     * @param end         结束
     * @return 缩放动画
     */
    public static ScaleAnimation scaleAnim(long duration, float start, float end, long startOffset) {
        // Both axes use the same factor around the view's centre, so start 0.5 and end 1 grows the
        // view from half size to full size about its middle.
        ScaleAnimation animation = new ScaleAnimation(start, end, start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setStartOffset(startOffset);
        // Eases out toward the end. rotateAnim and alphaAnim keep the platform's default
        // interpolator.
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 以自身中心为轴的旋转动画
     *
     * @param duration 时间
     * @param from     开始角度
     * @param to       结束角度
     * @return 旋转动画
     */
    public static RotateAnimation rotateAnim(long duration, int from, float to) {
        // A pivot of 0.5 relative to self is the view's centre. from is an int, widened to float.
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 平移动画
     *
     * @param duration    一共多久
     * @param fromXDelta  开始的X
     * @param toXDelta    结束的X
     * @param fromYDelta  开始的Y
     * @param toYDelta    结束的Y
     * @param startOffset 延迟
     * @return 平移动画
     */
    public static TranslateAnimation translationAnim(long duration, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long startOffset) {
        // The deltas are absolute pixels, measured from the view's laid-out position.
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setStartOffset(startOffset);
        return animation;
    }

    /**
     * 透明渐变动画
     *
     * @param from        开始透明度 0~1
     * @param to          结束透明度 0~1
     * @param duration    动画时长
     * @param startOffset 延时
     * @return 透明渐变动画
     */
    public static AlphaAnimation alphaAnim(float from, float to, long duration, long startOffset) {
        // Alpha runs from 0 (transparent) to 1 (opaque).
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(startOffset);
        return alphaAnimation;
    }
}
