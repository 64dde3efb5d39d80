/*
 * Binds the media selector layout to a MediaViewModel and a ClickProxy, recording changes as bits
 * in mDirtyFlags: isMulti, hasSelection, the model, the proxy and a setup bit. Setters and the two
 * LiveData change hooks set bits and request a rebind. executeBindings takes and clears the mask
 * under the lock, re-registers observers on isMulti and hasSelection in local slots 0 and 1, and
 * shows or hides views from their values. Three ClickCallback objects send clicks to onItemClick
 * by index, which forwards them to the proxy when one is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

public class MediaSelectorFragmentBinding extends MediaSelectorFragmentBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views go to slots 6 to 15, and slots 0 to 5 are the views the private
        // constructor casts directly, giving the 16 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.pop_anchor, 8);
        sViewsWithIds.put(R.id.tv_folder_name, 9);
        sViewsWithIds.put(R.id.gallery, 10);
        sViewsWithIds.put(R.id.tv_selected_count_hint, 11);
        sViewsWithIds.put(R.id.rc_selected_list, 12);
        sViewsWithIds.put(R.id.tv_drag_hint, 13);
        sViewsWithIds.put(R.id.iv_empty, 14);
        sViewsWithIds.put(R.id.tv_empty, 15);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public MediaSelectorFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MediaSelectorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes isMulti and slot 1 observes hasSelection, the same
        // numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[14]
            , (View) bindings[8]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        // Slot 0 is the root LinearLayout, kept only in this class, and its tag is cleared like
        // the others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedLayout.setTag(null);
        this.bottomBar.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet the masks 0x15, 0x16 and 0x17 all contain it, so the
                // next pass re-reads both LiveData values and attaches all three click listeners.
                mDirtyFlags = 0x10L;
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
        // Unknown ids leave variableSet false, so the caller learns that this layout lacks that
        // variable.
        if (BR3.viewModel == variableId) {
            setViewModel((MediaViewModel) variable);
        }
        else if (BR3.callback == variableId) {
            setCallback((MediaSelectorFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots without a case return false and set no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondLiveData(MutableLiveData<Boolean> SecondLiveData, int fieldId) {
        // A change of the whole LiveData marks bit 0x2, so of the write steps only the
        // selectedLayout one reruns. Any other fieldId returns false with no bit set.
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstLiveData(MutableLiveData<Boolean> FirstLiveData, int fieldId) {
        // Marks bit 0x1, which lies in masks 0x15 and 0x17 but not 0x16, so rootLayout and
        // confirmText are refreshed and selectedLayout is left alone.
        if (fieldId == BR3._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Indices other than 1, 2 and 3 pass through the switch with no effect.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                MediaSelectorFragment.ClickProxy callback = this.callback;

                boolean callbackJavaLangObjectNull = false;

                // A null proxy makes the click do nothing, and the same check guards the other two
                // branches.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onFolderClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MediaSelectorFragment.ClickProxy callback = this.callback;

                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onBackClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MediaSelectorFragment.ClickProxy callback = this.callback;

                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onNextClick();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(@Nullable MediaViewModel ViewModel) {
        // Bit 0x4 lies in both 0x15 and 0x16, so the next pass moves both observers to the new
        // model's LiveData, or reads false for both when the model is null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable MediaSelectorFragment.ClickProxy Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 0x8 matches none of executeBindings' masks; the new proxy takes effect because
            // onItemClick reads the field at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.callback);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MediaViewModel viewModel = this.viewModel;
        // Both stay false when the model or its LiveData is null, since safeUnbox turns a null
        // Boolean into false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSecondLiveDataGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionGetValue = false;

        // 0x17 is isMulti, hasSelection, the model and the setup bit, so the proxy bit alone skips
        // every read.
        if ((dirtyFlags & 0x17L) != 0) {
                // 0x15 covers isMulti, the model and setup; for example, dirtyFlags 0x2 gives 0x2
                // & 0x15 = 0, so isMulti is neither re-read nor re-registered.
                if ((dirtyFlags & 0x15L) != 0) {
                    LiveData<Boolean> viewModelSecondLiveData = null;
                    if (viewModel != null) {
                        viewModelSecondLiveData = viewModel.isMulti;
                    }
                    // Points the slot 0 observer at the current isMulti LiveData so its later
                    // changes reach onChangeFirstLiveData.
                    updateLiveDataRegistration(0, viewModelSecondLiveData);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelSecondLiveData != null ? viewModelSecondLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    LiveData<Boolean> viewModelHasSelection = null;
                    if (viewModel != null) {
                        viewModelHasSelection = viewModel.hasSelection;
                    }
                    // Does the same for slot 1 and hasSelection, feeding onChangeSecondLiveData.
                    updateLiveDataRegistration(1, viewModelHasSelection);
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionGetValue = ViewDataBinding.safeUnbox(viewModelHasSelection != null ? viewModelHasSelection.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // rootLayout and confirmText both follow the isMulti value read above.
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondLiveDataGetValue);
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.confirmText, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondLiveDataGetValue);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.bottomBar.setOnClickListener(mCallback1);
            this.confirmText.setOnClickListener(mCallback3);
        }
        // selectedLayout follows the hasSelection value, for bits 0x2, 0x4 or 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.selectedLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMulti
        flag 1 (0x2L): viewModel.hasSelection
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): callback
        flag 4 (0x10L): null
    flag mapping end*/
}
