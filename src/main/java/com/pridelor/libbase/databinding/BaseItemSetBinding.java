/*
 * Data-binding base for one settings row: two icons, title, value and subtitle texts, top and
 * bottom dividers, and the enclosing layout, all bound to a BaseSettingViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the base_item_set layout, using the
 * default binding component unless one is given. bind casts the result of the base bind for the
 * same layout. Setting the view model is left to a concrete subclass.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.setting.BaseSettingViewModel;

public abstract class BaseItemSetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomDivider;

  /**
   * Holds the row's view model for the getter. It is null until something assigns it.
   */
  @Bindable
  public BaseSettingViewModel mSettingItem;

  public BaseItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, ConstraintLayout itemLayout,
      View topDivider, TextView titleText, TextView valueText, TextView subtitleText,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.itemLayout = itemLayout;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract here, so how the model reaches the views depends on the concrete binding class.
   */
  public abstract void setSettingItem(@Nullable BaseSettingViewModel settingItem);

  @Nullable
  public BaseSettingViewModel getSettingItem() {
    return mSettingItem;
  }

  @NonNull
  public static BaseItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so that both public overloads share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside inflateInternal, keyed by base_item_set.
    return ViewDataBinding.<BaseItemSetBinding>inflateInternal(inflater, R.layout.base_item_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseItemSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BaseItemSetBinding>inflateInternal(inflater, R.layout.base_item_set, null, false, component);
  }

  public static BaseItemSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from base_item_set.
    return (BaseItemSetBinding)bind(component, view, R.layout.base_item_set);
  }
}
