package com.pridelor.libbase.adlibrary.http;

import android.text.TextUtils;

import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.adreview.AdReviewFactory;
import com.pridelor.libbase.adlibrary.event.AdEventReporter;
import com.pridelor.libbase.adlibrary.http.entity.AdConfig;
import com.pridelor.libbase.adlibrary.http.entity.AdWhiteEntity;
import com.pridelor.libbase.adlibrary.utils.NetworkCheckUtil;
import com.pridelor.libbase.adlibrary.utils.ThreadUtils;
import com.pridelor.libbase.advertising.push.PushAppListOssHelper;
import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qcom.common.QApiResult;
import qcom.common.data.EmptyData;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.HttpClient;
import unnamed.Logger;

/**
 * 负责加载和管理配置
 */
public class AdConfigLoader {

    /**
     * 广告配置
     */
    public static AdConfig adConfig = null;

    /**
     * 广告配置白名单
     */
    public static AdWhiteEntity adWhiteEntity = null;

    /**
     * 确保线程安全的状态管理
     */
    private static volatile LoadState configState = LoadState.NOT_LOADED;
    /**
     * Copy-on-write, so adding a listener while a notification loop iterates does not throw; each
     * loop walks a snapshot.
     */
    private static final List<AdConfigCallback> configListeners = new CopyOnWriteArrayList<>();

    private static volatile LoadState whiteState = LoadState.NOT_LOADED;
    private static final List<AdConfigCallback> whiteListeners = new CopyOnWriteArrayList<>();

    /**
     * A single worker runs every submitDeviceType task in order, which keeps firstDeviceSubmit
     * consistent without locking.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Read and written only inside executor tasks; it allows one submission with an empty device
     * type per process.
     */
    private static boolean firstDeviceSubmit = true;

    /**
     * 检查网络
     */
    static void checkNetwork() {
        checkUnknownHost();
    }

    /**
     * 原子操作更新状态
     * @param configState
     */
    private static void setConfigState(LoadState configState) {
        AdConfigLoader.configState = configState;
    }

    private static void setAdConfig(AdConfig adConfig) {
        saveAdConfig(adConfig);
    }

    private static void notifyListeners(List<AdConfigCallback> configListeners) {
        notifyListenersOnMain(configListeners);
    }

    private static List<AdConfigCallback> getConfigListeners() {
        return configListeners;
    }

    private static List<AdConfigCallback> getWhiteListeners() {
        return whiteListeners;
    }

    private static void setWhiteState(LoadState whiteState) {
        AdConfigLoader.whiteState = whiteState;
    }


    /**
     * 读取缓存的广告配置并请求最新的广告配置
     */
    public static void loadAdConfig() {
        // Runs on every call before the state check, so adConfig holds the last saved config, or
        // an empty one, even while a request is in flight.
        adConfig = AdHttpManager.getInstance().loadAdConfig();

        // Only NOT_LOADED and FAILED start a request; FAILED can retry here, unlike the white
        // list.
        if (configState == LoadState.LOADING || configState == LoadState.LOADED) {
            return;
        }
        configState = LoadState.LOADING;

        long startTime = System.currentTimeMillis();
        // One retry with 1800 ms connect, read and write timeouts, the same settings
        // updateAdConfig uses.
        HttpClient.request(AdUrls.gormoreConfigPath)
                .setRetryCount(1)
                .setConnectTimeout(1800)
                .setReadTimeout(1800)
                .setWriteTimeout(1800)
                .execute(new ApiCallback<QApiResult<AdConfig>, AdConfig>(new ApiCallback2<AdConfig>() {
                    @Override
                    public void onSuccess(AdConfig data) {

                        // The config is stored before the state becomes LOADED and before
                        // listeners run, so callbacks and later addAdConfigListener callers see
                        // the new value.
                        setAdConfig(data);

                        setConfigState(LoadState.LOADED);
                        long endTime = System.currentTimeMillis();

                        Logger.i("initAdConfig adConfig : " + data.toString() + " time : " + (endTime - startTime));

                        // 通知监听器
                        notifyListeners(getConfigListeners());
                    }

                    @Override
                    public void onError(ApiException e) {
                        long endTime = System.currentTimeMillis();
                        Logger.e(" initAdConfig onError  code :" + e.getCode() + " msg :" + e.getMessage() + " time : " + (endTime - startTime));

                        AdEventReporter.reportEventWithCode("ad_e_cfg", e.getCode(), e.getMessage());

                        // Only this error code triggers the connectivity check.
                        if (e.getCode() == 1009) {
                            checkNetwork();
                        }

                        // Passing null reloads the cached config instead of clearing it, so a
                        // failed fetch leaves the last saved config in adConfig.
                        setAdConfig(null);
                        // FAILED lets the next addAdConfigListener start another request;
                        // listeners are still notified, so onComplete marks the end of an attempt,
                        // not success.
                        setConfigState(LoadState.FAILED);

                        // 除了等待加载的所有监听 , 还要把新添加的监听添加进去
                        notifyListeners(getConfigListeners());
                    }
                }) {
                });
    }

