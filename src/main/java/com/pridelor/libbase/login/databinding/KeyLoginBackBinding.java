/*
 * Binds the key_login_back layout, whose root is a FrameLayout and which exposes no child view
 * fields; inflate creates the view and bind wraps it.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class KeyLoginBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private KeyLoginBackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyLoginBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyLoginBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below handles attachToParent instead of the inflater, so parent must not be null
    // when that flag is true.
    View root = inflater.inflate(R.layout.key_login_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyLoginBackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyLoginBackBinding((FrameLayout) rootView);
  }
}
