/*
 * Binds the record-timing layout to a TimingViewModel and a RecordTimingService.ClickHandler.
 * Setters and LiveData callbacks record changes as bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then snapshots and clears those bits, re-reads and
 * re-registers model.isRunning and model.desc as the bits require, and updates the visibility and
 * text of the affected views. Clicks on recordButton and actionText pass through two ClickCallback
 * listeners into onItemClick, which forwards them to the listener held at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.pridelor.libbase.binding.ViewBindingAdapters;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.RecordTimingService;
import com.galvonor.screenrecorder.view.CircularProgressView;

public class LayoutToolRecordTimingBinding extends LayoutToolRecordTimingBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by a bound slot: tv_title fills slot 10 and cpv_progress fills
     * slot 11 of the 12-slot array the constructor unpacks.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.cpv_progress, 11);
    }

    @Nullable
    private final View.OnClickListener mCallback81;
    @Nullable
    private final View.OnClickListener mCallback82;
    /**
     * Change bits: 0x1 isRunning, 0x2 desc, 0x4 model, 0x8 listener, 0x10 full rebind. The initial
     * -1 is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolRecordTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutToolRecordTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two observed LiveData slots (0 is isRunning, 1 is desc).
        // Slot order and argument order differ: for example, slot 10, the tv_title view, becomes
        // resetText.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (CircularProgressView) bindings[11], (FrameLayout) bindings[7], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[10], (TimeWheelLayout) bindings[6]);
        this.rootLayout.setTag(null);
        this.timerContainer.setTag(null);
        this.recordButton.setTag(null);
        this.elapsedText.setTag(null);
        this.hintText.setTag(null);
        this.hourText.setTag(null);
        this.descText.setTag(null);
        this.actionText.setTag(null);
        this.cancelButton.setTag(null);
        this.timeWheel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new ClickCallback(this, 1);
        mCallback82 = new ClickCallback(this, 2);
        // Runs after both callbacks exist because it queues the 0x10 pass, which is the pass that
        // attaches them to recordButton and actionText.
        invalidateAll();
    }

    private boolean onDescChanged(MutableLiveData<String> radio, int fieldId) {
        // Only BR.self counts as a change; it sets bit 0x2 so the next pass re-reads desc.
        if (fieldId == BR.self) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRunningChanged(MutableLiveData<Boolean> radio, int fieldId) {
        if (fieldId == BR.self) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The listener is read on each click, so replacing it needs no rebind, and with no
        // listener set the click is dropped. Index 1 (recordButton) calls onStopClick and index 2
        // (actionText) calls onRecordClick.
        switch (index) {
            case 1: {
                RecordTimingService.ClickHandler timingListener = mTimingListener;
                boolean javaLangObjectNull = timingListener != null;
                if (javaLangObjectNull) {
                    timingListener.onStopClick();
                }
                break;
            }
            case 2: {
                RecordTimingService.ClickHandler timingListener = mTimingListener;
                boolean javaLangObjectNull = timingListener != null;
                if (javaLangObjectNull) {
                    timingListener.onRecordClick();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable TimingViewModel model) {
        // Bit 0x4 lies in both masks 0x15 and 0x16, so the next pass re-reads and re-registers
        // both isRunning and desc from the new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTimingListener(@Nullable RecordTimingService.ClickHandler timingListener) {
        this.mTimingListener = timingListener;
        synchronized (this) {
            // Bit 0x8 is in no mask that executeBindings tests, so no view changes; the new
            // listener takes effect through the per-click read in onItemClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timingListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set elsewhere during this pass wait for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> runningModel = null;
        boolean runningModelInt1 = false;
        String descModelValue = null;
        String actionTextAndroidStringVideoFunctionDialogTimerStart = null;
        int timerViewsVisibility = 0;
        LiveData<String> descModel = null;

        TimingViewModel model = this.mModel;

        // 0x17 combines 0x1, 0x2, 0x4 and 0x10, so a pass raised only by 0x8 reads nothing.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.isRunning
                    runningModel = model.isRunning;
                }
                updateLiveDataRegistration(0, runningModel);

                // safeUnbox maps null to false, so a null model or an unset isRunning counts as
                // not running. Example: true gives INVISIBLE timer views and the delete_time
                // label; false gives VISIBLE views and the timer_start label.
                runningModelInt1 = ViewDataBinding.safeUnbox(runningModel != null ? runningModel.getValue() : null);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (runningModelInt1) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // these views are kept in the layout but hidden while running
                timerViewsVisibility = runningModelInt1 ? View.INVISIBLE : View.VISIBLE;
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= !runningModelInt1 ? 0x40L : 0x20L;
                }
                if (!runningModelInt1) {
                    actionTextAndroidStringVideoFunctionDialogTimerStart = actionText.getResources().getString(R.string.video_function_dialog_timer_start);
                } else {
                    actionTextAndroidStringVideoFunctionDialogTimerStart = actionText.getResources().getString(R.string.video_function_dialog_delete_time);
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                if ((dirtyFlags & 0x16L) != 0) {
                    if (model != null) {
                        // read model.desc
                        descModel = model.desc;
                    }
                    // Slot 1 ties later desc changes to case 1 of onFieldChange; with no model,
                    // descModelValue stays null and descText is given null text.
                    updateLiveDataRegistration(1, descModel);

                    if (descModel != null) {
                        // read model.desc.getValue()
                        descModelValue = descModel.getValue();
                    }
                }
            }
        }
        // Mask 0x15 omits 0x2, so a desc-only change leaves these views alone.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.timerContainer, runningModelInt1);
            this.elapsedText.setVisibility(timerViewsVisibility);
            this.hintText.setVisibility(timerViewsVisibility);
            this.hourText.setVisibility(timerViewsVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionTextAndroidStringVideoFunctionDialogTimerStart);
            this.cancelButton.setVisibility(timerViewsVisibility);
            this.timeWheel.setVisibility(timerViewsVisibility);
        }
        // Only invalidateAll sets 0x10, so the click listeners are attached after construction and
        // after later invalidateAll calls, never by setModel or setTimingListener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.recordButton.setOnClickListener(mCallback81);
            this.actionText.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.descText, descModelValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask that
            // executeBindings tests includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onRunningChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onDescChanged((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns this layout has no such variable; a value
        // of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((TimingViewModel) variable);
        } else if (BR.timingListener == variableId) {
            setTimingListener((RecordTimingService.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
