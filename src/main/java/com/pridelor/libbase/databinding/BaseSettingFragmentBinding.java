/*
 * Data-binding base for the settings screen layout. It exposes an included toolbar binding plus
 * two bindable values: the settings view model and a RecyclerView adapter. The inflate overloads
 * fall back to the default binding component and all reach inflateInternal with
 * base_setting_fragment. bind casts the base class's result for that layout.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.setting.BaseSettingViewModel;

public abstract class BaseSettingFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar, held so its views can be reached from this screen.
   */
  @NonNull
  public final ToolbarBinding headerBinding;

  @Bindable
  public BaseSettingViewModel mSettingItem;

  /**
   * Uses a raw Adapter type, so any adapter can be stored here. It stays null until assigned.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  public BaseSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
  }

  public abstract void setSettingItem(@Nullable BaseSettingViewModel settingItem);

  @Nullable
  public BaseSettingViewModel getSettingItem() {
    return mSettingItem;
  }

  /**
   * Abstract, like setSettingItem. The getters only return the fields.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static BaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and then forwards to the overload taking one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseSettingFragmentBinding>inflateInternal(inflater, R.layout.base_setting_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BaseSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSettingFragmentBinding>inflateInternal(inflater, R.layout.base_setting_fragment, root, attachToRoot, component);
  }

  public static BaseSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from base_setting_fragment.
    return (BaseSettingFragmentBinding)bind(component, view, R.layout.base_setting_fragment);
  }
}
