package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.PermissionHelper;

import unnamed.BaseService;
import unnamed.FloatingRecordController;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;

/**
 * Keeps the floating record ball and its menus on screen and turns their taps into the record
 * actions the notification also sends.
 */
public class FloatMenuService extends BaseService {

    private static final String TAG = FloatMenuService.class.getSimpleName();

    private FloatingRecordController controller;

    /**
     * Needs the draw-over-other-apps permission; without it nothing starts.
     */
    public static void startFloatMenu(Context context) {
        if (!PermissionHelper.hasOverlayPermission(context)) {
            LogHelper.logDebug(TAG, "no overlay permission, float menu not shown");
            return;
        }
        try {
            context.startService(new Intent(context, FloatMenuService.class));
        } catch (Exception e) {
            LogHelper.logError(TAG, "start float menu: " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        controller = FloatingRecordController.getInstance(this);
        controller.setRecordCallback(new MenuActions());
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        RecordSettings settings = getAppViewModel().getRecordConfig().getValue();
        // A float menu the user switched off in the settings stays off.
        if (settings != null && settings.isCloseFloatMenu()) {
            controller.removeAllViews();
            stopSelf();
            return START_NOT_STICKY;
        }
        controller.initConstants();
        controller.initViews();
        controller.showFloatBall();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.removeAllViews();
    }

    private void send(String action) {
        RecordManager.sendAction(this, action);
    }

    private class MenuActions implements FloatingRecordController.RecordCallback {

        @Override
        public void onRecordingStarted() {
            // The pen ball was tapped: open the screen pen.
            startService(new Intent(FloatMenuService.this, PaintService.class));
        }

        @Override
        public void onRecordingStopped() {
            send("NOTIFY_STOP");
        }

        @Override
        public void onStopRecording() {
            send("NOTIFY_STOP");
        }

        @Override
        public void onTimeReset() {
            controller.hideActiveMenu();
        }

        @Override
        public void onFloatingShown() {
            if (ScreenCaptureManager.getInstance().isRecording() && ScreenRecorderApp.elapsedText != null) {
                controller.updateTime(ScreenRecorderApp.elapsedText);
            }
        }

        @Override
        public void onHomeRequested() {
            send("NOTIFY_MAIN");
        }

        @Override
        public void onMenuRequested() {
            send("NOTIFY_RECODE");
        }

        @Override
        public void onToolRequested() {
            send("NOTIFY_TOOL");
        }

        @Override
        public void onToolsRequested() {
            send("NOTIFY_TOOL");
        }

        @Override
        public void onSettingsRequested() {
            send("NOTIFY_SKIP_SETTING");
        }

        @Override
        public void onCaptureRequested() {
            send("NOTIFY_SCREEN");
        }

        @Override
        public void onPauseRecording() {
            send("NOTIFY_PAUSE");
        }

        @Override
        public void onPlayRequested() {
            send("NOTIFY_RESUME");
        }
    }
}
