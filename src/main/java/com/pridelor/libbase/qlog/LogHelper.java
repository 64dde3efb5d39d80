package com.pridelor.libbase.qlog;

import android.content.Context;
import android.util.Log;

/**
 * Log entry point of the SDK modules; everything goes through QLog.
 */
public class LogHelper {
    private static final String DEFAULT_TAG = "LogHelper";

    public static Context getAppContext() {
        return QLog.getAppContext();
    }

    public static String getLogDir() {
        return QLog.getLogDir();
    }

    public static void setDebugMode(boolean debug) {
        QLog.setDebugMode(debug);
    }

    /**
     * Switched by the remote log config: while ready, log lines are also written to files for upload.
     */
    public static void setFileLogReady(boolean ready) {
        FileLogger.setEnabled(ready);
    }

    public static boolean isFileLogReady() {
        return FileLogger.isEnabled();
    }

    public static void d(String msg) {
        QLog.logDebug(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        QLog.logInfo(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        QLog.logWarn(tag, msg);
    }

    public static void logError(String tag, String msg) {
        QLog.logError(tag, msg);
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable t) {
        QLog.logError(tag, msg + "\n" + Log.getStackTraceString(t));
    }

    public static void logThrowable(Throwable t) {
        QLog.logError(DEFAULT_TAG, Log.getStackTraceString(t));
    }

    public static void debug(String msg) {
        QLog.logDebug(DEFAULT_TAG, msg);
    }

    public static void info(String msg) {
        QLog.logInfo(DEFAULT_TAG, msg);
    }

    public static void error(String msg) {
        QLog.logError(DEFAULT_TAG, msg);
    }
}
