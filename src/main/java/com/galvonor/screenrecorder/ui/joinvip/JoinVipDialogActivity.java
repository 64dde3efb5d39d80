/*
 * Turns one requested action, passed as the "type" extra, into a service start, a setting change
 * or an event, after walking the user through any permission dialogs it needs. Callers enter
 * through launch or start, which refuse region and GIF recording while a capture is running.
 * onCreate sends the compress and watermark types straight to handleVipType. Every other type goes
 * through the overlay-permission check in checkPermissionsAndProceed and then the dispatch in
 * handleType, which usually ends in finish. Dialog callbacks, permission results and
 * onActivityResult all resume this same chain, so the activity stays open only while a dialog, a
 * system permission screen or the watermark save view is pending.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.PermissionHelper;
import com.pridelor.libbase.utils.XiaomiPermissionChecker;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.FloatingCameraService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.PaintService;
import com.galvonor.screenrecorder.service.RecordTimingService;
import com.galvonor.screenrecorder.service.RegionRecordService;

import unnamed.ActivityJoinVipLayoutBinding;
import unnamed.BaseFragment;
import unnamed.DialogTypeEvent;
import unnamed.EventBus;
import unnamed.FreeUseData;
import unnamed.OverPermissionDialog;
import unnamed.PermissionDialogFragment;
import unnamed.PermissionUtil;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;
import unnamed.VipDialogState;
import unnamed.PermissionTipsDialog;

/**
 * 加入vip,以activity形式
 */
public class JoinVipDialogActivity extends BaseFragment {
    /**
     * Process-wide flag shared by all instances. When overlay permission is missing, only the
     * first record request after the process starts shows the overlay dialog. Later record
     * requests skip straight to handleType without it.
     */
    public static boolean firstOpen = true;
    private static final String logTag = JoinVipDialogActivity.class.getSimpleName();
    public ActivityJoinVipLayoutBinding binding;
    //要开启得服务
    private String type;
    private VipDialogState dialogState;
    private TextView textView;
    private CheckBox checkBox;
    private View contentView, permissionView;

    private OverPermissionDialog overlayDialog;

    private String[] permissions;

    /**
     * Set only for the compress type in handleVipType. When it is set, onDestroy posts true to the
     * shared view model's vipClosedSignal.
     */
    private boolean shouldNotifyClose;

    private boolean awaitingOverlayPermission;
    private boolean notificationPending;
    private boolean overlayShown;

    /**
     * Read from the "showTool" extra, which only launch supplies, so start leaves it false. It is
     * passed on to RecordTimingService for the timing type.
     */
    private boolean showTool = false;

    /**
     * Starts RegionRecordService through the application context and adds the GIF extra only when
     * isGif is true. The activity then closes whether or not the start worked, because
     * startServiceSafely only logs failures.
     */
    private void startRegionRecord(boolean isGif) {
        Intent intent = new Intent(ScreenRecorderApp.getAppContext2(), RegionRecordService.class);
        if (isGif) {
            intent.putExtra(RegionRecordService.EXTRA_IS_GIF, true);
        }
        startServiceSafely(intent);
        finish();
    }

