/*
 * Binds the views of the dialog_other_login layout, rooted in a LinearLayout, to six typed final
 * fields: three LinearLayout rows and three TextViews. Both inflate factories inflate the layout
 * and end in bind, which can also take a root the caller already has. bind looks up the views in a
 * fixed order, throws at the first one missing, and otherwise passes them with the root to the
 * private constructor. The object keeps no state beyond these references.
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

public final class OtherLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qqLoginLayout;

  @NonNull
  public final LinearLayout qrcodeLoginLayout;

  @NonNull
  public final LinearLayout wxLoginLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView qqLoginText;

  @NonNull
  public final TextView wxLoginText;

  /**
   * Reachable only through bind, which calls it only once every lookup has found its view.
   */
  private OtherLoginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout qqLoginLayout, @NonNull LinearLayout qrcodeLoginLayout,
      @NonNull LinearLayout wxLoginLayout, @NonNull TextView cancelText,
      @NonNull TextView qqLoginText, @NonNull TextView wxLoginText) {
    this.rootView = rootView;
    this.qqLoginLayout = qqLoginLayout;
    this.qrcodeLoginLayout = qrcodeLoginLayout;
    this.wxLoginLayout = wxLoginLayout;
    this.cancelText = cancelText;
    this.qqLoginText = qqLoginText;
    this.wxLoginText = wxLoginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout params; the caller
    // is responsible for adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind receives; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_other_login, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return and throws, with id still set to the view that
    // was not found. If ll_login_wx is missing, ll_login_qq and ll_login_qrcode pass, id is
    // R.id.ll_login_wx, and the three TextView lookups never run.
    missingId: {
      id = R.id.ll_login_qq;
      // findViewById searches the root and its descendants; a match of the wrong class throws
      // ClassCastException rather than counting as missing.
      LinearLayout qqLoginLayout = rootView.findViewById(id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_login_qrcode;
      LinearLayout qrcodeLoginLayout = rootView.findViewById(id);
      if (qrcodeLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_login_wx;
      LinearLayout wxLoginLayout = rootView.findViewById(id);
      if (wxLoginLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      TextView qqLoginText = rootView.findViewById(id);
      if (qqLoginText == null) {
        break missingId;
      }

      id = R.id.tv_login_weixin;
      TextView wxLoginText = rootView.findViewById(id);
      if (wxLoginText == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout, or it throws ClassCastException
      // after all lookups pass.
      return new OtherLoginDialogBinding((LinearLayout) rootView, qqLoginLayout, qrcodeLoginLayout,
          wxLoginLayout, cancelText, qqLoginText, wxLoginText);
    }
    // getResourceName returns the full package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
