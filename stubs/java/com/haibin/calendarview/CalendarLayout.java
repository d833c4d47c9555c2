// Stand-in for haibin CalendarView (com.haibin.calendarview, not served by any registry): the
// container that folds the calendar over its content; here a plain vertical layout.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
