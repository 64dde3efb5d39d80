/*
 * Concrete binding for the permission settings layout. It locates the root linear layout, an
 * included toolbar binding and eighteen views by id, then passes the eighteen views to the
 * parent's fields. With no variables of its own, most of its work is forwarding to the toolbar
 * binding. Pending checks, invalidation, the lifecycle owner and rebinds all reach the toolbar as
 * well as this object.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syrafen.screencorder.finger.R;

public class PermissionSettingBinding extends PermissionSettingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes include_toolbar, whose binding goes into slot 1. Ids fill
        // slots 2 to 19, for twenty slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon1, 2);
        sViewsWithIds.put(R.id.tv_title1, 3);
        sViewsWithIds.put(R.id.tv_hint1, 4);
        sViewsWithIds.put(R.id.tv_notification_permission_button, 5);
        sViewsWithIds.put(R.id.iv_icon2, 6);
        sViewsWithIds.put(R.id.tv_title2, 7);
        sViewsWithIds.put(R.id.tv_hint2, 8);
        sViewsWithIds.put(R.id.tv_floating_permission_button, 9);
        sViewsWithIds.put(R.id.cl_background_up_layout, 10);
        sViewsWithIds.put(R.id.iv_icon3, 11);
        sViewsWithIds.put(R.id.tv_title3, 12);
        sViewsWithIds.put(R.id.tv_hint3, 13);
        sViewsWithIds.put(R.id.tv_background_up_permission_button, 14);
        sViewsWithIds.put(R.id.view_background_up_divider, 15);
        sViewsWithIds.put(R.id.iv_icon4, 16);
        sViewsWithIds.put(R.id.tv_title4, 17);
        sViewsWithIds.put(R.id.tv_hint4, 18);
        sViewsWithIds.put(R.id.tv_background_running_permission_button, 19);
    }

    /**
     * Registered as a contained binding and read below without null checks, so the include must be
     * present in the layout.
     */
    @Nullable
    private final IncludeToolbarBinding2 toolbarBinding;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PermissionSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PermissionSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 10
        // (the background-up layout) comes first and slot 15 (the divider view) comes last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (ImageView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (View) bindings[15]
        );
        this.toolbarBinding = (IncludeToolbarBinding2) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks this binding and the toolbar binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has unbound
        // changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidation is passed down before the rebind is requested, so the toolbar is already
        // dirty when executeBindings reaches it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included toolbar follows the same lifecycle
        // as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        // The toolbar's bindings run in the same pass, after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
