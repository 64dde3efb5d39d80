/*
 * Binds the audio-setting dialog layout to a RecordAudioSettingViewModel. The close icon, a
 * RecyclerView fed from the view model's audioSettings LiveData, and a settingsLoaded flag passed
 * to RecyclerViewBindings.setNotifyCurrentListChanged are all updated here. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. The bits are 1 settingsLoaded, 2 audioSettings, 4 view model, 8 adapter, 16 click
 * handler and 32 full invalidate; icon clicks come back through onItemClick, which reads the
 * dismiss action at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.recyclerview.RecyclerViewBindings;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.List;

public class DialogRecordAudioSettingQnetBinding extends DialogRecordAudioSettingQnetBinding2
        implements ClickCallback.ClickHandler {
    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps id-only views to their slot in the array that mapBindings returns; slots 0 to 2 (root,
     * icon, list) are not in this map.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_title, 3);
        viewIdToIndex.put(R.id.view_title_line, 4);
        viewIdToIndex.put(R.id.tv_hint, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Created once in the constructor and attached to the icon only on a full bind (bit 32).
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    // State Field Definitions
    private long mDirtyFlags = -1L;

    public DialogRecordAudioSettingQnetBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 the icon, 2 the list, and 3 to 5 the title, title
        // line and hint from viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private DialogRecordAudioSettingQnetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for settingsLoaded and slot 1 for
        // audioSettings, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickCallback(this, 1);
        // Schedules the first bind with bit 32, which is part of every mask executeBindings tests,
        // so each branch runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 32 alone already selects every branch in
            // executeBindings.
            this.mDirtyFlags = 32;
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

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, 0 for settingsLoaded and 1 for
     * audioSettings; any other slot leaves the binding clean.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBoolLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onListLiveDataChanged((MutableLiveData<List<RecordAudioSettingBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onBoolLiveDataChanged(MutableLiveData<Boolean> BoolLiveData, int fieldId) {
        // Only BR3.CODE_0 marks the binding dirty; any other field id is ignored.
        if (fieldId != BR3.CODE_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onListLiveDataChanged(MutableLiveData<List<RecordAudioSettingBean>> ListLiveData, int fieldId) {
        if (fieldId != BR3.CODE_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set by changes during this pass are
            // kept for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecordAudioSettingViewModel viewModel = this.viewModel;
        boolean booleanTrue = false;
        List<RecordAudioSettingBean> listViewModelAudioSettings = null;
        ListAdapter listAdapter = this.listAdapter;
        // 39 = 32|4|2|1: the LiveData are read only after a full invalidate, a new view model or a
        // change in either LiveData.
        if ((39 & dirtyFlags) != 0) {
            LiveData<Boolean> settingsLoaded = null;
            LiveData<List<RecordAudioSettingBean>> audioSettings = null;
            // 37 = 32|4|1. Re-registering slot 0 moves the observer to the current view model's
            // LiveData, or to null with no view model; safeUnbox turns a null value into false.
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    settingsLoaded = viewModel.settingsLoaded;
                }
                updateLiveDataRegistration(0, settingsLoaded);
                booleanTrue = ViewDataBinding.safeUnbox(settingsLoaded != null ? settingsLoaded.getValue() : null);
            }
            // 38 = 32|4|2; with no view model or no value yet, a null list is submitted.
            if ((dirtyFlags & 38) != 0) {
                if (viewModel != null) {
                    audioSettings = viewModel.audioSettings;
                }
                updateLiveDataRegistration(1, audioSettings);
                listViewModelAudioSettings = audioSettings != null ? audioSettings.getValue() : null;
            }
        }
        if ((32 & dirtyFlags) != 0) {
            this.iconView.setOnClickListener(this.clickCallback);
        }
        if ((37 & dirtyFlags) != 0) {
            RecyclerViewBindings.setNotifyCurrentListChanged(this.listView, booleanTrue);
        }
        if ((38 & dirtyFlags) != 0) {
            RecyclerViewBindings.submitList2(this.listView, listViewModelAudioSettings);
        }
        // 40 = 32|8: the adapter is applied only on a full bind or after setAdapter.
        if ((40 & dirtyFlags) != 0) {
            RecyclerViewBindings.setAdapter(this.listView, listAdapter);
        }
    }

    @Override
    public final void onItemClick(int clickedId, View view) {
        // clickedId is ignored because the icon is the only click source. The action is read here,
        // which is why setClickHandler's bit 16 appears in no mask.
        ExplainDialog.DismissAction clickHandler = this.dismissAction;
        if ((clickHandler != null ? 1 : 0) != 0) {
            clickHandler.dismiss();
        }
    }

    /**
     * Bit 4 is in masks 37 and 38, so a new view model re-reads both LiveData and moves their
     * observers.
     */
    @Override
    public void setViewModel(@Nullable RecordAudioSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR3.CODE_1);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable ExplainDialog.DismissAction clickHandler) {
        this.dismissAction = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }

    /**
     * Routes each known variable id to its setter; unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR3.CODE_15 == variableId) {
            setViewModel((RecordAudioSettingViewModel) value);
            return true;
        }
        if (BR3.CODE_1 == variableId) {
            setAdapter((ListAdapter) value);
            return true;
        }
        if (BR3.CODE_2 != variableId) {
            return false;
        }
        setClickHandler((ExplainDialog.DismissAction) value);
        return true;
    }
}
