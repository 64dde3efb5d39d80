package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.setting.IndividualitySettingViewModel;

/**
 * Abstract data-binding base for individuality_setting_fragment. A concrete subclass supplies
 * setSetting and the rebind logic.
 */
public abstract class IndividualitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Last view model handed to setSetting. It is null until one is set, so getSetting may return
   * null.
   */
  @Bindable
  public IndividualitySettingViewModel mSetting;

  public IndividualitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleButton, ToolbarBinding titleBar, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setSetting(@Nullable IndividualitySettingViewModel setting);

  @Nullable
  public IndividualitySettingViewModel getSetting() {
    return mSetting;
  }

  public static IndividualitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding is built, so the view must come from
    // individuality_setting_fragment.
    return (IndividualitySettingBinding)bind(component, view, R.layout.individuality_setting_fragment);
  }

  @NonNull
  public static IndividualitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndividualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndividualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding class, so this cast holds only for
    // individuality_setting_fragment.
    return (IndividualitySettingBinding)inflateInternal(inflater, R.layout.individuality_setting_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IndividualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params from a container and stays detached.
    return (IndividualitySettingBinding)inflateInternal(inflater, R.layout.individuality_setting_fragment, null, false, component);
  }
}
