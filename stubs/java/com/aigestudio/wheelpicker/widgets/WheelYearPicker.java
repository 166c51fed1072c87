// Stand-in for WheelPicker's WheelYearPicker (com.aigestudio.wheelpicker.widgets): years 1000..3000,
// the current year selected at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

public class WheelYearPicker extends WheelPicker {

    private static final int START = 1000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setData(range(START, 3000));
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START);
    }

    public int getCurrentYear() {
        return (Integer) getCurrentItem();
    }
}
