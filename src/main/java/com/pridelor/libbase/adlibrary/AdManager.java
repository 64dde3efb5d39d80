/*
 * A singleton front for showing and preloading ads and for asking whether ads are on. The two
 * enable checks combine the QAdSdk switch with the shared AdConfigLoader.adConfig: the switch and
 * the config must both be on, and a missing config or slot entry counts as off. Each show or load
 * method sets the ad type on the caller's AdSlot2, and for full-screen video also the load type,
 * then passes the slot to a new AdController's filterAdSlot. The class also keeps an ordered,
 * duplicate-free list of keys that joinKeys joins with commas.
 */
package com.pridelor.libbase.adlibrary;

import android.text.TextUtils;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.constants.AdType;
import com.pridelor.libbase.adlibrary.controller.AdController;
import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.adlibrary.http.entity.AdConfig;
import com.pridelor.libbase.adlibrary.http.entity.AdSlotInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Logger;

public class AdManager {

    /**
     * Insertion order is kept and addKey skips duplicates; for example, adding "a", "b", "a"
     * leaves [a, b], and joinKeys returns "a,b".
     */
    private ArrayList<String> keys = new ArrayList<>();

    // 单例对象 私有构造函数
    private AdManager() {
    }

    public static AdManager getInstance() {
        return AdManagerHolder.getInstance();
    }

    // 广告管理器Holder
    public static class AdManagerHolder {
        /**
         * The JVM creates this instance when the holder class is first initialized, which happens
         * on the first getInstance call.
         */
        private static final AdManager INSTANCE = new AdManager();

        private AdManagerHolder() {
        }

        public static AdManager getInstance() {
            return INSTANCE;
        }
    }

    public void addKey(String key) {
        if (keys != null && !keys.contains(key)) {
            keys.add(key);
        }
    }

    public String joinKeys() {
        if (keys != null && !keys.isEmpty()) {
            return TextUtils.join(",", keys);
        }
        // An empty list gives "" rather than null.
        return "";
    }

    public List<String> getKeys() {
        // Returns the live list, so changes made by the caller show up in later joinKeys results.
        return keys;
    }

    /**
     * 是否开启广告
     */
    public boolean isAdsEnabled() {
        // 预留接口 当前是否开启广告
        if (!QAdSdk.getInstance().getAdEnable()){
            return false;
        }
        // If no config has been set, ads count as off.
        AdConfig adConfig = AdConfigLoader.adConfig;
        if (null != adConfig) {
            return adConfig.isShowAds();
        }
        return false;
    }

    /**
     * 是否开启广告位
     */
    public boolean isAdSlotEnabled(String adSlotKey) {
        if (!QAdSdk.getInstance().getAdEnable()){
            return false;
        }
        AdConfig adConfig = AdConfigLoader.adConfig;
        // The global showAds flag is checked before the per-slot status, and a key missing from
        // the map gives false.
        if (null != adConfig && adConfig.isShowAds()) {
            HashMap<String, AdSlotInfo> adSlotInfoHashMap = adConfig.getAdSlotInfoHashMap();
            if (null != adSlotInfoHashMap) {
                AdSlotInfo adSlotInfo = adSlotInfoHashMap.get(adSlotKey);
                if (null != adSlotInfo) {
                    return adSlotInfo.isStatus();
                }
            }
        }
        return false;
    }

    /**
     * 自渲染广告 带外部参数
     */
    public void showCustomNativeAd(AdSlot2 adSlot) {
        Logger.log("showCustomNativeAd");
        adSlot.setAdType(AdType.CUSTOM_NATIVE);
        // A new controller is made for each call, so no controller state carries over from one ad
        // to the next.
        AdController adController = new AdController();
        adController.filterAdSlot(adSlot);
    }

    /**
     * 自渲染Banner
     */
    public void showCustomBannerAd(AdSlot2 adSlot) {
        Logger.log("showCustomBannerAd");
        adSlot.setAdType(AdType.CUSTOM_BANNER);
        AdController adController = new AdController();
        adController.filterAdSlot(adSlot);

    }

    /**
     * 更新广告配置 由业务主动调用
     */
    public void updateAdConfig() {
        Logger.log("updateAdGetConfig");
        // 初始化广告配置
        AdConfigLoader.updateAdConfig();
    }

    /**
     * 展示全屏视频 带外部参数
     */
    public void showFullScreenVideoAd(AdSlot2 adSlot) {
        Logger.log("showFullScreenVideoAd");
        // 设置广告类型 全屏视频
        adSlot.setAdType(AdType.FULL_SCREEN_VIDEO);
        AdController adController = new AdController();
        // Only this load type, LOAD here and PRELOAD in loadFullScreenVideoAd, tells the two
        // full-screen video calls apart.
        adSlot.setLoadType(AdSlot2.LoadType.LOAD);
        adController.filterAdSlot(adSlot);
    }

    /**
     * 预加载 带外部参数
     */
    public void loadFullScreenVideoAd(AdSlot2 adSlot) {
        Logger.log("loadFullScreenVideoAd");
        // 设置广告类型 全屏视频
        adSlot.setAdType(AdType.FULL_SCREEN_VIDEO);
        AdController adController = new AdController();
        adSlot.setLoadType(AdSlot2.LoadType.PRELOAD);
        adController.filterAdSlot(adSlot);
    }

}
