package com.galvonor.screenrecorder.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import localserver.PayApi;
import unnamed.FreeUseData;
import unnamed.RecordManager;
import unnamed.ScreenRecorderApp;

/**
 * The VIP / free-use gate in front of recording: the notification's record broadcast goes to
 * JoinVipDialogService, which opens JoinVipDialogActivity; a non-VIP user without free uses left records with the fixed free settings, a VIP user with the saved ones.
 */
@RunWith(AppTestRunner.class)
public class JoinVipDialogServiceTest {

    @Test
    public void nonVipWithoutFreeUsesRecordsWithTheFreeDefaults() {
        MainActivity home = consentAndHome();

        Intent dialog = tapRecord(home);

        assertEquals(JoinVipDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(JoinVipDialogService.recordType, dialog.getStringExtra("type"));
        assertEquals(720, ScreenCaptureManager.getInstance().getConfig().width);
    }

    @Test
    public void earnedFreeUseLetsANonVipRecordWithTheSavedSettings() {
        MainActivity home = consentAndHome();

        // What the tool page's VIP entry sends for a non-VIP (ToolFragment.onVipClick).
        JoinVipDialogService.start(home, JoinVipDialogService.watermarkType);
        Intent dialog = runServiceAndNextActivity(JoinVipDialogService.watermarkType);
        assertEquals(JoinVipDialogActivity.class.getName(), dialog.getComponent().getClassName());
        JoinVipDialogActivity vipDialog = Robolectric.buildActivity(JoinVipDialogActivity.class, dialog).setup().get();
        StartChain.waitFor("the earned free use stored", () -> freeUses(home) == 1);
        StartChain.tap(vipDialog.findViewById(R.id.tv_save));
        assertTrue(vipDialog.isFinishing());

        Intent recordDialog = tapRecord(home);

        assertEquals(JoinVipDialogService.recordType, recordDialog.getStringExtra("type"));
        assertEquals(1080, ScreenCaptureManager.getInstance().getConfig().width);
    }

    @Test
    public void vipRecordsWithTheSavedSettings() {
        // A logged-in user (the app's own user store) whose order the pay server has as paid.
        UserInfoManager.getInstance().setOpenid("vip-user-1");
        UserInfoManager.getInstance().setLogin(true);
        assertTrue(PayApi.markPaid(PayApi.placeOrder("vip-user-1", "vip_year")));
        MainActivity home = consentAndHome();
        StartChain.waitFor("the VIP state", () -> VipInfoManager.getInstance().getVipInfo().isVip);

        Intent dialog = tapRecord(home);

        assertEquals(JoinVipDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The saved default is 1080p.
        assertEquals(1080, ScreenCaptureManager.getInstance().getConfig().width);
    }

    // --- the chain ---

    private static MainActivity consentAndHome() {
        // A phone with 2 GB free: the record request passes the app's 500 MiB space check.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        MainActivity home = (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());
        StartChain.waitFor("the saved record settings",
                () -> home.getApplication() instanceof ScreenRecorderApp
                        && ((ScreenRecorderApp) home.getApplication()).getStateViewModel().getSizeState().getValue() != null
                        && ((ScreenRecorderApp) home.getApplication()).getStateViewModel().getRecordConfig().getValue() != null);
        return home;
    }

    private static int freeUses(MainActivity home) {
        FreeUseData data = ((ScreenRecorderApp) home.getApplication()).getStateViewModel().getSizeState().getValue();
        return data == null ? -1 : data.getRemoveWatermarkCount();
    }

    /** The notification's "record" broadcast; runs the service it starts; the activity that opens. */
    private static Intent tapRecord(MainActivity home) {
        RecordManager.sendNotify(home, "NOTIFY_RECODE");
        return runServiceAndNextActivity(JoinVipDialogService.recordType);
    }

    private static Intent runServiceAndNextActivity(String type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] service = new Intent[1];
        StartChain.waitFor("the VIP dialog service", () -> (service[0] = shadowOf(app).getNextStartedService()) != null
                && JoinVipDialogService.class.getName().equals(service[0].getComponent().getClassName())
                && type.equals(service[0].getStringExtra("type")));
        Robolectric.buildService(JoinVipDialogService.class, service[0]).create().startCommand(0, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        return next;
    }
}
