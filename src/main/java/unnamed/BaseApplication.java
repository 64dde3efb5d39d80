/*
 * Sets up process-wide services as an abstract application base that subclasses tune through
 * overridable hooks such as isTestMode, needsPrivacyCheck, usesDelayedInit, onPreInit and
 * onPostInit. attachBaseContext runs first: it may pre-initialize crash reporting, wraps the
 * context for language, and on some devices stops the finalizer watchdog. onCreate stores the
 * static instance and builds the view-model store, language support, HTTP client and lifecycle
 * tracking, then dispatches privacy callbacks outside the daemon state, which leads to initSdks.
 * initSdks configures common headers, optional request encryption and response decryption, market
 * and ad data, then fetches the OAID before initCommonSdk. initCommonSdk may migrate a logged-in
 * user through a login POST, guarded by the shared volatile migrating flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.adreview.AdReviewConfig;
import com.pridelor.libbase.adlibrary.adreview.AdReviewFactory;
import com.pridelor.libbase.advp.PrivacyAdReporter;
import com.pridelor.libbase.antidebug.AntiDebug;
import com.pridelor.libbase.antidebug.IAntiDebugCallback;
import com.pridelor.libbase.appupdate.checker.UpdateChecker;
import com.pridelor.libbase.cache.DeviceInfoCache;
import com.pridelor.libbase.cache.StatisticsRegisterCache;
import com.pridelor.libbase.cache.UserSystemMigrationCache;
import com.pridelor.libbase.callback.PrivacyCallbackManager;
import com.pridelor.libbase.count.sdk.CountContext;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.data.cache.MarketInfoCache;
import com.pridelor.libbase.dialog.PrivacyPolicyDialog;
import com.pridelor.libbase.error.OpenSpCacheException;
import com.pridelor.libbase.http.entity.EncryptDoneTag;
import com.pridelor.libbase.interceptor.BaseParamsInterceptor;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.LoginEntity;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.privacy.PrivacyManager;
import com.pridelor.libbase.qlog.QLog;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.statistics.StatisticsHelper;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.ContentProviderWatchdog;
import com.pridelor.libbase.utils.OaidUtil;
import com.pridelor.libbase.utils.OperationModelManager;
import com.pridelor.libbase.utils.RequestCipher;
import com.pridelor.libbase.utils.ThreadUtils;
import com.pridelor.libbase.utils.InitWatchdog;
import com.pridelor.libbase.utils.CrashSdkHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;
import qcom.zhouyou.http.model.HttpHeaders;
import qcom.zhouyou.http.model.HttpParams;

/**
 * Acts as its own ViewModelStoreOwner so app-wide view models live as long as the process. It also
 * acts as the anti-debug callback, which initCommonSdk registers only outside test mode.
 */
public abstract class BaseApplication extends Application implements ViewModelStoreOwner, IAntiDebugCallback {
    private final static String TAG = BaseApplication.class.getSimpleName();

    /**
     * Delegates to Application's lookup. Because getSystemService routes through this method, a
     * subclass that overrides it changes what every getSystemService call returns.
     */
    public Object getSystemServiceInternal(String name){
        return super.getSystemService(name);
    }

    /**
     * Always reaches Application's own lookup, so it bypasses both the getSystemService override
     * and any override of getSystemServiceInternal.
     */
    public Object getBaseSystemService(String name) {
        return super.getSystemService(name);
    }

    /**
     * Set as the first step of onCreate. reportStartupStats treats zero as "not recorded" and then
     * skips the launch-to-privacy duration event.
     */
    public static long launchTimeMillis;
    public void setAppLanguage(String language) {
        HttpParams params = new HttpParams();
        params.put("appLanguage", language);
    }
    /**
     * Adds an appLanguage parameter to each request built by the HTTP client. When following the
     * system it sends the system locale's language code, otherwise the app's chosen one; for
     * example, a system locale of zh_CN while following the system gives "zh". The private
     * constructor means only this class creates it, which happens in initHttp2.
     */
    public static class LanguageParamInterceptor extends BaseParamsInterceptor<LanguageParamInterceptor> {

        private LanguageParamInterceptor() {
        }

        @Override
        public TreeMap<String, String> addParams(TreeMap<String, String> params) {
            params.put("appLanguage", LanguageHelper.isFollowSystem() ? LanguageHelper.getSystemLanguage().getLanguage() : LanguageHelper.getAppLanguage().getLanguage());
            return params;
        }
    }
    /**
     * Assigned in onCreate, so getAppContext and getApplicationRef return null until then.
     * initSdks reads it for BackPressManager, which works because the privacy dispatch happens
     * after the assignment.
     */
    private static BaseApplication app;

    /**
     * Created in onCreate; getAppState returns null before that.
     */
    private AppState appState;
    /**
     * Returned by getViewModelStore. It must exist before getViewModelProvider is first used,
     * which onCreate ensures by creating it just before fetching AppViewModel.
     */
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory viewModelFactory;
    private AppViewModel appViewModel;

