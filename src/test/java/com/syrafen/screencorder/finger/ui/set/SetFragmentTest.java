package com.syrafen.screencorder.finger.ui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSettingsManager;
import unnamed.FpsTipDialog;
import unnamed.ScreenRecorderApp;
import unnamed.SingleChoiceDialog;

/**
 * The recording settings page, opened from the notification's "settings" action; a changed
 * setting is stored in app_config and handed to the recorder's config; VIP-only switches offer VIP
 * to others.
 */
@RunWith(AppTestRunner.class)
public class SetFragmentTest {

    @Test
    public void notificationSettingsOpensSettingsWhosePickedValuesReachTheRecorder() {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        MainActivity home = openHome();
        SetFragment set = openSettings(app, home);
        StartChain.waitFor("the stored settings shown", () -> "1080p".equals(text(set, R.id.tv_resolution)));

        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.cl_resolution)));
        StartChain.waitFor("the resolution picker", () -> picker(set) != null);
        SingleChoiceDialog picker = picker(set);
        RecyclerView list = StartChain.find(picker.getDialog().getWindow().getDecorView(), RecyclerView.class);
        StartChain.waitFor("the choices", () -> list.getChildCount() > 3);
        StartChain.tap(list.getChildAt(3));

        StartChain.waitFor("480p in app_config", () -> "480p".equals(storedResolution(app)));
        StartChain.waitFor("the recorder's config", () -> ScreenCaptureManager.getInstance().getConfig().width == 480);
        StartChain.waitFor("the label", () -> home.getResources().getStringArray(R.array.resolutions)[3].equals(text(set, R.id.tv_resolution)));

        // The split-size dialog: 2 + 50 / 100 = 2.5 GB (in the recorder's config, MB).
        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.cl_record_split)));
        StartChain.waitFor("the split size dialog", () -> child(set, FpsTipDialog.class) != null);
        android.app.Dialog split = child(set, FpsTipDialog.class).getDialog();
        ((SeekBar) split.findViewById(R.id.sb_seekbar)).setProgress(50);
        StartChain.tap(split.findViewById(R.id.iv_close));
        StartChain.waitFor("2.5 in app_config", () -> "2.5".equals(stored(app, "recordSplitSize")));
        StartChain.waitFor("the recorder's split size", () -> ScreenCaptureManager.getInstance().getConfig().recordSplitSize == 2560);
    }

    @Test
    public void vipSwitchesOfferVipToNonVipUsersWhileOtherSwitchesAndClearCacheWork() throws IOException {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        MainActivity home = openHome();
        SetFragment set = openSettings(app, home);
        StartChain.waitFor("the stored settings shown", () -> "1080p".equals(text(set, R.id.tv_resolution)));

        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.tb_fore_camera)));
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinVipDialogActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(JoinVipDialogService.videoCameraType, offer.getStringExtra("type"));
        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.tb_fore_capture)));
        assertEquals(JoinVipDialogService.captureType, shadowOf(app).getNextStartedActivity().getStringExtra("type"));
        assertFalse(app.getStateViewModel().getRecordConfig().getValue().isForeCapture());

        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.tb_shake)));
        StartChain.waitFor("shake stored", () -> "1".equals(stored(app, "isShark")));

        File cached = new File(app.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        StartChain.tap(StartChain.onScreen(set.requireView().findViewById(R.id.cl_clear_cache)));
        StartChain.waitFor("the cache emptied", () -> !cached.exists());
    }

    private static MainActivity openHome() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);
        return home;
    }

    /** The notification's "settings" action. */
    private static SetFragment openSettings(ScreenRecorderApp app, MainActivity home) {
        app.sendBroadcast(new Intent("NOTIFY_SKIP_SETTING").setPackage(app.getPackageName()));
        StartChain.waitFor("the settings page", () -> StartChain.currentPage(home) instanceof SetFragment);
        shadowOf(app).clearNextStartedActivities();
        return (SetFragment) StartChain.currentPage(home);
    }

    private static SingleChoiceDialog picker(SetFragment set) {
        return child(set, SingleChoiceDialog.class);
    }

    private static <T extends androidx.fragment.app.DialogFragment> T child(SetFragment set, Class<T> type) {
        for (androidx.fragment.app.Fragment f : set.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(SetFragment set, int id) {
        return ((android.widget.TextView) set.requireView().findViewById(id)).getText().toString();
    }

    private static String storedResolution(ScreenRecorderApp app) {
        return stored(app, "videoResolution");
    }

    private static String stored(ScreenRecorderApp app, String column) {
        try (Cursor cursor = app.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT " + column + " FROM app_config")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
