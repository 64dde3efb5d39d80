/*
 * Keeps one LRU map from String to String for the whole process. The map is built when the nested
 * holder class is first loaded, and both static getCache methods hand out that same map.
 */
package com.pridelor.libbase.recorder.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntryCache {

    public static class CacheHolder {
        private static int MAX_SIZE = 30;

        // 访问顺序的 LRU 缓存，超过上限时移除最久未访问的条目
        private static LinkedHashMap<String, String> cache = new LinkedHashMap<String, String>(MAX_SIZE / 2, 0.5f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                // LinkedHashMap runs this check after each insert, so the map holds at most
                // MAX_SIZE (30) entries. Reading an entry also counts as use.
                return size() > getMaxSize();
            }
        };

        private CacheHolder() {
        }

        public static LinkedHashMap getCache() {
            return cache;
        }

        public static int getMaxSize() {
            return MAX_SIZE;
        }
    }

    public static LinkedHashMap<String, String> getCache() {
        return CacheHolder.getCache();
    }

    private void init() {
    }
}
