/*
 * Abstract data binding for the fragment_update_name layout. It keeps a toolbar, a name EditText
 * with a clear icon, several TextViews and two ConstraintLayouts as final fields set once in the
 * constructor. FragmentUpdateNameBinding in this document is the concrete subclass and feeds this
 * constructor from its mapped view slots. The bind overloads wrap an existing view and the inflate
 * overloads create one, all keyed by fragment_update_name and using the default component when
 * none is passed.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridelor.libbase.login.R;

public abstract class UpdateNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Root of the layout; FragmentUpdateNameBinding passes slot 0 of its mapped views here.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvNameCount;

  /**
   * FragmentUpdateNameBinding casts its slots positionally into this parameter list, so reordering
   * these parameters means reordering that call as well.
   */
  public UpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivClear, ConstraintLayout layoutName,
      ConstraintLayout layoutRoot, MaterialToolbar toolbar, TextView tvTips, TextView tvSure,
      TextView tvNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivClear = ivClear;
    this.layoutName = layoutName;
    this.layoutRoot = layoutRoot;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
    this.tvSure = tvSure;
    this.tvNameCount = tvNameCount;
  }

  public static UpdateNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static UpdateNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated and casts the generic result for this layout to
    // UpdateNameBinding.
    return (UpdateNameBinding)bind(component, view, R.layout.fragment_update_name);
  }

  @NonNull
  public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent and therefore no parent layout params.
    return (UpdateNameBinding)inflateInternal(inflater, R.layout.fragment_update_name, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UpdateNameBinding)inflateInternal(inflater, R.layout.fragment_update_name, root, attachToRoot, component);
  }
}
