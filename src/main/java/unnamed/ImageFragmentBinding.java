/*
 * Concrete binding for image_fragment that pushes an ImageViewModel's four LiveData values and a
 * retry listener onto a RecyclerView, a RelativeLayout and an included empty-state binding.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and clears them under the lock, re-reads
 * only the LiveData whose bits are set, re-registers observers for them and applies the results.
 * The included ViewImageEmptyBinding2 shares this binding's invalidation, pending-binding check,
 * lifecycle owner and execution pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

public class ImageFragmentBinding extends ImageFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots: the root in slot 0 includes view_image_empty, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_image_empty"},
            new int[] {3},
            new int[] {R.layout.view_image_empty});
        sViewsWithIds = new SparseIntArray();
        // The spinner has an id but no expressions, so it is mapped here to slot 4 to become
        // bindings[4].
        sViewsWithIds.put(R.id.spin_kit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ViewImageEmptyBinding2 mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ImageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root layout, 1 RecyclerView, 2 RelativeLayout, 3
        // included binding, 4 spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData registrations (slots 0 to 3) that
        // executeBindings makes and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate views while mapping are cleared once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ViewImageEmptyBinding2) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView3);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Setting every flag makes the first executeBindings pass apply all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidateAll bit; it falls inside every mask tested in
                // executeBindings (0x5f, 0x51, 0x52, 0x54, 0x58, 0x60), so the next pass reads and
                // applies everything.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so it also redraws fully.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ImageViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.galvonor.screenrecorder.ui.image.ImageFragment.RetryAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each LiveData mask (0x51 to 0x58), so a new view model re-reads
            // all four LiveData and moves their observers over.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galvonor.screenrecorder.ui.image.ImageFragment.RetryAction Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so a new listener updates just the included
            // binding's item.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // emptyVisible, 1 refreshing, 2 emptyText, 3 loadingVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        // A LiveData change is reported with BR._all. Setting the bit and returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(MutableLiveData<Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a change that arrives
            // during this pass sets fresh bits and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewModel viewModel = this.viewModel;
        ImageFragment.RetryAction listener = this.listener;
        java.lang.String viewModelEmptyText = null;
        boolean viewModelRefreshing = false;
        boolean viewModelEmptyVisible = false;
        boolean viewModelLoadingVisible = false;
        boolean viewModelEmptyVisibleNot = false;

        // 0x5f covers flags 0 to 4 and 6, so a change of the listener alone (0x20) skips reading
        // LiveData.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    LiveData<Boolean> viewModelVisible = null;
                    if (viewModel != null) {
                        // read viewModel.emptyVisible
                        viewModelVisible = viewModel.emptyVisible;
                    }
                    // With a null view model this passes null, which drops the observer previously
                    // registered in slot 0.
                    updateLiveDataRegistration(0, viewModelVisible);

                    // safeUnbox turns a null value into false, so a missing view model or an unset
                    // LiveData counts as not visible.
                    viewModelEmptyVisible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                    // The inverse drives the RecyclerView: emptyVisible true gives false here, and
                    // false gives true.
                    viewModelEmptyVisibleNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelEmptyVisible));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    LiveData<Boolean> viewModelEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelEnabled = viewModel.refreshing;
                    }
                    updateLiveDataRegistration(1, viewModelEnabled);

                    viewModelRefreshing = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    LiveData<String> viewModelText = null;
                    if (viewModel != null) {
                        // read viewModel.emptyText
                        viewModelText = viewModel.emptyText;
                    }
                    updateLiveDataRegistration(2, viewModelText);

                    if (viewModelText != null) {
                        // The text stays null when the view model or its LiveData is missing.
                        viewModelEmptyText = viewModelText.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    LiveData<Boolean> viewModelProgress = null;
                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelProgress = viewModel.loadingVisible;
                    }
                    updateLiveDataRegistration(3, viewModelProgress);

                    viewModelLoadingVisible = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
        }
        // Example: after setListener alone, dirtyFlags is 0x20, so only this block and
        // executeBindingsOn run.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setItem(listener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView3.setText(viewModelEmptyText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView3.setChecked(viewModelEmptyVisible);
            // The RecyclerView gets the inverse of the empty flag that the included binding
            // receives just above.
            ViewBindingAdapters.bindVisibleGone(this.recyclerView, viewModelEmptyVisibleNot);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView3.setSelected(viewModelLoadingVisible);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The RelativeLayout's visibility follows the refreshing value.
            ViewBindingAdapters.bindVisibleGone(this.mboundView2, viewModelRefreshing);
        }
        // Runs the included binding's pending updates in the same pass, after its variables have
        // been set above.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyVisible
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.emptyText
        flag 3 (0x8L): viewModel.loadingVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
