package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.NotEnoughActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.recorder.RecordController;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdSettingsManager;
import unnamed.AlphaBlinker;
import unnamed.ExplainDialog;
import unnamed.FreeUseData;
import unnamed.LayoutToolRecordTimingBinding2;
import unnamed.LayoutToolRegionRecordBinding2;
import unnamed.LayoutToolTipDialogBinding;
import unnamed.MediaFileManager;
import unnamed.MigrationState;
import unnamed.RecordClock;
import unnamed.RecordSettings;
import unnamed.RecordToolDialog;
import unnamed.ScreenRecorderApp;

/**
 * Recording the screen from the running app: the recorder's own code runs
 * whole; ScreenDevice does the device's part (capture grant, virtual display frames, encoder).
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ScreenDevice.VirtualScreen.class, ScreenDevice.Encoder.class, ScreenDevice.Egl.class,
        ScreenDevice.EglExt.class, ScreenDevice.Gpu.class, ScreenDevice.AnimationClock.class})
public class RecordScreenTest {

    private final Components system = new Components();

    /** The home with the permissions a user has granted before recording. */
    private MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        freeSpace(500_000);
        ScreenDevice.install();
        // Frames come with the passing of time only: the paused state blinks for ever, and
        // Robolectric's looper, moving its clock on with each frame, would never be idle.
        ShadowChoreographer.setPaused(true);
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        system.until("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        Components.play(200);
        return home;
    }

    /** Free space of the shared storage in 4 KB blocks. */
    private static void freeSpace(int blocks) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, blocks, blocks);
    }

    /** The video tab's record toggle (the first commit's click 1, toggleRecording), once it is shown. */
    private View recordControl(MainActivity home) {
        View record = home.findViewById(R.id.iv_record_audio_setting_right);
        system.until("the record control shown", record::isShown);
        return record;
    }

    /** Taps the video tab's record toggle and agrees in the system's capture dialog. */
    private void startFromVideoTab(MainActivity home) {
        View record = recordControl(home);
        assertFalse("idle before recording", record.isSelected());
        StartChain.tap(record);
        agreeToCapture();
    }

    /** The user agrees in the system's capture dialog once the app asks; frames then flow. */
    private void agreeToCapture() {
        system.until("the capture grant asked for", () -> system.last(MediaProjectionActivity.class) != null);
        ScreenDevice.agree(system.last(MediaProjectionActivity.class));
        system.run();
        system.until("recording", () -> ScreenCaptureManager.getInstance().isRecording() && ScreenDevice.frames() > 0);
    }

    /** Taps a button of the recording's notification. */
    private void notificationButton(int button) {
        notificationView().findViewById(button).performClick();
        system.run();
    }

    /** The notification the recording's foreground service shows, as the user sees it. */
    private View notificationView() {
        Components.play(100);
        system.run();
        Application app = RuntimeEnvironment.getApplication();
        ForegroundNotificationService service = system.service(ForegroundNotificationService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static File[] recordings() {
        File dir = MediaFileManager.getVideoStoreDir(RuntimeEnvironment.getApplication());
        File[] files = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }

    private static ScreenRecorderApp app() {
        return (ScreenRecorderApp) RuntimeEnvironment.getApplication();
    }

    /** A recording, with the checks a free user's recording passes: watermark, one free use spent. */
    @Test
    public void recordFromVideoTabStopFromNotificationSavesMp4AndShowsFinish() {
        MainActivity home = home();
        oneFreeUse();
        startFromVideoTab(home);
        Components.play(1000);
        assertTrue("a free user's recording is watermarked", ScreenCaptureManager.getInstance().getConfig().watermarkEnabled);
        assertEquals(1, ScreenDevice.UPLOADED_TEXTURES.size());

        notificationButton(R.id.tv_stop);
        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);

        File[] files = recordings();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertEquals(files[0].getAbsolutePath(),
                system.last(CaptureFinishActivity.class).getIntent().getStringExtra("path"));
        assertFalse(ScreenCaptureManager.getInstance().isRecording());
        assertEquals("stopping spends a free use", 0, app().getStateViewModel().getSizeState().getValue().getRemoveWatermarkCount());
    }

    /** A VIP's recording goes without the watermark. */
    @Test
    public void vipRecordingHasNoWatermark() {
        MainActivity home = home();
        VipInfoManager.getInstance().setVip(true);
        startFromVideoTab(home);
        Components.play(500);
        assertFalse(ScreenCaptureManager.getInstance().getConfig().watermarkEnabled);
        assertTrue(ScreenDevice.UPLOADED_TEXTURES.isEmpty());
    }

    /** The notification's pause and resume, then stop. */
    @Test
    public void pauseAndResumeFromNotification() {
        MainActivity home = home();
        startFromVideoTab(home);
        Components.play(500);
        assertEquals(View.VISIBLE, notificationView().findViewById(R.id.tv_pause).getVisibility());

        assertTrue("the record toggle shows the recording", recordControl(home).isSelected());

        notificationButton(R.id.tv_pause);
        system.until("paused", () -> ScreenCaptureManager.getInstance().isPaused());
        View paused = notificationView();
        assertEquals(View.VISIBLE, paused.findViewById(R.id.tv_goon).getVisibility());
        assertEquals(View.GONE, paused.findViewById(R.id.tv_pause).getVisibility());
        assertTrue("paused is still recording", recordControl(home).isSelected());

        notificationButton(R.id.tv_goon);
        system.until("resumed", () -> !ScreenCaptureManager.getInstance().isPaused());
        assertEquals(View.VISIBLE, notificationView().findViewById(R.id.tv_pause).getVisibility());
        assertTrue(ScreenCaptureManager.getInstance().isRecording());

        // a second tap on the video tab's toggle stops
        StartChain.tap(recordControl(home));
        system.run();
        // the time, which blinks from the pause on, stops blinking with the recording
        AlphaBlinker timeBlinker = ((VideoFragment) StartChain.currentPage(home)).timerHelper;
        system.until("the time's blinker stopped", () -> AlphaBlinker.getState(timeBlinker) == 3);
        assertFalse(AlphaBlinker.getAnimatorSet(timeBlinker).isStarted());
        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);
        assertEquals(1, recordings().length);
        system.until("the toggle idle again", () -> !recordControl(home).isSelected());
    }

    /** Free space running low stops the recording and says why. */
    @Test
    public void lowStorageStopsRecording() {
        MainActivity home = home();
        startFromVideoTab(home);
        freeSpace(1000);
        system.until("the not-enough-space screen", () -> system.last(NotEnoughActivity.class) != null);
        system.until("stopped", () -> !ScreenCaptureManager.getInstance().isRecording());
    }

    /** The timer button, a time of two seconds on the wheel, record: it stops by itself. */
    @Test
    public void timedRecordingStopsByItself() {
        MainActivity home = home();
        StartChain.tap(home.findViewById(R.id.fl_video_function_timmer));
        system.run();
        RecordTimingService timing = system.service(RecordTimingService.class);
        assertNotNull("the timing panel is shown", timing);
        LayoutToolRecordTimingBinding2 panel = ReflectionHelpers.getField(timing, "binding");
        tap(panel.timeWheel.getSecondWheelView());
        tap(panel.timeWheel.getSecondWheelView());
        Components.play(100);
        StartChain.tap(panel.actionText);
        agreeToCapture();
        assertEquals(2000, MigrationState.getInstance().getTimingRecordTime());

        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);
        assertEquals(1, recordings().length);
    }

    /**
     * During a timed recording, the timer button again, the panel's record button (now a delete)
     * and the tip's confirm: the timing is deleted and the recording runs on past its time.
     */
    @Test
    public void deletingTheTimingKeepsTheRecordingGoing() {
        MainActivity home = home();
        StartChain.tap(home.findViewById(R.id.fl_video_function_timmer));
        system.run();
        LayoutToolRecordTimingBinding2 panel = ReflectionHelpers.getField(system.service(RecordTimingService.class), "binding");
        tap(panel.timeWheel.getSecondWheelView());
        tap(panel.timeWheel.getSecondWheelView());
        Components.play(100);
        StartChain.tap(panel.actionText);
        agreeToCapture();

        StartChain.tap(home.findViewById(R.id.fl_video_function_timmer));
        system.run();
        panel = ReflectionHelpers.getField(system.service(RecordTimingService.class), "binding");
        Components.play(100);
        StartChain.tap(panel.actionText);
        system.run();
        Components.play(100);
        LayoutToolTipDialogBinding tip = ReflectionHelpers.getField(system.service(TipService.class), "binding");
        assertEquals(home.getString(R.string.delete_timing_confirm_sure), tip.confirmView.getText().toString());
        StartChain.tap(tip.confirmView);
        system.run();
        assertFalse("the timing is deleted", RecordClock.INSTANCE.isTiming());
        Components.play(3000);
        assertTrue("the recording runs on past its time", ScreenCaptureManager.getInstance().isRecording());
    }

    /**
     * The function panel's region item, the region overlay's confirm: only that part of the
     * screen is recorded.
     */
    @Test
    public void regionRecordingRecordsTheChosenPart() {
        MainActivity home = home();
        oneFreeUse();
        StartChain.tap(home.findViewById(R.id.fl_video_function_all));
        Components.play(200);
        DialogFragment panel = fragment(home.getSupportFragmentManager(), RecordToolDialog.class);
        assertNotNull("the function panel is shown", panel);
        StartChain.tap(panel.getDialog().findViewById(R.id.ll_crop_record));
        system.until("the region overlay", () -> system.service(RegionRecordService.class) != null);
        Components.play(200);
        LayoutToolRegionRecordBinding2 overlay = ReflectionHelpers.getField(system.service(RegionRecordService.class), "binding");
        int[] at = new int[2];
        overlay.sureButton.getLocationOnScreen(at);
        float x = at[0] + overlay.sureButton.getWidth() / 2f;
        float y = at[1] + overlay.sureButton.getHeight() / 2f;
        overlay.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        agreeToCapture();

        RecordController.RecordConfig config = ScreenCaptureManager.getInstance().getConfig();
        assertTrue(config.extra.isCustomTransform());
        assertEquals(0.25f, config.extra.getLeftCrop(), 0.01f);
        assertEquals(0.5f, config.extra.getWidth(), 0.01f);
        DisplayMetrics screen = new DisplayMetrics();
        home.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        assertEquals("the encoder takes the region's size", screen.widthPixels / 2f, config.sourceType, 2f);
        assertEquals(screen.heightPixels / 2f, config.fitMode, 2f);

        notificationButton(R.id.tv_stop);
        system.until("the finish screen", () -> system.last(CaptureFinishActivity.class) != null);
        assertFalse("region mode ends with the recording", config.extra.isCustomTransform());
    }

    /** A tap below the middle of a wheel turns it one step on. */
    private static void tap(View wheel) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10_000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10_000, 0));
    }

    /** Gives the free user one free use of the paid settings, through the app's own store. */
    private static void oneFreeUse() {
        FreeUseData freeUse = app().getStateViewModel().getSizeState().getValue();
        freeUse.setRemoveWatermarkCount(1);
        app().getStateViewModel().postSizeState(freeUse);
    }

    /**
     * The audio choice of the video tab is stored and the next recording takes that source
     * (a free user's own settings apply while a free use is left).
     */
    @Test
    public void audioChoiceIsSavedAndUsed() {
        MainActivity home = home();
        oneFreeUse();
        AtomicInteger micReads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                micReads.incrementAndGet();
                return sizeInBytes;
            }
        });
        StartChain.tap((View) home.findViewById(R.id.iv_record_audio_setting_right).getParent());
        system.run();
        ExplainDialog dialog = fragment(home.getSupportFragmentManager(), ExplainDialog.class);
        assertNotNull("the audio source list is shown", dialog);
        String mic = home.getString(R.string.dialog_record_audio_mic);
        RecyclerView list = StartChain.find(dialog.getDialog().getWindow().getDecorView(), RecyclerView.class);
        system.until("the microphone row", () -> row(list, mic) != null);
        StartChain.tap(row(list, mic));
        system.until("the choice stored", () -> storedAudioSource() == 1);

        startFromVideoTab(home);
        Components.play(500);
        assertEquals(1, ScreenCaptureManager.getInstance().getConfig().isAudioRecord);
        assertTrue("the microphone is read", micReads.get() > 0);
    }

    /** Without VIP or a free use left, the recording takes the fixed default settings: no sound. */
    @Test
    public void freeUserWithoutFreeUsesRecordsWithoutSound() {
        MainActivity home = home();
        RecordSettings settings = app().getStateViewModel().getRecordConfig().getValue();
        settings.setAudioType(1);
        app().getStateViewModel().postRecordConfig(settings);
        system.until("the choice stored", () -> storedAudioSource() == 1);

        startFromVideoTab(home);
        assertEquals(0, ScreenCaptureManager.getInstance().getConfig().isAudioRecord);
        assertEquals(720, ScreenCaptureManager.getInstance().getConfig().width);
    }

    /** The fragment of the given type anywhere under the fragment manager, or null. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row of the list with the given title, as the dialog lays it out. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildAt(i).findViewById(R.id.layout_content);
            }
        }
        return null;
    }

    private static int storedAudioSource() {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> app().getDatabase().freeUseDao().getConfig().getAudioSource()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
