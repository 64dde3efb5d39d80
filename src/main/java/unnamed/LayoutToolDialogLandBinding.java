/*
 * Binds the landscape tool dialog layout. It locates 31 views by id plus the root, hands them in a
 * fixed order to ToolDialogBinding, and has no variables or observed data of its own.
 * invalidateAll sets a single bit and schedules a rebind, and executeBindings only clears the
 * flags, so no view is written after construction. hasPendingBindings therefore reports true from
 * construction until the first executeBindings pass.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomFunctionView;

public class LayoutToolDialogLandBinding extends ToolDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so the ids take slots 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.cl1, 3);
        sViewsWithIds.put(R.id.ll_camera, 4);
        sViewsWithIds.put(R.id.ll_screen_pen, 5);
        sViewsWithIds.put(R.id.ll_self_camera, 6);
        sViewsWithIds.put(R.id.cl2, 7);
        sViewsWithIds.put(R.id.tv_title2, 8);
        sViewsWithIds.put(R.id.ll_crop_record, 9);
        sViewsWithIds.put(R.id.ll_timing_record, 10);
        sViewsWithIds.put(R.id.ll_gif_record, 11);
        sViewsWithIds.put(R.id.tv_title3, 12);
        sViewsWithIds.put(R.id.cl_record_setting, 13);
        sViewsWithIds.put(R.id.iv_function_rec_setting, 14);
        sViewsWithIds.put(R.id.tv_function_rec_setting, 15);
        sViewsWithIds.put(R.id.tv_function_rec_setting_hint, 16);
        sViewsWithIds.put(R.id.tv_function_sound_source, 17);
        sViewsWithIds.put(R.id.iv_arrow1, 18);
        sViewsWithIds.put(R.id.tb1, 19);
        sViewsWithIds.put(R.id.cl_record_direction, 20);
        sViewsWithIds.put(R.id.iv_function_rec_direction, 21);
        sViewsWithIds.put(R.id.tv_function_rec_direction, 22);
        sViewsWithIds.put(R.id.tv_function_rec_setting_hint2, 23);
        sViewsWithIds.put(R.id.tv_function_screen_direction, 24);
        sViewsWithIds.put(R.id.iv_arrow2, 25);
        sViewsWithIds.put(R.id.tb2, 26);
        sViewsWithIds.put(R.id.cl3, 27);
        sViewsWithIds.put(R.id.iv_function3, 28);
        sViewsWithIds.put(R.id.tv_function3, 29);
        sViewsWithIds.put(R.id.tv_function3_hint, 30);
        sViewsWithIds.put(R.id.tb3, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutToolDialogLandBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 is slot 0 for the root plus slots 1 to 31 from sViewsWithIds; no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutToolDialogLandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slots are passed in
        // ToolDialogBinding's parameter order, not slot order: the first argument is slot 3 (cl1)
        // and the eighth is slot 2 (iv_close). Reordering these lines would give fields the wrong
        // views or fail a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (CustomFunctionView) bindings[4]
            , (CustomFunctionView) bindings[9]
            , (CustomFunctionView) bindings[11]
            , (CustomFunctionView) bindings[5]
            , (CustomFunctionView) bindings[6]
            , (CustomFunctionView) bindings[10]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.ToggleButton) bindings[26]
            , (android.widget.ToggleButton) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then ties this binding to
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true whatever id and value it gets.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to views, but clearing the flags makes hasPendingBindings false
            // from here on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
