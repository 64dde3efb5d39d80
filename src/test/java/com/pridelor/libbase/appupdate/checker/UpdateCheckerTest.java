package com.pridelor.libbase.appupdate.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.dialog.UpdateDialog;
import com.pridelor.libbase.utils.AppUtils;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import localserver.AccountApi;
import localserver.LocalServer;

/**
 * After the privacy consent the app asks the market of the phone's brand (the local server's
 * stand-in, signed requests) for its version; a newer one shows the update dialog, whose button
 * opens the market; an equal one shows nothing.
 */
@RunWith(AppTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void newerMarketVersionShowsTheUpdateDialogWhoseButtonOpensTheMarket() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("OPPO");
        AccountApi.setMarketVersionCode(app.getPackageName(), (int) AppUtils.getVersionCode(app) + 1);
        MainActivity home = agreeOnHome("hasNewVersion : true");

        StartChain.waitFor("the update dialog", () -> StartChain.dialog(home) instanceof UpdateDialog);
        // Wide enough for its title on one line.
        TextView title = StartChain.dialog(home).getDialog().findViewById(R.id.tv_update_title);
        assertTrue(title.getPaint().measureText(title.getText().toString()) <= title.getWidth());
        shadowOf(home).clearNextStartedActivities();
        StartChain.tapInDialog(home, R.id.tv_update_button);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertNotNull(market);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());

        // The update is optional: its close icon dismisses the dialog.
        StartChain.tap(StartChain.dialog(home).getDialog().findViewById(R.id.iv_close));
        StartChain.waitFor("the dialog closed", () -> StartChain.dialog(home) == null);
    }

    @Test
    public void marketOutOfReachIsCountedAsACheckErrorAndShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("Xiaomi");
        AccountApi.setMarketVersionCode(app.getPackageName(), (int) AppUtils.getVersionCode(app) + 1);
        LocalServer.stop();
        MainActivity home = agreeOnHome("hasNewVersion : false");

        assertTrue(UpdateChecker.checkError);
        assertNull(StartChain.dialog(home));
    }

    @Test
    public void equalMarketVersionShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("vivo");
        AccountApi.setMarketVersionCode(app.getPackageName(), (int) AppUtils.getVersionCode(app));
        MainActivity home = agreeOnHome("hasNewVersion : false");

        assertFalse(UpdateChecker.checkError);
        assertNull(StartChain.dialog(home));
    }

    /** Launcher, "Agree", the market answering at once (while the launcher closes), then the home. */
    private static MainActivity agreeOnHome(String answer) {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        StartChain.waitFor("the market's answer", () -> logged(answer));
        return (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }
}
