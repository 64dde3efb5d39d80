/*
 * Abstract data-binding base for item_image_selected, holding a media image view and a remove
 * image view. Every static bind and inflate overload funnels into ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this type. Overloads without a
 * component use DataBindingUtil's default one, and a subclass supplies the located views and the
 * rebind logic.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;

public abstract class ItemImageSelectedBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView removeIcon;

  /**
   * The two views arrive already located, mediaIcon first and removeIcon second, as a subclass
   * takes them from its mapped bindings array.
   */
  public ItemImageSelectedBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mediaIcon, ImageView removeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaIcon = mediaIcon;
    this.removeIcon = removeIcon;
  }

  public static ItemImageSelectedBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSelectedBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view, and the
    // cast narrows the result to this type.
    return (ItemImageSelectedBinding2)bind(component, view, R.layout.item_image_selected);
  }

  @NonNull
  public static ItemImageSelectedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageSelectedBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageSelectedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root is not attached and its XML layout params are
    // not resolved against any parent.
    return (ItemImageSelectedBinding2)inflateInternal(inflater, R.layout.item_image_selected, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemImageSelectedBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemImageSelectedBinding2)inflateInternal(inflater, R.layout.item_image_selected, root, attachToRoot, component);
  }
}
