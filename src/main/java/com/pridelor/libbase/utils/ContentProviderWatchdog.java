/*
 * A one-shot timer that logs the main thread's stack and reports an SdkInitTimeOutException if
 * onInitCompleted is not called within the timeout given to startWatchdog. All state is static: a
 * single scheduler thread runs the check, and the flag is volatile so that thread sees completion.
 * timeoutTask keeps a second timer from being armed.
 */
package com.pridelor.libbase.utils;

import android.os.Looper;

import com.pridelor.libbase.error.SdkInitTimeOutException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ContentProviderWatchdog {

    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static volatile boolean initialized = false;
    private static ScheduledFuture<?> timeoutTask;

    /**
     * 初始化超时时触发
     */
    private static void onInitTimeout() {
        Thread mainThread = Looper.getMainLooper().getThread();
        // The main thread's frames at timeout show where it was blocked; each frame is logged
        // separately.
        for (StackTraceElement element : mainThread.getStackTrace()) {
            LogHelper.logDebug("MainThreadStack", element.toString());
        }

        SdkInitTimeOutException exception = new SdkInitTimeOutException("ContentProviderInitWatchdog 初始化超时");
        CrashReporter.reportException(exception);
    }

    /**
     * 初始化完成时调用，取消超时任务
     */
    public static void onInitCompleted() {
        // Setting the flag before cancelling also covers a task that has already started but has
        // not yet read the flag.
        initialized = true;
        if(timeoutTask != null) {
            timeoutTask.cancel(true);
            timeoutTask = null;
        }
    }

    public static void startWatchdog(long timeoutMs) {
        // Calls are ignored while a timer is armed; after completion, a new call arms a timer that
        // never reports because initialized stays true.
        if(timeoutTask != null) {
            return;
        }
        timeoutTask = scheduler.schedule(() -> {
            if (!initialized) {
                onInitTimeout();
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);
    }
}
