/*
 * Reads a Honor device id and a Huawei build number once per install and keeps them in the default
 * MMKV store. initMarketInfo checks a first-init flag, clears it, then fetches and saves both
 * values. The getters only read MMKV, so they return "" until a fetch has produced non-empty
 * values.
 */
package com.pridelor.libbase.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.pridelor.libbase.utilcode.util.DeviceInfo;
import com.tencent.mmkv.MMKV;

public class MarketInfoCache {

    private static String firstInitKey = "third_market_search_first_init";
    private static String huaweiBuildKey = "huawei_market_build_number";
    private static String honorDeviceIdKey = "honor_market_device_id";

    // 静态内部类
    public static class SingletonHolder {
        private static final MarketInfoCache INSTANCE = new MarketInfoCache();

        private SingletonHolder() {}

        public static MarketInfoCache getInstance() {
            return INSTANCE;
        }
    }

    public static MarketInfoCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 是否已经进行首次初始化
     *
     * @return true：未进行过首次初始化；false：已进行过首次初始化
     */
    private boolean isFirstInit() {
        // The default of true means a fresh store counts as not yet initialised.
        return MMKV.defaultMMKV().decodeBool(firstInitKey, true);
    }

    private void saveHuaweiBuildNumber(String buildNumber) {
        // Empty results are not written, so the getter keeps returning "".
        if (!TextUtils.isEmpty(buildNumber)) {
            MMKV.defaultMMKV().encode(huaweiBuildKey, buildNumber);
        }
    }

    private void saveHonorDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            MMKV.defaultMMKV().encode(honorDeviceIdKey, deviceId);
        }
    }

    public String getHonorDeviceId() {
        return MMKV.defaultMMKV().decodeString(honorDeviceIdKey, "");
    }

    public String getHuaweiBuildNumber() {
        return MMKV.defaultMMKV().decodeString(huaweiBuildKey, "");
    }

    /**
     * 初始化市场信息
     */
    public void initMarketInfo(Context context) {
        // Once the flag is false, later calls do nothing, even if the values were never saved.
        if (!isFirstInit()) { // 有过初始化
            return;
        }
        //第一次初始化,记录持久化
        MMKV.defaultMMKV().encode(firstInitKey, false); // 标记已经缓存过，下次不进行获取

        // 记录缓存
        try {
            saveHonorDeviceId(DeviceInfo.getHonorDeviceId(context));
            saveHuaweiBuildNumber(DeviceInfo.getHuaweiBuildNumber());
        } catch (Throwable throwable) {

        }
    }
}
