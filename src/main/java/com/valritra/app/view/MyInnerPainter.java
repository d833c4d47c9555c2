/*
 * Extends the calendar library's InnerPainter to draw a small dot under day cells whose date
 * appears in one of two string lists, after the library has drawn the day. Dates are matched
 * against Joda LocalDate.toString() output, the ISO yyyy-MM-dd form, so list entries must use
 * exactly that form.
 */
package com.valritra.app.view;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历画笔：在有记录的日期（yyyy-MM-dd）数字下面画一个小圆点
 */
public class MyInnerPainter extends InnerPainter {
    private final List<String> mSelectedList = new ArrayList<>();
    private final List<String> mPointList = new ArrayList<>();

    public MyInnerPainter(BaseCalendar calendar) {
        super(calendar);
    }

    /**
     * 有记录的日期，画彩色圆点；替换之前的日期
     */
    public void setSelectedList(List<String> list) {
        // The entries are copied into this painter's own list, so later changes to the caller's
        // list have no effect; null just empties it.
        mSelectedList.clear();
        if (list != null) {
            mSelectedList.addAll(list);
        }
        mCalendar.notifyCalendar();
    }

    /**
     * 背景小圆点（灰色）的日期，null 清空；refresh 为 true 时立即重画
     */
    public void setPointList(List<String> list, boolean refresh) {
        mPointList.clear();
        if (list != null) {
            mPointList.addAll(list);
        }
        // Unlike setSelectedList, which always redraws, this redraws only on request, so a caller
        // can batch updates into one redraw.
        if (refresh) {
            mCalendar.notifyCalendar();
        }
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean today, boolean currentMonth, boolean selected) {
        super.onDrawDay(canvas, rect, date, today, currentMonth, selected);
        String day = date.toString();
        int color;
        // The selected list wins over the point list for a date in both; a date in neither gets
        // nothing extra. The selected list's dot uses a different colour on the currently selected
        // cell.
        if (mSelectedList.contains(day)) {
            color = selected ? 0xFFFFFFFF : 0xFFFA7AA0;
        } else if (mPointList.contains(day)) {
            color = 0xFFCCCCCC;
        } else {
            return;
        }
        mPaint.setColor(color);
        // The dot sits 12 units below the cell centre with a 2.5-unit radius, both multiplied by
        // the inherited mDensity.
        canvas.drawCircle(rect.centerX(), rect.centerY() + 12 * mDensity, 2.5f * mDensity, mPaint);
    }
}
