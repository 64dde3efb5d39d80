/*
 * Binds the recording-timer dialog to a TimingViewModel, switching the layout between a
 * time-picking state and a countdown state from the view model's timerRunning LiveData. Setters
 * and the LiveData callback OR bits into mDirtyFlags (1 timerRunning, 2 view model, 4 click
 * handler, 8 full invalidate) and request a rebind. When bit 1, 2 or 8 is set, executeBindings
 * recomputes visibility, hint text and the hint's top constraint together. The close icon and the
 * hint text both send clicks through onItemClick to the current RecordTimingDialog.ActionHandler.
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
import com.galvonor.screenrecorder.view.CircularProgressView;

public class DialogRecordTimingBinding extends TimingBinding
        implements ClickCallback.ClickHandler {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Only the title, the progress view and the remaining-time text are found by id; slots 1
        // to 8 are the views that carry binding expressions.
        viewIdToIndex.put(R.id.tv_title, 9);
        viewIdToIndex.put(R.id.cpv_progress, 10);
        viewIdToIndex.put(R.id.tv_remain_time, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 goes on the close icon and mCallback2 on the hint text; they are created with ids
     * 1 and 2, the same values that onItemClick branches on.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // State Field Definitions
    private long mDirtyFlags = -1L;

    public DialogRecordTimingBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 8 are bound views, and 9 to 11 come from
        // viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    private DialogRecordTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 holds the timerRunning LiveData.
        super(bindingComponent, root, 1, (CircularProgressView) bindings[10], (FrameLayout) bindings[7],
                (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[9],
                (TimeWheelLayout) bindings[6]);
        this.mDirtyFlags = -1;
        this.progressContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxLimitText.setTag(null);
        this.minLimitText.setTag(null);
        this.progressText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeWheel.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone covers every branch: it is part of mask 11 and is also the listener bit.
            this.mDirtyFlags = 8;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBoolLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onBoolLiveDataChanged(MutableLiveData<Boolean> BoolLiveData, int fieldId) {
        // Only BR3.CODE_0 dirties the binding; bit 1 belongs to mask 11.
        if (fieldId != BR3.CODE_0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TimingViewModel viewModel = this.viewModel;
        boolean booleanIsNotTimerRunning = false;
        String viewModelTimerRunningHintTextText = null;
        int viewModelTimerRunningVisibilityVisibleGone = 0;
        boolean visibilityVisibleGone = false;
        // 11 = 8|2|1: a full bind, a new view model or a timerRunning change recomputes the state.
        // A new click handler (bit 4) does not, since clicks read the handler when they happen.
        if ((11 & dirtyFlags) != 0) {
            LiveData<Boolean> timerRunning = null;
            if (viewModel != null) {
                timerRunning = viewModel.timerRunning;
            }
            // Moves the slot 0 observer to the current view model's LiveData, or to null when
            // there is no view model.
            updateLiveDataRegistration(0, timerRunning);
            // Holds the timerRunning value itself, not its negation; safeUnbox turns a missing
            // view model or a null value into false.
            booleanIsNotTimerRunning = ViewDataBinding.safeUnbox(timerRunning != null ? timerRunning.getValue() : null);
            boolean timerNotRunning = !booleanIsNotTimerRunning;
            if ((11 & dirtyFlags) != 0) {
                if (timerNotRunning) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            // Example: timerRunning false gives timerNotRunning true. The wheel, limit texts,
            // progress text and subtitle then get true, and the hint shows the timer-start string
            // below wheel_time. When the timer runs, those views get false and the hint shows the
            // delete-time string below fl_progress.
            visibilityVisibleGone = ViewDataBinding.safeUnbox(timerNotRunning);
            viewModelTimerRunningHintTextText = this.hintText.getResources().getString(timerNotRunning ? R.string.video_function_dialog_timer_start : R.string.video_function_dialog_delete_time);
            viewModelTimerRunningVisibilityVisibleGone = timerNotRunning ? R.id.wheel_time : R.id.fl_progress;
        }
        if ((11 & dirtyFlags) != 0) {
            // The progress container gets the opposite boolean of the wheel group, so the two
            // groups switch in opposite directions.
            ViewBindingAdapters.bindVisibleGone(this.progressContainer, booleanIsNotTimerRunning);
            ViewBindingAdapters.bindVisibleGone(this.maxLimitText, visibilityVisibleGone);
            ViewBindingAdapters.bindVisibleGone(this.minLimitText, visibilityVisibleGone);
            ViewBindingAdapters.bindVisibleGone(this.progressText, visibilityVisibleGone);
            TextViewBindingAdapter.setText(this.hintText, viewModelTimerRunningHintTextText);
            ConstraintBindingAdapters.bindTopToBottom(this.hintText, viewModelTimerRunningVisibilityVisibleGone);
            ViewBindingAdapters.bindVisibleGone(this.subtitleText, visibilityVisibleGone);
            ViewBindingAdapters.bindVisibleGone(this.timeWheel, visibilityVisibleGone);
        }
        if ((8 & dirtyFlags) != 0) {
            // Listeners are attached only on a full bind, because the callback objects never
            // change.
            this.closeIcon.setOnClickListener(this.mCallback1);
            this.hintText.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void onItemClick(int clickedId, View view) {
        // Id 1 is the close icon and dismisses; id 2 is the hint text and confirms. With no
        // handler set, the click is dropped.
        if (clickedId == 1) {
            RecordTimingDialog.ActionHandler clickHandler = this.clickHandler;
            if ((clickHandler != null ? 1 : 0) != 0) {
                clickHandler.dismissDialog();
            }
        } else if (clickedId == 2) {
            RecordTimingDialog.ActionHandler clickHandler = this.clickHandler;
            if ((clickHandler != null ? 1 : 0) != 0) {
                clickHandler.onConfirmClicked();
            }
        }
    }

    /**
     * Bit 2 is part of mask 11, so a new view model re-registers timerRunning and redraws the
     * whole state.
     */
    @Override
    public void setViewModel(@Nullable TimingViewModel newViewModel) {
        this.viewModel = newViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR3.CODE_15);
        super.requestRebind();
    }

    /**
     * Bit 4 is tested by no branch in executeBindings; the new handler simply takes effect on the
     * next click.
     */
    @Override
    public void setClickHandler(@Nullable RecordTimingDialog.ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR3.CODE_2);
        super.requestRebind();
    }

    /**
     * Only BR3.CODE_15 and BR3.CODE_2 are accepted; any other id returns false without changing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR3.CODE_15 == variableId) {
            setViewModel((TimingViewModel) value);
            return true;
        }
        if (BR3.CODE_2 != variableId) {
            return false;
        }
        setClickHandler((RecordTimingDialog.ActionHandler) value);
        return true;
    }
}
