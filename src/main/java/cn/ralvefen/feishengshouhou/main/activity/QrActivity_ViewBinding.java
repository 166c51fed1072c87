/*
 * Butter Knife view binding for QrActivity: the constructor looks up the scan view and the title
 * bar by id and stores them in the activity's fields, and unbind clears those fields. A binding
 * can be cleared only once; a second unbind throws.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;

public class QrActivity_ViewBinding implements Unbinder {
  private QrActivity target;

  @UiThread
  public QrActivity_ViewBinding(QrActivity target) {
    // With no source view given, the window's decor view is searched, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity_ViewBinding(QrActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    target.mTbQr = Utils.findRequiredViewAsType(source, R.id.tb_qr, "field 'mTbQr'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrActivity target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZxingview = null;
    target.mTbQr = null;
  }
}
