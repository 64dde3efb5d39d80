/*
 * Shows a full-screen floating tip dialog bound to TimingViewModel and a click handler. start()
 * launches it with a timer-mode flag, which onStartCommand stores. Dismiss only stops the service,
 * while confirm posts its events, stops the record clock and then stops. Any configuration change
 * also stops the service, and onDestroy removes the overlay if it is still attached.
 */
package com.galvonor.screenrecorder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

import unnamed.BR3;
import unnamed.EventBus;
import unnamed.RecordClock;
import unnamed.SimpleViewModel;
import unnamed.WindowParams;
import unnamed.RecordEvent;
import unnamed.WindowEvent;
import unnamed.LayoutToolTipDialogBinding;
import unnamed.BaseService;
import unnamed.TimingViewModel;

public class TipService extends BaseService {
    private TimingViewModel timingViewModel;
    private SimpleViewModel tipViewModel;

    private LayoutToolTipDialogBinding binding;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private boolean isTimerMode;

    /**
     * The flag travels under RecordTimingService.showToolKey, and onStartCommand reads the same
     * key.
     */
    public static void start(Context context, boolean isTimerMode) {
        Intent intent = new Intent(context, TipService.class);
        intent.putExtra(RecordTimingService.showToolKey, isTimerMode);
        context.startService(intent);
    }

    public class ClickHandler {
        public void onDismiss() {
            stopSelf();
        }

        /**
         * RecordEvent(3) is always posted. WindowEvent(3) is posted only in timer mode, then the
         * record clock is stopped.
         */
        public void onConfirm() {
            EventBus.getInstance().post(new RecordEvent(3));
            if (TipService.isTimerMode(TipService.this)) {
                EventBus.getInstance().post(new WindowEvent(3));
            }
            // The record clock is stopped whether or not timer mode is on.
            RecordClock.INSTANCE.stop();
            stopSelf();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // TimingViewModel, not tipViewModel, is the one bound to the layout's viewModel variable
        // below.
        timingViewModel = getViewModelProvider().get(TimingViewModel.class);

        LayoutInflater inflater = LayoutInflater.from(this);
        tipViewModel = getViewModelProvider().get(SimpleViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_tip_dialog, null, false);
        binding.setLifecycleOwner(this);

        binding.setVariable(BR3.viewModel, timingViewModel);
        binding.setVariable(BR3.listener, new ClickHandler());

        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        if (windowManager != null) {
            layoutParams = WindowParams.createFloatingParams();
            // MATCH_PARENT in both directions makes the overlay cover the whole screen.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            windowManager.addView(binding.getRoot(), layoutParams);
        }
    }

    /**
     * Static accessor used by ClickHandler to read the flag at tap time, after onStartCommand has
     * stored it.
     */
    public static boolean isTimerMode(TipService service) {
        return service.isTimerMode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
                windowManager = null;
            }
        }
    }

    @Override public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent keeps the previously stored mode.
            isTimerMode = intent.getBooleanExtra(RecordTimingService.showToolKey, false);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
