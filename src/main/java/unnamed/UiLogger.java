package unnamed;

import android.content.Context;

import com.pridelor.libbase.qlog.QLog;

/**
 * Logs a UI event under the name of the screen it happened on.
 */
public class UiLogger {

    public static void log(Context context, String msg) {
        QLog.logDebug(context == null ? "UiLogger" : context.getClass().getSimpleName(), msg);
    }
}
