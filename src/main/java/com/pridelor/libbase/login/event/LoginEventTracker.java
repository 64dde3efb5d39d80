/*
 * Sends analytics through DataSdk. Every report method returns without recording when context is
 * null; otherwise it builds a small parameter map and records a named event, except
 * reportCustomEvent, which records a page instead. reportLoginFailure is static and also sends a
 * KeyLoginException to CrashReporter. The other reporters are instance methods reached through
 * getInstance, which returns the single instance held by SingletonHolder. Event names are string
 * fields read at the moment each method runs.
 */
package com.pridelor.libbase.login.event;

import android.content.Context;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.login.exceptions.KeyLoginException;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.util.HashMap;
import java.util.Map;

public class LoginEventTracker {
    private static final String TAG = "cca";
    /**
     * These names are public and not final, so any code can reassign one; the report methods pick
     * up the new name on their next call.
     */
    public static String bannerValid = "banner_valid";
    public static String bannerClick = "banner_click";
    public static String videoEdit = "video_edit";
    public static String settingItemClick = "setting_item_click";
    public static String videoEditSave = "video_edit_save";
    public static String videoEditType = "video_edit_type";
    public static String imageEditType = "image_edit_type";
    public static String imageEdit = "image_edit";
    public static String recordStartEvent = "record_start_event";
    public static String shareType = "share_type";
    public static String toolOperation = "tool_operation";
    public static String recordEndEvent = "record_end_event";
    public static String recordConstraintNotification = "record_constraint_notification";
    public static String captureClick = "capture_click";
    public static String skipTaobao = "skip_taobao";
    public static String defaultNotificationPermission = "default_notification_permission";
    public static String realRecordEnd = "real_record_end";
    public static String realRecordStart = "real_record_start";
    public static final String ctLgCreate = "ct_lg_create";
    public static String recordingError = "recording_error";


    public static final String ctLgCqq = "ct_lg_cqq";
    public static final String ctLgCwx = "ct_lg_cwx";
    public static final String ctLgCqr = "ct_lg_cqr";
    public static final String ctLgCph = "ct_lg_cph";


    /**
     * The event name that reportLoginFailure records; it is not final, like the other non-constant
     * names.
     */
    public static String failEvent = "一键登录失败次数";




    /**
     * Records the failure twice: as a DataSdk event whose single parameter, under the key "失败原因",
     * is failCause, and as a caught exception whose message is failCause. A null context skips
     * both, so no crash report is sent either.
     */
    public static void reportLoginFailure(Context context, String failCause) {
        if (context == null) {
            return;
        }
        Map<String, Object> keys = new HashMap<>();
        keys.put("失败原因", failCause);
        DataSdk.recordEvent(context, failEvent, keys);
        CrashReporter.reportCaughtException(new KeyLoginException(failCause));
    }



    /**
     * The instance is created when this holder class is first initialised, which the JVM does on
     * the first getInstance call and performs only once across threads.
     */
    public static class SingletonHolder{
        private static LoginEventTracker instance = new LoginEventTracker();

        private SingletonHolder() {
        }

        public static LoginEventTracker getInstance(){
            return instance;
        }
    }

    public static LoginEventTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The private constructor leaves the holder's instance as the only way to obtain a tracker.
     */
    private LoginEventTracker() {
    }

    /**
     * 上报 banner 的点击事件
     * @param position
     * @param type
     */
    public void reportBannerClick(Context context, String position, String type) {
        if (context == null) {
            return;
        }
        // Both parameters go into the map unchanged, including null values, which HashMap accepts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bannerPosition",position);
        map.put("bannerType",type);
        DataSdk.recordEvent(context, bannerClick, map);
    }

    public void reportCustomEvent(Context context,String eventName){
        if (context == null) {
            return;
        }
        // Unlike the other reporters, this records a page view named eventName through recordPage,
        // with no parameter map.
        DataSdk.recordPage(context, eventName);
    }


    /**
     * capture 点击类型上报
     * @param context
     * @param type
     */
    public void reportCaptureClick(Context context,String type){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",type);
        DataSdk.recordEvent(context, captureClick, map);
    }

    /**
     * 图片编辑类型上报
     * @param context
     * @param type
     */
    public void reportImageEditType(Context context,String type){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("editType",type);
        DataSdk.recordEvent(context, imageEditType,map);
    }

    /**
     * 通知栏权限
     * @param context
     * @param type
     */
    public void reportNotificationPermission(Context context,String type){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",type);
        DataSdk.recordEvent(context, defaultNotificationPermission,map);
    }

    /**
     * The event name comes from the caller rather than a field here, so any event can be recorded
     * with an originType parameter.
     */
    public void reportOriginEvent(Context context,String eventName, String originType) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("originType",originType);
        DataSdk.recordEvent(context, eventName,map);
    }

    /**
     * 分享类型上报
     * @param shareTypeValue
     */
    public void reportShareType(Context context,String shareTypeValue){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Like most reporters here, this uses the parameter key "type"; the event name alone tells
        // these reports apart.
        map.put("type",shareTypeValue);
        DataSdk.recordEvent(context, shareType,map);
    }

    /**
     * 设置点击各类事件
     * @param typeValue
     */
    public void reportSettingItemClick(Context context,String typeValue){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",typeValue);
        DataSdk.recordEvent(context, settingItemClick,map);

    }


    public void reportToolOperation(Context context,String eventValue){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",eventValue);
        DataSdk.recordEvent(context, toolOperation,map);
    }


    /**
     * 点击跳转淘宝
     * @param jumpFrom
     */
    public void reportSkipTaobao(Context context,String jumpFrom){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",jumpFrom);
        DataSdk.recordEvent(context, skipTaobao,map);
    }


    /**
     * 视频剪辑保存点击
     * @param type
     */
    public void reportVideoEditSave(Context context,String type){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",type);
        DataSdk.recordEvent(context, videoEditSave,map);
    }

    /**
     * 视频剪辑事件类型上报
     */
    public void reportVideoEditType(Context context,String eventType){
        if (context == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // This reporter uses the key "eventType" rather than "type", so queries on its parameter
        // must use that key.
        map.put("eventType",eventType);
        DataSdk.recordEvent(context, videoEditType,map);
    }

}
