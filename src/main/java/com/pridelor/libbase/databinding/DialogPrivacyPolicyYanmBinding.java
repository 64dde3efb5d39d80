/*
 * Gives typed access to the dialog_privacy_policy_yanm layout: a CardView root plus six text views
 * found by id. inflate builds the view tree and delegates to bind, which either returns a complete
 * holder or throws naming the first view it could not find. Because the constructor is private,
 * bind is the only way to get an instance.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class DialogPrivacyPolicyYanmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView notAgree;

  @NonNull
  public final TextView privacyUpdateTip;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView warn;

  private DialogPrivacyPolicyYanmBinding(@NonNull CardView rootView, @NonNull TextView agree,
      @NonNull TextView content, @NonNull TextView notAgree, @NonNull TextView privacyUpdateTip,
      @NonNull TextView tip, @NonNull TextView warn) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.notAgree = notAgree;
    this.privacyUpdateTip = privacyUpdateTip;
    this.tip = tip;
    this.warn = warn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyYanmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyYanmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent, if given, only shapes
    // layout params until it is added below. attachToParent true with a null parent is not
    // allowed, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_yanm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyYanmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result exits the block with id naming exactly that
    // view, and the views after it are skipped. For instance, a missing tv_privacy_update_tip
    // leaves id at R.id.tv_privacy_update_tip.
    missingId: {
      id = R.id.tv_agree;
      TextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_not_agree;
      TextView notAgree = rootView.findViewById(id);
      if (notAgree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_update_tip;
      TextView privacyUpdateTip = rootView.findViewById(id);
      if (privacyUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView warn = rootView.findViewById(id);
      if (warn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws if the root is not a
      // CardView.
      return new DialogPrivacyPolicyYanmBinding((CardView) rootView, agree, content, notAgree,
          privacyUpdateTip, tip, warn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
