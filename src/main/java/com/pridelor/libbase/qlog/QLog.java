package com.pridelor.libbase.qlog;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Log core of the SDK: prints to logcat and, while file logging is switched on, hands every line to
 * FileLogger, whose rolled files OssServiceHelper uploads.
 */
public class QLog {
    private static final String DEFAULT_TAG = "QLog";
    private static final String LOG_DIR_NAME = "qlog";

    private static Context appContext;
    private static String logDir;
    /**
     * Debug and verbose lines reach logcat only in debug mode (set from the crash SDK's debug flag).
     */
    private static volatile boolean debugMode = true;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        logDir = new File(appContext.getFilesDir(), LOG_DIR_NAME).getAbsolutePath();
        FileLogger.init(logDir);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getLogDir() {
        return logDir;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void log(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        String t = tag == null ? DEFAULT_TAG : tag;
        String m = String.valueOf(msg);
        if (debugMode || priority > Log.DEBUG) {
            Log.println(priority, t, m);
        }
        FileLogger.write(priority, t, m);
    }
}
