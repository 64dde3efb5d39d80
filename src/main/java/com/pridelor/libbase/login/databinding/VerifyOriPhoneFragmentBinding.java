package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.databinding.ToolbarBinding;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;
import com.pridelor.libbase.login.ui.bindphone.RebindPhoneFragment.ClickHandler;

/**
 * Abstract data-binding class for R.layout.verify_ori_phone_fragment. A concrete subclass supplies
 * the two variable setters, and every view field is set once in the constructor.
 */
public abstract class VerifyOriPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ToolbarBinding includedBinding;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @Bindable
  public BindPhoneViewModel mBindPhoneViewModel;

  /**
   * Holds a RebindPhoneFragment.ClickHandler, not a BindPhoneViewModel. The getter and setter
   * below use the same type.
   */
  @Bindable
  public ClickHandler mPhoneVerifyViewModel;

  public VerifyOriPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatEditText etPhone, EditText etCode,
      ToolbarBinding includedBinding, ImageView ivIcon, ConstraintLayout clTop,
      ConstraintLayout clBottom, LinearLayout llProtocol, AppCompatButton btnSubmit,
      TextView tvTitle, TextView tvSubtitle, TextView tvPhoneLabel, TextView tvPhoneHint,
      TextView tvCountdown, TextView tvError, TextView tvAgreement, TextView tvSend,
      TextView tvHint, View divider1, View divider2, View divider3) {
    // _localFieldCount is passed through unchanged. ViewDataBinding uses it to size its tracking
    // of observable fields, so it must match the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.includedBinding = includedBinding;
    this.ivIcon = ivIcon;
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.llProtocol = llProtocol;
    this.btnSubmit = btnSubmit;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneHint = tvPhoneHint;
    this.tvCountdown = tvCountdown;
    this.tvError = tvError;
    this.tvAgreement = tvAgreement;
    this.tvSend = tvSend;
    this.tvHint = tvHint;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  /**
   * The getter only reads mBindPhoneViewModel, so any implementation must assign that field or the
   * getter keeps returning the old value.
   */
  public abstract void setBindPhoneViewModel(@Nullable BindPhoneViewModel bindPhoneViewModel);

  @Nullable
  public BindPhoneViewModel getBindPhoneViewModel() {
    return mBindPhoneViewModel;
  }

  public abstract void setPhoneVerifyViewModel(@Nullable ClickHandler phoneVerifyViewModel);

  @Nullable
  public ClickHandler getPhoneVerifyViewModel() {
    return mPhoneVerifyViewModel;
  }

  @NonNull
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. It shares the same inflateInternal path as the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the one below, so all of them produce a binding for
    // this one layout.
    return ViewDataBinding.<VerifyOriPhoneFragmentBinding>inflateInternal(inflater, R.layout.verify_ori_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is created detached, and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<VerifyOriPhoneFragmentBinding>inflateInternal(inflater, R.layout.verify_ori_phone_fragment, null, false, component);
  }

  public static VerifyOriPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyOriPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of verify_ori_phone_fragment. The result is cast to this class, so
    // a binding for another layout fails here.
    return (VerifyOriPhoneFragmentBinding)bind(component, view, R.layout.verify_ori_phone_fragment);
  }
}
