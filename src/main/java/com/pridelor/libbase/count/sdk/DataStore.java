package com.pridelor.libbase.count.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Map;

/**
 * User properties, kept across starts and sent as the user details of each request.
 */
public class DataStore {
    private final SharedPreferences prefs;

    DataStore(Context context) {
        prefs = context.getSharedPreferences("count_user_properties", Context.MODE_PRIVATE);
    }

    void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    String toUserDetails() {
        JSONObject custom = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                custom.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return new JSONObject().put("custom", custom).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
