/*
 * Binds the choose-GIF-time dialog layout to a ChooseGifTimeDialog.ClickHandler presenter and
 * turns taps into onCancel or onConfirm calls on it. The constructor passes five mapped views to
 * DialogChooseGifTimeBinding2. It creates one ClickCallback for each of ivCancel and tvTip, with
 * ids 1 and 2. invalidateAll sets dirty bit 2, and executeBindings reacts only to that bit by
 * installing both listeners. The presenter is read when a tap arrives, so setPresenter's bit 1
 * only leads to a notification and an empty rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.gif.GifWheelLayout;

public class DialogChooseGifTimeBinding extends DialogChooseGifTimeBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the title (slot 3) and the wheel (slot 4) are located by id. Slot 0 is the root,
        // and slots 1 and 2, the two clickable views, are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.wheel_time, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseGifTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogChooseGifTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the DialogChooseGifTimeBinding2 constructor declares: cancel
        // image, tip text, title, wheel.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (GifWheelLayout) bindings[4]);
        this.ivCancel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the positions that onItemClick tests. Changing either one here without
        // changing it there leaves that view's tap unhandled.
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position 1 (ivCancel) calls onCancel, position 2 (tvTip) calls onConfirm, and any other
        // value does nothing. Each branch reads the presenter once into a local, so a concurrent
        // setPresenter cannot null it between the check and the call.
        if (position != 1) {
            if (position == 2) {
                ChooseGifTimeDialog.ClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                if (presenter != null) {
                    hasPresenter = true;
                }
                if (hasPresenter) {
                    presenter.onConfirm();
                }
            }
        } else {
            ChooseGifTimeDialog.ClickHandler presenter2 = this.presenter;
            boolean hasPresenter2 = false;
            if (presenter2 != null) {
                hasPresenter2 = true;
            }
            if (hasPresenter2) {
                presenter2.onCancel();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable ChooseGifTimeDialog.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // BR3.CODE_2 is also the id setVariable accepts for this presenter, so the two must stay
        // the same value.
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that does not implement
        // ChooseGifTimeDialog.ClickHandler throws ClassCastException.
        if (BR3.CODE_2 == variableId) {
            setPresenter((ChooseGifTimeDialog.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listeners never change, so they are set only on a pass that follows invalidateAll,
        // starting with the first one.
        if ((dirtyFlags & 2) != 0) {
            this.ivCancel.setOnClickListener(this.mCallback2);
            this.tvTip.setOnClickListener(this.mCallback3);
        }
    }
}
