/*
 * Binds the tutorial layout, whose views carry no bound expressions. It finds the list and the
 * included toolbar, then passes each rebind, invalidation, pending-work check and lifecycle owner
 * on to the toolbar binding. Its only dirty bit, 0x1, marks a full invalidation, and each
 * executeBindings pass clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

public class TutorialFragmentBinding extends TutorialFragmentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: slot 0 is the root layout, which hosts include_toolbar stored in slot 1,
        // and slot 2 is the list found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"},
                new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tutorial_list, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeToolbarBinding2 includeToolbar;

    private long mDirtyFlags = -1L;

    public TutorialFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TutorialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are ever registered, so onFieldChange has
        // nothing to report and always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.includeToolbar = (IncludeToolbarBinding2) bindings[1];
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through here.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the includeToolbar assignment, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has no views of its own to update, so only the toolbar's pending work runs.
        executeBindingsOn(includeToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts too, so false means both bindings are clean.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id, known or not, yields true, and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
