/*
 * Binding for the split-setting dialog, which has no bound variables and observes no data. It only
 * fills the SplitSettingBinding view fields from the layout and keeps the dirty-flag bookkeeping
 * that ViewDataBinding expects. Each bind pass just clears the single bit set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public class DialogRecordSplitSettingQnetBinding extends SplitSettingBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Every view except the root is found by id; slot 0 is left for the root layout.
        viewIdToIndex.put(R.id.tv_title, 1);
        viewIdToIndex.put(R.id.view_title_line, 2);
        viewIdToIndex.put(R.id.iv_close, 3);
        viewIdToIndex.put(R.id.tv_progress_text, 4);
        viewIdToIndex.put(R.id.tv_min_limit, 5);
        viewIdToIndex.put(R.id.tv_max_limit, 6);
        viewIdToIndex.put(R.id.sb_seekbar, 7);
        viewIdToIndex.put(R.id.tv_hint, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // State Field Definitions
    private long mDirtyFlags = -1L;

    public DialogRecordSplitSettingQnetBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, and 1 to 8 come from viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
    }

    private DialogRecordSplitSettingQnetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The slots are reordered to fit
        // the superclass parameters, for example slot 3 (iv_close) becomes closeIcon.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (SeekBar) bindings[7], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1],
                (View) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing else can become dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view needs setting; clearing the flag lets hasPendingBindings report false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The layout declares no variables, so nothing is stored.
        return true;
    }
}
