/*
 * Loads each item, a URL string, into the row's image view with Glide, using disk caching so
 * scrolled-back images need not be downloaded again.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class PendingMessageImageAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;

    public PendingMessageImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pending_message_image;

    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        String url = getItem(position);
        ImageView image = holder.getImage(R.id.pending_message_image);
        // DiskCacheStrategy.ALL stores both the original download and the decoded, resized result
        // on disk. Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))

                .into(image);


    }
}
