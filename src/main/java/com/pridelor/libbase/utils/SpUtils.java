/*
 * Caches one wrapper per SharedPreferences file name and forwards typed reads and writes to it.
 * init must run before the first wrapper is created. Reads fall back to fixed defaults when a key
 * is missing. Writes use apply unless a true commit flag asks for commit.
 */
package com.pridelor.libbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SpUtils {

    /**
     * Keyed by file name only. The first lookup happens outside the lock and is repeated inside
     * it, so two threads cannot both build a wrapper for one name.
     */
    private static final Map<String, SpUtils> instances = new HashMap<>();
    private SharedPreferences prefs;
    /**
     * Set by init and used by every wrapper created afterwards.
     */
    private static Context appContext;

    private SpUtils(String name) {
        // Throws NullPointerException with this message when init has not been called.
        Objects.requireNonNull(appContext, "请先调用 SPUtils.init(Context context)");
        prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SpUtils(String name, int mode) {
        Objects.requireNonNull(appContext, "请先调用 SPUtils.init(Context context)");
        prefs = appContext.getSharedPreferences(name, mode);
    }

    public static SpUtils getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpUtils get(String name) {
        return getInstance(name, Context.MODE_PRIVATE);
    }

    public static SpUtils get(int mode) {
        return getInstance("", mode);
    }

    /**
     * The mode is used only when the wrapper for a name is first created, and a later call with
     * another mode returns that first wrapper. A null or all-whitespace name maps to the default
     * file, so get("") and getDefault() return the same object.
     */
    public static SpUtils getInstance(String name, int mode) {
        if (isBlank(name)) {
            name = "qnet_shared_data";
        }
        SpUtils spUtils = instances.get(name);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = instances.get(name);
                if (spUtils == null) {
                    spUtils = new SpUtils(name, mode);
                    instances.put(name, spUtils);
                }
            }
        }
        return spUtils;
    }

    public static void init(Context context) {
        Objects.requireNonNull(context, "context = null");
        appContext = context;
    }

    /**
     * Null and whitespace-only strings count as blank; e.g. a tab followed by a space is blank,
     * but a space followed by a letter is not.
     */
    private static boolean isBlank(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public void clear3() {
        clear2(false);
    }

    public boolean contains(@NonNull String key) {
        return prefs.contains(key);
    }

    /**
     * commit writes synchronously and blocks the calling thread. apply returns at once and writes
     * in the background.
     */
    public void clear2(boolean commit) {
        if (commit) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * Missing keys read as -1 for float, int and long, false for boolean, an empty string for
     * strings and an empty set for string sets, unless a default is passed.
     */
    public float getFloat(@NonNull String key) {
        return getFloat(key, -1f);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public float getFloat(@NonNull String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public int getInt(@NonNull String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public long getLong(@NonNull String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // The fallback is the immutable Collections.emptySet, so adding to the result throws
        // UnsupportedOperationException.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public String getString(@NonNull String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Set<String> getStringSet(@NonNull String key, Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }

    /**
     * These two float and int writers always use apply. The long, string, set, boolean and remove
     * methods below come in a form taking the commit flag and a form passing false.
     */
    public void putFloat3(@NonNull String key, float value) {
        putFloat2(key, value, false);
    }

    public void putInt3(@NonNull String key, int value) {
        putInt2(key, value, false);
    }

    public void putFloat2(@NonNull String key, float value, boolean commit) {
        if (commit) {
            prefs.edit().putFloat(key, value).commit();
        } else {
            prefs.edit().putFloat(key, value).apply();
        }
    }

    public void putInt2(@NonNull String key, int value, boolean commit) {
        if (commit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public void putLong3(@NonNull String key, long value, boolean commit) {
        if (commit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public void putLong2(@NonNull String key, long value) {
        putLong3(key, value, false);
    }

    public void putString3(@NonNull String key, String value, boolean commit) {
        if (commit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putString2(@NonNull String key, String value) {
        putString3(key, value, false);
    }

    public void putStringSet3(@NonNull String key, Set<String> values, boolean commit) {
        if (commit) {
            prefs.edit().putStringSet(key, values).commit();
        } else {
            prefs.edit().putStringSet(key, values).apply();
        }
    }

    public void putStringSet2(@NonNull String key, Set<String> values) {
        putStringSet3(key, values, false);
    }

    public void putBoolean3(@NonNull String key, boolean value, boolean commit) {
        if (commit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void putBoolean2(@NonNull String key, boolean value) {
        putBoolean3(key, value, false);
    }

    public void remove3(@NonNull String key, boolean commit) {
        if (commit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    public void remove2(@NonNull String key) {
        remove3(key, false);
    }
}
