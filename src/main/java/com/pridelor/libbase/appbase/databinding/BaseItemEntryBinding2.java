/*
 * Declares the view fields and the bindable view model shared by bindings of the base_item_entry
 * layout, plus static factories that inflate that layout or bind an existing view through
 * ViewDataBinding and DataBindingUtil. Concrete subclasses supply setViewModel and the dirty-flag
 * handling. The factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class BaseItemEntryBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView title;
    /**
     * Public and bindable, but assigning it directly skips the dirty bit and the rebind that a
     * concrete setViewModel performs, so the views only update through the setter.
     */
    @Bindable
    public com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel;

    public BaseItemEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , ConstraintLayout container
        , TextView title
    ) {
        // _localFieldCount sizes the base class's table of observed fields; a subclass passes one
        // slot per LiveData registration id.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel);
    @Nullable
    public com.pridelor.libbase.appbase.ui.list.ListViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static BaseItemEntryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used only for layout params unless attachToRoot is true; the result is whatever
        // binding the library maps to R.layout.base_item_entry.
        return ViewDataBinding.<BaseItemEntryBinding2>inflateInternal(inflater, R.layout.base_item_entry, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BaseItemEntryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BaseItemEntryBinding2>inflateInternal(inflater, R.layout.base_item_entry, null, false, component);
    }
    @NonNull
    public static BaseItemEntryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BaseItemEntryBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BaseItemEntryBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseItemEntryBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for view belongs to the base_item_entry layout.
        return (BaseItemEntryBinding2)bind(component, view, R.layout.base_item_entry);
    }
}
