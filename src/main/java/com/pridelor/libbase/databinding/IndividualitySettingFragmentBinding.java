/*
 * Wires the individuality setting screen: an IndividualityAdViewModel set under BR.viewModel
 * supplies a LiveData, and an embedded toolbar binding is kept in step with this one. Setting the
 * model or a LiveData emission ORs a bit into mDirtyFlags. executeBindings clears the bits,
 * re-reads the LiveData when a relevant bit is set and pushes the value into adSwitch, then always
 * runs titleBar. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to titleBar
 * as well.
 */
package com.pridelor.libbase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.R;

import unnamed.BR;

/**
 * Binds the individuality setting layout: the ToggleButton's checked state from
 * IndividualityAdViewModel.individualityAdEnabled, plus the include_base_toolbar as titleBar.
 */
public class IndividualitySettingFragmentBinding extends IndividualitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root is 0, adSwitch is 1, the toolbar binding included inside the root
        // is 2, and the two text views are 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {com.pridelor.libbase.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_individuality_ad_title, 3);
        sViewsWithIds.put(R.id.tv_individuality_ad_hint, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IndividualitySettingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IndividualitySettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes individualityAdEnabled and slot 1 stands for titleBar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ToggleButton) bindings[1]
            , (com.pridelor.libbase.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adSwitch.setTag(null);
        // Links titleBar to this binding, so rebinds that titleBar requests are forwarded here and
        // run within this binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit and falls inside mask 0xd, so the first pass reads the
                // LiveData path even before any model is set.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; every other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setSettingViewModel((com.pridelor.libbase.ui.setting.IndividualityAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.pridelor.libbase.ui.setting.IndividualityAdViewModel SettingViewModel) {
        // 0x4 is inside mask 0xd, so replacing or clearing the model re-registers the LiveData and
        // resets adSwitch on the next pass.
        this.setting = SettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets LiveData bindings in the toolbar observe with the same lifecycle owner as this
        // screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 comes from updateLiveDataRegistration(0, ...) in executeBindings, and
                // case 1 comes from titleBar.
                return onChangeViewModelChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarPresenter((com.pridelor.libbase.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarPresenter(com.pridelor.libbase.databinding.ToolbarBinding ToolbarPresenter, int fieldId) {
        // Bit 0x2 is outside mask 0xd, so a toolbar change updates no view here, and titleBar is
        // executed on every pass anyway.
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
        synchronized(this) {
            // The snapshot and the clear happen under the setters' lock, so bits set during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChecked = null;
        java.lang.Boolean viewModelCheckedGetValue = null;
        com.pridelor.libbase.ui.setting.IndividualityAdViewModel setting = this.setting;
        boolean viewModelCheckedGetValueUnboxed = false;

        // 0xd is 0x1 | 0x4 | 0x8. For example, an individualityAdEnabled emission sets 0x1 and the
        // value is re-read, while a change to titleBar alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (setting != null) {
                            // read setting.individualityAdEnabled
                            viewModelChecked = setting.individualityAdEnabled;
                        }
                        // Passing null when the model is absent drops the observer on any previous
                        // LiveData.
                        updateLiveDataRegistration(0, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read setting.individualityAdEnabled.getValue()
                            viewModelCheckedGetValue = viewModelChecked.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(setting.individualityAdEnabled.getValue())
                        viewModelCheckedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
                }
        }
        // safeUnbox has turned a null value into false, so adSwitch is unchecked when there is no
        // model or no value. The shown code only writes the switch and attaches no listener that
        // writes user toggles back.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.adSwitch, viewModelCheckedGetValueUnboxed);
        }
        // The toolbar binding runs after adSwitch on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting.individualityAdEnabled
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): setting
        flag 3 (0x8L): null
    flag mapping end*/
}
