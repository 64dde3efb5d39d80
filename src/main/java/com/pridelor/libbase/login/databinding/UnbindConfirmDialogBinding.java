/*
 * Binds the views of the dialog_unbind_confirm layout, rooted in a LinearLayout, to five typed
 * final fields. Both inflate factories inflate the layout and end in bind, which looks up each
 * view in turn and throws at the first one missing. The binding holds only these references.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class UnbindConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View centerLine;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private UnbindConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView hintText, @NonNull TextView sureText, @NonNull TextView titleText,
      @NonNull View centerLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.sureText = sureText;
    this.titleText = titleText;
    this.centerLine = centerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnbindConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without container layout params, so the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnbindConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_unbind_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnbindConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and throws with id still holding the failed lookup: if
    // tv_title is missing, the first three lookups pass, id is R.id.tv_title, and view_center_line
    // is never searched for.
    missingId: {
      id = R.id.tv_cancle;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after every lookup
      // succeeds.
      return new UnbindConfirmDialogBinding((LinearLayout) rootView, cancelText, hintText, sureText,
          titleText, centerLine);
    }
    // getResourceName produces the package:type/entry name, so the exception reports the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
