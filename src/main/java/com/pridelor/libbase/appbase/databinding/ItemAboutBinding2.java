/*
 * Exposes the four views of the item_about layout as public final fields and offers static entry
 * points that either inflate that layout or wrap an already inflated view. Every overload funnels
 * into ViewDataBinding's bind or inflateInternal with R.layout.item_about, passing
 * DataBindingUtil's default component when the caller gives none. The abstract class only holds
 * references; a concrete subclass supplies the views through its constructor and does any binding
 * work.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public abstract class ItemAboutBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in the order root layout, action button, title, subtitle, which differs from the
   * field order, so a subclass must pass them in exactly this sequence; title and subtitle are
   * both TextViews, so swapping them would still compile.
   */
  public ItemAboutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton actionButton, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ItemAboutBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for the view.
    return (ItemAboutBinding2)bind(component, view, R.layout.item_about);
  }

  @NonNull
  public static ItemAboutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAboutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root is left unattached and gets no
    // parent-derived layout params.
    return (ItemAboutBinding2)inflateInternal(inflater, R.layout.item_about, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAboutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemAboutBinding2)inflateInternal(inflater, R.layout.item_about, parent, attachToParent, component);
  }
}
