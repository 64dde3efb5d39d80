/*
 * Binds the tool screen layout. It finds the views, wires six card click listeners to a navigation
 * handler, and shows or hides one image from a Boolean LiveData on the pay view model. State
 * changes only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later reads and clears those bits, applies just the work they select, and then
 * runs the contained toolbar binding's pending work. Bit 0x1 is the LiveData value, 0x2 a change
 * from the NativeAdOneBinding2 in slot 1, 0x4 toolModel, 0x8 toolItem and 0x10 a full
 * invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

public class ToolFragmentBinding2 extends ToolFragmentBinding4 implements ClickCallback.ClickHandler {

/**
 * Describes the single include: the view at index 1 hosts item_native_ad_one, and that layout's
 * binding lands at index 9 of the 28-slot bindings array.
 */
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
// views
@NonNull
private final LinearLayout rootLayout;
@NonNull
private final ConstraintLayout cardMergeLayout;
@NonNull
private final ConstraintLayout cardEditLayout;
@NonNull
private final ConstraintLayout cardCompressLayout;
@NonNull
private final ConstraintLayout cardVideoToGifLayout;
@NonNull
private final ConstraintLayout cardImageEditLayout;
@NonNull
private final ImageView ivMergeImage;
@NonNull
private final ConstraintLayout cardFooterLayout;
@Nullable
private final android.view.View.OnClickListener onClickListenerSix;
@Nullable
private final android.view.View.OnClickListener onClickListenerFour;
@Nullable
private final android.view.View.OnClickListener onClickListenerTwo;
@Nullable
private final android.view.View.OnClickListener onClickListenerFive;
@Nullable
private final android.view.View.OnClickListener onClickListenerThree;
@Nullable
private final android.view.View.OnClickListener onClickListenerOne;

/**
 * Starts with every bit set. The constructor's invalidateAll overwrites this with 0x10 before the
 * first bind.
 */
private long mDirtyFlags = -1L;

static {
    String[] lIncludes2 = new String[]{
            "item_native_ad_one",
    };
    int[] lIncludesIds2 = new int[]{
            9,
    };
    sIncludes = new ViewDataBinding.IncludedLayouts(28);
    sIncludes.setIncludes(1, lIncludes2, lIncludesIds2, new int[]{
            R.layout.item_native_ad_one,
    });
    // Maps view ids to slots 10 through 27. Slots 0 to 8 are views found by their binding tags
    // instead, and slot 9 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_video_edit, 10);
    sViewsWithIds.put(R.id.iv_video_edit, 11);
    sViewsWithIds.put(R.id.tv_video_edity, 12);
    sViewsWithIds.put(R.id.card_video_merge, 13);
    sViewsWithIds.put(R.id.iv_video_merge, 14);
    sViewsWithIds.put(R.id.tv_video_merge, 15);
    sViewsWithIds.put(R.id.cv_merge, 16);
    sViewsWithIds.put(R.id.iv_image_edit, 17);
    sViewsWithIds.put(R.id.tv_image_edit, 18);
    sViewsWithIds.put(R.id.cv_compress, 19);
    sViewsWithIds.put(R.id.iv_image_compress, 20);
    sViewsWithIds.put(R.id.tv_image_compress, 21);
    sViewsWithIds.put(R.id.qnet_native_left_right_container, 22);
    sViewsWithIds.put(R.id.qnet_native_logo, 23);
    sViewsWithIds.put(R.id.qnet_native_title, 24);
    sViewsWithIds.put(R.id.cv_video_to_gif, 25);
    sViewsWithIds.put(R.id.iv_video_to_gif, 26);
    sViewsWithIds.put(R.id.tv_video_to_gif, 27);
}

/**
 * mapBindings walks the inflated tree once and fills 28 slots indexed as set up in the static
 * block. The private constructor then casts each slot to its view type.
 */
public ToolFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
}

private ToolFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 reserves one slot for the LiveData handled in onFieldChange case
    // 0 and one for the NativeAdOneBinding2 in case 1.
    super(bindingComponent, root, 2
            , (NativeAdOneBinding2) bindings[9]
            , (CardView) bindings[10]
            , (CardView) bindings[13]
            , (CardView) bindings[19]
            , (CardView) bindings[7]
            , (CardView) bindings[16]
            , (CardView) bindings[25]
            , (ImageView) bindings[20]
            , (ImageView) bindings[17]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
    );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.cardView4.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    // Each tag is cleared once its view has been captured, since only the mapping step reads it.
    this.rootLayout.setTag(null);
    this.cardMergeLayout = (ConstraintLayout) bindings[1];
    this.cardMergeLayout.setTag(null);
    this.cardEditLayout = (ConstraintLayout) bindings[2];
    this.cardEditLayout.setTag(null);
    this.cardCompressLayout = (ConstraintLayout) bindings[3];
    this.cardCompressLayout.setTag(null);
    this.cardVideoToGifLayout = (ConstraintLayout) bindings[4];
    this.cardVideoToGifLayout.setTag(null);
    this.cardImageEditLayout = (ConstraintLayout) bindings[5];
    this.cardImageEditLayout.setTag(null);
    this.ivMergeImage = (ImageView) bindings[6];
    this.ivMergeImage.setTag(null);
    this.cardFooterLayout = (ConstraintLayout) bindings[8];
    this.cardFooterLayout.setTag(null);
    // Stores this binding on the root view, so a later lookup on that view returns this instance
    // instead of building another.
    setRootTag(root);
    // listeners
    this.onClickListenerSix = new ClickCallback(this, 6);
    this.onClickListenerFour = new ClickCallback(this, 4);
    this.onClickListenerTwo = new ClickCallback(this, 2);
    this.onClickListenerFive = new ClickCallback(this, 5);
    this.onClickListenerThree = new ClickCallback(this, 3);
    this.onClickListenerOne = new ClickCallback(this, 1);
    // Must come last: it sets bit 0x10 and calls toolbar.invalidateAll, which needs every field
    // above already assigned.
    invalidateAll();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class that a rebind is needed. Any slot other than 0 or 1
    // reports no change.
    switch (localFieldId) {
        case 0:
            return onChangeViewModelLiveData((MutableLiveData<Boolean>) object, fieldId);
        case 1:
            return onChangeItemViewModel((NativeAdOneBinding2) object, fieldId);
    }
    return false;
}
private boolean onChangeViewModelLiveData(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
    // Only a change reported under BR.CODE_0 marks bit 0x1. Any other field id returns false and
    // schedules nothing.
    if (fieldId == BR.CODE_0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeItemViewModel(NativeAdOneBinding2 ItemViewModel, int fieldId) {
    if (fieldId == BR.CODE_0) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public void executeBindings() {
    // Copies and clears the flags in one locked step, so bits set by a setter during this pass
    // wait for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads toolModel into a local once, so the whole pass uses one model even if setToolModel
    // runs meanwhile.
    PayViewModel ToolModel = this.toolModel;
    LiveData<Boolean> ViewModelLiveData = null;
    Boolean ViewModelLiveDataValue = null;
    boolean isVisible = false;

    // 0x15: the view model or its live data changed, or everything is invalidated
    if ((dirtyFlags & 0x15L) != 0) {

        if (ToolModel != null) {
            // read toolModel.payEnabled
            ViewModelLiveData = ToolModel.payEnabled;
        }
        // Called even when ToolModel is null. A null LiveData drops the observer on slot 0, so an
        // old model's LiveData can no longer set bit 0x1.
        updateLiveDataRegistration(0, ViewModelLiveData);


        if (ViewModelLiveData != null) {
            // read toolModel.payEnabled.getValue()
            ViewModelLiveDataValue = ViewModelLiveData.getValue();
        }


        // safeUnbox turns a null value into false, whether the model, the LiveData or its value is
        // missing. Example: setToolModel(null) sets 0x4; 0x4 & 0x15 is non-zero, so this block
        // runs and isVisible ends up false.
        isVisible = ViewDataBinding.safeUnbox(ViewModelLiveDataValue);
    }

    if ((dirtyFlags & 0x15L) != 0) {
        ViewBindingAdapters.bindVisibleGone(this.ivMergeImage, isVisible);
    }
    // Only invalidateAll sets 0x10, and the constructor calls it, so the listeners are attached on
    // the first pass. Later passes skip this block because the listener objects never change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.cardView4.setOnClickListener(onClickListenerFive);
        this.cardEditLayout.setOnClickListener(onClickListenerOne);
        this.cardCompressLayout.setOnClickListener(onClickListenerTwo);
        this.cardVideoToGifLayout.setOnClickListener(onClickListenerThree);
        this.cardImageEditLayout.setOnClickListener(onClickListenerFour);
        this.cardFooterLayout.setOnClickListener(onClickListenerSix);
    }
    // Runs the toolbar binding's own pending work after this binding's views are updated.
    executeBindingsOn(toolbar);
}

/**
 * Tap-to-handler mapping: id 1 is cardEditLayout and calls onEdit, 2 is cardCompressLayout and
 * calls onGif, 3 is cardVideoToGifLayout and calls onMerge, 4 is cardImageEditLayout and calls
 * onCompress, 5 is cardView4 and calls onDelogo, 6 is cardFooterLayout and calls onEditAlt. For
 * example, a tap on cardCompressLayout goes through onClickListenerTwo with id 2 and calls onGif.
 */
@Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // toolItem != null
    boolean toolItemJavaLangObjectNull = false;
    // toolItem is read at tap time, so a handler set by setToolItem takes effect at once. With no
    // handler, or with an unknown id, a tap does nothing.
    ToolFragment.NavigationHandler ToolItem2 = this.toolItem;

    switch(sourceId) {
        case 6: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onEditAlt();
            }
            break;
        }
        case 4: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onCompress();
            }
            break;
        }
        case 2: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onGif();
            }
            break;
        }
        case 5: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onDelogo();
            }
            break;
        }
        case 3: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onMerge();
            }
            break;
        }
        case 1: {
            toolItemJavaLangObjectNull = (ToolItem2) != (null);
            if (toolItemJavaLangObjectNull) {
                ToolItem2.onEdit();
            }
            break;
        }
    }
}
@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because both masks tested in executeBindings include 0x10,
            // so that bit alone triggers every update.
            mDirtyFlags = 0x10L;
    }
    // The toolbar binding is invalidated too, so a full rebind also covers the included views.
    toolbar.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar binding also counts, so this reports false only when both
    // bindings are clean.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
}

@Override
public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
{
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar binding observes LiveData under the same lifecycle as this one.
    toolbar.setLifecycleOwner(lifecycleOwner);
}
@Override
public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the two ids below are accepted. Any other id returns false and changes nothing.
    boolean variableSet = true;
        if (BR.CODE_15 == variableId) {
            setToolModel((PayViewModel) variable);
        }
        else if (BR.CODE_2 == variableId) {
            setToolItem((ToolFragment.NavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
}

    @Override
    public void setToolModel(@Nullable PayViewModel ToolModel) {
        this.toolModel = ToolModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x15 mask, so the rebind requested below re-reads
            // payEnabled and moves the LiveData registration to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setToolItem(@Nullable ToolFragment.NavigationHandler ToolItem) {
        this.toolItem = ToolItem;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings, because onItemClick reads the new
            // handler directly. The rebind requested here changes none of this binding's own
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.CODE_2);
        super.requestRebind();
    }
}
