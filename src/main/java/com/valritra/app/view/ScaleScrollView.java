/*
 * A NestedScrollView that resizes a target view during touch moves. When it is scrolled to the
 * top, a move records a start point and the target's baseline height, then sets the target's
 * layout height to that baseline plus half the travel below the start point, capped at half the
 * baseline; such moves are consumed. Up or cancel while scaling animates the height back over 200
 * ms. mScaling carries this state across events.
 */
package com.valritra.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * 顶部图片可下拉放大的ScrollView：滚动到顶部后继续下拉，目标图片随手指变高，松手后回弹
 */
public class ScaleScrollView extends NestedScrollView {
    private View mTargetView;
    /**
     * Captured once, on the first scaling move, and reused for every later gesture; 0 means not
     * yet captured.
     */
    private int mTargetHeight;
    private float mStartY;
    private boolean mScaling;

    public ScaleScrollView(Context context) {
        super(context);
    }

    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置下拉时放大的图片
     */
    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTargetView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Scaling starts only at scroll position 0, and mStartY is taken from the move
                    // event that starts it.
                    if (!mScaling && getScrollY() == 0) {
                        mScaling = true;
                        mStartY = ev.getY();
                        if (mTargetHeight == 0) {
                            mTargetHeight = mTargetView.getHeight();
                        }
                    }
                    if (mScaling) {
                        // 阻尼0.5，最多放大到原高度的1.5倍
                        float distance = Math.min((ev.getY() - mStartY) * 0.5f, mTargetHeight * 0.5f);
                        // Example: baseline 400 and 300 px of travel give 150 and a height of 550;
                        // 1000 px gives 500, capped at 200, for a height of 600.
                        if (distance > 0) {
                            setTargetHeight((int) (mTargetHeight + distance));
                            // Consuming the move keeps NestedScrollView from scrolling on it as
                            // well.
                            return true;
                        }
                        // Zero or negative travel restores the baseline and ends scaling, and the
                        // move then falls through to normal scrolling.
                        setTargetHeight(mTargetHeight);
                        mScaling = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mScaling) {
                        mScaling = false;
                        // Animates from the current height back to the baseline.
                        ValueAnimator animator = ValueAnimator.ofInt(mTargetView.getHeight(), mTargetHeight);
                        animator.setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setTargetHeight((Integer) animation.getAnimatedValue());
                            }
                        });
                        animator.start();
                    }
                    break;
                default:
                    break;
            }
        }
        // Unconsumed moves and every up or cancel still reach NestedScrollView.
        return super.onTouchEvent(ev);
    }

    private void setTargetHeight(int height) {
        // Setting the layout params again is what triggers a relayout with the new height.
        ViewGroup.LayoutParams lp = mTargetView.getLayoutParams();
        lp.height = height;
        mTargetView.setLayoutParams(lp);
    }
}
