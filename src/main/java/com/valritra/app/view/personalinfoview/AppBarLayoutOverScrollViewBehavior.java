/*
 * Zooms a tagged image inside an AppBarLayout when the user keeps dragging down after the bar is
 * fully expanded and the list is at its top. When released, the image animates back.
 * onNestedPreScroll adds the extra pull to mTotalDy and consumes that scroll. setPull turns
 * mTotalDy into a 0 to 1 progress, a scale and a listener callback. onStopNestedScroll runs a
 * short animator from the current pull down to zero through the same setPull. The image is looked
 * up during layout, so nothing zooms before a layout has found it.
 */
package com.valritra.app.view.personalinfoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout完全展开、列表已在顶部时继续下拉：AppBarLayout里tag为"overScroll"的背景图随下拉放大，
 * 并回调下拉进度（0~1）；松手后图片回弹，回弹过程中isRelease为true。
 * 在布局里通过app:layout_behavior设置给AppBarLayout。
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {
    private static final String TAG_ZOOM = "overScroll";
    private static final float MAX_PULL = 500f;
    private View mTargetView;
    private float mTotalDy;
    private ValueAnimator mRecovery;
    private onProgressChangeListener mListener;

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (mTargetView == null) {
            mTargetView = abl.findViewWithTag(TAG_ZOOM);
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // dy is negative while the finger drags down. The pull starts only when the bar's offset
        // is 0 and the child cannot scroll any further up.
        boolean pullDown = dy < 0 && getTopAndBottomOffset() == 0 && !target.canScrollVertically(-1);
        // Only touch scrolls count, so a fling never zooms. An upward drag while still zoomed is
        // handled here, which shrinks the image before the bar can collapse.
        if (mTargetView != null && type == ViewCompat.TYPE_TOUCH && (pullDown || dy > 0 && mTotalDy > 0)) {
            if (mRecovery != null) {
                mRecovery.cancel();
            }
            // The pull is clamped to 0..MAX_PULL. With mTotalDy 100 and dy -50 it becomes 150,
            // giving progress 0.3 and scale 1.09.
            setPull(Math.max(0, Math.min(MAX_PULL, mTotalDy - dy)), false);
            consumed[1] = dy;
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        if (mTotalDy > 0) {
            // A running recovery is cancelled first so that two animators never write mTotalDy at
            // the same time.
            if (mRecovery != null) {
                mRecovery.cancel();
            }
            mRecovery = ValueAnimator.ofFloat(mTotalDy, 0);
            mRecovery.setDuration(200);
            mRecovery.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setPull((Float) animation.getAnimatedValue(), true);
                }
            });
            mRecovery.start();
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    private void setPull(float totalDy, boolean isRelease) {
        mTotalDy = totalDy;
        float progress = totalDy / MAX_PULL;
        // 最多放大到1.3倍
        mTargetView.setScaleX(1 + progress * 0.3f);
        mTargetView.setScaleY(1 + progress * 0.3f);
        if (mListener != null) {
            mListener.onProgressChange(progress, isRelease);
        }
    }

    public interface onProgressChangeListener {
        /**
         * @param progress  下拉进度，0~1
         * @param isRelease 是否为松手后的回弹
         */
        void onProgressChange(float progress, boolean isRelease);
    }
}
