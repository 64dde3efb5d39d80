/*
 * Abstract binding for qnet_appbase_activity_main that exposes the layout's FragmentContainerView
 * and offers static factories for inflating the layout or binding an existing view. The bind(View)
 * and the one- and three-argument inflate variants supply DataBindingUtil's default component.
 * They forward to deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.qnet_appbase_activity_main and cast the result. The subclass constructor passes in the
 * container view, which is kept in a final field.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.pridelor.libbase.appbase.R;

public abstract class QnetAppbaseActivityMainBinding2 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  public QnetAppbaseActivityMainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public static QnetAppbaseActivityMainBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QnetAppbaseActivityMainBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (QnetAppbaseActivityMainBinding2)bind(component, view, R.layout.qnet_appbase_activity_main);
  }

  @NonNull
  public static QnetAppbaseActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QnetAppbaseActivityMainBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated unattached and gets no parent-based layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QnetAppbaseActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (QnetAppbaseActivityMainBinding2)inflateInternal(inflater, R.layout.qnet_appbase_activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QnetAppbaseActivityMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (QnetAppbaseActivityMainBinding2)inflateInternal(inflater, R.layout.qnet_appbase_activity_main, parent, attachToParent, component);
  }
}
