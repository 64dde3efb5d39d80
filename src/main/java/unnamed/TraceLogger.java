package unnamed;

import com.pridelor.libbase.qlog.LogHelper;

/**
 * Writes a trace line to the app log.
 */
public class TraceLogger {

    public static void log(String tag, String message) {
        LogHelper.log(tag, message);
    }
}
