/*
 * Binds the views of the dialog_logout_account_confirm layout, rooted in a LinearLayout, to four
 * typed final fields. Both inflate factories inflate the layout and end in bind, which looks up
 * the views in order and throws at the first one missing. The binding holds only references and
 * keeps no other state.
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

public final class LogoutAccountConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final View centerLine;

  /**
   * Only bind creates instances, after each lookup has returned a non-null view.
   */
  private LogoutAccountConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView hintText, @NonNull TextView sureText,
      @NonNull View centerLine) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.sureText = sureText;
    this.centerLine = centerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutAccountConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without container layout params; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutAccountConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is separate so bind always gets the
    // layout's root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutAccountConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id holding the failed lookup: if tv_sure
    // is absent, tv_cancle and tv_hint pass, id is R.id.tv_sure, and view_center_line is never
    // looked up.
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

      id = R.id.view_center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new LogoutAccountConfirmDialogBinding((LinearLayout) rootView, cancelText, hintText,
          sureText, centerLine);
    }
    // The package:type/entry name from getResources makes the message readable instead of a bare
    // id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
