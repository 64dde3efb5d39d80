/*
 * Abstract binding for layout_home_menu_item that exposes the item-name TextView and builds
 * instances by inflating that layout or wrapping an existing view. Each convenience overload fills
 * in DataBindingUtil's default component and delegates to a deprecated overload that names
 * R.layout.layout_home_menu_item. As a result, the layout id appears only in the bind and
 * inflateInternal calls. Subclasses pass the TextView to the constructor, which stores it once in
 * a final field.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class LayoutHomeMenuItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView itemName;

  public LayoutHomeMenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
  }

  public static LayoutHomeMenuItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeMenuItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_home_menu_item tree, since the layout id selects which
    // binding class the mapper creates for it.
    return (LayoutHomeMenuItemBinding2)bind(component, view, R.layout.layout_home_menu_item);
  }

  @NonNull
  public static LayoutHomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutHomeMenuItemBinding2)inflateInternal(inflater, R.layout.layout_home_menu_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHomeMenuItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; when it is false, parent only
    // supplies layout params for the root.
    return (LayoutHomeMenuItemBinding2)inflateInternal(inflater, R.layout.layout_home_menu_item, parent, attachToParent, component);
  }
}
