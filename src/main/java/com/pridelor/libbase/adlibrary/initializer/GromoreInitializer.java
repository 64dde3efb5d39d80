/*
 * Starts the TTAdSdk ad SDK with mediation turned on, once, and passes the result to callers who
 * wait for it. initialize moves the static initState from NOT_STARTED to IN_PROGRESS, then to
 * SUCCESS or FAILED from the SDK callback, and stores the failure code and message.
 * requestCallback answers at once when the state is settled or never started; otherwise it queues
 * the callback and schedules a six-second timeout check. Results go to callbacks on the main
 * thread, and each fan-out clears the queue after calling it. buildConfig assembles a TTAdConfig
 * from a resource flag and a bundled JSON asset.
 */
package com.pridelor.libbase.adlibrary.initializer;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.R;
import com.pridelor.libbase.adlibrary.bytedance.AdCustomController;
import com.pridelor.libbase.adlibrary.event.AdEventReporter;
import com.pridelor.libbase.adlibrary.utils.AssetUtils;
import com.pridelor.libbase.adlibrary.utils.ThreadUtils;
import com.pridelor.libbase.data.DataSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.pridelor.libbase.utils.AppUtils;
import unnamed.Logger;

public class GromoreInitializer {
    public enum InitState {
        NOT_STARTED,
        IN_PROGRESS,
        SUCCESS,
        FAILED
    }

    // 初始化状态
    public static InitState initState = InitState.NOT_STARTED;

    /**
     * This single thread runs the timeout checks from registerCallback, one scheduled task per
     * queued callback.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds callbacks that wait while the state is IN_PROGRESS. Copy-on-write lets the main-thread
     * loops in the fan-out methods iterate while other threads add entries.
     */
    private static final List<InitCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Holds the last failure from the SDK's fail callback, which requestCallback replays once the
     * state is FAILED. The defaults of 0 and the initial message remain until a failure occurs.
     */
    private static int errorCode = 0;
    private static String errorMessage = "未知错误";
    /**
     * Given to callers who ask before initialize has been called.
     */
    public static final int NOT_STARTED_ERROR_CODE = 1001;
    public static final String TIMEOUT_MESSAGE = "gromore初始化超时";
    /**
     * Used with TIMEOUT_MESSAGE when the six-second wait ends without success.
     */
    public static final int TIMEOUT_ERROR_CODE = 1000;




    // 初始化回调接口
    public interface InitCallback {
        void onSuccess();
        void onFailure(int code, String message);
    }
    /**
     * Public entry that sends success to every queued callback on the main thread and empties the
     * queue.
     */
    public static void notifySuccess() {
        notifyAllSuccess();
    }

    /**
     * The assignment expression both stores the message and returns the new value.
     */
    public static String setErrorMessage(String s) {
        return errorMessage = s;
    }

    public static int setErrorCode(int i) {
        return errorCode = i;
    }

    // 构建穿山甲广告配置
    public static TTAdConfig buildConfig(Context context, String appId) {

        // The builder starts with AdCustomController as the SDK's custom controller, and the later
        // steps add options to it.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .customController(new AdCustomController());
        // 如果dubug，开启穿山甲SDK的Debug模式
        if(QAdSdk.isDebug){
            builder.debug(true);
        }
        // A boolean resource decides whether the listed network types allow direct download. The
        // empty call passes no network types at all.
        boolean directDownload = context.getResources().getBoolean(R.bool.csj_ad_direct_download);
        if (directDownload) {
            //允许直接下载的网络状态集合
            builder.directDownloadNetworkType(4, 3, 5, 6);
        } else {
            builder.directDownloadNetworkType();
        }

        JSONObject configJsonObj = null;
        // readAssetText returns an empty string when the asset can't be read, and the JSONObject
        // constructor then throws. The catch leaves configJsonObj null, so the local mediation
        // config is skipped.
        String gromoreConfigJson = AssetUtils.readAssetText(context, "gromore_default_config.json");
        try {
            configJsonObj = new JSONObject(gromoreConfigJson);
            
        } catch (Throwable e) {
            Logger.log("configJsonObj error " + e.getMessage());
        }
        // 穿山甲的TestID 5001121 不设置LocalConfig
        if (configJsonObj != null && !"5001121".equals(appId)) {
            builder.setMediationConfig(new MediationConfig.Builder()
                    .setCustomLocalConfig(configJsonObj)
                    .build());
        }

        Logger.log("buildConfig 配置完成");

        // appId, app name and useMediation(true) are applied last, on the same builder that
        // already carries the debug, download and mediation settings.
        return builder
                .appId(appId)
                .appName(AppUtils.getAppName(context))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .useMediation(true)
                .build();
    }

    public static void notifyFailure(int code, String message) {
        notifyAllFailure(code, message);
    }

