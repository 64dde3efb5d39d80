package com.pridelor.libbase.count.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task every interval while a session is open.
 */
public class TaskTimer {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;

    synchronized void start(Runnable task, long intervalSeconds) {
        if (future == null) {
            future = scheduler.scheduleWithFixedDelay(task, intervalSeconds, intervalSeconds, TimeUnit.SECONDS);
        }
    }

    synchronized void stop() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }
}
