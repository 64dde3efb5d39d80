/*
 * Concrete binding for recorder_video_player_fragment with no variables and no observed fields. It
 * only locates the root video control view and the GIF image, clears tags, and tracks a single
 * dirty bit so pending-binding checks work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class RecorderVideoPlayerFragmentBinding extends RecorderVideoPlayerFragmentBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Only bit 0x1 is used. invalidateAll sets it, and executeBindings clears it without updating
     * any view.
     */
    private long mDirtyFlags = -1L;

    public RecorderVideoPlayerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private RecorderVideoPlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 0 is the root, cast to VideoControlView, and slot 1 is found
        // by the iv_gif id.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1], (com.galvonor.screenrecorder.media.ui.VideoControlView) bindings[0]
        );
        this.videoControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since this layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so a change is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.iv_gif, 1);
    }
}
