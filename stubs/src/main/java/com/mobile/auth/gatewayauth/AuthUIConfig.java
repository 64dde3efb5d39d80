// Stand-in for Aliyun number authentication's AuthUIConfig: the look of the one-key login page, kept as name/value pairs (the page itself is not drawn here).
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    /** Value set under a Builder setter's name (without "set"), or null. */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }

        public Builder setPrivacyBefore(String v0) {
            return put("PrivacyBefore", v0);
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            return put("AppPrivacyOne", new Object[]{v0, v1});
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            return put("AppPrivacyTwo", new Object[]{v0, v1});
        }

        public Builder setPrivacyConectTexts(String[] v0) {
            return put("PrivacyConectTexts", v0);
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            return put("AppPrivacyColor", new Object[]{v0, v1});
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            return put("LogBtnBackgroundDrawable", v0);
        }

        public Builder setLogBtnText(String v0) {
            return put("LogBtnText", v0);
        }

        public Builder setLogBtnTypeface(Typeface v0) {
            return put("LogBtnTypeface", v0);
        }

        public Builder setWebNavColor(int v0) {
            return put("WebNavColor", v0);
        }

        public Builder setWebNavTextColor(int v0) {
            return put("WebNavTextColor", v0);
        }

        public Builder setPrivacyTextSizeDp(int v0) {
            return put("PrivacyTextSizeDp", v0);
        }

        public Builder setPrivacyMargin(int v0) {
            return put("PrivacyMargin", v0);
        }

        public Builder setPrivacyAlertWidth(int v0) {
            return put("PrivacyAlertWidth", v0);
        }

        public Builder setLogBtnTextSizeDp(int v0) {
            return put("LogBtnTextSizeDp", v0);
        }

        public Builder setLogBtnHeight(int v0) {
            return put("LogBtnHeight", v0);
        }

        public Builder setLogBtnMarginLeftAndRight(int v0) {
            return put("LogBtnMarginLeftAndRight", v0);
        }

        public Builder setWebViewStatusBarColor(int v0) {
            return put("WebViewStatusBarColor", v0);
        }

        public Builder setSwitchAccHidden(boolean v0) {
            return put("SwitchAccHidden", v0);
        }

        public Builder setPrivacyState(boolean v0) {
            return put("PrivacyState", v0);
        }

        public Builder setLightColor(boolean v0) {
            return put("LightColor", v0);
        }

        public Builder setStatusBarColor(int v0) {
            return put("StatusBarColor", v0);
        }

        public Builder setNavColor(int v0) {
            return put("NavColor", v0);
        }

        public Builder setNavReturnImgDrawable(Drawable v0) {
            return put("NavReturnImgDrawable", v0);
        }

        public Builder setLogoImgDrawable(Drawable v0) {
            return put("LogoImgDrawable", v0);
        }

        public Builder setLogoHeight(int v0) {
            return put("LogoHeight", v0);
        }

        public Builder setLogoWidth(int v0) {
            return put("LogoWidth", v0);
        }

        public Builder setLogoOffsetY(int v0) {
            return put("LogoOffsetY", v0);
        }

        public Builder setNumFieldOffsetY(int v0) {
            return put("NumFieldOffsetY", v0);
        }

        public Builder setSloganOffsetY(int v0) {
            return put("SloganOffsetY", v0);
        }

        public Builder setLogBtnOffsetY(int v0) {
            return put("LogBtnOffsetY", v0);
        }

        public Builder setPrivacyOffsetY(int v0) {
            return put("PrivacyOffsetY", v0);
        }

        public Builder setNumberSizeDp(int v0) {
            return put("NumberSizeDp", v0);
        }

        public Builder setSloganTextSizeDp(int v0) {
            return put("SloganTextSizeDp", v0);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v0) {
            return put("PrivacyAlertIsNeedShow", v0);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) {
            return put("PrivacyAlertIsNeedAutoLogin", v0);
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            return put("LogBtnToastHidden", v0);
        }

        public Builder setPrivacyAlertBackgroundColor(int v0) {
            return put("PrivacyAlertBackgroundColor", v0);
        }

        public Builder setPrivacyAlertMaskAlpha(float v0) {
            return put("PrivacyAlertMaskAlpha", v0);
        }

        public Builder setPrivacyAlertHeight(int v0) {
            return put("PrivacyAlertHeight", v0);
        }

        public Builder setPrivacyAlertContentMarginTop(int v0) {
            return put("PrivacyAlertContentMarginTop", v0);
        }

        public Builder setPrivacyAlertContentMarginLeft(int v0) {
            return put("PrivacyAlertContentMarginLeft", v0);
        }

        public Builder setPrivacyAlertContentMarginRight(int v0) {
            return put("PrivacyAlertContentMarginRight", v0);
        }

        public Builder setPrivacyAlertContentTextSize(int v0) {
            return put("PrivacyAlertContentTextSize", v0);
        }

        public Builder setPrivacyAlertTitleColor(int v0) {
            return put("PrivacyAlertTitleColor", v0);
        }

        public Builder setPrivacyAlertTitleOffsetY(int v0) {
            return put("PrivacyAlertTitleOffsetY", v0);
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface v0) {
            return put("PrivacyAlertTitleTypeface", v0);
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v0) {
            return put("PrivacyAlertBtnBackgroundImgDrawable", v0);
        }

        public Builder setPrivacyAlertBtnWidth(int v0) {
            return put("PrivacyAlertBtnWidth", v0);
        }

        public Builder setPrivacyAlertBtnHeigth(int v0) {
            return put("PrivacyAlertBtnHeigth", v0);
        }

        public Builder setPrivacyAlertCloseImgWidth(int v0) {
            return put("PrivacyAlertCloseImgWidth", v0);
        }

        public Builder setPrivacyAlertCloseImgHeight(int v0) {
            return put("PrivacyAlertCloseImgHeight", v0);
        }

        public Builder setPrivacyAlertBtnOffsetY(int v0) {
            return put("PrivacyAlertBtnOffsetY", v0);
        }

        public Builder setPrivacyAlertBtnTextColor(int v0) {
            return put("PrivacyAlertBtnTextColor", v0);
        }

        public Builder setPrivacyAlertBtnTextSize(int v0) {
            return put("PrivacyAlertBtnTextSize", v0);
        }

        public Builder setPrivacyAlertPageBackgroundDrawable(Drawable v0) {
            return put("PrivacyAlertPageBackgroundDrawable", v0);
        }
    }
}
