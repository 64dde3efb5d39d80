/*
 * Static entry point that starts analytics. init checks the channel, fires an asynchronous
 * remote-config request, configures and starts CountContext with the channel and device
 * parameters, and then schedules one device report. debugMode and deviceReportEnabled are read
 * during init, so their setters must run before it. A renamed channel held in ChannelRenameCache
 * overrides the configured one, and it is re-posted on every init until the server accepts it. The
 * record helpers forward to CountContext on a thread pool, but only once CountContext reports that
 * it is initialized.
 */
package com.pridelor.libbase.data;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.pridelor.count.sdknative.CountlyNative;
import com.pridelor.libbase.R;
import com.pridelor.libbase.count.sdk.CountConfig2;
import com.pridelor.libbase.count.sdk.CountContext;
import com.pridelor.libbase.data.cache.ChannelRenameCache;
import com.pridelor.libbase.data.cache.MarketInfoCache;
import com.pridelor.libbase.data.exception.UpdateChannelException;
import com.pridelor.libbase.data.http.entity.CountlyConfigEntity;
import com.pridelor.libbase.data.utils.SystemUtils;
import com.pridelor.libbase.data.utils.ThreadPoolUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utilcode.util.HarmonyUtils;
import com.pridelor.libbase.utils.OaidUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import qcom.common.QApiResult;
import qcom.common.data.EmptyData;
import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.BaseApplication;
import unnamed.HttpClient;
import com.pridelor.libbase.utils.LogTagProvider;

/**
 * 数据监控SDK
 */
public class DataSdk {

    private static final String TAG = "QDataSDK";

    private static boolean debugMode = false;
    private static boolean sessionEnabled = true;
    private static boolean deviceReportEnabled = true;

    public static final String[] FEATURES = {
            "sessions",
            "events",
            "location",
            "attribution",
            "users",
            "push",
            "star-rating",
            "remote-config",
            "apm",
            "feedback",
            "clicks",
            "scrolls"
    };

    /**
     * 初始化
     */
    public static void init(Context context, DeviceParams params) {
        // A null params or an empty channel aborts with a RuntimeException before any request or
        // SDK setup happens.
        if (params == null || TextUtils.isEmpty(params.getChannel())) {
            throw new RuntimeException("请配置渠道");
        }

        // 获取远程配置
        loadRemoteConfig(context);

        // The remote-config request above only starts; it doesn't wait for a reply. Its callback
        // may therefore update CountContext's report flags after tracking has already begun.
        initCountly(context, params);

        // The value set by setDebugMode is only read here, so changing it after init has no
        // effect.
        if (debugMode) {
            enableDebugLogging(context, params);
        }

        // 设备信息上报
        scheduleDeviceReport(context);

    }


