package com.pridelor.libbase.utils;

import android.content.Context;
import android.util.Log;

import com.pridelor.libbase.qlog.QLog;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

/**
 * Crash capture around start-up: before consent, uncaught exceptions are only written to the log;
 * after consent the crash SDK (Bugly, through CrashReporter) reports them.
 */
public class CrashSdkHelper {
    private static final String TAG = "CrashSdkHelper";
    private static boolean preInstalled;

    public static void preInit() {
        if (preInstalled) {
            return;
        }
        preInstalled = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            QLog.e(TAG, "crash in " + thread.getName() + "\n" + Log.getStackTraceString(throwable));
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void init(Context context) {
        CrashReporter.init(context);
    }
}
