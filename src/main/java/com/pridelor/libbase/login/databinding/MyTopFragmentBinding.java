/*
 * Abstract data binding for the login_my_fragment_top_container layout, holding an avatar, a
 * username and a VIP area (container, background, icon, title, slogan, more link) as ten final
 * view fields. The static bind and inflate overloads pass through ViewDataBinding.bind or
 * inflateInternal with this layout id, and use DataBindingUtil's default component unless one is
 * passed. A view model and a click handler are exposed as bindable fields with plain getters and
 * abstract setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.my.MyTopFragment;
import com.pridelor.libbase.login.ui.my.MyTopViewModel;

public abstract class MyTopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVipContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivVipBackground;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView tvVipMore;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipSlogan;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * Public and non-final, so nothing here stops direct writes; getViewModel returns whatever it
   * holds, null included.
   */
  @Bindable
  public MyTopViewModel viewModel;

  /**
   * As with viewModel, assign this through setClickHandler rather than writing the field.
   */
  @Bindable
  public MyTopFragment.ClickHandler clickHandler;

  /**
   * The constructor sets only views. viewModel and clickHandler stay null until their setters run.
   */
  public MyTopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVipContainer, View viewDivider, ShapeableImageView ivAvatar, ImageView ivVipBackground,
      ImageView ivVipIcon, ConstraintLayout layoutUserInfo, TextView tvVipMore, TextView tvUsername,
      TextView tvVipSlogan, TextView tvVipTitle) {
    // Java requires the superclass call first, so _localFieldCount reaches ViewDataBinding before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipContainer = clVipContainer;
    this.viewDivider = viewDivider;
    this.ivAvatar = ivAvatar;
    this.ivVipBackground = ivVipBackground;
    this.ivVipIcon = ivVipIcon;
    this.layoutUserInfo = layoutUserInfo;
    this.tvVipMore = tvVipMore;
    this.tvUsername = tvUsername;
    this.tvVipSlogan = tvVipSlogan;
    this.tvVipTitle = tvVipTitle;
  }

  public static MyTopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static MyTopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives the layout id so the runtime builds the binding tied to
    // login_my_fragment_top_container; the result is cast down to this type.
    return (MyTopFragmentBinding)bind(component, view, R.layout.login_my_fragment_top_container);
  }

  @NonNull
  public static MyTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends layout params only; true also adds the
    // inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view has no parent layout params
    // until it is added somewhere.
    return (MyTopFragmentBinding)inflateInternal(inflater, R.layout.login_my_fragment_top_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MyTopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyTopFragmentBinding)inflateInternal(inflater, R.layout.login_my_fragment_top_container, root, attachToRoot, component);
  }

  @Nullable
  public MyTopViewModel getViewModel() {
    return viewModel;
  }

  /**
   * No body here: whether the views refresh after a new view model is set depends on the subclass.
   */
  public abstract void setViewModel(@Nullable MyTopViewModel viewModel);

  @Nullable
  public MyTopFragment.ClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(@Nullable MyTopFragment.ClickHandler clickHandler);
}
