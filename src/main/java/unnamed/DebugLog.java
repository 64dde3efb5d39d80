package unnamed;

import android.util.Log;

import com.pridelor.libbase.qlog.QLog;

/**
 * Log shortcut of the image cache and task helpers.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String tag, String msg) {
        QLog.logDebug(tag, msg);
    }

    public static void info(String msg) {
        QLog.logInfo(TAG, msg);
    }

    public static void error(String msg) {
        QLog.logError(TAG, msg);
    }

    public static void logException(String tag, Throwable t) {
        QLog.logError(tag, Log.getStackTraceString(t));
    }
}
