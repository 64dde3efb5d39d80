/*
 * Binds the eight named children and the ConstraintLayout root of the qnet_bind_info_activity
 * layout into public final fields. inflate builds the tree, optionally adds it to a parent, then
 * hands the root to bind. bind checks each ID in declaration order and stops at the first absence
 * with a NullPointerException carrying that ID's resource name. An instance exists only when all
 * eight were found, so every field can be used without null checks.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.R;

public final class BindInfoActivityBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot and not duplicated into any other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView loginTypeImage;

  @NonNull
  public final ImageView phoneDefaultIcon;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView unbindText;

  @NonNull
  public final TextView userNameText;

  private BindInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull ImageView loginTypeImage,
      @NonNull ImageView phoneDefaultIcon, @NonNull ShapeableImageView userIcon,
      @NonNull MaterialToolbar toolbar, @NonNull TextView hintText, @NonNull TextView unbindText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.loginTypeImage = loginTypeImage;
    this.phoneDefaultIcon = phoneDefaultIcon;
    this.userIcon = userIcon;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.unbindText = unbindText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for when the caller places the result itself
    // rather than adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only layout params come from the parent. The conditional addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qnet_bind_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindInfoActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.fl_icon_container;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_login_type;
      ImageView loginTypeImage = rootView.findViewById(id);
      if (loginTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_phone_default_icon;
      ImageView phoneDefaultIcon = rootView.findViewById(id);
      if (phoneDefaultIcon == null) {
        break missingId;
      }

      // The view under iv_user_icon must be a ShapeableImageView; a plain ImageView there fails
      // this assignment with ClassCastException, not with the missing-ID error.
      id = R.id.iv_user_icon;
      ShapeableImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView unbindText = rootView.findViewById(id);
      if (unbindText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all eight lookups pass, so a
      // wrong root type surfaces last.
      return new BindInfoActivityBinding((ConstraintLayout) rootView, iconContainer, loginTypeImage,
          phoneDefaultIcon, userIcon, toolbar, hintText, unbindText, userNameText);
    }
    // id still holds the failed lookup. For example, it is R.id.tv_hint when the hint text is
    // absent, even though the first five lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
