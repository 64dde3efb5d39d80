/*
 * Sends app usage events to DataSdk through one shared Analytics object, obtained from getInstance
 * via the nested holder class. Each track method returns without recording when the context is
 * null. Otherwise it builds a new HashMap of property names to values and passes it, with one of
 * the static event-name fields, to DataSdk.recordEvent. trackEvent differs: it sends only a name
 * through DataSdk.recordPage. The public static String fields hold the event names that callers
 * and these methods share; they are not final, so a reassignment changes the name used by every
 * later call.
 */
package unnamed;

import android.content.Context;

import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

public class Analytics {

    private static final String TAG = "an";

    /**
     * These values are the event names passed as the second argument of DataSdk.recordEvent, so
     * changing a value changes the event name recorded from then on, while renaming the field does
     * not.
     */
    public static String bannerValid = "banner_valid";
    public static String bannerClick = "banner_click";

    // 首页
    public static String toolClick = "tool_click";
    public static String homeHelpClick = "home_help_click";


    public static String settingItemClick = "setting_item_click";

    //视频编辑
    public static String videoEdit = "video_edit";
    public static String videoEditType = "video_edit_type";
    public static String videoEditSave = "video_edit_save";

    //图片编辑
    public static String imageEdit = "image_edit";
    public static String imageEditType = "image_edit_type";

    //分享
    public static String shareType = "share_type";

    //录制
    public static String recordParamEvent = "record_param_event";
    public static String recordStartEvent = "record_start_event";
    public static String recordEndEvent = "record_end_event";
    public static String skipTaobao = "skip_taobao";
    public static String recordingError = "recording_error";

    public static String toolOperation = "tool_operation";

    public static String captureClick = "capture_click";


    public static String defaultNotificationPermission = "default_notification_permission";

    public static String recordConstraintNotification = "record_constraint_notification";


    public static String realRecordStart = "real_record_start";
    public static String realRecordEnd = "real_record_end";
    public static String uuid = "UUID";
    public static String delogo = "delogo";
    public static String channel = "channel";
    public static String appVersionCode = "appVersionCode";
    public static String packageName = "packageName";

    /**
     * Forwards to InstanceHolder, whose class is initialised on first use under JVM
     * class-initialisation rules, so the single Analytics object is created lazily and exactly
     * once even with concurrent callers.
     */
    public static Analytics getInstance() {
        return Analytics.InstanceHolder.getInstance();
    }

    /**
     * Records bannerClick with the two position and type properties; HashMap accepts null values,
     * so null arguments are passed on to DataSdk unchanged.
     */
    public void trackBannerClick(Context context, String bannerPosition, String bannerType) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("bannerPosition", bannerPosition);
        properties.put("bannerType", bannerType);

        DataSdk.recordEvent(context,bannerClick,properties);
    }

    /**
     * Uses recordPage rather than recordEvent, so the argument is logged as a page name with no
     * properties attached.
     */
    public void trackEvent(Context context, String event) {
        if (context == null) {
            return;
        }
        DataSdk.recordPage(context,event);
    }


    public void trackCaptureClick(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,captureClick,properties);
    }

    public void trackImageEditType(Context context, String editType) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("editType", editType);

        DataSdk.recordEvent(context,imageEditType,properties);
    }

    public void trackDefaultNotificationPermission(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);

        DataSdk.recordEvent(context,defaultNotificationPermission,properties);
    }


    /**
     * Unlike the other methods, the caller supplies the event name itself, and only the originType
     * property is attached.
     */
    public void trackOriginEvent(Context context, String eventName, String originType) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("originType", originType);

        DataSdk.recordEvent(context,eventName,properties);
    }

    /**
     * Takes a snapshot of the current recording settings; a null settings object is skipped like a
     * null context.
     */
    public void trackRecordParam(Context context, RecordSettings recordSettings) {
        if (context == null) {
            return;
        }
        if (recordSettings == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        // Resolution, quality, frame rate and countdown text are stored as their getters return
        // them, while the flags and orientation below go through String.valueOf, so a true flag
        // arrives as the text "true".
        properties.put("videoResolution", recordSettings.getResolution());
        properties.put("videoQuality", recordSettings.getVideoQuality());
        properties.put("videoFps", recordSettings.getFrameRate());
        properties.put("videoDirection", String.valueOf(recordSettings.getOrientation()));
        properties.put("isRecordAudio", String.valueOf(recordSettings.isRecordAudio()));
        properties.put("isPaintCheck", String.valueOf(recordSettings.isPaintCheck()));
        properties.put("CountDown", recordSettings.getCountdownText());
        properties.put("isShark", String.valueOf(recordSettings.isShark()));
        properties.put("isHintSuspend", String.valueOf(recordSettings.isHintSuspend()));
        properties.put("isFrontCamera", String.valueOf(recordSettings.isFrontCamera()));
        DataSdk.recordEvent(context,recordParamEvent,properties);
    }


    public void trackShareType(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,shareType,properties);
    }

    public void trackSettingItemClick(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,settingItemClick,properties);
    }

    public void trackToolOperation(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,toolOperation,properties);
    }

    public void trackSkipTaobao(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,skipTaobao,properties);
    }


    public void trackVideoEditSave(Context context, String type) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        DataSdk.recordEvent(context,videoEditSave,properties);
    }

    /**
     * The property key here is "eventType", while most single-property methods use "type" and
     * trackImageEditType uses "editType"; reports that read these events depend on the exact key.
     */
    public void trackVideoEditType(Context context, String eventType) {
        if (context == null) {
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventType", eventType);
        DataSdk.recordEvent(context,videoEditType,properties);
    }

    /**
     * Private so that the holder's INSTANCE is the only Analytics object.
     */
    private Analytics() {
    }

    public static class InstanceHolder {
        /**
         * Assigned only here, during the holder's class initialisation, and read only by the
         * holder's getInstance.
         */
        private static Analytics INSTANCE = new Analytics();

        private InstanceHolder() {
        }

        public static Analytics getInstance() {
            return Analytics.InstanceHolder.INSTANCE;
        }
    }
}
