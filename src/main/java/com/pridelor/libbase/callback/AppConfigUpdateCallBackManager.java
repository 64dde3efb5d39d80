/*
 * Keeps one process-wide listener list for a config-updated event that fires once, and replays
 * that event to listeners who register late. notifyAppConfigUpdated sets hasNotified once and
 * posts dispatchUpdate to the main thread, which calls every listener registered at that moment.
 * Once the flag is set, addListener posts the callback for the newly added listener alone.
 * Callbacks are only ever posted through ThreadUtils.runOnMainThread and are never invoked
 * directly on the caller's thread.
 */
package com.pridelor.libbase.callback;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 配置获取回调管理类
 */
public class AppConfigUpdateCallBackManager {

    private static final String TAG = "AppConfigUpdateCallBackManager";

    /**
     * Copy-on-write, so adds and removes from any thread can run while a dispatch is iterating.
     */
    private final List<AppConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Only set from false to true and never reset, so the broadcast dispatch is posted at most
     * once.
     */
    private final AtomicBoolean hasNotified = new AtomicBoolean(false);

    private void dispatchUpdate() {
        // Iterates a snapshot, so listeners added or removed inside a callback do not change this
        // pass.
        for (AppConfigUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onAppConfigUpdated();
        }
    }

    public static AppConfigUpdateCallBackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(AppConfigUpdateListener listener) {
        LogHelper.logDebug(TAG, "addAppConfigUpdateListener hasNotified : " + hasNotified.get());
        // Null listeners and listeners already present (by equals) are ignored, so none is stored
        // twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            // 已经通知过的话，新注册的监听立即回调
            if (hasNotified.get()) {
                ThreadUtils.runOnMainThread(listener::onAppConfigUpdated);
            }
        }
    }

    public void notifyAppConfigUpdated() {
        LogHelper.logDebug(TAG, "notifyAppConfigUpdate hasNotified : " + hasNotified.get());
        LogHelper.logDebug(TAG, "notifyAppConfigUpdate listeners : " + listeners.size());
        // Only the first caller wins the compare-and-set; every later call just logs.
        if (hasNotified.compareAndSet(false, true)) {
            ThreadUtils.runOnMainThread(this::dispatchUpdate);
        }
    }

    public void removeListener(AppConfigUpdateListener listener) {
        listeners.remove(listener);
    }

    public interface AppConfigUpdateListener {

        void onAppConfigUpdated();
    }

    public static class InstanceHolder {
        private static final AppConfigUpdateCallBackManager INSTANCE = new AppConfigUpdateCallBackManager();

        private InstanceHolder() {
        }

        public static AppConfigUpdateCallBackManager getInstance() {
            return INSTANCE;
        }
    }
}
