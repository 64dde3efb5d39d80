package com.pridelor.libbase.statistics.oppo;

import java.lang.reflect.Method;

public class OppoRomVersion {

    /**
     * Major ColorOS version from the system properties, 0 on other systems.
     */
    private static int readRomVersion() {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            String version = (String) get.invoke(null, "ro.build.version.opporom", "");
            if (version == null || version.isEmpty()) {
                return 0;
            }
            String major = version.replaceAll("^[^0-9]*", "").split("\\.")[0];
            return major.isEmpty() ? 0 : Integer.parseInt(major);
        } catch (Exception e) {
            return 0;
        }
    }

    public static class Constants {
        public static final int ROM_VERSION = readRomVersion();
    }
}
