/*
 * Broadcasts a privacy-updated event once to all registered listeners on the main thread, and
 * replays it to any listener added afterwards. The shared hasNotified flag links the two paths.
 * notifyPrivacyUpdated sets the flag and posts one dispatch. addListener checks the flag after
 * storing the listener and, if it is already set, posts that listener's own callback.
 */
package com.pridelor.libbase.callback;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 隐私协议更新回调管理类
 */
public class PrivacyUpdateCallBackManager {

    private static final String TAG = "PrivacyUpdateCallBackManager";

    private final List<PrivacyUpdateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Flips to true on the first notify and stays true, which is what lets addListener replay to
     * late listeners.
     */
    private final AtomicBoolean hasNotified = new AtomicBoolean(false);

    private void dispatchUpdate() {
        // The loop runs over a copied list, so a callback that removes itself or registers another
        // listener does not disturb this loop.
        for (PrivacyUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onPrivacyUpdated();
        }
    }

    public static PrivacyUpdateCallBackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void addListener(PrivacyUpdateListener listener) {
        LogHelper.logDebug(TAG, "addPrivacyUpdateListener hasNotified : " + hasNotified.get());
        // A null or duplicate listener (compared with equals) is neither stored nor called back.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            // 已经通知过的话，新注册的监听立即回调
            if (hasNotified.get()) {
                ThreadUtils.runOnMainThread(listener::onPrivacyUpdated);
            }
        }
    }

    public void notifyPrivacyUpdated() {
        LogHelper.logDebug(TAG, "notifyPrivacyUpdated hasNotified : " + hasNotified.get());
        LogHelper.logDebug(TAG, "notifyPrivacyUpdated listeners : " + listeners.size());
        // compareAndSet makes repeated or concurrent notifies post the dispatch exactly once.
        if (hasNotified.compareAndSet(false, true)) {
            ThreadUtils.runOnMainThread(this::dispatchUpdate);
        }
    }

    public void removeListener(PrivacyUpdateListener listener) {
        listeners.remove(listener);
    }

    public interface PrivacyUpdateListener {
        void onPrivacyUpdated();
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder{
        private InstanceHolder(){}
        private static final PrivacyUpdateCallBackManager INSTANCE = new PrivacyUpdateCallBackManager();

        public static PrivacyUpdateCallBackManager getInstance() {
            return INSTANCE;
        }
    }
}
