package com.pridelor.libbase.utils;

import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.error.SdkInitTimeOutException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Checks that the main thread gets through the rest of SDK init: a marker posted to the main
 * looper must run within the timeout, else the main thread's stack is logged and reported.
 */
public class InitWatchdog {
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static volatile boolean mainThreadReached;

    public static void start(long timeoutMs) {
        mainThreadReached = false;
        new Handler(Looper.getMainLooper()).post(() -> mainThreadReached = true);
        scheduler.schedule(() -> {
            if (!mainThreadReached) {
                Thread mainThread = Looper.getMainLooper().getThread();
                for (StackTraceElement element : mainThread.getStackTrace()) {
                    LogHelper.logDebug("MainThreadStack", element.toString());
                }
                CrashReporter.reportException(new SdkInitTimeOutException("InitWatchdog 初始化超时"));
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);
    }
}
