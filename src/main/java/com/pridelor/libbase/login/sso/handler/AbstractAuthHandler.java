/*
 * Base for the platform login handlers, holding the state a login needs: a weak reference to the
 * launching activity, the platform configuration and the caller's callback. init stores the first
 * two and setListener the last. Subclasses override both, plus isSsoSupported, to drive their SDK.
 * normalizeGender maps raw gender values from platform profiles to the Chinese words for male and
 * female.
 */
package com.pridelor.libbase.login.sso.handler;

import android.app.Activity;
import android.content.Context;

import com.pridelor.libbase.login.sso.AuthCallback;
import com.pridelor.libbase.login.sso.SsoConfig2;

import java.lang.ref.WeakReference;

public abstract class AbstractAuthHandler  {

    /**
     * Weak, so a pending login does not keep the activity alive. It is left unchanged when init
     * receives a context that is not an Activity.
     */
    public WeakReference<Activity> activityRef;
    private Context context = null;
    public static String defaultScope = "snsapi_userinfo,snsapi_friend,snsapi_message";


    public SsoConfig2.WxAppConfig appInfo = null;
    public AuthCallback listener;

    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_HEADIMGURL = "headimgurl";


    public static final String KEY_ERRCODE = "errcode";
    public static final String KEY_ERRMSG = "errmsg";
    public static final String KEY_PRIVILEGE = "privilege";
    public static final String KEY_LANGUAGE = "language";


    public AuthCallback getListener() {
        return this.listener;
    }

    public void setListener(AuthCallback listener) {
        this.listener = listener;
    }

    public boolean isSsoSupported() {
        return false;
    }

    public void init(Context activity, SsoConfig2.WxAppConfig info) {
        if (activity instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) activity);
        }
        this.appInfo = info;
    }


    /**
     * For example, "m", "1" or the integer 1 give the male word, and "f", "2" or 2 give the female
     * word. null gives an empty string, and anything else gives its own toString, so "0" stays
     * "0".
     */
    public String normalizeGender(Object gRaw) {
        if (gRaw == null) return "";

        if (gRaw instanceof String) {
            switch (gRaw.toString()) {
                case "m":
                case "1":
                case "男":
                    return "男";
                case "f":
                case "2":
                case "女":
                    return "女";
                default:
                    return gRaw.toString();
            }
        }

        if (gRaw instanceof Integer) {
            int iv = (Integer) gRaw;
            if (iv == 1) {
                return "男";
            }
            if (iv == 2) {
                return "女";
            }
            return gRaw.toString();
        }

        return gRaw.toString();
    }


}
