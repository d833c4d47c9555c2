// Stand-in for NCalendar 4.x (com.necer, not served by any registry): the default painter, a day
// number with a filled circle behind the selected day.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public class InnerPainter implements CalendarPainter {
    protected final BaseCalendar mCalendar;
    protected final float mDensity;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(BaseCalendar calendar) {
        mCalendar = calendar;
        mDensity = calendar.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(15 * mDensity);
    }

    /**
     * Only the day number and a circle behind the selected day are drawn. The library's default
     * painter can also draw lunar text and point marks.
     */
    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean today, boolean currentMonth, boolean selected) {
        int textColor = currentMonth ? 0xFF333333 : 0xFFBBBBBB;
        if (selected) {
            mPaint.setColor(0xFFFA7AA0);
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) * 0.4f, mPaint);
            textColor = 0xFFFFFFFF;
        } else if (today) {
            textColor = 0xFFFA7AA0;
        }
        mPaint.setColor(textColor);
        float baseline = rect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), baseline, mPaint);
    }
}
