/*
 * Keeps the app's recording controls in an ongoing foreground notification and rebuilds it
 * whenever recording state changes. onCreate fetches the ScreenCaptureManager singleton and posts
 * the first notification through showNotification. Only after that does it register for per-tick
 * record-time callbacks and EventBus events, so those handlers always find a built notification.
 * Each rebuild creates a fresh RemoteViews, chooses which buttons show from isRecording and
 * isPaused, wires their taps through bindClickIntents, and posts the result through
 * startForeground under id 5. onRecordTimeUpdate limits time refreshes to one per second, and
 * onMessageEvent resets the same lastUpdateTime and elapsedTimeText state.
 */
package com.galvonor.screenrecorder.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.AppUtils;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.NotificationTransferActivity;
import com.galvonor.screenrecorder.R;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ScreenRecorderApp;
import unnamed.BaseService;
import unnamed.RecordControlEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBusHelper;

public class ForegroundNotificationService extends BaseService {

private static final String TAG = ForegroundNotificationService.class.getSimpleName();
/**
 * Last notification built by showNotification; onRecordTimeUpdate and onMessageEvent read its
 * contentView to decide whether a rebuild is worthwhile.
 */
private Notification notification;
private ScreenCaptureManager screenCaptureManager;
/**
 * elapsedRealtime of the last timer-driven rebuild; 0 means the next tick is never throttled.
 */
private long lastUpdateTime = 0;
/**
 * Used both to create the channel and to build the notification; creating a channel again with an
 * existing id does not add a second channel.
 */
private static final String CHANNEL_ID = "ym_channel_001";
/**
 * Text put into tv_time while recording; rebuilds that happen between ticks reuse the last value.
 */
private String elapsedTimeText = "00:00";
/**
 * 继续
 */
public static final String GOON_ACTION = "GOON_ACTION";
/**
 * 暂停
 */
public static final String PAUSE_ACTION = "PAUSE_ACTION";
/**
 * 录制
 */
public static final String RECORD_ACTION = "RECORD_ACTION";
/**
 * 停止
 */
public static final String STOP_ACTION = "STOP_ACTION";
/**
 * 主页面
 */
public static final String MAIN_ACTION = "MAIN_ACTION";
/**
 * 设置
 */
public static final String SCREEN_ACTION = "SCREEN_ACTION";
/**
 * 退出
 */
public static final String EXIT_ACTION = "EXIT_ACTION";

/**
 * 工具箱
 */
public static final String TOOL_ACTION = "TOOL_ACTION";

/**
 * Record-time listener registered in onCreate; what is treated as milliseconds and divided by 1000
 * before formatting, so 65000 becomes 65 seconds, shown as "01:05". Negative values are ignored,
 * and nothing happens unless recording. Rebuilds are limited to one per 1000 ms of
 * elapsedRealtime: ticks arriving 400 ms and then 1100 ms after the last refresh give one rebuild,
 * at 1100.
 */
private void onRecordTimeUpdate(long what) {
    if (what < 0) {
        return;
    }
    if (screenCaptureManager.isRecording() && notification.contentView != null) {
        // With lastUpdateTime at 0 this difference equals the device uptime, so the first tick
        // after a reset always passes the check.
        long elapsedRealtime = SystemClock.elapsedRealtime() - lastUpdateTime;
        if (elapsedRealtime < 1000) {
            return;
        }
        lastUpdateTime = SystemClock.elapsedRealtime();
        elapsedTimeText = DateUtils.formatElapsedTime(what / 1000);
        showNotification();
    }
}

/**
 * Builds the notification from scratch and reposts it, so each call fully replaces the previous
 * layout state. It creates the low-importance silent channel on API 26+, fills every label, and
 * picks text colours from the theme. It then shows stop plus continue while paused, stop plus
 * pause while recording, and record, settings, main and exit when idle. Any exception is logged
 * and reported, and no notification is posted for that call.
 */
private void showNotification() {
    try {
        RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notify_view);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                        AppUtils.getAppName(getApplicationContext()), NotificationManager.IMPORTANCE_LOW);
                mChannel.setSound(null, null);
                mChannel.enableVibration(false);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        // From API 31 every PendingIntent must state its mutability; older versions get flags 0.
        int pendingFlags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = PendingIntent.FLAG_IMMUTABLE;
        }
        // A tap on the notification body opens MainActivity.
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), MainActivity.class), pendingFlags);
        notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setVibrate(null)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setOngoing(true)
                .setLights(0, 0, 0)
                .setOnlyAlertOnce(true)
                .setContentIntent(pi)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .build();
        // The custom layout replaces the builder's content view. The label, colour and visibility
        // calls below all act on this same RemoteViews object, whether they go through contentView
        // or notification.contentView.
        notification.contentView = contentView;
        contentView.setTextViewText(R.id.tv_pause, getString(R.string.pause));
        notification.contentView.setTextViewText(R.id.tv_goon, getString(R.string.goon));
        notification.contentView.setTextViewText(R.id.tv_stop, getString(R.string.stop));
        notification.contentView.setTextViewText(R.id.tv_record, getString(R.string.record));
        notification.contentView.setTextViewText(R.id.tv_main, getString(R.string.main_page));
        notification.contentView.setTextViewText(R.id.tv_tool, getString(R.string.tool));
        notification.contentView.setTextViewText(R.id.tv_screen, getString(R.string.title_set));
        notification.contentView.setTextViewText(R.id.tv_exit, getString(R.string.exit));
        // The theme is treated as dark in night mode, or when the ROM name from RomUtils equals
        // the string checked below. Only a non-night UI on any other ROM gets the light variant.
        boolean isNotNight = (getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        boolean isHonor = TextUtils.equals(RomUtils.getRomInfo().getName(), "honor");
        boolean isDarkTheme = true;
        if (isNotNight && !isHonor) {
            isDarkTheme = false;
        }
        // In the light variant the button labels keep the colours set in the layout.
        if (isDarkTheme) {
            notification.contentView.setTextColor(R.id.tv_record, ContextCompat.getColor(getApplicationContext(), R.color.white));

            notification.contentView.setTextColor(R.id.tv_main, ContextCompat.getColor(getApplicationContext(), R.color.white));
            notification.contentView.setTextColor(R.id.tv_tool, ContextCompat.getColor(getApplicationContext(), R.color.white));
            notification.contentView.setTextColor(R.id.tv_screen, ContextCompat.getColor(getApplicationContext(), R.color.white));
            notification.contentView.setTextColor(R.id.tv_exit, ContextCompat.getColor(getApplicationContext(), R.color.white));

            notification.contentView.setTextColor(R.id.tv_stop, ContextCompat.getColor(getApplicationContext(), R.color.white));
            notification.contentView.setTextColor(R.id.tv_goon, ContextCompat.getColor(getApplicationContext(), R.color.white));
            notification.contentView.setTextColor(R.id.tv_pause, ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        // Recording shows the running time in the accent colour, and only stop with either pause
        // or continue.
        if (screenCaptureManager.isRecording()) {
            notification.contentView.setTextViewText(R.id.tv_time, elapsedTimeText);
            notification.contentView.setTextColor(R.id.tv_time, getApplicationContext().getResources().getColor(R.color.colorAccent));
            if (screenCaptureManager.isPaused()) {
                notification.contentView.setViewVisibility(R.id.tv_stop, View.VISIBLE);
                notification.contentView.setViewVisibility(R.id.tv_goon, View.VISIBLE);
                notification.contentView.setViewVisibility(R.id.tv_pause, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_record, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_main, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_exit, View.GONE);
            } else {
                notification.contentView.setViewVisibility(R.id.tv_stop, View.VISIBLE);
                notification.contentView.setViewVisibility(R.id.tv_pause, View.VISIBLE);
                notification.contentView.setViewVisibility(R.id.tv_goon, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_record, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_screen, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_main, View.GONE);
                notification.contentView.setViewVisibility(R.id.tv_exit, View.GONE);
            }
        } else {
            // When idle, tv_time shows the app name, not a time.
            notification.contentView.setTextViewText(R.id.tv_time, getApplicationContext().getResources().getString(R.string.app_name));

            if (isDarkTheme) {
                notification.contentView.setTextColor(R.id.tv_time, ContextCompat.getColor(getApplicationContext(), R.color.white));
            } else {
                notification.contentView.setTextColor(R.id.tv_time, getApplicationContext().getResources().getColor(R.color.color_333333));
            }
            notification.contentView.setViewVisibility(R.id.tv_pause, View.GONE);
            notification.contentView.setViewVisibility(R.id.tv_stop, View.GONE);
            notification.contentView.setViewVisibility(R.id.tv_goon, View.GONE);
            notification.contentView.setViewVisibility(R.id.tv_record, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.tv_screen, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.tv_screen, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.tv_main, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.tv_exit, View.VISIBLE);
        }
        // Click intents must be attached before startForeground, so that the posted views carry
        // them.
        bindClickIntents(contentView);
        LogHelper.logDebug(TAG, "startForeground()");
        // On API 29+ the media-projection type is declared, which screen capture from a foreground
        // service needs. The constant id 5 makes every call replace the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(5, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(5, notification);
        }
    } catch (Exception e) {
        LogHelper.logError(TAG, e.getMessage());
        CrashReporter.reportException(new Exception("创建通知失败"));
        e.printStackTrace();
    }
}

