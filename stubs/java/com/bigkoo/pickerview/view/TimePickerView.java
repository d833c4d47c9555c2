// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
// platform date dialog, then the time dialog when hours or minutes are picked too; the listener
// gets the result (seconds are 0).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context mContext;
    private final boolean[] mType;
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        mContext = context;
        mType = type;
        mListener = listener;
    }

    public void show() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        new DatePickerDialog(mContext, (view, year, month, day) -> {
            calendar.set(year, month, day);
            if (mType[3] || mType[4]) {
                new TimePickerDialog(mContext, (timeView, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    mListener.onTimeSelect(calendar.getTime(), null);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                mListener.onTimeSelect(calendar.getTime(), null);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
