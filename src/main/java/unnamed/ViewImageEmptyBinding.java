/*
 * Concrete binding for a ConstraintLayout root with an ImageView and two TextViews, driven by four
 * variables. Each setter stores its value, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the views whose bits
 * are set. titleText's click listener is a ClickCallback built on this handler, and onItemClick
 * calls retry on the current item.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

public class ViewImageEmptyBinding extends ViewImageEmptyBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // iv_empty goes to slot 3 of the four-slot array that mapBindings fills and the private
        // constructor reads back.
        viewIdMap.put(R.id.iv_empty, 3);
    }
    /**
     * Bits 0 to 3 mark checked, selected, item and text; 0x10 means refresh all. The value -1
     * marks everything pending until the constructor's invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener clickListener;

    public ViewImageEmptyBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewIdMap));
    }

    @Override
    public final void onItemClick(int implId, android.view.View callerView) {
        // implId is ignored; with no item set, a click does nothing.
        ImageFragment.RetryAction localItem = this.mItem;
        java.lang.Boolean implItem = (localItem != null);
        if (implItem) {
            localItem.retry();
        }
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L << 3;
        }
        notifyPropertyChanged(BR3.text);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ImageFragment.RetryAction Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L << 2;
        }
        notifyPropertyChanged(BR3.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L << 1;
        }
        notifyPropertyChanged(BR3.selected);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L << 0;
        }
        notifyPropertyChanged(BR3.checked);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = this.mChecked;
        boolean selected = this.mSelected;
        java.lang.String text = this.mText;
        long dirtyFlagsAndselected202 = dirtyFlags & 0x12L;
        long dirtyFlagsAndtext204 = dirtyFlags & 0x18L;
        // Example: setChecked then setText leave 0x9; 0x9 & 0x11 updates root visibility, 0x9 &
        // 0x18 updates messageText, and the 0x10 and 0x12 branches are skipped. No mask holds 0x4,
        // so the item is only read at click time.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.rootLayout, checked);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAndselected202 != 0) {
            ViewBindingAdapters.bindVisibleGone(this.titleText, selected);
        }
        if (dirtyFlagsAndtext204 != 0) {
            TextViewBindingAdapter.setText(this.messageText, text);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // checked and selected are unboxed, so a null value for either throws
        // NullPointerException; an unknown variableId returns false.
        if (BR3.checked == variableId) {
            setChecked((boolean) variable);
        }
        else if (BR3.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR3.item == variableId) {
            setItem((ImageFragment.RetryAction) variable);
        }
        else if (BR3.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing suffices because every mask in executeBindings
                // includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private ViewImageEmptyBinding(DataBindingComponent ComponentParam, View view, Object[] bindings) {
        // Slot 3 is the ImageView and slots 2 and 1 are the two TextViews, in the superclass
        // constructor's order; slot 0 is the root.
        super(ComponentParam, view, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change ever triggers a rebind.
        return false;
    }

}
