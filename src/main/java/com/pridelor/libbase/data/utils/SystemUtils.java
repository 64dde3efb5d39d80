/*
 * Static helpers that read device facts: the screen size, Android system properties read through
 * reflection, a normalised version string taken from one such property, a map of Build fields, and
 * a check for common emulator markers in Build values.
 */
package com.pridelor.libbase.data.utils;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class SystemUtils {

    public static String getScreenSize(Context context){
        if (context == null){
            return "";
        }
        // Gives "width x height" from the default display, for example "1080x2340". A null context
        // or a missing WindowManager gives "".
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getWidth() + "x" + wm.getDefaultDisplay().getHeight();
        }
        return "";
    }

    public static String getSystemProperty(String property, String defValue) {
        try {
            // SystemProperties is reached through reflection. Any failure, or a null result, falls
            // back to defValue.
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            Object ob = get.invoke(null, property, defValue);
            if (ob != null) {
                return (String) ob;
            }
        } catch (Throwable e) {
        }
        return defValue;
    }


    public static String getMagicUiVersion() {
        String sysVersion = getSystemProperty("ro.build.version.magic", "");
        // Only the part after the first "_" is kept. For example "MagicUI_4.0.0" becomes "4.0.0".
        if (sysVersion.contains("_")) {
            String[] values = sysVersion.split("_", -1);
            if (values.length > 1) {
                sysVersion = values[1];
            }
        }
        String[] values = sysVersion.split("\\.", -1);
        if (values.length <= 1) {
            sysVersion = sysVersion + ".0.0";
        } else if (values.length == 2) {
            sysVersion = sysVersion + ".0";
        } else {
            sysVersion = values[0] + "." + values[1] + "." + values[2];
        }
        return sysVersion;
    }

    /**
     * The device's build facts (brand, model, Android release and API level, ROM display id).
     */
    public static Map<String, String> getSystemInfo() {
        // LinkedHashMap keeps the keys in the order they are put here.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("release", Build.VERSION.RELEASE);
        info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        info.put("display", Build.DISPLAY);
        return info;
    }

    /**
     * True on a real phone, false on an emulator.
     */
    public static boolean checkDevice() {
        // Null Build fields become "", so the string checks below cannot throw.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // A single matching marker is enough to treat the device as an emulator.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("sdk_gphone") || hardware.contains("goldfish")
                || hardware.contains("ranchu") || model.contains("Android SDK built for");
        return !emulator;
    }
}
