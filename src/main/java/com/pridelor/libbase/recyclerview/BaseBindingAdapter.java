/*
 * Specializes BaseBindingAdapter2 for lists whose rows all share one layout: the resource id
 * passed to the constructor is kept and returned by getLayoutResId for any view type, so
 * subclasses only implement bindItem.
 */
package com.pridelor.libbase.recyclerview;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

/**
 * 所有条目使用同一个布局的适配器。
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter2<M, B> {

    private final int layoutRes;

    public BaseBindingAdapter(Context context, int layoutRes, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(context, diffCallback);
        this.layoutRes = layoutRes;
    }

    @Override
    @LayoutRes
    public int getLayoutResId(int viewType) {
        return layoutRes;
    }
}
