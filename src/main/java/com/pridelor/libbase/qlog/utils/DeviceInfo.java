/*
 * Stores a LogConfig as Gson JSON under one key in a private SharedPreferences file, so save, load
 * and clear all act on a single stored config.
 */
package com.pridelor.libbase.qlog.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pridelor.libbase.qlog.pushlog.http.entity.LogConfig;

public class DeviceInfo {
    private static final String PREFS_NAME = "log_config_sp";
    private static final String KEY_CONFIG = "log_config_key_new";


    public static void clear(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_CONFIG).apply();
    }

    /**
     * A null context or config is ignored. apply writes to disk asynchronously but updates the
     * in-memory preferences at once, so a load right after sees the new value.
     */
    public static void save(Context context, LogConfig config) {
        if (config == null||context == null) return;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = gson.toJson(config);

        prefs.edit().putString(KEY_CONFIG, json).apply();
    }

    /**
     * Returns null when the context is null, nothing is stored, or the stored JSON cannot be
     * parsed as LogConfig.
     */
    public static LogConfig load(Context context) {
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_CONFIG, null);
        if (json == null) return null;

        try {
            Gson gson = new Gson();
            return gson.fromJson(json, LogConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
