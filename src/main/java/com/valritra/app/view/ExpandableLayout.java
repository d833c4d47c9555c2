/*
 * Resizes a vertical layout's own measured height between just its first child and its full
 * measured height, using mFraction as the blend factor. The first child's click listener,
 * collapse() and firstCollapse() all change mFraction. Each change requests a layout so that
 * onMeasure applies it again. Children after the first are still measured normally; only this
 * layout's height changes.
 */
package com.valritra.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 伸缩面板：纵向排列，第一个子View是标题栏。收起时只露出标题栏，点击标题栏展开或收起（带动画）
 */
public class ExpandableLayout extends LinearLayout {
    /**
     * 1为完全展开，0为收起
     */
    private float mFraction = 1f;
    private ValueAnimator mAnimator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the view that is the first child when inflation finishes gets the toggle listener.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any partly open state (mFraction above 0) counts as open, so a tap during an
                    // expansion reverses it toward 0.
                    animateTo(mFraction > 0 ? 0f : 1f);
                }
            });
        }
    }

    /**
     * 初始化时直接收起，不播放动画
     */
    public void firstCollapse() {
        // Cancelling first stops a running animation from overwriting mFraction on its next frame.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mFraction = 0f;
        requestLayout();
    }

    public void collapse() {
        animateTo(0f);
    }

    private void animateTo(float fraction) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the current mFraction keeps a reversed animation continuous instead of
        // jumping to an end.
        mAnimator = ValueAnimator.ofFloat(mFraction, fraction);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At mFraction 1 the superclass measurement stands. Example: top and bottom padding 8
        // each, a 48 px header with no margins gives collapsed 64; with a full height of 264 and
        // mFraction 0.5, the result is 64 + 200 * 0.5 = 164.
        if (mFraction < 1f && getChildCount() > 0) {
            View header = getChildAt(0);
            LayoutParams lp = (LayoutParams) header.getLayoutParams();
            int collapsed = getPaddingTop() + lp.topMargin + header.getMeasuredHeight() + lp.bottomMargin + getPaddingBottom();
            int full = getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), (int) (collapsed + (full - collapsed) * mFraction));
        }
    }
}
