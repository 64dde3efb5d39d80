/*
 * Abstract data-binding holder for the image_select_fragment layout, keeping its views and one
 * nested binding as final fields, plus two bindable values: a view model and a click handler. A
 * subclass implements the setters and keeps the values in the public fields that the getters read.
 * Every inflate and bind path resolves to ViewDataBinding with R.layout.image_select_fragment,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.selector.BaseImageSelectFragment;
import com.pridelor.libbase.ui.selector.ImageSelectViewModel;

public abstract class ImageSelectFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView selectorList;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ImageSelectViewModel selectorViewModel;

  @Bindable
  public BaseImageSelectFragment.ClickHandler selectorPresenter;

  @NonNull
  public final LayoutRejectBinding2 pager;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order (root, frameLayout, recyclerView, backButton, ... statusBar) is fixed and
   * differs from the field order, so any caller must follow the parameter list; mixing up the
   * same-typed ones, such as the two RecyclerViews or the three plain Views, would still compile.
   */
  public ImageSelectFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout frameLayout, RecyclerView recyclerView,
      ImageButton backButton, ImageView previewImage, ImageView selectImage,
      LayoutRejectBinding2 pager, View divider, RecyclerView selectorList,
      LinearLayout tabLayout, View bottomDivider, TextView confirmText, TextView cancelText,
      TextView titleText, TextView countText, TextView hintText, View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.previewImage = previewImage;
    this.selectImage = selectImage;
    this.pager = pager;
    this.divider = divider;
    this.selectorList = selectorList;
    this.tabLayout = tabLayout;
    this.bottomDivider = bottomDivider;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.countText = countText;
    this.hintText = hintText;
    this.statusBar = statusBar;
  }

  /**
   * Abstract; the subclass decides how the value is stored and applied, and the getter below only
   * reads selectorViewModel.
   */
  public abstract void setSelectorViewModel(@Nullable ImageSelectViewModel selectorViewModel);

  @Nullable
  public ImageSelectViewModel getSelectorViewModel() {
    return selectorViewModel;
  }

  /**
   * Same pattern for selectorPresenter, which may be null.
   */
  public abstract void setSelectorPresenter(@Nullable BaseImageSelectFragment.ClickHandler selectorPresenter);

  @Nullable
  public BaseImageSelectFragment.ClickHandler getSelectorPresenter() {
    return selectorPresenter;
  }

  @NonNull
  public static ImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result has no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal with this layout id, so every inflate path
    // produces an image_select_fragment binding.
    return ViewDataBinding.<ImageSelectFragmentBinding2>inflateInternal(inflater, R.layout.image_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageSelectFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and no attaching.
    return ViewDataBinding.<ImageSelectFragmentBinding2>inflateInternal(inflater, R.layout.image_select_fragment, null, false, component);
  }

  public static ImageSelectFragmentBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSelectFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding registered for image_select_fragment to be this class or a
    // subclass of it.
    return (ImageSelectFragmentBinding2)bind(component, view, R.layout.image_select_fragment);
  }
}
