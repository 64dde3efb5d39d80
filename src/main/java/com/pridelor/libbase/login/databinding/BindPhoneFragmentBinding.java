/*
 * Abstract data binding for the bind_phone_fragment layout, holding its views plus two bindable
 * variables: a BindPhoneViewModel and a BindPhoneFragment.ViewActions state. The constructor
 * receives every view and hands the binding component, root and local field count to
 * ViewDataBinding. Every inflate and bind overload goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.bind_phone_fragment. Those calls return a concrete subclass,
 * cast to this type, that implements the two abstract setters.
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
import com.pridelor.libbase.login.ui.bindphone.BindPhoneFragment;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;
import com.pridelor.libbase.login.view.pinview.PinView;

public abstract class BindPhoneFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final EditText codeEditText;

  /**
   * titleBar is a nested ToolbarBinding, so the toolbar's own views are reached through it rather
   * than directly on this class.
   */
  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  /**
   * Backing field for the viewModel variable; getViewModel reads it, and the concrete subclass's
   * setViewModel implementation stores it.
   */
  @Bindable
  public BindPhoneViewModel mViewModel;

  /**
   * Backing field for the state variable, read by getState; the concrete subclass's setState
   * stores the fragment's ViewActions here.
   */
  @Bindable
  public BindPhoneFragment.ViewActions mState;

  public BindPhoneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatEditText phoneEditText, EditText codeEditText,
      ToolbarBinding titleBar, ImageView clearIcon, LinearLayout loginLayout,
      ConstraintLayout rootLayout, LinearLayout countdownLayout, AppCompatButton submitButton,
      PinView pinView, TextView tipText, TextView phoneText, TextView countdownText,
      TextView errorText, TextView resendText, TextView subtitleText, TextView hintText,
      TextView agreementText, TextView timerText, TextView linkText, View dividerTop,
      View dividerMiddle, View dividerBottom) {
    // _localFieldCount tells ViewDataBinding how many local observable fields the layout
    // expressions track. The view fields below are only assigned, never looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.phoneEditText = phoneEditText;
    this.codeEditText = codeEditText;
    this.titleBar = titleBar;
    this.clearIcon = clearIcon;
    this.loginLayout = loginLayout;
    this.rootLayout = rootLayout;
    this.countdownLayout = countdownLayout;
    this.submitButton = submitButton;
    this.pinView = pinView;
    this.tipText = tipText;
    this.phoneText = phoneText;
    this.countdownText = countdownText;
    this.errorText = errorText;
    this.resendText = resendText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.agreementText = agreementText;
    this.timerText = timerText;
    this.linkText = linkText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setState(@Nullable BindPhoneFragment.ViewActions state);

  @Nullable
  public BindPhoneFragment.ViewActions getState() {
    return mState;
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only supply DataBindingUtil's default component and delegate to
    // the deprecated ones, which do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindPhoneFragmentBinding>inflateInternal(inflater, R.layout.bind_phone_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bind_phone_fragment and returns the binding created for
    // it; when attachToRoot is true, the root view is added to root.
    return ViewDataBinding.<BindPhoneFragmentBinding>inflateInternal(inflater, R.layout.bind_phone_fragment, root, attachToRoot, component);
  }

  public static BindPhoneFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding to build for view, and the cast narrows
    // its ViewDataBinding result to this class.
    return (BindPhoneFragmentBinding)bind(component, view, R.layout.bind_phone_fragment);
  }
}
