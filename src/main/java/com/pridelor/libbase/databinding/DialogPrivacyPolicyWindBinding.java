/*
 * Wraps the dialog_privacy_policy_wind layout: inflating creates the view tree, and bind resolves
 * its six required text views by id into public final fields under a CardView root. Construction
 * happens only through bind, so an instance always has every field set. If any child is missing,
 * no instance is made and bind throws with that view's resource name.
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

public final class DialogPrivacyPolicyWindBinding implements ViewBinding {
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

  private DialogPrivacyPolicyWindBinding(@NonNull CardView rootView, @NonNull TextView agree,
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
  public static DialogPrivacyPolicyWindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, because inflating with true would
    // return the parent rather than the layout root that bind expects. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_wind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyWindBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the view being sought. With tv_tip missing, the first four lookups succeed, id becomes
    // R.id.tv_tip, and tv_warn is never searched.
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

      return new DialogPrivacyPolicyWindBinding((CardView) rootView, agree, content, notAgree,
          privacyUpdateTip, tip, warn);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
