// Stand-in for WheelPicker's WheelDayPicker (com.aigestudio.wheelpicker.widgets): days 1..31,
// today selected at first.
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
        setData(range(1, 31));
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
    }

    public int getCurrentDay() {
        return (Integer) getCurrentItem();
    }
}
