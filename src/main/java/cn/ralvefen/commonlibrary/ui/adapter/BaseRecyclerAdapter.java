/*
 * Keeps the items in mData and inflates rows from the subclass's layout id, wrapping each row in a
 * CommonHolder whose getView caches findViewById results per id. Every mutator replaces or edits
 * mData and then calls notifyDataSetChanged, which redraws the whole list. Each row has one click
 * listener; it reads the row's current position at tap time and forwards it to the registered
 * OnItemClickListener.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mData; each item view is inflated from getItemLayoutId and reports taps to
 * the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    /**
     * getData returns this same list. Outside edits change what the adapter shows, but they appear
     * only after a notify call.
     */
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public abstract int getItemLayoutId(int viewType);

    @Override
    public CommonHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final CommonHolder holder = new CommonHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on click, not captured at creation, because the holder is
                // reused for other rows. NO_POSITION, e.g. while a row is being removed, is
                // skipped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, holder, position);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Copies into a fresh list, so later edits to the caller's list don't reach the adapter; null
     * empties it.
     */
    public void setNewData(List<? extends T> data) {
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<? extends T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public void delete(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked: asking for the wrong view type fails with ClassCastException
         * where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public ImageView getImage(int id) {
            return getView(id);
        }

        public TextView getText(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            getText(id).setText(text);
        }
    }
}
