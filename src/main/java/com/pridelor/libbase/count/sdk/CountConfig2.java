package com.pridelor.libbase.count.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the count SDK, built with chained setters, plus the components a CountContext runs
 * with once it is initialised with this config.
 */
public class CountConfig2 {
    public final Context context;
    public final String appKey;
    public final String serverUrl;

    boolean loggingEnabled;
    private Map<String, String> customParams = new HashMap<>();
    int eventQueueSize = 10;
    boolean crashReporting;
    boolean viewTracking;
    boolean autoViewTracking;
    int retryCount;
    boolean httpPostForced;
    boolean requiresConsent;
    boolean trackOrientation;
    String[] enabledFeatures = new String[0];
    String deviceId;

    public EventReporter eventReporter;
    public DataStore dataStore;
    public PageStore pageStore;
    public RequestSender requestSender;
    public EventQueue eventQueue;
    public CountConfig statsCollector;
    public StateMonitor stateMonitor;
    public CountSwitches deviceInfo;
    public TaskTimer taskTimer;
    public CountSettings settings;

    public CountConfig2(Context context, String appKey, String serverUrl) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.serverUrl = serverUrl;
    }

    public CountConfig2 setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public CountConfig2 setCustomParams(Map<String, String> params) {
        this.customParams = params == null ? new HashMap<>() : params;
        return this;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public CountConfig2 setEventQueueSize(int size) {
        this.eventQueueSize = size;
        return this;
    }

    public CountConfig2 enableCrashReporting() {
        this.crashReporting = true;
        return this;
    }

    public CountConfig2 setViewTracking(boolean enabled) {
        this.viewTracking = enabled;
        return this;
    }

    public CountConfig2 enableAutoViewTracking() {
        this.autoViewTracking = true;
        return this;
    }

    public CountConfig2 setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public CountConfig2 setHttpPostForced(boolean forced) {
        this.httpPostForced = forced;
        return this;
    }

    public CountConfig2 setRequiresConsent(boolean requiresConsent) {
        this.requiresConsent = requiresConsent;
        return this;
    }

    public CountConfig2 setTrackOrientation(boolean track) {
        this.trackOrientation = track;
        return this;
    }

    public CountConfig2 setEnabledFeatures(String[] features) {
        this.enabledFeatures = features == null ? new String[0] : features;
        return this;
    }

    public CountConfig2 setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
