package com.pridelor.libbase.callback;

import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdSettingsManager;

/**
 * Runs the callbacks that may only run once the user has agreed to the privacy policy: dispatch
 * calls them at once when the agreement is already given, otherwise as soon as the privacy
 * dialog reports it.
 */
public class PrivacyCallbackManager {

    private static final String TAG = "PrivacyCallbackManager";

    private final List<PrivacyCallback> callbacks = new CopyOnWriteArrayList<>();

    private boolean waitingForAgreement = false;

    public static PrivacyCallbackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void register(PrivacyCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(PrivacyCallback callback) {
        callbacks.remove(callback);
    }

    public void dispatch() {
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            LogHelper.logDebug(TAG, "dispatch waits for the privacy agreement");
            if (!waitingForAgreement) {
                waitingForAgreement = true;
                PrivacyUpdateCallBackManager.getInstance().addListener(this::dispatchNow);
            }
            return;
        }
        dispatchNow();
    }

    private void dispatchNow() {
        LogHelper.logDebug(TAG, "dispatch callbacks : " + callbacks.size());
        for (PrivacyCallback callback : new ArrayList<>(callbacks)) {
            callback.onPrivacyReady();
        }
    }

    public interface PrivacyCallback {
        void onPrivacyReady();
    }

    public static class InstanceHolder {
        private static final PrivacyCallbackManager INSTANCE = new PrivacyCallbackManager();

        private InstanceHolder() {
        }

        public static PrivacyCallbackManager getInstance() {
            return INSTANCE;
        }
    }
}
