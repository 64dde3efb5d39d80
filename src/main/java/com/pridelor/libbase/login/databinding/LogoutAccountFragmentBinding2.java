/*
 * Abstract data binding for the logout_account_fragment layout. It exposes the logout button, the
 * content container and the included toolbar's own binding, plus two bindable slots for a
 * LogoutAccountViewModel and a click handler. Static bind wraps an existing view, and the inflate
 * overloads build the layout, each falling back to DataBindingUtil's default component. Both slots
 * stay null after construction; the getters read the fields directly, and writes go through
 * abstract setters.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.databinding.ToolbarBinding;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountFragment;
import com.pridelor.libbase.login.ui.logoutaccount.LogoutAccountViewModel;

public abstract class LogoutAccountFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final LinearLayoutCompat llContent;

  /**
   * The title area is an included layout, so this field holds that layout's binding rather than a
   * view, and its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding layoutTitle;

  /**
   * Null from construction on, since the constructor never assigns it.
   */
  @Bindable
  public LogoutAccountViewModel viewModel;

  @Bindable
  public LogoutAccountFragment.LogoutClickHandler clickHandler;

  public LogoutAccountFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogout, LinearLayoutCompat llContent, ToolbarBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.llContent = llContent;
    this.layoutTitle = layoutTitle;
  }

  public static LogoutAccountFragmentBinding2 bind(@NonNull View view) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static LogoutAccountFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (LogoutAccountFragmentBinding2)bind(component, view, R.layout.logout_account_fragment);
  }

  @NonNull
  public static LogoutAccountFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutAccountFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogoutAccountFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree, since no parent is given and attachToRoot is false.
    return (LogoutAccountFragmentBinding2)inflateInternal(inflater, R.layout.logout_account_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LogoutAccountFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LogoutAccountFragmentBinding2)inflateInternal(inflater, R.layout.logout_account_fragment, root, attachToRoot, component);
  }

  @Nullable
  public LogoutAccountViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so storing the view model and any view refresh that follows depend on the subclass.
   */
  public abstract void setViewModel(@Nullable LogoutAccountViewModel viewModel);

  @Nullable
  public LogoutAccountFragment.LogoutClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(@Nullable LogoutAccountFragment.LogoutClickHandler clickHandler);
}
