/*
 * Data binding for a native ad item. The constructor collects seven views, with the root ad layout
 * at slot 0 and the six ids of sViewsWithIds after it, and hands them to NativeAdOneBinding2. It
 * then tags the root and schedules an initial pass. With no variables, the only state is one dirty
 * bit guarded by the instance lock: invalidateAll sets it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class ItemNativeAdOneBinding extends NativeAdOneBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts: 1 is the single image, 2 the CardView
        // container, and 6 the close ImageButton.
        sViewsWithIds.put(R.id.qnet_native_single_image, 1);
        sViewsWithIds.put(R.id.qnet_native_left_right_container, 2);
        sViewsWithIds.put(R.id.qnet_native_logo, 3);
        sViewsWithIds.put(R.id.qnet_native_title, 4);
        sViewsWithIds.put(R.id.qnet_native_desc, 5);
        sViewsWithIds.put(R.id.qnet_native_close, 6);
    }

    public ItemNativeAdOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNativeAdOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, the
        // close button is bindings[6], the description bindings[5] and the container bindings[2].
        super(bindingComponent, root, 0
            , (com.pridelor.libbase.adlibrary.view.QNetAdLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the root's mapping tag and stores this binding as the root's tag, so later lookups
        // from the view return this instance.
        this.adLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single invalidate bit replaces the all-ones starting value.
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
            // Only resets the flag, because no view here is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
