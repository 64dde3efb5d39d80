// Stand-in for the Pangle/GroMore ad SDK entry point: starts at once and serves placeholder ads; no ad network is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;
    private static Context appContext;
    static volatile int loadErrorCode;
    static volatile String loadErrorMessage;

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    /**
     * Reports success on the main thread once init has given a config with an app id, failure
     * otherwise.
     */
    public static void start(Callback callback) {
        MAIN.post(() -> {
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                callback.fail(4000, "sdk not initialized");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * For tests: make the next loads fail with this code and message (code 0 clears it).
     */
    public static void setLoadError(int code, String message) {
        loadErrorCode = code;
        loadErrorMessage = message;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
