/*
 * Declares typed view handles and factory methods for the individuality_setting_fragment layout
 * under data binding: a toggle, an included toolbar binding, two text views and one bindable view
 * model. Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with that layout id and casts the result to this type. The overloads use DataBindingUtil's
 * default component unless one is passed. A concrete subclass receives the four views through the
 * constructor and implements setSettingViewModel, while getSettingViewModel only reads the public
 * setting field.
 */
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
import com.pridelor.libbase.ui.setting.IndividualityAdViewModel;

/**
 * Abstract data-binding base for individuality_setting_fragment. A concrete subclass supplies
 * setSettingViewModel and the rebind logic.
 */
public abstract class IndividualitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton adSwitch;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Last view model handed to setSettingViewModel. It is null until one is set, so getSettingViewModel may return
   * null.
   */
  @Bindable
  public IndividualityAdViewModel setting;

  /**
   * Subclasses pass in views they have already located; the local field count goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public IndividualitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton adSwitch, ToolbarBinding titleBar, TextView titleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSwitch = adSwitch;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Implementations decide whether the value is written to setting and a rebind requested, and the
   * getter below sees only what lands in that field.
   */
  public abstract void setSettingViewModel(@Nullable IndividualityAdViewModel setting);

  @Nullable
  public IndividualityAdViewModel getSettingViewModel() {
    return setting;
  }

  public static IndividualitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndividualitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view, and the
    // cast narrows its ViewDataBinding result to this type.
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
    return (IndividualitySettingBinding)inflateInternal(inflater, R.layout.individuality_setting_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IndividualitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached, and
    // LayoutInflater then does not resolve its XML layout params against any parent.
    return (IndividualitySettingBinding)inflateInternal(inflater, R.layout.individuality_setting_fragment, null, false, component);
  }
}
