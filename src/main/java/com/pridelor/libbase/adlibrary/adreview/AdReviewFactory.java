/*
 * Keeps one shared table from rule keys to rule codes, filled once in the constructor, and a
 * separate set of enabled rules. setEnabledRules replaces the enabled set, and hasAnyEnabledRule
 * then reports whether any given code is among that set's values. Before setEnabledRules runs, the
 * enabled set is empty, so every check returns false.
 */
package com.pridelor.libbase.adlibrary.adreview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdReviewFactory {
    /**
     * The holder class is initialised on first use, and JVM class initialisation runs once even
     * when several threads race, so only one factory is ever created.
     */
    public static class InstanceHolder {
        private static final AdReviewFactory INSTANCE = new AdReviewFactory();

        private InstanceHolder() {
        }

        public static AdReviewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static AdReviewFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private final Map<String, String> ruleCodes = new HashMap<>();
    private Map<String, String> enabledRules = new HashMap<>();

    private AdReviewFactory() {
        initRuleCodes();
    }

    private void initRuleCodes() {
        // Every code in this table is distinct, so a code found by containsValue names one rule;
        // callers pass these values, not the keys, to hasAnyEnabledRule.
        ruleCodes.put(AdReviewConfig.hitReviewAppKey(), "1000");//命中审核包
        ruleCodes.put(AdReviewConfig.useVpnNetworkKey(), "1100");//使用VPN网络
        ruleCodes.put(AdReviewConfig.useProxyNetworkKey(), "1200");//使用代理网络
        ruleCodes.put(AdReviewConfig.viewPrivacyPolicyKey(), "1300");//显示用户隐私策略
        ruleCodes.put(AdReviewConfig.clipboardsHitAppnameKey(), "1400");//剪切板命中应用名
        ruleCodes.put(AdReviewConfig.chargeFcNotDisturbKey(), "1500");//充电免打扰
        ruleCodes.put(AdReviewConfig.usbChargingKey(), "1600");//USB充电
        ruleCodes.put(AdReviewConfig.audioRecordingKey(), "1700");//录音操作
        ruleCodes.put(AdReviewConfig.screenRecordingTouchKey(), "1800");//录屏触屏
        ruleCodes.put(AdReviewConfig.vivoScreenRecordingKey(), "1900");//vivo录屏
        ruleCodes.put(AdReviewConfig.hwScreenRecordingTouchKey(), "2100");// 华为录屏触屏
        ruleCodes.put(AdReviewConfig.xiaomiScreenRecordingKey(), "2200");// 小米录屏
        ruleCodes.put(AdReviewConfig.oppoScreenRecordingKey(), "2300");// oppo录屏
        ruleCodes.put(AdReviewConfig.vivoInstallVtKey(), "2400");
        ruleCodes.put(AdReviewConfig.providerAuthRuleKey(), "2500");// provider授权规则
        ruleCodes.put(AdReviewConfig.honorScreenRecordingKey(), "2600");// 荣耀录屏
        ruleCodes.put(AdReviewConfig.virDeviceKey(), "2700");// 虚拟设备
        ruleCodes.put(AdReviewConfig.android15ScreenRecordKey(), "2800");// android15录屏
        ruleCodes.put(AdReviewConfig.hwScreenRecordingKey(), "2900");// 华为录屏
        ruleCodes.put(AdReviewConfig.rulesNextDayEfficientKey(), "1");
        ruleCodes.put(AdReviewConfig.installSourceEmptyKey(), "3000");// 安装来源为空
    }

    public String getRuleCode(String key) {
        // Returns null for a key absent from the table, such as a misspelled one.
        return ruleCodes.get(key);
    }

    /**
     * 检查规则列表中是否有任意一个已启用
     */
    public boolean hasAnyEnabledRule(List<String> ruleCodes) {
        if (ruleCodes == null || ruleCodes.isEmpty()) {
            return false;
        }

        for (String ruleCode : ruleCodes) {
            // Matching is by value and scans the whole map for each code; for example, enabled
            // {use_vpn_network=1100} with the list [1000, 1100] misses 1000, then returns true on
            // 1100.
            if (enabledRules.containsValue(ruleCode)) {
                return true;
            }
        }
        return false;
    }

    public void setEnabledRules(Map<String, String> enabledRules) {
        this.enabledRules.clear();
        if (enabledRules == null) {
            // Null enables every known rule by copying the full table; an empty map leaves nothing
            // enabled, and the earlier clear means rules from a previous call never linger.
            this.enabledRules.putAll(ruleCodes);
        } else {
            this.enabledRules.putAll(enabledRules);
        }
    }
}
