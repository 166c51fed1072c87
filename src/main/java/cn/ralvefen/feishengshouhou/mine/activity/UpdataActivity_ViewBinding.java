/*
 * Connects UpdataActivity to its layout. The constructor looks up each annotated view by ID,
 * stores it in the activity's fields, and attaches a click handler on the confirm view that calls
 * onViewClicked. unbind reverses this by nulling those fields, detaching the listener and dropping
 * the activity reference, so it may be called only once.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class UpdataActivity_ViewBinding implements Unbinder {
  private UpdataActivity target;

  /**
   * Keeps the view that received the click listener so that unbind can detach it later.
   */
  private View view2131296768;

  @UiThread
  public UpdataActivity_ViewBinding(UpdataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataActivity_ViewBinding(final UpdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mUpdataYuanPasswordEt = Utils.findRequiredViewAsType(source, R.id.updata_yuan_password_et, "field 'mUpdataYuanPasswordEt'", EditText.class);
    target.mUpdataNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.updata_new_password_et, "field 'mUpdataNewPasswordEt'", EditText.class);
    target.mUpdataQuerenPasswordEt = Utils.findRequiredViewAsType(source, R.id.updata_queren_password_et, "field 'mUpdataQuerenPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updata_queren_tv, "field 'mUpdataQuerenTv' and method 'onViewClicked'");
    target.mUpdataQuerenTv = Utils.castView(view, R.id.updata_queren_tv, "field 'mUpdataQuerenTv'", TextView.class);
    view2131296768 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from starting
    // two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mUpdataYuanPasswordEt = null;
    target.mUpdataNewPasswordEt = null;
    target.mUpdataQuerenPasswordEt = null;
    target.mUpdataQuerenTv = null;

    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
