// Stand-in for NCalendar 4.x (com.necer, not served by any registry): draws one day cell.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /**
     * @param currentMonth false for the leading and trailing days of other months in month view
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean today, boolean currentMonth, boolean selected);
}
