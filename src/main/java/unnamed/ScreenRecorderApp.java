/*
 * Connects the screen recorder to the rest of the app. onCreate takes the shared
 * ScreenCaptureManager and attaches one RecordListener. Its callbacks drive the foreground
 * notification, the RecordClock stop timers, the floating controls and numbered
 * RecordControlEvents on AppEventBus. onCreate also subscribes long-lived observers to the two
 * view models. initCommonSdk then runs initServices, which sets up crash reporting, moves ad,
 * login, pay and data SDK setup onto a background thread, and registers the pay and login
 * listeners. A recording starts with a permission check and then either the media-projection page
 * or the capture service, and it ends through toggleRecording; saved GIF files pass through an
 * FfmpegCommand conversion before reaching the same finish handling as videos.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.arialyy.aria.core.Aria;
import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.callback.SdkInitCallBackManager;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.data.DeviceParams;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.CallbackManager;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.adapter.EmptyCallbackAdapter;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.qlog.pushlog.OssServiceHelper;
import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.bean.RecordParams;
import com.pridelor.libbase.recorder.utils.StorageUtils;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.CrashExtras;
import com.pridelor.libbase.utils.LogTagProvider;
import com.pridelor.libbase.utils.PermissionHelper;
import com.pridelor.libbase.utils.ShakeDetector;
import com.pridelor.libbase.utils.ThreadUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.database.AppDatabase;
import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.RecordService;
import com.galvonor.screenrecorder.service.SavingGifService;
import com.galvonor.screenrecorder.service.ScreenObserverService;
import com.galvonor.screenrecorder.ui.StartActivity;
import com.galvonor.screenrecorder.ui.dialog.CaptureFinishActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.dialog.NotEnoughActivity;
import com.galvonor.screenrecorder.ui.dialog.RecordOccupyActivity;
import com.galvonor.screenrecorder.ui.dialog.RequestPermissionActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qcom.common.web.BrowserActivity;
import qcom.zhouyou.http.model.HttpHeaders;

/**
 * Several public getters below only forward to BaseApplication accessors such as getAppState,
 * getAppViewModel and isForeground. The getters backed by fields return null until onCreate has
 * assigned those fields.
 */
public class ScreenRecorderApp extends BaseApplication {
    private static final String TAG2 = ScreenRecorderApp.class.getSimpleName();
    /**
     * Holds the application context, assigned in onCreate; getAppContext2 returns null before that
     * point.
     */
    public static   Context        appContext;
    /**
     * Remembers which flow startRecordingWithPermission was asked for. startCaptureFlow runs later
     * from the permission callback and branches on this value.
     */
    private boolean isCapturing = false;
    private RecordSettingsViewModel  stateViewModel;
    private ScreenCaptureManager     recorder;
    private FloatingRecordController floatingWindow;
    /**
     * Tick listeners keyed by caller: adding a second callback under the same key replaces the
     * first. The map is created in onCreate, and timerRunnable iterates it, so it must exist
     * before the first onProgress.
     */
    public  Map<String, TimerTickCallback> timerTasks;
    /**
     * Reset to "00:00" on every toggleRecording call, whether that call starts or stops a session.
     */
    public  static String                  elapsedText;
    /**
     * The elapsedMillis value at which the floating time was last refreshed. onStart sets it back
     * to 0 so a new session begins at zero.
     */
    private long lastTickTime = 0;

    /**
     * Latest elapsed time reported by the recorder. onProgress writes it and timerRunnable reads
     * it on the main thread.
     */
    private long               elapsedMillis;
    private MigrationState     configManager;
    /**
     * Shake detector that is alive while the record settings say recording; a shake ends the
     * session through onPopupCancel.
     */
    public  ShakeDetector      floatingBall;
    private VideoManageViewModel captureViewModel;
    /**
     * The observer instances are kept in fields so that onTerminate can pass the same objects to
     * removeObserver.
     */
    private Observer<Boolean> captureObserver;
    private Observer<Boolean>     floatingObserver;
    private Observer<Boolean>     overlayObserver;
    private Observer<RecordSettings> stateObserver;
    private Observer<UserEvaluateData>   eventObserver;
    private Observer<FreeUseData>    countObserver;
    private Observer<EventData>      eventDataObserver;
    private Observer<List<NewVideoListData>> listObserver;
    /**
     * Set when the pay page asks for payment. On a login success it moves to payAfterLogin and
     * this field is cleared.
     */
    private PayExecuteActivity.PayFinishCallback payCallback;
    /**
     * Finished at most once, when a PayExecuteActivity next resumes, then cleared.
     */
    private PayExecuteActivity.PayFinishCallback payAfterLogin;

    public static Context getAppContext2() {
        return appContext;
    }

    public static Application getInstance() {
        return getApplicationRef();
    }

    public static Application getAppInstance() {
        return getApplicationRef();
    }

    /**
     * Since Android 10 a screen capture must be held by a foreground service.
     */
    public static boolean isForegroundRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * getExecutors, getAppExecutors and getMainState all return the same BaseApplication state
     * object.
     */
    public AppState getExecutors() {
        return getAppState();
    }

    public AppState getAppExecutors() {
        return getAppState();
    }

    public AppState getMainState() {
        return getAppState();
    }

    public AppViewModel getFloatViewModel() {
        return getAppViewModel();
    }

    public VideoManageViewModel getSettings() {
        return getCaptureViewModel();
    }

    public boolean isAppForeground() {
        return isForeground();
    }

    /**
     * The app's own screens, and with them its toolbar, are on screen.
     */
    public boolean isToolbarVisible() {
        return isAppForeground();
    }

    /**
     * Alias of addTimerTask; the callback receives the raw elapsed milliseconds on the main
     * thread.
     */
    public void addRecordTimeListener(String key, TimerTickCallback callback) {
        addTimerTask(key, callback);
    }

