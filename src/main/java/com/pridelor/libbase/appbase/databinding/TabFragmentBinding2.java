/*
 * Abstract binding for tab_fragment that exposes its bottom line, center icon, TabLayout and
 * NoScrollViewPager and holds the bindable TabViewModel. Its static factories inflate tab_fragment
 * or wrap an existing view. The convenience factories add DataBindingUtil's default component and
 * defer to deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.tab_fragment and cast the result. Subclasses implement setViewModel, which is where a
 * newly stored view model gets flagged for rebinding.
 */
package com.pridelor.libbase.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ui.tab.TabViewModel;
import com.pridelor.libbase.view.NoScrollViewPager;

public abstract class TabFragmentBinding2 extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, and it stays null
   * until a view model is set.
   */
  @Bindable
  public TabViewModel mViewModel;

  public TabFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, AppCompatImageView centerIcon, TabLayout tabLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.centerIcon = centerIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind; a null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable TabViewModel vm);

  @Nullable
  public TabViewModel getViewModel() {
    return mViewModel;
  }

  public static TabFragmentBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tab_fragment for the mapper to produce this binding type.
    return (TabFragmentBinding2)bind(component, view, R.layout.tab_fragment);
  }

  @NonNull
  public static TabFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (TabFragmentBinding2)inflateInternal(inflater, R.layout.tab_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static TabFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TabFragmentBinding2)inflateInternal(inflater, R.layout.tab_fragment, null, false, component);
  }
}
