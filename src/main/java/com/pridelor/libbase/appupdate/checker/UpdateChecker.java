package com.pridelor.libbase.appupdate.checker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pridelor.libbase.R;
import com.pridelor.libbase.appupdate.entity.CredentialConfig;
import com.pridelor.libbase.dialog.UpdateDialog;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.AppUtils;

import java.util.Locale;

import unnamed.ForegroundMonitor;

/**
 * Asks the app market of this phone's brand (OPPO, vivo or Xiaomi) for the version it offers of
 * this app. When that version is newer than the installed one, the update dialog is shown on the
 * activity in front.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    /**
     * Set when the last check could not read a version from the market.
     */
    public static boolean checkError;

    public interface Callback {
        void onResult(boolean hasNewVersion);
    }

    public static void checkNewVersion(Context context, Callback callback) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
            String pkg = appContext.getPackageName();
            int marketVersion;
            if (brand.contains("oppo") || brand.contains("oneplus") || brand.contains("realme")) {
                OppoVersionChecker.BASE_URL = appContext.getString(R.string.oppo_market_api_url);
                CredentialConfig config = CredentialConfig.load(appContext, "oppo");
                marketVersion = config == null ? -1 : OppoVersionChecker.getMarketVersionCode(pkg, config);
            } else if (brand.contains("vivo") || brand.contains("iqoo")) {
                VivoVersionChecker.ONLINE_VERSION_URL = appContext.getString(R.string.vivo_market_api_url);
                CredentialConfig config = CredentialConfig.load(appContext, "vivo");
                marketVersion = config == null ? -1 : VivoVersionChecker.getVersionCodeFromMarket(pkg, config);
            } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
                CredentialConfig config = CredentialConfig.load(appContext, "xiaomi");
                marketVersion = config == null ? -1 : XiaoMiVersionChecker.queryVersionCode(appContext, pkg, config);
            } else {
                LogHelper.logDebug(TAG, "no market check for brand " + brand);
                post(callback, false);
                return;
            }
            checkError = marketVersion < 0;
            boolean hasNewVersion = marketVersion > AppUtils.getVersionCode(appContext);
            LogHelper.logDebug(TAG, "market version " + marketVersion + ", newer : " + hasNewVersion);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (hasNewVersion) {
                    showUpdateDialog(appContext);
                }
                if (callback != null) {
                    callback.onResult(hasNewVersion);
                }
            });
        }, TAG).start();
    }

    private static void post(Callback callback, boolean result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }

    private static void showUpdateDialog(Context context) {
        Activity top = ForegroundMonitor.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            // None in front yet, or the launcher closing itself: shown on the next activity in front.
            Application app = (Application) context;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    showUpdateDialog(context);
                }
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
            return;
        }
        UpdateDialog dialog = UpdateDialog.newInstance();
        Bundle args = new Bundle();
        args.putString(UpdateDialog.ARG_UPDATE_CONTENT, context.getString(R.string.update_dialog_content));
        args.putBoolean(UpdateDialog.ARG_UPDATE_FOCUS, false);
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) top).getSupportFragmentManager(), "UpdateDialog");
    }
}
