/*
 * Connects PersonalDataActivity's fields to its layout: the constructor finds each view by id
 * under the given root and assigns it, and unbind releases them. The avatar row and the sex label
 * both get a click listener that passes the clicked view to onViewClicked, which tells them apart
 * by id. Both views are kept here so unbind can remove those listeners. unbind can run only once
 * per binding.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Kept only so unbind can detach the listener; this is separate from the activity field that
   * holds the same view.
   */
  private View headBianjiImageLlView;

  private View personalSexTvView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches the whole window, so the layout must already be set on the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mPersonalNameEd = Utils.findRequiredViewAsType(source, R.id.personal_name_ed, "field 'mPersonalNameEd'", EditText.class);
    target.mPersonalPhoneEd = Utils.findRequiredViewAsType(source, R.id.personal_phone_ed, "field 'mPersonalPhoneEd'", EditText.class);
    target.mPersonalAddressEd = Utils.findRequiredViewAsType(source, R.id.personal_address_ed, "field 'mPersonalAddressEd'", EditText.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    // Found without a type first because the view is both stored and given a listener; a missing
    // id throws, naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_bianji_image_ll, "field 'mHeadBianjiImageLl' and method 'onViewClicked'");
    target.mHeadBianjiImageLl = Utils.castView(view, R.id.head_bianji_image_ll, "field 'mHeadBianjiImageLl'", LinearLayout.class);
    headBianjiImageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_sex_tv, "field 'mPersonalSexTv' and method 'onViewClicked'");
    target.mPersonalSexTv = Utils.castView(view, R.id.personal_sex_tv, "field 'mPersonalSexTv'", TextView.class);
    personalSexTvView = view;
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
    PersonalDataActivity target = this.target;
    // Nulling target first makes a repeat call throw instead of touching fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPersonalNameEd = null;
    target.mPersonalPhoneEd = null;
    target.mPersonalAddressEd = null;
    target.mHeadImage = null;
    target.mHeadBianjiImageLl = null;
    target.mPersonalSexTv = null;

    // Removing both listeners keeps a later click from reaching the unbound activity.
    headBianjiImageLlView.setOnClickListener(null);
    headBianjiImageLlView = null;
    personalSexTvView.setOnClickListener(null);
    personalSexTvView = null;
  }
}
