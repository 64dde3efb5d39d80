package com.pridelor.libbase.count.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Events waiting to be sent, oldest first.
 */
public class EventQueue {
    private JSONArray events = new JSONArray();

    synchronized void add(JSONObject event) {
        events.put(event);
    }

    synchronized int size() {
        return events.length();
    }

    /**
     * Removes every queued event whose key matches.
     */
    synchronized void remove(String key) {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            if (event != null && !key.equals(event.optString("key"))) {
                kept.put(event);
            }
        }
        events = kept;
    }

    synchronized JSONArray drain() {
        JSONArray drained = events;
        events = new JSONArray();
        return drained;
    }
}
