/*
 * Wires MessageDialog to its layout for ButterKnife. It finds each annotated view, stores it in
 * the dialog's package-visible fields, and attaches click listeners that call onViewClicked. The
 * four clickable views are also kept here so that unbind can detach their listeners. Binding must
 * happen after the dialog's content view is set, and unbind can run only once.
 */
package cn.ralvefen.feishengshouhou.mine.view;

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

import cn.ralvefen.feishengshouhou.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View quxiaoView;

  private View wanchengView;

  private View wuliuLlView;

  private View zisongLlView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    // Views are searched under the window's decor view, which contains the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing from
    // the layout, so a renamed id shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.dialog_quxiao_tv, "field 'mDialogQuxiaoTv' and method 'onViewClicked'");
    target.mDialogQuxiaoTv = Utils.castView(view, R.id.dialog_quxiao_tv, "field 'mDialogQuxiaoTv'", TextView.class);
    quxiaoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been
    // processed, which limits duplicate onViewClicked calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_wancheng_tv, "field 'mDialogQuerenTv' and method 'onViewClicked'");
    target.mDialogQuerenTv = Utils.castView(view, R.id.dialog_wancheng_tv, "field 'mDialogQuerenTv'", TextView.class);
    wanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuliu_ll, "field 'mWuliuLl' and method 'onViewClicked'");
    target.mWuliuLl = Utils.castView(view, R.id.wuliu_ll, "field 'mWuliuLl'", LinearLayout.class);
    wuliuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields, the mLl container and the two images have no click handlers, so they only
    // need a lookup and a cast.
    target.mNameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'mNameEd'", EditText.class);
    target.mNumberEd = Utils.findRequiredViewAsType(source, R.id.number_ed, "field 'mNumberEd'", EditText.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zisong_ll, "field 'mZisongLl' and method 'onViewClicked'");
    target.mZisongLl = Utils.castView(view, R.id.zisong_ll, "field 'mZisongLl'", LinearLayout.class);
    zisongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWuliuImage = Utils.findRequiredViewAsType(source, R.id.wuliu_image, "field 'mWuliuImage'", ImageView.class);
    target.mZisongImage = Utils.findRequiredViewAsType(source, R.id.zisong_image, "field 'mZisongImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogQuxiaoTv = null;
    target.mDialogQuerenTv = null;
    target.mWuliuLl = null;
    target.mNameEd = null;
    target.mNumberEd = null;
    target.mLl = null;
    target.mZisongLl = null;
    target.mWuliuImage = null;
    target.mZisongImage = null;

    // The listeners are removed so the views no longer hold references back to the dialog.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    wanchengView.setOnClickListener(null);
    wanchengView = null;
    wuliuLlView.setOnClickListener(null);
    wuliuLlView = null;
    zisongLlView.setOnClickListener(null);
    zisongLlView = null;
  }
}
