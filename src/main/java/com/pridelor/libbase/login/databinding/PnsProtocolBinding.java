/*
 * Wraps the protocol layout, a RelativeLayout holding an agreement CheckBox and its TextView. The
 * inflate overloads inflate without attaching, add the view to the parent only when asked, then
 * call bind. bind resolves the checkbox first and then the text view, and throws
 * NullPointerException naming whichever ID it could not find first.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class PnsProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox protocolCheckbox;

  @NonNull
  public final TextView protocolTextview;

  private PnsProtocolBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox protocolCheckbox,
      @NonNull TextView protocolTextview) {
    this.rootView = rootView;
    this.protocolCheckbox = protocolCheckbox;
    this.protocolTextview = protocolTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnsProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnsProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is this layout's root, which bind casts; addView on a
    // null parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_pns_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnsProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it at the failing ID. If the
    // checkbox is missing, the text view is never searched and the message names
    // pns_protocol_checkbox.
    missingId: {
      id = R.id.pns_protocol_checkbox;
      CheckBox protocolCheckbox = rootView.findViewById(id);
      if (protocolCheckbox == null) {
        break missingId;
      }

      id = R.id.pns_protocol_textview;
      TextView protocolTextview = rootView.findViewById(id);
      if (protocolTextview == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a RelativeLayout or the cast
      // throws.
      return new PnsProtocolBinding((RelativeLayout) rootView, protocolCheckbox, protocolTextview);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
