package com.pridelor.libbase.appbase.ad;

import android.app.Activity;
import android.content.Intent;

import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.http.entity.AdConfig;
import com.pridelor.libbase.qlog.LogHelper;

import unnamed.AdSettingsManager;

/**
 * App-level ad switch and the full-screen ads the screens ask for. The switch is off for VIP users
 * (the app sets it) and also turns the ad library off.
 */
public class AdManager {
    private static final String TAG = "AppAdManager";

    /**
     * A VIP dialog is on screen.
     */
    public static boolean showingVipDialog;
    /**
     * The splash-style full-screen ad before recording is on screen.
     */
    public static boolean splashShowing;
    /**
     * A full-screen ad is on screen.
     */
    public static boolean adShowing;

    private volatile boolean enabled = true;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AdManager INSTANCE = new AdManager();
    }

    public void setEnabled(boolean enabled) {
        LogHelper.logDebug(TAG, "setEnabled : " + enabled);
        this.enabled = enabled;
        QAdSdk.getInstance().setAdEnable(enabled);
    }

    /**
     * On when the app switch is on and the ad library's config allows ads.
     */
    public boolean isAdsEnabled() {
        return enabled && com.pridelor.libbase.adlibrary.AdManager.getInstance().isAdsEnabled();
    }

    public boolean isSplashAdEnabled() {
        return isAdsEnabled();
    }

    /**
     * Shows the slot's full-screen ad over the activity; the listener may be null.
     */
    public void showAd(Activity activity, String slot, AdSlot2.AdShowListener listener) {
        if (activity == null || !isAdsEnabled()) {
            return;
        }
        adShowing = true;
        com.pridelor.libbase.adlibrary.AdManager.getInstance().showFullScreenVideoAd(new AdSlot2.AdSlotBuilder()
                .withCodeId(slot)
                .withActivity(activity)
                .withCallback(new AdSlot2.AdShowListener() {
                    @Override
                    public void onAdLoaded() {
                        AdSettingsManager.getInstance().setShowAdLastTime(System.currentTimeMillis());
                        if (listener != null) listener.onAdLoaded();
                    }

                    @Override
                    public void onAdClosed() {
                        adShowing = false;
                        if (listener != null) listener.onAdClosed();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        adShowing = false;
                        if (listener != null) listener.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) listener.onAdClicked();
                    }
                })
                .build());
    }

    /**
     * Opens the splash activity for the slot when ads are on, the slot is on and at least
     * intervalSeconds have passed since the last full-screen ad. Returns whether it was opened.
     */
    public boolean showSplashAd(Activity activity, String slot, Class<? extends Activity> splashClass, AdConfig adConfig, int intervalSeconds) {
        if (activity == null || activity.isFinishing() || !isAdsEnabled() || adConfig == null || !adConfig.isShowAds()) {
            return false;
        }
        if (!com.pridelor.libbase.adlibrary.AdManager.getInstance().isAdSlotEnabled(slot)) {
            return false;
        }
        long elapsedSeconds = (System.currentTimeMillis() - AdSettingsManager.getInstance().getShowAdLastTime()) / 1000;
        if (elapsedSeconds < intervalSeconds) {
            LogHelper.logDebug(TAG, "showSplashAd skipped, " + elapsedSeconds + "s since the last ad");
            return false;
        }
        startSplashAd(activity, slot, splashClass);
        return true;
    }

    public void showAd(Activity activity, String slot, Class<? extends Activity> splashClass, AdConfig adConfig, int intervalSeconds) {
        showSplashAd(activity, slot, splashClass, adConfig, intervalSeconds);
    }

    public void startSplashAd(Activity activity, String slot, Class<? extends Activity> splashClass) {
        if (activity == null || !isAdsEnabled()) {
            return;
        }
        Intent intent = new Intent(activity, splashClass);
        intent.putExtra(SplashActivity.EXTRA_SLOT, slot);
        activity.startActivity(intent);
    }
}
