/*
 * Binds the qnet_view_vip_label layout: an icon and three text views inside a ConstraintLayout
 * root, which is exposed both through getRoot and as container. bind casts the root first, then
 * resolves four IDs in order. It throws a NullPointerException naming the first one missing.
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

public final class ViewVipLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; no separate container view is looked up by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView vipSubTitle;

  @NonNull
  public final TextView vipTitle;

  private ViewVipLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView vipIcon,
      @NonNull TextView moreButton, @NonNull TextView vipSubTitle, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.container = container;
    this.vipIcon = vipIcon;
    this.moreButton = moreButton;
    this.vipSubTitle = vipSubTitle;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qnet_view_vip_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // This cast runs before id is set, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The view under tv_more_bt must be a TextView, or this assignment throws
      // ClassCastException.
      id = R.id.tv_more_bt;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_title;
      TextView vipSubTitle = rootView.findViewById(id);
      if (vipSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView vipTitle = rootView.findViewById(id);
      if (vipTitle == null) {
        break missingId;
      }

      return new ViewVipLabelBinding((ConstraintLayout) rootView, container, vipIcon, moreButton,
          vipSubTitle, vipTitle);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
