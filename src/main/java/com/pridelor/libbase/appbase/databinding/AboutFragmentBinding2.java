/*
 * Declares the about screen's binding API: two bindable variables, the RecyclerView reference, and
 * factories that inflate or bind R.layout.about_fragment. The concrete AboutFragmentBinding
 * supplies the setters and all view updates.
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
import com.pridelor.libbase.appbase.ui.about.AboutFragment;
import com.pridelor.libbase.appbase.ui.about.AboutViewModel;

public abstract class AboutFragmentBinding2 extends ViewDataBinding {

    @Bindable
    public AboutViewModel mViewModel;

    @Bindable
    public AboutFragment.AboutItemAdapter mAboutItem;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The local field count tells the base class how many observable fields the subclass may
     * register.
     */
    public AboutFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AboutViewModel viewModel);

    @Nullable
    public AboutViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAboutItem(@Nullable AboutFragment.AboutItemAdapter aboutItem);

    @Nullable
    public AboutFragment.AboutItemAdapter getAboutItem() {
        return mAboutItem;
    }

    @NonNull
    public static AboutFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short overloads use the default DataBindingComponent; this one forwards the parent
        // and attach choice, while the other inflates with no parent and no attachment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        // With no parent, the inflated root is returned detached and gets no layout parameters
        // from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AboutFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
    }

    public static AboutFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from about_fragment, because the base bind picks
        // the binding class from that layout id.
        return (AboutFragmentBinding2) bind(component, view, R.layout.about_fragment);
    }
}
