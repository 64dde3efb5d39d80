/*
 * Binds the qnet_qrcode_activity layout, whose only required child is the login code image under
 * the ConstraintLayout root. inflate creates the tree, and bind either returns the pair or throws
 * a NullPointerException naming the iv_login_code ID.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class QrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginCodeImage;

  private QrCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginCodeImage) {
    this.rootView = rootView;
    this.loginCodeImage = loginCodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qnet_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_login_code;
      ImageView loginCodeImage = rootView.findViewById(id);
      if (loginCodeImage == null) {
        break missingId;
      }

      // The unchecked cast of the root to ConstraintLayout runs only after the image has been
      // found.
      return new QrCodeActivityBinding((ConstraintLayout) rootView, loginCodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
