/*
 * Connects the image paint tool layout to a ColorListViewModel and a RecyclerView adapter, so the
 * color RecyclerView gets the current adapter and color list together. The two setters and the
 * colors LiveData callback each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-registers the colors LiveData as local field 0,
 * and calls RecyclerViewBindings.setAdapterAndList. Any pending bit triggers the whole update, so
 * the adapter and list are always applied as a pair.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomSeekBar;

public class LayoutToolImagePaintBinding extends ImagePaintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 to 4 come from ids. Slot 1, the color list, has no id entry and is found by
        // its binding tag, which is why its tag is cleared below.
        sViewsWithIds.put(R.id.tv_speed, 2);
        sViewsWithIds.put(R.id.seek_bar, 3);
        sViewsWithIds.put(R.id.ib_editor_close, 4);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView colorList;

    public LayoutToolImagePaintBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolImagePaintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the colors LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (CustomSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.colorList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.colorList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; 0x1, 0x2 and 0x4 are set by onChangeColors,
                // setViewModel and setAdapter.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR3.CODE_15 and BR3.CODE_1 return false; a value of the wrong type for a
        // matched id fails its cast.
        if (BR3.CODE_15 == variableId) {
            setViewModel((ColorListViewModel) variable);
        }
        else if (BR3.CODE_1 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ColorListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings to apply the new view
        // model.
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.CODE_1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeColors((androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColors(androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> ViewModelColors, int fieldId) {
        // Only changes reported under BR3.CODE_0 count. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR3.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        ColorListViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        java.util.List<com.galvonor.screenrecorder.bean.ColorBean> viewModelColorsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.galvonor.screenrecorder.bean.ColorBean>> viewModelColors = null;

        // 0xf covers every bit, so any pending change re-reads viewModel.colors. For example,
        // after setAdapter alone the flags are 0x4, and 0x4 & 0xf is non-zero, so the list is read
        // and set again with the adapter.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.colors
                    viewModelColors = viewModel.colors;
                }
                // Called even when viewModelColors is null, so the listener on a previous view
                // model's colors is dropped when the view model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelColors);


                if (viewModelColors != null) {
                    // read viewModel.colors.getValue()
                    viewModelColorsGetValue = viewModelColors.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model or no colors LiveData the list stays null, and the adapter is set
            // without a list.
            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setAdapterAndList(this.colorList, adapter, viewModelColorsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
