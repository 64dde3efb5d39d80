/*
 * Reports analytics events by passing a key and an attribute map to DataSdk.recordEvent. The two
 * login-click reporters each choose one of two fixed event keys from AppSettings' register flag
 * and send a new, empty map. All methods are static, although a singleton holder is also provided.
 */
package com.pridelor.libbase.appbase.event;

import android.content.Context;

import com.pridelor.libbase.appbase.AppSettings;
import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static String channelKey = "channel";
    public static String appVersionCodeKey = "appVersionCode";
    public static String packageNameKey = "packageName";


    public static class InstanceHolder {
        private static EventTracker instance = new EventTracker();

        private InstanceHolder() {
        }

        public static EventTracker getInstance() {
            return instance;
        }
    }

    public static EventTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventTracker() {
    }


    public static void reportMineLoginClick(Context context) {
        boolean register = AppSettings.getInstance().isRegister();
        if (register) {
            reportEvent(context,"未注册我的页面点击登录按钮",null,new HashMap<>());
        } else {
            reportEvent(context,"已注册用户我的页面点击登录按钮",null,new HashMap<>());
        }
    }


    public static void reportPayLoginClick(Context context) {
        // The same flag-to-key choice as the mine-page reporter, but with keys for the pay page.
        boolean register = AppSettings.getInstance().isRegister();
        if (register) {
            reportEvent(context,"未注册支付页面点击登录按钮",null,new HashMap<>());
        } else {
            reportEvent(context,"已注册用户支付页面点击登录按钮",null,new HashMap<>());
        }
    }

    public static void reportEvent(Context context, String key, String value, Map<String, Object> map) {
        DataSdk.recordEvent(context, key, map);
    }
}