    /**
     * If background activity starts are not allowed, shows the back-permission dialog. Its confirm
     * launches a screen-capture request with code 114 and its dismiss closes the activity.
     * Otherwise the flow moves on to the overlay check.
     */
    private void requestBackPermission() {
        if (!XiaomiPermissionChecker.canStartBackgroundActivity(this)) {
            PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_BACK);
            dialog.setConfirmListener(this::requestScreenCapture);
            dialog.setDismissListener(this::closeOnCancel);
            dialog.show(getSupportFragmentManager(), "BackPermissionDialog");
        } else {
            checkPermissionsAndProceed();
        }
    }


    /**
     * Used for the capture type. Marks the current settings as completed and saves them, skipping
     * the save when the LiveData has no value yet, and finishes in both cases.
     */
    private void markCompleted() {
        RecordSettings settings = getSettingsViewModel().getSettingsLiveData().getValue();
        if (settings != null) {
            settings.setCompleted(true);
            getSettingsViewModel().saveSettings(settings);
        }
        finish();
    }

    /**
     * With overlay permission the type is dispatched at once. Without it, non-record types must
     * pass through the overlay dialog, while the record type shows the dialog only once per
     * process. For example, a second record request without permission finds firstOpen false and
     * calls handleType directly.
     */
    private void checkPermissionsAndProceed() {
        if (PermissionHelper.hasOverlayPermission(this)) {
            handleType();
        } else {
            if (JoinVipDialogService.recordType.equals(type)) {
                if (firstOpen) {
                    //首次录屏时先弹悬浮窗权限框
                    firstOpen = false;
                    showOverlayPermissionDialog();
                } else {
                    handleType();
                }
            } else {
                showOverlayPermissionDialog();
            }

        }
    }

    /**
     * Watermark path: swaps the join-VIP layout for the finish layout and leaves the activity open
     * until the save button calls finish.
     */
    private void showSaveView() {
        ViewGroup saveLayout = binding.watermarkFinishLayout.getRoot();
        saveLayout.setVisibility(View.VISIBLE);
        binding.joinvipLayout.getRoot().setVisibility(View.GONE);
        saveLayout.findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        // This brings the running instance of this activity to the front again, without creating a
        // new one. It can throw when the app is in the background, so the error is only logged.
        try {
            if (!isFinishing()) {
                Intent front = new Intent(ScreenRecorderApp.getAppContext2(), JoinVipDialogActivity.class);
                front.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                front.putExtra("type", type);
                ScreenRecorderApp.getAppContext2().startActivity(front);
            }
        } catch (Exception e) {
            LogHelper.logDebug(logTag, e.getMessage());
        }
    }

    /**
     * The record path reaches the final step through this method once the audio and storage checks
     * or the tips dialog are done.
     */
    private void proceedAfterVip() {
        handleVipType();
    }

    /**
     * Works like start but also forwards showTool, which only matters for the timing type.
     */
    public static void launch(Context context, String type, boolean showTool) {
        // Region and GIF recording are refused while a recording runs. The toast explains why
        // and no activity starts.
        if (ScreenCaptureManager.getInstance().isRecording() && (JoinVipDialogService.regionRecordType.equals(type) || JoinVipDialogService.regionRecordGifType.equals(type))) {
            ToastUtils.showShortRes(context, R.string.gif_record_tips);
            return;
        }

        Intent intent = new Intent(context, JoinVipDialogActivity.class);
        // Lets a non-activity context, such as a service or the application, start this activity;
        // Android rejects such a start without a new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("showTool", showTool);
        context.startActivity(intent);
    }

    public static void start(Context context, String type) {
        if (ScreenCaptureManager.getInstance().isRecording() && (JoinVipDialogService.regionRecordType.equals(type) || JoinVipDialogService.regionRecordGifType.equals(type))) {
            ToastUtils.showShortRes(context, R.string.gif_record_tips);
            return;
        }

        Intent intent = new Intent(context, JoinVipDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start6(Context context, String type) {
        start(context, type);
    }

    public static void cge(Context context, String type) {
        start(context, type);
    }

    /**
     * Starts ForegroundNotificationService as a foreground service. Any exception is logged and
     * the permission flow continues.
     */
    private void startForegroundNotification() {
        try {
            ContextCompat.startForegroundService(this, new Intent(this, ForegroundNotificationService.class));
        } catch (Exception e) {
            LogHelper.logError(logTag, e.getMessage());
            e.printStackTrace();
        }
    }

    private void showFloatMenu() {
        FloatMenuService.startFloatMenu(this);
    }

    /**
     * Starts a plain service from the application context. Any exception is logged and reported to
     * CrashReporter, so callers carry on, and usually finish, even when the service did not start.
     */
    private void startServiceSafely(Intent intent) {
        try {
            ScreenRecorderApp.getAppContext2().startService(intent);
        } catch (Exception e) {
            LogHelper.logError(logTag, "startService failed: " + e.getMessage());
            com.pridelor.libbase.qlog.crashreport.CrashReporter.report(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_join_vip_layout);
        type = getIntent().getStringExtra("type");
        showTool = getIntent().getBooleanExtra("showTool", false);
        // Compress and watermark skip every permission check and go straight to handleVipType.
        if (JoinVipDialogService.compressType.equals(type) || JoinVipDialogService.watermarkType.equals(type)) {
            handleSpecialType(type);
        } else {
            checkPermissionsAndProceed();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared splash flag, which the splash-ad activity also sets and clears, when
        // this instance handled compress.
        if (JoinVipDialogService.compressType.equals(type)) {
            AdManager.splashShowing = false;
        }
        if (shouldNotifyClose) {
            getSharedViewModel().vipClosedSignal.postValue(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void onSaveClick(View view) {
        finish();
    }

    /**
     * Shows the floating menu first for every type, then dispatches on type. The record type needs
     * both audio and storage permission. If either is missing, the tips dialog proceeds on confirm
     * and closes the activity on cancel or dismiss. Unmatched types are posted on the EventBus as
     * a DialogTypeEvent, and the activity finishes.
     */
    private void handleType() {
        showFloatMenu();
        if (JoinVipDialogService.recordType.equals(type)) {
            if (hasAudioPermission() && hasStoragePermission()) {
                proceedAfterVip();
            } else {
                PermissionTipsDialog dialog = PermissionTipsDialog.newInstance();
                dialog.setCallback(new PermissionTipsDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        proceedAfterVip();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
                dialog.showDialog(getSupportFragmentManager());
            }
        } else if (JoinVipDialogService.regionRecordType.equals(type)) {
            startRegionRecord(false);
        } else if (JoinVipDialogService.regionRecordGifType.equals(type)) {
            startRegionRecord(true);
        } else if (JoinVipDialogService.captureType.equals(type)) {
            markCompleted();
        } else if (JoinVipDialogService.timingType.equals(type)) {
            RecordTimingService.start(ScreenRecorderApp.getAppContext2(), showTool);
            finish();
        } else if (JoinVipDialogService.paintType.equals(type)) {
            startPaint();
        } else if (JoinVipDialogService.videoCameraType.equals(type)) {
            requestCameraPermission();
        } else if (JoinVipDialogService.compressType.equals(type) || JoinVipDialogService.watermarkType.equals(type)) {
            handleSpecialType(type);
        } else {
            EventBus.getDefault().post(new DialogTypeEvent(type));
            finish();
        }
    }

    /**
     * Final step for each type. Record toggles recording in the application, compress arms the
     * close signal, and watermark shows the save view without finishing. Every other type just
     * finishes.
     */
    private void handleVipType() {
        if (JoinVipDialogService.recordType.equals(type)) {
            ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).toggleRecording();
        } else if (JoinVipDialogService.compressType.equals(type)) {
            shouldNotifyClose = true;
        } else if (JoinVipDialogService.watermarkType.equals(type)) {
            FreeUseData data = getSettingsViewModel().getSizeState().getValue();
            if (data != null) {
                // Raises the free remove-watermark count by one, for example from 2 to 3, and
                // posts it back. This is skipped when the size state has no value.
                data.setRemoveWatermarkCount(data.getRemoveWatermarkCount() + 1);
                getSettingsViewModel().postSizeState(data);
            }
            showSaveView();
            return;
        }
        finish();
    }


    /**
     * Enables painting in the stored settings before starting PaintService, then sets
     * paintRequested on the shared view model and finishes.
     */
    private void startPaint() {
        RecordSettings settings = RecordManager.getSettings();
        settings.setPaintEnabled(true);
        getSettingsViewModel().saveSettings(settings);
        startServiceSafely(new Intent(ScreenRecorderApp.getAppContext2(), PaintService.class));
        getSharedViewModel().paintRequested = true;
        finish();
    }

    /**
     * Delegates to handleVipType, which dispatches on the type field rather than on this
     * parameter.
     */
    private void handleSpecialType(String type) {
        handleVipType();
    }

    private void checkPermissionsFirst(Context context) {
        if (!PermissionHelper.hasNotificationPermission(this)) {
            checkNotificationPermission();
        } else if (!XiaomiPermissionChecker.canStartBackgroundActivity(context)) {
            requestBackPermission();
        } else {
            checkPermissionsAndProceed();
        }
    }

    /**
     * Records that a permission result is expected, then starts the screen-capture permission
     * request with code 114 through PermissionUtil.
     */
    private void requestScreenCapture() {
        awaitingOverlayPermission = true;
        PermissionUtil.with(this).screenCapture().request().start(114);
    }

    private void closeOnCancel() {
        finish();
    }


    private void requestNotificationPermission() {
        PermissionHelper.requestNotificationPermission(this);
    }

    private void closeOnNotificationCancel() {
        finish();
    }

    /**
     * While notification permission is missing, shows the explanation dialog: confirm opens the
     * system request and dismiss closes the activity. Once permission is granted, starts the
     * foreground notification service and moves on to the background-start check. onActivityResult
     * with code 112 calls this again, so it repeats until the permission is granted or the dialog
     * is dismissed.
     */
    private void checkNotificationPermission() {
        if (!PermissionHelper.hasNotificationPermission(this)) {
            PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_NOTIFICATION);
            dialog.setConfirmListener(this::requestNotificationPermission);
            dialog.setDismissListener(this::closeOnNotificationCancel);
            dialog.show(getSupportFragmentManager(), "NotificationPermissionDialog");
        } else {
            startForegroundNotification();
            requestBackPermission();
        }
    }

    /**
     * Starts FloatingCameraService only when CAMERA is among the granted permissions, then
     * finishes no matter which permissions came back.
     */
    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        if (permissions != null) {
            for (String permission : permissions) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    startServiceSafely(new Intent(ScreenRecorderApp.getAppContext2(), FloatingCameraService.class));
                }
            }
        }
        finish();
    }

    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        finish();
    }

    public String getType() {
        return type;
    }

    /**
     * Code 116 is the overlay settings request from showOverlayPermissionDialog. If permission is
     * still denied, non-record types get a toast and the chain does not continue. If it is
     * granted, the overlay dialog is dismissed when still attached and dispatch resumes in
     * handleType.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116) {
            if (!PermissionHelper.hasOverlayPermission(this)) {
                if (!JoinVipDialogService.recordType.equals(type)) {
                    ToastUtils.showShort(this, getString(R.string.add_permission_Overlay));
                }
            } else {
                if (overlayDialog != null) {
                    // The isAdded check skips a dialog that is already removed. Dismissing with
                    // state loss allowed lets this run even after the state has been saved.
                    if (overlayDialog.isAdded()) {
                        overlayDialog.dismissAllowingStateLoss();
                    }
                }
                handleType();
            }
        } else if (requestCode == 112) {
            if (!PermissionHelper.hasNotificationPermission(this)) {
                ToastUtils.showShort(this, getString(R.string.add_permission_notification));
            }
            checkNotificationPermission();
        }
    }

    /**
     * Keeps the dialog in overlayDialog so onActivityResult can dismiss it when the settings
     * screen returns. For the record type, both cancel and dismiss continue to handleType without
     * overlay permission. For other types they close the activity.
     */
    public void showOverlayPermissionDialog() {
        overlayDialog = OverPermissionDialog.newInstance();
        overlayDialog.setCallback(new OverPermissionDialog.Callback() {
            @Override
            public void onConfirm() {
                // Opens the overlay settings request with code 116; onActivityResult handles the
                // result.
                PermissionHelper.requestOverlayPermission(116, JoinVipDialogActivity.this);
            }

            @Override
            public void onCancel() {
                if (JoinVipDialogService.recordType.equals(getType())) {
                    //录屏时取消也继续录屏，不要求悬浮窗权限
                    overlayDialog.dismissAllowingStateLoss();
                    handleType();
                } else {
                    overlayDialog.dismissAllowingStateLoss();
                    finish();
                }
            }

            @Override
            public void onDismiss() {
                if (JoinVipDialogService.recordType.equals(getType())) {
                    handleType();
                } else {
                    finish();
                }
            }
        });
        overlayDialog.show(getSupportFragmentManager(), "OverPermissionDialog");
    }

}
