/*
 * Binds the record-timing layout variant to a TimingViewModel and a
 * RecordTimingService.ClickHandler, using the same slots, change bits and masks as
 * LayoutToolRecordTimingBinding. The model and listener setters and the two LiveData observers
 * mark bits in mDirtyFlags under the lock and ask for a rebind. executeBindings consumes the bits,
 * reads isRunning and desc, and updates visibility, labels and descText. Clicks on recordButton
 * and actionText are routed by index through onItemClick to the current listener.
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

public class LayoutToolRecordTimingLandBinding extends LayoutToolRecordTimingBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_title to slot 10 and cpv_progress to slot 11; mapBindings fills the other ten slots
     * itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.cpv_progress, 11);
    }

    /**
     * Index-1 listener for recordButton, leading to onStopClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Index-2 listener for actionText, leading to onRecordClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    /**
     * Bit meanings: 0x1 isRunning changed, 0x2 desc changed, 0x4 new model, 0x8 new listener, 0x10
     * everything. Every mask that drives view updates contains 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolRecordTimingLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutToolRecordTimingLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1. bindings[11] (cpv_progress)
        // becomes progressView and bindings[10] (tv_title) becomes resetText; executeBindings
        // touches neither.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (CircularProgressView) bindings[11], (FrameLayout) bindings[7], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[10], (TimeWheelLayout) bindings[6]);
        // Tags are reset on slots 0 to 9 only; the two views looked up by id keep theirs.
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
        // Called last, after the callbacks are assigned, because the 0x10 pass it schedules
        // installs them.
        invalidateAll();
    }

    private boolean onDescChanged(MutableLiveData<String> radio, int fieldId) {
        if (fieldId == BR.self) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRunningChanged(MutableLiveData<Boolean> radio, int fieldId) {
        // A BR.self change on isRunning sets 0x1, which the 0x15 mask turns into new visibilities
        // and a new action label.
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
        // With no listener the click does nothing; the listener is read at click time, not at bind
        // time.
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
        // The model is stored before the bit is set, so the pass that the bit triggers reads the
        // new model.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTimingListener(@Nullable RecordTimingService.ClickHandler timingListener) {
        // Only 0x8 is set here, and no executeBindings mask checks it; clicks still see the new
        // listener through mTimingListener.
        this.mTimingListener = timingListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timingListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together under the lock keeps a bit set by a concurrent
        // setter for the next pass.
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

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.isRunning
                    runningModel = model.isRunning;
                }
                // Slot 0 follows whatever LiveData the current model exposes, or null when there
                // is no model.
                updateLiveDataRegistration(0, runningModel);

                // Example: isRunning holds null because it was never set, so safeUnbox gives
                // false; the timer views become VISIBLE, actionText shows the timer_start string
                // and timerContainer is bound with false.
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
                    // Slot 1 is re-pointed only on desc, model or full-rebind changes (mask 0x16),
                    // so an isRunning-only change keeps the existing desc registration.
                    updateLiveDataRegistration(1, descModel);

                    if (descModel != null) {
                        // read model.desc.getValue()
                        descModelValue = descModel.getValue();
                    }
                }
            }
        }
        // Runs for 0x1, 0x4 or 0x10 (isRunning, model or full rebind); the values come from the
        // block above and default to not-running when there is no model.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.timerContainer, runningModelInt1);
            this.elapsedText.setVisibility(timerViewsVisibility);
            this.hintText.setVisibility(timerViewsVisibility);
            this.hourText.setVisibility(timerViewsVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionTextAndroidStringVideoFunctionDialogTimerStart);
            this.cancelButton.setVisibility(timerViewsVisibility);
            this.timeWheel.setVisibility(timerViewsVisibility);
        }
        // The listeners are fixed objects, so setting them on a full rebind is enough; other
        // passes skip this.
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
            // Overwrites any pending bits with 0x10, which every update mask includes.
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
        // Ids 0 and 1 are the slots passed to updateLiveDataRegistration for isRunning and desc;
        // other ids report no change.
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
        // Returns true only for BR.model and BR.timingListener, after calling the matching setter.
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
