/*
 * Concrete binding for the native ad item layout. It finds the root ad layout and six child views,
 * hands them to the parent constructor and tracks a single dirty bit. The layout has no variables
 * or observed fields, so a rebind only clears that bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;

public class NativeAdOneBinding extends NativeAdItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and is not
        // listed, so mapBindings is asked for seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qnet_native_single_image, 1);
        sViewsWithIds.put(R.id.qnet_native_left_right_container, 2);
        sViewsWithIds.put(R.id.qnet_native_logo, 3);
        sViewsWithIds.put(R.id.qnet_native_title, 4);
        sViewsWithIds.put(R.id.qnet_native_desc, 5);
        sViewsWithIds.put(R.id.qnet_native_close, 6);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     * executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    private long mDirtyFlags = -1L;

    public NativeAdOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NativeAdOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (QNetAdLayout) bindings[0]
                , (ImageButton) bindings[6]
                , (TextView) bindings[5]
                , (CardView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the marker tag that the inflated layout put on the root so mapBindings could find
        // it.
        this.adLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
