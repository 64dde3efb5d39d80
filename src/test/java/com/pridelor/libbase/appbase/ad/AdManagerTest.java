package com.pridelor.libbase.appbase.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.video.editor.EditChain;
import com.pridelor.libbase.appbase.AppSettings;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import localserver.PayApi;
import unnamed.AdSettingsManager;

/**
 * Ads: after consent the app loads the ad config from the local server; the editor's splash slot
 * ("video_edit", asked by the video editor as it opens from the tools tab) opens the ad page,
 * which shows the placeholder full-screen ad and closes with it. A VIP user, or one who switched personalised ads off, gets
 * no ad page.
 */
@RunWith(AppTestRunner.class)
public class AdManagerTest {

    @Test
    public void nonVipSeesThePlaceholderAdAndThePageClosesWithIt() {
        File clip = EditChain.clip("ad.mp4", 2, 160, 120, false);
        MainActivity home = consentAndHome();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        StartChain.waitFor("the ad config", () -> AdManager.getInstance().isAdsEnabled());

        // Home → tools tab → "video edit" → the clip: the editor asks for its ad as it comes up.
        EditChain.openEditor(home, clip);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("video_edit", page.getStringExtra(SplashActivity.EXTRA_SLOT));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, page).setup().get();

        Dialog[] ad = new Dialog[1];
        StartChain.waitFor("the placeholder ad", () -> (ad[0] = ShadowDialog.getLatestDialog()) != null && ad[0].isShowing());
        // The placeholder names the ad unit the ad config maps the slot to.
        assertTrue(find(ad[0].getWindow().getDecorView(), TextView.class, false).getText().toString().startsWith("Ad "));
        assertTrue(AdManager.adShowing);

        StartChain.tap(find(ad[0].getWindow().getDecorView(), Button.class, true));
        StartChain.waitFor("the ad page to close", splash::isFinishing);
        assertFalse(AdManager.adShowing);
    }

    @Test
    public void adThatFailsToLoadClosesTheAdPage() {
        MainActivity home = consentAndHome();
        StartChain.waitFor("the ad config", () -> AdManager.getInstance().isAdsEnabled());
        // The ad network has no fill.
        TTAdSdk.setLoadError(20001, "no fill");

        assertTrue(askEditorSplash(home));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        StartChain.waitFor("the ad page to close", splash::isFinishing);
        assertFalse(AdManager.adShowing);
    }

    @Test
    public void vipUserGetsNoAdPage() {
        UserInfoManager.getInstance().setOpenid("vip-ad-user");
        UserInfoManager.getInstance().setLogin(true);
        assertTrue(PayApi.markPaid(PayApi.placeOrder("vip-ad-user", "vip_life")));
        MainActivity home = consentAndHome();
        StartChain.waitFor("the ad config and the VIP state", () -> AdSettingsManager.getInstance().getAdConfig() != null
                && VipInfoManager.getInstance().getVipInfo().isVip);

        assertFalse(AdManager.getInstance().isAdsEnabled());
        assertFalse(askEditorSplash(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void personalisedAdsSwitchedOffMeansNoAdPage() {
        // The switch as the personalised-ads settings page stores it.
        AdSettingsManager.getInstance().setPersonalizedAdEnabled(false);
        MainActivity home = consentAndHome();
        StartChain.waitFor("the ad config", () -> AdSettingsManager.getInstance().getAdConfig() != null);

        assertFalse(AdManager.getInstance().isAdsEnabled());
        assertFalse(askEditorSplash(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // --- the chain ---

    private static MainActivity consentAndHome() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        return (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());
    }

    /** What the video editor asks when it opens. */
    private static boolean askEditorSplash(Activity activity) {
        return AdManager.getInstance().showSplashAd(activity, "video_edit", SplashActivity.class,
                AdSettingsManager.getInstance().getAdConfig(), AppSettings.getInstance().getAdLimitIntervals());
    }

    private static <T extends View> T find(View root, Class<T> type, boolean exact) {
        if (type.isInstance(root) && (!exact || root.getClass() == type)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
