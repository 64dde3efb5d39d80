/*
 * Lets the user pick a timed-recording duration on a wheel or, when timing is already enabled,
 * shows a countdown and offers to cancel it. onCreateView inflates the data-bound layout and binds
 * the view model and an ActionHandler; initView then branches on RecordClock's timing flag. In the
 * idle branch each wheel selection updates timingMillis, and confirming a non-zero value runs
 * startRecording. That method broadcasts, switches the file view model's record flag, saves the
 * duration and notifies TimingListener. In the active branch an animator runs the progress ring
 * down, and an app timer task refreshes the remaining-time label. Confirming there asks before
 * resetting RecordClock.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CircularProgressView;

/** 定时录制设置弹框 */
public class RecordTimingDialog extends BaseDialogFragment {
    private static final String TAG = RecordTimingDialog.class.getSimpleName();
    private TimingBinding binding5;
    private TimingViewModel viewModel;
    /**
     * Snapshot of RecordClock's timing flag taken in initView; ActionHandler uses it to choose
     * between the cancel prompt and starting a new timing.
     */
    private boolean isRecording = false;
    /**
     * Chosen duration in milliseconds; while it is 0, confirming only shows a toast.
     */
    private long timingMillis;
    private MaterialDialog confirmDialog;
    private TimingListener timingListener;
    /**
     * elapsedRealtime of the last label refresh, used to throttle updateRemainingTime.
     */
    private long lastTickTime;

    private long toMillis(long hour, long minute, long second) {
        // e.g. 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
        return hour * 3600000L + minute * 60000L + second * 1000L;
    }

    private void updateTimeLabel(TextView textView, String label, int hour, int minute, int second) {
        textView.setText(label + String.format(" %02d:%02d:%02d", hour, minute, second));
        // Keeps the label and timingMillis in step on every wheel change.
        timingMillis = toMillis(hour, minute, second);
    }

    public static RecordTimingDialog newInstance() {
        return new RecordTimingDialog();
    }

