/*
 * Singleton that keeps ad timing, VIP page, order-payment and registration values in one MMKV
 * store. Each getter falls back to a default when its key was never written. isRegister can
 * instead read SharedPreferences through SpUtils when a switch key there is true, which is why
 * resetRegister writes to both stores.
 */
package com.pridelor.libbase.appbase;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.SpUtils;
import com.tencent.mmkv.MMKV;

import unnamed.AdSettingsManager;

/**
 * 应用级业务配置管理
 */
public class AppSettings {

    private static final String TAG = "ccb";
    private static final String vipPageTimeKey = "show_vip_page_time";
    private static final String vipPageCountKey = "show_vip_page_count";
    private static final String adLastTimeKey = "show_ad_last_time";
    private static final String adLimitSplashKey = "show_ad_limit_splash";
    private static final String orderPayKey = "IS_ORDER_PAY";
    private static final String adLimitIntervalsKey = "show_ad_limit_intervals";
    private static final String registerKey = "is_register";
    private AppSettings() {

    }

    private MMKV mmkv() {
        // Each accessor calls this, so every key lands in the same MMKV instance, opened with mode
        // 1 and a fixed crypt key; changing either argument would detach the stored values.
        return MMKV.defaultMMKV(1, "kdfojfojfaofjkey");
    }

    /**
     * 实例持有者
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched; the JVM's class initialisation makes this
         * one instance shared by all callers.
         */
        private static final AppSettings instance = new AppSettings();

        private InstanceHolder() {
        }

        public static AppSettings getInstance() {
            return instance;
        }
    }

    public static AppSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean getOrderPay() {
        LogHelper.logDebug(TAG, "getOrderPay");
        return mmkv().decodeBool(orderPayKey, false);
    }
    public int getAdLimitIntervals() {
        return mmkv().decodeInt(adLimitIntervalsKey, 0);
    }
    public long getAdLastTime() {
        // Defaults to 30/2L = 15 when nothing was stored; getAdLimitSplash uses the same integer
        // division and also defaults to 15.
        return mmkv().decodeLong(adLastTimeKey, 30/2L);
    }
    public int getVipPageCount() {
        return mmkv().decodeInt(vipPageCountKey, 0);
    }
    public int getAdLimitSplash() {
        return mmkv().decodeInt(adLimitSplashKey, 30/2);
    }
    public boolean isRegister() {
        // 开关打开时从 SharedPreferences 读取，否则从 MMKV 读取
        if (SpUtils.getDefault().getBoolean(AdSettingsManager.openSpCacheKey, false)) {
            return SpUtils.getDefault().getBoolean(registerKey, true);
        } else {
            return mmkv().decodeBool(registerKey, true);
        }
    }
    public long getVipPageTime() {
        return mmkv().decodeLong(vipPageTimeKey, 0L);
    }

    public void setOrderPayTrue() {
        LogHelper.logDebug(TAG, "setOrderPayTrue");
        mmkv().encode(orderPayKey, true);
    }

    public void setOrderPayFalse() {
        LogHelper.logDebug(TAG, "setOrderPayFalse");
        mmkv().encode(orderPayKey, false);
    }

    public void setAdLastTime(long n) {
        mmkv().encode(adLastTimeKey, n);
    }
    /**
     * Writes false to both stores, so isRegister returns false whichever store the switch selects.
     */
    public void resetRegister() {
        mmkv().encode(registerKey, false);
        SpUtils.getDefault().putBoolean2(registerKey, false);
    }
    public void setVipPageTime(long n) {
        mmkv().encode(vipPageTimeKey, n);
    }
    public void setVipPageCount(int n) {
        mmkv().encode(vipPageCountKey, n);
    }

}
