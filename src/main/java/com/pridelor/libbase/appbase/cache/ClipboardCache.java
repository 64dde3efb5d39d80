/*
 * Persists two clipboard flags, hit and fetched, in the default MMKV store, so values survive
 * across instances and app restarts; the singleton only groups the accessors.
 */
package com.pridelor.libbase.appbase.cache;

import com.tencent.mmkv.MMKV;

public class ClipboardCache {

    private static final String HIT_KEY = "clipboard_hit";
    private static final String FETCHED_KEY = "clipboard_fetched";

    public static ClipboardCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isHit() {
        // Returns false until setHit has stored a value.
        return MMKV.defaultMMKV().decodeBool(HIT_KEY, false);
    }

    public boolean isFetched() {
        return MMKV.defaultMMKV().decodeBool(FETCHED_KEY, false);
    }

    public void setHit(boolean b) {
        MMKV.defaultMMKV().encode(HIT_KEY, b);
    }

    public void setFetched(boolean b) {
        MMKV.defaultMMKV().encode(FETCHED_KEY, b);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely
         * on the first getInstance call.
         */
        private static final ClipboardCache INSTANCE = new ClipboardCache();

        private InstanceHolder() {
        }

        public static ClipboardCache getInstance() {
            return INSTANCE;
        }
    }
}
