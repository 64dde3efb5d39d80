/*
 * Connects a ListViewModel and a ListConfigFragment.EntryAdapter to the RecyclerView list of the
 * entry_list_fragment layout. The adapter goes to RecyclerViewBindings.setAdapter. The model's
 * entries, spanCount and ready LiveData, observed under local ids 0, 1 and 2, feed submitList2,
 * setSpanCount2 and setNotifyCurrentListChanged. The two setters and the onChange handlers mark
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots the bits and runs only
 * the blocks whose masks match, applying the adapter before the list data when both are dirty.
 */
package com.pridelor.libbase.appbase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EntryListFragmentBinding extends EntryListFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: list is found through its binding tag, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set at first; the constructor's invalidateAll reduces it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public EntryListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EntryListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per LiveData id (entries 0, spanCount 1, ready 2).
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both bound views drop their layout tags, and setRootTag then attaches this binding to
        // root.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 appears in every mask in executeBindings, so a full pass sets the
                // adapter and re-reads all three LiveData.
                mDirtyFlags = 0x20L;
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
        // CODE_15 takes the view model and CODE_1 the adapter. A value of the wrong class throws
        // ClassCastException, and other ids return false.
        if (com.pridelor.libbase.appbase.RequestCodes.CODE_15 == variableId) {
            setViewModel((com.pridelor.libbase.appbase.ui.list.ListViewModel) variable);
        }
        else if (com.pridelor.libbase.appbase.RequestCodes.CODE_1 == variableId) {
            setListViewModel((com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the read masks 0x2f, 0x29, 0x2a and 0x2c but not in 0x30, so a new
            // model re-reads all three LiveData without setting the adapter again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pridelor.libbase.appbase.RequestCodes.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(@Nullable com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30. The next pass calls setAdapter and skips the whole
            // LiveData phase, since 0x10 & 0x2f is 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.pridelor.libbase.appbase.RequestCodes.CODE_1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntriesData((androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.appbase.bean.ListItem>>) object, fieldId);
            case 1 :
                return onChangeSpanCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeReadyData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids above 2 report no change.
        return false;
    }
    private boolean onChangeEntriesData(androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.appbase.bean.ListItem>> entriesData, int fieldId) {
        // Only notices whose fieldId equals RequestCodes.CODE_0 set bit 0x1 (mask 0x29,
        // submitList2) and return true to request a rebind.
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpanCountData(androidx.lifecycle.MutableLiveData<java.lang.Integer> spanCountData, int fieldId) {
        // Same rule, using bit 0x2 for setSpanCount2 (mask 0x2a).
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReadyData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> readyData, int fieldId) {
        // Same rule, using bit 0x4 for setNotifyCurrentListChanged (mask 0x2c).
        if (fieldId == com.pridelor.libbase.appbase.RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.pridelor.libbase.appbase.bean.ListItem> entriesViewModelGetValue3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> readyLiveData2 = null;
        com.pridelor.libbase.appbase.ui.list.ListViewModel viewModel = this.viewModel;
        boolean readyViewModelGetValue5 = false;
        java.lang.Boolean readyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.appbase.bean.ListItem>> entriesLiveData0 = null;
        com.pridelor.libbase.appbase.ui.list.ListConfigFragment.EntryAdapter listViewModel = this.listViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> spanCountLiveData1 = null;
        int spanCountViewModelGetValue4 = 0;
        java.lang.Integer spanCountGetValue = null;

        // 0x2f is every flag except 0x10. Example: dirtyFlags of 0x10 after setListViewModel skips
        // this phase, while 0x8 runs all three blocks below.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.entries
                        entriesLiveData0 = viewModel.entries;
                    }
                    // Re-registration moves the observer to the current entries LiveData, or drops
                    // it when the model or the field is null.
                    updateLiveDataRegistration(0, entriesLiveData0);


                    // The list is passed on as is, so a null model or null value hands null to
                    // submitList2.
                    if (entriesLiveData0 != null) {
                        // read viewModel.entries.getValue()
                        entriesViewModelGetValue3 = entriesLiveData0.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spanCount
                        spanCountLiveData1 = viewModel.spanCount;
                    }
                updateLiveDataRegistration(1, spanCountLiveData1);


                    // A null LiveData or value gives a null Integer, which safeUnbox turns into 0.
                    if (spanCountLiveData1 != null) {
                        // read viewModel.spanCount.getValue()
                        spanCountGetValue = spanCountLiveData1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.spanCount.getValue())
                    spanCountViewModelGetValue4 = androidx.databinding.ViewDataBinding.safeUnbox(spanCountGetValue);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ready
                        readyLiveData2 = viewModel.ready;
                    }
                updateLiveDataRegistration(2, readyLiveData2);


                    // A null Boolean becomes false through safeUnbox.
                    if (readyLiveData2 != null) {
                        // read viewModel.ready.getValue()
                        readyGetValue = readyLiveData2.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ready.getValue())
                    readyViewModelGetValue5 = androidx.databinding.ViewDataBinding.safeUnbox(readyGetValue);
            }
        }
        // Comes first so that, when both are dirty (for example in the 0x20 full pass), the
        // adapter is set before entries, span count and ready are applied.
        if ((dirtyFlags & 0x30L) != 0) {

                com.pridelor.libbase.recyclerview.RecyclerViewBindings.setAdapter(this.list, listViewModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                com.pridelor.libbase.recyclerview.RecyclerViewBindings.submitList2(this.list, entriesViewModelGetValue3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                com.pridelor.libbase.recyclerview.RecyclerViewBindings.setSpanCount2(this.list, spanCountViewModelGetValue4);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                com.pridelor.libbase.recyclerview.RecyclerViewBindings.setNotifyCurrentListChanged(this.list, readyViewModelGetValue5);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entries
        flag 1 (0x2L): viewModel.spanCount
        flag 2 (0x4L): viewModel.ready
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
