/*
 * Turns the dialog_login_finger layout into a holder of fourteen typed child views plus its
 * ConstraintLayout root. Either inflate overload creates the tree from the layout and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks each required id in
 * a fixed order and either builds the instance through the private constructor or throws naming
 * the first absent id, so a holder never exists with a missing view.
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
 * LoginFinger的布局格式
 */
public final class DialogLoginFingerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageButton, so the element with id check_box must be that class or a
   * subclass; any other widget there makes the assignment from findViewById fail with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton checkBox;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llLoginItem;

  @NonNull
  public final LinearLayout llPrivateContainer;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginService;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginWeibo;

  @NonNull
  public final TextView tvLoginWeixin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenter;

  /**
   * Private so that bind, which null-checks each argument first, is the only way to build an
   * instance; the fields are final and set once here.
   */
  private DialogLoginFingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton checkBox, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llLoginItem, @NonNull LinearLayout llPrivateContainer,
      @NonNull View statusBarView, @NonNull TextView tvLoginHint, @NonNull TextView tvLoginPrivate,
      @NonNull TextView tvLoginQq, @NonNull TextView tvLoginService, @NonNull TextView tvLoginTip,
      @NonNull TextView tvLoginWeibo, @NonNull TextView tvLoginWeixin, @NonNull TextView tvTitle,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivDismiss = ivDismiss;
    this.llLoginItem = llLoginItem;
    this.llPrivateContainer = llPrivateContainer;
    this.statusBarView = statusBarView;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginService = tvLoginService;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginWeibo = tvLoginWeibo;
    this.tvLoginWeixin = tvLoginWeixin;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_finger, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here; the add happens before bind, so a
      // root that later fails to bind remains inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFingerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the order of the ids here, so when several views are missing, only the
      // earliest one, starting with check_box, is reported.
      id = R.id.check_box;
      AppCompatImageButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_login_item;
      LinearLayout llLoginItem = rootView.findViewById(id);
      if (llLoginItem == null) {
        break missingId;
      }

      id = R.id.ll_private_container;
      LinearLayout llPrivateContainer = rootView.findViewById(id);
      if (llPrivateContainer == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = rootView.findViewById(id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_private;
      TextView tvLoginPrivate = rootView.findViewById(id);
      if (tvLoginPrivate == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView tvLoginQq = rootView.findViewById(id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_service;
      TextView tvLoginService = rootView.findViewById(id);
      if (tvLoginService == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_weibo;
      TextView tvLoginWeibo = rootView.findViewById(id);
      if (tvLoginWeibo == null) {
        break missingId;
      }

      id = R.id.tv_login_weixin;
      TextView tvLoginWeixin = rootView.findViewById(id);
      if (tvLoginWeixin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root must itself be a
      // ConstraintLayout or this cast throws a ClassCastException.
      return new DialogLoginFingerBinding((ConstraintLayout) rootView, checkBox, ivDismiss,
          llLoginItem, llPrivateContainer, statusBarView, tvLoginHint, tvLoginPrivate, tvLoginQq,
          tvLoginService, tvLoginTip, tvLoginWeibo, tvLoginWeixin, tvTitle, viewCenter);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_login_qq if
    // that view alone is absent, and getResourceName turns it into package:id/tv_login_qq for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
