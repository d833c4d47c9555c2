/*
 * Draws a pill-shaped toggle switch and flips its state on click. Colors and the initial state
 * come from XML attributes, with green, light gray and white as defaults. setChecked is the one
 * path that changes the state after construction, so it redraws and notifies the listener only on
 * an actual change.
 */
package com.valritra.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valritra.app.R;

/**
 * 开关按钮：点击切换开/关，开时滑块在右、底色为trueColor，关时滑块在左、底色为falseColor
 */
public class CheckBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTrueColor;
    private final int mFalseColor;
    private final int mSlideColor;
    private boolean mChecked;
    private OnCheckedChangeListener mListener;

    public CheckBoxView(Context context) {
        this(context, null);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxView);
        // Set directly here, so the listener never fires for the initial XML value.
        mChecked = a.getBoolean(R.styleable.CheckBoxView_checked, false);
        mTrueColor = a.getColor(R.styleable.CheckBoxView_trueColor, Color.parseColor("#4CD964"));
        mFalseColor = a.getColor(R.styleable.CheckBoxView_falseColor, Color.parseColor("#DDDDDD"));
        mSlideColor = a.getColor(R.styleable.CheckBoxView_slideColor, Color.WHITE);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50x28dp, which resolveSize keeps under WRAP_CONTENT but replaces
        // with an exact size or a smaller limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A radius of half the height rounds the track ends into semicircles.
        float radius = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(mChecked ? mTrueColor : mFalseColor);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(mSlideColor);
        // The thumb center sits one radius in from the right edge when checked and from the left
        // edge when not.
        float cx = mChecked ? getWidth() - radius : radius;
        // Example: a height of 28px gives radius 14 and thumb radius 12, leaving a 2px track
        // margin around the thumb.
        canvas.drawCircle(cx, radius, radius - h / 14, mPaint);
    }

    /**
     * 状态改变时通知监听
     */
    public void setChecked(boolean checked) {
        // Equal values return early, so repeating the current state neither redraws nor notifies.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
            if (mListener != null) {
                mListener.onCheckedChanged(this, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBoxView buttonView, boolean isChecked);
    }
}
