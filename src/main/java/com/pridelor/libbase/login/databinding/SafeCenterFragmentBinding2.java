/*
 * Declares the binding type for the safe_center_fragment layout. It holds the included toolbar
 * binding and two bindable variables, a SafeCenterViewModel and a
 * SafeCenterFragment.LogoutAccountClickListener, whose setters a subclass must implement. The
 * static inflate and bind methods create a binding or attach one to a view, and the shorter
 * overloads fill in the default binding component.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.databinding.ToolbarBinding;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.safe.SafeCenterViewModel;

public abstract class SafeCenterFragmentBinding2 extends ViewDataBinding {

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  public SafeCenterFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Nullable
  public SafeCenterViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable SafeCenterViewModel viewModel);

  @Nullable
  public com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener getClickProxy(
      ) {
    return clickProxy;
  }

  public abstract void setClickProxy(
      @Nullable com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener clickProxy);

  @Bindable
  public SafeCenterViewModel viewModel;

  @Bindable
  public com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener clickProxy;

  @NonNull
  public static SafeCenterFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SafeCenterFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SafeCenterFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates safe_center_fragment and returns its binding, attaching the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<SafeCenterFragmentBinding2>inflateInternal(inflater, R.layout.safe_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SafeCenterFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<SafeCenterFragmentBinding2>inflateInternal(inflater, R.layout.safe_center_fragment, null, false, component);
  }

  public static SafeCenterFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SafeCenterFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from safe_center_fragment; the cast assumes the
    // view came from that layout.
    return (SafeCenterFragmentBinding2)bind(component, view, R.layout.safe_center_fragment);
  }
}
