package com.base.tiktok.wedget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 视频页的手势层：单击播放/暂停，双击点赞并在点击处显示一颗渐隐的红心
 */
public class LikeView extends RelativeLayout {

    private GestureDetector mGestureDetector;
    private OnPlayPauseListener mOnPlayPauseListener;
    private OnLikeListener mOnLikeListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnPlayPauseListener != null) {
                    mOnPlayPauseListener.onPlayOrPause();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showLikeIcon(e.getX(), e.getY());
                if (mOnLikeListener != null) {
                    mOnLikeListener.onLike();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    private void showLikeIcon(float x, float y) {
        final TextView tvHeart = new TextView(getContext());
        tvHeart.setText("\u2764");
        tvHeart.setTextColor(Color.RED);
        tvHeart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        tvHeart.measure(0, 0);
        int size = tvHeart.getMeasuredWidth();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) x - size / 2;
        params.topMargin = (int) y - size;
        addView(tvHeart, params);
        tvHeart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).translationY(-size).setDuration(800)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) tvHeart.getParent();
                        if (parent != null) {
                            parent.removeView(tvHeart);
                        }
                    }
                }).start();
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        mOnPlayPauseListener = listener;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mOnLikeListener = listener;
    }

    public interface OnPlayPauseListener {
        void onPlayOrPause();
    }

    public interface OnLikeListener {
        void onLike();
    }
}
