/*
 * Shows progress as an arc drawn over a full background ring, both inset by half the stroke width.
 * At max progress it switches to a quarter arc that rotates each frame. setProgress clamps the
 * value, sets isSpinning and redraws. onDraw keeps posting frames for as long as isSpinning stays
 * true.
 */
package com.valritra.app.view.personalinfoview;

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
 * 下拉刷新进度环：底圈加按进度画的弧，进度满（max）时整圈转动，isSpinning为true
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mRoundColor;
    private final int mProgressColor;
    private final float mRoundWidth;
    private final int mMax;
    private int mProgress;
    private float mRotation;
    public boolean isSpinning;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        mRoundColor = a.getColor(R.styleable.RoundProgressBar_round_color, 0x55FFFFFF);
        mProgressColor = a.getColor(R.styleable.RoundProgressBar_round_progressColor, Color.WHITE);
        mRoundWidth = a.getDimension(R.styleable.RoundProgressBar_round_width, 2 * getResources().getDisplayMetrics().density);
        mMax = a.getInteger(R.styleable.RoundProgressBar_round_max, 360);
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..mMax. Spinning therefore starts whenever the caller passes
        // mMax or more, and any lower value stops it.
        mProgress = Math.max(0, Math.min(progress, mMax));
        isSpinning = mProgress == mMax;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRoundWidth / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(mRoundColor);
        canvas.drawOval(mOval, mPaint);
        mPaint.setColor(mProgressColor);
        if (isSpinning) {
            // The arc advances 8 degrees per frame. Its start is shifted back 90 degrees, so
            // rotation 0 begins at the top.
            mRotation = (mRotation + 8) % 360;
            canvas.drawArc(mOval, mRotation - 90, 90, false, mPaint);
            postInvalidateOnAnimation();
        } else {
            // The sweep is proportional to progress. With the default max of 360, progress 90
            // draws a quarter circle starting at twelve o'clock.
            canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        }
    }
}
