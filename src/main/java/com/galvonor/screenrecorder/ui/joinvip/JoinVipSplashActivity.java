/*
 * Shows a full-screen video ad before a recording starts, then toggles recording in the
 * application and closes. If splash ads are disabled, recording toggles at once without an ad.
 * Otherwise the shared AdManager.splashShowing flag stays true while the ad is up and is cleared
 * on close, on error and in onDestroy. The screen is held in portrait except on API 26, hides the
 * status bar, applies the saved language and consumes back and home key events.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.qlog.LogHelper;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;

import unnamed.ActivityHelper;
import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.LanguageHelper;
import unnamed.ScreenRecorderApp;
import unnamed.StatusBarFlags;

public class JoinVipSplashActivity extends BaseFragment {

    private static final String logTag = JoinVipSplashActivity.class.getSimpleName();

    /**
     * Runs on the AppState executor from showSplashAd. Every exit except error code 503 toggles
     * recording and finishes, so recording starts whether the ad is disabled, plays or fails. With
     * code 503 a toast is shown only while the activity is not finishing, and the activity stays
     * open without toggling.
     */
    private void loadSplashAd() {
        if (!AdManager.getInstance().isSplashAdEnabled()) {
            ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).toggleRecording();
            finish();
            return;
        }
        // Set before the request so code reading the shared flag sees an ad in progress. onDestroy
        // clears it as a fallback.
        AdManager.splashShowing = true;
        com.pridelor.libbase.adlibrary.AdManager.getInstance().showFullScreenVideoAd(
                new AdSlot2.AdSlotBuilder()
                        .withCodeId("start_record")
                        .withActivity(this)
                        .withCallback(new AdSlot2.AdShowListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdClosed() {
                                AdManager.splashShowing = false;
                                LogHelper.logDebug(getLogTag(), "onAdFinish");
                                ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).toggleRecording();
                                finish();
                            }

                            @Override
                            public void onError(final int code, String message) {
                                LogHelper.logDebug(getLogTag(), "onError : code :" + code + "  " + message);
                                AdManager.splashShowing = false;
                                if (code == 503) {
                                    if (!isFinishing()) {
                                        ToastUtils.showShort(JoinVipSplashActivity.this, "网络异常");
                                    }
                                } else {
                                    ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).toggleRecording();
                                    finish();
                                }
                            }
                        })
                        .build()
        );
    }

    /**
     * Logs, then hands ad loading to the AppState executor instead of running it inside onCreate.
     */
    private void showSplashAd(ViewGroup container) {
        LogHelper.logDebug(logTag, "showSplashAd");
        new AppState().getExecutor().execute(() -> {
            loadSplashAd();
        });
    }

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase));
    }

    /**
     * After a configuration change, reapplies the saved locale when it is not already applied.
     * attachBaseContext only wraps the context when the activity is created.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!LanguageHelper.isLanguageApplied()) {
            LanguageHelper.applyLanguage(this, LanguageHelper.getSavedLocale());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is held in portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.qnet_libbase_activity_splash);
        ActivityHelper.with(this)
                .addFlags(StatusBarFlags.FLAG_HIDE_STATUS_BAR)
                .apply();
        showSplashAd((FrameLayout) findViewById(R.id.container));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.splashShowing = false;
    }

    /**
     * Returning true consumes back and home key events, keeping the activity up until an ad
     * callback finishes it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
