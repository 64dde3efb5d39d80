/*
 * Routes log calls through a replaceable static LogListener whose default forwards each level to
 * the matching QLog method; setLogListener swaps it, and passing null silences all logging because
 * every static method checks for null.
 */
package unnamed;

import com.pridelor.libbase.qlog.QLog;

/**
 * Log输出类，主SDK中Log均通过此类调用，便于Log重定向
 */
public class LogHelper {

    /**
     * Default sink: each one-letter level method maps to QLog's debug, error, info, verbose or
     * warn call.
     */
    private static LogListener logger = new LogListener() {
        @Override
        public void d(String tag, String message) {
            QLog.logDebug(tag, message);
        }

        @Override
        public void e(String tag, String message) {
            QLog.logError(tag, message);

        }

        @Override
        public void i(String tag, String message) {
            QLog.logInfo(tag, message);
        }

        @Override
        public void v(String tag, String message) {
            QLog.logVerbose(tag, message);
        }

        @Override
        public void w(String tag, String message) {
            QLog.logWarn(tag, message);
        }
    };

    public static void debug(String tag, String message) {
        if (logger != null) {
            logger.d(tag, message);
        }
    }


    public static void info(String tag, String message) {
        if (logger != null) {
            logger.i(tag, message);
        }

    }


    public static void error(String tag, String message) {
        if (logger != null) {
            logger.e(tag, message);
        }

    }


    public static void verbose(String tag, String message) {
        if (logger != null) {
            logger.v(tag, message);
        }

    }

    /**
     * Log输出函数重定向
     * @param listener Log输出回调
     */
    public static void setLogListener(LogListener listener) {
        // Takes effect for all later calls in every thread; null is accepted and turns logging
        // off.
        logger = listener;
    }


    public static void warn(String tag, String message) {
        if (logger != null) {
            logger.w(tag, message);
        }

    }


    /**
     * One method per level, matched to the static debug, error, info, verbose and warn wrappers.
     */
    public interface LogListener {
        void d(String tag, String message);

        void e(String tag, String message);

        void i(String tag, String message);

        void v(String tag, String message);

        void w(String tag, String message);
    }
}
