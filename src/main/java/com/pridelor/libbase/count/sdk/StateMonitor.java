package com.pridelor.libbase.count.sdk;

/**
 * Counts started activities; the session runs while at least one is started.
 */
public class StateMonitor {
    int startedActivities;
}
