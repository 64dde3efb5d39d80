package com.pridelor.libbase.statistics.vivo;

import android.content.Context;

import com.pridelor.libbase.adlibrary.utils.TelephonyUtils;

public class VivoImeiHelper {
    /**
     * Empty when the IMEI cannot be read.
     */
    public static String getImei(Context context) {
        String imei = TelephonyUtils.getImei(context);
        return imei == null ? "" : imei;
    }
}
