package com.pridelor.libbase.utilcode.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device ids that the app stores report for attribution.
 */
public class DeviceInfo {

    /**
     * The Android id on an Honor phone, "" elsewhere.
     */
    public static String getHonorDeviceId(Context context) {
        if (!"HONOR".equalsIgnoreCase(Build.MANUFACTURER)) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The ROM build number ("ro.build.display.id") on a Huawei phone, "" elsewhere.
     */
    public static String getHuaweiBuildNumber() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) ? Build.DISPLAY : "";
    }
}