    /**
     * 读取 manifest 中的 QLOG_ENABLE_DEBUG 配置，读取失败时默认开启日志
     */
    private static boolean isLogEnabled(Context context) {
        // Any failure, including a null meta-data bundle, is printed and falls through to true.
        // The lookup runs twice per initCountly call, once for CountContext and once for the
        // config.
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData.getBoolean("QLOG_ENABLE_DEBUG", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static void initCountly(Context context, DeviceParams params) {
        // The app key and server URL come from string resources bundled with the library.
        String appKey = context.getResources().getString(R.string.countly_key);
        Map<String, String> map = new HashMap<>();
        // A stored renamed channel wins: it becomes both the "store" value and the params channel.
        // Otherwise the channel passed to init is used.
        String channel = ChannelRenameCache.getInstance().getRenameChannel();
        if (!TextUtils.isEmpty(channel)) {
            map.put("store", channel);
            params.setChannel(channel);
        } else {
            map.put("store", params.getChannel());
        }
        // Removing "channel" keeps putAll below from copying it as a separate custom param.
        // getParams returns the live map, so afterwards the caller's DeviceParams.getChannel()
        // returns null.
        params.getParams().remove("channel");

        // The remaining params, such as imei and oaId, are added after store, so a param key named
        // "store" would replace it.
        map.putAll(params.getParams());

        String countlyUrl = context.getString(R.string.countly_url);
        // The singleton is enabled and its logging is set before init(config) consumes the
        // configuration.
        CountContext.getInstance().setEnabled(true);
        CountContext.getInstance().setDebugLogging(isLogEnabled(context));
        // Queue of 100 events, one retry, forced POST, no consent needed, crash reporting and
        // automatic view tracking on. The device id is the LogTagProvider UUID, which reportDevice
        // also sends as uuid.
        CountConfig2 config = new CountConfig2(
                context, appKey,
                countlyUrl)
                .setLoggingEnabled(isLogEnabled(context))
                .setCustomParams(map)
                .setEventQueueSize(100)
                .enableCrashReporting()
                .setViewTracking(true)
                .enableAutoViewTracking()
                .setRetryCount(1)
                .setHttpPostForced(true)
        .setRequiresConsent(false)
        .setTrackOrientation(true)
                .setEnabledFeatures(FEATURES)
        .setDeviceId(new LogTagProvider(context).getUuid());
        CountContext.getInstance().init(config);

        // The native part is started with the application context, after the Java-side init has
        // completed.
        CountlyNative.init(context.getApplicationContext());

        // The flag stays true until a post succeeds, so each start re-sends a pending renamed
        // channel. applyStore sets the flag again and posts once more.
        if (ChannelRenameCache.getInstance().isPostRenameChannel() && !TextUtils.isEmpty(channel)) {
            applyStore(channel);
        }
    }


    public static void setDebugMode(boolean debugMode) {
        DataSdk.debugMode = debugMode;
    }

    private static void enableDebugLogging(Context context, DeviceParams params) {
    }

    public static void setSessionEnabled(boolean enabled) {
        sessionEnabled = enabled;
    }

    /**
     * 设备信息上报，OAID 未就绪时延迟 2 秒
     */
    public static void scheduleDeviceReport(Context context) {
        // When the cached OAID is empty, the report waits 2000 ms once and then uses whatever OAID
        // is cached by then, even if still empty. new Handler() binds to the calling thread's
        // Looper, so this must run on a Looper thread, normally the main thread.
        if (deviceReportEnabled) {
                if (!TextUtils.isEmpty(OaidUtil.getCachedOaid())) {
                    reportDevice(context);
                } else {
                    new Handler().postDelayed(() -> reportDevice(context), 2000);
                }
        }
    }

    /**
     * Posts the channel code to the stats server. Success clears the post flag, so initCountly
     * stops re-sending. Errors leave the flag set and are logged and reported to CrashReporter.
     */
    private static void postVivoCallback(String channel) {
        // post update channel
        ApiRequest2 request = HttpClient.post(BaseApplication.getApplicationRef().getString(R.string.stats_base_url) + "v1/vivo/callback");
        request.params("channelCode", channel);
        request.execute(new ApiCallback<QApiResult<EmptyData>, EmptyData>(new ApiCallback2<EmptyData>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.log(TAG, "postUpdateChannel onError : " + e.getMessage());
                CrashReporter.reportException(new UpdateChannelException(e.getMessage()));

            }

            @Override
            public void onSuccess(EmptyData entity) {
                LogHelper.log(TAG, "postUpdateChannel onSuccess");
                ChannelRenameCache.getInstance().setPostRenameChannel(false);
            }
        }) {
        });
    }


    public static void setDeviceReportEnabled(boolean enabled) {
        deviceReportEnabled = enabled;
    }

