/*
 * Provides a ListAdapter base that inflates each row through data binding, passes the row's
 * binding and item to the subclass's bindItem, and forwards taps and long presses on a row to
 * optional listeners. onCreateViewHolder inflates the layout chosen by getLayoutResId and puts
 * both handlers on the row root; onBindViewHolder gets that binding back from the row view, calls
 * bindItem and flushes pending bindings. submitList submits the given list, then submits a copy of
 * it once that diff is committed.
 */
package com.pridelor.libbase.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter2<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    public OnItemLongClickListener<M> onItemLongClickListener;
    public OnItemClickListener<M> onItemClickListener;
    public Context context;

    public BaseBindingAdapter2(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.context = context;
    }

    @LayoutRes
    public abstract int getLayoutResId(int viewType);

    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    private void onItemClick(final BindingViewHolder holder, View view) {
        if (onItemClickListener != null) {
            // The position is read at click time because holders are reused across rows;
            // NO_POSITION means the row is being removed or is not laid out yet, so the click is
            // dropped.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            M item = getItem(position);
            // The id reported is that of the row root, since the handler is set on itemView.
            onItemClickListener.onItemClick(holder.itemView.getId(), item, position);
        }
    }

    private boolean onItemLongClick(final BindingViewHolder holder, View view) {
        if (onItemLongClickListener != null) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returning true still consumes the long press when the row has no position, so no
                // ordinary click follows; with no listener, false is returned and the view handles
                // the press normally.
                return true;
            }
            M item = getItem(position);
            onItemLongClickListener.onItemLongClick(holder.itemView.getId(), item, position);
            return true;
        } else {
            return false;
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        List<M> currentList = getCurrentList();
        // An empty list, or a position no greater than the list size, is used as is; a larger
        // position is clamped to the last index, e.g. position 5 with 3 items reads index 2.
        M item = getItem(currentList.isEmpty() || position <= currentList.size() ? position : currentList.size() - 1);
        // binding is null when itemView was not inflated through data binding, and bindItem then
        // receives null.
        bindItem((B) binding, item, holder);
        if (binding != null) {
            // Applies what bindItem set right away instead of on the next frame, so the row is
            // measured with the new item.
            binding.executePendingBindings();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        final BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, view));
        return holder;
    }

    private void submitListSafely(List<M> list) {
        List<M> safe;
        if (list == null) {
            safe = new ArrayList<>();
        } else {
            safe = new ArrayList<>(list);
        }
        // Calling super avoids re-entering the overriding submitList, which would schedule yet
        // another copy.
        super.submitList(safe);
    }

    @Override
    public void submitList(@Nullable List<M> list) {
        super.submitList(list, () -> submitListSafely(list));
    }

    public interface OnItemLongClickListener<M> {
        void onItemLongClick(int viewId, M model, int position);
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int viewId, M model, int position);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
