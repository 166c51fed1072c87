/*
 * Shows one image in a zoomable PhotoView. The image address comes from the "img" argument and is
 * loaded with Glide, which keeps both the downloaded data and the decoded result in its disk
 * cache.
 */
package cn.ralvefen.feishengshouhou.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageFragment extends BaseFragment {
    @BindView(R.id.photoview)
    PhotoView mPhotoview;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding "img"; getArguments() is used
        // without a null check.
        String img = getArguments().getString("img");
        Glide.with(getActivity())
                .load(img)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mPhotoview);

    }
}