    /**
     * 检查是否有未识别主机异常
     */
    private static void checkUnknownHost() {
        Logger.i("checkUnknownHostException");
        NetworkCheckUtil.checkConnectivity(new NetworkCheckUtil.ConnectivityCallback() {
            @Override
            public void onResult(boolean isConnected) {
                Logger.i("checkUnknownHostException isConnected : " + isConnected);
                // The event is recorded only when the check reports a connection; nothing is
                // recorded otherwise.
                if (isConnected) {
                    // 上报到 dataSdk
                    DataSdk.recordPage(QAdSdk.sContext, "ad_e_rns");
                }
            }
        });
    }

    /**
     * 加载广告配置白名单
     */
    public static void loadWhiteConfig() {
        // FAILED is final here: after one failed request the white list is not fetched again in
        // this process, and later listeners are answered at once.
        if (whiteState == LoadState.LOADING || whiteState == LoadState.LOADED || whiteState == LoadState.FAILED) {
            return;
        }
        whiteState = LoadState.LOADING;

        long startTime = System.currentTimeMillis();
        HttpClient.request(AdUrls.whiteAppConfigPath)
                .setRetryCount(1)
                .setConnectTimeout(1800)
                .setReadTimeout(1800)
                .setWriteTimeout(1800)
                .execute(new ApiCallback<QApiResult<AdWhiteEntity>, AdWhiteEntity>(new ApiCallback2<AdWhiteEntity>() {
                    @Override
                    public void onSuccess(AdWhiteEntity data) {
                        adWhiteEntity = data;
                        setWhiteState(LoadState.LOADED);

                        long endTime = System.currentTimeMillis();
                        Logger.i("initAdWhiteConfig adWhiteEntity : " + data.toString() + " time : " + (endTime - startTime));

                        // Missing rules become an empty map on success; only the error path passes
                        // null to the factory.
                        HashMap<String, String> adReviewRules = data.getAdReviewRules();
                        if (adReviewRules == null) {
                            adReviewRules = new HashMap<>();
                        }
                        // 初始化 AdReviewFactory 规则
                        AdReviewFactory.getInstance().setEnabledRules(adReviewRules);

                        List<String> pushList = data.getPushList();
                        if (pushList != null) {
                            // Pushes run on the IO thread and skip blank entries; listeners are
                            // notified without waiting for them.
                            ThreadUtils.runOnIoThread(() -> {
                                for (String item : pushList) {
                                    if (!TextUtils.isEmpty(item)) {
                                        PushAppListOssHelper.getInstance().pushOtherApk(QAdSdk.sContext, item);
                                    }
                                }
                            });
                        }

                        // 通知监听器
                        notifyListeners(getWhiteListeners());
                    }

                    @Override
                    public void onError(ApiException e) {
                        long endTime = System.currentTimeMillis();
                        Logger.e(" initAdWhiteConfig onError  code :" + e.getCode() + " msg :" + e.getMessage() + " time : " + (endTime - startTime));
                        setWhiteState(LoadState.FAILED);

                        // 清空 AdReviewFactory 规则
                        AdReviewFactory.getInstance().setEnabledRules(null);

                        // 通知监听器
                        notifyListeners(getWhiteListeners());
                    }
                }) {
                });
    }

    /**
     * The lock only covers posting the task, and the loop runs later on the main thread. Each
     * callback runs once, then the shared list is emptied.
     */
    private static synchronized void notifyListenersOnMain(List<AdConfigCallback> listeners) {
        ThreadUtils.runOnMainThread(() -> {
            Logger.i("notifyListeners");
            if (listeners != null) {
                Logger.i("notifyListeners size : " + listeners.size());
                for (AdConfigCallback callback : listeners) {
                    callback.onComplete();
                }
                listeners.clear();
            }
        });
    }

