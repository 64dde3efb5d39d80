/*
 * Holds per-platform app configuration as static state shared by the whole process. The static
 * block creates one AppInfo each for QQ and WeChat before any use. The credential setters fill
 * those same objects in place, so setQqCredentials or setWeixinCredentials must run before a login
 * for isConfigured to pass. Handlers read an entry through getAppInfo or the public map, and the
 * QR-code flag is written onto it for each login.
 */
package com.pridelor.libbase.login.sso;

import android.text.TextUtils;

import com.pridelor.libbase.login.sso.bean.AuthPlatform;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SsoConfig2 {

    /**
     * Public and mutable. MORE has no entry, so lookups for it return null.
     */
    public static Map<AuthPlatform, WxAppConfig> appInfos = new HashMap<>();

    /**
     * Shared fallback for every AppInfo whose own redirectUri is null.
     */
    private static String redirectUrl;

    public interface WxAppConfig {

        AuthPlatform getName();

        String getAppId();

        String getAppKey();

        void parseUserInfo(JSONObject userInfo);

        String getScope();

        void setQrCodeLogin(boolean qrCodeLogin);

        boolean isQrCodeLogin();

        // 是否已配置
        boolean isConfigured();

    }


    public static class AppInfo implements WxAppConfig {
        public String appId = null;
        public String appKey = null;
        public String appSecret = null;
        public String redirectUri = null;
        public String scope = null;
        public String appName = null;
        public String sdkVersion = null;
        public boolean qrCodeLogin = false;

        private AuthPlatform loginType;

        public AppInfo(AuthPlatform loginType) {
            this.loginType = loginType;
        }


        @Override
        public void setQrCodeLogin(boolean qrCodeLogin) {
            this.qrCodeLogin = qrCodeLogin;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public boolean isQrCodeLogin() {
            return qrCodeLogin;
        }

        @Override
        public boolean isConfigured() {
            // Both the id and the key must be non-null and non-empty. The secret and the redirect
            // URI are not checked here.
            return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        }

        @Override
        public String getScope() {
            return scope;
        }


        @Override
        public void parseUserInfo(JSONObject userInfo) {

        }


        public void setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
        }

        public String getEffectiveRedirectUri() {
            // A per-app redirect wins. Otherwise the shared URL is used, which is still null if it
            // was never set.
            return redirectUri == null ? getRedirectUrl() : redirectUri;
        }


        @Override
        public AuthPlatform getName() {
            return loginType;
        }
    }


    public static String getRedirectUrl() {
        return redirectUrl;
    }

    public static WxAppConfig getAppInfo(AuthPlatform platform) {
        return appInfos.get(platform);
    }

    public static String getRedirectUri() {
        return redirectUrl;
    }

    static {
        appInfos.put(AuthPlatform.QQ, new AppInfo(AuthPlatform.QQ));
        appInfos.put(AuthPlatform.WEIXIN, new AppInfo(AuthPlatform.WEIXIN));
    }


    /**
     * 设置QQ登录所需的App ID和App Key。
     *
     * @param appId  QQ登录所需的App ID
     * @param appKey QQ登录所需的App Key
     */
    public static void setQqCredentials(String appId, String appKey) {
        // The cast holds because the static block stores AppInfo objects under both platform keys.
        AppInfo qqInfo = (AppInfo) appInfos.get(AuthPlatform.QQ);
        qqInfo.appId = appId;
        qqInfo.appKey = appKey;
    }

    /**
     * 设置重定向URL。
     *
     * @param url 重定向URL
     */
    public static void setRedirectUrl(String url) {
        // Null or empty URLs are ignored, so an earlier URL cannot be cleared through this method.
        if (!TextUtils.isEmpty(url)) {
            redirectUrl = url;
        }
    }

    /**
     * 设置微信登录所需的App ID和App Key。
     *
     * @param appid  微信登录所需的App ID
     * @param appkey 微信登录所需的App Key
     */
    public static void setWeixinCredentials(String appid, String appkey) {
        AppInfo wxInfo = (AppInfo) appInfos.get(AuthPlatform.WEIXIN);
        wxInfo.appId = appid;
        wxInfo.appKey = appkey;
    }

}
