/*
 * Shows up to three picked images, each with a close button, plus a trailing add tile while fewer
 * than three are present. getItemCount counts that extra slot. onBindViewHolder turns the slot at
 * index mData.size() into the add tile and binds real items through initSet, which loads each
 * image path with Glide. Taps are reported through ClickListener: add receives the tile's
 * position, and delete is called after the adapter has removed the item.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

/**
 * description: 图片选择的adapter
 */
public class PicSelectAdapter extends BaseRecyclerAdapter<ImageItem> {

    private final Context mContext;

    private ClickListener mClickListener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pic_select_layout;
    }

    public PicSelectAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Example: with 2 images the count is 3 and slot 2 is the add tile. With 3 images the
        // count stays 3 and no tile is shown.
        return (mData.size() < 3) ? mData.size() + 1 : mData.size();
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        ImageView close = holder.getImage(R.id.item_pic_select_close_iv);
        final ImageView pic = holder.getImage(R.id.item_pic_select_img_iv);

        if (mData.size() < 3) {
            // Only the slot just past the last image becomes the add tile.
            if (position == mData.size()) {
                pic.setClickable(true);
                pic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_add));
                close.setVisibility(View.GONE);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListener != null){
                            mClickListener.add(position);
                        }
                    }
                });
            } else {
                initSet(close, pic, position);
            }
        } else {
            initSet(close, pic, position);
        }
        // The close listener is set on every row, including the add tile where the button is
        // hidden. mClickListener is called without a null check, so a listener must be set before
        // any image can be deleted.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(position);
                mClickListener.delete();
            }
        });
    }

    private void initSet(View close, ImageView pic, int position) {
        // Image rows turn off clickability that an earlier add-tile binding of the same recycled
        // view may have left on.
        pic.setClickable(false);
        close.setVisibility(View.VISIBLE);
        ImageItem item = getItem(position);
        Glide.with(mContext).load(item.path).into(pic);
    }

    public void setClickListener(ClickListener clickListener){
        mClickListener = clickListener;
    }
    public interface ClickListener {
        void add(int position);
        void delete();
    }
}
