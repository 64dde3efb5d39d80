/*
 * Concrete binding for the fragment_preview_head layout. The public constructor has mapBindings
 * walk the view tree into an eight-slot array, and the private constructor passes those slots to
 * PreviewHeadBinding's final view fields. A dirty-flag word, guarded by synchronized blocks,
 * tracks whether a rebind is pending, and executeBindings only clears it because the layout has no
 * variables or observed fields.
 */
package com.pridelor.libbase.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.R;

public class FragmentPreviewHeadBinding extends PreviewHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout,
        // so the ids take slots 1 to 7; iv_preview_head, for example, lands in slot 2 and becomes
        // ivPreviewHead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_preview_close, 1);
        sViewsWithIds.put(R.id.iv_preview_head, 2);
        sViewsWithIds.put(R.id.tv_preview_head_tips, 3);
        sViewsWithIds.put(R.id.layout_update_head, 4);
        sViewsWithIds.put(R.id.tv_update_head, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.tv_save_head, 7);
    }

    /**
     * Starts at -1, every bit set, so a rebind counts as pending before the first invalidateAll
     * narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentPreviewHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag that mapBindings read on the root layout, then setRootTag links this
        // binding to the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only bit 0 is ever set after construction, so zeroing the word ends the pending
            // state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
