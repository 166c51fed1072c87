/*
 * Base class for the app's fragments; onViewCreated only calls the parent, so it adds nothing to
 * BaseCommonFragment.
 */
package cn.ralvefen.feishengshouhou.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonFragment;

public abstract class BaseFragment extends BaseCommonFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
