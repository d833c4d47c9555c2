// Stand-in for NCalendar 4.x (com.necer, not served by any registry): the folding week/month
// calendar; all of its behaviour is in BaseCalendar here.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui10Calendar extends BaseCalendar {
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
