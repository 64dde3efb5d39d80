/*
 * Abstract base for dialog_common_save bindings that exposes the ad LinearLayout and ad TextView,
 * with static factories to inflate the layout or bind an existing root view. The one-argument form
 * and the (inflater, root, attachToRoot) form delegate to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent().
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class DialogCommonSaveBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView adText;

    public DialogCommonSaveBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout adLayout
        , TextView adText
    ) {
        // The views arrive already located by the subclass; this class only stores them and passes
        // the observed-field count up.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.adText = adText;
    }

    @Deprecated
    @NonNull
    public static DialogCommonSaveBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated layout is not
        // added to it.
        return ViewDataBinding.<DialogCommonSaveBinding2>inflateInternal(inflater, R.layout.dialog_common_save, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogCommonSaveBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return ViewDataBinding.<DialogCommonSaveBinding2>inflateInternal(inflater, R.layout.dialog_common_save, null, false, component);
    }
    @NonNull
    public static DialogCommonSaveBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonSaveBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCommonSaveBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonSaveBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for view with the dialog_common_save layout id.
        return (DialogCommonSaveBinding2)bind(component, view, R.layout.dialog_common_save);
    }
}
