/*
 * Listens for screen-on and screen-off broadcasts while the service runs. On screen off during a
 * capture, if the user's settings ask for it, it flags the shared record state and broadcasts
 * NOTIFY_STOP inside the app's own package. On the next screen on, if that flag is set and a last
 * path is known, it opens the capture-finish screen unless the result dialog is disabled. It then
 * clears the flag and path and stops itself. Both registrations share one receiver, which is
 * unregistered in onDestroy.
 */
package com.galvonor.screenrecorder.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;

import unnamed.ActionType;
import unnamed.RecordSettings;
import unnamed.BaseService;

public class ScreenObserverService extends BaseService {
    private static final String TAG = ScreenObserverService.class.getSimpleName();

    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        // Every broadcast from this service carries the same "type" extra.
        intent.putExtra("type", ActionType.PageLabels.label3);
        sendBroadcast(intent);
    }

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                LogHelper.logDebug(ScreenObserverService.getTag(), "亮屏");
                // Acts only after a stop that the screen-off branch triggered. An empty lastPath
                // leaves the flag set and the service running, so a later screen on can try again.
                if (getRecordState().stoppedByScreenOff) {
                    if (!TextUtils.isEmpty(getRecordState().lastPath)) {
                        LogHelper.logDebug(ScreenObserverService.getTag(), "path : " + getRecordState().lastPath);
                        RecordSettings settings = getRecordViewModel().getSettings().getValue();
                        // Settings that are not yet loaded (null) are treated as if the result
                        // dialog were enabled.
                        if (settings != null) {
                            if (!settings.isResultDialogDisabled()) {
                                CaptureFinishActivity.start(ScreenObserverService.this,
                                        getRecordState().lastPath, 0);
                            }
                        } else {
                            CaptureFinishActivity.start(ScreenObserverService.this,
                                    getRecordState().lastPath, 0);
                        }
                        // Clearing both values keeps later screen-on events from opening the
                        // screen again.
                        getRecordState().stoppedByScreenOff = false;
                        getRecordState().lastPath = "";
                        stopSelf();
                    }
                }
            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                LogHelper.logDebug(ScreenObserverService.getTag(), "熄屏");
                ScreenCaptureManager manager = ScreenCaptureManager.getInstance();
                RecordSettings settings = getRecordViewModel().getSettings().getValue();
                // All three checks must pass; otherwise screen off changes nothing.
                if (manager != null && settings != null && manager.isRecording()) {
                    if (settings.isStopOnScreenOff()) {
                        getRecordState().stoppedByScreenOff = true;
                        ScreenObserverService.sendAction(ScreenObserverService.this,
                                "NOTIFY_STOP");
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // Both filters register the same receiver object, and a single unregisterReceiver call in
        // onDestroy removes both registrations.
        registerReceiver(screenReceiver, filter);
        IntentFilter filter2 = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    /**
     * Static entry that lets the receiver reach the instance's private broadcast helper.
     */
    public static void sendAction(ScreenObserverService service, String action) {
        service.sendBroadcastAction(action);
    }

    public static String getTag() {
        return TAG;
    }
}
