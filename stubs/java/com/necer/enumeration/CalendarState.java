// Stand-in for NCalendar 4.x (com.necer, not served by any registry): the fold state of the calendar.
package com.necer.enumeration;

public enum CalendarState {
    WEEK(100),
    MONTH(101),
    MONTH_STRETCH(102);

    private final int value;

    CalendarState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
