package com.pridelor.libbase.utilcode.util;

/**
 * Whether a moment lies within the last day (a user who agreed that recently counts as new).
 */
public class TimeCheckUtils {
    private static final long VALID_PERIOD_MS = 24 * 60 * 60 * 1000L;

    public static boolean isWithinValidPeriod(long timeMillis) {
        long elapsed = System.currentTimeMillis() - timeMillis;
        return elapsed >= 0 && elapsed < VALID_PERIOD_MS;
    }
}
