/*
 * Drives the record audio setting layout from a RecordAudioSettingViewModel, a ListAdapter and a
 * RecordAudioSettingService.ClickHandler. It observes two LiveData values of the view model:
 * settingsLoaded as local field 0 and audioSettings as local field 1. Their changes, the three
 * setters and invalidateAll each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings takes the bits and, group by group, re-reads the LiveData and pushes the
 * results, the adapter or the close listener into the views. Clicks on the close image reach
 * onItemClick through ClickCallback.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.RecordAudioSettingService;

/**
 * Implements ClickCallback.ClickHandler so the close image's click, created with source id 1, comes
 * back through onItemClick.
 */
public class LayoutToolRecordAudioSettingBinding extends RecordAudioSettingBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_title_line, 4);
        // Ids fill slots 3 to 5, and slots 1 (close image) and 2 (list) are found by binding tag.
        // The array size 6 is slot 0 plus these five.
        sViewsWithIds.put(R.id.tv_hint, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public LayoutToolRecordAudioSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutToolRecordAudioSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one slot to each observed LiveData. hintText comes before
        // titleText in the base constructor, so slot 5 (tv_hint) is passed ahead of slot 3
        // (tv_title).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 settingsLoaded changed, 0x2 audioSettings changed, 0x4 view model,
                // 0x8 adapter, 0x10 click handler, 0x20 full rebind.
                mDirtyFlags = 0x20L;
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
        if (BR3.CODE_15 == variableId) {
            setViewModel((RecordAudioSettingViewModel) variable);
        }
        else if (BR3.CODE_1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (BR3.CODE_2 == variableId) {
            // Unknown ids return false, and a value of the wrong type for a matched id fails its
            // cast.
            setClickHandler((RecordAudioSettingService.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordAudioSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.CODE_1);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.galvonor.screenrecorder.service.RecordAudioSettingService.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so a new handler changes no view.
            // onItemClick reads the field on the next click instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the registrations in executeBindings: 0 for
                // settingsLoaded, 1 for audioSettings.
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingList((androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.RecordAudioSettingBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingList(androidx.lifecycle.MutableLiveData<java.util.List<com.galvonor.screenrecorder.bean.RecordAudioSettingBean>> ViewModelSettingList, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        RecordAudioSettingViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.util.List<com.galvonor.screenrecorder.bean.RecordAudioSettingBean>> viewModelSettingList = null;
        boolean viewModelEnabledGetValue = false;
        java.lang.Boolean viewModelEnabledGetValueJavaLangBooleanFalse = null;
        java.util.List<com.galvonor.screenrecorder.bean.RecordAudioSettingBean> viewModelSettingListGetValue = null;

        // 0x27 is 0x20, 0x4, 0x2 and 0x1, the bits that need a LiveData read. A change to only the
        // adapter or the handler skips both reads.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 gates settingsLoaded and 0x26 gates audioSettings. A settingsLoaded change
            // alone (0x1) therefore leaves the list read and submitList2 untouched.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.settingsLoaded
                        viewModelEnabled = viewModel.settingsLoaded;
                    }
                    updateLiveDataRegistration(0, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.settingsLoaded.getValue()
                        viewModelEnabledGetValueJavaLangBooleanFalse = viewModelEnabled.getValue();
                    }


                    // safeUnbox turns a null Boolean, from a missing view model or an unset
                    // LiveData, into false.
                    viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValueJavaLangBooleanFalse);
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioSettings
                        viewModelSettingList = viewModel.audioSettings;
                    }
                    // Registering null when the view model is missing drops the listener left on
                    // the previous audioSettings LiveData.
                    updateLiveDataRegistration(1, viewModelSettingList);


                    if (viewModelSettingList != null) {
                        // read viewModel.audioSettings.getValue()
                        viewModelSettingListGetValue = viewModelSettingList.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x20) != 0) {

            // Only a full rebind sets the listener, since clickListener is final and never
            // replaced.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setNotifyCurrentListChanged(this.recyclerView, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x26) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.submitList2(this.recyclerView, viewModelSettingListGetValue);
        }
        // For example, after setAdapter alone the flags are 0x8: 0x8 & 0x27 is 0, so no LiveData
        // is read, while 0x8 & 0x28 is non-zero, so only the adapter is applied.
        if ((dirtyFlags & 0x28) != 0) {

            com.pridelor.libbase.recyclerview.RecyclerViewBindings.setAdapter(this.recyclerView, adapter);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.galvonor.screenrecorder.service.RecordAudioSettingService.ClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // If no handler has been set, the click does nothing.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
