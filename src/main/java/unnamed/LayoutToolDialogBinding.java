/*
 * Holds the views of layout_tool_dialog for data binding. The static table gives each of 31 view
 * ids a slot, and mapBindings fills a 32-slot array. The private constructor casts each slot and
 * passes it by position to ToolDialogBinding. The layout has no variables or observed fields, so
 * binding work is only the dirty-flag cycle between invalidateAll and executeBindings.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class LayoutToolDialogBinding extends ToolDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 31 without gaps. A new view needs slot 32, and the count
        // passed to mapBindings must then grow to 33.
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

    public LayoutToolDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root slot plus the 31 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutToolDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ToolDialogBinding parameter order, not slot order. bindings[3]
        // (cl1) becomes firstSection, bindings[4] (ll_camera) becomes cameraButton, and
        // bindings[19], [26] and [31] (tb1, tb2, tb3) become toggleOne, toggleTwo and toggleThree.
        // Swapping two entries of the same type still compiles but binds the wrong view.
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
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[4]
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[9]
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[11]
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[5]
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[6]
            , (com.galvonor.screenrecorder.view.CustomFunctionView) bindings[10]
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
        // Slot 0 is not in the id table; it is read as the root ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind as soon as the views exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings runs, because the constructor
            // leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
