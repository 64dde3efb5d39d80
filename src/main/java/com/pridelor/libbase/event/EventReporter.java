/*
 * Reports share actions to DataSdk through a single lazily created instance. InstanceHolder is
 * only loaded on the first getInstance call, and class initialization makes that creation happen
 * once.
 */
package com.pridelor.libbase.event;

import android.content.Context;

import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

/**
 * 统计事件上报
 */
public class EventReporter {
    private static final String TAG = "cca";

    /**
     * These keys are public and non-final, so any code can reassign them; KEY_SHARE_TYPE is used
     * as the event name in reportShare.
     */
    public static String KEY_CHANNEL = "channel";
    public static String KEY_SHARE_TYPE = "share_type";
    public static String KEY_APP_VERSION_CODE = "appVersionCode";
    public static String KEY_PACKAGE_NAME = "packageName";

    public static EventReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static EventReporter INSTANCE = new EventReporter();

        public static EventReporter getInstance() {
            return INSTANCE;
        }
    }

    private EventReporter() {

    }

    /**
     * 上报分享
     *
     * @param context
     * @param shareType 分享类型
     */
    public void reportShare(Context context, String shareType) {
        // A null context is ignored silently and nothing is recorded.
        if (context == null) {
            return;
        }

        HashMap<String, Object> properties = new HashMap<>();
        // The share type is stored under a single display-text property; a null shareType is
        // stored as is.
        properties.put("分享类型", shareType);
        DataSdk.recordEvent(context, KEY_SHARE_TYPE, properties);
    }


}
