package com.pridelor.libbase.adlibrary.http;

/**
 * 广告 api 相关 url
 */
public class AdUrls {

    /**
     * 获取广告配置
     */
    public static final String gormoreConfigPath = "ad/gormore/config";

    /**
     * 提交设备类型
     */
    public static final String reviewDevicePushPath = "ad/client/review/device/push";

    /**
     * 白名单配置
     */
    public static final String whiteAppConfigPath = "ad/white/app/config";

}