    /**
     * 提交设备类型，空的设备类型只提交一次
     */
    public static void submitDeviceType(String deviceType) {
        executor.execute(() -> {
            // An empty device type goes through only on the first call in the process; later empty
            // calls stop here.
            if (TextUtils.isEmpty(deviceType)) {
                if (firstDeviceSubmit) {
                    firstDeviceSubmit = false;
                } else {
                    return;
                }
            }
            Logger.i("submitDeviceType : " + deviceType);

            ApiRequest2 request = HttpClient.request(AdUrls.reviewDevicePushPath)
                    .setConnectTimeout(1800)
                    .setReadTimeout(1800)
                    .setWriteTimeout(1800)
                    .setCacheEnabled(true);

            // With an empty device type the request carries no deviceType parameter.
            if (!TextUtils.isEmpty(deviceType)) {
                request.addParam("deviceType", deviceType);
            }

            request.execute(new ApiCallback<QApiResult<EmptyData>, EmptyData>(new ApiCallback2<EmptyData>() {
                @Override
                public void onSuccess(EmptyData data) {
                    Logger.i("submitDeviceType onSuccess");
                }

                @Override
                public void onError(ApiException e) {
                    Logger.e(" submitDeviceType onError  code :" + e.getCode() + " msg :" + e.getMessage());

                }
            }) {
            });
        });
    }

    /**
     * Null reloads from the cache, which gives an empty config if nothing was saved; non-null
     * replaces both the in-memory and the stored config.
     */
    private static void saveAdConfig(AdConfig adConfig) {
        if (adConfig == null) {
            AdConfigLoader.adConfig = AdHttpManager.getInstance().loadAdConfig();
            if (AdConfigLoader.adConfig != null) {
                Logger.i("使用上次缓存的adConfig : " + AdConfigLoader.adConfig.toString());
            }
        } else {
            AdConfigLoader.adConfig = adConfig;
            AdHttpManager.getInstance().saveAdConfig(adConfig);
        }
    }

    /**
     * LOADED and FAILED answer at once on the main thread. NOT_LOADED adds the callback before
     * starting the request, so it is already in the list when the result is posted. LOADING only
     * waits.
     */
    public static synchronized void addWhiteConfigListener(AdConfigCallback callback) {
        switch (whiteState) {
            case LOADED:
            case FAILED:
                ThreadUtils.runOnMainThread(callback::onComplete);
                break;
            case NOT_LOADED:
                Logger.i("广告白名单未加载 , 进行加载");
                whiteListeners.add(callback);
                loadWhiteConfig();
                break;

            default:
                Logger.i("广告白名单加载中, 进入等待逻辑");
                whiteListeners.add(callback);
                break;
        }

    }


    /**
     * Refreshes the config whatever configState is and notifies no listeners; on error, adConfig
     * and the state are left unchanged.
     */
    public static void updateAdConfig() {
        Logger.i("updateAdConfig");
        long startTime = System.currentTimeMillis();
        HttpClient.request(AdUrls.gormoreConfigPath)
                .setRetryCount(1)
                .setConnectTimeout(1800)
                .setReadTimeout(1800)
                .setWriteTimeout(1800)
                .execute(new ApiCallback<QApiResult<AdConfig>, AdConfig>(new ApiCallback2<AdConfig>() {
                    @Override
                    public void onSuccess(AdConfig data) {

                        setAdConfig(data);

                        long endTime = System.currentTimeMillis();

                        Logger.i("updateAdConfig adConfig : " + data.toString() + " time : " + (endTime - startTime));

                    }

                    @Override
                    public void onError(ApiException e) {
                        long endTime = System.currentTimeMillis();
                        Logger.e(" updateAdConfig onError  code :" + e.getCode() + " msg :" + e.getMessage() + " time : " + (endTime - startTime));

                        AdEventReporter.reportEventWithCode("ad_e_cfg", e.getCode(), e.getMessage());

                        if (e.getCode() == 1009) {
                            AdConfigLoader.checkNetwork();
                        }
                    }
                }) {
                });
    }


    /**
     * Unlike the white list, FAILED registers the callback and retries; only LOADED answers at
     * once.
     */
    public static synchronized void addAdConfigListener(AdConfigCallback callback) {
        switch (configState) {
            case LOADED:
                ThreadUtils.runOnMainThread(callback::onComplete);
                break;
            case FAILED:
                Logger.i("上一次广告配置加载失败 , 重新加载");
                configListeners.add(callback);
                loadAdConfig();
                break;
            case NOT_LOADED:
                Logger.i("广告配置未加载 , 进行加载");
                configListeners.add(callback);
                loadAdConfig();
                break;
            default:
                Logger.i("adConfig加载中, 进入等待逻辑");
                configListeners.add(callback);
                break;
        }
    }


    /**
     * The config goes NOT_LOADED, then LOADING, then LOADED or FAILED, and can return from FAILED
     * to LOADING; the white list cannot.
     */
    public enum LoadState {
        NOT_LOADED, LOADING, LOADED, FAILED
    }

    /**
     * Called on the main thread once per registration, whether the load succeeded or failed.
     */
    public interface AdConfigCallback {
        void onComplete();
    }


}
