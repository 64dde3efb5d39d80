/*
 * Gives every view type the single layout id passed to the constructor, and bindItem casts the raw
 * binding and item to B and M before calling onBindItem. It extends the raw BindingAdapter2, so
 * these casts are unchecked.
 */
package com.pridelor.libbase.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBindingAdapter<M, B extends ViewDataBinding>  extends BindingAdapter2 {

    private final int layoutResId;

    public LayoutBindingAdapter(Context context, @LayoutRes int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @LayoutRes
    @Override
    public int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
        // Because of erasure these casts check nothing at run time; a mismatched binding or model
        // type only fails once onBindItem uses it.
        onBindItem((B) binding, (M) item, holder);
    }

    public abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
