/*
 * Shows a bottom-aligned dialog with year, month and day wheels and reports the chosen date to an
 * OnClickListener. Callers set it up in order: initWheelDatePickerYear and
 * initWheelDatePickerMonth install listeners and select values, then initWheelDatePickerDay reads
 * the current year and month to pick the right day list and select the day. Afterwards, changing
 * the month, or changing the year while February is shown, swaps the day list and jumps back to
 * day 1. Submit reports the year, the month, and the day taken from the wheel position plus one.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.helper.DatePickerHelper;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import java.util.List;

public class DatePickerDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Null until setOnClickListener is called; both buttons check it, so clicks are ignored
     * without one.
     */
    private OnClickListener mOnClickListener;
    private DatePickerHelper mDatePickerHelper;

    @BindView(R.id.wheel_date_picker_year)
    WheelYearPicker mWheelDatePickerYear;
    @BindView(R.id.wheel_date_picker_month)
    WheelMonthPicker mWheelDatePickerMonth;
    @BindView(R.id.wheel_date_picker_day)
    WheelPicker mWheelDatePickerDay;

    public DatePickerDialog(@NonNull Context context) {
        this(context, 0);
    }
    public DatePickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_date_picker);
        DialogUtil.adjustDialogLayout(this, true, false);//弹框大小，作用于整个布局
        DialogUtil.setGravity(this, Gravity.BOTTOM);//弹框位置

        // Binding must follow setContentView so ButterKnife can find the annotated views and the
        // @OnClick handler.
        ButterKnife.bind(this);
        initDatePickerHelper();
        // These lookups reassign the same views ButterKnife has just bound.
        mWheelDatePickerYear = (WheelYearPicker) findViewById(R.id.wheel_date_picker_year);
        mWheelDatePickerMonth = (WheelMonthPicker) findViewById(R.id.wheel_date_picker_month);
        mWheelDatePickerDay = (WheelPicker) findViewById(R.id.wheel_date_picker_day);

    }

    private void initDatePickerHelper() {
        mDatePickerHelper = DatePickerHelper.getInstance();
    }

    public void initWheelDatePickerYear(int year1) {
        mWheelDatePickerYear.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                int year = mWheelDatePickerYear.getCurrentYear();
                // Only February depends on the year, so for other months a year change keeps the
                // current day list.
                if (mWheelDatePickerMonth.getCurrentMonth() == 2) {
                    //闰年逻辑
                    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                        changeWheelDatePickerDay(mDatePickerHelper.getTwentyNineList());
                    } else {
                        changeWheelDatePickerDay(mDatePickerHelper.getTwentyEightList());
                    }
                }
            }
        });
        mWheelDatePickerYear.setSelectedYear(year1);
    }

    public void initWheelDatePickerMonth(int month) {
        mWheelDatePickerMonth.setOnItemSelectedListener((picker, data, position) -> {
            // Listener positions are zero-based, so position 1 means February (month 2).
            if (DatePickerHelper.getInstance().checkBigMonths(position + 1)) {
                changeWheelDatePickerDay(mDatePickerHelper.getThirtyOneList());
            } else if (position + 1 == 2) {
                int year = mWheelDatePickerYear.getCurrentYear();
                // Gregorian leap rule: 2024 and 2000 give 29 days, while 1900 and 2023 give 28.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    changeWheelDatePickerDay(mDatePickerHelper.getTwentyNineList());
                } else {
                    changeWheelDatePickerDay(mDatePickerHelper.getTwentyEightList());
                }
            } else {
                changeWheelDatePickerDay(mDatePickerHelper.getThirtyList());
            }
        });
        mWheelDatePickerMonth.setSelectedMonth(month);

    }

    /**
     * Relies on the month and year wheels already holding their values, so call it after the other
     * two init methods.
     */
    public void initWheelDatePickerDay(int mDay) {
        int month = mWheelDatePickerMonth.getCurrentMonth();
        if (DatePickerHelper.getInstance().checkBigMonths(month)) {
            // The day is turned into a zero-based position, so day 15 selects position 14.
            changeWheelDatePickerDay(mDatePickerHelper.getThirtyOneList(), mDay - 1);
        } else if (month == 2) {
            int year = mWheelDatePickerYear.getCurrentYear();
            //闰年逻辑
            if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                changeWheelDatePickerDay(mDatePickerHelper.getTwentyNineList(), mDay - 1);
            } else {
                changeWheelDatePickerDay(mDatePickerHelper.getTwentyEightList(), mDay - 1);
            }
        } else {
            changeWheelDatePickerDay(mDatePickerHelper.getThirtyList(), mDay - 1);
        }

    }

    private void changeWheelDatePickerDay(List<Integer> dayList) {
        mWheelDatePickerDay.setData(dayList);
        // Any day-list change made through this overload resets the selection to the first entry.
        // Switching from 31 to 30 days, for example, lands on day 1 rather than keeping the old
        // day.
        mWheelDatePickerDay.setSelectedItemPosition(0);
    }

    private void changeWheelDatePickerDay(List<Integer> dayList, int day) {
        mWheelDatePickerDay.setData(dayList);
        mWheelDatePickerDay.setSelectedItemPosition(day);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickCancel();
                }
                break;
            case R.id.tv_submit:
                int mYear = mWheelDatePickerYear.getCurrentYear();
                int mMonth = mWheelDatePickerMonth.getCurrentMonth();
                // The day is derived from the wheel position, not the list value, so each day list
                // is taken to start at 1 and run in order.
                int mDay = mWheelDatePickerDay.getCurrentItemPosition() + 1;
                if (mOnClickListener != null) {
                    mOnClickListener.onClickSubmit(mYear, mMonth, mDay);
                }

                break;
        }
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * This nested interface hides DialogInterface.OnClickListener inside the class, so the field
     * and setter use this two-method type.
     */
    public interface OnClickListener {
        void onClickCancel();

        void onClickSubmit(int mYear, int mMonth, int mDay);
    }
}
