// Stand-in for WheelPicker's WheelDayPicker (com.aigestudio.wheelpicker.widgets): the days of the
// current month, today selected at first; setYearAndMonth gives the days of another month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setYearAndMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /** The days of that month; a selected day past its end moves to its last day. */
    public void setYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        setData(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    public int getCurrentDay() {
        return (Integer) getCurrentItem();
    }
}