    /**
     * Sends at most one device-information POST, only when Build.BRAND upper-cased equals one of
     * two brand strings; other brands send nothing. Every exception inside is caught and printed,
     * so scheduleDeviceReport never sees a failure.
     */
    private static void reportDevice(Context context) {
        try {
            // This one value fills both androidId and deviceId in the first branch, and deviceId
            // in the second.
            String deviceId = MarketInfoCache.getInstance().getHonorDeviceId();
            String spreadModeName = "";
            try {
                // SystemProperties is not public API, so its static get(key, default) is reached
                // by reflection. Any failure leaves spreadModeName empty and the report still goes
                // out.
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getMethod("get", String.class, String.class);
                spreadModeName = (String) method.invoke(clazz, "ro.config.marketing_name", "");
            } catch (Exception e) {
                e.printStackTrace();
            }


            String packageName = context.getPackageName();

            String brand = Build.BRAND;
            // The first branch sends the fuller field set. The same cached OAID fills both oaid
            // and hwOaid, and it also adds the CPU ABI, screen size, build display id and another
            // package's version name.
            if (TextUtils.equals("HONOR", brand.toUpperCase())) {
                ApiRequest2 request = HttpClient.post(context.getString(R.string.stats_base_url) + "v1/device/push");
                request.params("uuid", new LogTagProvider(context).getUuid());
                request.params("androidId", deviceId);
                request.params("oaid", OaidUtil.getCachedOaid());
                request.params("hwOaid", OaidUtil.getCachedOaid());
                request.params("hman", Build.MANUFACTURER);
                request.params("appId", packageName);
                // Index 0 is the device's primary ABI.
                request.params("cpu", Build.SUPPORTED_ABIS[0]);
                request.params("deviceBrand", brand);
                request.params("deviceModel", Build.MODEL);
                request.params("spreadModelName", spreadModeName);
                request.params("apkVerName", com.blankj.utilcode.util.AppUtils.getAppVersionName("com.hihonor.appmarket"));
                request.params("deviceId", deviceId);
                request.params("sysVer", com.blankj.utilcode.util.DeviceUtils.getSDKVersionName());
                request.params("hwSystemName", SystemUtils.getMagicUiVersion());
                request.params("userAgent", SystemUtils.getSystemProperty("ro.build.display.id", ""));
                request.params("resolution", SystemUtils.getScreenSize(context));
                // Only errors are acted on, by reporting them to CrashReporter; success is ignored
                // and nothing is retried.
                request.execute(new ApiCallback<QApiResult<EmptyData>, EmptyData>(new ApiCallback2<EmptyData>() {
                    @Override
                    public void onError(ApiException e) {
                        CrashReporter.reportException(new UpdateChannelException(e.getMessage()));
                    }

                    @Override
                    public void onSuccess(EmptyData entity) {
                    }
                }) {
                });
            } else if (TextUtils.equals("HUAWEI", brand.toUpperCase())) {
                // The second branch sends a smaller set, with the OS name chosen by HarmonyUtils
                // and the build number taken from MarketInfoCache.
                ApiRequest2 request = HttpClient.post(context.getString(R.string.stats_base_url) + "v1/device/push");
                request.params("uuid", new LogTagProvider(context).getUuid());
                request.params("oaid", OaidUtil.getCachedOaid());
                request.params("deviceId", deviceId);
                request.params("deviceBrand", brand);
                request.params("deviceModel", Build.MODEL);
                request.params("sysVer", com.blankj.utilcode.util.DeviceUtils.getSDKVersionName());
                request.params("userAgent", MarketInfoCache.getInstance().getHuaweiBuildNumber());
                request.params("hwSystemName", HarmonyUtils.isHarmonyOs() ? "HarmonyOS" : "EMUI");
                request.execute(new ApiCallback<QApiResult<EmptyData>, EmptyData>(new ApiCallback2<EmptyData>() {
                    @Override
                    public void onError(ApiException e) {
                        CrashReporter.reportException(new UpdateChannelException(e.getMessage()));
                    }

                    @Override
                    public void onSuccess(EmptyData entity) {
                    }
                }) {
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty store does nothing. Otherwise the channel is saved, the post flag is set true
     * before posting so a failed post is retried on the next init, and postVivoCallback sends it.
     */
    public static void applyStore(String store) {
        if (TextUtils.isEmpty(store)) {
            return;
        }

        ChannelRenameCache.getInstance().setRenameChannel(store);
        CountConfig2 config2 = CountContext.getInstance().getConfig();
        if (config2 != null) {
            // The map from getCustomParams is modified directly under "_store". A null config or
            // map skips only this step; the channel is still saved and posted.
            Map<String, String> segment = config2.getCustomParams();
            if (segment != null) {
                segment.put("_store", store);
            }
        }
        ChannelRenameCache.getInstance().setPostRenameChannel(true);

        postVivoCallback(store);
    }


    private static void loadRemoteConfig(Context context) {

        // The packageName header is added to HttpClient's common headers before the post is built.
        // This request, and later ones, carry it.
        HttpHeaders headers = new HttpHeaders();
        headers.put("packageName", context.getPackageName());

        HttpClient.getInstance().addCommonHeaders(headers);
        ApiRequest2 request2 = HttpClient.post(context.getString(R.string.stats_base_url) + "v1/getConfig");
        ApiCallback<QApiResult<CountlyConfigEntity>, CountlyConfigEntity> callback = new ApiCallback<QApiResult<CountlyConfigEntity>, CountlyConfigEntity>(new ApiCallback2<CountlyConfigEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.log(TAG, "loadCountlyConfig onError : " + e.getMessage());
                CrashReporter.reportException(new UpdateChannelException(e.getMessage()));
            }

            @Override
            public void onSuccess(CountlyConfigEntity entity) {
                LogHelper.log(TAG, "loadCountlyConfig : " + entity.toString());

                // These static flags change only on success; after an error they keep their
                // previous values.
                CountContext.reportEnabled = entity.isReport();
                CountContext.reportPageEnabled = entity.isReportPage();

            }
        }) {
        };
        request2.execute(callback);
    }

    public static void startView(Context context, String pageName) {
    }

    public static void endView(Context context, String pageName) {
    }

    public static void recordPage(Context context, String pageName) {
        // Does nothing until CountContext is initialized, then records on ThreadPoolUtils instead
        // of the caller's thread. The context argument isn't used.
        if (CountContext.getInstance().isInitialized()) {
            ThreadPoolUtils.execute(() -> CountContext.getInstance().events().recordView(pageName));
        }
    }

    public static void recordEvent(Context context, String eventName, Map<String, Object> map) {
        if (CountContext.getInstance().isInitialized()) {
            // The lambda captures the map by reference and reads it later on another thread, so
            // callers shouldn't change it after this call.
            ThreadPoolUtils.execute(() -> CountContext.getInstance().events().recordEvent(eventName, map));
        }
    }

    public static void recordMetric(Context context, String eventName, double value, Map<String, Object> map) {
    }

    public static void setUserType(String eventName) {
    }

    public static void setUserData(String eventName, Object value) {

    }

    public static void flush() {
    }

    public static void pauseTracking(Context context) {
        // Only Activity contexts are forwarded, to onStop here and onStart below; other Context
        // types are ignored.
        if (context instanceof Activity) {
            CountContext.getInstance().onStop();
        }
    }

    public static void resumeTracking(Context context) {
        if (context instanceof Activity) {
            CountContext.getInstance().onStart((Activity) context);
        }
    }
}
