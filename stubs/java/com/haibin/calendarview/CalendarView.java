// Stand-in for haibin CalendarView (com.haibin.calendarview, not served by any registry): a week bar
// over a six-row month grid (weeks start on Sunday). A tap selects a day, a sideways fling turns the
// month (selecting today in the current month, else the 1st), and days given to setSchemeDate get
// their mark drawn in a coloured dot.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final View mGrid;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LocalDate mSelected = new LocalDate();
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    /**
     * This stub passes the attributes only to LinearLayout and ignores the calendar's own XML
     * attributes (such as month_view and week_start_with), unlike the library, which reads them;
     * here the week always starts on Sunday and the colours and sizes are fixed.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF666666);
            weekBar.addView(tv, new LayoutParams(0, (int) (30 * mDensity), 1));
        }
        addView(weekBar);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = Math.min(6, (int) (e.getX() * 7 / mGrid.getWidth()));
                int row = Math.min(5, (int) (e.getY() * 6 / mGrid.getHeight()));
                select(firstShown().plusDays(row * 7 + col), true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                LocalDate month = mSelected.plusMonths(velocityX > 0 ? -1 : 1).withDayOfMonth(1);
                LocalDate today = new LocalDate();
                boolean thisMonth = month.getYear() == today.getYear() && month.getMonthOfYear() == today.getMonthOfYear();
                select(thisMonth ? today : month, false);
                return true;
            }
        });
        mGrid = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMonth(canvas, getWidth() / 7f, getHeight() / 6f);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        };
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (6 * 46 * mDensity)));
    }

    private LocalDate firstShown() {
        LocalDate first = mSelected.withDayOfMonth(1);
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private void drawMonth(Canvas canvas, float cellWidth, float cellHeight) {
        LocalDate first = firstShown();
        LocalDate today = new LocalDate();
        for (int i = 0; i < 42; i++) {
            LocalDate date = first.plusDays(i);
            float cx = (i % 7 + 0.5f) * cellWidth;
            float cy = (i / 7 + 0.5f) * cellHeight;
            if (date.equals(mSelected)) {
                mPaint.setColor(0x33FA7AA0);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.45f, mPaint);
            }
            mPaint.setTextSize(15 * mDensity);
            mPaint.setColor(date.getMonthOfYear() != mSelected.getMonthOfYear() ? 0xFFBBBBBB
                    : date.equals(today) ? 0xFFFA7AA0 : 0xFF333333);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy + 5 * mDensity, mPaint);
            Calendar scheme = mSchemes.get(date.toString("yyyyMMdd"));
            if (scheme != null && date.getMonthOfYear() == mSelected.getMonthOfYear()) {
                float x = cx + 12 * mDensity;
                float y = cy - 12 * mDensity;
                mPaint.setColor(scheme.schemeColor);
                canvas.drawCircle(x, y, 7 * mDensity, mPaint);
                if (scheme.scheme != null) {
                    mPaint.setColor(0xFFFFFFFF);
                    mPaint.setTextSize(9 * mDensity);
                    canvas.drawText(scheme.scheme, x, y + 3 * mDensity, mPaint);
                }
            }
        }
    }

    private void select(LocalDate date, boolean isClick) {
        int oldYear = mSelected.getYear();
        mSelected = date;
        mGrid.invalidate();
        if (mSelectListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(date.getYear());
            calendar.setMonth(date.getMonthOfYear());
            calendar.setDay(date.getDayOfMonth());
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
        if (mYearListener != null && oldYear != date.getYear()) {
            mYearListener.onYearChange(date.getYear());
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    /** Keys are Calendar.toString() (yyyyMMdd); replaces the marks shown before. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes;
        mGrid.invalidate();
    }

    public int getCurYear() {
        return new LocalDate().getYear();
    }

    public int getCurMonth() {
        return new LocalDate().getMonthOfYear();
    }

    public int getCurDay() {
        return new LocalDate().getDayOfMonth();
    }

    public interface OnCalendarSelectListener {
        /** Never called here: the stand-in has no date range. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
