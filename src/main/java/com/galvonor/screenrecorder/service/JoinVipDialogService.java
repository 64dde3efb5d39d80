/*
 * Decides, when recording or another feature is requested, whether to start recording directly or
 * show the membership prompt activity. start drops the request while a countdown or a recording is
 * running, and otherwise passes the feature type to onStartCommand in the "type" extra.
 * onStartCommand updates the free-use flag for non-members, then records at once, reopens
 * JoinVipDialogActivity when the app is in the foreground, or, in the background, records directly
 * when all permissions hold and falls back to the activity when they do not.
 */
package com.galvonor.screenrecorder.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.PermissionHelper;
import com.pridelor.libbase.utils.XiaomiPermissionChecker;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

import java.util.List;

import unnamed.ScreenRecorderApp;
import unnamed.FreeUseData;
import unnamed.BaseService;
import unnamed.VipAdapter;
import unnamed.CountDownOverlay;
import unnamed.ForegroundMonitor;
import unnamed.VipDialogSwitch;
import unnamed.FloatingRecordController;
import unnamed.WindowParams;

public class JoinVipDialogService extends BaseService {

private static final String TAG = JoinVipDialogService.class.getSimpleName();
/**
 * Feature keys passed as the "type" extra; recordType is the only one this class compares against.
 */
public static String recordType = "record";
public static String compressType = "compress";
public static String watermarkType = "watermark";
public static String regionRecordType = "region_record";
public static String regionRecordGifType = "region_record_gif";
public static String captureType = "capture";
public static String timingType = "timing";
public static String paintType = "paint";
public static String videoCameraType = "video_camera";
/**
 * Set when a record request waited for a login to finish.
 */
public static boolean startPending;

private String[] descriptions;
private WindowManager windowManager;
private String type;
private View floatView;
private View contentView;

private TextView titleView;
private CheckBox checkBox;

private RecyclerView recyclerView;
private VipAdapter adapter;

private WindowManager.LayoutParams layoutParams;
private boolean dismissed;
private boolean handled;
/**
 * Reset to false by start before each new request.
 */
public static boolean dialogClosed;
private boolean attached;

/**
 * Removes the floating view if it is attached, asks the app to start recording, then stops this
 * service.
 */
private void dismissAndContinue() {
    removeFloatView(floatView);
    ((ScreenRecorderApp)ScreenRecorderApp.getInstance()).startRecording();
    stopSelf();
}

/**
 * Fetches the window manager and floating layout params on the first call only.
 */
private void initWindowManager() {
    if (windowManager == null) {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = WindowParams.createFloatingParams();
    }
}

/**
 * A view that is not attached is skipped, since WindowManager.removeView rejects views it does not
 * hold; any other failure is logged.
 */
private void removeFloatView(View view) {
    if (windowManager != null && view != null) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
    }
}

/**
 * Repeated taps are ignored while the recording countdown is counting or a recording is in
 * progress, so no second prompt or recording starts.
 */
public static void start(Context context, String vipDes) {
    LogHelper.logDebug(TAG, "JoinVipDialogService,start()");
    CountDownOverlay recordTimer = CountDownOverlay.getInstance();
    if (recordTimer != null && recordTimer.isCounting()) {
        LogHelper.logDebug(TAG, "录屏倒计时中重复点击");
        return;
    }

    ScreenCaptureManager screenCaptureManager = ScreenCaptureManager.getInstance();
    if (screenCaptureManager != null && screenCaptureManager.isRecording()) {
        LogHelper.logDebug(TAG, "录屏中重复点击");
        return;
    }
    dialogClosed = false;
    Intent joinVipDialogActivity = new Intent(context, JoinVipDialogService.class);
    joinVipDialogActivity.putExtra("type", vipDes);
    context.startService(joinVipDialogActivity);
}

/**
 * Same behaviour as start.
 */
public static void start4(Context context, String vipDes) {
    start(context, vipDes);
}

@Override
public void onDestroy() {
    super.onDestroy();
    // Clears the ad manager's flag once the service ends.
    AdManager.showingVipDialog = false;
}

@Override
public void onStart(@Nullable Intent intent, int startId) {
    super.onStart(intent, startId);
}

@SuppressLint("WrongConstant")
@Override
public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    // A missing extra gives null, which recordType.equals treats as no match.
    type = intent.getStringExtra("type");
    FreeUseData freeUseData = (FreeUseData) getAppViewModel().getSizeState().getValue();
    handled = false;
    // A non-member counts as exhausted when the remove-watermark count is 0 or less; for example,
    // 0 gives true and 2 gives false.
    if (!VipInfoManager.getInstance().getVipInfo().isVip && freeUseData != null) {
        getAppViewModel().setFreeUseExhausted(freeUseData.getRemoveWatermarkCount() <= 0);
    }
    // Because && binds tighter than ||, VipDialogSwitch.isDisabled() alone is enough to record
    // directly, whatever the type or membership. Otherwise the request must be a record request
    // from a member whose data is present and flags the tips as opted out.
    if (recordType.equals(type) && VipInfoManager.getInstance().getVipInfo().isVip && freeUseData != null && freeUseData.isCheckNotTips() || VipDialogSwitch.isDisabled()) {
        LogHelper.logDebug(TAG, "isCheckNotTips : " + (freeUseData != null && freeUseData.isCheckNotTips()));
        ((ScreenRecorderApp)ScreenRecorderApp.getInstance()).startRecording();
        stopSelf();
    } else if (((ScreenRecorderApp)ScreenRecorderApp.getInstance()).isAppForeground()) {
        LogHelper.logDebug(TAG, "app前台 type : " + type);
        ForegroundMonitor foregroundMonitor = ForegroundMonitor.getInstance();
        if (foregroundMonitor != null) {
            try {
                List<ForegroundMonitor.ActivityRecord> activityList = foregroundMonitor.getActivityList();
                if (activityList != null && !activityList.isEmpty()) {
                    for (ForegroundMonitor.ActivityRecord activityRef : activityList) {
                        Activity activity = activityRef.activityRef.get();
                        if (activity != null && activity instanceof JoinVipDialogActivity) {
                            Activity highLightActivity = activity;
                            highLightActivity.finish();
                        }
                    }
                }
            } catch (Exception e) {
                LogHelper.logDebug(TAG, e.toString());
                CrashReporter.reportException(new Exception("关闭joinvipDialog异常"));
            }
        }

        JoinVipDialogActivity.cge(this, type);
        stopSelf();
    } else {
        LogHelper.logDebug(TAG, "app后台 type : " + type);
        // In the background, the prompt is skipped and recording starts when the float-window,
        // overlay and background-start checks all pass.
        if (PermissionHelper.canShowFloatWindow(this) && PermissionHelper.hasOverlayPermission(this) && XiaomiPermissionChecker.canStartBackgroundActivity(this)) {
            initWindowManager();
            if (PermissionHelper.hasOverlayPermission(this)) {
                dismissAndContinue();
            }
        } else {
            // The toast appears only when overlay is granted, background start is refused and the
            // floating ball exists. The activity is opened in every case.
            if (PermissionHelper.hasOverlayPermission(this) && !XiaomiPermissionChecker.canStartBackgroundActivity(this) && FloatingRecordController.getInstance(this) != null && FloatingRecordController.getInstance(this).getFloatBall() != null) {
                ToastUtils.showToast(this, "请打开后台弹出界面权限");
            }
            JoinVipDialogActivity.cge(this, type);
            stopSelf();
        }
    }
    super.onStartCommand(intent, START_NOT_STICKY, startId);
    return START_NOT_STICKY;
}

}
