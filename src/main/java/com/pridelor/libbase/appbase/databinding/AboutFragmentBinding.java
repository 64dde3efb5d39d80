/*
 * Binds the about screen's views to an AboutViewModel and an item adapter. Setters and LiveData
 * changes set bits in mDirtyFlags and requestRebind schedules executeBindings. executeBindings
 * reads and clears those bits once, re-registers the three LiveData sources and updates only the
 * views whose bits were set. The included toolbar binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.pridelor.libbase.appbase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.ui.about.AboutFragment;
import com.pridelor.libbase.appbase.ui.about.AboutViewModel;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.pridelor.libbase.databinding.ToolbarBinding;
import com.pridelor.libbase.recyclerview.RecyclerViewBindings;

import java.util.List;

public class AboutFragmentBinding extends AboutFragmentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_base_toolbar"}, new int[]{4}, new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = null;
    }

    @Nullable
    private final ToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView textView;
    // Bits: 0x1 smallScreen, 0x2 entries, 0x4 checked, 0x8 viewModel, 0x10 aboutItem, 0x20 rebind all
    private long mDirtyFlags = -1L;

    public AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are fixed: 0 is the root LinearLayout, 1 the image, 2 the text, 3 the RecyclerView
        // and 4 the toolbar binding. The private constructor casts by these positions, so the
        // layout and this order must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private AboutFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields observed, matching registration ids 0 to 2 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) bindings[3]);
        this.toolbarBinding = (ToolbarBinding) bindings[4];
        setContainedBinding(this.toolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers the mapper used to find these views.
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which every branch mask in executeBindings includes, so the next pass
            // refreshes all views and all LiveData registrations.
            mDirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable does not
        // belong to this layout.
        if (RequestCodes.CODE_15 == variableId) {
            setViewModel((AboutViewModel) variable);
        } else if (RequestCodes.CODE_1 == variableId) {
            setAboutItem((AboutFragment.AboutItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in the masks of all three LiveData branches but not in 0x30, so a new view
            // model re-reads smallScreen, entries and checked while the adapter binding is left
            // alone.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(RequestCodes.CODE_15);
        super.requestRebind();
    }

    @Override
    public void setAboutItem(@Nullable AboutFragment.AboutItemAdapter aboutItem) {
        this.mAboutItem = aboutItem;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(RequestCodes.CODE_1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers are the registration ids passed to updateLiveDataRegistration: 0
                // smallScreen, 1 entries, 2 checked.
                return onChangeStateLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeListLiveData((MutableLiveData<List<String>>) object, fieldId);
            case 2 :
                return onChangeBooleanLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateLiveData(MutableLiveData<Boolean> StateLiveData, int fieldId) {
        // Only a change reported with field id RequestCodes.CODE_0 marks the field dirty; any
        // other id is ignored and false is returned.
        if (fieldId == RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListLiveData(MutableLiveData<List<String>> ListLiveData, int fieldId) {
        if (fieldId == RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanLiveData(MutableLiveData<Boolean> BooleanLiveData, int fieldId) {
        if (fieldId == RequestCodes.CODE_0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = mViewModel;
        AboutFragment.AboutItemAdapter aboutItem = mAboutItem;
        List<String> viewModelEntriesValue = null;
        LiveData<Boolean> viewModelSmallScreen = null;
        LiveData<List<String>> viewModelEntries = null;
        Boolean viewModelBooleanLiveDataValue = false;
        boolean viewModelSmallScreenValueViewModelConstGone = false;
        LiveData<Boolean> viewModelBooleanLiveData = null;
        Boolean viewModelSmallScreenValue = false;

        // 0x2f is every bit except aboutItem (0x10), so an adapter-only change skips all LiveData
        // reads.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        viewModelSmallScreen = viewModel.smallScreen;
                    }
                // Registration also runs with a null view model, passing null, so the binding
                // stops observing the previous source.
                updateLiveDataRegistration(0, viewModelSmallScreen);


                if (viewModelSmallScreen != null) {
                    viewModelSmallScreenValue = viewModelSmallScreen.getValue();
                }


                // safeUnbox maps null to false: smallScreen holding true gives true, and a
                // LiveData with no value gives false.
                viewModelSmallScreenValueViewModelConstGone = ViewDataBinding.safeUnbox(viewModelSmallScreenValue);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        viewModelEntries = viewModel.entries;
                    }
                updateLiveDataRegistration(1, viewModelEntries);


                if (viewModelEntries != null) {
                    viewModelEntriesValue = viewModelEntries.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        viewModelBooleanLiveData = viewModel.checked;
                    }
                updateLiveDataRegistration(2, viewModelBooleanLiveData);


                if (viewModelBooleanLiveData != null) {
                    viewModelBooleanLiveDataValue = viewModelBooleanLiveData.getValue();
                }


                // Unboxing and reboxing leaves a non-null Boolean, so booleanValue() below cannot
                // throw when checked holds null.
                viewModelBooleanLiveDataValue = ViewDataBinding.safeUnbox(viewModelBooleanLiveDataValue);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // One flag drives both the image and the text, so they are always shown or hidden
            // together.
            ViewBindingAdapters.bindVisibleGone(this.imageView, viewModelSmallScreenValueViewModelConstGone);
            ViewBindingAdapters.bindVisibleGone(this.textView, viewModelSmallScreenValueViewModelConstGone);
        }
        // 0x30 is rebind-all plus aboutItem, so the adapter is set again only after invalidateAll
        // or setAboutItem, never on view model changes alone.
        if ((dirtyFlags & 0x30L) != 0) {

            RecyclerViewBindings.setAdapter(this.recyclerView, aboutItem);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            RecyclerViewBindings.setNotifyCurrentListChanged(this.recyclerView, viewModelBooleanLiveDataValue.booleanValue());
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null view model or an entries LiveData with no value passes a null list.
            RecyclerViewBindings.submitList2(this.recyclerView, viewModelEntriesValue);
        }
        // The toolbar's pending bindings run after this layout's own, within the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
