package com.pridelor.libbase.count.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The count SDK: sessions, events and page views of the app, sent in batches to the count server
 * named by the config.
 */
public class CountContext {
    /**
     * Remote switches for events and page views.
     */
    public static volatile boolean reportEnabled = true;
    public static volatile boolean reportPageEnabled = true;

    private final CountSettings settings = new CountSettings();
    CountConfig2 config;
    public SessionTracker tracker;
    private Context appContext;

    private CountContext() {
    }

    public static CountContext getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final CountContext INSTANCE = new CountContext();
    }

    /**
     * Keeps the application context so user properties can be stored before the config arrives.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public synchronized void init(CountConfig2 config) {
        if (appContext == null) {
            appContext = config.context;
        }
        config.settings = settings;
        config.eventQueue = new EventQueue();
        config.requestSender = new RequestSender(config, settings);
        config.dataStore = new DataStore(appContext);
        config.pageStore = new PageStore();
        config.stateMonitor = new StateMonitor();
        config.taskTimer = new TaskTimer();
        config.statsCollector = new CountConfig() {
            @Override
            public String getChannel() {
                return config.getCustomParams().get("store");
            }

            @Override
            public String getAppKey() {
                return config.appKey;
            }
        };
        config.deviceInfo = new CountSwitches() {
            @Override
            public boolean isEnabled() {
                return settings.enabled;
            }

            @Override
            public boolean isDebugMode() {
                return settings.debugLogging;
            }
        };
        this.config = config;
        config.eventReporter = new EventReporter(this);
        tracker = new SessionTracker(this);
    }

    public boolean isInitialized() {
        return config != null;
    }

    public CountConfig2 getConfig() {
        return config;
    }

    public void setEnabled(boolean enabled) {
        settings.enabled = enabled;
    }

    public void setDebugLogging(boolean debugLogging) {
        settings.debugLogging = debugLogging;
    }

    public EventReporter events() {
        return config.eventReporter;
    }

    public void onStart(Activity activity) {
        if (!isActive()) {
            return;
        }
        synchronized (config.stateMonitor) {
            config.stateMonitor.startedActivities++;
            if (config.stateMonitor.startedActivities == 1) {
                tracker.begin();
            }
        }
        if (config.autoViewTracking) {
            events().recordView(activity.getClass().getName());
        }
    }

    public void onStop() {
        if (!isActive()) {
            return;
        }
        synchronized (config.stateMonitor) {
            if (config.stateMonitor.startedActivities > 0) {
                config.stateMonitor.startedActivities--;
            }
            if (config.stateMonitor.startedActivities == 0) {
                tracker.end();
            }
        }
    }

    public void setUserProperty(String key, String value) {
        if (!isInitialized()) {
            return;
        }
        config.dataStore.put(key, value);
        sendUserDetails();
    }

    public void removeUserProperty(String key) {
        if (!isInitialized()) {
            return;
        }
        config.dataStore.remove(key);
        sendUserDetails();
    }

    private void sendUserDetails() {
        if (!isActive()) {
            return;
        }
        Map<String, String> params = baseParams();
        params.put("user_details", config.dataStore.toUserDetails());
        send(params);
    }

    boolean isActive() {
        return isInitialized() && settings.enabled;
    }

    /**
     * Parameters every request carries: app key, device id, time and the custom parameters.
     */
    Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", config.appKey);
        params.put("device_id", config.deviceId);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("sdk_name", "java-native-android");
        for (Map.Entry<String, String> entry : config.getCustomParams().entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }

    void send(Map<String, String> params) {
        config.requestSender.send(params);
    }

    /**
     * Settings of the push messaging part, passed to its config builder.
     */
    public interface SdkConfig {
    }

    /**
     * Receiver of push messages.
     */
    public interface MessageListener {
    }
}
