/*
 * Maps the views of a data-binding layout into the fields of CropHeadBinding and runs the binding
 * lifecycle for a layout that declares no variables. The static table gives each view id a slot in
 * the array that mapBindings fills, and the private constructor passes those slots to the
 * superclass. A single dirty-flag word tracks whether executeBindings still has work.
 */
package com.pridelor.libbase.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.R;

public class FragmentCropHeadBinding extends CropHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids put here take slots 1 to 7, and index 0 is the root the constructor casts to
        // ConstraintLayout; that is why mapBindings is asked for 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_reset, 4);
        sViewsWithIds.put(R.id.iv_rotate, 5);
        sViewsWithIds.put(R.id.tv_crop, 6);
        sViewsWithIds.put(R.id.crop_image, 7);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the one bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentCropHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCropHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0
                , (com.pridelor.libbase.login.view.CropImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        // Clearing the tag and then calling setRootTag leaves the root carrying this binding, so
        // it can be retrieved from the view later.
        this.layoutContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against callers on other threads; requestRebind runs after
        // the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to push into the views; clearing the flag is what
            // makes hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
}
