// Stand-in for NCalendar 4.x (com.necer, not served by any registry): a week or month grid of day
// cells drawn by a CalendarPainter (weeks start on Sunday). A tap selects a day, a sideways fling
// turns the page, and every selection is reported to OnCalendarChangedListener. Child views from
// the layout sit below the grid.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private final View mGrid;
    private final float mRowHeight;
    private LocalDate mSelected = new LocalDate();
    private boolean mWeek;
    private CalendarPainter mPainter;
    private OnCalendarChangedListener mChangedListener;
    private OnCalendarStateChangedListener mStateListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only LinearLayout reads attrs. None of the library's calendar attributes, such as day
        // colours or the first day of the week, are read here, so weeks always start on Sunday.
        setOrientation(VERTICAL);
        mRowHeight = 48 * getResources().getDisplayMetrics().density;
        mPainter = new InnerPainter(this);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = Math.min(6, (int) (e.getX() * 7 / mGrid.getWidth()));
                int row = Math.min(rows() - 1, (int) (e.getY() / mRowHeight));
                select(firstShown().plusDays(row * 7 + col));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling changes the selected date by one week or month and redraws at once.
                // There is no sliding pager animation like the one the library shows between
                // pages.
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX > 0) {
                    toLastPager();
                } else {
                    toNextPager();
                }
                return true;
            }
        });
        mGrid = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float cellWidth = getWidth() / 7f;
                LocalDate first = firstShown();
                LocalDate today = new LocalDate();
                for (int i = 0; i < rows() * 7; i++) {
                    LocalDate date = first.plusDays(i);
                    float left = (i % 7) * cellWidth;
                    float top = (i / 7) * mRowHeight;
                    boolean currentMonth = mWeek || date.getMonthOfYear() == mSelected.getMonthOfYear();
                    mPainter.onDrawDay(canvas, new RectF(left, top, left + cellWidth, top + mRowHeight),
                            date, date.equals(today), currentMonth, date.equals(mSelected));
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        };
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (rows() * mRowHeight)));
        // Like the library, the first selection (today) is reported once the view is shown.
        post(this::notifyDate);
    }

    /** The first day drawn: the Sunday starting the selected week, or the first row of the month. */
    private LocalDate firstShown() {
        LocalDate start = mWeek ? mSelected : mSelected.withDayOfMonth(1);
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    private int rows() {
        if (mWeek) {
            return 1;
        }
        LocalDate first = mSelected.withDayOfMonth(1);
        int cells = first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue();
        return (cells + 6) / 7;
    }

    private void select(LocalDate date) {
        mSelected = date;
        refresh();
        notifyDate();
    }

    private void refresh() {
        int height = (int) (rows() * mRowHeight);
        if (mGrid.getLayoutParams().height != height) {
            mGrid.getLayoutParams().height = height;
            mGrid.requestLayout();
        }
        mGrid.invalidate();
    }

    private void notifyDate() {
        if (mChangedListener != null) {
            mChangedListener.onCalendarChange(this, mSelected.getYear(), mSelected.getMonthOfYear(), mSelected);
        }
    }

    /**
     * Week and month switch at once. There is no folding animation like the library's, where the
     * month collapses into the selected week's row.
     */
    private void setState(boolean week) {
        mWeek = week;
        refresh();
        if (mStateListener != null) {
            mStateListener.onCalendarStateChange(week ? CalendarState.WEEK : CalendarState.MONTH);
        }
    }

    /** Redraws the days, e.g. after the painter's marks changed. */
    public void notifyCalendar() {
        mGrid.invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public CalendarPainter getCalendarPainter() {
        return mPainter;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        mPainter = painter;
        mGrid.invalidate();
    }

    public void toToday() {
        select(new LocalDate());
    }

    /** @param formatDate yyyy-MM-dd */
    public void jumpDate(String formatDate) {
        select(LocalDate.parse(formatDate));
    }

    public void toLastPager() {
        select(mWeek ? mSelected.minusWeeks(1) : mSelected.minusMonths(1));
    }

    public void toNextPager() {
        select(mWeek ? mSelected.plusWeeks(1) : mSelected.plusMonths(1));
    }

    public void toWeek() {
        setState(true);
    }

    public void toMonth() {
        setState(false);
    }

    /** The pull-to-stretch gesture of the month view is not modelled; week and month still switch. */
    public void setMonthStretchEnable(boolean enable) {
    }
}
