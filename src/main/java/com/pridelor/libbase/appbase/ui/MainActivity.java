/*
 * Hosts the app's navigation graph and drives startup. onCreate sets the layout, takes the
 * NavController from the nav_main_fragment host and observes two LiveData flags on the app view
 * model. When sdkInitLiveData becomes true, a full-screen splash ad may show, and closing it or an
 * ad error leads to onSetupFinished, which may open the welcome dialog. When textLiveData becomes
 * true, the back stack is popped to the main fragment and the trigger is reset. A destination
 * listener keeps track of whether the main fragment is current; the back handler reads this to
 * decide whether to show the evaluate dialog instead of going back.
 */
package com.pridelor.libbase.appbase.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.appbase.AppViewModel;
import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ui.web.BrowserActivity;
import com.pridelor.libbase.appbase.ui.welcome.WelcomeFragmentDialog;
import com.pridelor.libbase.appbase.utils.ShowFlags;
import com.pridelor.libbase.cache.EvaluateDialogCache;
import com.pridelor.libbase.dialog.EvaluateDialog;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.Objects;

import unnamed.ActivityHelper;
import unnamed.AdSettingsManager;
import unnamed.BaseActivity2;

public class MainActivity extends BaseActivity2 {
    private final static String TAG = MainActivity.class.getSimpleName();
    private NavController navController;
    private AppViewModel mainViewModel;
    /**
     * Written only by the destination listener and read by onBackPressed.
     */
    private boolean isOnMainFragment = false;

    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        isOnMainFragment = destination.getId() == R.id.mainFragment;
    }

    public static void onSdkInit(MainActivity activity) {
        activity.showSplashAd();
    }

    private void handleShowMainPage(Boolean aBoolean) {
        if (aBoolean == true) {
            //显示主页面
            LogHelper.logDebug(TAG, "showMainPage");
            // With inclusive set to false, this pops every destination above mainFragment and
            // keeps mainFragment itself on top.
            navController.popBackStack(R.id.mainFragment, false);
            MainActivity.this.getAppViewModel().couldShow.postValue(true);
            // Posting false clears the trigger, so the observer's next call does nothing, because
            // this handler acts only on true.
            MainActivity.this.getAppViewModel().textLiveData.postValue(false);

        }
    }

    private void openDefaultWebPage() {
        startWebActivity(BrowserActivity.feedbackUrl2);
    }

    private void startWebActivity(String url) {
        LogHelper.logDebug(TAG, "startWebActivity");
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void setupNavigation() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_main_fragment);
        // requireNonNull throws a NullPointerException if the layout has no fragment with id
        // nav_main_fragment.
        navController = Objects.requireNonNull(navHostFragment).getNavController();
        // NavController also calls a newly added listener right away for the current destination,
        // so isOnMainFragment is correct before the first navigation.
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                onDestinationChanged(controller, destination, arguments));
    }

    public static String getTag() {
        return TAG;
    }

    private void showSplashAd() {
        // Both conditions must hold; otherwise no ad is shown and onSetupFinished is not reached
        // from this path.
        if (getAppViewModel().splashEnabled && consumePendingFlag()) {
            AdManager.getInstance().showFullScreenVideoAd(new AdSlot2.AdSlotBuilder()
                    .withCodeId("icon_open_app_first")
                    .withActivity(this)
                    .withCallback(new AdSlot2.AdShowListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing the ad and an ad error both continue setup, but a click does
                            // not, so setup goes on only once the ad is gone.
                            MainActivity.this.onSetupFinished();
                        }

                        @Override
                        public void onAdClicked() {
                            LogHelper.logDebug(getTag(), "adSkip");
                        }

                        @Override
                        public void onError(int code, String message) {
                            MainActivity.this.onSetupFinished();
                        }
                    }).build());
        }
    }

    @Override
    public void onSetupFinished() {
        LogHelper.logDebug(TAG, "showWelcome");
        // The checks run in order: the resource flag, then VIP status, then the skip rule; a VIP
        // user never sees the dialog. When skipping is on, the dialog is held back only if it was
        // already shown today.
        if (getResources().getBoolean(R.bool.showWelcome)) {
            if (VipInfoManager.getInstance().getVipInfo().isVip) {
                return;
            }
            if (ShowFlags.shouldSkipWelcome()) {
                if (ShowFlags.isWelcomeShownToday()) {
                    return;
                }
            }
            // The privacy setting decides which resource arrays supply the dialog's colors and
            // icons: the first-run set or the always set.
            if (AdSettingsManager.getInstance().isShowPrivacy()) {
                WelcomeFragmentDialog
                        .newInstance(R.array.array_first_welcome_background_color, R.array.array_first_welcome_background_icon)
                        .showDialog(getSupportFragmentManager());
            } else {
                WelcomeFragmentDialog
                        .newInstance(R.array.array_always_welcome_background_color, R.array.array_always_welcome_background_icon)
                        .showDialog(getSupportFragmentManager());
            }
        }
    }

    public AppViewModel getMainViewModel() {
        return mainViewModel;
    }

    @Override
    public void onBackPressed() {
        LogHelper.logDebug(TAG, "onBackPressed");
        // All four conditions must hold. Once the dialog is shown, hasLoaded is set, so later back
        // presses fall through to normal back handling while that flag stays true.
        if (getResources().getBoolean(R.bool.open_evaluate_dialog)&&isOnMainFragment && !getMainViewModel().hasLoaded && EvaluateDialogCache.getInstance().canShow()) {
            EvaluateDialog evaluateDialog = EvaluateDialog.newInstance();
            evaluateDialog.setDismissListener(() -> {
                openDefaultWebPage();
            });
            evaluateDialog.show(getSupportFragmentManager(), "EvaluateDialogFragment");
            getMainViewModel().hasLoaded = true;
        } else {
            // This path runs only when the evaluate dialog is not shown, so a back press that
            // shows the dialog does not leave the screen.
            super.onBackPressed();
        }
    }

    @Override
    public boolean needsPrivacyCheck() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.with(this).init();
        mainViewModel = getViewModel(AppViewModel.class);
        DataBindingUtil.setContentView(this, R.layout.qnet_appbase_activity_main);
         NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.nav_main_fragment);
         navController = Objects.requireNonNull(navHostFragment).getNavController();

        // This looks up the same host again and registers the destination listener that keeps
        // isOnMainFragment current.
        setupNavigation();

        getAppViewModel().textLiveData.observe(this, aBoolean -> {
            handleShowMainPage(aBoolean);
        });

        getAppViewModel().sdkInitLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // This guards against null so that only a true value starts the splash ad.
                if (aBoolean != null && aBoolean) {
                    LogHelper.logDebug(getTag(), "isInitSdk");
                    onSdkInit(MainActivity.this);
                }
            }
        });


    }

    @Override
    public String getPageId() {
        return "应用主页面";
    }
}
