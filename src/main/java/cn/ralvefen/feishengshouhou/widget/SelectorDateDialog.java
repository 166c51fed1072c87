/*
 * A bottom-anchored dialog with year, month and day wheels for picking a date. One listener is
 * shared by the year and month wheels and keeps the day wheel in step with them. Confirm reads all
 * three wheels, passes the values to an optional OnClickFinishListener, then closes the dialog.
 * Cancel closes it with no callback.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

/**
 * @describe 选择日期对话框
 */
public class SelectorDateDialog extends Dialog {

    /**
     * Looked up once in the constructor after setContentView; the listeners read them later.
     */
    private WheelYearPicker mWheelDatePickerYear;
    private WheelMonthPicker mWheelDatePickerMonth;
    private WheelDayPicker mWheelDatePickerDay;
    private TextView cancel;
    private TextView confirm;
    /**
     * Optional; when null, confirm still closes the dialog but reports nothing.
     */
    private OnClickFinishListener mOnClickFinishListener;

    public SelectorDateDialog(@NonNull Context context) {
        // Delegates with theme 0, which the two-argument constructor does not use.
        this(context, 0);
    }

    public SelectorDateDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        // Called before setContentView, so the window layout is adjusted before any content is
        // attached.
        DialogUtil.adjustDialogLayout(this, true, false);
        setContentView(R.layout.dialog_selecotr_date);
        cancel = (TextView) findViewById(R.id.tv_cancel);
        confirm = (TextView) findViewById(R.id.tv_confirm);
        mWheelDatePickerYear = (WheelYearPicker) findViewById(R.id.wheel_date_picker_year);
        mWheelDatePickerMonth = (WheelMonthPicker) findViewById(R.id.wheel_date_picker_month);
        mWheelDatePickerDay = (WheelDayPicker) findViewById(R.id.wheel_date_picker_day);
        // The day wheel follows the year and month, so only days of the chosen month are offered.
        WheelPicker.OnItemSelectedListener syncDays = new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Reads both wheels' current values rather than the listener's data argument, so
                // one listener serves the year and month wheels alike.
                mWheelDatePickerDay.setYearAndMonth(mWheelDatePickerYear.getCurrentYear(), mWheelDatePickerMonth.getCurrentMonth());
            }
        };
        mWheelDatePickerYear.setOnItemSelectedListener(syncDays);
        mWheelDatePickerMonth.setOnItemSelectedListener(syncDays);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels are read at tap time; the day wheel holds only days of the chosen month.
                int mYear = mWheelDatePickerYear.getCurrentYear();
                int mMonth = mWheelDatePickerMonth.getCurrentMonth();
                int mDay = mWheelDatePickerDay.getCurrentDay();
                if (mOnClickFinishListener != null) {
                    // The three ints go out exactly as the wheels return them, with no conversion.
                    mOnClickFinishListener.onClickFinish(mYear, mMonth, mDay);
                }
                // Runs whether or not a listener was set.
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * May be called any time before confirm is tapped, since the field is read at tap time.
     */
    public void setOnClickFinishListener(OnClickFinishListener mOnClickFinishListener) {
        this.mOnClickFinishListener = mOnClickFinishListener;
    }

    @Override
    public void show() {
        super.show();
        // Gravity is applied after super.show(), once the window is showing.
        DialogUtil.setGravity(this, Gravity.BOTTOM);
    }

    public interface OnClickFinishListener {
        void onClickFinish(int year, int month, int day);
    }


}
