/*
 * Abstract base for entry_list_fragment bindings. It holds the RecyclerView list and two bindable
 * variables: the ListViewModel viewModel and the ListConfigFragment.EntryAdapter listViewModel.
 * Subclasses implement the two setters, which drive rebinding, while the getters just return the
 * fields. Static inflate and bind overloads create or attach a binding for
 * R.layout.entry_list_fragment, and the shorter forms pass DataBindingUtil.getDefaultComponent().
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.appbase.R;

public abstract class EntryListFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    /**
     * Public bindable field; assigning it directly bypasses the dirty bits the concrete setters
     * set, so nothing rebinds.
     */
    @Bindable
    public com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel;
    /**
     * Holds a ListConfigFragment.EntryAdapter, which the concrete binding passes to
     * RecyclerViewBindings.setAdapter.
     */
    @Bindable
    public com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter listViewModel;

    public EntryListFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        // _localFieldCount sizes the base class's observed-field table; list arrives already
        // located.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    public abstract void setViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel);
    @Nullable
    public com.pridelor.libbase.appbase.ui.list.ListViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setListViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter listViewModel);
    @Nullable
    public com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter getListViewModel() {
        return listViewModel;
    }

    @Deprecated
    @NonNull
    public static EntryListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and the view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<EntryListFragmentBinding2>inflateInternal(inflater, R.layout.entry_list_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static EntryListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EntryListFragmentBinding2>inflateInternal(inflater, R.layout.entry_list_fragment, null, false, component);
    }
    @NonNull
    public static EntryListFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EntryListFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EntryListFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EntryListFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library finds for view with the entry_list_fragment layout id.
        return (EntryListFragmentBinding2)bind(component, view, R.layout.entry_list_fragment);
    }
}
