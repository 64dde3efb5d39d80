/*
 * Application subclass that wires the login, VIP, ad, pay, analytics and crash SDKs together and
 * drives them from lifecycle events. onCreate fetches the shared AppViewModel2, pre-initializes
 * the ad SDK and registers the analytics key. initCommonSdk sets HTTP headers, registers the
 * login, logout and VIP listeners, starts the login and data SDKs, hooks activity callbacks and
 * runs the remaining SDK setup on a new thread. Each pay page is bound when it is created; its
 * handler checks login state and either finishes the stored PayFinishCallback or opens login.
 * Returning to the foreground may show a splash ad, depending on time spent in the background and
 * the time of the last ad.
 */
package com.pridelor.libbase.appbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.kwad.sdk.api.proxy.app.AdSdkFileProvider;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.appbase.ad.SplashActivity;
import com.pridelor.libbase.appbase.bean.TabItem;
import com.pridelor.libbase.appbase.ui.MainActivity;
import com.pridelor.libbase.appbase.utils.ShowFlags;
import com.pridelor.libbase.cache.DeviceInfoCache;
import com.pridelor.libbase.cache.UserSystemMigrationCache;
import com.pridelor.libbase.callback.SdkInitCallBackManager;
import com.pridelor.libbase.count.sdk.CountContext;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.data.DeviceParams;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.CallbackManager;
import com.pridelor.libbase.login.adapter.EmptyCallbackAdapter;
import com.pridelor.libbase.paylibrary.PayApi;
import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.qlog.pushlog.OssServiceHelper;
import com.blankj.utilcode.util.PhoneUtils;
import com.pridelor.libbase.utils.AudioRecordingChecker;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.KeepRules;
import com.pridelor.libbase.utils.LinkedCacheUtils;
import com.pridelor.libbase.utils.LogTagProvider;
import com.pridelor.libbase.utils.OaidUtil;
import com.pridelor.libbase.utils.OperationModelManager;
import unnamed.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.AppHolder;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.AdSettingsManager;
import unnamed.BaseApplication;
import unnamed.ForegroundMonitor;
import unnamed.HttpClient;
import org.jetbrains.annotations.NotNull;


public class MenuConfig extends BaseApplication {
    /**
     * Default threshold in milliseconds returned by getBackgroundThresholdMs. A return within 1200
     * ms of going to the background counts as a short trip.
     */
    private static final long DEFAULT_TIME = 1200;
    private static final String TAG = MenuConfig.class.getSimpleName();

    /**
     * getBeanList returns this same list, so callers mutate this instance directly.
     */
    private ArrayList<TabItem> beanList = new ArrayList<>();

