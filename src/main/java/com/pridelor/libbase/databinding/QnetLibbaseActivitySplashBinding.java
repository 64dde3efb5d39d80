/*
 * Binding for the splash activity layout, whose root is itself a FrameLayout exposed both through
 * getRoot and as rootLayout. There are no child lookups, so bind only checks for null and casts.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.R;

public final class QnetLibbaseActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private QnetLibbaseActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnetLibbaseActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnetLibbaseActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind gets the inflated layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.qnet_libbase_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnetLibbaseActivitySplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout and rootView are the same object; a root that is not a FrameLayout fails here
    // with ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new QnetLibbaseActivitySplashBinding((FrameLayout) rootView, rootLayout);
  }
}
