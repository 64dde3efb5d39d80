/*
 * Finds the discover screen's four views with IDs under its root FrameLayout in one pass and
 * passes them to the superclass: a FrameLayout, a LinearLayout, a ProgressBar and a TextView.
 * Nothing is bound to data, so the dirty flag only records that a pass is pending, from
 * construction or invalidateAll until executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class DiscoverFragmentBinding extends DiscoverFragmentBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, these IDs take slots 1 to 4, and the 5 passed to mapBindings covers all
    // five slots.
    sViewsWithIds.put(R.id.tv_discover_empty, 1);
    sViewsWithIds.put(R.id.ll_web, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  public DiscoverFragmentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DiscoverFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order: slot 4 (container) is passed first and slot 1
    // (tv_discover_empty) last.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[1]
        );
    // The root here is a FrameLayout, and the cast throws a ClassCastException if the inflated
    // root is any other type.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind asks the base class to schedule the pass that calls executeBindings.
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
    // The local field count passed to super is 0, so no field is observed and false is always
    // returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
