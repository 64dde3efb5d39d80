/*
 * Abstract binding for welcome_child_fragment that holds seven views as final fields: a background
 * image and a top-left image, a top-right text and a bottom text, the root ConstraintLayout, a
 * status-bar view and a VideoView. Static factories inflate welcome_child_fragment or bind an
 * existing view. The overloads without a component pass DataBindingUtil's default one and forward
 * to deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.welcome_child_fragment.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class WelcomeChildFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundIcon;

  @NonNull
  public final AppCompatImageView leftTopIcon;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView rightTopText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters come in a different order from the fields: backgroundIcon, leftTopIcon, rootLayout,
   * statusBarView, bottomText, rightTopText, videoView. Callers must pass the views in exactly
   * this sequence; the two AppCompatImageViews and the two TextViews sit side by side, so a swap
   * would still compile.
   */
  public WelcomeChildFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundIcon, AppCompatImageView leftTopIcon,
      ConstraintLayout rootLayout, View statusBarView, TextView bottomText, TextView rightTopText,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundIcon = backgroundIcon;
    this.leftTopIcon = leftTopIcon;
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.bottomText = bottomText;
    this.rightTopText = rightTopText;
    this.videoView = videoView;
  }

  public static WelcomeChildFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeChildFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build, so the view must be the root of a
    // welcome_child_fragment tree.
    return (WelcomeChildFragmentBinding2)bind(component, view, R.layout.welcome_child_fragment);
  }

  @NonNull
  public static WelcomeChildFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeChildFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeChildFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached, so it has no parent-derived
    // layout params until it is added.
    return (WelcomeChildFragmentBinding2)inflateInternal(inflater, R.layout.welcome_child_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WelcomeChildFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (WelcomeChildFragmentBinding2)inflateInternal(inflater, R.layout.welcome_child_fragment, parent, attachToParent, component);
  }
}
