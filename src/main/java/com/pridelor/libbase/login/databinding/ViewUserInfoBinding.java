/*
 * Binds the qnet_view_user_info layout: an avatar, a right-hand head icon and two text views under
 * a ConstraintLayout root. bind resolves the four IDs in order and throws a NullPointerException
 * with the resource name of the first one absent, so only a complete set yields an instance.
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
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class ViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView headRightIcon;

  @NonNull
  public final TextView unloginHint;

  @NonNull
  public final TextView username;

  private ViewUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView headRightIcon, @NonNull TextView unloginHint, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headRightIcon = headRightIcon;
    this.unloginHint = unloginHint;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.qnet_view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView headRightIcon = rootView.findViewById(id);
      if (headRightIcon == null) {
        break missingId;
      }

      // unloginHint and username are both required, so a layout that omits either one fails
      // binding rather than leaving a null field.
      id = R.id.tv_unlogin_hint;
      TextView unloginHint = rootView.findViewById(id);
      if (unloginHint == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new ViewUserInfoBinding((ConstraintLayout) rootView, avatar, headRightIcon,
          unloginHint, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
