package com.pridelor.libbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import unnamed.BaseApplication;

/**
 * Notification, overlay and runtime permission checks, and the settings pages that grant them.
 */
public class PermissionHelper {
    /**
     * Request code of the notification settings page; the result comes back in onActivityResult.
     */
    public static final int REQUEST_NOTIFICATION = 112;

    public interface PermissionCallback {
    }

    public static boolean hasNotificationPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void requestNotificationPermission(Activity activity) {
        activity.startActivityForResult(notificationSettingsIntent(activity), REQUEST_NOTIFICATION);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = notificationSettingsIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * True when the system lets this app add a window above others right now.
     */
    public static boolean canShowFloatWindow(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(int requestCode, Activity activity) {
        activity.startActivityForResult(overlaySettingsIntent(activity), requestCode);
    }

    public static void requestOverlayPermission(Context context) {
        Intent intent = overlaySettingsIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * False while another app holds the microphone.
     */
    public static boolean isRecordAvailable() {
        return !AudioRecordingChecker.hasActiveAudioRecording(BaseApplication.getAppContext());
    }

    /**
     * Reports the permissions to the callbacks; callers without an activity ask through a screen of
     * their own when something is missing.
     */
    public static void requestPermissions(Context context, PermissionRequester.OnGrantedCallback granted,
                                          PermissionRequester.OnDeniedCallback denied, String... permissions) {
        PermissionRequester.requestPermission(context, granted, denied, permissions);
    }

    private static Intent notificationSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return intent;
    }

    private static Intent overlaySettingsIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
}
