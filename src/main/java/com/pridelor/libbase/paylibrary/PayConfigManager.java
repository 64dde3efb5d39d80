/*
 * Process-wide cache of pay state, written by PayApi and read by VipPayHelper. Each kind of value
 * sits in its own map under one fixed key: string flags, the member config, the goPay data and the
 * banner. Only the open flag is also written to MMKV, so isOpen survives a restart while the other
 * values stay empty until the requests run again. Getters return defaults when nothing is cached:
 * an empty string, null, true for isMustPay and false for isVip.
 */
package com.pridelor.libbase.paylibrary;

import android.text.TextUtils;

import com.pridelor.libbase.paylibrary.net.data.BannerData;
import com.pridelor.libbase.paylibrary.net.data.GoPayData;
import com.pridelor.libbase.paylibrary.net.data.PayConfigData;
import com.pridelor.libbase.paylibrary.net.data.PayUserStatus;
import com.pridelor.libbase.paylibrary.net.data.VipTypeInfo;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PayConfigManager {
    public static final String KEY_IS_OPEN = "KEY_IS_OPEN";
    public static final String KEY_ALI_PRICE = "ALI_PRICE";
    public static final String KEY_WX_PRICE = "WX_PRICE";
    public static final String KEY_BUY_INFO = "BUY_INFO ";
    public static final String KEY_PAY_NAME = "KEY_PAY_NAME";
    public static final String KEY_ORDER_NUM = "ORDER_NUM";
    public static final String KEY_HAS_PAY = "HAS_PAY";
    public static final String VALUE_TRUE = "1";

    public static final String KEY_PAY_CONFIG = "key_pay_config";
    public static final String KEY_GO_PAY_DATA = "key_go_pay_data";
    public static final String KEY_BANNER_DATA = "key_banner_data";

    /**
     * ConcurrentHashMap rejects null keys and values, so each setter below needs a non-null
     * argument.
     */
    private final ConcurrentHashMap<String, String> stringCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, PayConfigData> configCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, BannerData> bannerCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, GoPayData> goPayCache = new ConcurrentHashMap<>();

    private PayConfigManager() {
    }

    /**
     * Holder idiom: the instance is created when PayCacheHolder is first initialised, which the
     * JVM does exactly once.
     */
    public static PayConfigManager getInstance() {
        return PayCacheHolder.getInstance();
    }

    /**
     * Empties the string, config and goPay maps. The MMKV open flag is kept, so isOpen still
     * answers from disk.
     */
    public void clearAll() {
        stringCache.clear();
        configCache.clear();
        goPayCache.clear();
    }

    public String getString(String key) {
        String value = stringCache.get(key);
        // Missing and empty values both come back as "", so callers test with TextUtils.isEmpty
        // rather than for null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public BannerData getBannerData() {
        return bannerCache.get(KEY_BANNER_DATA);
    }

    public GoPayData getGoPayData() {
        return goPayCache.get(KEY_GO_PAY_DATA);
    }

    /**
     * Returns null when no goPay data has been cached yet.
     */
    public List<VipTypeInfo> getVipTypes(){
        GoPayData goPayData = getGoPayData();
        if(goPayData != null){
            return goPayData.getVipTypes();
        }
        return null;
    }

    public PayConfigData getPayConfig() {
        return configCache.get(KEY_PAY_CONFIG);
    }

    public boolean isOpen(){
        // Reads the persisted flag written by setPayConfig, defaulting to false before any config
        // has been fetched.
        return MMKV.defaultMMKV().decodeBool(KEY_IS_OPEN, false);
    }

    public boolean isMustPay(){
        PayConfigData payConfigData = getPayConfig();
        if(payConfigData != null){
            return payConfigData.isMustPay();
        }
        return true;
    }

    public void setBannerData(BannerData bannerData) {
        bannerCache.put(KEY_BANNER_DATA, bannerData);
    }

    public static class PayCacheHolder {
        private static final PayConfigManager INSTANCE = new PayConfigManager();

        private PayCacheHolder() {
        }

        public static PayConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public boolean isVip(){
        GoPayData goPayData = getGoPayData();
        if(goPayData != null){
            PayUserStatus payUserStatus = goPayData.getUserStatus();
            if(payUserStatus != null){
                return payUserStatus.isVip();
            }
        }
        return false;
    }

    public void setGoPayData(GoPayData goPayData) {
        goPayCache.put(KEY_GO_PAY_DATA, goPayData);
    }

    public void putString(String key, String value) {
        // Empty keys and values are ignored, so a stored value cannot be cleared through
        // putString: putString(KEY_ORDER_NUM, "") leaves the old order number.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
            return;
        }
        stringCache.put(key, value);
    }

    public void setPayConfig(PayConfigData payConfigData) {
        configCache.put(KEY_PAY_CONFIG, payConfigData);
        if(payConfigData != null){
            // Writes the open flag to disk so isOpen reflects the latest config across restarts.
            MMKV.defaultMMKV().encode(KEY_IS_OPEN, payConfigData.isOpen());
        }
    }
}
