/*
 * Holds typed references into the dialog_login_full_screen layout, whose root is a ScrollView,
 * alongside twenty-eight required child views including two Guidelines, two ConstraintLayout rows
 * and several LinearLayout containers. inflate builds the tree from the layout without letting the
 * inflater attach it, optionally adds it to a parent itself, then calls bind. bind walks the ids
 * in a fixed sequence and either returns a fully populated instance through the private
 * constructor or throws a NullPointerException naming the first absent id, so no partly filled
 * holder is ever returned.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

/**
 * LoginFullScreen的布局格式
 */
public final class DialogLoginFullScreenBinding implements ViewBinding {
  /**
   * A ScrollView hosts a single direct child, so the other fields are found by findViewById's
   * recursive search of the tree below it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton checkBox;

  /**
   * Guideline is a ConstraintLayout helper view, yet it is bound and null-checked like any widget,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLogo;

  @NonNull
  public final Guideline guidelineWx;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout layoutAgree;

  /**
   * Both login item rows are themselves ConstraintLayouts nested under the ScrollView root, and
   * they must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutLoginItemQq;

  @NonNull
  public final ConstraintLayout layoutLoginItemWx;

  @NonNull
  public final LinearLayout qnetPhoneOneClickLogin;

  @NonNull
  public final LinearLayout qnetQrcodeLogin;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLoginPhoneLast;

  @NonNull
  public final TextView tvLoginPrivate;

  @NonNull
  public final TextView tvLoginQq;

  @NonNull
  public final TextView tvLoginQqLast;

  @NonNull
  public final TextView tvLoginQrcodeLast;

  @NonNull
  public final TextView tvLoginService;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginWeibo;

  @NonNull
  public final TextView tvLoginWeixin;

  @NonNull
  public final TextView tvLoginWxLast;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewOtherEnd;

  @NonNull
  public final View viewOtherStart;

  /**
   * Only bind calls this, after every argument has passed its null check; the twenty-nine
   * parameters go one to one into final fields.
   */
  private DialogLoginFullScreenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton checkBox, @NonNull Guideline guidelineLogo,
      @NonNull Guideline guidelineWx, @NonNull ImageView ivAppLogo, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout layoutAgree, @NonNull ConstraintLayout layoutLoginItemQq,
      @NonNull ConstraintLayout layoutLoginItemWx, @NonNull LinearLayout qnetPhoneOneClickLogin,
      @NonNull LinearLayout qnetQrcodeLogin, @NonNull View statusBarView, @NonNull TextView tvFeed,
      @NonNull TextView tvLoginHint, @NonNull TextView tvLoginPhoneLast,
      @NonNull TextView tvLoginPrivate, @NonNull TextView tvLoginQq,
      @NonNull TextView tvLoginQqLast, @NonNull TextView tvLoginQrcodeLast,
      @NonNull TextView tvLoginService, @NonNull TextView tvLoginTip,
      @NonNull TextView tvLoginWeibo, @NonNull TextView tvLoginWeixin,
      @NonNull TextView tvLoginWxLast, @NonNull TextView tvOther, @NonNull TextView tvTitle,
      @NonNull View viewCenter, @NonNull View viewOtherEnd, @NonNull View viewOtherStart) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.guidelineLogo = guidelineLogo;
    this.guidelineWx = guidelineWx;
    this.ivAppLogo = ivAppLogo;
    this.ivDismiss = ivDismiss;
    this.layoutAgree = layoutAgree;
    this.layoutLoginItemQq = layoutLoginItemQq;
    this.layoutLoginItemWx = layoutLoginItemWx;
    this.qnetPhoneOneClickLogin = qnetPhoneOneClickLogin;
    this.qnetQrcodeLogin = qnetQrcodeLogin;
    this.statusBarView = statusBarView;
    this.tvFeed = tvFeed;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginPhoneLast = tvLoginPhoneLast;
    this.tvLoginPrivate = tvLoginPrivate;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginQqLast = tvLoginQqLast;
    this.tvLoginQrcodeLast = tvLoginQrcodeLast;
    this.tvLoginService = tvLoginService;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginWeibo = tvLoginWeibo;
    this.tvLoginWeixin = tvLoginWeixin;
    this.tvLoginWxLast = tvLoginWxLast;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
    this.viewOtherEnd = viewOtherEnd;
    this.viewOtherStart = viewOtherStart;
  }

  /**
   * Overrides ViewBinding.getRoot with ScrollView as the narrower return type, so callers get the
   * scrolling container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent here only lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.dialog_login_full_screen, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, and because the root
      // joins parent before bind runs, a later missing-view exception leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is left by break as soon as one lookup returns null; control can only
    // reach the code after it that way, because the block's last statement returns.
    missingId: {
      // Each id is stored before its lookup so the value survives the break; the sequence runs
      // alphabetically by id name, from check_box to view_other_start.
      id = R.id.check_box;
      AppCompatImageButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to Guideline on assignment, and a different
      // widget class under this id throws a ClassCastException rather than being treated as
      // missing.
      id = R.id.guideline_logo;
      Guideline guidelineLogo = rootView.findViewById(id);
      if (guidelineLogo == null) {
        break missingId;
      }

      id = R.id.guideline_wx;
      Guideline guidelineWx = rootView.findViewById(id);
      if (guidelineWx == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = rootView.findViewById(id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_login_item_qq;
      ConstraintLayout layoutLoginItemQq = rootView.findViewById(id);
      if (layoutLoginItemQq == null) {
        break missingId;
      }

      id = R.id.layout_login_item_wx;
      ConstraintLayout layoutLoginItemWx = rootView.findViewById(id);
      if (layoutLoginItemWx == null) {
        break missingId;
      }

      id = R.id.qnet_phone_one_click_login;
      LinearLayout qnetPhoneOneClickLogin = rootView.findViewById(id);
      if (qnetPhoneOneClickLogin == null) {
        break missingId;
      }

      id = R.id.qnet_qrcode_login;
      LinearLayout qnetQrcodeLogin = rootView.findViewById(id);
      if (qnetQrcodeLogin == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_feed;
      TextView tvFeed = rootView.findViewById(id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = rootView.findViewById(id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_last;
      TextView tvLoginPhoneLast = rootView.findViewById(id);
      if (tvLoginPhoneLast == null) {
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

      id = R.id.tv_login_qq_last;
      TextView tvLoginQqLast = rootView.findViewById(id);
      if (tvLoginQqLast == null) {
        break missingId;
      }

      id = R.id.tv_login_qrcode_last;
      TextView tvLoginQrcodeLast = rootView.findViewById(id);
      if (tvLoginQrcodeLast == null) {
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

      id = R.id.tv_login_wx_last;
      TextView tvLoginWxLast = rootView.findViewById(id);
      if (tvLoginWxLast == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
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

      id = R.id.view_other_end;
      View viewOtherEnd = rootView.findViewById(id);
      if (viewOtherEnd == null) {
        break missingId;
      }

      id = R.id.view_other_start;
      // Last lookup; if view_other_start is the one reported, every earlier view was found, since
      // a failure stops the sequence at its first gap.
      View viewOtherStart = rootView.findViewById(id);
      if (viewOtherStart == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; this cast requires the root to be a
      // ScrollView, so a tree with another root type throws a ClassCastException here even though
      // every child was found.
      return new DialogLoginFullScreenBinding((ScrollView) rootView, checkBox, guidelineLogo,
          guidelineWx, ivAppLogo, ivDismiss, layoutAgree, layoutLoginItemQq, layoutLoginItemWx,
          qnetPhoneOneClickLogin, qnetQrcodeLogin, statusBarView, tvFeed, tvLoginHint,
          tvLoginPhoneLast, tvLoginPrivate, tvLoginQq, tvLoginQqLast, tvLoginQrcodeLast,
          tvLoginService, tvLoginTip, tvLoginWeibo, tvLoginWeixin, tvLoginWxLast, tvOther, tvTitle,
          viewCenter, viewOtherEnd, viewOtherStart);
    }
    // For example, if qnet_qrcode_login is absent but all ids before it are present, id equals
    // R.id.qnet_qrcode_login and the name reads package:id/qnet_qrcode_login.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no throws clause, and a layout
    // that lacks a required view fails at runtime unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
