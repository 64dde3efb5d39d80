/*
 * Forwards log calls to one pluggable Logger held in a static field. Until setLogger installs one,
 * or after it is set to null, every call is silently dropped.
 */
package com.pridelor.libbase.utils;

public class LogUtils {
    /**
     * Shared by all callers and read on each call, so replacing it takes effect on the next log
     * call.
     */
    static private Logger logger = null;

    public interface Logger {
        void v(String tag, String msg);

        void i(String tag, String msg);

        void d(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);

        /**
         * Receives whole throwables, which logThrowable forwards.
         */
        void logException(Throwable throwable);
    }

    public static void setLogger(Logger logger) {
        // Replaces any earlier logger; passing null turns logging off.
        LogUtils.logger = logger;
    }

    public static void verbose(String tag, String msg) {
        if (null != logger) {
            logger.v(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (null != logger) {
            logger.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (null != logger) {
            logger.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (null != logger) {
            logger.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (null != logger) {
            logger.e(tag, msg);
        }
    }

    public static void logThrowable(Throwable e) {
        if (null != logger) {
            logger.logException(e);
        }
    }
}
