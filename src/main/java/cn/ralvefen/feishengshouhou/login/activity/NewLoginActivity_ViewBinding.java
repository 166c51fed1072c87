/*
 * Binds NewLoginActivity's views from a view hierarchy into its fields and wires four of them to
 * the activity's onViewClicked. The constructor looks up each view by id and fails with an
 * exception quoting the given field description when a view is missing or has the wrong type. It
 * keeps each clicked view in its own field so that unbind can remove the listener later. unbind
 * reverses all of this once and refuses a second call.
 */
package cn.ralvefen.feishengshouhou.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already cleared.
   */
  private NewLoginActivity target;

  /**
   * This and the next three fields hold the views that got click listeners, only so that unbind
   * can remove them.
   */
  private View view2131297006;

  private View view2131297007;

  private View view2131297008;

  private View view2131297009;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the window's decor view as the root, so any view in the whole activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if tv_login is absent;
    // castView throws if the view isn't a TextView.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131297006 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another before
    // clicks are re-enabled. onViewClicked receives the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one step.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mLlRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'mLlRegister'", LinearLayout.class);
    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_psd, "field 'mLlChangePsd' and method 'onViewClicked'");
    // mLlChangePsd is cast to FrameLayout, so the layout's ll_change_psd must be one or binding
    // fails.
    target.mLlChangePsd = Utils.castView(view, R.id.ll_change_psd, "field 'mLlChangePsd'", FrameLayout.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mForgetTv = Utils.findRequiredViewAsType(source, R.id.forget_tv, "field 'mForgetTv'", TextView.class);
    target.mIvLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    target.mIvRegister = Utils.findRequiredViewAsType(source, R.id.iv_register, "field 'mIvRegister'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'mLlLanguage' and method 'onViewClicked'");
    target.mLlLanguage = Utils.castView(view, R.id.ll_language, "field 'mLlLanguage'", LinearLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the check above.
    this.target = null;

    // Nulling the fields makes the activity drop its references to the bound views.
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mLlLogin = null;
    target.mLlRegister = null;
    target.mFlFragment = null;
    target.mLlChangePsd = null;
    target.mForgetTv = null;
    target.mIvLogin = null;
    target.mIvRegister = null;
    target.mLlLanguage = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
  }
}
