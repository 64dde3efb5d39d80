/*
 * Maps the compress-video dialog layout's fifteen views into DialogCompressVideoBinding2 and does
 * no other binding work. Every child view is found by id through sViewsWithIds, so only the root's
 * tag is cleared. The class declares no variables or expressions. invalidateAll sets a dirty bit
 * and executeBindings just clears it, leaving all view content to whoever holds the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class DialogCompressVideoBinding extends DialogCompressVideoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 cover every child and slot 0 is the root, which gives the array length of
        // 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_video_compress, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.seek_video_resolution, 4);
        sViewsWithIds.put(R.id.tv_video_resolution, 5);
        sViewsWithIds.put(R.id.tv_resolution, 6);
        sViewsWithIds.put(R.id.seek_video_bitrate, 7);
        sViewsWithIds.put(R.id.tv_video_bitrate, 8);
        sViewsWithIds.put(R.id.tv_bitrate, 9);
        sViewsWithIds.put(R.id.video_image_back, 10);
        sViewsWithIds.put(R.id.iv_video_image, 11);
        sViewsWithIds.put(R.id.tv_video_duration, 12);
        sViewsWithIds.put(R.id.tv_video_size, 13);
        sViewsWithIds.put(R.id.tv_compress, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogCompressVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogCompressVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the DialogCompressVideoBinding2 constructor, which lists fields
        // alphabetically, so the slot numbers look scrambled: ibClose is slot 2, ivVideoImage is
        // slot 11, and seekVideoBitrate is slot 7.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (ImageView) bindings[11], (SeekBar) bindings[7], (SeekBar) bindings[4], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[13], (View) bindings[10], (View) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 1 is the only flag this class ever uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update. Clearing the flags is what makes hasPendingBindings
            // return false after the first pass.
            this.mDirtyFlags = 0;
        }
    }
}
