/*
 * Data-binding implementation for a video list row whose only binding work is the included
 * native-ad layout. The constructor maps sixteen slots, hands the typed views to
 * VideoItemBinding2, registers the nested ad binding and marks everything dirty. Invalidation,
 * pending-binding checks, the lifecycle owner and executeBindings are all passed on to the nested
 * binding. Changes reported by that binding set a dirty bit through onFieldChange. The videoInfo
 * variable is stored here but drives no view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvonor.screenrecorder.R;

public class ItemVideoBinding2 extends VideoItemBinding2  {

    /**
     * Index 0, the root layout, includes item_native_ad_two, whose binding lands in slot 1. The
     * ids below fill slots 2 to 15, which is why mapBindings is asked for 16 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"item_native_ad_two"}
            , new int[] {1}
            , new int[] {com.galvonor.screenrecorder.R.layout.item_native_ad_two});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.csl_item, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.iv_thumb_image, 5);
        sViewsWithIds.put(R.id.tv_video_name, 6);
        sViewsWithIds.put(R.id.tv_video_size, 7);
        sViewsWithIds.put(R.id.tv_resolution, 8);
        sViewsWithIds.put(R.id.tv_export_video, 9);
        sViewsWithIds.put(R.id.ib_more, 10);
        sViewsWithIds.put(R.id.cb_check, 11);
        sViewsWithIds.put(R.id.ib_share, 12);
        sViewsWithIds.put(R.id.tv_video_duration, 13);
        sViewsWithIds.put(R.id.tv_is_new_video, 14);
        sViewsWithIds.put(R.id.fl_native_ad, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemVideoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed local field, the nested ad binding, which
        // appears as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ItemNativeAdTwoBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Links the nested binding so that its changes are reported back here as local field 0.
        setContainedBinding(this.nativeAd);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets to the full-rebind bit only and invalidates the nested binding too, so both redo
     * their work on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        nativeAd.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if the nested ad binding still has
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.videoInfo is accepted, and its value is cast to VideoInfo. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoInfo == variableId) {
            setVideoInfo((com.galvonor.screenrecorder.data.bean.VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setVideoInfo(@Nullable com.galvonor.screenrecorder.data.bean.VideoInfo VideoInfo) {
        this.mVideoInfo = VideoInfo;
    }

    /**
     * The nested binding gets the same owner, so any lifecycle-aware observation inside it follows
     * this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nativeAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNativeAd((ItemNativeAdTwoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true. Any other field id returns
     * false.
     */
    private boolean onChangeNativeAd(ItemNativeAdTwoBinding NativeAd, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * No expression here depends on the flags, so they are just cleared before the nested binding
     * executes its own pending work.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(nativeAd);
    }
    // bit 0 (0x1L): included ad binding changed, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