    /**
     * Kept so initSdks can unregister the same lambda instance it was registered with.
     */
    private PrivacyCallbackManager.PrivacyCallback readyCallback;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Application getAppContext() {
        return app;
    }

    /**
     * Volatile so a migration started on one thread is seen on another. It is set to true before
     * the login request and reset only on request error, so after a success further migration
     * calls in this process return early.
     */
    private volatile boolean migrating = false;

    /**
     * Static setter that writes the given instance's flag and echoes the value back.
     */
    public static boolean setMigrating(BaseApplication app, boolean flag) {
        app.migrating = flag;
        return flag;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Adds the ad review rule key only when all three cached conditions hold: check switch equal
     * to 100, privacy agreed, and challenge read. It reads DeviceInfoCache, so it has to run after
     * DeviceInfoCache.init, as it does in initSdks.
     */
    private void initAdReview() {
        if (DeviceInfoCache.getInstance().getCheckSwitch() == 100
                && DeviceInfoCache.getInstance().isAgreePrivacy()
                && DeviceInfoCache.getInstance().isChallengeRead()) {
            AdManager.getInstance().addKey(AdReviewFactory.getInstance().getRuleCode(AdReviewConfig.viewPrivacyPolicyKey()));
        }
    }

    // Stops the finalizer watchdog on a few OPPO models, only below Android P
    private void disableWatchdogOnOppo() {
        String model = Build.MODEL;
        QLog.d(TAG, model);
        // Matching is by substring, so any model name containing one of these strings is affected,
        // for example a name with a suffix after "OPPO R9". Models that do not match, or an empty
        // model, skip the block entirely.
        if (!TextUtils.isEmpty(model)
                && (model.contains("OPPO R9") || model.contains("OPPO A57") || model.contains("OPPO A37"))) {
            // On Android P and later the method returns before any reflection is attempted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                QLog.w(TAG, "stopWatchDog, do not support after Android P, just return");
                return;
            }
            try {
                // Reads the static INSTANCE of the finalizer watchdog daemon. It first tries to
                // null the superclass's thread field and, if that throws, falls back to invoking
                // the superclass's stop method. Every failure is printed and swallowed, so startup
                // continues either way.
                Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object obj = field.get(null);
                Method method;
                try {
                    Field thread = clazz.getSuperclass().getDeclaredField("thread");
                    thread.setAccessible(true);
                    thread.set(obj, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                    try {
                        method = clazz.getSuperclass().getDeclaredMethod("stop");
                        method.setAccessible(true);
                        method.invoke(obj);
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static BaseApplication getApplicationRef() {
        return app;
    }

    /**
     * Creates the AndroidViewModelFactory lazily once and reuses it, so every provider built by
     * getViewModelProvider shares one factory.
     */
    private ViewModelProvider.Factory getViewModelFactory(Application applicationContext) {
        if (viewModelFactory == null)
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext);
        return viewModelFactory;
    }

    /**
     * Forwards every activity transition to ForegroundMonitor, which feeds the foreground listener
     * that initCommonSdk registers. Paused and resumed also drive DataSdk page tracking.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.CREATED);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.DESTROYED);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.PAUSED);
                // Page and pause reporting is skipped entirely in the daemon state;
                // BaseActivity2 pages skip only the page end event.
                if (!AdSettingsManager.getInstance().isDaemon()) {
                    if (!(activity instanceof BaseActivity2)) {
                        DataSdk.endView(activity, activity.getClass().getSimpleName());
                    }
                    DataSdk.pauseTracking(activity);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.RESUMED);
                if (!AdSettingsManager.getInstance().isDaemon()) {
                    // Mirrors the pause branch: BaseActivity2 pages skip only the start-view
                    // event, and the daemon state skips all tracking.
                    if (!(activity instanceof BaseActivity2)) {
                        DataSdk.startView(activity, activity.getClass().getSimpleName());
                    }
                    DataSdk.resumeTracking(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.STARTED);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                ForegroundMonitor.getInstance().onActivityStateChanged(
                        activity,
                        LifecycleState.STOPPED);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
        });
    }

    /**
     * Called from initSdks after DeviceInfoCache.init. It first sets debug logging and the app key
     * plus language interceptor, then builds the common headers, adds the encryption interceptor
     * (or marks isEncrypt "0"), adds a network interceptor that reports URLs, registers the
     * headers, and finally routes API errors to handleAuthError.
     */
    private void initHttp2() {
        HttpClient.getInstance().debug("EasyHttp", isTestMode());
        String appkey = BaseApplication.this.getAppKey();
        HttpClient.getInstance().setAppKey(appkey).addInterceptor(new BaseApplication.LanguageParamInterceptor());
        HttpHeaders headers = new HttpHeaders();
        // The company header is the developer_path string resource with every "/" removed.
        headers.put("company", getString(com.pridelor.libbase.R.string.developer_path).replace("/", ""));
        headers.put("networkStatus", DeviceInfoCache.getInstance().getSystemInfo());
        headers.put("mac", DeviceInfoCache.getInstance().getMac());
        headers.put("imei", DeviceInfoCache.getInstance().getImei());

        // 共通传递userId
        headers.put("userId",
                UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getOpenid() : null);

        // By default encryption is required outside test mode; a subclass can override
        // isEncryptRequired. The common header isEncrypt then carries "1" or "0" to match.
        if (isEncryptRequired()) {
            headers.put("isEncrypt", "1");
            // 加入加密的拦截器
            HttpClient.getInstance().addInterceptor(chain -> {
                HttpRequest oriRequest = chain.request();
                RequestCipher cipher = new RequestCipher();

                // 如发现请求头内包含加密标志，则忽略加密
                if ("0".equals(oriRequest.header("isEncrypt"))) {
                    return chain.proceed(oriRequest);
                }

                // 避免重复加密
                EncryptDoneTag encryptDoneTag = oriRequest.tag(EncryptDoneTag.class);
                // The EncryptDoneTag is attached to the rebuilt request, so if the same request
                // passes through again it is logged and sent without being encrypted a second
                // time.
                if (encryptDoneTag == null) {
                    if ("GET".equals(oriRequest.method())) {
                        String[] parts = URLDecoder.decode(oriRequest.url().toString(), "utf-8").split("\\?");
                        if (parts.length > 1) {
                            String decryptedQuery = parts[parts.length - 1];
                            String encryptedPath = parts[0] + "?" + cipher.encrypt(decryptedQuery);
                            oriRequest = oriRequest.newBuilder()
                                    .tag(EncryptDoneTag.class, new EncryptDoneTag())
                                    .url(encryptedPath)
                                    .build();
                        }
                    } else if ("POST".equals(oriRequest.method())) {
                        // Only POST bodies whose content subtype is exactly "json" are encrypted.
                        // Form, multipart and bodyless requests, and JSON bodies that read as
                        // empty, pass through unchanged. The body is copied into a Buffer to get
                        // its UTF-8 text, and the encrypted text is sent with the original content
                        // type.
                        RequestBody oriRequestBody = oriRequest.body();
                        if (oriRequestBody != null && oriRequestBody.contentType() != null) {
                            MediaType mediaType = oriRequestBody.contentType();
                            if (mediaType != null && "json".equals(mediaType.subtype())) {
                                Buffer buffer = new Buffer();
                                oriRequestBody.writeTo(buffer);
                                String originParams = buffer.readUtf8();
                                if (!TextUtils.isEmpty(originParams)) {
                                    String secretText = cipher.encrypt(originParams);
                                    RequestBody encryptedRequestBody = RequestBody.create(oriRequestBody.contentType(), secretText);
                                    oriRequest = oriRequest.newBuilder().tag(EncryptDoneTag.class, new EncryptDoneTag())
                                            .post(encryptedRequestBody)
                                            .build();
                                }
                            }
                        }
                    }
                } else {
                    QLog.d("NetworkInterceptor", "请求已经加密过，本次跳过请求加密");
                }

                // Decryption is attempted on every response that reaches this point, encrypted or
                // not. Reading the body with string() consumes it, so a new body is always built.
                // When decrypt throws, the raw text is logged and passed on. In both cases the new
                // body is labelled text/plain.
                HttpResponse oriResponse = chain.proceed(oriRequest);
                ResponseBody oriBody = oriResponse.body();
                if (oriBody == null) {
                    return oriResponse;
                }
                String result = oriBody.string();
                ResponseBody newRequestBody;
                try {
                    result = cipher.decrypt(result);
                    newRequestBody = ResponseBody.create(MediaType.parse("text/plain"), result);
                } catch (Exception exception) {
                    QLog.log("解密失败 : " + result);
                    newRequestBody = ResponseBody.create(MediaType.parse("text/plain"), result);
                }
                return oriResponse.newBuilder().body(newRequestBody).build();
            });
        } else {
            headers.put("isEncrypt", "0");
        }

        // Runs as a network interceptor and never changes the request. For a GET whose decoded URL
        // splits into more than two pieces at "?", meaning it contains at least two "?"
        // characters, it records a pa_caurl event with that URL. Failures while recording are
        // swallowed so the request still proceeds.
        HttpClient.getInstance().addNetworkInterceptor(new Interceptor() {
            @Override
            public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
                HttpRequest request = chain.request();
                if ("GET".equals(request.method())) {
                    String url = URLDecoder.decode(request.url().toString(), "utf-8");
                    String[] parts = url.split("\\?");
                    if (parts.length > 2) {
                        try {
                            HashMap<String, Object> extMap = new HashMap<>();
                            extMap.put("url", url);
                            DataSdk.recordEvent(getApplicationRef(), "pa_caurl", extMap);
                        } catch (Throwable throwable) {
                        }
                    }
                }
                return chain.proceed(request);
            }
        });

        // 共用 header
        HttpClient.getInstance().addCommonHeaders(headers);

        // Every API error reported by the client goes through handleAuthError, which reacts only
        // to codes 618 and 617.
        HttpClient.getInstance().setApiErrorListener(exception -> {
            handleAuthError(exception);
        });
    }

    /**
     * Registers initSdks as the callback PrivacyCallbackManager runs, and keeps the lambda in
     * readyCallback so initSdks can remove it. onCreate calls this before its dispatch, so the
     * callback is in place when the dispatch happens.
     */
    private void registerVipCallback() {
        readyCallback = () -> initSdks();
        PrivacyCallbackManager.getInstance().register(readyCallback);
    }

    /**
     * Installs a listener that forwards system and app locale changes to the overridable hooks.
     * When the app follows the system language, it then checks the system language code against
     * Chinese and English.
     */
    private void initLanguage() {
        LanguageHelper.init(this);
        LanguageHelper.setOnLanguageListener(new LanguageChangeListener() {
            @Override
            public void onSystemLocaleChanged(Locale oldLocale, Locale newLocale) {
                Log.d("MultiLanguages", "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale +  "，是否跟随系统：" + LanguageHelper.isFollowSystem());
                BaseApplication.this.onSystemLocaleChanged(oldLocale, newLocale);
            }
            @Override
            public void onAppLocaleChanged(Locale oldLocale, Locale newLocale) {
                Log.d("MultiLanguages", "监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale);
                BaseApplication.this.onAppLocaleChanged(oldLocale, newLocale);
            }
        });
        if (LanguageHelper.isFollowSystem()) {
            // 获取系统语言
            Locale systemLanguage = LanguageHelper.getSystemLanguage();
            String systemLanguageStr = systemLanguage.getLanguage();
            // Locale.CHINA and Locale.TAIWAN both have the language code "zh", and Locale.ENGLISH
            // has "en". So a system language of "ja" switches the app to English, while "zh" of
            // either script or "en" leaves it following the system.
            boolean followSystem = !Locale.CHINA.getLanguage().equals(systemLanguageStr)
                    && !Locale.TAIWAN.getLanguage().equals(systemLanguageStr)
                    && !Locale.ENGLISH.getLanguage().equals(systemLanguageStr);
            // 如果不是中文或英文、繁体 则切换成英文显示
            if (followSystem) {
                LanguageHelper.setAppLanguage(this, Locale.ENGLISH);
            }
        }

    }

    /**
     * Hook with a default of false for subclasses to override.
     */
    public boolean isSplashSkipped() {
        return false;
    }

    /**
     * Reads the global developer-options flag. A missing setting defaults to 0, so the method
     * returns false.
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }

    public String getChannel() {
        return ChannelUtils.getChannel(this);
    }

    public AppState getAppState() {
        return this.appState;
    }

    /**
     * Default app key used by initHttp2; subclasses can supply their own.
     */
    public String getAppKey() {
        return AppConstants.APP_KEY;
    }

    /**
     * Reads a vendor-specific system setting, where any positive value counts as on. A missing
     * setting defaults to 0, and any error is logged and turns into false.
     */
    private boolean isVivoScreenRecording(Context context) {
        try {
            int result = Settings.System.getInt(context.getContentResolver(), "vivo_screen_record_switch_setting", 0);
            QLog.d(TAG, "isVivoScreenRecord : " + result);
            return result > 0;
        } catch (Throwable e) {
            QLog.d(TAG, "isVivoScreenRecord error : " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a new provider on each call, but every provider uses this application's single store
     * and the cached factory, so get(AppViewModel.class) returns the same instance each time. The
     * cast requires that the application context is this class.
     */
    public ViewModelProvider getViewModelProvider() {
        return new ViewModelProvider(((BaseApplication) getApplicationContext()), getViewModelFactory(this));
    }

    public AppViewModel getAppViewModel() {
        return appViewModel;
    }

    /**
     * A null error is ignored. Code 618 triggers migrateUserIfNeeded, which applies its own
     * guards, and 617 is only logged; all other codes do nothing here.
     */
    private void handleAuthError(ApiException error) {
        if (error != null) {
            if (error.getCode() == 618) {
                QLog.d(TAG, "老用户升级没走登录 : " + error.getMessage());
                migrateUserIfNeeded();

            } else if (error.getCode() == 617) {
                QLog.d(TAG, "用户退出登录");
            }
        }
    }

    /**
     * Unregisters the ready callback first so it does not stay registered for later dispatches. It
     * then runs the hooks and SDK setup in a fixed order, where DeviceInfoCache.init must precede
     * initHttp2 and initAdReview.
     */
    private void initSdks() {
        if (readyCallback != null) {
            PrivacyCallbackManager.getInstance().unregister(readyCallback);
        }
        onPreInit();

        // 自动升级检测
        if (shouldCheckUpdate()) {
            UpdateChecker.checkNewVersion(this,
                    ret -> QLog.d(TAG, "hasNewVersion : " + ret));
        }

        // The content provider watchdog is started with 3000 ms before the crash SDK and
        // onPostInit, and marked complete right after them. InitWatchdog is then started with 5000
        // ms.
        ContentProviderWatchdog.startWatchdog(3000L);
        QLog.log("privacyUpdateListener initBuglySdk");
        // Crash SDK initialization follows the same needsPrivacyCheck switch as the pre-init step
        // in attachBaseContext.
        if (needsPrivacyCheck()) {
            CrashSdkHelper.init(this);
        }
        onPostInit();

        ContentProviderWatchdog.onInitCompleted();
        InitWatchdog.start(5000L);

        QLog.log("privacyUpdateListener initProvider");
        BackPressManager.getInstance().init(app, "122", ChannelUtils.getChannel(app));
        BackPressManager.getInstance().setDebug(isTestMode());

        QLog.log("privacyUpdateListener QCommonSdk.getInstance().init");
        DeviceInfoCache.getInstance().init();
        QLog.log("privacyUpdateListener DeviceInfoCache.getInstance().init()");

        // The HTTP client is configured after DeviceInfoCache.init, since the common
        // headers read network status, mac and imei from that cache.
        initHttp2();
        QLog.log("privacyUpdateListener initHttp()");

        MarketInfoCache.getInstance().initMarketInfo(this);
        QLog.log("privacyUpdateListener ThirdMarketSearchCache()");

        PrivacyAdReporter.getInstance().showReviewAd();
        QLog.log("privacyUpdateListener checkReadPrivacyPolicy()");

        initAdReview();
        QLog.log("privacyUpdateListener checkAdvp()");
        // With delayed init, OAID loading waits until the operation mode finishes loading and
        // invokes loadOaid. By default it runs immediately.
        if (usesDelayedInit()) {
            OperationModelManager.getInstance().loadOperationMode(BaseApplication.this::loadOaid);
        } else {
            // 获取OAID
            loadOaid();
        }
    }

    /**
     * Both outcomes of the OAID fetch end in initCommonSdk on the main thread. Only success first
     * adds an oaId common header, so on error the requests carry no oaId header from here.
     */
    private void loadOaid() {
        QLog.d(TAG, "loadOaid");
        OaidUtil.fetchOaid(this, new OaidUtil.OaidCallback() {

            private void applyOaidHeader(String oaid) {
                HttpHeaders emptyHeaders = new HttpHeaders();
                emptyHeaders.put("oaId", oaid);
                HttpClient.getInstance().addCommonHeaders(emptyHeaders);
                BaseApplication.this.initCommonSdk();
            }

            @Override
            public void onSuccess(String oaid) {
                ThreadUtils.runOnMainThread(() -> {
                    applyOaidHeader(oaid);
                });
            }

            @Override
            public void onError(Throwable e) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseApplication.this.initCommonSdk();
                    }
                });
            }
        });
    }

    /**
     * Public entry point reached from loadOaid. It first runs a migration if the migration cache
     * asks for one, registers the anti-debug callback only outside test mode, then maps foreground
     * changes from ForegroundMonitor onto onForegrounded and onBackgrounded before initializing
     * PrivacyManager.
     */
    public void initCommonSdk() {
        QLog.d(TAG, "initCommonSdk");
        if (UserSystemMigrationCache.getInstance().shouldMigrate()) {
            migrateUserIfNeeded();
        }
        if (!isTestMode()) {
            AntiDebug.setAntiDebugCallback(this);
        }
        ForegroundMonitor.getInstance().addForegroundListener(new ForegroundMonitor.OnForegroundChangedListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                if (foreground) {
                    Log.i(TAG, "onForeground");
                    BaseApplication.this.onForegrounded();
                } else {
                    Log.i(TAG, "onBackground");
                    BaseApplication.this.onBackgrounded();
                }
            }
        });
        PrivacyManager.getInstance().init(this);
    }

    /**
     * Runs before onCreate. Pre-init failures are printed and swallowed so the base context is
     * always attached. The context is wrapped by LanguageHelper before super sees it, so resources
     * follow the chosen language. The OPPO watchdog step then runs on every start.
     */
    @Override
    public void attachBaseContext(Context base) {
        try {
            if (needsPrivacyCheck()) {
                CrashSdkHelper.preInit();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.attachBaseContext(LanguageHelper.attach(base));
        disableWatchdogOnOppo();
        QLog.d(TAG, "attachBaseContext");

    }

    /**
     * Anti-debug callback, registered in initCommonSdk; it only logs.
     */
    @Override
    public void beInjectedDebug() {
        Log.d(TAG, "beInjectedDebug");
    }

    public boolean isEncryptRequired() {
        return !isTestMode();
    }

    /**
     * Logs the ID, name, flags and size of each display and joins their names with ", ". Only when
     * more than one display exists does it record a pa_dsp event; for displays named A and B,
     * names is "A, B". Any exception is logged and ignored.
     */
    public void logDisplays(Context context) {
        try {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager == null) {
                QLog.w("DisplayCheck", "DisplayManager is null");
                return;
            }

            Display[] displays = displayManager.getDisplays();
            StringBuilder logBuilder = new StringBuilder();
            for (Display display : displays) {
                QLog.d("DisplayCheck", "Display ID: " + display.getDisplayId() +
                        "\nName: " + display.getName() +
                        "\nFlags: " + display.getFlags() +
                        "\nWidth: " + display.getWidth() +
                        ", Height: " + display.getHeight() +
                        "\n--------------------------");
                if (logBuilder.length() > 0) {
                    logBuilder.append(", ");
                }
                logBuilder.append(display.getName());
            }
            if (displays.length > 1) {
                HashMap<String, Object> extraMap = new HashMap<>();
                extraMap.put("names", logBuilder.toString());
                DataSdk.recordEvent(context, "pa_dsp", extraMap);
            }
        } catch (Exception e) {
            QLog.e("DisplayCheck", "检测Display异常 : " + e.getMessage());

        }
    }

    /**
     * Routes every lookup through getSystemServiceInternal so a subclass can intercept it in one
     * place.
     */
    @Override
    public Object getSystemService(String name) {
        return getSystemServiceInternal(name);
    }

    /**
     * Returns the store created in onCreate; before onCreate it is null despite the annotation.
     */
    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * A configuration change can reset the locale. When the app uses its own language rather than
     * the system's, the saved app language is applied again.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        QLog.d(TAG, "onConfigurationChanged()");
        // 如果没有跟随系统的语种
        if (!LanguageHelper.isFollowSystem()) {
            LanguageHelper.setAppLanguage(this, LanguageHelper.getAppLanguage());
        }

    }

    /**
     * The order matters here. The timestamp is taken before super so durations include the whole
     * creation. QLog is initialized before any logging. The callback is registered and app is
     * assigned before the final dispatch. The view-model store exists before AppViewModel is
     * fetched, and HttpClient.init runs before initSdks configures the client.
     */
    @Override
    public void onCreate() {
        BaseApplication.launchTimeMillis = System.currentTimeMillis();
        super.onCreate();
        QLog.init(this);
        registerVipCallback();
        QLog.d(getClass().getSimpleName(), "onCreate()");
        app = this;
        AdSettingsManager adSettingsManager = AdSettingsManager.getInstance();
        adSettingsManager.init(this);
        appState = new AppState();
        viewModelStore = new ViewModelStore();

        appViewModel = getViewModelProvider().get(AppViewModel.class);

        initLanguage();

        HttpClient.init(this);

        registerLifecycleCallbacks();
        CountContext.getInstance().init(this);
        // The migration cache is told whether the process is in the daemon state before any
        // migration check reads it.
        UserSystemMigrationCache.getInstance().initMigration(adSettingsManager.isDaemon());
        // Observed forever, so it lives for the whole process. A value of false does nothing. On
        // true, any entries in the config map are logged, the map is cleared and one exception is
        // reported. Startup stats are then sent, and statistics registration runs once, with the
        // flag cleared before registering.
        getAppViewModel().allFinished.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean all) {
                if (all) {
                    LinkedHashMap<String, String> missingKeyDatas = adSettingsManager.getConfigMap();
                    if (missingKeyDatas != null && missingKeyDatas.size() > 0) {
                        for (Map.Entry<String, String> entry : missingKeyDatas.entrySet()) {
                            QLog.d(entry.getKey(), entry.getValue());
                        }
                        missingKeyDatas.clear();
                        CrashReporter.report(new OpenSpCacheException("开启sp缓存"));
                    }

                    reportStartupStats();
                    if (StatisticsRegisterCache.getInstance().needRegister()) {
                        StatisticsRegisterCache.getInstance().setNeedRegister(false);
                        StatisticsHelper.register(getAppContext());
                    }
                }
            }
        });
        // In the daemon state the privacy dispatch is skipped here, so initSdks does not run from
        // onCreate.
        if (!adSettingsManager.isDaemon()) {
            PrivacyCallbackManager.getInstance().dispatch();
        }
    }

