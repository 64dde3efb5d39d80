package com.pridelor.libbase.appbase.utils;

import android.content.Context;

import com.pridelor.libbase.appbase.R;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseApplication;

/**
 * The base library's feature switches, set per app in its bool resources, and the once-a-day
 * record of the welcome dialog.
 */
public class ShowFlags {
    private static final String welcomeDayKey = "welcome_shown_day";

    private static boolean flag(int boolRes) {
        Context context = BaseApplication.getApplicationRef();
        return context.getResources().getBoolean(boolRes);
    }

    /**
     * Whether VIP features ask the user to log in.
     */
    public static boolean isVipFlagEnabled() {
        return flag(R.bool.show_vip_flag);
    }

    /**
     * Whether paying goes through the app's own login-checked pay flow.
     */
    public static boolean isPayFlowEnabled() {
        return flag(R.bool.pay_flow_enabled);
    }

    public static boolean isLoginEnabled() {
        return flag(R.bool.login_function_switch);
    }

    /**
     * Whether the home screen sends logged-out users to the login page.
     */
    public static boolean isForceLogin() {
        return flag(R.bool.force_login);
    }

    /**
     * Whether the welcome dialog stays open after its last page started a payment.
     */
    public static boolean isEnabled() {
        return flag(R.bool.welcome_stay_after_pay);
    }

    /**
     * Whether the welcome dialog shows at most once a day.
     */
    public static boolean shouldSkipWelcome() {
        return flag(R.bool.welcome_once_a_day);
    }

    /**
     * Whether the welcome dialog was already shown today; the first call of a day records the day
     * and answers false.
     */
    public static boolean isWelcomeShownToday() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        if (today.equals(mmkv.decodeString(welcomeDayKey, ""))) {
            return true;
        }
        mmkv.encode(welcomeDayKey, today);
        return false;
    }
}
