package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.NotificationTransferActivity;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.ScreenDevice;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.R;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import unnamed.AdSettingsManager;
import unnamed.MediaFileManager;

/**
 * Recording the screen from the running app (J1, J2, J5, J6, J7): the recorder's own code runs
 * whole; ScreenDevice does the device's part (capture grant, virtual display frames, encoder).
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ScreenDevice.VirtualScreen.class, ScreenDevice.Encoder.class, ScreenDevice.Egl.class,
        ScreenDevice.EglExt.class, ScreenDevice.Gpu.class, ScreenDevice.AnimationClock.class})
public class RecordScreenTest {

    private final Components system = new Components();

    /** The home with the permissions a user has granted before recording. */
    private MainActivity home() {
        if (System.getProperty("reclog") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        freeSpace(500_000);
        ScreenDevice.install();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        return home;
    }

    /** Free space of the shared storage in 4 KB blocks. */
    private static void freeSpace(int blocks) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, blocks, blocks);
    }

    /** Taps the video tab's record button and agrees in the system's capture dialog. */
    private void startFromVideoTab(MainActivity home) {
        View record = home.findViewById(R.id.fl_video_function_record);
        record.performClick();
        system.run();
        MediaProjectionActivity grantScreen = system.last(MediaProjectionActivity.class);
        assertNotNull("the capture grant is asked for", grantScreen);
        ScreenDevice.agree(grantScreen);
        system.run();
        system.until("recording", () -> ScreenCaptureManager.getInstance().isPaused());
    }

    /** The notification's button as the notification's PendingIntent delivers it. */
    private void notificationButton(String action) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(NotificationTransferActivity.class,
                new Intent(app, NotificationTransferActivity.class).setAction(action)).setup();
        system.run();
    }

    @Test
    public void recordFromVideoTabStopFromNotificationSavesMp4AndShowsFinish() throws Exception {
        MainActivity home = home();
        startFromVideoTab(home);
        Components.play(1000);

        notificationButton(ForegroundNotificationService.STOP_ACTION);
        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);

        File dir = MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication());
        File[] files = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertEquals(files[0].getAbsolutePath(),
                system.last(CaptureFinishActivity.class).getIntent().getStringExtra("path"));
        assertTrue(!ScreenCaptureManager.getInstance().isPaused());
    }
}
