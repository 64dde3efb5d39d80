/*
 * Shows floating windows for setting up a timed recording. There is a wheel picker for hours,
 * minutes and seconds, a progress bar that counts down a running timer, and buttons to record or
 * stop. onCreate dismisses the record tool dialog if it is open, adds a backdrop window and the
 * content window, restores the saved duration into the picker, starts the progress animation and
 * registers for RecordEvent messages. Picker changes update timingMillis. The record button opens
 * a delete confirmation through TipService when a timer is already running; otherwise it saves the
 * duration, turns on the record switch, broadcasts NOTIFY_RECODE_ONCE and stops. A configuration
 * change or the stop button ends the service, and onDestroy removes both windows and unregisters.
 */
package com.galvonor.screenrecorder.service;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.DisplayUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionType;
import unnamed.BR;
import unnamed.BaseService;
import unnamed.DeviceUtils;
import unnamed.DimensionUtils;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventRegistry;
import unnamed.ForegroundMonitor;
import unnamed.LayoutToolRecordTimingBinding;
import unnamed.RecordEvent;
import unnamed.MigrationState;
import unnamed.RecordClock;
import unnamed.RecordToolDialog;
import unnamed.ScreenRecorderApp;
import unnamed.WindowEvent;
import unnamed.TimeValues;
import unnamed.TimingViewModel;
import unnamed.WindowParams;

public class RecordTimingService extends BaseService {

    private static final String TAG = RecordTimingService.class.getSimpleName();

    /**
     * Intent extra key for the showTool flag; start writes it and onStartCommand reads it.
     */
    public static String showToolKey = "showTool";

    private WindowManager windowManager;
    private LayoutToolRecordTimingBinding binding;


    private TimingViewModel viewModel;
    /**
     * Copy of RecordClock's timing state taken in onCreate; it decides what the record button
     * does.
     */
    private boolean isTimingActive = false;


    /**
     * contentLayoutParams place the picker panel, and menuLayoutParams place the backdrop view
     * added by addMenuView.
     */
    private WindowManager.LayoutParams contentLayoutParams, menuLayoutParams;
    private View menuView;
    private ScreenCaptureManager recorder;
    /**
     * When true, starting posts WindowEvent 3 and stopping posts WindowEvent 1, so listeners of
     * those events are told.
     */
    private boolean showTool = false;
    /**
     * Chosen duration in milliseconds; it stays 0 until a saved value is restored or the wheel
     * moves.
     */
    private long timingMillis;

    /**
     * elapsedRealtime of the last countdown text update, used to limit how often the text changes.
     */
    private long lastRefreshTime;


    private void initTimePicker() {
        TextView totalText = binding.hourText;
        final TimeWheelLayout timeWheelLayout = binding.timeWheel;
        timeWheelLayout.setCurtainEnabled(true);
        timeWheelLayout.setCurtainColor(ContextCompat.getColor(this, R.color.video_function_timing_bg));
        timeWheelLayout.setCurtainRadius(DimensionUtils.dpToPx(30f));
        timeWheelLayout.getHourWheelView().setCurtainCorner(4);
        timeWheelLayout.getSecondWheelView().setCurtainCorner(5);
        timeWheelLayout.setCurvedEnabled(true);
        timeWheelLayout.setCurvedMaxAngle(60);
        timeWheelLayout.setItemSpace(DimensionUtils.dpToPx(120f));
        timeWheelLayout.setCyclicEnabled(true);


        // A saved duration is split into wheel values. For 5,025,000 ms: hours = 1, minutes =
        // 1,425,000 / 60,000 = 23, seconds = 45,000 / 1000 = 45, and the label reads
        // formatElapsedTime(5025) = 1:23:45.
        long savedTiming = MigrationState.getInstance().getSavedTiming();
        String totalPrefix = getResources().getString(R.string.video_function_dialog_timer_total) + ":";
        if (savedTiming > 0) {
            timeWheelLayout.setDefaultValue(TimeValues.target(
                    (int) (savedTiming / (60 * 60 * 1000)),
                    (int) (savedTiming % (60 * 60 * 1000) / (60 * 1000)),
                    (int) (savedTiming % (60 * 1000) / 1000)));
            totalText.setText(totalPrefix + DateUtils.formatElapsedTime(savedTiming / 1000));
            // Restoring timingMillis lets the user record without touching the wheel.
            this.timingMillis = savedTiming;
        } else {
            // With nothing saved, timingMillis stays 0, and the record button refuses to start
            // until a time is picked.
            timeWheelLayout.setDefaultValue(TimeValues.target(0, 0, 0));
            totalText.setText(totalPrefix + " 00:00:00");
        }
        // Each wheel change rewrites the total label with zero-padded fields and recomputes
        // timingMillis through toMillis.
        timeWheelLayout.setOnTimeSelectedListener((hour, minute, second) -> {
            totalText.setText(totalPrefix + String.format(" %02d:%02d:%02d", hour, minute, second));
            timingMillis = toMillis(hour, minute, second);
        });
        timeWheelLayout.setResetWhenLinkage(false);
    }


