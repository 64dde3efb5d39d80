/*
 * Holds direct references to the views of the fragment_crop_head layout: a CropImageView, close,
 * rotate and confirm icons, a title, a divider and two ConstraintLayouts. Each static entry point
 * ends in one of two calls. ViewDataBinding.bind wraps a view that already exists, and
 * inflateInternal builds the layout and its binding together. The shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.pridelor.libbase.login.databinding;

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

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.view.CropImageView;

public abstract class CropHeadBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ConstraintLayout layoutTools;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views it is given in final fields, so the references cannot change after
   * construction; _localFieldCount goes only to the superclass.
   */
  public CropHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImage, ConstraintLayout layoutContainer, ImageView ivClose,
      ImageView ivRotate, ImageView ivConfirm, ConstraintLayout layoutTools, View viewDivider,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.layoutContainer = layoutContainer;
    this.ivClose = ivClose;
    this.ivRotate = ivRotate;
    this.ivConfirm = ivConfirm;
    this.layoutTools = layoutTools;
    this.viewDivider = viewDivider;
    this.tvTitle = tvTitle;
  }

  public static CropHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static CropHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the runtime builds the binding for fragment_crop_head, then casts
    // that generic ViewDataBinding down to this type.
    return (CropHeadBinding)bind(component, view, R.layout.fragment_crop_head);
  }

  @NonNull
  public static CropHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CropHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CropHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root view is created detached and gets no layout params
    // from any parent.
    return (CropHeadBinding)inflateInternal(inflater, R.layout.fragment_crop_head, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CropHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the
    // inflated view to root.
    return (CropHeadBinding)inflateInternal(inflater, R.layout.fragment_crop_head, root, attachToRoot, component);
  }
}