    /**
     * Zero until the first onBackgrounded. Until then onForegrounded measures a gap from the
     * epoch, which is always far above the threshold, so that return never counts as short.
     */
    private long lastBackgroundTime;
    /**
     * One field shared by every bound pay page, so each pay request overwrites the callback stored
     * by the one before.
     */
    private PayExecuteActivity.PayFinishCallback payExecute;
    /**
     * Assigned in onCreate before applyVipRestrictions runs there; null until then.
     */
    private AppViewModel2 viewModel;
    private void registerLifecycleCallbacks() {
        // Only the created and resumed events do work. Creation binds pay pages; resuming a pay
        // page prompts login when both the VIP and pay-flow flags are on.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
                setupPayActivity(activity);
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {
                if (ShowFlags.isVipFlagEnabled()&&ShowFlags.isPayFlowEnabled()) {
                    if (activity instanceof PayExecuteActivity) {
                        LogHelper.logDebug(TAG, "onActivityResumed");
                        // promptLogin does nothing for a logged-in user, so resuming the page
                        // after a successful login opens no login screen.
                        promptLogin(activity);
                    }
                }
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {

            }
        });
    }

    private void reportVipStatus() {
        // 上报用户VIP状态
        if (UserInfoManager.getInstance().isLogin()) {
            if (VipInfoManager.getInstance().getVipInfo().isVip) {
                LogHelper.logDebug(TAG, "vip = true");
                DataSdk.recordPage(this, "ct_vip");
            }
        }
    }

    /**
     * Called from onActivityCreated for every activity; anything that is not a PayExecuteActivity
     * is ignored. Each pay page created adds another token listener, which holds that page only
     * weakly and skips it once it is finishing or destroyed.
     */
    public void setupPayActivity(Activity activity) {
        if (activity instanceof PayExecuteActivity) {
            PayExecuteActivity payActivity = (PayExecuteActivity) activity;
            // With pay flow on, the page gets the auth-checking handler, a reset listener, a token
            // listener and a result listener. With it off, it gets only the plain handler.
            if (ShowFlags.isPayFlowEnabled()) {
                bindPayActivityWithAuth(payActivity);  // 使用带登录验证的
                // PayExecuteCallback keeps strong references to this application and the page for
                // its reset and close actions.
                payActivity.setResetPayListener(new PayExecuteCallback(this,activity,payActivity));
                final WeakReference<PayExecuteActivity> payPageRef = new WeakReference<>(payActivity);
                LoginManager.getInstance().addTokenListener(new LoginManager.TokenListener() {
                    @Override
                    public void onToken(String token) {

                    }

                    @Override
                    public void onSuccess(String userInfo) {
                        PayExecuteActivity page = payPageRef.get();
                        if (page == null || page.isFinishing() || page.isDestroyed()) {
                            return;
                        }
                        // After a login the live page gets the new display name, then its reset
                        // update.
                        page.setLoginText(getViewModel().getDisplayName());
                        page.onResetPayUpdate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
                payActivity.setPayStatusListener(new PaySdk.PayResultListener() {
                    @Override
                    public void onPayResult(String tradeNo, PayExecuteActivity.VipOption product) {
                        // A pay result while logged out leads to login instead of verification;
                        // only a logged-in user reaches verifyPaymentStatus.
                        if (!UserInfoManager.getInstance().isLogin()) {
                            LoginActivity.start(activity, "login");
                        } else {
                            payActivity.verifyPaymentStatus();
                        }
                    }
                });
            } else {
                bindPayActivity(payActivity);
            }
        }
    }

    private void bindPayActivity(PayExecuteActivity payActivity) {
        if (payActivity != null) {
            payActivity.setPayHandler(new PayExecuteActivity.PayRequestHandler() {
                @Override
                public void requestPay(PayExecuteActivity.PayFinishCallback callback, String url) {
                    // Stored even when logged out; the field then keeps this callback until the
                    // next pay request replaces it.
                    setPayExecute(callback);
                    if (!UserInfoManager.getInstance().isLogin()) {
                        LoginActivity.start(payActivity,"login");
                    } else {
                        // Logged in: the request completes at once through the callback just
                        // stored. The url argument is not used by either handler.
                        getPayExecute().finish();
                    }

                }
            });
        }
    }

    private void bindPayActivityWithAuth(PayExecuteActivity payActivity) {
        if (payActivity != null) {
            payActivity.setPayHandler(new PayExecuteActivity.PayRequestHandler() {
                @Override
                public void requestPay(PayExecuteActivity.PayFinishCallback callback, String url) {
                    setPayExecute(callback);
                    // The condition reduces to "VIP flag off, or logged in". For example, flag off
                    // and logged out finishes at once, while flag on and logged out opens login
                    // instead.
                    if (!ShowFlags.isVipFlagEnabled() || (ShowFlags.isVipFlagEnabled() && UserInfoManager.getInstance().isLogin())) {
                        getPayExecute().finish();
                    } else {
                        LoginActivity.start(payActivity,"login");
                    }
                }
            });
        }
    }

    private void promptLogin(Activity activity) {
        LogHelper.logDebug(TAG, "toLogin");
        if (!UserInfoManager.getInstance().isLogin()) {
            LoginActivity.start(activity,"login");
        }
    }

    private void initLoginSdk() {
        LogHelper.logDebug(TAG, "initLoginSdk");
        // useSimpleLogin defaults to false. The full path therefore runs (init, plus QQ and WeChat
        // setup if needed) unless an override returns true.
        if (useSimpleLogin()) {
            LoginManager.warmUp(this);
        } else {
            LoginManager.init(this);
            LoginManager.getInstance().initQqIfNeeded(this);
            LoginManager.getInstance().initWeChatIfNeeded(this);
        }
    }

    // 初始化回调监听
    private void initLoginCallbacks() {
        LogHelper.logDebug(TAG, "initLoginCallback");
        // On login success this refreshes VIP info, calls the onLoginResult hook, then tags
        // analytics with the openid if a user is logged in.
        LoginManager.getInstance().addTokenListener(new EmptyCallbackAdapter() {
            @Override
            public void onSuccess(String userInfo) {
                VipInfoManager.getInstance().refreshVipInfo();
                MenuConfig.this.onLoginResult(userInfo);
                if (UserInfoManager.getInstance().isLogin()) {
                    CountContext.getInstance().setUserProperty("uid", UserInfoManager.getInstance().getOpenid());
                }
            }
        });
        // On logout it refreshes VIP info and removes the analytics uid, matching what the login
        // listener sets.
        LogoutManager.getInstance().addLogoutListener(() -> {
            VipInfoManager.getInstance().refreshVipInfo();
            CountContext.getInstance().removeUserProperty("uid");
        });
        // 换绑账号监听
        CallbackManager.getInstance().addCompleteListener(new CallbackManager.CompleteListener() {
            @Override
            public void onComplete() {
                // When an account rebind completes, this clears the stored order-pay flag. It
                // notifies the app view model only when the resource says the app does not
                // restart, then silently refreshes pay data and clears the uid.
                getViewModel().resetAdState();
                if (!MenuConfig.this.getResources().getBoolean(com.pridelor.libbase.login.R.bool.reset_account_restart_app)) {
                    getAppViewModel().resetAccountLiveData.postValue(true);
                }
                new PayApi().fetchGoPaySilently();
                CountContext.getInstance().removeUserProperty("uid");
            }
        });
        // observeForever has no lifecycle owner, so this observer lasts as long as the live data
        // keeps it; null values are ignored.
        VipInfoManager.getInstance().getVipInfoLiveData().observeForever(new Observer<VipInfoEntity>() { // 监听vip状态
            @Override
            public void onChanged(VipInfoEntity vipInfo) {
                if (vipInfo != null) {
                    // Only null-checks the emitted value; ads are then enabled exactly when the
                    // manager's cached VIP info says not VIP.
                    AdManager.getInstance().setEnabled(!VipInfoManager.getInstance().getVipInfo().isVip);
                    applyVipRestrictions();
                }
            }
        });
    }

    private void initQData() {
        LogHelper.logDebug(TAG, "initQData");
        // In trial mode the channel comes from OperationModelManager instead of getChannel. IMEI
        // is set only when non-empty; OAID is set as returned.
        String ch = getChannel();
        DeviceParams deviceParams = new DeviceParams();
        String imei = DeviceInfoCache.getInstance().getImei();
        if (!TextUtils.isEmpty(imei)) {
            deviceParams.setImei(imei);
        }
        String oaid = OaidUtil.getCachedOaid();
        deviceParams.setOaId(oaid);
        if (OperationModelManager.getInstance().isTrialMode()) {
            deviceParams.setChannel(OperationModelManager.getInstance().getTrialChannel());
        } else {
            deviceParams.setChannel(ch);
        }
        DataSdk.init(this, deviceParams);
        // Any operation-model load error is recorded as an event, after DataSdk.init, each time
        // initQData runs.
        String error = OperationModelManager.getInstance().getLastError();
        if (!TextUtils.isEmpty(error)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("msg", error);
            DataSdk.recordEvent(this, "exception_load_operation_model_error", hashMap);
        }
    }

    private void refreshVipInfo() {
        // Skipped entirely while a user-system migration is pending. No callback runs, and ad
        // enablement keeps its current value.
        if (UserSystemMigrationCache.getInstance().shouldMigrate()) {
            LogHelper.logDebug(TAG, "用户迁移, 先不刷新vip");
            return;
        }
        VipInfoManager.getInstance().refreshVipInfo(new ApiCallback2<VipInfoEntity>() {
            @Override
            public void onSuccess(VipInfoEntity response) {
                // Ad enablement follows the refreshed VIP state. Errors are ignored, which leaves
                // the previous setting in place.
                AdManager.getInstance().setEnabled(!VipInfoManager.getInstance().getVipInfo().isVip);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void initThirdSdk() {
        // Runs on the thread started in initCommonSdk. preInitThirdSdk repeats the ad SDK preInit
        // that onCreate already made with the same channel.
        preInitThirdSdk();
        LogHelper.logDebug(TAG, "initThirdSdk");
        refreshVipInfo();
        LogHelper.logDebug(TAG, "initVipInfo");
        String ch = getChannel();
        // Set from the cached VIP info now; the refresh callback above may set it again when it
        // succeeds.
        AdManager.getInstance().setEnabled(!VipInfoManager.getInstance().getVipInfo().isVip);
        PaySdk.getInstance().initSdk(getApplicationContext(), ch);
        LogHelper.logDebug(TAG, "QPaySdk.getInstance().init");
        QAdSdk.getInstance().start();
        LogHelper.logDebug(TAG, "sdkIsInit complete");
        // sdkInited is set before the live data is posted and callbacks are notified, so listeners
        // reacting to either see it as true. postValue is used because this runs off the main
        // thread.
        getAppViewModel().sdkInited = true;
        getAppViewModel().sdkInitLiveData.postValue(true);
        SdkInitCallBackManager.getInstance().notifySdkInitComplete();
    }

    /**
     * The ad SDK is set up with the channel before it is started below.
     */
    private void preInitThirdSdk() {
        QAdSdk.getInstance().preInit(getApplicationContext(), getChannel());
    }

    private void initUmengSdk() {
        // Passes the app_channel resource, not getChannel(), alongside the analytics app key.
        String key = getResources().getString(R.string.app_channel);
        LoginManager.notifyReady(this, getResources().getString(R.string.um_app_key), key);
    }

    private void applyVipRestrictions() {
        // The order-pay flag is set only when pay flow is on and the cached info says VIP; other
        // cases leave it unchanged.
        if (ShowFlags.isPayFlowEnabled()&&VipInfoManager.getInstance().getVipInfo().isVip) {
            viewModel.showAdIfNeeded();
        }
    }

    public static String getTag(){
        return TAG;
    }

    /**
     * Marks VIP in both the user and VIP managers and disables ads before refreshing VIP info, ad
     * config and pay data.
     */
    private void onVipPurchased() {
        LogHelper.logDebug(TAG, "购买vip成功");
        UserInfoManager.getInstance().setVip(true);
        AdManager.getInstance().setEnabled(false);
        VipInfoManager.getInstance().setVip(true);
        VipInfoManager.getInstance().refreshVipInfo();
        // This is the adlibrary AdManager, distinct from the appbase.ad AdManager used elsewhere
        // in this class.
        com.pridelor.libbase.adlibrary.AdManager.getInstance().updateAdConfig();
        new PayApi().fetchGoPaySilently();
    }

    private void checkExperienceMode() {
        // usesDelayedInit is inherited. When it is on and a model is set, an unfinished trial
        // records the trial page, while a finished trial or any other model reports VIP status. An
        // empty model reports nothing. When it is off, VIP status is always reported.
        if (usesDelayedInit()) {
            String model = OperationModelManager.getInstance().getOperationModel();
            if (!TextUtils.isEmpty(model)) {
                if ("trial".equals(model)) {
                    if (!OperationModelManager.getInstance().isTrialFinished()) {
                        DataSdk.recordPage(this, "ct_trial");
                    } else {
                        reportVipStatus();
                    }
                } else {
                    reportVipStatus();
                }
                LogHelper.logDebug(TAG, "当前运营模式 : " + model);
                LogHelper.logDebug(TAG, "getExperienceStartTime : " + OperationModelManager.getInstance().getExperienceStartTime());
                LogHelper.logDebug(TAG, "getExperienceTime : " + OperationModelManager.getInstance().getExperienceTime());
            }
        } else {
            reportVipStatus();
        }
    }

    /**
     * Empty hook called last by the PaySdk listener after a completed payment; it is public, so a
     * subclass can override it.
     */
    public void onPayResult(String orderId, PayExecuteActivity.VipOption vipOption) {

    }

    private void handleVipPurchased() {
        onVipPurchased();
    }

    /**
     * Empty hook called from the login token listener after VIP info is refreshed.
     */
    public void onLoginResult(String userInfo) {
    }

    /**
     * Empty hook called after a cancelled payment, once VIP info refresh has been requested.
     */
    public void onPayFinished() {

    }

    @Override
    public void attachBaseContext(Context base) {
        // Adds the ad SDK's file provider class to KeepRules before the base context is attached.
        List<String> keeps = new ArrayList<>();
        keeps.add(AdSdkFileProvider.class.getName());
        KeepRules.addKeepClasses(keeps);
        super.attachBaseContext(base);

    }

    @Override
    public String getChannel() {
        return ChannelUtils.getChannel(this);
    }

    @Override
    public void initCommonSdk() {
        super.initCommonSdk();
        LogHelper.logDebug(TAG, "initCommonSdk");

        AppHolder.getInstance().init(this);
        // Defaults to true when PhoneUtils throws; the exception is reported and startup
        // continues.
        boolean simCardReady = true;
        try {
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Exception e) {
            CrashReporter.reportCaughtException(e);
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        // The userId header is the openid when logged in and null otherwise. simCardReady is sent
        // as the text "true" or "false".
        httpHeaders.put("userId", UserInfoManager.getInstance().isLogin() ?
                UserInfoManager.getInstance().getOpenid() : null);
        httpHeaders.put("simCardReady", String.valueOf(simCardReady));
        if (UserInfoManager.getInstance().isLogin()) {
            CountContext.getInstance().setUserProperty("uid", UserInfoManager.getInstance().getOpenid());
        }
        HttpClient.getInstance().setCommonHeaders(httpHeaders);
        // Order: the subclass hook, login listeners before login SDK init, the data SDK, log
        // config, activity callbacks, then third-party SDKs on a new thread. checkExperienceMode
        // runs last on this thread and may run before initThirdSdk finishes.
        initExtraSdk();
        initLoginCallbacks();
        initLoginSdk();
        initQData();
        OssServiceHelper.getHelper().fetchLogConfig();

        registerLifecycleCallbacks();
        new Thread(this::initThirdSdk).start();

        // A completed payment sets the order-pay flag if it is unset, applies the VIP purchase
        // updates, then calls the onPayResult hook. A cancel refreshes VIP info and calls
        // onPayFinished.
        PaySdk.getInstance().setPayResultListener(new PaySdk.PayResultListener() {
            @Override
            public void onPayResult(String tradeNo, PayExecuteActivity.VipOption vipOption) {
                getViewModel().showAdIfNeeded();
                handleVipPurchased();
                MenuConfig.this.onPayResult(tradeNo, vipOption);
            }

            @Override
            public void onCancel() {
                refreshVipInfo();
                onPayFinished();
            }
        });
        checkExperienceMode();
    }

    @Override
    public void onPreInit() {
        CrashReporter.CrashExtraConfig config = new CrashReporter.CrashExtraConfig();
        config.setProvider(new CrashReporter.ExtraDataProvider() {
            @Override
            public Map<String, String> buildExtraMap(int code, String msg, String crashType, String throwable) {
                // Shows a toast on crash and returns the cached linked data as the extra crash
                // info.
                ToastUtils.showLong(getApplicationRef(), "程序异常，即将推出");
                Log.d(getTag(), "崩溃 :" + crashType);
                return LinkedCacheUtils.getCache();
            }

            @Override
            public byte[] buildExtraBytes(int code, String msg, String crashType, String throwable) {
                Log.d(getTag(), "崩溃 :" + crashType);
                // Returns the UTF-8 bytes of a fixed text, or null only if encoding throws.
                byte[] bytes = null;
                try {
                    String str = "Extra data1";
                    bytes = str.getBytes("UTF-8");
                } catch (Exception e) {
                    // ignore
                }
                return bytes;
            }
        });
        CrashReporter.initWithCallback(getApplicationContext(),config);
        CrashReporter.setAppChannel(this, getChannel());
        // 设置crash uuid
        String uuid = new LogTagProvider(this).getUuidString();
        CrashReporter.setUserId(uuid);
    }

    public AppViewModel2 getViewModel(){
        return viewModel;
    }

    @Override
    public void onForegrounded() {
        LogHelper.logDebug(TAG, "onForeground");
        // Milliseconds spent in the background. For example, a return 800 ms after onBackgrounded
        // is below the 1200 ms default and is recorded as a short trip.
        long curBackgroundTime = System.currentTimeMillis() - lastBackgroundTime;
        if (curBackgroundTime < getBackgroundThresholdMs()) {
            LogHelper.logDebug(TAG, "前后台切换间隔 : " + curBackgroundTime);
            // 统计
            try {
                DataSdk.recordPage(this, "ct_min_background_duration");
            } catch (Throwable t) {
                // ignore
            }
            // With the default false, a short trip still goes on to the splash check. Only an
            // override returning true ends the call here, which also skips checkExperienceMode and
            // the page record below.
            if (shouldSkipBackgroundCheck()) {
                LogHelper.logDebug(TAG, "checkBackgroundDuration true");
                return;
            }
        }
        // A splash ad needs the privacy prompt not showing, no override skip and the main activity
        // on top.
        if (!AdSettingsManager.getInstance().isShowPrivacy() && !shouldSkipForegroundAd()) {
            Activity activity = ForegroundMonitor.getInstance().getTopActivity();
            if (isMainActivity(activity)) {
                long currentMills = System.currentTimeMillis();  // 当前时间
                LogHelper.logDebug(TAG, "onForeground currentTimeMillis : " + currentMills);
                long showAdTime = AdSettingsManager.getInstance().getShowAdLastTime(); // 上一次显示广告时间
                LogHelper.logDebug(TAG, "onForeground showAdLastTime : " + showAdTime);
                // Whole seconds since the last ad, truncated. For example, 95999 ms gives 95,
                // which shows the ad whenever the splash limit is 95 or less.
                long times = (currentMills - showAdTime) / 1000;  // 要计算的跟上一次显示广告时间的间隔
                int timeSpace = AppSettings.getInstance().getAdLimitSplash();
                LogHelper.logDebug(TAG, "onForeground showAdLimitSplash : " + timeSpace);
                if (times >= timeSpace) {
                    LogHelper.logDebug(TAG, "onForeground showSplashAd");
                    AdManager.getInstance().startSplashAd(activity, "background_to_foreground", SplashActivity.class);
                }
            }
        }
        checkExperienceMode();
        DataSdk.recordPage(this, "ct_ent_hs");
    }

    @Override
    public void onBackgrounded() {
        super.onBackgrounded();
        // Stored after the base handling; onForegrounded subtracts it from the current time.
        lastBackgroundTime = System.currentTimeMillis();
    }

    /**
     * These defaults keep the short-trip early return and the foreground-ad skip disabled; being
     * public, a subclass can change them.
     */
    public boolean shouldSkipBackgroundCheck() {
        return false;
    }

    public boolean shouldSkipForegroundAd() {
        return false;
    }

    public long getBackgroundThresholdMs() {
        return DEFAULT_TIME;
    }

    public boolean isMainActivity(Activity activity) {
        // A null top activity yields false, so no splash ad is shown.
        return activity instanceof MainActivity;
    }

    public void initExtraSdk() {

    }

    public ArrayList<TabItem> getBeanList() {
        return beanList;
    }

    /**
     * Returning true switches initLoginSdk to warmUp only.
     */
    public boolean useSimpleLogin() {
        return false;
    }

    public boolean isTestMode2(){
        return false;
    }

    @Override
    public void reportStartupStats() {
        super.reportStartupStats();
        // Submits the device type with a null argument, checks audio recording, then records the
        // font scale as a string-valued event.
        AdConfigLoader.submitDeviceType(null);
        AudioRecordingChecker.hasActiveAudioRecording(this);
        HashMap<String, Object> stuffer = new HashMap<>();
        stuffer.put("scale", String.valueOf(getResources().getConfiguration().fontScale));
        DataSdk.recordEvent(this, "ct_fscale", stuffer);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched before applyVipRestrictions below, which dereferences viewModel.
        viewModel = getViewModelProvider().get(AppViewModel2.class);
        String channel = getChannel();
        QAdSdk.getInstance().preInit(getApplicationContext(), channel);
        LogHelper.logDebug(TAG, "QAdSdk.getInstance().preInit end");
        applyVipRestrictions();
        initUmengSdk();
    }

    private void setPayExecute(PayExecuteActivity.PayFinishCallback payExecute) {
        this.payExecute = payExecute;
    }
    private PayExecuteActivity.PayFinishCallback getPayExecute() {
        return payExecute;
    }

}