    /**
     * Animates the bar from RecordClock's total down to 0 over that many milliseconds, so it
     * empties in real time. The per-tick text task is registered only while a timer is running.
     */
    private void startProgressAnimation() {
        long totalMillis = RecordClock.INSTANCE.getTotalMillis();
        ValueAnimator progressAnimator;
        binding.progressView.setMaxProgress(totalMillis);
        binding.progressView.setProgress(totalMillis);
        progressAnimator = ValueAnimator.ofFloat(totalMillis, 0.0f);
        progressAnimator.setDuration(totalMillis);
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
        progressAnimator.start();
        if (RecordClock.INSTANCE.isTiming()) {
            ((ScreenRecorderApp) ScreenRecorderApp.getAppInstance()).addTimerTask(TAG, this::onCountdownTick);
        }
    }

    /**
     * Animated values are in milliseconds, on the same scale as the max progress set on the bar.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        binding.progressView.setProgress(progress);
    }


    /**
     * Ticks are ignored when negative, when no recording runs, and when less than one
     * second passed since the last refresh, limiting updates to once per second.
     */
    private void onCountdownTick(long elapsedTime) {
        if (elapsedTime < 0) {
            return;
        }
        if (!ScreenCaptureManager.getInstance().isRecording()) {
            return;
        }
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 1000L) {
            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        // The label is written only for a positive total. For a 60,000 ms total and 15,000 ms
        // elapsed it shows formatElapsedTime(45) = 00:45.
        long totalMillis = RecordClock.INSTANCE.getTotalMillis();
        if (totalMillis > 0) {
            // Both values are in milliseconds; the remainder is divided by 1000 for
            // formatElapsedTime.
            long millis = totalMillis - elapsedTime;
            viewModel.desc.postValue(DateUtils.formatElapsedTime(millis / 1000));
        }
    }


    /**
     * Adds the backdrop only once; later calls return early. It is a square whose side is the
     * screen's short side plus 200 pixels, and the call throws if windowManager is null.
     */
    private void addMenuView() {
        if (menuView != null) {
            return;
        }
        menuView = View.inflate(this, R.layout.layout_floating_menu_bg, null);
        menuLayoutParams = WindowParams.createFloatingParams();
        menuView.measure(0, 0);
        menuLayoutParams.width = DisplayUtils.getScreenShortSide(windowManager) + 200;
        menuLayoutParams.height = DisplayUtils.getScreenShortSide(windowManager) + 200;
        menuLayoutParams.windowAnimations = R.style.timingDialogBgAnim;
        Objects.requireNonNull(windowManager).addView(menuView, menuLayoutParams);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        stopTimingService();
    }


