/*
 * Concrete binding for welcome_child_fragment: mapBindings fills a seven-slot array, with the root
 * ConstraintLayout in slot 0 and six views found by id in slots 1 to 6. The constructor hands
 * these to WelcomeChildFragmentBinding2 in its parameter order. The layout declares no variables
 * or observed fields, so the rebind cycle only sets, checks and clears one dirty bit.
 */
package com.pridelor.libbase.appbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.appbase.R;

public class WelcomeChildFragmentBinding extends WelcomeChildFragmentBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_view, 1);
    sViewsWithIds.put(R.id.aiv_background_icon, 2);
    sViewsWithIds.put(R.id.vv_video, 3);
    sViewsWithIds.put(R.id.aiv_left_top_icon, 4);
    sViewsWithIds.put(R.id.tv_right_top_text, 5);
    // Each id's number is its slot in the bindings array, and the super call reads the same
    // numbers; for example, tv_bottom_text from slot 6 becomes bottomText.
    sViewsWithIds.put(R.id.tv_bottom_text, 6);
  }

  public WelcomeChildFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WelcomeChildFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.VideoView) bindings[3]
        );
    // rootLayout is the root view itself, so this clears the root's layout tag before setRootTag
    // attaches the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a bind pass only resets the flags, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
