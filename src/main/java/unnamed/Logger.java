package unnamed;

import com.pridelor.libbase.qlog.QLog;

/**
 * Log shortcut of the pay, ad and web modules; lines go to QLog under one tag.
 */
public class Logger {
    private static final String TAG = "QNet";
    private static final String REPORT_TAG = "QNetReport";

    public static void d(String msg) {
        QLog.logDebug(TAG, msg);
    }

    public static void debug(String msg) {
        QLog.logDebug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void log(String msg) {
        QLog.logDebug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void e(String tag, String msg) {
        QLog.logError(tag, msg);
    }

    public static void i(String msg) {
        QLog.logInfo(TAG, msg);
    }

    public static void info(String msg) {
        QLog.logInfo(TAG, msg);
    }

    public static void e(String msg) {
        QLog.logError(TAG, msg);
    }

    public static void error(String msg) {
        QLog.logError(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void logError(String tag, String msg) {
        QLog.logError(tag, msg);
    }

    public static void logReport(String msg) {
        QLog.logInfo(REPORT_TAG, msg);
    }
}
