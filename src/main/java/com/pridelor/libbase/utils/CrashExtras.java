package com.pridelor.libbase.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra key/values handed to the crash report of the running process.
 */
public class CrashExtras {
    private static final Map<String, String> extras = new HashMap<>();

    public static Map<String, String> getExtras() {
        return extras;
    }
}
