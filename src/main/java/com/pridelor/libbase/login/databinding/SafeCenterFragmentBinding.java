/*
 * Data binding for a layout with a ConstraintLayout root, a back button RelativeLayout and an
 * included toolbar binding. Setting the click proxy marks a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, attaches the click callback on a full pass and
 * always runs the toolbar's bindings. Clicks reach _internalCallbackOnClick, which forwards to
 * whatever click proxy is current, while hasPendingBindings, invalidateAll and setLifecycleOwner
 * also act on the toolbar binding.
 */
package com.pridelor.libbase.login.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.pridelor.libbase.R;
import com.pridelor.libbase.databinding.IncludeBaseToolbarBinding;
import com.pridelor.libbase.login.BR;

public class SafeCenterFragmentBinding extends SafeCenterFragmentBinding2 implements com.pridelor.libbase.login.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds include_base_toolbar, which mapBindings places at index 2 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        // Null because no child here is bound through a plain view ID.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout backButtonLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // runtime fields
    private long mDirtyFlags = -1L;

    public SafeCenterFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: 0 the root ConstraintLayout, 1 the back button layout
        // and 2 the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SafeCenterFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (IncludeBaseToolbarBinding) bindings[2]
            );
        this.backButtonLayout = (android.widget.RelativeLayout) bindings[1];
        this.backButtonLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback3 = new com.pridelor.libbase.login.generated.callback.ClickCallback(this, 1);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable ID other than viewModel or clickProxy returns false, telling the caller
            // that the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((com.pridelor.libbase.login.ui.safe.SafeCenterViewModel) variable);
            }
            else if (BR.clickProxy == variableId) {
                setClickProxy((com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridelor.libbase.login.ui.safe.SafeCenterViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }
    @Override
    public void setClickProxy(@Nullable com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener ClickProxy) {
        this.clickProxy = ClickProxy;
        // The same monitor guards mDirtyFlags in executeBindings, which reads and clears it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        // executeBindings reattaches the listener only on 0x8, so a pass triggered by bit 0x4
        // alone just reruns the toolbar.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the included toolbar still has pending work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: the full-pass bit replaces any partial bits.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding despite the method's name.
                return onChangeViewModel((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IncludeBaseToolbarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 0x1; any other field ID returns false, so nothing is
            // invalidated.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a change made during execution sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the full pass flagged 0x8. It reads clickProxy
            // when clicked, so a later setClickProxy needs no reattach.
            this.backButtonLayout.setOnClickListener(mCallback3);
        }
        // Runs on every pass, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once, so a setClickProxy on another thread cannot null it between the
        // check and the call. sourceId is ignored because only callback 1 is created here.
        com.pridelor.libbase.login.ui.safe.SafeCenterFragment.LogoutAccountClickListener ClickProxy = clickProxy;
        boolean DemoJavaUtilsNotNull = false;

        DemoJavaUtilsNotNull = (ClickProxy) != (null);
        if (DemoJavaUtilsNotNull) {
            ClickProxy.onLogOutAccountClick();
        }
    }
}
