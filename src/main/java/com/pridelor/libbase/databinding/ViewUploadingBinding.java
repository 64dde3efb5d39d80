/*
 * Binding for an uploading indicator layout: a RelativeLayout root holding a SpinKitView. inflate
 * feeds the inflated root to bind, which casts the root, looks up the spinner by ID and throws
 * naming that ID if it is absent.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pridelor.libbase.R;

public final class ViewUploadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SpinKitView spinKit;

  private ViewUploadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as rootLayout, so this cast runs before any lookup; a root that is
      // not a RelativeLayout throws ClassCastException rather than the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Only the spinner is looked up, so the exception below can only name spin_kit.
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      return new ViewUploadingBinding((RelativeLayout) rootView, rootLayout, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
