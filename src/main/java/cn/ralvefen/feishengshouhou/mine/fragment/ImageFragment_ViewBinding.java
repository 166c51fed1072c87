/*
 * Binds the PhotoView with id photoview into ImageFragment's mPhotoview field from a given root
 * view and nulls it again on unbind. There is only the two-argument constructor, so the caller
 * must supply the fragment's view. A second unbind throws.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.feishengshouhou.R;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.mPhotoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'mPhotoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoview = null;
  }
}
