package com.galvonor.screenrecorder.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AdSettingsManager;
import unnamed.MediaSeed;

/**
 * The video tab's permission banner opens the permission page, which shows the state of each
 * permission the recorder needs; a row that is off opens the system setting for it.
 */
@RunWith(AppTestRunner.class)
public class RecordPermissionSettingFragmentTest {

    @Test
    public void bannerOpensThePageShowingEachPermissionsState() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // A user with a recording: the banner of missing permissions shows above the video list.
        MediaSeed.grantStorage();
        MediaSeed.video("20260101_100000.mp4", 1, "160x120");
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        StartChain.waitFor("the permission banner", () -> home.findViewById(R.id.record_permission_banner).isShown());

        StartChain.tap(home.findViewById(R.id.record_permission_banner));
        StartChain.waitFor("the permission page", () -> StartChain.currentPage(home) instanceof RecordPermissionSettingFragment);
        RecordPermissionSettingFragment page = (RecordPermissionSettingFragment) StartChain.currentPage(home);
        TextView floating = page.requireView().findViewById(R.id.tv_floating_permission_button);
        TextView notification = page.requireView().findViewById(R.id.tv_notification_permission_button);
        TextView background = page.requireView().findViewById(R.id.tv_background_running_permission_button);
        String on = home.getString(R.string.text_on);
        String off = home.getString(R.string.text_off);
        assertEquals(on, floating.getText().toString());
        assertTrue(floating.isSelected());
        assertEquals(off, notification.getText().toString());
        assertFalse(notification.isSelected());
        assertEquals(on, background.getText().toString());

        shadowOf(home).clearNextStartedActivities();
        StartChain.tap(notification);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // The user turns notifications on in the system settings and comes back.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        page.onResume();
        assertEquals(on, notification.getText().toString());
        assertTrue(notification.isSelected());
    }
}
