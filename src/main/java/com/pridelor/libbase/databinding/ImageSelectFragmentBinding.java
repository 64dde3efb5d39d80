/*
 * Binds the image selection layout to an ImageSelectViewModel and a ClickHandler, and embeds a
 * layout_reject binding exposed as pager. Setters and the loading LiveData only OR bits into
 * mDirtyFlags. executeBindings clears those bits, shows or hides mboundView4 from loading,
 * attaches two click listeners on a full bind and then always runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to pager so the nested
 * layout stays in step with this one, and clicks come back through _internalCallbackOnClick, which
 * looks up the ClickHandler at click time.
 */
package com.pridelor.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.R;

import unnamed.BR;

/**
 * Serves as the ClickCallbackListener for both ClickCallback instances and dispatches by their
 * source id.
 */
public class ImageSelectFragmentBinding extends ImageSelectFragmentBinding2 implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover the root and every mapped view. setIncludes places a layout_reject
        // binding inside the view in slot 1 and stores that nested binding in slot 5, which the
        // constructor passes up as pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reject"},
            new int[] {5},
            new int[] {com.pridelor.libbase.R.layout.layout_reject});
        // Views without expressions get fixed slots 6 to 19 so the constructor can read them by
        // index; for example, gallery comes from slot 12 and crop_container from slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.pop_anchor, 8);
        sViewsWithIds.put(R.id.tv_folder_name, 9);
        sViewsWithIds.put(R.id.tv_folder_icon, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.gallery, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
        sViewsWithIds.put(R.id.cl_selected_list_container, 15);
        sViewsWithIds.put(R.id.iv_delete_tag, 16);
        sViewsWithIds.put(R.id.tv_selected_count_text, 17);
        sViewsWithIds.put(R.id.rv_selected_list, 18);
        sViewsWithIds.put(R.id.crop_container, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ImageSelectFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled 20-entry array, with the nested binding already in slot
        // 5, before any field of this class is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ImageSelectFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the loading LiveData and slot 1 stands for the
        // nested pager binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (com.pridelor.libbase.databinding.LayoutRejectBinding2) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[7]
            );
        this.backButton.setTag(null);
        // Marks pager as contained in this binding, so a rebind that pager requests is forwarded
        // here and not scheduled on its own.
        setContainedBinding(this.pager);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 2);
        mCallback2 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, replacing the all-ones starting value. Since 0x10 lies in mask
                // 0x15, the next pass re-reads loading and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included layout as well, so it does not keep its old state after this
        // layout is fully invalidated.
        pager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if this layout or the nested one has work, so anyone waiting on
        // hasPendingBindings also waits for pager.
        if (pager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel goes to setSelectorViewModel and BR.presenter goes to setSelectorPresenter.
        // Other ids return false, and nothing is stored or forwarded to pager.
        if (BR.viewModel == variableId) {
            setSelectorViewModel((com.pridelor.libbase.ui.selector.ImageSelectViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setSelectorPresenter((com.pridelor.libbase.ui.selector.BaseImageSelectFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectorViewModel(@Nullable com.pridelor.libbase.ui.selector.ImageSelectViewModel SelectorViewModel) {
        // 0x4 is inside mask 0x15, so a new model, or null, makes the next pass re-register the
        // loading LiveData and recompute visibility.
        this.selectorViewModel = SelectorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setSelectorPresenter(@Nullable com.pridelor.libbase.ui.selector.BaseImageSelectFragment.ClickHandler SelectorPresenter) {
        // 0x8 triggers no view update; selectorPresenter is read only when a click arrives.
        this.selectorPresenter = SelectorPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData bindings in the included layout observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 comes from updateLiveDataRegistration(0, ...) in executeBindings, and case 1
        // carries the nested pager binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFolder((com.pridelor.libbase.databinding.LayoutRejectBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFolder(com.pridelor.libbase.databinding.LayoutRejectBinding2 ViewModelFolder, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests. It only keeps hasPendingBindings true
        // until the next pass, and pager is executed on every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear use the lock the setters use, so a bit set during this pass
        // survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
        boolean viewModelVisibleBindVisibleGoneViewModelVisibleGetValue = false;
        com.pridelor.libbase.ui.selector.ImageSelectViewModel selectorViewModel = this.selectorViewModel;
        java.lang.Boolean viewModelVisibleGetValue = null;

        // For example, when loading emits, bit 0x1 is set and 0x1 & 0x15 is non-zero. loading is
        // re-read and mboundView4 updated, while the listeners are left alone because 0x1 & 0x10
        // is zero.
        if ((dirtyFlags & 0x15L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        if (selectorViewModel != null) {
                            // read selectorViewModel.loading
                            viewModelVisible = selectorViewModel.loading;
                        }
                        // Called with null when there is no model, which drops any observer on a
                        // previous loading LiveData.
                        updateLiveDataRegistration(0, viewModelVisible);


                        // With no model or no value, viewModelVisibleGetValue stays null, and
                        // safeUnbox turns it into false.
                        if (viewModelVisible != null) {
                            // read selectorViewModel.loading.getValue()
                            viewModelVisibleGetValue = viewModelVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(selectorViewModel.loading.getValue())
                        viewModelVisibleBindVisibleGoneViewModelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGetValue);
                }
        }
        // The listeners are fixed objects, so they are attached only on a full bind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.tabLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView4 follows selectorViewModel.loading, and a missing value is passed as
            // false.
            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.mboundView4, viewModelVisibleBindVisibleGoneViewModelVisibleGetValue);
        }
        // Runs after this layout's own views on every pass, whatever bits the snapshot held.
        executeBindingsOn(pager);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once so the null check and the call see the same object. Clicks with
        // no handler do nothing, and unknown source ids match no case.
        com.pridelor.libbase.ui.selector.BaseImageSelectFragment.ClickHandler selectorPresenter = this.selectorPresenter;
        boolean boolean_0 = (selectorPresenter) != (null);
        switch(sourceId) {
            case 2: {
                if (boolean_0) {
                    selectorPresenter.onBackClicked();
                }
                break;
            }
            case 1: {
                if (boolean_0) {
                    selectorPresenter.onFolderButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectorViewModel.loading
        flag 1 (0x2L): pager
        flag 2 (0x4L): selectorViewModel
        flag 3 (0x8L): selectorPresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