    @Override
    public View getCustomView() {
        return binding5.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        this.viewModel = getViewModel(TimingViewModel.class);
    }

    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Setting the package limits delivery to receivers in the host app's own package.
        intent.setPackage(hostActivity.getPackageName());
        intent.putExtra("type", RecordConstants.ActionType.OPEN);
        hostActivity.sendBroadcast(intent);
    }

    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = null;
        // The window width becomes screen width minus 38 dp; this only happens when a dialog
        // window exists.
        if (dialog != null) {
            params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
            params.width = displayMetrics.widthPixels - DimensionUtils.dpToPx(38f);
            params.windowAnimations = R.style.timingDialogWindowAnim;
            dialog.getWindow().setAttributes(params);
        }
        this.isRecording = RecordClock.INSTANCE.isTimingEnabled();
        // Posting the flag to the view model lets bound views switch between the picker and the
        // countdown.
        viewModel.timerRunning.postValue(this.isRecording);
        if (isRecording) {
            long millis = RecordClock.INSTANCE.getRecordedMillis();
            CircularProgressView progressView = this.binding5.progressView;
            // Max and start progress both equal the recorded millis, so the ring starts full; the
            // animator then moves it to 0 over that same number of milliseconds.
            progressView.setMaxProgress((double) millis);
            this.binding5.progressView.setProgress((double) millis);
            ValueAnimator animator = ValueAnimator.ofFloat(millis, 0f);
            animator.setDuration(millis);
            animator.addUpdateListener(this::onProgressAnimated);
            animator.start();
            // The listener is registered under TAG with the app's timer and receives tick values
            // in updateRemainingTime.
            if (RecordClock.INSTANCE.isTimingEnabled()) {
                ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).addTimerTask(TAG,
                        this::updateRemainingTime);
            }
        } else {
            TextView timerText = this.binding5.subtitleText;
            TimeWheelLayout timeWheel = this.binding5.timeWheel;
            timeWheel.setCurtainEnabled(true);
            timeWheel.setCurtainColor(ContextCompat.getColor(hostActivity, R.color.video_function_timing_bg));
            timeWheel.setCurtainRadius(DimensionUtils.dpToPx(30f));
            timeWheel.getHourWheelView().setCurtainCorner(4);
            timeWheel.getSecondWheelView().setCurtainCorner(5);
            timeWheel.setCurvedEnabled(true);
            timeWheel.setCurvedMaxAngle(60);
            timeWheel.setItemSpace(DimensionUtils.dpToPx(120f));
            timeWheel.setCyclicEnabled(true);

            // 读取已保存的定时时长
            long timingValue = MigrationState.getInstance().getTimingRecordTime();
            String timerLabel = getResources().getString(R.string.video_function_dialog_timer_total) + ":";
            if (timingValue > 0) {
                // Splits the saved milliseconds into hours, minutes and seconds; e.g. 3,723,000
                // becomes 1, 2, 3, and formatElapsedTime(3723) shows "1:02:03".
                timeWheel.setDefaultValue(TimeValues.target((int) (timingValue / 3600000),
                        (int) (timingValue % 3600000 / 60000), (int) (timingValue % 60000 / 1000)));
                timerText.setText(timerLabel + DateUtils.formatElapsedTime(timingValue / 1000));
                // Preloading timingMillis lets a confirm without touching the wheel reuse the
                // saved duration.
                timingMillis = timingValue;
            } else {
                // With no saved value, timingMillis stays 0 until the wheel reports a selection.
                timeWheel.setDefaultValue(TimeValues.target(0, 0, 0));
                timerText.setText(timerLabel + " 00:00:00");
            }

            timeWheel.setOnTimeSelectedListener((hour, minute, second) -> {
                updateTimeLabel(timerText, timerLabel, hour, minute, second);
            });
            timeWheel.setResetWhenLinkage(false);
        }
    }

    public ActionHandler createActionHandler() {
        return new ActionHandler();
    }

    public class ActionHandler {
        public void dismissDialog() {
            RecordTimingDialog.this.dismiss();
        }

        /**
         * Three paths: an active timing asks for confirmation before cancelling, a zero duration
         * only toasts, and otherwise recording starts and this dialog closes.
         */
        public void onConfirmClicked() {
            if (isRecording) {
                showConfirmDialog();
            } else if (timingMillis == 0L) {
                ToastUtils.postLong(hostActivity, hostActivity.getResources().getString(R.string.toast_timing_record_time_not_zero));
            } else {
                startRecording();
                RecordTimingDialog.this.dismiss();
            }
        }
    }

    private void showConfirmDialog() {
        // The confirm dialog is built once and reused; a tap while it is showing dismisses it
        // instead of showing it again.
        if (confirmDialog == null) {
            confirmDialog = new MaterialDialog(hostActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
            confirmDialog.message(null, getResources().getString(R.string.delete_timing_confirm), settings -> {
                settings.getMessageTextView().setTextColor(Color.parseColor("#202020"));
                settings.getMessageTextView().setTextSize(18f);
                return null;
            });
            confirmDialog.positiveButton(null, getResources().getString(R.string.delete_timing_confirm_sure), dialog -> onDeleteConfirmed(dialog));
            confirmDialog.negativeButton(null, getResources().getString(R.string.delete_timing_confirm_cancel), null);
            confirmDialog.show();
        } else if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        } else {
            confirmDialog.dismiss();
        }
    }

    private Unit onDeleteConfirmed(MaterialDialog dialog) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        // The timing is reset before this dialog closes, so the next open of this dialog starts in
        // the idle branch.
        RecordClock.INSTANCE.reset();
        RecordTimingDialog.this.dismiss();
        return null;
    }

    private void startRecording() {
        // The steps below run only when checkAndRequestPhone returns false.
        if (!this.checkAndRequestPhone()) {
            // While a recording runs, only an error toast is shown and nothing is saved. The
            // listener is still notified below.
            if (ScreenCaptureManager.getInstance().isRecording()) {
                ToastUtils.postLong(hostActivity, getString(R.string.timing_record_error));
            } else {
                sendBroadcastAction("NOTIFY_RECODE_ONCE");
                getFileViewModel().recordSwitch.postValue(true);

                // 保存定时录屏参数
                MigrationState.getInstance().setTimingRecordTime(this.timingMillis);
            }

            if (timingListener != null) timingListener.onTimingConfirmed(timingMillis);
        }
    }

    private void onProgressAnimated(ValueAnimator animator) {
        // The value is a Float because the animator was built with ofFloat.
        float progress = (Float) animator.getAnimatedValue();
        binding5.progressView.setProgress(progress);
    }

    private void updateRemainingTime(long millis) {
        // Negative ticks are ignored.
        if (millis < 0) return;
        // The label updates only while a recording runs.
        if (!ScreenCaptureManager.getInstance().isRecording()) return;
        // 0x1f4 ms is 500 ms, so the label changes at most twice a second.
        if (SystemClock.elapsedRealtime() - lastTickTime < 0x1f4) return;
        this.lastTickTime = SystemClock.elapsedRealtime();
        long timeMillis = RecordClock.INSTANCE.getRecordedMillis();
        if (timeMillis <= 0L) return;
        // Remaining time is the recorded total minus the tick value; e.g. 60,000 − 15,000 = 45,000
        // ms shows "00:45".
        timeMillis -= millis;
        this.binding5.remainTimeText.setText(DateUtils.formatElapsedTime(timeMillis / 1000L));
    }

    public void setTimingListener(TimingListener timingListener) {
        this.timingListener = timingListener;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        // getCustomView dereferences binding5, so it must be assigned before anything calls
        // getCustomView.
        this.binding5 = DataBindingUtil.inflate(inflater, R.layout.dialog_record_timing, container, false);
        this.binding5.setVariable(BR3.CODE_15, this.viewModel);
        this.binding5.setVariable(BR3.CODE_2, createActionHandler());
        // A lifecycle owner lets LiveData-backed bindings such as timerRunning update the views.
        this.binding5.setLifecycleOwner(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public interface TimingListener {
        void onTimingConfirmed(long timingMillis);
    }
}
