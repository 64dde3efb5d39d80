/*
 * Binds the views of the dialog_login_mengtu layout to typed final fields, so callers reach each
 * widget without their own lookups. Callers either inflate the layout through one of the two
 * inflate factories or pass an existing root to bind. Both paths end in bind, which looks up
 * fifteen child views in a fixed order and hands them, with the root, to the private constructor.
 * The resulting object only holds references: it keeps no other state and changes nothing in the
 * views.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

/**
 * Every field is final and set once, so a binding stays tied to the view tree it was built from;
 * inflating again needs a new binding.
 */
public final class BrandedLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton checkBox;

  @NonNull
  public final ImageView dismissIcon;

  @NonNull
  public final ImageView launcherIcon;

  @NonNull
  public final LinearLayout loginItem;

  @NonNull
  public final LinearLayout privateContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView loginHint;

  @NonNull
  public final TextView loginPrivate;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginService;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final TextView loginWeibo;

  @NonNull
  public final TextView loginWeixin;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewCenter;

  private BrandedLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton checkBox, @NonNull ImageView dismissIcon,
      @NonNull ImageView launcherIcon, @NonNull LinearLayout loginItem,
      @NonNull LinearLayout privateContainer, @NonNull View statusBarView,
      @NonNull TextView loginHint, @NonNull TextView loginPrivate, @NonNull TextView loginQq,
      @NonNull TextView loginService, @NonNull TextView loginTip, @NonNull TextView loginWeibo,
      @NonNull TextView loginWeixin, @NonNull TextView titleText, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dismissIcon = dismissIcon;
    this.launcherIcon = launcherIcon;
    this.loginItem = loginItem;
    this.privateContainer = privateContainer;
    this.statusBarView = statusBarView;
    this.loginHint = loginHint;
    this.loginPrivate = loginPrivate;
    this.loginQq = loginQq;
    this.loginService = loginService;
    this.loginTip = loginTip;
    this.loginWeibo = loginWeibo;
    this.loginWeixin = loginWeixin;
    this.titleText = titleText;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static BrandedLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandedLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from it without adding it, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_login_mengtu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandedLoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups stop at the first miss: if tv_login_tip is
    // absent, the ten earlier checks pass, id holds R.id.tv_login_tip at the break, and the three
    // later views are never looked up.
    missingId: {
      id = R.id.check_box;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // yielding null.
      AppCompatImageButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView dismissIcon = rootView.findViewById(id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.iv_launcher_icon;
      ImageView launcherIcon = rootView.findViewById(id);
      if (launcherIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_item;
      LinearLayout loginItem = rootView.findViewById(id);
      if (loginItem == null) {
        break missingId;
      }

      id = R.id.ll_private_container;
      LinearLayout privateContainer = rootView.findViewById(id);
      if (privateContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView loginHint = rootView.findViewById(id);
      if (loginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_private;
      TextView loginPrivate = rootView.findViewById(id);
      if (loginPrivate == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView loginQq = rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_service;
      TextView loginService = rootView.findViewById(id);
      if (loginService == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView loginTip = rootView.findViewById(id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_weibo;
      TextView loginWeibo = rootView.findViewById(id);
      if (loginWeibo == null) {
        break missingId;
      }

      id = R.id.tv_login_weixin;
      TextView loginWeixin = rootView.findViewById(id);
      if (loginWeixin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new BrandedLoginDialogBinding((ConstraintLayout) rootView, checkBox, dismissIcon,
          launcherIcon, loginItem, privateContainer, statusBarView, loginHint, loginPrivate,
          loginQq, loginService, loginTip, loginWeibo, loginWeixin, titleText, viewCenter);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
