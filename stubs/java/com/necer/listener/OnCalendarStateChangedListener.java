// Stand-in for NCalendar 4.x (com.necer, not served by any registry): told week/month switches.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
