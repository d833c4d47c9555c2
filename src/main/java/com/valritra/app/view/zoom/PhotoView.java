/*
 * Displays a drawable through two matrices: a base matrix that fits it centred in the view, and a
 * supplementary matrix that holds the user's zoom and pan. Gesture callbacks change only the
 * supplementary matrix and then call applyMatrix. applyMatrix pulls the image back within bounds
 * and sets the combined matrix on the view. Changing the drawable or the view size recomputes the
 * base matrix and clears the zoom.
 */
package com.valritra.app.view.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片居中完整显示，双指缩放（1~3倍）、双击放大/还原、放大后拖动查看；
 * 单击回调OnPhotoTapListener（坐标为点在图片上的相对位置0~1），长按触发OnLongClickListener。
 * 未放大时横向滑动交给外层ViewPager翻页。
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * This matrix only ever receives uniform scales and translations, so its scale-X entry is the
     * zoom relative to the fitted size.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The result is clamped, not the factor. At scale 2.5 with factor 1.5 the target
                // 3.75 becomes 3, so the matrix is scaled by 1.2 around the fingers.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                mSuppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the last position minus the new one, so they are
                // negated to move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    // Coordinates are relative to the displayed image. A tap at x 50 on an image
                    // spanning 0..200 gives 0.25.
                    mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The 1.01 margin absorbs float drift. A zoom that has returned to about 1 counts
                // as unzoomed, so a double tap goes to 2.
                float target = scale > 1.01f ? 1f : 2f;
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * 按居中完整显示计算基础矩阵，并清除缩放
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // The superclass constructor can set a drawable before this class's fields are
        // initialised, so mBaseMatrix may still be null here. With no drawable or no size yet
        // there is nothing to fit.
        if (mBaseMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mSuppMatrix.reset();
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 限制拖动范围：图片小于控件时居中，大于控件时边缘不离开控件
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        // A one-axis example with a 100 px view: an image spanning 10..60 moves by 15 to be
        // centred, and one spanning 20..220 moves by -20 so its left edge sits at 0.
        mSuppMatrix.postTranslate(edgeDelta(rect.left, rect.right, getWidth()), edgeDelta(rect.top, rect.bottom, getHeight()));
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    private static float edgeDelta(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // 双指操作或放大后还没拖到左右边缘时，不让ViewPager拦截
        RectF rect = getDisplayRect();
        // When keep is false the parent may intercept. An unzoomed image, or one dragged to a side
        // edge, therefore lets the pager swipe.
        boolean keep = event.getPointerCount() > 1 || getScale() > 1.01f && rect.left < -1 && rect.right > getWidth() + 1;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(keep);
        }
        return true;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(ImageView view, float x, float y);
    }
}
