package com.pridelor.libbase.statistics;

import android.content.Context;
import android.os.Build;

/**
 * Registers the device with the store statistics of its maker: Huawei and Honor through
 * HuaweiStatisticsHelper, vivo and OPPO through MarketStatisticsHelper.
 */
public class StatisticsHelper {

    public static void register(Context context) {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        if (brand.contains("huawei") || brand.contains("honor")) {
            HuaweiStatisticsHelper.init(context);
        } else {
            MarketStatisticsHelper.reportDevice(context);
        }
    }
}
