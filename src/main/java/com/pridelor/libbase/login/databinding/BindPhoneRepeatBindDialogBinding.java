/*
 * Abstract data binding for the bind_phone_repeat_bind_dialog layout: an icon, a message text and
 * a confirm text, plus bindable viewModel (BindRepeatViewModel) and state
 * (BindPhoneRepeatDialog.BindRepeatDismisser) variables. The inflate and bind overloads all route
 * through ViewDataBinding with this layout's id. The concrete binding they return implements the
 * two abstract setters.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.dialog.BindRepeatViewModel;

public abstract class BindPhoneRepeatBindDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  /**
   * Read by getViewModel; only the concrete subclass's setViewModel writes it.
   */
  @Bindable
  public BindRepeatViewModel mViewModel;

  /**
   * Holds the dialog's BindRepeatDismisser for layout expressions, read back by getState.
   */
  @Bindable
  public BindPhoneRepeatDialog.BindRepeatDismisser mState;

  public BindPhoneRepeatBindDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView messageText, TextView confirmText) {
    // Passes the binding component, root view and local observable field count up to
    // ViewDataBinding before storing the three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  public abstract void setViewModel(@Nullable BindRepeatViewModel viewModel);

  @Nullable
  public BindRepeatViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setState(@Nullable BindPhoneRepeatDialog.BindRepeatDismisser state);

  @Nullable
  public BindPhoneRepeatDialog.BindRepeatDismisser getState() {
    return mState;
  }

  @NonNull
  public static BindPhoneRepeatBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneRepeatBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneRepeatBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not yet in any view hierarchy,
    // so the caller must attach it.
    return ViewDataBinding.<BindPhoneRepeatBindDialogBinding>inflateInternal(inflater, R.layout.bind_phone_repeat_bind_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneRepeatBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindPhoneRepeatBindDialogBinding>inflateInternal(inflater, R.layout.bind_phone_repeat_bind_dialog, root, attachToRoot, component);
  }

  public static BindPhoneRepeatBindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneRepeatBindDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding DataBindingUtil builds for view, and the cast narrows the
    // result to this type.
    return (BindPhoneRepeatBindDialogBinding)bind(component, view, R.layout.bind_phone_repeat_bind_dialog);
  }
}
