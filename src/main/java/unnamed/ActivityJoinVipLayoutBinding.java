/*
 * Implements the activity_join_vip_layout binding: the constructor maps the layout's views into a
 * four-slot array, binds each of the three included layouts through its own binding class and
 * passes them to the base. There are no variables and no observed fields, so a single dirty bit
 * only records that a bind is pending, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class ActivityJoinVipLayoutBinding extends ActivityJoinVipLayoutBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1, 2 and 3 of the array hold the include roots found by these ids; slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.il_resolution_layout, 1);
        sViewsWithIds.put(R.id.il_joinvip_layout, 2);
        sViewsWithIds.put(R.id.il_watermark_finish_layout, 3);
    }

    public ActivityJoinVipLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityJoinVipLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in index order: slot 2 feeds the join-VIP include, slot 1 the
        // resolution include and slot 3 the watermark include, and a slot with no view yields
        // null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , bindings[2] != null ? JoinVipIncludeBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? ResolutionIncludeBinding.bind((View) bindings[1]) : null
            , bindings[3] != null ? WatermarkFinishIncludeBinding.bind((View) bindings[3]) : null
            );
        this.root.setTag(null);
        // setRootTag stores this binding on the root view so a later bind call on the same view
        // can find it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