    // 穿山甲联盟广告初始化
    public static void initialize() {
        // 检查初始化状态
        if (initState == InitState.IN_PROGRESS) {
            Logger.log("穿山甲广告SDK正在初始化中");
            return;
        }

        if (initState == InitState.SUCCESS) {
            Logger.log("穿山甲广告SDK已经初始化过了");
            return;
        }
        // The state is set before start, so a requestCallback made meanwhile queues its callback
        // instead of reporting NOT_STARTED.
        initState = InitState.IN_PROGRESS;

        Logger.log("adinit: 开始初始化穿山甲");
        // Before the SDK starts, these GlobalSetting calls turn off collection of app install
        // status and mark oaid and taid reading as not agreed.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        Map<String, Boolean> map = new HashMap<>();
        map.put("oaid", false);
        map.put("taid", false);
        GlobalSetting.setAgreeReadPrivacyInfo(map);

        // Captured so the success log shows elapsed milliseconds. For example, a start at 1000 and
        // success at 1850 logs 850.
        final long startTime = System.currentTimeMillis();
        Logger.log( "穿山甲版本号：" + TTAdSdk.getAdManager().getSDKVersion());

        DataSdk.recordPage(QAdSdk.sContext,"ad_init");
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                // The code and message are stored before the state flips to FAILED, so a later
                // requestCallback replays this exact failure.
                setErrorCode(code);
                setErrorMessage(msg);
                initState = InitState.FAILED;
                Logger.log("穿山甲初始化失败：" + code + ":" + msg
                        + ":" + Thread.currentThread().getName());
                notifyFailure(code, msg);
                AdEventReporter.reportEventWithCode("ad_e_init", code, msg);
            }

            @Override
            public void success() {
                // SUCCESS is set before the fan-out, so callers who ask from now on are answered
                // at once rather than queued.
                initState = InitState.SUCCESS;
                long nowTime = System.currentTimeMillis();
                Logger.log("adinit:穿山甲初始化成功:" + (nowTime - startTime));
                DataSdk.recordPage(QAdSdk.sContext,"ad_init_succ");
                notifySuccess();
            }
        });
    }

    /**
     * A null callback is ignored, and the failure is delivered on the main thread.
     */
    private static void notifySingleFailure(InitCallback callback, int code, String message) {
        if (callback == null) return;
        ThreadUtils.runOnMainThread(() -> {
                    callback.onFailure(code, message);
                });
    }

    /**
     * The loop and the clear run together in one main-thread task. The first fan-out to run
     * empties the queue, and a later one finds nothing to call.
     */
    private static void notifyAllFailure(int code,String message) {
        ThreadUtils.runOnMainThread(() -> {
            for (InitCallback callback : callbacks) {
                callback.onFailure(code, message);
            }
            callbacks.clear();
        });
    }


    private  static void notifySingleSuccess(InitCallback callback) {
        if (callback == null) return;
        ThreadUtils.runOnMainThread(() -> {
            callback.onSuccess();
        });
    }


    private static  void notifyAllSuccess() {
        ThreadUtils.runOnMainThread(() -> {
            for (InitCallback callback : callbacks) {
                callback.onSuccess();
            }
            callbacks.clear();
        });
    }

    /**
     * Each registration schedules its own check six seconds later, and one check fails every
     * callback still queued. For example, A registers at t=0 and B at t=4: A's check at t=6 fails
     * both, and B's check at t=10 finds the queue empty and does nothing.
     */
    private static void registerCallback(InitCallback callback) {
        callbacks.add(callback);
        // 设置超时检查
        scheduler.schedule(() -> {
            // Callbacks are still pending only if no success or failure fan-out has cleared the
            // queue first.
            if (initState != InitState.SUCCESS && callbacks.size() > 0) {
                // 未成功初始化且仍有等待中的回调
                Logger.log("SDK 初始化超时 , 返回错误");
                AdEventReporter.reportEventWithCode("ad_e_init", TIMEOUT_ERROR_CODE, TIMEOUT_MESSAGE);
                notifyAllFailure(TIMEOUT_ERROR_CODE, TIMEOUT_MESSAGE);
            }
        }, 6, TimeUnit.SECONDS);
    }

    /**
     * Chooses by the current state: a settled or never-started state answers on the main thread
     * right away, and IN_PROGRESS queues with a timeout.
     */
    public static void requestCallback(InitCallback callback) {
        if (initState == InitState.SUCCESS) {
            Logger.log("SDK 已初始化，立即回调");
            notifySingleSuccess(callback);
        } else if (initState == InitState.FAILED) {
            Logger.log("初始化失败 , 立即回调");
            notifySingleFailure(callback, errorCode, errorMessage);
        } else if (initState == InitState.NOT_STARTED) {
            Logger.log("没有调用初始化方法 , 立即回调");
            notifySingleFailure(callback, NOT_STARTED_ERROR_CODE, "没有调用初始化方法");
        } else { // 只有正在初始化的入队回调
            Logger.log("SDK 初始化中，启动等待逻辑");
            registerCallback(callback);
        }
    }
}
