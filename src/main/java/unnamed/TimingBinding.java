/*
 * Abstract data-binding base for the dialog_record_timing layout. It holds the layout's views, the
 * bindable view model and click handler, and static inflate and bind helpers. Its setters are
 * abstract; DialogRecordTimingBinding implements them by storing the value, marking a dirty bit
 * and requesting a rebind. It then reads viewModel in executeBindings and clickHandler in
 * onItemClick. Factory calls without a component use DataBindingUtil.getDefaultComponent() and
 * cast whatever ViewDataBinding returns for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CircularProgressView;

public abstract class TimingBinding
        extends ViewDataBinding {
    @NonNull
    public final CircularProgressView progressView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView maxLimitText;

    @NonNull
    public final TextView minLimitText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView remainTimeText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TimeWheelLayout timeWheel;

    /**
     * Written by the subclass's setViewModel; assigning the field directly skips the dirty bit and
     * the rebind, so the views would not update.
     */
    @Bindable
    public TimingViewModel viewModel;

    /**
     * Read at click time by DialogRecordTimingBinding.onItemClick, so a null value drops both
     * close and confirm clicks.
     */
    @Bindable
    public RecordTimingDialog.ActionHandler clickHandler;

    /**
     * Stores the views in the order the subclass takes them from its bindings array;
     * _localFieldCount is 1 there, for timerRunning.
     */
    public TimingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CircularProgressView progressView,
            FrameLayout progressContainer,
            ImageView closeIcon,
            TextView maxLimitText,
            TextView minLimitText,
            TextView progressText,
            TextView remainTimeText,
            TextView hintText,
            TextView subtitleText,
            TextView titleText,
            TimeWheelLayout timeWheel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.progressContainer = progressContainer;
        this.closeIcon = closeIcon;
        this.maxLimitText = maxLimitText;
        this.minLimitText = minLimitText;
        this.progressText = progressText;
        this.remainTimeText = remainTimeText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.timeWheel = timeWheel;
    }

    @NonNull
    public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TimingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TimingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_record_timing);
    }

    @Nullable
    public TimingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    //setters

    public abstract void setViewModel(@Nullable TimingViewModel viewModel);

    @Nullable
    public RecordTimingDialog.ActionHandler getClickHandler() {
        return clickHandler;
    }

    @Deprecated
    @NonNull
    public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding produced for the layout is not a
        // TimingBinding.
        return (TimingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_timing, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TimingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_record_timing, null, false, bindingComponent);
    }

    /**
     * DialogRecordTimingBinding implements this by storing the handler, setting dirty bit 4 and
     * notifying BR3.CODE_2 listeners.
     */
    public abstract void setClickHandler(@Nullable RecordTimingDialog.ActionHandler listener);
}
