/*
 * Reports recording events by name to DataSdk.recordPage through one shared RecordEvents object,
 * and holds three event-name strings. The nested EventHolder builds the instance and getInstance()
 * hands it out. sendEvent and sendStatus behave the same way: both do nothing when the context is
 * null.
 */
package com.pridelor.libbase.recorder.event;

import android.content.Context;

import com.pridelor.libbase.data.DataSdk;

public class RecordEvents {

    private final static String TAG = "cca";

    public static String recordingError = "recording_error";

    public static String realRecordStart = "real_record_start";

    public static String realRecordEnd = "real_record_end";

    public static RecordEvents getInstance() {
        return RecordEvents.EventHolder.getInstance();
    }

    public void sendEvent(Context context, String eventName) {
        if (context == null) {
            return;
        }
        DataSdk.recordPage(context, eventName);
    }

    public void sendStatus(Context context, String eventName) {
        if (context == null) {
            return;
        }
        DataSdk.recordPage(context, eventName);
    }

    private RecordEvents() {
    }

    public static class EventHolder {
        private static RecordEvents instance;

        static {
            // The JVM runs a class initializer once, thread-safely, so every getInstance() call
            // returns this same object.
            instance = new RecordEvents();
        }

        private EventHolder() {
        }

        public static RecordEvents getInstance() {
            return instance;
        }
    }
}
