/*
 * A generic RecyclerView adapter that inflates each row through DataBindingUtil and passes the
 * row's binding and its model to a subclass. onCreateViewHolder inflates the layout that
 * getLayoutResId picks for the view type and wraps it in a plain BindingViewHolder.
 * onBindViewHolder gets the binding back from the item view, calls bindItem, then runs pending
 * bindings. The item list is held by reference and may be null, in which case the adapter reports
 * zero items.
 */
package com.pridelor.libbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter2<M, B extends ViewDataBinding> extends RecyclerView.Adapter {

    public final Context context;
    public List<M> items = new ArrayList<>();

    public BindingAdapter2(Context context) {
        this.context = context;
    }

    public List<M> getItems() {
        return items;
    }

    public void setItems(List<M> items) {
        // The caller's list is stored as is and no notify call is made, so the caller must tell
        // the adapter about changes.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getBinding returns null for a view not inflated by data binding, so bindItem can receive
        // a null binding; the null check below allows for this.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bindItem(binding, items.get(position), holder);
        if (binding != null) {
            // The binding runs now instead of at the next frame, so a recycled row does not
            // briefly show its previous item's values.
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @LayoutRes
    public abstract int getLayoutResId(int viewType);

    public abstract void bindItem(B binding, M item, RecyclerView.ViewHolder holder);

    public class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
