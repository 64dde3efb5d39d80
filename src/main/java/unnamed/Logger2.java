/*
 * A logging facade where every log method has an empty body and logLevel always returns -1, so
 * calls compile but produce no output.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** 日志输出类（空实现） */
public final class Logger2 {
    private static final int MAX_TAG_LENGTH = 0x7f;
    private static final boolean ENABLED = false;
    private static final AtomicInteger nextId = null;

    private Logger2() {
    }

    private static String truncateTag(String tag) {
        // Tags longer than 127 chars are cut to their first 126 chars.
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH - 1) : tag;
    }

    public static void logVerbose(String flag) {
    }

    public static void logInfo(String flag, Object debugInfo) {
    }

    public static int logLevel(String tag) {
        return -1;
    }

    public static void logError(String flag, Object level, Object debugInfo,
                                Object holdInfo) {
    }

    public static void logWarning(String tag, Object level, Object msg) {

    }

    public static void logWithCode(String tips, int code) {
    }

    public static void flushLogs() {
    }
}
