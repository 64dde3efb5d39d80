package com.pridelor.libbase.statistics.oppo;

import android.content.Context;

import com.pridelor.libbase.utils.OaidUtil;

public class OppoIdProvider {
    /**
     * The device's advertising id (OAID), or empty when it is not known yet.
     */
    public static String getIdentifier(Context context) {
        String oaid = OaidUtil.getCachedOaid();
        return oaid == null ? "" : oaid;
    }
}
