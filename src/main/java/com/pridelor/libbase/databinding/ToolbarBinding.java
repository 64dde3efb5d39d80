/*
 * Declares the binding base type for the include_base_toolbar layout: it holds the root
 * LinearLayout, the MaterialToolbar and the divider, and offers static helpers that inflate or
 * bind that layout. The helpers without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the forms that take one, and those forms call
 * ViewDataBinding with R.layout.include_base_toolbar.
 */
package com.pridelor.libbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridelor.libbase.R;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Despite its name, this holds the layout's root LinearLayout; the MaterialToolbar is
   * toolbarView.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final MaterialToolbar toolbarView;

  @NonNull
  public final View toolbarViewDivider;

  /**
   * Subclasses pass in views already mapped from the layout along with their own local field
   * count, which is 0 for IncludeBaseToolbarBinding.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbar, MaterialToolbar toolbarView, View toolbarViewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.toolbarViewDivider = toolbarViewDivider;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate4(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate2(@NonNull LayoutInflater inflater) {
    return inflate3(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static ToolbarBinding inflate3(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.include_base_toolbar, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate4(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.include_base_toolbar, root, attachToRoot, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind2(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the runtime returns for this view and layout, so the cast holds only
   * for a view inflated from include_base_toolbar.
   */
  @Deprecated
  public static ToolbarBinding bind2(@NonNull View view, @Nullable Object component) {
    return (ToolbarBinding)bind(component, view, R.layout.include_base_toolbar);
  }
}