    /**
     * Hook; returning true makes initSdks wait for the operation mode before loading the OAID.
     */
    public boolean usesDelayedInit() {
        return false;
    }

    /**
     * Sends several one-off device reports. Everything after logDisplays sits in one try that
     * swallows any Throwable, so a failure silently skips the remaining checks.
     */
    public void reportStartupStats() {
        PrivacyAdReporter.getInstance().reportMeasureSize();
        DeviceInfoCache.getInstance().reportInstallInfo();
        logDisplays(this);
        try {
            // 从创建应用到显示隐私政策的时间差
            if (launchTimeMillis != 0 && PrivacyPolicyDialog.createdTimestamp != 0) {
                // Both timestamps come from currentTimeMillis; for example, a launch at 1000 and a
                // dialog created at 3500 send dur "2500".
                long timeDifference = PrivacyPolicyDialog.createdTimestamp - launchTimeMillis;
                QLog.d(BaseApplication.TAG, "AppCreateToPrivacyDur : " + timeDifference);
                HashMap<String, Object> extMap = new HashMap<>();
                extMap.put("dur",String.valueOf(timeDifference));
                DataSdk.recordEvent(this,"ct_p_fs1",extMap);
                DataSdk.recordPage(this, "ct_pv_ag");
            }

            if (isShowTouchesEnabled(this)) {
                DataSdk.recordPage(this, "pa_tt");
            }

            boolean isVivoVideoing = isVivoScreenRecording(this);
            if (isVivoVideoing) DataSdk.recordPage(this, "pa_vsr");
            if (isDevelopmentSettingsEnabled(this)) {
                DataSdk.recordPage(this, "pa_dev");
            }

            // A null brand becomes an empty string, which matches neither name. The brand is
            // lowercased so "vivo" and "iQOO" variants both match. The log-state property is only
            // logged, and the refresh-rate mode defaults to -1 when the setting is absent; that
            // value is sent as fps.
            String manufacturer =  Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
            if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
                String logStatus = com.pridelor.libbase.data.utils.SystemUtils.getSystemProperty("persist.sys.vivolog.state", "");
                QLog.d(TAG, "logStatus : " + logStatus);
                int screenRefresh = Settings.Global.getInt(getContentResolver(), "vivo_screen_refresh_rate_mode", -1);
                QLog.d(TAG, "screenRefresh : " + screenRefresh);
                HashMap<String, Object> extmap = new HashMap<>();
                extmap.put("fps",screenRefresh + "");
                DataSdk.recordEvent(this, "pa_v_fps",extmap);
            }
            // Static flag read from UpdateChecker; when set, one page event records it.
            if (UpdateChecker.checkError) {
                DataSdk.recordPage(this, "ct_e_ckver");
            }
        } catch (Throwable throwable) {
        }


    }

    /**
     * Only a value of exactly 1 counts as enabled. A missing setting defaults to 0, and errors are
     * logged and return false.
     */
    public boolean isShowTouchesEnabled(Context context) {
        try {
            int result = Settings.System.getInt(context.getContentResolver(),
                    "show_touches", 0);
            QLog.d(TAG, "isShowTouchesEnabled : " + result);
            return result == 1;
        } catch (Throwable throwable) {
            QLog.d(TAG, "isShowTouchesEnabled error : " + throwable.getMessage());
            throwable.printStackTrace();
        }
        return false;
    }

    /**
     * Hook; returning false turns every migration call into a logged no-op.
     */
    public boolean shouldMigrateUser() {
        return true;
    }

    // 老用户迁移
    public void migrateUserIfNeeded() {
        // The guards run in a fixed order: the subclass switch, the migration cache, the login
        // state, and last the in-progress flag. The flag is set only after all guards pass.
        if (!shouldMigrateUser()) {
            QLog.d(TAG, "userMagration = false");
            return;
        }
        if (!UserSystemMigrationCache.getInstance().shouldMigrate()) {
            return;
        }
        if (!UserInfoManager.getInstance().isLogin()) {
            QLog.d(TAG, "用户未登录");
            return;
        }

        // 检查是否已在迁移中，避免重复调用
        if (migrating) {
            QLog.d(TAG, "userMigration already in progress, skip");
            return;
        }

        // 设置迁移标志
        migrating = true;

        QLog.d(TAG, "userMagration");
        String thirldPlateform = "";
        // The platform comes from comparing the stored login type with the QQ and WeChat resource
        // strings. Any other type leaves it empty.
        if (getResources().getString(com.pridelor.libbase.login.R.string.login_type_qq).equals(UserInfoManager.getInstance().getLoginType())) {
            thirldPlateform = "qq";
        } else if (getResources().getString(com.pridelor.libbase.login.R.string.login_type_wx).equals(UserInfoManager.getInstance().getLoginType())) {
            thirldPlateform = "wx";
        }

        String unionId = UserInfoManager.getInstance().getUnionid();
        if (unionId == null) {
            unionId = "";
        }
        LoginParams loginParams = LoginParams.open(
                UserInfoManager.getInstance().getOpenid(),
                unionId,
                UserInfoManager.getInstance().getIconUrl(),
                UserInfoManager.getInstance().getUserName(),
                thirldPlateform);
        QLog.d(TAG, "userMagration : " + loginParams.toString());

        // 老系统用户账号登录开始请求
        ApiRequest request = HttpClient.post("/api/v1/user/login");
        JSONObject jsonParams = new JSONObject();
        try {
            String openId = loginParams.getOpenId();
            jsonParams.put("openId", openId);
            // The identifier falls back to openId when the unionId is empty; for example, openId
            // "abc" with a null unionId, turned into "" above, gives identifier "abc". If a put
            // throws, the partly filled object is still sent.
            String identifier = TextUtils.isEmpty(loginParams.getUnionId())
                    ? openId : loginParams.getUnionId();
            jsonParams.put("identifier", identifier);
            jsonParams.put("nickname", loginParams.getNickname());
            jsonParams.put("avatar", loginParams.getAvatarUrl());
            jsonParams.put("platform", loginParams.getThirdPlatform());
            jsonParams.put("identityType", "third_party");
        } catch (JSONException e) {
            QLog.d(TAG, "loginParams to json error");
            e.printStackTrace();
        }


        PostRequest post = (PostRequest) request.upJson(jsonParams.toString());

        // On error the flag is reset so a later trigger can retry. On success migrating stays
        // true.
        ApiCallback<QApiResult<LoginEntity>, LoginEntity> callback =
                new ApiCallback<QApiResult<LoginEntity>, LoginEntity>(new ApiCallback2<LoginEntity>() {

                    @Override
                    public void onError(ApiException error) {
                        QLog.d(TAG, "userMagration error : " + error.getMessage());
                        // 重置迁移标志
                        migrating = false;
                    }

                    @Override
                    public void onSuccess(LoginEntity loginEntity) {
                        QLog.d(TAG, "userMagration onSuccess : " + loginEntity.toString());
                        String oldId = UserInfoManager.getInstance().getOpenid();
                        String newId = loginEntity.getUid();
                        // Only when both IDs are non-empty and differ is the common userId header
                        // replaced with the new uid. A failure there is logged and the stored
                        // profile is still updated.
                        if (!TextUtils.isEmpty(newId) && !TextUtils.isEmpty(oldId)
                                && !oldId.equals(newId)) {
                            QLog.d(TAG, "用户系统升级 id不一致 : " + oldId);
                            try {
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("userId", newId);
                                HttpClient.getInstance().addCommonHeaders(headers);
                            } catch (Throwable t) {
                                QLog.d(TAG, "重新设置请求头userid error : " + t.getMessage());
                            }
                        }
                        // 记录用户信息
                        UserInfoManager manager = UserInfoManager.getInstance();
                        manager.setLogin(true);
                        manager.setIconUrl(loginEntity.getAvatar());
                        manager.setUserName(loginEntity.getNickName());
                        manager.setOpenid(loginEntity.getUid());
                        manager.setThirdUserName(loginEntity.getThirdPartyNickname());
                        manager.setThirdUserAvatar(loginEntity.getThirdPartyAvatar());
                        manager.setThirdLoginType(loginEntity.getThirdPartyType());
                        manager.setVip(loginEntity.isMember());
                        VipInfoManager.getInstance().setVip(loginEntity.isMember());
                        // Migration is marked complete whichever way the VIP refresh ends, so a
                        // failed refresh does not cause the migration to repeat.
                        VipInfoManager.getInstance().refreshVipInfo(new ApiCallback2<VipInfoEntity>() {

                            @Override
                            public void onSuccess(VipInfoEntity vipEntity) {
                                QLog.d(TAG, "userMagration refreshVipInfo onSuccess ");
                                UserSystemMigrationCache.getInstance().setMigrationComplete(true);
                            }

                            @Override
                            public void onError(ApiException error) {
                                QLog.d(TAG, "userMagration refreshVipInfo onError ");
                                UserSystemMigrationCache.getInstance().setMigrationComplete(true);
                            }
                        });

                        try {
                            // Reads back the value put into the request JSON earlier, which is
                            // "third_party" unless building the JSON failed.
                            manager.setIdentityType(jsonParams.getString("identityType"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }) {
                };

        post.execute(callback);
    }

    /**
     * Empty hook for subclasses.
     */
    public void onLogoutHook() {

    }

    /**
     * @return 是否使用 自动更新检测
     */
    public boolean shouldCheckUpdate() {
        return true;
    }

    /**
     * Runs at the very start of initSdks, before the update check and the crash SDK.
     */
    public void onPreInit() {

    }

    /**
     * Controls both crash SDK steps: preInit in attachBaseContext and init in initSdks.
     */
    public boolean needsPrivacyCheck() {
        return true;
    }

    /**
     * Runs in initSdks after the crash SDK and before the content provider watchdog is marked
     * complete.
     */
    public void onPostInit() {
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        QLog.d(getClass().getSimpleName(), "onTerminate()");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        QLog.d(getClass().getSimpleName(), "onTerminate()");
    }

    /**
     * Only logs; no memory is released here.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        QLog.d(TAG, "onTrimMemory");

    }

    /**
     * Default false. It drives HTTP and back-press debug output, turns on request encryption
     * through isEncryptRequired, and decides whether the anti-debug callback is registered.
     */
    public boolean isTestMode() {
        return false;
    }

    /**
     * Called from the foreground listener, which exists only after initCommonSdk has run.
     */
    public void onForegrounded() {
    }

    /**
     * Reads the state ForegroundMonitor builds from the activity callbacks registered in onCreate.
     */
    public boolean isForeground() {
        return ForegroundMonitor.getInstance().isForeground();
    }

    public void onBackgrounded() {
    }

    /**
     * Invoked by the language listener installed in initLanguage when the system locale changes.
     */
    public void onSystemLocaleChanged(Locale oldLocale, Locale newLocale) {

    }

    /**
     * Invoked by the same listener when the app's own locale changes.
     */
    public void onAppLocaleChanged(Locale oldLocale, Locale newLocale) {
    }
}
