/*
 * Binds the GIF info dialog layout to a GifInfoDialog.Actions object and calls its confirm method
 * when the icon view is tapped. The constructor maps six views and hands them to
 * DialogCheckGifInfoBinding2. It then creates one ClickCallback on this binding and schedules a
 * first rebind. executeBindings attaches that callback to the icon only while bit 2 of
 * mDirtyFlags, set by invalidateAll, is pending. setGifInfo sets bit 1, which executeBindings
 * never reads, because onItemClick looks up mGifInfo at tap time.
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

public class DialogCheckGifInfoBinding extends DialogCheckGifInfoBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are indices into the array that mapBindings fills. Slots 0 and 1 are absent
        // here because the root and the icon are found through their layout tags rather than by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_location, 3);
        sViewsWithIds.put(R.id.tv_resolving, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, so the binding reports pending work from creation; the
     * constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public DialogCheckGifInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCheckGifInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the DialogCheckGifInfoBinding2 constructor's order, not slot order:
        // slot 1 is the icon, slot 2 the title, and slots 3 to 5 are location, resolving and size.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        // Tags are cleared once mapBindings has used them to find these views.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id this class creates, so onItemClick ignores its position
        // argument. The callback must be assigned before invalidateAll so that the rebind can
        // attach it.
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Copied to a local so the null check and the call use the same reference even if
        // setGifInfo runs in between. A null value makes the tap do nothing.
        GifInfoDialog.Actions gifInfo = this.mGifInfo;
        boolean hasGifInfo = false;
        if (gifInfo != null) {
            hasGifInfo = true;
        }
        if (hasGifInfo) {
            gifInfo.confirm();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a flag set on
        // another thread is seen.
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
            // Assigns rather than ORs: 2 is the only bit executeBindings acts on, and dropping a
            // pending bit 1 loses nothing because no view depends on it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGifInfo(@Nullable GifInfoDialog.Actions gifInfo) {
        this.mGifInfo = gifInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // After marking bit 1 and notifying observers of BR3.click, requestRebind schedules a pass
        // that finds nothing to update for this bit alone.
        notifyPropertyChanged(BR3.click);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR3.click is rejected with false. A value of the wrong type throws
        // ClassCastException.
        if (BR3.click == variableId) {
            setGifInfo((GifInfoDialog.Actions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a flag set while views are being
            // updated survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.icon.setOnClickListener(this.mCallback1);
        }
    }
}
