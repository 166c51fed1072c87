/*
 * Adapts Glide to the image picker's ImageLoader: each call loads the given path into the
 * ImageView at the width and height passed in.
 */
package cn.ralvefen.feishengshouhou.mine.view;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * Lets the image picker show local pictures through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // override makes Glide decode the image at the requested size instead of the source size,
        // so large photos are not decoded in full.
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions().override(width, height))
                .into(imageView);
    }
}
