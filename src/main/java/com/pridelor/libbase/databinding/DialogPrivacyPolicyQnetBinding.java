/*
 * Holds typed references to the six text views of the dialog_privacy_policy_qnet layout, whose
 * root must be a CardView. Both inflate methods create the layout and pass it to bind, which looks
 * up each required child by id and builds the holder only when all six are found. Callers then
 * reach the views through the public final fields and the root through getRoot.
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

public final class DialogPrivacyPolicyQnetBinding implements ViewBinding {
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

  private DialogPrivacyPolicyQnetBinding(@NonNull CardView rootView, @NonNull TextView agree,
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
  public static DialogPrivacyPolicyQnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyQnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps
    // inflate returning the layout root instead of the parent, which is what bind must receive.
    // When attachToParent is true the parent must be non-null, because it is then used directly.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_qnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyQnetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so the first missing view
    // breaks out with id still naming it and later views are not searched. If tv_not_agree is
    // absent, for example, id holds R.id.tv_not_agree and the exception reports that name.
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

      // The cast requires the layout root itself to be a CardView, so another root type fails here
      // with a ClassCastException even when all six children exist.
      return new DialogPrivacyPolicyQnetBinding((CardView) rootView, agree, content, notAgree,
          privacyUpdateTip, tip, warn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
