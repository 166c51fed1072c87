/*
 * Binds a DatePickerDialog's views to its fields through ButterKnife. The constructor looks up
 * five required views under a root, casts each to its field type, and sends clicks on the cancel
 * and submit texts to the dialog's onViewClicked. unbind undoes all of this, and it may run once
 * per binding. The two view fields keep the clicked views so their listeners can be detached
 * later.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  private View view2131297019;

  private View view2131297020;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // With no root given, the dialog window's decor view is searched. The dialog's layout must
    // already be in the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131297019 = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap reaches onViewClicked once. Both texts share that handler, which gets the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWheelDatePickerYear = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_year, "field 'mWheelDatePickerYear'", WheelYearPicker.class);
    target.mWheelDatePickerMonth = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_month, "field 'mWheelDatePickerMonth'", WheelMonthPicker.class);
    target.mWheelDatePickerDay = Utils.findRequiredViewAsType(source, R.id.wheel_date_picker_day, "field 'mWheelDatePickerDay'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mWheelDatePickerYear = null;
    target.mWheelDatePickerMonth = null;
    target.mWheelDatePickerDay = null;

    // Detaching the listeners ends the views' hold on the anonymous listeners, which reference the
    // dialog.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
