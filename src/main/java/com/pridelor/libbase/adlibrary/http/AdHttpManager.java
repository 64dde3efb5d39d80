package com.pridelor.libbase.adlibrary.http;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridelor.libbase.adlibrary.http.entity.AdConfig;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

/**
 * 广告配置本地存储管理类
 * 用于读取和保存缓存的广告配置
 */
public class AdHttpManager {

    private AdHttpManager() {
    }

    /**
     * 获取AdHttpManager实例
     *
     * @return AdHttpManager实例
     */
    public static AdHttpManager getInstance() {
        return AdHttpManager.InstanceHolder.getInstance();
    }

    /**
     * 广告配置的存储键
     */
    private static final String configKey = "ad_config";

    /**
     * 读取广告配置
     *
     * @return 广告配置
     */
    public AdConfig loadAdConfig() {
        MMKV kv = getMmkv();
        String adConfig = kv.decodeString(configKey);
        // A missing or empty entry yields a new AdConfig with an empty slot map, so this method
        // never returns null from this branch.
        if (TextUtils.isEmpty(adConfig)) {
            AdConfig config = new AdConfig();
            config.setAdSlotInfoHashMap(new HashMap<>());
            return config;
        }
        return new Gson().fromJson(adConfig, AdConfig.class);
    }

    /**
     * 保存广告配置
     *
     * @param config 广告配置
     */
    public void saveAdConfig(AdConfig config) {
        // A null config is ignored, so the previously cached entry stays as it was.
        if (config != null) {
            String adConfig = new Gson().toJson(config);
            MMKV kv = getMmkv();
            kv.encode(configKey, adConfig);
        }
    }

    private MMKV getMmkv() {
        // Multi-process mode lets every process of the app read the same stored config;
        // MMKV.initialize must have run first.
        return MMKV.mmkvWithID("DefaultAdConfigMMKV", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * 初始化 MMKV 存储
     * @param context
     */
    public void initStorage(Context context) {
        MMKV.initialize(context);
    }

    /**
     * 单例模式实现
     */
    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder; class initialization guarantees a single
         * instance across threads.
         */
        private static final AdHttpManager instance = new AdHttpManager();

        private InstanceHolder() {
        }

        public static AdHttpManager getInstance() {
            return instance;
        }
    }
}
