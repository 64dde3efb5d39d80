/*
 * Declares the binding type for the user_info_fragment layout and exposes each mapped view as a
 * public final field set once in the constructor. It has no variables and no binding expressions,
 * so it only gives typed access to views such as toolbar and the rows layoutHead, layoutName,
 * layoutToVip, layoutBindPhone, layoutLoginType and layoutSafeCenter. A subclass supplies the view
 * references from the mapped layout, and the static inflate and bind methods create instances or
 * attach them to views. The shorter overloads pass the default binding component.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.R;

public abstract class UserInfoFragmentBinding extends ViewDataBinding {

  /**
   * A subclass must pass views in exactly this parameter order. Swapping two views of the same
   * type goes unnoticed and puts them in the wrong fields, while swapping views of different types
   * fails the subclass's casts.
   */
  public UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView icLoginUnbindPhone, ImageView ivLoginType,
      ImageView ivRight1, ImageView ivRight2, ImageView ivRight5, ImageView ivRight6,
      ImageView ivRight7, ShapeableImageView ivUserIcon, ConstraintLayout layoutBindPhone,
      ConstraintLayout layoutHead, ConstraintLayout layoutLoginType, ConstraintLayout layoutName,
      ConstraintLayout layoutSafeCenter, ConstraintLayout layoutToVip, MaterialToolbar toolbar,
      TextView tvLoginType, TextView tvNumber, TextView tvOutlogin, TextView tvTitleHead,
      TextView tvTitleLoginType, TextView tvTitleName, TextView tvTitleNumber, TextView tvTitleSafe,
      TextView tvTitleUserid, TextView tvTitleVip, TextView tvUserName, TextView tvUserid,
      TextView tvVip) {
    // _localFieldCount is the number of observed fields; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.icLoginUnbindPhone = icLoginUnbindPhone;
    this.ivLoginType = ivLoginType;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight5 = ivRight5;
    this.ivRight6 = ivRight6;
    this.ivRight7 = ivRight7;
    this.ivUserIcon = ivUserIcon;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutHead = layoutHead;
    this.layoutLoginType = layoutLoginType;
    this.layoutName = layoutName;
    this.layoutSafeCenter = layoutSafeCenter;
    this.layoutToVip = layoutToVip;
    this.toolbar = toolbar;
    this.tvLoginType = tvLoginType;
    this.tvNumber = tvNumber;
    this.tvOutlogin = tvOutlogin;
    this.tvTitleHead = tvTitleHead;
    this.tvTitleLoginType = tvTitleLoginType;
    this.tvTitleName = tvTitleName;
    this.tvTitleNumber = tvTitleNumber;
    this.tvTitleSafe = tvTitleSafe;
    this.tvTitleUserid = tvTitleUserid;
    this.tvTitleVip = tvTitleVip;
    this.tvUserName = tvUserName;
    this.tvUserid = tvUserid;
    this.tvVip = tvVip;
  }

  /**
   * Every view field is final, so each refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView icLoginUnbindPhone;

  @NonNull
  public final ImageView ivLoginType;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight5;

  @NonNull
  public final ImageView ivRight6;

  @NonNull
  public final ImageView ivRight7;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final ConstraintLayout layoutBindPhone;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final ConstraintLayout layoutLoginType;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutSafeCenter;

  @NonNull
  public final ConstraintLayout layoutToVip;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOutlogin;

  @NonNull
  public final TextView tvTitleHead;

  @NonNull
  public final TextView tvTitleLoginType;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleNumber;

  @NonNull
  public final TextView tvTitleSafe;

  @NonNull
  public final TextView tvTitleUserid;

  @NonNull
  public final TextView tvTitleVip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates user_info_fragment and returns its binding typed as this class,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<UserInfoFragmentBinding>inflateInternal(inflater, R.layout.user_info_fragment, null, false, component);
  }

  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from user_info_fragment; the cast assumes the
    // view came from that layout.
    return (UserInfoFragmentBinding)bind(component, view, R.layout.user_info_fragment);
  }
}
