/*
 * Handles taps on notification buttons by switching on the intent action string. Pause and resume
 * toggle floating recording. Record, record-once and stop track analytics, then either start a
 * dialog service after a free-space check or toggle recording directly. Screen posts a screenshot
 * request, and main and skip-setting bring the app forward depending on ad and editing state. Tool
 * starts a service or asks for overlay permission, and exit kills the process. Shared state lives
 * in the application's view models and in the static AdManager.adShowing flag.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import unnamed.PermissionUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.MainActivity;
import unnamed.ActionType.PageLabels;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.ToolCaseService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipSplashActivity;

import java.util.Objects;

/**
 * 通知栏按钮事件
 */

public class NotificationActionReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationActionReceiver.class.getSimpleName();

    private boolean pending = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.logDebug(TAG, "Action : " + (intent == null ? "Null" : intent.getAction()));
        // requireNonNull makes a null action throw instead of being ignored; actions matching no
        // case do nothing.
        switch (Objects.requireNonNull(intent.getAction())) {
            // Both actions call the same toggle; the state held by the application decides the
            // result, not which action arrived.
            case "NOTIFY_PAUSE":
            case "NOTIFY_RESUME":
                ((ScreenRecorderApp) ScreenRecorderApp.getAppContext()).toggleFloatingRecord();
                //collapse the status bar
                StatusBarUtils.collapseStatusBar(context);
                break;
            case "NOTIFY_RECODE":
            case "NOTIFY_RECODE_ONCE":
            case "NOTIFY_STOP":
                // When no capture manager instance exists, nothing in this branch runs, including
                // the status bar collapse.
                ScreenCaptureManager captureManager = ScreenCaptureManager.getInstance();
                if (captureManager != null) {
                    String type = intent.getStringExtra("type");
                    // Analytics are skipped only when the type extra equals label3; a missing
                    // extra is still tracked, since equals on null returns false.
                    if (!PageLabels.label3.equals(type)) {
                        // The event depends on whether a recording runs: a running one is tracked
                        // as the end event, otherwise as the start event.
                        if (captureManager.isRecording()) {
                            Analytics.getInstance().trackOriginEvent(context, Analytics.recordEndEvent, PageLabels.label2);
                        } else {
                            Analytics.getInstance().trackOriginEvent(context, Analytics.recordStartEvent, PageLabels.label2);
                        }
                    }
                    // Record and record-once take the dialog service path; stop falls to the else
                    // branch and toggles recording directly.
                    if (intent.getAction().equals("NOTIFY_RECODE") || intent.getAction().equals("NOTIFY_RECODE_ONCE")) {
                        // Only the plain record action first clears the request and switch flags
                        // and reapplies the current record config; record-once leaves them as they
                        // are. requireNonNull throws if the config LiveData has no value yet.
                        if (intent.getAction().equals("NOTIFY_RECODE")) {
                            //设置默认及停止逻辑
                            ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().recordRequest.setValue(false);
                            ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().recordSwitch.setValue(false);
                            RecordSettingsViewModel stateViewModel = ((ScreenRecorderApp) context.getApplicationContext()).getStateViewModel();
                            stateViewModel.applyRecordConfig(Objects.requireNonNull(stateViewModel.getRecordConfig().getValue()));
                        }
                        // 500 * 1024 * 1024 is 524,288,000 bytes, well inside int range. Below
                        // that much free space a toast is shown, and return also skips the status
                        // bar collapse.
                        if (FileNameUtils.isSpaceInsufficient(500 * 1024 * 1024)) {
                            ToastUtils.showShort(context.getApplicationContext(), "手机空间不足，无法录制");
                            return;
                        } else {
                            // In the foreground, a showing ad blocks a second start with a toast.
                            // In the background, a JoinVip splash or dialog activity left on top
                            // is finished before the service starts again.
                            if (((ScreenRecorderApp) ScreenRecorderApp.getAppContext()).isAppForeground()) {
                                LogHelper.logDebug(TAG, "前台");
                                if (AdManager.adShowing) {
                                    LogHelper.logDebug(TAG, "在看广告");
                                    ToastUtils.showShort(context, "请不要重复点击");
                                } else {
                                    LogHelper.logDebug(TAG, "没在看广告");
                                    JoinVipDialogService.start4(context, JoinVipDialogService.recordType);
                                }
                            } else {
                                Activity topActivity = ForegroundMonitor.getInstance().getTopActivity();
                                if (topActivity != null && (topActivity instanceof JoinVipSplashActivity || topActivity instanceof JoinVipDialogActivity)) {
                                    LogHelper.logDebug(TAG, "关闭上一个广告activity");
                                    topActivity.finish();
                                }
                                JoinVipDialogService.start4(context, JoinVipDialogService.recordType);
                            }
                        }
                    } else {
                        TraceLogger.log("弹不出Activity：" + TAG, "ForegroundNotificationReceiver-- ((App) App.getAppContext()).startRecord();;");
                        ((ScreenRecorderApp) ScreenRecorderApp.getAppContext()).toggleRecording();
                    }
                    //collapse the status bar
                    StatusBarUtils.collapseStatusBar(context);
                }
                break;
            // Tracks the click and collapses the status bar first; postValue delivers the
            // screenshot request on the main thread later rather than at once.
            case "NOTIFY_SCREEN":
                Analytics.getInstance().trackCaptureClick(context, PageLabels.label2);
                StatusBarUtils.collapseStatusBar(context);
                ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().screenshotRequest.postValue(true);
                break;
            // Main and skip-setting share this handling; the outcome depends on
            // AdManager.adShowing, the capture view model's editing flag and whether the app is in
            // the foreground.
            case "NOTIFY_MAIN":
            case "NOTIFY_SKIP_SETTING":
                try {
                    if (!AdManager.adShowing) {
                        if (!((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().editing) {
                            // When not editing, the reset/restore pair runs first; then
                            // skip-setting raises skipSettingRequest, while main shows the
                            // floating view and sets autoStartRecord.
                            ForegroundHelper.resetForeground(context);
                            ForegroundHelper.restoreForeground(context);
                            if (intent.getAction().equals("NOTIFY_SKIP_SETTING")) {
                                ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().skipSettingRequest.setValue(true);
                            } else {
                                ((ScreenRecorderApp) context.getApplicationContext()).getFloatViewModel().floatVisible.setValue(true);
                                ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().autoStartRecord = true;
                            }
                        } else {
                            // While editing, a background app only runs the reset/restore pair,
                            // and a foreground one gets a warning toast instead.
                            if (!((ScreenRecorderApp) ScreenRecorderApp.getAppContext()).isAppForeground()) {
                                ForegroundHelper.resetForeground(context);
                                ForegroundHelper.restoreForeground(context);
                            } else if (((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().editing) {
                                ToastUtils.showShort(context.getApplicationContext(), "正在编辑，请勿离开");
                            }
                        }
                    } else {
                        // While an ad is showing, only a foreground app runs the reset/restore
                        // pair.
                        if (((ScreenRecorderApp) ScreenRecorderApp.getAppContext()).isAppForeground()) {
                            ForegroundHelper.resetForeground(context);
                            ForegroundHelper.restoreForeground(context);
                        }
                    }
                    StatusBarUtils.collapseStatusBar(context);
                } catch (Exception e) {
                    // Any failure is logged and reported as a generic caught exception, then
                    // MainActivity is started as a fallback; FLAG_ACTIVITY_NEW_TASK is required
                    // when starting an activity from a receiver's context.
                    e.printStackTrace();
                    LogHelper.logDebug(TAG, e.toString());
                    CrashReporter.reportCaughtException(new Exception("跳转首页异常"));
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
                break;
            case "NOTIFY_TOOL":
                Analytics.getInstance().trackEvent(context, Analytics.toolClick);
                // With overlay permission the tool service starts. Otherwise, devices whose
                // manufacturer string contains "vivo" (a case-sensitive substring check) on
                // Android M or older get vendor settings, and all others get the standard overlay
                // permission request.
                if (PermissionUtils.hasOverlayPermission(context))
                    context.startService(new Intent(context, ToolCaseService.class));
                else {
                    if (Build.MANUFACTURER.contains("vivo") && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)) {
                        VivoPermissionHelper.openVivoPermissionSettings(context);
                    } else
                        PermissionUtils.requestOverlayPermission(context);
                }
                StatusBarUtils.collapseStatusBar(context);
                break;
            case "NOTIFY_EXIT":
                // Collapse and stopping the monitor must come before killProcess, since the
                // process ends there.
                try {
                    StatusBarUtils.collapseStatusBar(context);
                    ForegroundMonitor.getInstance().stop();
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                } catch (Exception e) {
                    LogHelper.logDebug(TAG, e.getMessage());
                }
                break;
        }
    }
}
