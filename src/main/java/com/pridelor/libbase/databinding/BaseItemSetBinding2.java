/*
 * Keeps one setting row's views in step with a BaseSettingViewModel held in settingItem. Setting
 * the model, or a change in any of its five watched LiveData fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and redoes
 * only the view writes whose mask includes a set bit. Each LiveData is observed through a numbered
 * slot, 0 to 4, which onFieldChange maps back to its bit. Slots are re-registered whenever the
 * model changes or all bindings are invalidated. The values written are the title size and color,
 * the row padding, and the visibility of the end icon and the bottom divider.
 */
package com.pridelor.libbase.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.R;

import unnamed.BR2;

/**
 * Binds a BaseSettingViewModel's LiveData fields to one setting row. Bits 0x1 to 0x10 mark the five
 * observed LiveData slots, 0x20 a new settingItem and 0x40 a full invalidate, as listed in the
 * mapping at the end.
 */
public class BaseItemSetBinding2 extends BaseItemSetBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by id take indices 5 to 8, after the five bound views at 0
        // to 4 in the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.iv_arrow, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The 9 passed to mapBindings is the length of the bindings array, covering indices 0 to 8 as
     * read by the private constructor.
     */
    public BaseItemSetBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BaseItemSetBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding keeps, matching localFieldId 0 to 4
        // in onFieldChange. The casts pick views by array index, so they must stay in step with
        // sViewsWithIds and with index 0 being the root LinearLayout.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Once mapped, the bound views have their tags cleared to null.
        this.iconEnd.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        // setRootTag stores this binding on the root view, where a later lookup of the binding
        // from that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 is part of every mask in executeBindings.
                // This one bit is enough to recompute all five values, and any bits already set
                // become redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only settingItem is known here; any other id returns false and stores nothing.
        if (BR2.settingItem == variableId) {
            setSettingItem((com.pridelor.libbase.ui.setting.BaseSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingItem(@Nullable com.pridelor.libbase.ui.setting.BaseSettingViewModel SettingItem) {
        // The model is stored before 0x20 is set. That bit is in all five masks, so the next
        // executeBindings re-reads and re-registers every LiveData from this model.
        this.mSettingItem = SettingItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.settingItem);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next pass are handled together.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and the casts rely on slots 0 to 4 holding the LiveData types shown. A true result
        // reports that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextSize((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeVmIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmPadding((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeVmVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmTextColor((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is BR2.self, the notification for the LiveData as a whole. Other
     * ids return false and leave the flags alone. The four handlers below follow the same pattern
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmTextSize(androidx.lifecycle.MutableLiveData<java.lang.Float> VmTextSize, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to slot 1, which executeBindings fills from dividerVisible.
     */
    private boolean onChangeVmIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmIconRes, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPadding(androidx.lifecycle.MutableLiveData<java.lang.Float> VmPadding, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVisibility, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextColor(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> VmTextColor, int fieldId) {
        if (fieldId == BR2.self) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a change arriving while views are written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float vmTextSizeGetValue = null;
        float vmPaddingGetValueUnboxed = 0f;
        float vmTextSizeGetValueUnboxed = 0f;
        int vmIconResGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmVisibility = null;
        int vmVisibilityGetValueUnboxed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmPadding = null;
        com.pridelor.libbase.ui.setting.BaseSettingViewModel settingItem = this.mSettingItem;
        android.content.res.ColorStateList vmTextColorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> vmTextSize = null;
        androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> vmTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmIconRes = null;
        java.lang.Float vmPaddingGetValue = null;
        java.lang.Integer vmIconResGetValue = null;
        java.lang.Integer vmVisibilityGetValue = null;

        // 0x7f covers all seven bits. For example, 0x10 alone, from a new title color, enters here
        // and then only the 0x70 block runs, leaving size, padding and visibility untouched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1, so the title size is re-read on a full invalidate, on a
            // new model, or on a change to titleTextSize itself.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.titleTextSize
                        vmTextSize = settingItem.titleTextSize;
                    }
                    // Re-points slot 0 at the model's current LiveData, or at null when there is
                    // no model, so later changes reach onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, vmTextSize);


                    // With no model or no value, vmTextSizeGetValue stays null and safeUnbox below
                    // yields 0f.
                    if (vmTextSize != null) {
                        // read settingItem.titleTextSize.getValue()
                        vmTextSizeGetValue = vmTextSize.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.titleTextSize.getValue())
                    vmTextSizeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmTextSizeGetValue);
            }
            // 0x62 combines slot 1's bit with the model and full-invalidate bits, like the masks
            // that follow.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.dividerVisible
                        vmIconRes = settingItem.dividerVisible;
                    }
                    // Slot 1 holds settingItem.dividerVisible under the name vmIconRes.
                    // Its unboxed value drives bottomDivider's visibility.
                    updateLiveDataRegistration(1, vmIconRes);


                    if (vmIconRes != null) {
                        // read settingItem.dividerVisible.getValue()
                        vmIconResGetValue = vmIconRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.dividerVisible.getValue())
                    vmIconResGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmIconResGetValue);
            }
            // Padding follows the same pattern with bit 0x4; a missing value unboxes to 0f, and
            // top and bottom padding then both get 0.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.paddingSize
                        vmPadding = settingItem.paddingSize;
                    }
                    updateLiveDataRegistration(2, vmPadding);


                    if (vmPadding != null) {
                        // read settingItem.paddingSize.getValue()
                        vmPaddingGetValue = vmPadding.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.paddingSize.getValue())
                    vmPaddingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmPaddingGetValue);
            }
            // Slot 3 holds settingItem.leftIconVisible under the name vmVisibility. Its unboxed
            // value, 0 when absent, is what iconEnd receives below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.leftIconVisible
                        vmVisibility = settingItem.leftIconVisible;
                    }
                    updateLiveDataRegistration(3, vmVisibility);


                    if (vmVisibility != null) {
                        // read settingItem.leftIconVisible.getValue()
                        vmVisibilityGetValue = vmVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(settingItem.leftIconVisible.getValue())
                    vmVisibilityGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibilityGetValue);
            }
            // Unlike the other four values, the color is passed on as the ColorStateList itself,
            // without unboxing.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (settingItem != null) {
                        // read settingItem.titleColor
                        vmTextColor = settingItem.titleColor;
                    }
                    updateLiveDataRegistration(4, vmTextColor);


                    if (vmTextColor != null) {
                        // read settingItem.titleColor.getValue()
                        vmTextColorGetValue = vmTextColor.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads above, so each view is touched only when its
        // own value, the model, or a full invalidate changed.
        if ((dirtyFlags & 0x68L) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleFormInt(this.iconEnd, vmVisibilityGetValueUnboxed);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The same padding value goes to both the top and the bottom of itemLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.itemLayout, vmPaddingGetValueUnboxed);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.itemLayout, vmPaddingGetValueUnboxed);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.titleText.setTextColor(vmTextColorGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.titleText, vmTextSizeGetValueUnboxed);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleFormInt(this.bottomDivider, vmIconResGetValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmTextSize
        flag 1 (0x2L): vmIconRes
        flag 2 (0x4L): vmPadding
        flag 3 (0x8L): vmVisibility
        flag 4 (0x10L): vmTextColor
        flag 5 (0x20L): settingItem
        flag 6 (0x40L): null
    flag mapping end*/
}
