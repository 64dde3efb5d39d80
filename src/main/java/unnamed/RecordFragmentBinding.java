/*
 * Concrete binding for the record_fragment layout. It copies LiveData values from a
 * RecordViewModel and an AdViewModel into the text, selected state and visibility of views, and
 * routes seven view clicks to a RecordMenuActions handler. Setters and LiveData change callbacks
 * only set bits in dirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits and updates just the views whose mask matches. Bit values 0x1 to
 * 0x100 follow observed local fields 0 to 8, 0x200, 0x400 and 0x800 the state, viewModel and
 * handler variables, and 0x1000 the full refresh from invalidateAll.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;

public class RecordFragmentBinding extends RecordFragmentBinding2 implements ClickCallback.ClickHandler {

    /**
     * Tells mapBindings that the root (slot 0) contains one include_toolbar layout, whose binding
     * goes in slot 11 of the 16-slot array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Views found by resource id, each mapped to its slot in the 12 to 15 range of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = new IncludedLayouts(16);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {11},
                new int[] {R.layout.include_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.bn_video, 12);
        VIEW_ID_MAP.put(R.id.iv_record_audio_setting_right, 13);
        VIEW_ID_MAP.put(R.id.ll_video, 14);
        VIEW_ID_MAP.put(R.id.guideline, 15);
    }

    /**
     * Pending-change bitmask, read and written only inside synchronized (this). It starts as all
     * ones, and invalidateAll in the constructor replaces it with 0x1000 before the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener listener1;
    /**
     * Each listener wraps a ClickCallback whose id, not the field's suffix, picks the action in
     * onItemClick; listener5 carries id 5, but listener1 carries id 7 and listener7 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener listener5;
    @Nullable
    private final android.view.View.OnClickListener listener3;
    @Nullable
    private final android.view.View.OnClickListener listener6;
    @Nullable
    private final android.view.View.OnClickListener listener4;
    @Nullable
    private final android.view.View.OnClickListener listener2;
    @Nullable
    private final android.view.View.OnClickListener listener7;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array using the include and id
     * tables above, then hands it to the private constructor.
     */
    public RecordFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private RecordFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order must match the superclass constructor's parameters, for example slot 12 is
        // the FrameLayout and slot 11 the toolbar include binding. Nine local fields are reserved,
        // matching ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9, (FrameLayout) bindings[12], (ConstraintLayout) bindings[2], (Guideline) bindings[15], (ImageView) bindings[8], (ImageView) bindings[13], (LinearLayout) bindings[14], (IncludeToolbarBinding2) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (View) bindings[4]);
        // Clears the tags of bound views now that they are held in fields.
        this.rootLayout.setTag(null);
        this.firstImage.setTag(null);
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Links the toolbar include as a child binding so it is driven by this one.
        setContainedBinding(this.toolbarBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        listener1 = new ClickCallback(this, 7);
        listener5 = new ClickCallback(this, 5);
        listener3 = new ClickCallback(this, 3);
        listener6 = new ClickCallback(this, 6);
        listener4 = new ClickCallback(this, 4);
        listener2 = new ClickCallback(this, 2);
        listener7 = new ClickCallback(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches every click listener and
        // reads every LiveData. With no variables yet, texts bind to null and booleans to false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0b0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR3.CODE_9 == variableId) {
            setState((AdViewModel) variable);
        } else if (BR3.CODE_15 == variableId) {
            setViewModel((RecordViewModel) variable);
        } else if (BR3.CODE_2 == variableId) {
            setHandler((RecordFragment.RecordMenuActions) variable);
        } else {
            variableSet = false;
        }
        return
                variableSet;
    }

    @Override
    public void setHandler
            (@Nullable RecordFragment.RecordMenuActions handler) {
        // Bit 0x800 is in no mask in executeBindings. onItemClick reads this.handler when a click
        // happens, so a new handler takes effect on the next click without rebinding any view.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0b100000000000;
        }
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }

    @Override
    public void setViewModel
            (@Nullable RecordViewModel viewModel) {
        // Bit 0x400 lies in all seven view-model masks, so the next pass re-registers and re-reads
        // every view-model LiveData, replacing the registrations held for the previous model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b10000000000;
        }
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }

    @Override
    public void setState
            (@Nullable AdViewModel state) {
        // Bit 0x200 falls only under the 0x1240 mask, so only the divider visibility is
        // recomputed.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0b1000000000;
        }
        notifyPropertyChanged(BR3.CODE_9);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View __internalView) {
        // Reading the handler once into a local keeps the null check and the call on the same
        // object. position is the ClickCallback id: 7 info, 5 fps, 3 direction, 6 recording
        // toggle, 4 quality, 2 reset timeline and 1 settings. With a null handler or any other id
        // the click does nothing.
        RecordFragment.RecordMenuActions handler = this.handler;
        boolean handlerNotNull = false;
        if (handler != null) {
            handlerNotNull = true;
        }
        switch (position) {
            case 7: {
                if (handlerNotNull) {
                    handler.showInfoDialog();
                }
                break;
            }
            case 5: {
                if (handlerNotNull) {
                    handler.showFpsDialog();
                }
                break;
            }
            case 3: {
                if (handlerNotNull) {
                    handler.showDirectionDialog();
                }
                break;
            }
            case 6: {
                if (handlerNotNull) {
                    handler.toggleRecording();
                }
                break;
            }
            case 4: {
                if (handlerNotNull) {
                    handler.showQualityDialog();
                }
                break;
            }
            case 2: {
                if (handlerNotNull) {
                    handler.resetTimeline();
                }
                break;
            }
            case 1: {
                if (handlerNotNull) {
                    handler.openSettings();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdViewModel state = this.state;
        RecordViewModel viewModel = this.viewModel;
        // state variable or its LiveData changed
        long stateDirtyFlags = 0x1240L & dirtyFlags;
        boolean recordingValue;
        if (stateDirtyFlags != 0L) {
            LiveData recording;
            if (state != null) {
                recording = state.recordingFlag;
            } else {
                recording = null;
            }
            // Registers recordingFlag as local field 6, or drops that registration when it is
            // null, so later emissions reach onFieldChange and set bit 0x40.
            updateLiveDataRegistration(6, recording);
            // safeUnbox turns a null value, or the null used when there is no LiveData, into
            // false.
            recordingValue = ViewDataBinding.safeUnbox(recording != null ? (Boolean) recording.getValue() : null);
        } else {
            recordingValue = false;
        }
        SpannableString durationValue;
        String hintValue;
        SpannableString statusValue;
        String statusTextValue;
        SpannableString sizeValue;
        String timeValue;
        boolean selectedValue;
        // 0x15be combines the full-refresh bit, the view-model bit and bits 0x2 through 0x100.
        // When none is set, all view-model values stay null or false and the update blocks below
        // skip those views.
        if ((0x15beL & dirtyFlags) != 0L) {
            // Example: when only elapsedText emits, onFieldChange(1) sets 0x2, so of the masks
            // below only 0x1402 matches and only timeText is rewritten.
            if ((dirtyFlags & 0x1402L) != 0L) {
                LiveData time;
                if (viewModel != null) {
                    time = viewModel.elapsedText;
                } else {
                    time = null;
                }
                updateLiveDataRegistration(1, time);
                if (time != null) {
                    timeValue = (String) time.getValue();
                } else {
                    timeValue = null;
                }
            } else {
                timeValue = null;
            }
            if ((dirtyFlags & 0x1404L) != 0L) {
                LiveData size;
                if (viewModel != null) {
                    size = viewModel.directionSpan;
                } else {
                    size = null;
                }
                updateLiveDataRegistration(2, size);
                if (size != null) {
                    sizeValue = (SpannableString) size.getValue();
                } else {
                    sizeValue = null;
                }
            } else {
                sizeValue = null;
            }
            if ((dirtyFlags & 0x1408L) != 0L) {
                LiveData duration;
                if (viewModel != null) {
                    duration = viewModel.qualitySpan;
                } else {
                    duration = null;
                }
                updateLiveDataRegistration(3, duration);
                if (duration != null) {
                    durationValue = (SpannableString) duration.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            if ((dirtyFlags & 0x1410L) != 0L) {
                LiveData status;
                if (viewModel != null) {
                    status = viewModel.resolutionSpan;
                } else {
                    status = null;
                }
                updateLiveDataRegistration(4, status);
                if (status != null) {
                    statusValue = (SpannableString) status.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x1420L) != 0L) {
                LiveData hint;
                if (viewModel != null) {
                    hint = viewModel.audioText;
                } else {
                    hint = null;
                }
                updateLiveDataRegistration(5, hint);
                if (hint != null) {
                    hintValue = (String) hint.getValue();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }
            if ((dirtyFlags & 0x1480L) != 0L) {
                LiveData selected;
                if (viewModel != null) {
                    selected = viewModel.recording;
                } else {
                    selected = null;
                }
                updateLiveDataRegistration(7, selected);
                selectedValue = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.getValue() : null);
            } else {
                selectedValue = false;
            }
            if ((dirtyFlags & 0x1500L) != 0L) {
                LiveData statusText;
                if (viewModel != null) {
                    statusText = viewModel.resolutionText;
                } else {
                    statusText = null;
                }
                updateLiveDataRegistration(8, statusText);
                if (statusText != null) {
                    statusTextValue = (String) statusText.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
        } else {
            sizeValue = null;
            selectedValue = false;
            timeValue = null;
            durationValue = null;
            statusTextValue = null;
            statusValue = null;
            hintValue = null;
        }
        // Only the full-refresh bit attaches listeners. They are final and call back into
        // onItemClick, so attaching them once per invalidateAll is enough.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.rootLayout.
                    setOnClickListener(listener7);
            this.firstImage.
                    setOnClickListener(listener5);
            this.titleText.
                    setOnClickListener(listener1);
            this.subtitleText.
                    setOnClickListener(listener6);
            this.durationText.
                    setOnClickListener(listener4);
            this.sizeText.
                    setOnClickListener(listener3);
            this.statusText.
                    setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0x1480L) != 0L) {
            // Driven by viewModel.recording (bit 0x80), not by the state's recordingFlag.
            ViewBindingAdapters.bindSelected(this.firstImage, selectedValue);
        }
        if ((dirtyFlags & 0x1402L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0x1408L) != 0L) {
            SpannableBindingAdapter.setSpannableText(this.durationText, durationValue);
        }
        if ((dirtyFlags & 0x1404L) != 0L) {
            SpannableBindingAdapter.setSpannableText(this.sizeText, sizeValue);
        }
        // statusText has two sources: resolutionText as plain text under 0x1500 and resolutionSpan
        // under 0x1410. When both masks match, as on a full refresh or a new view model, the
        // spannable call below runs second.
        if ((0x1500L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((0x1410L & dirtyFlags) != 0L) {
            SpannableBindingAdapter.setSpannableText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0x1420L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
        if (stateDirtyFlags != 0L) {
            // Shares stateDirtyFlags with the recordingValue computation above, so the divider is
            // only touched when that value was actually read.
            ViewBindingAdapters.bindVisibleGone(this.divider, recordingValue);
        }
        // Lets the toolbar include run its own pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x1000 is in every mask used by executeBindings, so the
            // other bits add nothing.
            dirtyFlags = 0b1000000000000;
        }
        // Invalidates the include as well, so both refresh in the same pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((IncludeToolbarBinding2) object, fieldId);
            }
            case 1: {
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onTimeChanged((MutableLiveData<android.text.SpannableString>) object, fieldId);
            }
            case 3: {
                return onDurationChanged((MutableLiveData<SpannableString>) object, fieldId);
            }
            case 4: {
                return onSubtitleChanged((MutableLiveData<SpannableString>) object, fieldId);
            }
            case 5: {
                return onSizeChanged((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onRecordingChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onStatusTextChanged((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 lies in no executeBindings mask; the include's own views are handled by
     * executeBindingsOn.
     */
    private boolean onToolbarChanged(IncludeToolbarBinding2 toolbar, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 is state.recordingFlag; bit 0x40 feeds the 0x1240 mask, so only the divider is
     * recomputed.
     */
    private boolean onRecordingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b1000000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 is resolutionText; bit 0x100 selects the plain-text update of statusText.
     */
    private boolean onStatusTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b100000000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 is viewModel.recording; bit 0x80 rebinds the selected state of firstImage.
     */
    private boolean onEnabledChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b10000000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is elapsedText; bit 0x2 rewrites timeText.
     */
    private boolean onTitleChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b10;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is resolutionSpan; bit 0x10 reapplies the spannable text of statusText.
     */
    private boolean onSubtitleChanged(MutableLiveData<SpannableString> MutableLiveData,
            int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b10000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is directionSpan; bit 0x4 updates sizeText.
     */
    private boolean onTimeChanged(MutableLiveData<SpannableString> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b100;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is qualitySpan; bit 0x8 updates durationText.
     */
    private boolean onDurationChanged(MutableLiveData<SpannableString> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b1000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is audioText; bit 0x20 updates hintText.
     */
    private boolean onSizeChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR3.CODE_0) {
            synchronized (this) {
                dirtyFlags |= 0b100000;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
