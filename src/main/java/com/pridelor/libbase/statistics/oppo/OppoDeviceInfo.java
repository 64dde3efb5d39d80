package com.pridelor.libbase.statistics.oppo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.pridelor.libbase.adlibrary.utils.TelephonyUtils;

import unnamed.BaseApplication;

/**
 * Device and OPPO store values for the OPPO store report.
 */
public class OppoDeviceInfo {
    private static final String[] SHOP_PACKAGES = {"com.heytap.market", "com.oppo.market"};

    /**
     * The installed OPPO store package, or empty when none is installed.
     */
    public static String getShopPackageName() {
        Context context = BaseApplication.getApplicationRef();
        for (String pkg : SHOP_PACKAGES) {
            if (getShopInfo(context, pkg) != null) {
                return pkg;
            }
        }
        return "";
    }

    private static PackageInfo getShopInfo(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getShopInfo(context, getShopPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getShopInfo(context, getShopPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getImei(Context context) {
        String imei = TelephonyUtils.getImei(context);
        return imei == null ? "" : imei;
    }
}
