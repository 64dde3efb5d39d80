/*
 * Abstract data-binding base for layout_reject, exposing its permission-setting text view. Each
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id and casts the result to this type. Overloads without a component use DataBindingUtil's
 * default one. A subclass locates the view and implements the rebind logic.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;

public abstract class LayoutRejectBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView permissionSettingText;

  /**
   * The text view arrives already located, taken by the subclass from slot 1 of its mapped
   * bindings.
   */
  public LayoutRejectBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionSettingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionSettingText = permissionSettingText;
  }

  public static LayoutRejectBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRejectBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view, and the
    // cast narrows the result to this type.
    return (LayoutRejectBinding2)bind(component, view, R.layout.layout_reject);
  }

  @NonNull
  public static LayoutRejectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRejectBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRejectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root is not attached and its XML layout params are
    // not resolved against any parent.
    return (LayoutRejectBinding2)inflateInternal(inflater, R.layout.layout_reject, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRejectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutRejectBinding2)inflateInternal(inflater, R.layout.layout_reject, root, attachToRoot, component);
  }
}
