/*
 * Slides one drawer child in from its edge, or shifts the content child down, using a single ratio
 * from 0 to 1 that both cases share. openDrawer or a downward pull sets the state (mOpenDrawer or
 * mPulling, plus mDirection). Touch moves or animateRatio then call setRatio, which places the
 * views through applyRatio, redraws the dim mask and reports onMove. Pulling depends on onLayout
 * having chosen mContent. At most one drawer is open, and it stays set until its close animation
 * ends.
 */
package com.valritra.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 抽屉布局。带layout_gravity（left/top/right/bottom）的子View是对应方向的抽屉，平时藏在边外，
 * openDrawer(方向)滑出，点击遮罩处收回；最后一个不带layout_gravity的子View是内容。
 * 没有顶部抽屉时，内容在顶端继续下拉会被拉下（阻尼0.5，最多高度的1/3），松手回弹，
 * 过程通过OnDrawerState以DIRECTION_TOP回调。
 */
public class SwipeDrawer extends FrameLayout {
    /**
     * Single-bit values; a child with no matching edge maps to 0, which marks it as content.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_RIGHT = 4;
    public static final int DIRECTION_BOTTOM = 8;
    private static final int MASK_COLOR = 0x99000000;

    private final int mTouchSlop;
    private OnDrawerState mOnDrawerState;
    private View mContent;
    /**
     * Non-null from openDrawer until the close animation ends, so openDrawer does nothing during
     * that time.
     */
    private View mOpenDrawer;
    private int mDirection;
    private float mRatio;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;
    private boolean mPulling;

    public SwipeDrawer(Context context) {
        this(context, null);
    }

    public SwipeDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawerState(OnDrawerState onDrawerState) {
        mOnDrawerState = onDrawerState;
    }

    public void openDrawer(int direction) {
        View drawer = findDrawer(direction);
        if (drawer == null || mOpenDrawer != null) {
            return;
        }
        mOpenDrawer = drawer;
        mDirection = direction;
        // Made visible before animating, because onLayout hides every drawer other than
        // mOpenDrawer.
        drawer.setVisibility(VISIBLE);
        if (mOnDrawerState != null) {
            mOnDrawerState.onStart(direction);
        }
        animateRatio(1f);
    }

    private void closeDrawer() {
        animateRatio(0f);
    }

