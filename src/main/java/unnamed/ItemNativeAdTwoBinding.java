/*
 * Data binding for a second native ad item with the same six child ids as the first. The
 * constructor fills a seven-slot array, with the root ad layout at slot 0, passes the views to
 * NativeAdTwoBinding, tags the root and requests a first pass. No variables are declared, so
 * binding work is limited to one dirty bit. invalidateAll sets the bit, hasPendingBindings tests
 * it and executeBindings resets it, always under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class ItemNativeAdTwoBinding extends NativeAdTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These indices are the array positions read by the casts below. Changing one here means
        // changing the matching cast, or the wrong view reaches the superclass.
        sViewsWithIds.put(R.id.qnet_native_single_image, 1);
        sViewsWithIds.put(R.id.qnet_native_left_right_container, 2);
        sViewsWithIds.put(R.id.qnet_native_logo, 3);
        sViewsWithIds.put(R.id.qnet_native_title, 4);
        sViewsWithIds.put(R.id.qnet_native_desc, 5);
        sViewsWithIds.put(R.id.qnet_native_close, 6);
    }

    public ItemNativeAdTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one past the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNativeAdTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the title is bindings[4] and the logo bindings[3]; the order follows
        // NativeAdTwoBinding's constructor.
        super(bindingComponent, root, 0
            , (com.pridelor.libbase.adlibrary.view.QNetAdLayout) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root's mapping tag is cleared, and setRootTag records this binding on the root view.
        this.adLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: after this call the flags hold exactly 0x1.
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
            // Nothing is bound; this only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