/**
 * On API 26+ a service started this way must call startForeground promptly; onCreate meets this by
 * calling showNotification first.
 */
public static void start(Context mContext) {
    ContextCompat.startForegroundService(mContext, new Intent(mContext, ForegroundNotificationService.class));
}

/**
 * Gives each of the eight buttons a tap action. On API 31+ each one opens
 * NotificationTransferActivity carrying one of the action constants above, with its own request
 * code from 1 to 8. Below that, each sends a broadcast limited to this package with its own
 * NOTIFY_* action. Those broadcasts all use request code 0 and stay distinct because their actions
 * differ. If an exception occurs, it is printed and the remaining buttons stay unwired.
 */
public void bindClickIntents(RemoteViews contentView) {
    try {
        PendingIntent pendingIntentPause;
        PendingIntent pendingIntentGoon;
        PendingIntent pendingIntentStop;
        PendingIntent pendingIntentRecode;
        PendingIntent pendingIntentSettings;
        PendingIntent pendingIntentMain;
        PendingIntent pendingIntentTool;
        PendingIntent pendingIntentExit;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentPause = PendingIntent.getActivity(getApplicationContext(), 1,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(PAUSE_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentGoon = PendingIntent.getActivity(getApplicationContext(), 2,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(GOON_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentStop = PendingIntent.getActivity(getApplicationContext(), 3,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(STOP_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentRecode = PendingIntent.getActivity(getApplicationContext(), 4,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(RECORD_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentSettings = PendingIntent.getActivity(getApplicationContext(), 5,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(SCREEN_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentMain = PendingIntent.getActivity(getApplicationContext(), 6,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(MAIN_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentTool = PendingIntent.getActivity(getApplicationContext(), 7,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(TOOL_ACTION), PendingIntent.FLAG_IMMUTABLE);

            pendingIntentExit = PendingIntent.getActivity(getApplicationContext(), 8,
                    new Intent(getApplicationContext(), NotificationTransferActivity.class).setAction(EXIT_ACTION), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentPause = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_PAUSE").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

            pendingIntentGoon = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_RESUME").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

            pendingIntentStop = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_STOP").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);


            pendingIntentRecode = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_RECODE").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);


            pendingIntentSettings = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_SKIP_SETTING").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);


            pendingIntentMain = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_MAIN").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

            pendingIntentTool = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_TOOL").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

            pendingIntentExit = PendingIntent.getBroadcast(getApplicationContext(), 0,
                    new Intent("NOTIFY_EXIT").setPackage(getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // pendingIntentSettings is bound to tv_screen, which the layout labels with the settings
        // title.
        contentView.setOnClickPendingIntent(R.id.tv_pause, pendingIntentPause);
        contentView.setOnClickPendingIntent(R.id.tv_goon, pendingIntentGoon);
        contentView.setOnClickPendingIntent(R.id.tv_stop, pendingIntentStop);
        contentView.setOnClickPendingIntent(R.id.tv_record, pendingIntentRecode);
        contentView.setOnClickPendingIntent(R.id.tv_screen, pendingIntentSettings);
        contentView.setOnClickPendingIntent(R.id.tv_main, pendingIntentMain);
        contentView.setOnClickPendingIntent(R.id.tv_tool, pendingIntentTool);
        contentView.setOnClickPendingIntent(R.id.tv_exit, pendingIntentExit);
    } catch (Exception exception) {
        exception.printStackTrace();
    }
}

@Override
public IBinder onBind(@NonNull Intent intent) {
    super.onBind(intent);
    throw new UnsupportedOperationException("Not yet implemented");
}

/**
 * The manager must be fetched before showNotification reads it. Posting the notification before
 * registering the listeners means notification is set when the first callback arrives.
 */
@Override
public void onCreate() {
    screenCaptureManager = ScreenCaptureManager.getInstance();
    showNotification();
    super.onCreate();
    getAppState().foregroundServiceRunning = true;
    ((ScreenRecorderApp) ScreenRecorderApp.getInstance()).addRecordTimeListener(TAG, this::onRecordTimeUpdate);
    EventBusHelper.register(this);
}

/**
 * Clears the running flag that onCreate set and stops receiving RecordControlEvent.
 */
@Override
public void onDestroy() {
    super.onDestroy();
    getAppState().foregroundServiceRunning = false;
    EventBusHelper.unregister(this);
}

/**
 * Runs on the main thread. Event id 5 zeroes the timer text and lastUpdateTime and rebuilds, so
 * the next tick refreshes immediately rather than waiting out the one-second throttle.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onMessageEvent(RecordControlEvent event) {
    if (event == null) {
        return;
    }
    if (event.getId() == 1) {

    } else if (event.getId() == 5) {
        if (notification.contentView != null) {
            lastUpdateTime = 0L;
            elapsedTimeText = "00:00";
            showNotification();
        }
    }
}

/**
 * Each start request reposts the notification. START_NOT_STICKY means the system does not recreate
 * the service after killing it.
 */
@Override
public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    showNotification();
    return START_NOT_STICKY;
}
}
