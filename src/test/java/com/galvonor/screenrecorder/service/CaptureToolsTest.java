package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.pridelor.libbase.hzw.doodle.DoodleView;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import android.app.Activity;
import androidx.navigation.NavController;
import com.galvonor.screenrecorder.MainActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.ScreenRecorderApp;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ImageReader;
import android.view.Surface;

import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import unnamed.MediaFileManager;
import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.RawVideoMuxer;
import com.pridelor.libbase.recorder.ScreenDevice;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import android.os.Environment;

import unnamed.FloatBallView;
import unnamed.FloatBallView2;
import unnamed.RecordManager;

@RunWith(AppTestRunner.class)
public class CaptureToolsTest {

    /** The notification's "Tool" opens the floating panel; its direction item stores the choice. */
    @Test
    public void toolNotificationOpensThePanelWhoseDirectionItemStoresTheChoice() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayHost.home();
        OverlayHost.broadcast("NOTIFY_TOOL");
        OverlayHost.runService(ToolCaseService.class);
        assertNotNull(OverlayHost.windowWith(R.id.ll_gif_record));

        OverlayHost.click(R.id.cl_record_direction);
        OverlayHost.runService(SingleChoiceService.class);
        // the list's data binding runs on the next frame
        OverlayHost.frames(100);
        View list = OverlayHost.windowWith(R.id.tool_choice_title_anchor);
        RecyclerView items = StartChain.find(list, RecyclerView.class);
        assertEquals(3, items.getAdapter().getItemCount());
        View landscape = items.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(OverlayHost.app().getString(R.string.landscape), ((TextView) landscape.findViewById(R.id.tv_title)).getText().toString());
        StartChain.tap(landscape.findViewById(R.id.layout_content));
        StartChain.waitFor("the direction stored", () -> RecordManager.getSettings().getRecordDirection() == 2);
    }

    /**
     * The floating ball the home starts opens its menu; "start" records, the ball's recording
     * menu stops; the idle menu then stays closed until the ball is tapped; its "tools" item opens
     * the tool panel.
     */
    @Test
    @Config(shadows = {ScreenDevice.VirtualScreen.class, ScreenDevice.Encoder.class, ScreenDevice.Egl.class,
            ScreenDevice.EglExt.class, ScreenDevice.Gpu.class, ScreenDevice.AnimationClock.class})
    public void floatingBallMenuOpensTheToolPanel() {
        Components system = recordingDevice();
        OverlayHost.home();
        StartChain.waitFor("the float menu service", () -> OverlayHost.startedServiceNamed(FloatMenuService.class));
        OverlayHost.runService(FloatMenuService.class);
        FloatBallView2 ball = null;
        FloatBallView menu = null;
        for (View window : OverlayHost.windows()) {
            if (window instanceof FloatBallView2) {
                ball = (FloatBallView2) window;
            } else if (window instanceof FloatBallView && menu == null) {
                menu = (FloatBallView) window;
            }
        }
        assertNotNull(ball);
        tap(ball);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // start, home, tools, settings
        StartChain.tap(menu.getChildAt(0));
        system.until("the capture grant asked for", () -> system.last(MediaProjectionActivity.class) != null);
        ScreenDevice.agree(system.last(MediaProjectionActivity.class));
        system.until("recording", () -> ScreenCaptureManager.getInstance().isRecording() && ScreenDevice.frames() > 0);
        tap(ball);
        for (View window : OverlayHost.windows()) {
            if (window instanceof FloatBallView && window.getVisibility() == View.VISIBLE) {
                // pause, stop, tools
                StartChain.tap(((FloatBallView) window).getChildAt(1));
            }
        }
        system.until("stopped", () -> !ScreenCaptureManager.getInstance().isRecording());
        Components.play(1000);
        assertEquals(View.GONE, menu.getVisibility());
        tap(ball);
        assertEquals(View.VISIBLE, menu.getVisibility());
        StartChain.tap(menu.getChildAt(2));
        OverlayHost.frames(1000);
        OverlayHost.runService(ToolCaseService.class);
        assertNotNull(OverlayHost.windowWith(R.id.ll_screen_pen));
    }

    /** A device that records: the permissions, the overlay right, room on the storage, ScreenDevice's frames. */
    private static Components recordingDevice() {
        Components system = new Components();
        shadowOf(OverlayHost.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        ScreenDevice.install();
        ShadowChoreographer.setPaused(true);
        return system;
    }

    private static void tap(View ball) {
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        OverlayHost.frames(1000);
    }

    /** The floating menu's "settings" item brings the home forward on the settings page. */
    @Test
    public void floatingMenuSettingsItemOpensTheSettingsPage() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity home = OverlayHost.home();
        StartChain.waitFor("the float menu service", () -> OverlayHost.startedServiceNamed(FloatMenuService.class));
        OverlayHost.runService(FloatMenuService.class);
        FloatBallView2 ball = null;
        FloatBallView menu = null;
        for (View window : OverlayHost.windows()) {
            if (window instanceof FloatBallView2) {
                ball = (FloatBallView2) window;
            } else if (window instanceof FloatBallView && menu == null) {
                menu = (FloatBallView) window;
            }
        }
        tap(ball);
        // start, home, tools, settings
        StartChain.tap(menu.getChildAt(3));
        OverlayHost.frames(1000);
        NavController nav = ReflectionHelpers.getField(home, "navController");
        assertEquals(R.id.setFragment, nav.getCurrentDestination().getId());
    }

    /** The panel's camera item asks for the camera, then opens the overlay, which reports the missing camera. */
    @Test
    public void selfCameraItemOpensTheCameraOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayHost.home();
        OverlayHost.broadcast("NOTIFY_TOOL");
        OverlayHost.runService(ToolCaseService.class);
        OverlayHost.click(R.id.ll_self_camera);
        JoinVipDialogActivity gateway = (JoinVipDialogActivity) OverlayHost.runActivity(JoinVipDialogActivity.class);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(gateway).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(OverlayHost.app()).grantPermissions(android.Manifest.permission.CAMERA);
        gateway.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        OverlayHost.runService(FloatingCameraService.class);
        assertNotNull(OverlayHost.windowWith(R.id.main_camera_preview));
        StartChain.waitFor("the camera result", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(OverlayHost.app().getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
    }

    /** The notification's screenshot button leaves a PNG in the image folder and shows the finish screen. */
    @Test
    @Config(shadows = {DeviceScanner.class, DeviceScreenFrame.class})
    public void screenshotNotificationSavesAPngAndShowsTheFinishScreen() throws Exception {
        OverlayHost.home();
        shadowOf(OverlayHost.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OverlayHost.broadcast("NOTIFY_SCREEN");
        Activity consent = OverlayHost.runActivity(MediaProjectionActivity.class);
        ScreenDevice.agree(consent);
        CaptureService capture = OverlayHost.runService(CaptureService.class);
        // The virtual display shows one frame of the screen.
        Surface screen = ((ImageReader) ReflectionHelpers.getField(capture, "imageReader")).getSurface();
        Canvas frame = screen.lockCanvas(null);
        frame.drawColor(Color.BLUE);
        screen.unlockCanvasAndPost(frame);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        Intent finish = OverlayHost.startedActivity(CaptureFinishActivity.class);
        File png = new File(finish.getStringExtra("path"));
        assertEquals(MediaFileManager.getImageDir(OverlayHost.app()), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        byte[] head = new byte[4];
        try (java.io.InputStream in = new java.io.FileInputStream(png)) {
            assertEquals(4, in.read(head));
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        Activity shown = StartChain.launch(finish);
        assertEquals(shown.getString(R.string.capture_finish_image_saved), ((TextView) shown.findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    /**
     * A screenshot from the floating capture ball: the panel's screenshot item turns the ball on through the
     * gateway; a tap on the ball asks for the screen capture as the notification does (the rest is
     * the path of the test above).
     */
    @Test
    public void captureBallFromThePanelAsksForTheScreenCapture() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayHost.home();
        shadowOf(OverlayHost.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartChain.waitFor("the float menu service", () -> OverlayHost.startedServiceNamed(FloatMenuService.class));
        OverlayHost.runService(FloatMenuService.class);
        OverlayHost.broadcast("NOTIFY_TOOL");
        OverlayHost.runService(ToolCaseService.class);
        OverlayHost.click(R.id.ll_camera);
        OverlayHost.runActivity(JoinVipDialogActivity.class);
        StartChain.waitFor("the capture ball", () -> RecordManager.getSettings().isCaptureEnabled() && captureBall() != null);

        FloatBallView2 ball = captureBall();
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        OverlayHost.frames(500);
        OverlayHost.startedActivity(MediaProjectionActivity.class);
    }

    private static FloatBallView2 captureBall() {
        for (View window : OverlayHost.windows()) {
            if (window instanceof FloatBallView2 && ReflectionHelpers.<Integer>getField(window, "floatBallType") == FloatBallView2.TYPE_CAPTURE) {
                return (FloatBallView2) window;
            }
        }
        return null;
    }

    /**
     * The panel's GIF item opens the region overlay in GIF mode; its confirm asks for a one-shot
     * recording; the recorder records the screen until the 15 s cap stops it, and ffmpeg turns the
     * recording into a .gif in the GIF folder, then the finish screen shows. ScreenDevice does the
     * device's part of the recording, RawVideoMuxer writes its file as a container ffmpeg reads.
     */
    @Test
    @Config(shadows = {ScreenDevice.VirtualScreen.class, ScreenDevice.Encoder.class, ScreenDevice.Egl.class,
            ScreenDevice.EglExt.class, ScreenDevice.Gpu.class, ScreenDevice.AnimationClock.class, RawVideoMuxer.class})
    public void gifItemRecordsAGifThatFfmpegMakesFromTheRecording() throws Exception {
        Components system = recordingDevice();
        OverlayHost.home();
        OverlayHost.broadcast("NOTIFY_TOOL");
        system.until("the tool panel laid out", () -> OverlayHost.windowWith(R.id.ll_gif_record) != null
                && OverlayHost.windowWith(R.id.ll_gif_record).findViewById(R.id.ll_gif_record).getWidth() > 0);
        OverlayHost.click(R.id.ll_gif_record);
        system.until("the region overlay", () -> system.service(RegionRecordService.class) != null);
        Components.play(200);
        View overlay = OverlayHost.windowWith(R.id.iv_sure);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.tv_gif_desc).getVisibility());
        assertEquals("Drag to choose the area. The GIF records up to 15 seconds and is then saved.", ((TextView) overlay.findViewById(R.id.tv_gif_desc)).getText().toString());
        View sure = overlay.findViewById(R.id.iv_sure);
        int[] at = new int[2];
        sure.getLocationOnScreen(at);
        float x = at[0] + sure.getWidth() / 2f;
        float y = at[1] + sure.getHeight() / 2f;
        View crop = overlay.findViewById(R.id.cropImageView);
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(RecordManager.isGifRecord());
        system.until("the capture grant asked for", () -> system.last(MediaProjectionActivity.class) != null);
        ScreenDevice.agree(system.last(MediaProjectionActivity.class));
        system.run();
        system.until("recording", () -> ScreenCaptureManager.getInstance().isRecording() && ScreenDevice.frames() > 0);
        File recordings = MediaFileManager.getVideoStoreDir(OverlayHost.app());
        assertEquals(1, recordings.listFiles((dir, name) -> name.endsWith(".mp4")).length);

        // nobody stops it: the GIF's 15 s cap does
        Components.play(14_000);
        assertTrue(ScreenCaptureManager.getInstance().isRecording());
        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);
        CaptureFinishActivity shown = system.last(CaptureFinishActivity.class);
        File gif = new File(shown.getIntent().getStringExtra("path"));
        assertEquals(MediaFileManager.getGifDir(OverlayHost.app()), gif.getParentFile());
        byte[] head = new byte[6];
        try (java.io.InputStream in = new java.io.FileInputStream(gif)) {
            assertEquals(6, in.read(head));
        }
        assertEquals("GIF89a", new String(head, "US-ASCII"));
        assertEquals("the title says what was saved", "Image saved", ((TextView) shown.findViewById(R.id.tv_dialog_title)).getText().toString());
        StartChain.waitFor("the recording removed", () -> {
            File[] left = recordings.listFiles((dir, name) -> name.endsWith(".mp4"));
            return left == null || left.length == 0;
        });
    }

    /** Without the overlay permission: the tool button opens the system's overlay setting, no panel. */
    @Test
    public void toolNotificationWithoutOverlayPermissionOpensTheOverlaySetting() {
        ShadowSettings.setCanDrawOverlays(false);
        OverlayHost.home();
        OverlayHost.broadcast("NOTIFY_TOOL");
        assertFalse(OverlayHost.startedServiceNamed(ToolCaseService.class));
        Intent next;
        boolean settingOpened = false;
        while ((next = shadowOf(OverlayHost.app()).getNextStartedActivity()) != null) {
            settingOpened |= android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction());
        }
        assertTrue(settingOpened);
    }

    /** The GIF's error path: a recording ffmpeg can't read leaves no .gif and no finish screen; the saving overlay stops. */
    @Test
    public void unreadableRecordingLeavesNoGif() throws Exception {
        OverlayHost.home();
        ScreenRecorderApp app = (ScreenRecorderApp) OverlayHost.app();
        // what the region overlay's confirm sets for a GIF
        app.getCaptureViewModel().recordRequest.setValue(true);
        File recording = new File(app.getCacheDir(), "broken.mp4");
        java.nio.file.Files.write(recording.toPath(), new byte[]{1, 2, 3, 4});
        RecordController.RecordListener listener = ReflectionHelpers.getField(ScreenCaptureManager.getInstance(), "listener");
        listener.onFileSaved(recording.getPath());
        assertTrue(OverlayHost.startedServiceNamed(SavingGifService.class));
        StartChain.waitFor("the saving overlay stopped", () -> {
            Intent stopped = shadowOf(app).getNextStoppedService();
            return stopped != null && SavingGifService.class.getName().equals(stopped.getComponent().getClassName());
        });
        File[] gifs = MediaFileManager.getGifDir(app).listFiles((dir, name) -> name.endsWith(".gif") && new File(dir, name).length() > 0);
        assertTrue(gifs == null || gifs.length == 0);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent() != null && CaptureFinishActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The panel's pen item opens the pen overlay through the gateway; a stroke draws. */
    @Test
    public void penItemOpensTheDrawingOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayHost.home();
        OverlayHost.broadcast("NOTIFY_TOOL");
        OverlayHost.runService(ToolCaseService.class);
        OverlayHost.click(R.id.ll_screen_pen);
        OverlayHost.runActivity(JoinVipDialogActivity.class);
        OverlayHost.runService(PaintService.class);
        DoodleView doodle = StartChain.find(OverlayHost.windowWith(R.id.paint_contain), DoodleView.class);
        assertNotNull(doodle);
        doodle.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        doodle.layout(0, 0, 800, 1600);
        long t = SystemClock.uptimeMillis();
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 300, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, doodle.getItemCount());

        // blue from the palette (the plate button opens it): kept in PaintPrefs, the pen draws with it
        OverlayHost.click(R.id.iv_paint_plate);
        OverlayHost.frames(100);
        RecyclerView palette = StartChain.find(OverlayHost.windowWith(R.id.paint_contain), RecyclerView.class);
        StartChain.tap(palette.findViewHolderForAdapterPosition(5).itemView);
        assertEquals(5, unnamed.PaintPrefs.getInstance().getSelectedColorPosition());
        assertEquals(Color.parseColor("#1F95F7"), ReflectionHelpers.<com.pridelor.libbase.hzw.doodle.DoodleColor>getField(doodle, "color").getColor());
    }
}
