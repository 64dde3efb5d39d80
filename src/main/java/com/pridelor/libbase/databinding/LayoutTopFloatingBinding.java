/*
 * Wraps an inflated top floating layout so callers reach its title and description text views as
 * typed fields instead of repeated lookups. Both inflate overloads inflate the layout resource and
 * hand its root to bind, which looks up each required child by ID and throws at once if one is
 * absent.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class LayoutTopFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final TextView topTitle;

  private LayoutTopFloatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView topDesc,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topDesc = topDesc;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; when attaching
    // is requested the root is added by hand afterwards, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_top_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the exception after the block names exactly that view.
    missingId: {
      id = R.id.tv_top_desc;
      TextView topDesc = rootView.findViewById(id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another view type throws
      // ClassCastException instead of returning.
      return new LayoutTopFloatingBinding((ConstraintLayout) rootView, topDesc, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
