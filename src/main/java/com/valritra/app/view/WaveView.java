/*
 * Draws three sine waves in one colour at falling opacity and animates them by moving a shared
 * phase. onDraw builds each wave as a polyline in one reused Path, scaled by an envelope that is
 * zero at both ends. While the view's own visibility is VISIBLE, onDraw advances the phase and
 * requests another frame, so drawing and animation run as a single loop. Once the view is hidden
 * it stops requesting frames.
 */
package com.valritra.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音波纹：三条相位不同的正弦曲线持续向右移动，可见时一直播放
 */
public class WaveView extends View {
    private static final int[] COLORS = {0xFF4FC3F7, 0x994FC3F7, 0x554FC3F7};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < COLORS.length; i++) {
            // Each later wave is smaller and lags by 0.8 rad. For a height of 100 the amplitudes
            // are 45, 33.75 and 22.5 px.
            float amplitude = getHeight() / 2f * (1 - i * 0.25f) * 0.9f;
            float phase = mPhase + i * 0.8f;
            mPath.reset();
            for (int x = 0; x <= width; x += 4) {
                // 两端振幅收拢为0，中间最大
                double attenuation = Math.sin(Math.PI * x / width);
                float y = (float) (centerY + amplitude * attenuation * Math.sin(2 * Math.PI * x / width * 1.5 - phase));
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPaint.setColor(COLORS[i]);
            canvas.drawPath(mPath, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            mPhase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
