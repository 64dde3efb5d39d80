/*
 * Locates the function dialog's 24 views with IDs, plus its root, in one pass over the inflated
 * tree and passes the 24 views to the superclass, which exposes them as fields. They are four
 * inner ConstraintLayouts, five ImageViews, six CustomFunctionView entries, one ToggleButton and
 * eight TextViews. No variables or observable fields are bound, so the dirty flag only tracks
 * whether a pass is pending between invalidateAll and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomFunctionView;

public class DialogVideoFunctionBinding extends DialogVideoFunctionBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots run from 1 to 24 in the order listed, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.cl1, 3);
    sViewsWithIds.put(R.id.ll_camera, 4);
    sViewsWithIds.put(R.id.ll_screen_pen, 5);
    sViewsWithIds.put(R.id.ll_self_camera, 6);
    sViewsWithIds.put(R.id.cl2, 7);
    sViewsWithIds.put(R.id.tv_title2, 8);
    sViewsWithIds.put(R.id.ll_crop_record, 9);
    sViewsWithIds.put(R.id.ll_timing_record, 10);
    sViewsWithIds.put(R.id.ll_gif_record, 11);
    sViewsWithIds.put(R.id.tv_title3, 12);
    sViewsWithIds.put(R.id.cl_record_setting, 13);
    sViewsWithIds.put(R.id.iv_function_rec_setting, 14);
    sViewsWithIds.put(R.id.tv_function_rec_setting, 15);
    sViewsWithIds.put(R.id.tv_function_rec_setting_hint, 16);
    sViewsWithIds.put(R.id.tv_function_sound_source, 17);
    sViewsWithIds.put(R.id.iv_arrow1, 18);
    sViewsWithIds.put(R.id.tb1, 19);
    sViewsWithIds.put(R.id.cl_record_direction, 20);
    sViewsWithIds.put(R.id.iv_function_rec_direction, 21);
    sViewsWithIds.put(R.id.tv_function_rec_direction, 22);
    sViewsWithIds.put(R.id.tv_function_screen_direction, 23);
    sViewsWithIds.put(R.id.iv_arrow2, 24);
  }

  public DialogVideoFunctionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 25 covers slot 0 and slots 1 to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogVideoFunctionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 3 (cl1) becomes
    // clRoot1, slot 7 (cl2) becomes clRoot2, and slot 19 (tb1) is the only ToggleButton. Each cast
    // must match the view class used in the layout, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[13]
        , (ImageView) bindings[18]
        , (ImageView) bindings[24]
        , (ImageView) bindings[2]
        , (ImageView) bindings[21]
        , (ImageView) bindings[14]
        , (CustomFunctionView) bindings[4]
        , (CustomFunctionView) bindings[9]
        , (CustomFunctionView) bindings[11]
        , (CustomFunctionView) bindings[5]
        , (CustomFunctionView) bindings[6]
        , (CustomFunctionView) bindings[10]
        , (ToggleButton) bindings[19]
        , (TextView) bindings[22]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[23]
        , (TextView) bindings[17]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a pass as pending; requestRebind then asks the base class to schedule the pass
        // that calls executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
        // never sees a partly written update.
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
    // No observable fields are registered, because the count passed to super is 0, so there is
    // never a change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, and no view is updated here.
        mDirtyFlags = 0;
    }
  }
}
