/*
 * Binds the image selection layout, including an embedded reject-layout binding, to a
 * LocalMediaViewModel and a SelectActions presenter. Only the viewModel's loading LiveData drives
 * a view: executeBindings reads it, sets the content area's visibility, then runs the child
 * binding's pending work. Invalidation, pending checks and the lifecycle owner are passed on to
 * the child as well. Two ClickCallback listeners route clicks through onItemClick to the
 * presenter. Bits: 0x1 loading, 0x2 reject layout, 0x4 viewModel, 0x8 presenter, 0x10 full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.R;
import com.pridelor.libbase.databinding.LayoutRejectBinding2;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;

public class RecordImageSelectFragmentBinding extends RecordImageSelectFragmentBinding2 implements ClickCallback.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener statusBarClickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout popAnchorLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Replaced by 0x10 in the constructor's invalidateAll, and guarded by synchronized(this)
     * wherever it is read or written.
     */
    private long mDirtyFlags = -1L;

    public RecordImageSelectFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private RecordImageSelectFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed slots: 0 for loading and 1 for the reject layout. The casts
        // pair fields with slots, not id names. For instance, status_bar_view (slot 6) arrives as
        // popAnchor, and pop_anchor (slot 8) arrives as topView.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[11], (com.pridelor.libbase.databinding.LayoutRejectBinding2) bindings[5]
                , (android.view.View) bindings[8], (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[6], (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9], (android.view.View) bindings[7]
        );
        this.backButton.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.rejectLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popAnchorLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.popAnchorLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.statusBar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickCallback(this, 2);
        statusBarClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full rebind also refreshes everything in the
        // included layout.
        rejectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the child has unapplied changes.
        if (rejectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for viewModel and presenter, and false for any other id without storing it.
        if (BR3.viewModel == variableId) {
            setViewModel((LocalMediaViewModel) variable);
        } else {
            if (BR3.presenter != variableId) {
                return false;
            }
            setPresenter((ImageSelectFragment.SelectActions) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable LocalMediaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is part of mask 0x15, so a new viewModel re-reads and re-registers loading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ImageSelectFragment.SelectActions presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No view depends on the presenter, and 0x8 is in no mask, so onItemClick simply reads
            // the stored field when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.presenter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingValue = null;
        boolean loadingViewsLogBaseJavaLangBooleanFalseLoadingJavaLangBooleanTrue = false;
        LocalMediaViewModel viewModel = this.viewModel;

        // Mask 0x15 covers a loading change (0x1), a new viewModel (0x4) or a full rebind (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                // read viewModel.loading
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Slot 0 routes later loading changes to onChangeLoadingFlag through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.getValue();
                }


                // loading ? false : true; a null loading value, or a missing viewModel, counts as
                // not loading.
                loadingViewsLogBaseJavaLangBooleanFalseLoadingJavaLangBooleanTrue = !ViewDataBinding.safeUnbox(loadingValue);
        }
        // The listeners are fixed after construction, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
            this.statusBar.setOnClickListener(statusBarClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.pridelor.libbase.binding.ViewBindingAdapters.bindVisibleGone(this.contentLayout, loadingViewsLogBaseJavaLangBooleanFalseLoadingJavaLangBooleanTrue);
        }
        // Runs the child's pending bindings at the end of every pass, whatever bits were set here.
        executeBindingsOn(rejectLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean presenterNull = false;
        com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment.SelectActions presenter = this.presenter;



        switch(sourceId) {
            case 1: {

                // presenterNull is true when a presenter is set. With none set, the click is
                // ignored.
                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.toggleFolderList();
                }
                break;
            }
            case 2: {

                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    presenter.goBack();
                }
                break;
            }
        }
    }
    /**
     * Sets 0x1 only for BR3._all, and returning true asks the base class for a rebind.
     */
    private boolean onChangeLoadingFlag(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, but no mask in executeBindings tests that bit. The child's own refresh happens
     * through executeBindingsOn.
     */
    private boolean onChangeRejectLayout(LayoutRejectBinding2 RejectLayout, int fieldId) {
        if (fieldId == BR3._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRejectLayout((LayoutRejectBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observation follows the same lifecycle as
        // this binding's.
        rejectLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Slot 1, the pop anchor layout, contains the included layout_reject, whose binding fills
        // slot 5. That layout id comes from the library's R class.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"layout_reject"},
            new int[]{5}, new int[]{R.layout.layout_reject});
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 12 are located by these ids. Slots 0 to 5 come from binding tags and the
        // include.
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.status_bar_view, 6);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.view_top, 7);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.pop_anchor, 8);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.tv_folder_name, 9);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.gallery, 10);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.iv_empty, 11);
        viewsWithIds.put(com.galvonor.screenrecorder.R.id.tv_empty, 12);
    }
}
