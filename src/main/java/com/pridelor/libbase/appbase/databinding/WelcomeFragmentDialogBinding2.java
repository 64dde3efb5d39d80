/*
 * Abstract binding type for the welcome_fragment_dialog layout, exposing its root ConstraintLayout
 * and its ViewPager2 as non-null final fields. The static inflate overloads create the view tree
 * and binding through ViewDataBinding.inflateInternal with that layout id. bind attaches a binding
 * to a view that has already been inflated. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * Each result is cast to this abstract type, and the concrete object is created by the data
 * binding library.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.appbase.R;

public  abstract class WelcomeFragmentDialogBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpPager;

    public WelcomeFragmentDialogBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.viewpager2.widget.ViewPager2 vpPager) {
        // localFieldCount is the number of observable fields the base class tracks, and the
        // concrete subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.vpPager = vpPager;
    }

    @NonNull
    public static WelcomeFragmentDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is the intended parent; when attachToRoot is true the inflated tree is added to it,
        // and when false it only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomeFragmentDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WelcomeFragmentDialogBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.welcome_fragment_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WelcomeFragmentDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomeFragmentDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent container.
        return (WelcomeFragmentDialogBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.welcome_fragment_dialog, null, false, bindingComponent);
    }

    public static WelcomeFragmentDialogBinding2 bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeFragmentDialogBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing view inflated from
        // welcome_fragment_dialog, using the layout id to choose the binding type.
        return (WelcomeFragmentDialogBinding2)bind(bindingComponent, view, R.layout.welcome_fragment_dialog);
    }
}