    private View findDrawer(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When several children match, the first in child order is used.
            if (directionOf(child) == direction) {
                return child;
            }
        }
        return null;
    }

    private int directionOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        // Resolves start and end against the layout direction, so they become left or right.
        gravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        // Horizontal edges are checked first, so left|top counts as a left drawer, while centred
        // horizontal gravity falls through to the vertical check.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return DIRECTION_LEFT;
            case Gravity.RIGHT:
                return DIRECTION_RIGHT;
            default:
                break;
        }
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return DIRECTION_TOP;
            case Gravity.BOTTOM:
                return DIRECTION_BOTTOM;
            default:
                return 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mContent = null;
        // Each child without a direction overwrites the last, so the final one becomes mContent;
        // closed drawers are hidden again on every pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int direction = directionOf(child);
            if (direction == 0) {
                mContent = child;
            } else if (child != mOpenDrawer) {
                child.setVisibility(INVISIBLE);
            }
        }
        applyRatio();
    }

    /**
     * 按当前比例摆放抽屉或被下拉的内容
     */
    private void applyRatio() {
        if (mOpenDrawer != null) {
            // Example: a 300 px wide left drawer at ratio 0.25 is 0.75 hidden, so translationX is
            // -225; at ratio 1 both translations are 0.
            float hidden = 1 - mRatio;
            mOpenDrawer.setTranslationX(mDirection == DIRECTION_LEFT ? -mOpenDrawer.getWidth() * hidden
                    : mDirection == DIRECTION_RIGHT ? mOpenDrawer.getWidth() * hidden : 0);
            mOpenDrawer.setTranslationY(mDirection == DIRECTION_TOP ? -mOpenDrawer.getHeight() * hidden
                    : mDirection == DIRECTION_BOTTOM ? mOpenDrawer.getHeight() * hidden : 0);
        } else if (mContent != null) {
            // With no drawer open the ratio drives the pull instead: on a 900 px tall layout,
            // ratio 0.5 moves the content down 150 px.
            mContent.setTranslationY(getHeight() / 3f * mRatio);
        }
        invalidate();
    }

    private void setRatio(float ratio) {
        mRatio = ratio;
        applyRatio();
        if (mOnDrawerState != null) {
            mOnDrawerState.onMove(mDirection, ratio);
        }
    }

    private void animateRatio(final float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the current ratio lets an interrupted open, close or pull continue toward
        // the new target without a jump.
        mAnimator = ValueAnimator.ofFloat(mRatio, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRatio((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Per-animator flag: Android still calls onAnimationEnd after cancel, and this stops a
            // cancelled animation from reporting open or close or clearing mOpenDrawer.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                if (target > 0) {
                    if (mOnDrawerState != null) {
                        mOnDrawerState.onOpen(mDirection);
                    }
                    return;
                }
                // A pull that springs back has no drawer here, so only onClose(DIRECTION_TOP) is
                // sent.
                if (mOpenDrawer != null) {
                    mOpenDrawer.setVisibility(INVISIBLE);
                    mOpenDrawer = null;
                }
                if (mOnDrawerState != null) {
                    mOnDrawerState.onClose(mDirection);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mContent && mOpenDrawer != null && mRatio > 0) {
            // Painted right after the content child, so it covers the content and earlier
            // children, while later children stay above it. The mask's alpha byte is scaled by the
            // ratio and drawn with black RGB; for example, 0x99 (153) at ratio 0.5 becomes 76.
            canvas.drawColor(((int) ((MASK_COLOR >>> 24) * mRatio) << 24));
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is always recorded here so both pull checks measure from it, even
                // when a child takes the gesture.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                // 抽屉打开时，点在抽屉外的触摸都用来关闭抽屉
                return mOpenDrawer != null && !isInside(mOpenDrawer, ev.getX(), ev.getY());
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A pull is taken from the children only when no drawer is open and no top drawer
                // exists, and the move is downward past the slop and more vertical than
                // horizontal. Nothing under the finger may be able to scroll up.
                if (mOpenDrawer == null && mContent != null && findDrawer(DIRECTION_TOP) == null
                        && dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)
                        && !canScrollUp(mContent, ev.getX(), ev.getY())) {
                    startPull(ev.getY());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startPull(float y) {
        mPulling = true;
        // Resetting mDownY where the slop is crossed makes pull distance start at 0 instead of
        // jumping by the slop.
        mDownY = y;
        mDirection = DIRECTION_TOP;
        if (mAnimator != null) {
            // Cancels any running open, close or rebound animation so it does not fight the
            // finger.
            mAnimator.cancel();
        }
        if (mOnDrawerState != null) {
            mOnDrawerState.onStart(DIRECTION_TOP);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Returning true for the down receives the rest of the gesture when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Events that reach here directly can start a pull with only the slop check.
                if (!mPulling && mOpenDrawer == null && mContent != null && findDrawer(DIRECTION_TOP) == null
                        && ev.getY() - mDownY > mTouchSlop) {
                    startPull(ev.getY());
                }
                if (mPulling) {
                    float max = getHeight() / 3f;
                    // Half the finger travel, clamped to 0..height/3, then divided by height/3.
                    // Example: height 900 gives max 300; 400 px of travel gives 200/300, about
                    // 0.67, and 800 px is capped at ratio 1.
                    setRatio(Math.max(0, Math.min(max, (ev.getY() - mDownY) * 0.5f)) / max);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends a pull by animating back to 0, or closes an open drawer when the release is
                // outside it; a release inside an open drawer leaves it open.
                if (mPulling || mOpenDrawer != null && !isInside(mOpenDrawer, ev.getX(), ev.getY())) {
                    mPulling = false;
                    closeDrawer();
                }
                return true;
            default:
                return true;
        }
    }

    private static boolean isInside(View view, float x, float y) {
        // Coordinates are in the parent's space; adding translation tests a sliding drawer where
        // it is drawn.
        return x >= view.getLeft() + view.getTranslationX() && x < view.getRight() + view.getTranslationX()
                && y >= view.getTop() + view.getTranslationY() && y < view.getBottom() + view.getTranslationY();
    }

    /**
     * 触摸点下方是否有还能往上滚的View
     */
    private static boolean canScrollUp(View view, float x, float y) {
        // canScrollVertically(-1) is true while the view is not at its top.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Converts the point into the group's content coordinates by undoing its position,
            // translation and scroll before testing its children.
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            // Walks from the last child to the first, the topmost-drawn first, and recurses into
            // those under the point.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && isInside(child, localX, localY)
                        && canScrollUp(child, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
