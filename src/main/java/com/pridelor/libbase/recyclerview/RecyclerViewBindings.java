/*
 * Declares data-binding attribute adapters that configure a RecyclerView from layout XML:
 * scrolling on insert, a forced refresh, attaching an adapter with its data, grid span count and
 * list submission. Generated binding code calls each static method when its attributes are set.
 * Several of them act only on the adapter already attached and return silently when there is none.
 */
package com.pridelor.libbase.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.adapter.BindingAdapter2;

import java.util.List;

public class RecyclerViewBindings {

    @BindingAdapter(value = {"autoScrollToTopWhenInsert", "autoScrollToBottomWhenInsert"}, requireAll = false)
    public static void setAutoScrollOnInsert(RecyclerView recyclerView, boolean autoScrollToTopWhenInsert, boolean autoScrollToBottomWhenInsert) {
        //插入数据时，按设置自动滚动到第一条或最后一条数据
        if (recyclerView.getAdapter() != null) {
            // The observer is registered on the adapter attached at this moment; an adapter set
            // afterwards gets none.
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // The top flag wins when both are true; with neither set, inserts do not
                    // scroll.
                    if (autoScrollToTopWhenInsert) {
                        recyclerView.scrollToPosition(0);
                    } else {
                        if (autoScrollToBottomWhenInsert) {
                            // Uses the item count after the insert, e.g. with 10 items it scrolls
                            // to position 9.
                            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                        }
                    }
                }
            });
        }
    }

    @BindingAdapter(value = {"notifyCurrentListChanged"}, requireAll = false)
    public static void setNotifyCurrentListChanged(RecyclerView view, final boolean notifyCurrentListChanged) {
        if (notifyCurrentListChanged) {
            RecyclerView.Adapter adapter = view.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @BindingAdapter(value = {"setAdapter", "refreshList"}, requireAll = false)
    public static void setAdapterAndList(RecyclerView recyclerView, RecyclerView.Adapter adapter, List dataSetList) {
        // Nothing happens until the list is non-null; an adapter that is already attached is kept
        // and the one passed in is ignored.
        if (recyclerView != null && dataSetList != null) {
            //判断是否已设置适配器
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            if (recyclerView.getAdapter() == null) {
                return;
            }
            //设置数据并刷新
            ((BindingAdapter2) recyclerView.getAdapter()).setItems(dataSetList);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }


    @BindingAdapter(value = "setSpanCount")
    public static void setSpanCount2(RecyclerView recyclerView, int spanCount) {
        if (recyclerView != null) {
            // A missing or non-grid layout manager is replaced by a new vertical grid; an existing
            // grid only has its span count changed and keeps its other settings.
            if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
            } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(spanCount);
            }
        }
    }

    /**
     * Sets a new adapter on the RecyclerView.
     *
     * @param view       The target view.
     * @param newAdapter The new adapter.
     */
    @BindingAdapter(value = {"adapter"}, requireAll = false)
    public static void setAdapter(final RecyclerView view, final RecyclerView.Adapter newAdapter) {

        // Replaces any attached adapter, unlike setAdapterAndList, which keeps one that is already
        // set.
        view.setAdapter(newAdapter);
    }

    /**
     * Submits a new list to an adapter attached to the RecyclerView.
     *
     * @param view    The target view.
     * @param newList The new list.
     */
    @BindingAdapter(value = "submitList", requireAll = false)
    public static void submitList2(final RecyclerView view, final List newList) {
        // The attached adapter must be a ListAdapter for this cast to work; with no adapter the
        // list is discarded, not kept for later.
        if (view.getAdapter() != null) {
            ((ListAdapter) view.getAdapter()).submitList(newList);
        }
    }


}