    /**
     * Delivered on the main thread. Only type 3 acts, by stopping the service; types 1 and 2 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getType()) {
            case 1:
            case 2:
                break;
            case 3:
                stopSelf();
                break;
        }
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            showTool = intent.getBooleanExtra(showToolKey, false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The broadcast is limited to this app's package and carries a page label in its type extra.
     */
    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getPackageName());
        intent.putExtra("type", ActionType.PageLabels.label3);
        sendBroadcast(intent);
    }

    /**
     * Removes each window only if it is attached, then clears windowManager so a second call
     * returns early.
     */
    private void removeViews() {
        if (windowManager == null) {
            return;
        }
        if (menuView != null && menuView.isAttachedToWindow()) {
            windowManager.removeView(menuView);
        }
        if (binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
        }
        windowManager = null;
    }

    /**
     * Fills the shared view model with the confirmation texts, then starts TipService with the
     * same showTool flag.
     */
    private void postDeleteTexts() {
        viewModel.titleData.postValue(getString(R.string.delete_timing_confirm));
        viewModel.confirmTextData.postValue(getString(R.string.delete_timing_confirm_sure));
        viewModel.cancelTextData.postValue(getString(R.string.delete_timing_confirm_cancel));
        TipService.start(this, showTool);
    }

    /**
     * Callers start the service here; the flag is passed under showToolKey.
     */
    public static void start(Context context, boolean showTool) {
        Intent starter = new Intent(context, RecordTimingService.class);
        starter.putExtra(showToolKey, showTool);
        context.startService(starter);
    }

    /**
     * Refuses to schedule while a recording is already running. Otherwise it turns on the record
     * switch, saves the duration through MigrationState, posts WindowEvent 3 when showTool is set,
     * and broadcasts the recording request before stopping.
     */
    private void startRecordingTiming() {
        if (recorder == null) {
            return;
        }
        if (recorder.isRecording()) {
            ToastUtils.postLong(this, getString(R.string.timing_record_error));
            return;
        }
        getRecordState().recordSwitch.postValue(true);
        MigrationState.getInstance().saveTiming(timingMillis);
        if (showTool) {
            EventDispatcher.getInstance().post(new WindowEvent(3));
        }
        sendBroadcastAction("NOTIFY_RECODE_ONCE");
        stopSelf();
    }

    /**
     * WindowEvent 1 is posted only when showTool is set; the service stops either way.
     */
    private void stopTimingService() {
        if (showTool) {
            EventDispatcher.getInstance().post(new WindowEvent(1));
        }
        stopSelf();
    }

    /**
     * The panel width is the screen width minus 400 dp in landscape or minus 38 dp in portrait.
     */
    private void updateWidth() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentLayoutParams.width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(400f);
        } else {
            contentLayoutParams.width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(38f);
        }
    }

    public ClickHandler createClickHandler() {
        return new ClickHandler();
    }

    /**
     * Adds both windows again with their stored parameters; it does nothing until addMenuView has
     * created the backdrop.
     */
    public void attachViews() {
        if (menuView == null) {
            return;
        }
        Objects.requireNonNull(windowManager).addView(menuView, menuLayoutParams);
        Objects.requireNonNull(windowManager).addView(binding.getRoot(), contentLayoutParams);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        viewModel = getViewModelProvider().get(TimingViewModel.class);
        LayoutInflater inflater = LayoutInflater.from(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_record_timing, null, false);
        binding.setVariable(BR.clickHandler, createClickHandler());
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(this);

        // If the foreground activity holds a RecordToolDialog under the tag VideoFunctionDialog,
        // that dialog is dismissed before the panel appears.
        if (ForegroundMonitor.getInstance() != null) {
            if (ForegroundMonitor.getInstance().getCurrentActivity() instanceof AppCompatActivity) {
                FragmentActivity activity = (AppCompatActivity) ForegroundMonitor.getInstance().getCurrentActivity();
                if (activity != null) {
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("VideoFunctionDialog");
                    if (fragment instanceof RecordToolDialog) {
                        ((RecordToolDialog) fragment).dismiss();
                    }
                }
            }
        }

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The backdrop is added before the content window, so the content window is added second.
        addMenuView();
        if (windowManager != null) {
            contentLayoutParams = WindowParams.createFloatingParams();
            updateWidth();
            contentLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            contentLayoutParams.windowAnimations = R.style.timingDialogWindowAnim;
            windowManager.addView(binding.getRoot(), contentLayoutParams);
        }
        // The recorder reference must exist before any click, because startRecordingTiming returns
        // early while it is null.
        recorder = ScreenCaptureManager.getInstance();
        initTimePicker();
        // Whether a timer is already running is read only once, here, and the record button
        // follows that value.
        isTimingActive = RecordClock.INSTANCE.isTiming();
        viewModel.isRunning.postValue(isTimingActive);
        startProgressAnimation();
        EventRegistry.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViews();
        EventRegistry.unregister(this);
    }

    /**
     * Example: 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
     */
    private long toMillis(long hour, long minute, long second) {
        return hour * 60 * 60 * 1000 + minute * 60 * 1000 + second * 1000;
    }

    /**
     * These static helpers let ClickHandler reach private members of the given instance.
     */
    public static void showDeleteConfirm(RecordTimingService timingService) {
        timingService.postDeleteTexts();
    }

    public static boolean isTimingActive(RecordTimingService timingService) {
        return timingService.isTimingActive;
    }

    public static long getTimingMillis(RecordTimingService timingService) {
        return timingService.timingMillis;
    }

    public class ClickHandler {

        public void onStopClick() {
            stopTiming(RecordTimingService.this);
        }

        /**
         * An active timer leads to the delete confirmation. Otherwise a zero duration shows a
         * toast, and any other value starts the timed recording.
         */
        public void onRecordClick() {
            if (isTimingActive(RecordTimingService.this)) {
                showDeleteConfirm(RecordTimingService.this);
            } else {
                if (getTimingMillis(RecordTimingService.this) == 0) {
                    ToastUtils.postLong(RecordTimingService.this, getResources().getString(R.string.toast_timing_record_time_not_zero));
                } else {
                    startTiming(RecordTimingService.this);
                }
            }
        }

    }

    public static void startTiming(RecordTimingService timingService) {
        timingService.startRecordingTiming();
    }

    public static void stopTiming(RecordTimingService timingService) {
        timingService.stopTimingService();
    }
}
