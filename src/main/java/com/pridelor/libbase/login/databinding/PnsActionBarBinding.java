/*
 * Wraps the action-bar layout, giving typed access to its RelativeLayout root, return ImageView
 * and title TextView. Both inflate overloads inflate without attaching, optionally add the result
 * to the parent, then pass it to bind. bind looks up each required child by ID and fails on the
 * first one absent.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class PnsActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navReturn;

  @NonNull
  public final TextView navTitle;

  private PnsActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView navReturn,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.navReturn = navReturn;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PnsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, which bind needs. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.widget_pns_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnsActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID it searched
    // for. The exception below therefore names the first missing view: if the return icon is found
    // but the title is not, it reports pns_nav_title's resource name.
    missingId: {
      id = R.id.pns_nav_return;
      ImageView navReturn = rootView.findViewById(id);
      if (navReturn == null) {
        break missingId;
      }

      id = R.id.pns_nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PnsActionBarBinding((RelativeLayout) rootView, navReturn, navTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
