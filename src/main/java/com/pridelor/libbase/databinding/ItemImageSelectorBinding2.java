/*
 * Abstract data-binding base for item_image_selector, holding a constraint layout, an image view
 * and a count text view. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this type. The overloads use
 * DataBindingUtil's default component unless one is given. A subclass locates the views and
 * implements the rebind logic.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.R;

public abstract class ItemImageSelectorBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView selectorImage;

  @NonNull
  public final TextView countText;

  /**
   * The views arrive already located; in the shown subclass rootLayout is the cl_selected_mask
   * view, not the layout's own root.
   */
  public ItemImageSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView selectorImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectorImage = selectorImage;
    this.countText = countText;
  }

  public static ItemImageSelectorBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSelectorBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for the view, and the
    // cast narrows the result to this type.
    return (ItemImageSelectorBinding2)bind(component, view, R.layout.item_image_selector);
  }

  @NonNull
  public static ItemImageSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageSelectorBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root is not attached and its XML layout params are
    // not resolved against any parent.
    return (ItemImageSelectorBinding2)inflateInternal(inflater, R.layout.item_image_selector, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemImageSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemImageSelectorBinding2)inflateInternal(inflater, R.layout.item_image_selector, root, attachToRoot, component);
  }
}
