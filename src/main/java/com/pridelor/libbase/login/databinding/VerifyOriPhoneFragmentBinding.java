/*
 * Declares the data-binding class for the verify-original-phone screen. It exposes the screen's
 * inputs, buttons, text views, layouts, three dividers and a nested toolbar binding as final
 * fields, plus two bindable variables: a BindPhoneViewModel and a RebindPhoneFragment
 * ClickHandler. The class is abstract, so the setters are implemented by a subclass. Every static
 * inflate and bind helper ends in ViewDataBinding with the verify_ori_phone_fragment layout, using
 * DataBindingUtil's default component when none is passed. Layout expressions receive their data
 * through viewModel and clickProxy, set via the setters.
 */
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

public abstract class VerifyOriPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton toggleButton;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final EditText codeInput;

  /**
   * An included layout appears as its own ToolbarBinding rather than a plain view, so its children
   * are reached through titleBar.
   */
  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final AppCompatButton bindPhoneButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView tvPhoneHint;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Nullable and unset until setViewModel runs; getViewModel returns null before that.
   */
  @Bindable
  public BindPhoneViewModel viewModel;

  /**
   * Holds the click callbacks the layout invokes; it is null until setClickProxy is called.
   */
  @Bindable
  public ClickHandler clickProxy;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the view arguments are stored unchanged.
   */
  public VerifyOriPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton toggleButton, AppCompatEditText phoneInput, EditText codeInput,
      ToolbarBinding titleBar, ImageView clearButton, ConstraintLayout clTop,
      ConstraintLayout clBottom, LinearLayout extraLayout, AppCompatButton bindPhoneButton,
      TextView tvTitle, TextView privacyPolicyText, TextView userAgreementText, TextView tvPhoneHint,
      TextView tvCountdown, TextView descText, TextView tvAgreement, TextView countdownText,
      TextView tvHint, View divider1, View divider2, View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.titleBar = titleBar;
    this.clearButton = clearButton;
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.extraLayout = extraLayout;
    this.bindPhoneButton = bindPhoneButton;
    this.tvTitle = tvTitle;
    this.privacyPolicyText = privacyPolicyText;
    this.userAgreementText = userAgreementText;
    this.tvPhoneHint = tvPhoneHint;
    this.tvCountdown = tvCountdown;
    this.descText = descText;
    this.tvAgreement = tvAgreement;
    this.countdownText = countdownText;
    this.tvHint = tvHint;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  /**
   * The getter only reads viewModel, so any implementation must assign that field or the
   * getter keeps returning the old value.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Like setViewModel, an implementation must assign clickProxy, because getClickProxy only reads
   * that field.
   */
  public abstract void setClickProxy(@Nullable ClickHandler clickProxy);

  @Nullable
  public ClickHandler getClickProxy() {
    return clickProxy;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default binding component.
   */
  @NonNull
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // inflateInternal inflates the layout and returns its binding, with attachToRoot deciding
    // whether the view is added to root.
    return ViewDataBinding.<VerifyOriPhoneFragmentBinding>inflateInternal(inflater, R.layout.verify_ori_phone_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerifyOriPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so the view is inflated standalone and the caller must
    // place it.
    return ViewDataBinding.<VerifyOriPhoneFragmentBinding>inflateInternal(inflater, R.layout.verify_ori_phone_fragment, null, false, component);
  }

  public static VerifyOriPhoneFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyOriPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a verify_ori_phone_fragment layout, since that layout
    // ID is what ViewDataBinding binds against.
    return (VerifyOriPhoneFragmentBinding)bind(component, view, R.layout.verify_ori_phone_fragment);
  }
}
