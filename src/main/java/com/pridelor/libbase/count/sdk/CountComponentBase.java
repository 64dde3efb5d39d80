/*
 * Base for counting components: the constructor copies the context's tracker and the collaborators
 * carried by a CountConfig2 into public fields, so a subclass works with the same shared objects
 * as its owner. Lifecycle, memory, permission and configuration hooks are empty defaults for
 * subclasses to override, while start has no default.
 */
package com.pridelor.libbase.count.sdk;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class CountComponentBase {
    /**
     * Only the owner is final; the other fields stay public and reassignable after construction.
     */
    public final CountContext owner;
    public SessionTracker tracker;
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

    public CountComponentBase(
            @NonNull CountContext context,
            @NonNull CountConfig2 params) {
        this.owner = context;
        // The tracker comes from the context, not from params.
        this.tracker = context.tracker;
        this.eventReporter = params.eventReporter;
        this.dataStore = params.dataStore;
        this.pageStore = params.pageStore;
        this.requestSender = params.requestSender;
        this.eventQueue = params.eventQueue;
        this.statsCollector = params.statsCollector;
        this.stateMonitor = params.stateMonitor;
        this.deviceInfo = params.deviceInfo;
        this.taskTimer = params.taskTimer;
        this.settings = params.settings;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onPause() {
    }

    public void onActivityResumed(Activity activity) {
    }

    /**
     * Empty by default, so fields copied in the constructor are not refreshed from new params
     * unless a subclass does it.
     */
    public void applyConfig(@NonNull CountConfig2 params) {
    }

    public void start() {
        // Calling start on a subclass that does not override it throws.
        throw new UnsupportedOperationException();
    }

    public void onTrimMemory(int level) {
    }

    public void onActivityResult(Activity activity, int requestCode) {
    }

    public void onPermissionsResult(@NonNull List<String> permissions,
                                    boolean allGranted, @NonNull PermissionHelper.PermissionCallback callback) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }
}
