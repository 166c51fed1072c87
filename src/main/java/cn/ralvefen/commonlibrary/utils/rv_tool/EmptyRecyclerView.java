/*
 * bind reads the adapter already set on the list and registers an observer that shows the empty
 * view when the item count is zero and hides it otherwise. The list's own visibility is left
 * unchanged. Running the check once right away sets the correct state before any change
 * notification arrives.
 */
package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

/**
 * Shows an EmptyView while the list's adapter (set before bind) has no items.
 */
public class EmptyRecyclerView {

    public static void bind(RecyclerView recyclerView, final EmptyView emptyView) {
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Item changes and moves leave the count unchanged, so only full changes, inserts
                // and removals are handled.
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }
}
