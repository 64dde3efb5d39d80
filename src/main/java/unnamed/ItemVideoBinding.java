/*
 * Concrete data binding for the video row layout. It maps the inflated tree into sixteen slots and
 * hands the views to VideoItemBinding. Lifecycle, invalidation and execution are forwarded to the
 * included ad binding. A long of dirty bits tracks pending work: invalidateAll sets it,
 * onFieldChange ORs in 0x1 when the included binding reports a change, and executeBindings clears
 * it and then runs the included binding. The video variable is only stored, and no view is written
 * from it here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;

public class ItemVideoBinding extends VideoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots: slot 0 is the root, slot 1 the included ad layout, and slots 2 to 15 the
    // views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Index 0 means the include sits inside the root view, and its binding is placed in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"item_native_ad_one"},
            new int[] {1},
            new int[] {R.layout.item_native_ad_one});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.csl_item, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.cardView, 4);
    sViewsWithIds.put(com.pridelor.common.R.id.iv_thumb_image, 5);
    sViewsWithIds.put(R.id.tv_video_name, 6);
    sViewsWithIds.put(R.id.tv_video_size, 7);
    sViewsWithIds.put(R.id.tv_resolution, 8);
    sViewsWithIds.put(R.id.ib_more, 9);
    sViewsWithIds.put(R.id.ib_share, 10);
    sViewsWithIds.put(R.id.cb_check, 11);
    sViewsWithIds.put(com.pridelor.common.R.id.tv_video_duration, 12);
    sViewsWithIds.put(R.id.tv_is_new_video, 13);
    sViewsWithIds.put(R.id.tv_export_video, 14);
    sViewsWithIds.put(R.id.fl_native_ad, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and fills a 16-element Object array by slot; the private
    // constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, because the included binding is the only observed field, as
    // local field id 0.
    super(bindingComponent, root, 1
        , (NativeAdItemBinding2) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.CheckBox) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Links the included binding to this one as its containing binding.
    setContainedBinding(this.nativeAdLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass runs the bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with 0x4 alone; the included binding is then invalidated as
        // well, and a rebind is scheduled.
        mDirtyFlags = 0x4L;
    }
    nativeAdLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending for this row too.
    if (nativeAdLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 7 is accepted; any other id returns false, so the caller can tell the
      // variable was not set.
      if (7 == variableId) {
          setVideo((com.galvonor.screenrecorder.data.bean.VideoInfo) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    @Override
  public void setVideo(@Nullable com.galvonor.screenrecorder.data.bean.VideoInfo Video) {
    this.mVideo = Video;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes LiveData with the same owner.
    nativeAdLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeNativeAd((NativeAdItemBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNativeAd(NativeAdItemBinding2 NativeAd, int fieldId) {
    // Only fieldId 0 from the included binding marks this one dirty; any other id returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the work runs, so a change arriving during
        // execution sets fresh bits instead of being wiped.
        mDirtyFlags = 0;
    }
    executeBindingsOn(nativeAdLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
