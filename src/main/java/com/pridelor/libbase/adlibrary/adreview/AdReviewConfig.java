/*
 * Supplies the fixed string keys that name the review rules; each static method returns one
 * literal and does nothing else. AdReviewFactory uses these strings as the keys of its rule-code
 * table, so a key sent from elsewhere must match exactly, case included, for getRuleCode to find
 * its code. Changing a returned string here changes the table key too, so any stored or remote
 * copy of the old spelling stops matching.
 */
package com.pridelor.libbase.adlibrary.adreview;

public class AdReviewConfig {

    /**
     * Because these are methods rather than static final fields, callers read the value at run
     * time instead of holding a copy compiled into their own class.
     */
    public static String hitReviewAppKey() {
        return "hit_review_app";
    }

    public static String useVpnNetworkKey() {
        return "use_vpn_network";
    }

    public static String useProxyNetworkKey() {
        return "use_proxy_network";
    }

    public static String viewPrivacyPolicyKey() {
        return "view_privacy_policy";
    }

    public static String clipboardsHitAppnameKey() {
        return "clipboards_hit_appname";
    }

    public static String chargeFcNotDisturbKey() {
        return "charge_fc_not_disturb";
    }

    public static String usbChargingKey() {
        return "usb_charging";
    }

    public static String audioRecordingKey() {
        return "audio_recording";
    }

    public static String screenRecordingTouchKey() {
        return "screen_recording_touch";
    }

    public static String vivoScreenRecordingKey() {
        return "vivo_screenrecording";
    }

    public static String hwScreenRecordingTouchKey() {
        return "hw_screen_recording_touch";
    }
    public static String xiaomiScreenRecordingKey(){
        return  "xiaomi_screenrecording";
    }
    public static String oppoScreenRecordingKey(){
        return  "oppo_screenrecording";
    }
    public static String vivoInstallVtKey(){
        return  "vivo_install_vt";
    }
    public static String providerAuthRuleKey(){
        return "provider_auth_rule";
    }
    public static String honorScreenRecordingKey(){
        return  "honor_screenrecording";
    }
    public static String virDeviceKey() {
        return "vir_device";
    }
    /**
     * Unlike most keys, this one and installSourceEmpty are camelCase, not snake_case; a key sent
     * in the other style finds no rule code.
     */
    public static String android15ScreenRecordKey() {
        return "android15ScreenRecord";
    }

    public static String hwScreenRecordingKey() {
        return "hw_screen_recording";
    }

    public static String rulesNextDayEfficientKey() {
        return "rules_next_day_efficient";
    }

    public static String installSourceEmptyKey() {
        return "installSourceEmpty";
    }
}
