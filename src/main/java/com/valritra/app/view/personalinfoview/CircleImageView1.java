/*
 * Draws a circular avatar through the superclass, then strokes a ring over it. The ring's width
 * and colour are read once from XML attributes, and a width of 0 (the default) draws no ring.
 */
package com.valritra.app.view.personalinfoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

/**
 * 个人主页头像：圆形图片外加一圈描边（civ_border_width、civ_border_color）
 */
public class CircleImageView1 extends CircleImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView1(Context context) {
        this(context, null);
    }

    public CircleImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView1);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.CircleImageView1_civ_border_width, 0));
        mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView1_civ_border_color, Color.WHITE));
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = mBorderPaint.getStrokeWidth();
        if (width > 0) {
            // The radius is reduced by the stroke width so that the stroke, which is centred on
            // the circle, stays inside the view. For example, a 100 px view with a 4 px border
            // gets radius 48.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - width) / 2f, mBorderPaint);
        }
    }
}