    /**
     * Starts an ordinary video recording (capture=false), taking the same permission path that
     * toggleRecording uses.
     */
    public void startRecording() {
        startRecordingWithPermission(false);
    }


    /**
     * Bound to the main looper, so timerRunnable and the hide posted from onStop run on the UI
     * thread where the floating views are changed.
     */
    private Handler  mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Posted once per onProgress. It refreshes the floating timer at most once per second of
     * recording time and then notifies every registered tick listener.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // A negative elapsed value skips the floating update entirely and only notifies the
            // listeners.
            if (elapsedMillis >= 0) {
                if (recorder.isRecording()) {
                    // Worked example: with lastTickTime 2000, a report of 2600 is less than a
                    // second later and falls to the else branch. A report of 3050 updates the
                    // display to "00:03" and sets lastTickTime to 3050.
                    if (elapsedMillis - lastTickTime >= 1000) {
                        lastTickTime = elapsedMillis;
                        long time = elapsedMillis;
                        // In GIF mode the shown time is derived from the clock's remaining
                        // milliseconds whenever those are positive; otherwise elapsed time is
                        // shown.
                        if (RecordManager.isGifRecord()) {
                            long m = RecordClock.INSTANCE.getRemainingMillis();
                            if (m > 0) {
                                time = m - (elapsedMillis / 1000) + 1000;
                            }
                        }
                        // formatElapsedTime takes seconds, hence the division by 1000; for example
                        // 65000 ms becomes 65 and is shown as "01:05".
                        setFloatingTime(DateUtils.formatElapsedTime(time / 1000));
                    } else {
                        // Before the first full second the display shows "00:00", or "00:15" in
                        // GIF mode, which matches the 15000 ms GIF stop task added in onStart.
                        if (lastTickTime == 0) {
                            long time = 0;
                            if (RecordManager.isGifRecord()) {
                                time = 15;
                            }
                            setFloatingTime(DateUtils.formatElapsedTime(time));
                        }
                        // Returning here skips the listener loop, so while recording the tick
                        // callbacks fire only on reports that also refreshed the display.
                        return;
                    }
                } else {
                    // This branch is reached when isRecording() is false.
                    hideFloating();
                }
            }
            // Entries and callbacks that are null are skipped; each remaining listener gets
            // elapsedMillis unchanged.
            for (Map.Entry<String, TimerTickCallback> entry : timerTasks.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    entry.getValue().onTick(elapsedMillis);
                }
            }

        }
    };


    /**
     * Refreshes VIP info. On success, ads stay enabled only for a non-VIP user with personalised
     * ads switched on; on error the current ad state is left as it is.
     */
    private void refreshAdState() {
        VipInfoManager.getInstance().refreshVipInfo(new ApiCallback2<VipInfoEntity>() {
            @Override
            public void onSuccess(VipInfoEntity result) {
                boolean isVip = VipInfoManager.getInstance().getVipInfo().isVip;
                com.pridelor.libbase.appbase.ad.AdManager.getInstance().setEnabled(isVip ? false : AdSettingsManager.getInstance().isPersonalizedAdEnabled());
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * True only on API 35 or later, and only while the shared manager is recording or paused; on
     * older versions it always returns false. startCaptureFlow uses it to skip the projection page
     * and go straight to the capture service.
     */
    public static boolean isRecording() {
        return isAndroid15Plus() && ScreenCaptureManager.getInstance() != null && (ScreenCaptureManager.getInstance().isRecording() || ScreenCaptureManager.getInstance().isPaused());
    }

    public static boolean isAndroid15Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /**
     * Base SDK setup runs first, then this app's services through initServices.
     */
    @Override
    public void initCommonSdk() {
        super.initCommonSdk();
        initServices();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean isEncryptRequired() {
        return true;
    }

    @Override
    public void onAppLocaleChanged(Locale oldLocale, Locale newLocale) {
        // The store directory can depend on the locale, so the output path is reset after either
        // the app locale or the system locale changes. The first start on a phone in another
        // language switches to English from BaseApplication.onCreate, before onCreate here has set
        // recorder and appContext.
        ScreenCaptureManager.getInstance().setOutputFile(MediaFileManager.getVideoStoreDir(this));
    }

    /**
     * Uses the recorder field, which is assigned in onCreate.
     */
    @Override
    public void onSystemLocaleChanged(Locale oldLocale, Locale newLocale) {
        recorder.setOutputFile(MediaFileManager.getVideoStoreDir(getAppContext2()));
    }

    public RecordSettingsViewModel getStateViewModel() {
        return stateViewModel;
    }

    public ScreenCaptureManager getRecorderInstance() {
        return recorder;
    }


    /**
     * Passes getAppState() to AppDatabase.getInstance on every call. getRecordDao wraps the result
     * in a RecordSettingsRepository.
     */
    public AppDatabase getDatabase() {
        return AppDatabase.getInstance(this, getAppState());
    }

    public VideoManageViewModel getCaptureViewModel() {
        return captureViewModel;
    }

    public RecordSettingsRepository getRecordDao() {
        return RecordSettingsRepository.fromDatabase(getDatabase());
    }

    /**
     * Reads the current record config and shows the paint ball only when painting is enabled; a
     * null config does nothing. This runs when the export-finished event reports true.
     */
    private void showFloatingIfNeeded() {
        RecordSettings state = stateViewModel.getRecordConfig().getValue();
        if (state != null) {
            if (state.isPaintEnabled()) {
                floatingWindow.showPaintBall();
            }
        }
    }

    /**
     * Of all the lifecycle hooks, only creation and resume act. Creation installs the pay handler
     * on pay pages, and resume completes a payment that was waiting on a login.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                hookPayActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only a resumed PayExecuteActivity releases the payment. Clearing the field stops
                // a later resume from finishing the same callback a second time.
                if (payAfterLogin != null && activity instanceof PayExecuteActivity) {
                    payAfterLogin.finish();
                    payAfterLogin = null;
                }
            }
        });
    }

    /**
     * Crash reporting is set up synchronously first, so it covers the rest of startup. The SDK
     * work then moves to a thread, while the back-press, pay and login listeners are registered on
     * the calling thread.
     */
    public void initServices() {
        initCrashReporter();
        // initAsync runs off the main thread, which is why it publishes its results with
        // postValue.
        new Thread(() -> {
            initAsync();
        }).start();
        // On each back press, a task whose only page is the in-app browser is sent back to the
        // start page.
        BackPressManager.getInstance().addBackPressListener(() -> {
            restoreMainIfBrowser();
        });

        // A completed purchase turns the user into a VIP locally at once, without waiting for a
        // server refresh.
        PaySdk.getInstance().setPayResultListener(new PaySdk.PayResultListener() {
            @Override
            public void onPayResult(String tag, PayExecuteActivity.VipOption vipOption) {
                VipInfoEntity info = VipInfoManager.getInstance().getVipInfo();
                // With no cached info a fresh entity is created, so the VIP flag can still be
                // stored.
                if (info == null) {
                    info = new VipInfoEntity();
                }
                info.isVip = true;
                VipInfoManager.getInstance().updateVipInfo(info);
                // Ads are switched off and the ad config is updated immediately; loadVipInfo2 then
                // reloads the VIP details through the capture view model.
                com.pridelor.libbase.appbase.ad.AdManager.getInstance().setEnabled(false);
                getStateViewModel().setConfigFlag(false);
                AdManager.getInstance().updateAdConfig();
                getCaptureViewModel().loadVipInfo2();
                LogHelper.logDebug(TAG2, "登录");
            }

            @Override
            public void onCancel() {

            }
        });
        initLogin();
    }


    private void restoreMainIfBrowser() {
        // 仅剩浏览器页面时回到启动页
        if (ForegroundMonitor.getInstance().getActivityCount() < 2) {
            String activityName = ForegroundMonitor.getInstance().getTopActivity().getClass().getCanonicalName();
            if (!TextUtils.isEmpty(activityName) && activityName.equals(BrowserActivity.class.getCanonicalName())) {
                Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }


    /**
     * Background startup: it registers lifecycle callbacks, sets HTTP headers and the ad switch,
     * and initialises the ad, download, login, data, log and pay SDKs. It then signals login
     * readiness and sets the video output folder.
     */
    private void initAsync() {
        registerLifecycleCallbacks();
        // For a known channel the user is marked VIP and the tutorial and question flags are reset
        // to not shown.
        if (ChannelUtils.isKnownChannel(this)) {
            VipInfoManager.getInstance().setVip(true);
            NativeAdPrefs.getInstance().setTutorialShown(false);
            NativeAdPrefs.getInstance().setQuestionShown(false);
        }
        HttpHeaders headers = new HttpHeaders();
        // The userId header carries the openid when logged in and null when logged out.
        headers.put("userId", UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getOpenid() : null);
        // Ads are enabled only when the user is not a VIP and personalised ads are on. For
        // example, a VIP always gets false, and a non-VIP with personalised ads off also gets
        // false.
        com.pridelor.libbase.appbase.ad.AdManager.getInstance().setEnabled(VipInfoManager.getInstance().getVipInfo().isVip ? false : AdSettingsManager.getInstance().isPersonalizedAdEnabled());
        Log.d("AppLog", "openId:" + UserInfoManager.getInstance().getOpenid());

        // The header set is installed as the common headers of the shared HTTP client.
        HttpClient.getInstance().setCommonHeaders(headers);
        String name = ChannelUtils.getChannel(this);
        QAdSdk.getInstance().preInit(getApplicationContext(), name);
        QAdSdk.getInstance().start();
        refreshAdState();
        Aria.init(this);
        checkLogin();
        saveDeviceId();
        OssServiceHelper.getHelper().fetchLogConfig();
        PaySdk.getInstance().initSdk(getApplicationContext(), name);

        // loginReady is set before the live data fires, so observers that read the flag see true.
        // SDK-init listeners are notified after that.
        getAppViewModel().loginReady = true;
        getAppViewModel().loginLiveData.postValue(true);
        SdkInitCallBackManager.getInstance().notifySdkInitComplete();


        // Points the recorder at the locale-dependent video folder; this relies on onCreate having
        // assigned recorder.
        recorder.setOutputFile(MediaFileManager.getVideoStoreDir(getAppContext2()));
        // Old recycle bins are migrated first, and expired bins are cleared after that.
        RecycleBin.migrateOldRecyclerBins(this);
        RecycleBin.clearExpiredBins(this);

    }

    /**
     * Registers the login token, logout, user-info page, callback-runner and account-complete
     * listeners. It also keeps the ad switch in step with both the VIP info and the
     * personalised-ads setting.
     */
    private void initLogin() {
        LoginManager.getInstance().addTokenListener(new EmptyCallbackAdapter() {
            @Override
            public void onSuccess(String tag) {
                getAppViewModel().loginLiveData.postValue(true);
                SdkInitCallBackManager.getInstance().notifySdkInitComplete();
                // The purchase that sent a logged-out user to log in goes on, once, when the pay
                // page is in front again (onActivityResumed).
                payAfterLogin = payCallback;
                payCallback = null;
                // A login started with the "checkVipLogin" tag reopens the join-VIP dialog service
                // for the stored record type, marked as pending.
                if ("checkVipLogin".equals(tag)) {
                    JoinVipDialogService.startPending = true;
                    JoinVipDialogService.start4(getApplicationContext(), JoinVipDialogService.recordType);
                }
            }

            @Override
            public void onToken(String tag) {
            }
        });

        // A logout reloads the VIP info, so VIP-only features and the ad state follow the new
        // account.
        LogoutManager.getInstance().addLogoutListener(() -> refreshVip());

        // The user-info page is a destination of the main activity's navigation graph.
        LoginManager.getInstance().setUserInfoPageStarter(context -> {
            if (context instanceof MainActivity) {
                Navigation.findNavController((MainActivity) context, R.id.nav_host_fragment)
                        .navigate(ImageFragmentDirections.actionShowUserInfo());
            }
        });

        // Callbacks from CallbackManager are run on the main thread.
        CallbackManager.getInstance().setTaskRunner((runnable) -> this.runOnMain(runnable));

        // When the account flow completes, VIP info is reloaded and cached pay config is cleared.
        // If the reset_account_restart_app resource is false, the app view model's reset live data
        // is posted.
        CallbackManager.getInstance().addCompleteListener(new CallbackManager.CompleteListener() {
            @Override
            public void onComplete() {
                getCaptureViewModel().loadVipInfo2();
                PayConfigManager.getInstance().clearAll();
                if (!getResources().getBoolean(R.bool.reset_account_restart_app)) {
                    getAppViewModel().resetLiveData.postValue(true);
                }
            }
        });

        // Null VIP info is ignored; any other value re-evaluates the ad switch.
        VipInfoManager.getInstance().getVipInfoLiveData().observeForever(info -> {
            if (info != null) {
                applyAdSwitch();
            }
        });
        // The personalised-ads switch takes effect as soon as the settings page changes it.
        AdSettingsManager.getInstance().individualityAdState.observeForever(enabled -> applyAdSwitch());
    }

    /**
     * Shared by both ad observers: ads are enabled only for a non-VIP user who has personalised
     * ads on.
     */
    private void applyAdSwitch() {
        boolean isVip = VipInfoManager.getInstance().getVipInfo().isVip;
        com.pridelor.libbase.appbase.ad.AdManager.getInstance().setEnabled(isVip ? false : AdSettingsManager.getInstance().isPersonalizedAdEnabled());
    }

    private void checkLogin() {
        // LoginManager.init is skipped in the daemon state. QQ and
        // WeChat init still run either way.
        if (!AdSettingsManager.getInstance().isDaemon()) {
            LoginManager.init(this);
        }
        LoginManager.getInstance().initQqIfNeeded(this);
        LoginManager.getInstance().initWeChatIfNeeded(this);
    }

    /**
     * Only the channel is set on the DeviceParams passed to DataSdk.init.
     */
    private void saveDeviceId() {
        String channel = ChannelUtils.getChannel(this);
        DeviceParams params = new DeviceParams();
        params.setChannel(channel);
        DataSdk.init(this, params);
    }

    /**
     * Called for every created activity; only pay pages get a handler, which sends each payment
     * request to onPayRequired.
     */
    private void hookPayActivity(Activity activity) {
        if (activity instanceof com.pridelor.libbase.paylibrary.ui.PayExecuteActivity) {
            ((PayExecuteActivity) activity).setPayHandler((payCallback, productId) ->
                    onPayRequired(activity, payCallback, productId));
        }
    }

    /**
     * The callback is stored in both cases. A logged-out user is sent to log in with the tag
     * "login", and the payment then completes on token success plus the next resume of the pay
     * page. A logged-in user's payment completes at once.
     */
    private void onPayRequired(Activity activity, PayExecuteActivity.PayFinishCallback callback, String productId) {
        this.payCallback = callback;
        if (!UserInfoManager.getInstance().isLogin()) {
            LoginActivity.start(activity, "login");
        } else {
            this.payCallback.finish();
        }
    }

    /**
     * The threshold is 500 * 1024 * 1024 = 524,288,000 bytes, which fits in an int. The check runs
     * on every progress report, so onStorageLow can be posted more than once while space stays
     * low.
     */
    private void checkStorageSpace() {
        if (StorageUtils.isStorageInsufficient(500 * 1024 * 1024)) {
            // Posting with zero delay moves the shutdown out of the progress callback instead of
            // running it inline.
            TaskDelayer.INSTANCE.postDelayed("", this::onStorageLow, 0);
        }
    }


    /**
     * Stops the recorder first, then shows the not-enough-storage page.
     */
    private void onStorageLow() {
        recorder.shutdown();
        NotEnoughActivity.start(getAppContext2());
    }

    /**
     * Called on a shake: it records the end event with label5, then toggles, which stops a running
     * session.
     */
    private void onPopupCancel() {
        Analytics.getInstance().trackOriginEvent(this, Analytics.recordEndEvent, ActionType.PageLabels.label5);
        toggleRecording();
    }

    /**
     * Continues to startCaptureFlow, which branches on the isCapturing value saved before the
     * permission request.
     */
    private void onPermissionGranted(List<String> granted) {
        LogHelper.logDebug(TAG2, "requestPermission");
        startCaptureFlow();
    }

    /**
     * Denied permissions end the flow with a short toast; no recording starts.
     */
    private void onPermissionDenied(List<String> denied) {
        ToastUtils.showShort(this, getString(R.string.add_permission));
    }

    /**
     * Order matters: appContext, the view models, MigrationState, recorder and timerTasks all have
     * to be set before the listener and observers below can fire.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // The channel and app key are handed to LoginManager before the rest of setup.
        initChannel();
        appContext = getApplicationContext();
        captureViewModel = getViewModelProvider().get(VideoManageViewModel.class);
        configManager = MigrationState.getInstance();
        configManager.init(this);
        MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        // The recorder field is assigned only here. onSystemLocaleChanged and the output-path step
        // of initAsync use this field.
        recorder = ScreenCaptureManager.getInstance();
        recorder.setContext(getApplicationContext());
        stateViewModel = getViewModelProvider().get(RecordSettingsViewModel.class);
        timerTasks = new HashMap<>();

        // One listener for the whole app. It posts RecordControlEvent codes: 1 start, 2 restart, 3
        // pause, 4 resume, 5 stop or saving, 6 message, 7 saved.
        recorder.setListener(new RecordController.RecordListener() {
            @Override
            public void onProgress(long elapsed) {
                // The elapsed time is stored and storage is checked here; the floating UI work is
                // posted to the main handler.
                elapsedMillis = elapsed;
                checkStorageSpace();
                mainHandler2.post(timerRunnable);
            }

            @Override
            public void onStop() {
                // Every state callback starts ForegroundNotificationService again.
                startNotificationForeground();
                RecordClock clock = RecordClock.INSTANCE;
                // The video and GIF auto-stop tasks are cancelled, so a stop that came from
                // elsewhere is not followed by a late NOTIFY_STOP.
                if (clock.hasTimingTask()) {
                    clock.cancelTask("RECORD_TIMING_TASK", true);
                }
                if (clock.hasGifTimingTask()) {
                    clock.cancelTask("RECORD_GIF_TIMING_TASK", true);
                }
                RecordController.RecordConfig config = ScreenCaptureManager.getInstance().getConfig();
                // When a config is present, its extra RecordParams are disabled.
                if (config != null) {
                    RecordParams params = config.extra;
                    if (params != null) {
                        params.setEnabled(false);
                    }
                }
                mainHandler2.post(() -> hideFloatingDelayed());
                AppEventBus.getInstance().post(new RecordControlEvent(5));
            }

            @Override
            public void onFileSaving(String tempPath) {
                startNotificationForeground();
                // The saving state reuses code 5 and adds the temporary file path.
                AppEventBus.getInstance().post(new RecordControlEvent(5, tempPath));
            }

            @Override
            public void onFileSaved(String path) {
                LogHelper.logDebug(TAG2, "path : " + path);
                // With an empty path only event 7 is posted. A GIF hands off to saveGif and
                // returns, so event 7 is not posted from here; a video first runs
                // onFinishRecording and then posts event 7.
                if (!TextUtils.isEmpty(path)) {
                    if (RecordManager.isGifRecord()) {
                        saveGif(path);
                        return;
                    } else {
                        onFinishRecording(path);
                    }

                }
                AppEventBus.getInstance().post(new RecordControlEvent(7, path));

            }

            @Override
            public void onStart() {
                // Resetting the tick marker makes timerRunnable show zero until the first full
                // second.
                lastTickTime = 0;
                startNotificationForeground();
                if (RecordManager.isVideoRecord()) {
                    captureViewModel.isFirstRun.postValue(false);
                    RecordClock clock = RecordClock.INSTANCE;
                    clock.clearTasks();
                    // The video auto-stop fires after the configured delay plus 200 ms. For
                    // example, a delay of 60000 gives 60200 ms, then a NOTIFY_STOP broadcast.
                    clock.addTask(new RecordClock.Task("RECORD_TIMING_TASK", MigrationState.getInstance().getDelayMs() + 200L, "") {
                        @Override
                        public void onTimeout() {
                            broadcastAction("NOTIFY_STOP");
                        }
                    });
                }
                if (RecordManager.isGifRecord()) {
                    RecordClock clock = RecordClock.INSTANCE;
                    // Each mode clears earlier clock tasks before adding its own; a GIF session is
                    // capped at 15000 ms.
                    clock.clearTasks();
                    clock.addTask(new RecordClock.Task("RECORD_GIF_TIMING_TASK", 15000L, "") {
                        @Override
                        public void onTimeout() {
                            broadcastAction("NOTIFY_STOP");
                        }
                    });
                }
                // Floating state 1 is recording, the same value setFloatingRecordingState uses
                // elsewhere.
                setFloatingRecordingState();
                AppEventBus.getInstance().post(new RecordControlEvent(1));
            }

            @Override
            public void onPause() {
                startNotificationForeground();
                AppEventBus.getInstance().post(new RecordControlEvent(3));
                // The record clock is paused and resumed in step with the recorder.
                RecordClock.INSTANCE.pause();
            }

            @Override
            public void onResume() {
                startNotificationForeground();
                AppEventBus.getInstance().post(new RecordControlEvent(4));
                RecordClock.INSTANCE.resume();
            }

            @Override
            public void onCompleted() {
                // toggleRecording is called only while the recorder reports recording or paused.
                if (recorder != null) {
                    if (recorder.isRecording() || recorder.isPaused()) {
                        LogHelper.logDebug(TAG2, "APP:projectionCallBack");
                        toggleRecording();
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                // The message is passed to VideoUtils.sendPath together with the config's
                // splitCount, then posted as event 6.
                VideoUtils.sendPath(getAppContext2(), message, recorder.getConfig().splitCount);
                AppEventBus.getInstance().post(new RecordControlEvent(6, message));
            }

            @Override
            public void restart() {
                // A restart first toggles and only then posts event 2.
                toggleRecording();
                AppEventBus.getInstance().post(new RecordControlEvent(2));
            }

        });
        observeState();
        initFloating();
        observeCapture();
        observeStates();
        observeEvents();
        // The home pages are built once the database holds its default rows.
        getDatabase().getReady().observeForever(ready -> getAppViewModel().readyLiveData.setValue(ready));
        // Export-finished events show or remove the paint ball, and finish events add or remove
        // the capture ball.
        floatingObserver = this::onFloatingVisibilityChanged;
        captureViewModel.exportFinishedEvent.observeForever(floatingObserver);
        overlayObserver = this::onFloatingToggled;
        captureViewModel.finishEvent.observeForever(overlayObserver);
        LogHelper.logDebug(TAG2, "startup app onCreate end");
    }

    /**
     * Posted from onStop on the main handler, so the floating reset runs on the UI thread.
     */
    private void hideFloatingDelayed() {
        hideFloating();
    }

    /**
     * Only resets the floating time display; the ball itself stays visible.
     */
    private void hideFloating() {
        if (floatingWindow != null) {
            floatingWindow.resetTime();
        }
    }


    private void initFloating() {
        floatingWindow = FloatingRecordController.getInstance(this);
    }

    /**
     * Builds the crash reporter config. Its callback adds recording state to crash reports, and
     * the app channel and a UUID are attached as the device id.
     */
    private void initCrashReporter() {
        CrashReporter.Config config = new CrashReporter.Config();
        config.setCallback(new CrashReporter.Callback() {
            @Override
            public Map<String, String> onCrashInfo(int sdkVersionCode, String sdkVersionName, String appVersionName, String buildTime) {
                LogHelper.logDebug(TAG2, "崩溃");
                // The shared manager is looked up directly instead of through the field.
                ScreenCaptureManager recorder = ScreenCaptureManager.getInstance();
                // A crash during recording records an end event with label4, adds a marker to the
                // crash extras and shuts the recorder down before the extras are returned.
                if (recorder != null && recorder.isRecording()) {
                    Analytics.getInstance().trackOriginEvent(ScreenRecorderApp.this, Analytics.recordEndEvent, ActionType.PageLabels.label4);
                    CrashExtras.getExtras().put("崩溃", "视频录制中");
                    recorder.shutdown();
                }

                return CrashExtras.getExtras();
            }

            @Override
            public byte[] onExtraData(int sdkVersionCode, String sdkVersionName, String appVersionName, String buildTime) {
                LogHelper.logDebug(TAG2, "崩溃");
                try {
                    // Returns fixed bytes; Java requires every runtime to support UTF-8, so the
                    // catch branch does not run in practice.
                    return "Extra data1".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReporter.init(getApplicationContext(), config);
        // The UUID from a LogTagProvider serves as the crash device id and is also written to the
        // log.
        CrashReporter.setAppChannel(this, ChannelUtils.getChannel(this));
        CrashReporter.setDeviceId(this, new LogTagProvider(this).getUuid());
        LogHelper.logDebug(TAG2, "UUID : " + new LogTagProvider(this).getUuid());
    }

    /**
     * When paused, the recorder resumes and the ball shows state 1. Otherwise stop2 is called and
     * the ball shows state 2.
     */
    public void toggleFloatingRecord() {
        if (recorder.isPaused()) {
            recorder.resume();
            setFloatingRecordingState();
        } else {
            recorder.stop2();
            setFloatingPausedState();
        }
    }

    /**
     * Every change to the record config goes to onRecordStateChanged, which updates the balls and
     * the shake detector.
     */
    private void observeState() {
        stateObserver = this::onRecordStateChanged;
        getStateViewModel().getRecordConfig().observeForever(stateObserver);
    }

    /**
     * Registers no-op observers on the overlay, size and resolution live data.
     */
    private void observeStates() {
        eventObserver = event -> {
        };
        getStateViewModel().getOverlayState().observeForever(eventObserver);

        eventObserver = event -> {
        };
        countObserver = event -> {

        };
        getStateViewModel().getSizeState().observeForever(countObserver);

        listObserver = event -> {
        };
        getStateViewModel().getResolutionList().observeForever(listObserver);
    }

    private void removeStateObservers() {
        if (stateViewModel != null) {
            if (stateViewModel.getRecordConfig() != null && stateObserver != null) {
                stateViewModel.getRecordConfig().removeObserver(stateObserver);
            } else if (stateViewModel.getReadyOverlayState() != null && eventObserver != null) {
                stateViewModel.getReadyOverlayState().removeObserver(eventObserver);
            } else if (stateViewModel.getSizeState() != null && countObserver != null) {
                stateViewModel.getSizeState().removeObserver(countObserver);
            } else if (stateViewModel.getAudioState() != null && eventDataObserver != null) {
                stateViewModel.getAudioState().removeObserver(eventDataObserver);
            } else if (stateViewModel.getResolutionList() != null && listObserver != null) {
                stateViewModel.getResolutionList().removeObserver(listObserver);
            }
        }
    }

    /**
     * Each of the three capture observers is removed only if it was created.
     */
    private void removeCaptureObservers() {
        if (getCaptureViewModel() != null) {
            if (captureObserver != null) {
                getCaptureViewModel().vipEvent.removeObserver(captureObserver);
            }
            if (floatingObserver != null) {
                getCaptureViewModel().exportFinishedEvent.removeObserver(floatingObserver);
            }
            if (overlayObserver != null) {
                getCaptureViewModel().finishEvent.removeObserver(overlayObserver);
            }
        }
    }

    /**
     * Audio-state events that are not null are only logged.
     */
    private void observeEvents() {
        eventDataObserver = event -> {
            if (event != null) {
                LogHelper.logDebug(TAG2, "EventData : " + event.toString());
            }
        };
        getStateViewModel().getAudioState().observeForever(eventDataObserver);
    }

    /**
     * A true vipEvent starts the capture flow with capture=true.
     */
    private void observeCapture() {
        captureObserver = this::onCaptureRequested;
        captureViewModel.vipEvent.observeForever(captureObserver);
    }


    /**
     * Each config change runs three updates in order: the paint ball, the capture ball and the
     * shake detector.
     */
    private void onRecordStateChanged(RecordSettings state) {
        updateFloatingVisibility(state);
        updateFloating(state);
        updateCapturePopup(state);
    }

    private void updateFloatingVisibility(RecordSettings state) {
        if (state == null) {
            return;
        }
        // The paint ball is shown only when painting is enabled, ClickGuard.checkClick returns
        // false for the paint-ball id, the window exists and the capture view model is not in
        // shared mode.
        if (state.isPaintEnabled() && !ClickGuard.checkClick(R.id.iv_paint_float)) {
            if (floatingWindow != null && !getCaptureViewModel().isShared) {
                floatingWindow.showPaintBall();
            }

        }

    }

    /**
     * The capture ball follows the config's capture flag; a null config or a null window does
     * nothing.
     */
    private void updateFloating(RecordSettings state) {
        if (state == null) {
            return;
        }
        if (floatingWindow != null) {
            if (state.isCaptureEnabled()) {
                floatingWindow.initCaptureBall();
            } else {
                floatingWindow.removeCaptureBall();
            }
        }
    }

    private void onCaptureRequested(Boolean isCaptured) {
        if (isCaptured) {
            startRecordingWithPermission(true);
        }
    }

    /**
     * Saves the flow type first, because the grant callback reads it later.
     */
    private void startRecordingWithPermission(boolean capture) {
        isCapturing = capture;
        LogHelper.logDebug(TAG2, "isCapture" + capture);
        // If the two permissions are missing, RequestPermissionActivity is opened with the capture
        // flag. Otherwise PermissionHelper.requestPermissions runs, with onPermissionGranted and
        // onPermissionDenied as callbacks.
        if (!PermissionUtil.checkPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RequestPermissionActivity.startCapture(getApplicationContext(), capture);
        } else {
            PermissionHelper.requestPermissions(this, (granted) -> onPermissionGranted(granted), (denied) -> onPermissionDenied(denied), Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Recording flow: if PermissionHelper.isRecordAvailable reports false, RecordOccupyActivity
     * opens; otherwise the media-projection page opens with capture false.
     */
    private void startCaptureFlow() {
        if (!isCapturing) {
            if (!PermissionHelper.isRecordAvailable()) {
                Intent intent = new Intent(this, RecordOccupyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                MediaProjectionActivity.start5(this, isCapturing);
            }
        } else {
            // Capture flow: an active API 35+ session, or a manager that is not stopped, goes
            // straight to the capture service. A stopped manager asks for projection again with
            // capture true.
            if (ScreenRecorderApp.isRecording()) {
                startRecordingService();
                return;
            }
            if (ScreenCaptureManager.getInstance() != null && ScreenCaptureManager.getInstance().isStopped()) {
                MediaProjectionActivity.start5(this, true);
            } else {
                startRecordingService();
            }
        }
    }

    /**
     * Starts the notification service unless an export is running, clears all three floating
     * balls, and then starts CaptureService.
     */
    private void startRecordingService() {
        startForegroundService();
        if (floatingWindow != null) {
            floatingWindow.hideFloatBall();
            floatingWindow.removePaintBall();
            floatingWindow.removeCaptureBall();
        }
        CaptureService.start3(getApplicationContext());
    }

    /**
     * Unregistering and dropping the detector means the next recording state creates a new one.
     */
    private void dismissCapturePopup() {
        if (floatingBall != null) {
            floatingBall.unregister();
            floatingBall = null;
        }
    }

    /**
     * While the config says recording, a detector is created with onPopupCancel as its listener,
     * or an existing unregistered one is registered again. When the config says not recording, the
     * detector is dismissed.
     */
    private void updateCapturePopup(RecordSettings state) {
        if (state == null) {
            return;
        }
        if (state.isRecording()) {
            if (floatingBall == null) {
                floatingBall = new ShakeDetector(this);
                floatingBall.setListener(this::onPopupCancel);
            } else if (!floatingBall.isRegistered()) {
                floatingBall.register();
            }
        } else if (!state.isRecording()) {
            dismissCapturePopup();
        }
    }

    /**
     * True shows the paint ball, subject to the paint setting; false removes it.
     */
    private void onFloatingVisibilityChanged(Boolean isFloat) {
        if (isFloat) {
            if (floatingWindow != null) {
                showFloatingIfNeeded();
            }
        } else {
            if (floatingWindow != null) {
                floatingWindow.removePaintBall();
            }
        }
    }

    /**
     * True adds the capture ball and false removes it.
     */
    private void onFloatingToggled(Boolean isFloat) {
        if (isFloat) {
            if (floatingWindow != null) {
                floatingWindow.initCaptureBall();
            }
        } else {
            floatingWindow.removeCaptureBall();
        }
    }

    /**
     * Does nothing while a recording is still running. Otherwise it may open the finish page, then
     * hides the timer and enables export.
     */
    private void onFinishRecording(String path) {
        ScreenCaptureManager recorder = ScreenCaptureManager.getInstance();
        if (recorder != null) {
            if (recorder.isRecording()) {
                return;
            }
        }
        RecordSettings state = getStateViewModel().getRecordConfig().getValue();

        // When an ad is pending, the path is kept in lastPath and the finish page is not opened
        // from here.
        boolean ad = getCaptureViewModel().showAd;
        if (ad) {
            getCaptureViewModel().lastPath = path;
        }
        if (state != null) {
            // Without config, the finish page opens unless an ad is pending. With config, it also
            // needs auto-save to be off.
            if (!state.isAutoSave() && !ad) {
                finishCapture(path);
            }
        } else {
            if (!ad) {
                finishCapture(path);
            }
        }
        // Runs on every path that gets past the recording check, whether or not the finish page
        // opened.
        hideFloating();
        captureViewModel.exportEnabled.postValue(true);
    }

    /**
     * The key identifies the listener; adding again under the same key replaces the previous
     * callback.
     */
    public void addTimerTask(String key, TimerTickCallback callback) {
        timerTasks.put(key, callback);
    }

    public void toggleRecording() {
        // isRecording() is the "session active" test. When it is true the session is stopped,
        // and otherwise a new video recording is started.
        boolean recording = recorder.isRecording();
        LogHelper.logDebug(TAG2, "recording : " + recording);
        elapsedText = "00:00";
        if (recording) {
            // One watermark-removal use is consumed per stop when any remain. For example, a count
            // of 3 becomes 2 and is posted; a count of 0 is left unchanged.
            FreeUseData countState = getStateViewModel().getSizeState().getValue();
            if (countState != null) {
                if (countState.getRemoveWatermarkCount() > 0) {
                    countState.setRemoveWatermarkCount(countState.getRemoveWatermarkCount() - 1);
                    getStateViewModel().postSizeState(countState);
                }
            }
            // The recorder is shut down and RecordService stopped, then the floating control goes
            // to idle state 0 with its ball shown again.
            recorder.shutdown();
            stopService(new Intent(this, RecordService.class));
            setFloatingIdleState();
            if (floatingWindow != null) {
                floatingWindow.showFloatBall();
            }
        } else {
            LogHelper.logDebug(TAG2, "android.os.Process.myPid() :" + android.os.Process.myPid());
            // Pending-ad state from the last session is cleared before a new recording is
            // requested.
            getCaptureViewModel().showAd = false;
            getCaptureViewModel().lastPath = "";
            startRecordingWithPermission(false);
        }
    }

    /**
     * Android calls onTerminate only in emulated processes; here it detaches observers and the
     * shake detector.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        removeCaptureObservers();
        removeStateObservers();
        dismissCapturePopup();
    }

    /**
     * Any exception from starting the notification service is logged instead of thrown, so a
     * recorder callback does not fail because of it.
     */
    private void startNotificationForeground() {
        try {
            Intent intent = new Intent(getAppContext2(), ForegroundNotificationService.class);
            ContextCompat.startForegroundService(getAppContext2(), intent);
        } catch (Exception e) {
            LogHelper.logError(TAG2, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Each text is logged, then passed to the floating window if one exists.
     */
    private void setFloatingTime(String text) {
        LogHelper.logDebug(TAG2, "setFloatingTime : " + text);
        if (floatingWindow != null) {
            floatingWindow.updateTime(text);
        }

    }

    /**
     * setPackage limits the broadcast to this app's own receivers; the type extra is label3.
     */
    private void broadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(getPackageName());
        intent.putExtra("type", ActionType.PageLabels.label3);
        sendBroadcast(intent);
    }

    /**
     * The notification service is not started while an export is running.
     */
    private void startForegroundService() {
        if (!getCaptureViewModel().isExporting) {
            try {
                ContextCompat.startForegroundService(this, new Intent(this, ForegroundNotificationService.class));
            } catch (Exception e) {
                LogHelper.logError(TAG2, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Floating states used in this class: 1 recording, 0 idle, 2 paused.
     */
    private void setFloatingRecordingState() {
        if (floatingWindow != null) {
            floatingWindow.setState(1);
        }
    }

    private void setFloatingIdleState() {
        if (floatingWindow != null) {
            floatingWindow.setState(0);
        }
    }

    private void setFloatingPausedState() {
        if (floatingWindow != null) {
            floatingWindow.setState(2);
        }
    }

    /**
     * Reads the channel and app key from resources and hands them to LoginManager.notifyReady.
     */
    private void initChannel(){
        String name = getResources().getString(R.string.app_channel);
        LoginManager.notifyReady(this, getResources().getString(R.string.um_app_key), name);
    }

    /**
     * Opens the finish page for the path with mode 0 and stops ScreenObserverService.
     */
    private void finishCapture(String path) {
        CaptureFinishActivity.start(this, path, 0);
        stopService(new Intent(this, ScreenObserverService.class));
    }

    /**
     * Hands the task to ThreadUtils to run on the main thread.
     */
    private void runOnMain(Runnable task) {
        ThreadUtils.runOnMainThread(task);
    }

    private void refreshVip() {
        getCaptureViewModel().loadVipInfo2();
    }

    /**
     * Starts SavingGifService and clears the new-user flag. It builds the GIF output path, then
     * runs the conversion on a new single-thread executor.
     */
    private void saveGif(String file) {
        Intent intent = new Intent(getApplicationContext(), SavingGifService.class);
        startService(intent);
        getCaptureViewModel().isNewUser.setValue(Boolean.FALSE);
        String outputPath = FfmpegCommand.buildOutputPath(this, false);
        // The same one-thread executor later deletes the source file, so that deletion runs after
        // the conversion task has returned.
        ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
        singleExecutor.submit(() -> {
            processGif(singleExecutor, file, outputPath, intent);
        });

    }

    /**
     * Each processGif call replaces this; only the most recent conversion's listener is kept.
     */
    private ProgressCallback gifCallback;

    /**
     * Converts the recorded file to a GIF at outputPath and reports the outcome through the
     * listener. On every outcome except progress, the saving service is stopped.
     */
    private void processGif(ExecutorService executorService, String file, String outputPath, Intent intent) {
        CommandExecutor commandExecutor = CommandExecutor.create();
        // The executor holds its listener weakly: the app keeps it until the conversion has reported.
        commandExecutor.setListener(gifCallback = new ProgressCallback() {

            @Override
            public void onFinish() {
                // The source recording is deleted on the executor thread, not inside the callback.
                executorService.submit(() -> {
                    StorageUtils.deleteFile(new File(file));
                });
                // The new GIF is scanned with MIME type image/gif; the scan result is ignored.
                MediaScannerConnection.scanFile(getAppContext2(), new String[]{outputPath}, new String[]{"image/gif"}, (path, uri) -> {
                });
                // The finished GIF goes through the same finish handling as a video, using the GIF
                // path.
                onFinishRecording(outputPath);
                getCaptureViewModel().vipLiveData.postValue(true);
                stopService(intent);
            }

            @Override
            public void onError() {

                // On error or cancel the source file is kept and only the service is stopped.
                stopService(intent);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCancel() {

                stopService(intent);
            }
        });
        // The command uses the recorded file as input, applies the GIF options and writes to
        // outputPath.
        FfmpegCommand ffmpegCommand = FfmpegCommand.create().resetInput(file).setGifOptions();
        commandExecutor.execute(ffmpegCommand.getCommand(outputPath));
    }

}
