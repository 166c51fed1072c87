/*
 * Drives a picture grid for problem feedback that holds up to 3 chosen images. While fewer than 3
 * are chosen, one extra "add" tile follows the images. Tapping that tile reports its position
 * through ClickListener.add. Tapping a delete icon removes the image from the adapter first and
 * then reports the same position through ClickListener.delete. The listener has to be set before
 * any delete icon is tapped.
 */
package cn.ralvefen.feishengshouhou.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

public class ProblemFeedbackAdapter extends BaseRecyclerAdapter<ImageItem> {

    private final Context mContext;
    private ClickListener mClickListener;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_problemfeedback;
    }

    public ProblemFeedbackAdapter(Context context) {

        mContext = context;
    }

    /**
     * With 2 images the count is 3, and position 2 is the add tile. With 3 images the count is 3
     * and there is no add tile.
     */
    @Override
    public int getItemCount() {
        //如果已经达到最大值则不显示
        if (mData.size() < 3) {
            return mData.size() + 1;
        } else {

            return mData.size();
        }

    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {

        final ImageView delete = holder.getImage(R.id.item_pic_select_close_iv);
        final ImageView img = holder.getImage(R.id.item_pic_select_img_iv);

        //如果已经达到最大值则不显示
        if (mData.size() < 3) {

            // The add tile sits at position equal to the image count. Its delete icon is hidden,
            // and tapping the image reports that position.
            if (position == mData.size()) {//加图片

                img.setClickable(true);
                img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_add));
                delete.setVisibility(View.GONE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mClickListener != null) {

                            mClickListener.add(position);

                        }

                    }
                });

            } else {

                initSet(delete, img, position);
            }

        } else {

            initSet(delete, img, position);

        }


        // Attached on every bind so that the stored position matches the row's current position.
        // The adapter's own list is updated before the listener is told.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProblemFeedbackAdapter.this.delete(position);
                mClickListener.delete(position);
            }
        });

    }

    /**
     * Turning clickability off stops a recycled add tile's old image listener from firing on a
     * real image. This also makes the delete icon visible and loads the picture from its local
     * path.
     */
    private void initSet(View delete, ImageView img, int position) {
        img.setClickable(false);
        delete.setVisibility(View.VISIBLE);
        ImageItem item = getItem(position);

        Glide.with(mContext)
                .load(item.path)
                .into(img);
    }

    public void setClickListener(ClickListener clickListener) {

        mClickListener = clickListener;
    }


    /**
     * add receives the current image count, and delete receives the index of the removed image.
     */
    public interface ClickListener {
        void delete(int position);

        void add(int position);
    }
}
