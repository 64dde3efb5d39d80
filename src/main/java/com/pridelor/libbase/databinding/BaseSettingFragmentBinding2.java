/*
 * Drives a settings screen made of a RecyclerView and an included toolbar binding. The
 * RecyclerView's adapter, background, list and list-refresh flag come from the adapter and
 * BaseSettingViewModel variables. Setters and LiveData notifications set bits in mDirtyFlags and
 * request a rebind; executeBindings clears them under the lock, updates the RecyclerView only for
 * set bits, then runs the toolbar's pending bindings. Slots 1 to 3 observe the model's
 * backgroundColor, configLoaded and items LiveData, while slot 0 belongs to the toolbar.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each act on the toolbar binding as well
 * as on this one.
 */
package com.pridelor.libbase.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;

import unnamed.BR2;

/**
 * Binds a BaseSettingViewModel and a RecyclerView adapter to the settings screen, with an included
 * toolbar binding. Bits 0x2 to 0x8 mark the observed LiveData, 0x10 the adapter, 0x20 settingItem
 * and 0x40 a full invalidate.
 */
public class BaseSettingFragmentBinding2 extends BaseSettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has three entries: root at 0, RecyclerView at 1, and the included
        // toolbar's binding at 2. setIncludes places that binding under the root (index 0), taken
        // from the include_base_toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        // No views here are picked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mRecyclerView;

    public BaseSettingFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseSettingFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        // bindings[2] is already a ToolbarBinding because sIncludes makes mapBindings build the
        // included layout as a binding.
        super(bindingComponent, root, 4
            , (com.pridelor.libbase.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        // Registers the toolbar binding as contained by this one, before the first invalidateAll.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so a full rebind of the screen also redoes the toolbar's
        // own bindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding has no bits set.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are known; any other id returns false.
        if (BR2.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR2.settingItem == variableId) {
            setSettingItem((com.pridelor.libbase.ui.setting.BaseSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Bit 0x10 is tested only by the 0x50 mask, so a new adapter is reinstalled without
        // re-reading any LiveData.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR2.adapter);
        super.requestRebind();
    }
    @Override
    public void setSettingItem(@Nullable com.pridelor.libbase.ui.setting.BaseSettingViewModel SettingItem) {
        // Bit 0x20 is in masks 0x62, 0x64 and 0x68. A new model therefore re-registers slots 1 to
        // 3 and reapplies background, list flag and items, but does not touch the adapter.
        this.mSettingItem = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.settingItem);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar, so its LiveData-driven bindings follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the toolbar binding and sets 0x1, a bit that no mask in executeBindings
        // tests. The toolbar's own views are updated through executeBindingsOn instead.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.pridelor.libbase.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVmBackgroundRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmDividerEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmItems((androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.ui.setting.bean.SettingItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.pridelor.libbase.databinding.ToolbarBinding IncludedToolbar, int fieldId) {
        // Only BR2.self marks a change; the three LiveData handlers below do the same with 0x2,
        // 0x4 and 0x8.
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBackgroundRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmBackgroundRes, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDividerEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmDividerEnabled, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.ui.setting.bean.SettingItem>> VmItems, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change during this pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pridelor.libbase.ui.setting.bean.SettingItem>> vmItems = null;
        int vmBackgroundResGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmDividerEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmBackgroundRes = null;
        java.util.List<com.pridelor.libbase.ui.setting.bean.SettingItem> vmItemsGetValue = null;
        com.pridelor.libbase.ui.setting.BaseSettingViewModel settingItem = this.mSettingItem;
        java.lang.Integer vmBackgroundResGetValue = null;
        boolean vmDividerEnabledGetValueUnboxed = false;
        java.util.List<com.pridelor.libbase.ui.setting.bean.SettingItem> vmItemsGetValue_1 = null;
        java.lang.Boolean vmDividerEnabledGetValue = null;

        // 0x6e = 0x40 | 0x20 | 0x8 | 0x4 | 0x2, so the model's LiveData are read only on a full
        // pass, a new model, or their own changes. An adapter-only (0x10) or toolbar-only (0x1)
        // change skips them.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    // Slot 1 holds settingItem.backgroundColor under the name vmBackgroundRes.
                    if (settingItem != null) {
                        // read settingItem.backgroundColor
                        vmBackgroundRes = settingItem.backgroundColor;
                    }
                    // With no model, slot 1 is registered with null and the unboxed value below
                    // stays 0.
                    updateLiveDataRegistration(1, vmBackgroundRes);


                    if (vmBackgroundRes != null) {
                        // read settingItem.backgroundColor.getValue()
                        vmBackgroundResGetValue = vmBackgroundRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.backgroundColor.getValue())
                    vmBackgroundResGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmBackgroundResGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.configLoaded
                        vmDividerEnabled = settingItem.configLoaded;
                    }
                    // Slot 2 holds settingItem.configLoaded under the name vmDividerEnabled; a
                    // missing value unboxes to false.
                    updateLiveDataRegistration(2, vmDividerEnabled);


                    if (vmDividerEnabled != null) {
                        // read settingItem.configLoaded.getValue()
                        vmDividerEnabledGetValue = vmDividerEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.configLoaded.getValue())
                    vmDividerEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmDividerEnabledGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.items
                        vmItems = settingItem.items;
                    }
                    // The list is passed on as it is, so no model or no value hands null to
                    // submitList2.
                    updateLiveDataRegistration(3, vmItems);


                    if (vmItems != null) {
                        // read settingItem.items.getValue()
                        vmItemsGetValue_1 = vmItems.getValue();
                    }


                    // read settingItem.items.getValue()
                    vmItemsGetValue = vmItemsGetValue_1;
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // An absent resource unboxes to 0, and setBackgroundResource(0) removes the
            // background.
            this.mRecyclerView.setBackgroundResource(vmBackgroundResGetValueUnboxed);
        }
        // 0x50 = 0x40 | 0x10, so the adapter is set on a full pass or after setAdapter. Within
        // that pass it is set before the list flag and the list are applied.
        if ((dirtyFlags & 0x50L) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setAdapter(this.mRecyclerView, adapter);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setNotifyCurrentListChanged(this.mRecyclerView, vmDividerEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.submitList2(this.mRecyclerView, vmItemsGetValue);
        }
        // Runs the included toolbar's pending bindings after this screen's own, on every pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): vmBackgroundRes
        flag 2 (0x4L): vmDividerEnabled
        flag 3 (0x8L): vmItems
        flag 4 (0x10L): adapter
        flag 5 (0x20L): settingItem
        flag 6 (0x40L): null
    flag mapping end*/
}
