/*
 * Binds the dialog_update_app layout, a ConstraintLayout root holding two image views and three
 * text views, into public final fields. inflate creates the tree and passes its root to bind; bind
 * finds the five children by id in a fixed order and builds the holder only if every one is
 * present. A missing child makes bind throw with that child's resource name, so no partly filled
 * instance exists.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView updateBanner;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView updateTitle;

  /**
   * Private, so instances come only from bind after all five views have been found.
   */
  private DialogUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView updateBanner, @NonNull TextView updateButton,
      @NonNull TextView updateContent, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.updateBanner = updateBanner;
    this.updateButton = updateButton;
    this.updateContent = updateContent;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root instead of the parent; the parent only supplies
    // layout params. With attachToParent true the parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one returns null the break leaves id naming that view
    // and the rest are skipped. If iv_update_banner is missing, for example, iv_close is found, id
    // becomes R.id.iv_update_banner, and the three text views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_update_banner;
      ImageView updateBanner = rootView.findViewById(id);
      if (updateBanner == null) {
        break missingId;
      }

      id = R.id.tv_update_button;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise it throws even when
      // every child was found.
      return new DialogUpdateAppBinding((ConstraintLayout) rootView, closeImage, updateBanner,
          updateButton, updateContent, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
