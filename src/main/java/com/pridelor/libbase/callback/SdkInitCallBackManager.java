/*
 * Signals SDK-initialisation completion to listeners, firing once per process on the main thread.
 * notifySdkInitComplete wins a one-time compare-and-set on hasNotified and posts dispatchUpdate,
 * which calls every listener then registered. A listener added after that flag is set gets its own
 * posted callback from addListener. Listeners therefore hear of completion whether they register
 * before or after it happens.
 */
package com.pridelor.libbase.callback;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitCallBackManager {

    private static final String TAG = "SdkInitCallBackManager";

    private final List<SdkInitListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Shared between notify and addListener; once true it is never cleared.
     */
    private final AtomicBoolean hasNotified = new AtomicBoolean(false);

    private void dispatchUpdate() {
        // Walks a snapshot copy, so list changes made during callbacks take effect only for later
        // registrations.
        for (SdkInitListener listener : new ArrayList<>(listeners)) {
            listener.onSdkInitComplete();
        }
    }

    public static SdkInitCallBackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(SdkInitListener listener) {
        LogHelper.logDebug(TAG, "addSdkInitListener hasNotified : " + hasNotified.get());
        // Skips null and listeners already registered, so one listener object cannot be called
        // twice by the dispatch.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            // 已经通知过的话，新注册的监听立即回调
            if (hasNotified.get()) {
                // Posted rather than called inline, so the callback runs on the main thread even
                // when addListener is called elsewhere.
                ThreadUtils.runOnMainThread(listener::onSdkInitComplete);
            }
        }
    }

    public void notifySdkInitComplete() {
        LogHelper.logDebug(TAG, "notifySdkInitComplete hasNotified : " + hasNotified.get());
        LogHelper.logDebug(TAG, "notifySdkInitComplete listeners : " + listeners.size());
        // A second notify finds the flag already true and only logs.
        if (hasNotified.compareAndSet(false, true)) {
            ThreadUtils.runOnMainThread(this::dispatchUpdate);
        }
    }

    public void removeListener(SdkInitListener listener) {
        listeners.remove(listener);
    }

    public interface SdkInitListener {
        void onSdkInitComplete();
    }

    public static class InstanceHolder {
        /**
         * Created lazily on first access to InstanceHolder through getInstance.
         */
        private static final SdkInitCallBackManager INSTANCE = new SdkInitCallBackManager();

        private InstanceHolder() {
        }

        public static SdkInitCallBackManager getInstance() {
            return INSTANCE;
        }
    }
}
