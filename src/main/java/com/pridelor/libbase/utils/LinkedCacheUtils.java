/*
 * Keeps one process-wide String-to-String cache that orders entries by access and drops the least
 * recently accessed entry once the cache grows past CACHE_SIZE.
 */
package com.pridelor.libbase.utils;

import java.util.LinkedHashMap;
import java.util.Map;

//Linked 保存有序链表,
public class LinkedCacheUtils {

    private void init() {

    }

    public static class CacheHolder {
        //最少使用
        private static LinkedHashMap<String, String> cache;
        private static int CACHE_SIZE = 30;

        // accessOrder设为true是根据访问顺序排序
        static {
            // Initial capacity 15 with load factor 0.5. The true flag makes both get and put move
            // an entry to the tail, so the head is always the least recently used entry.
            cache = new LinkedHashMap<String, String>(CACHE_SIZE / 2, 0.5f, true) {
                // 注意,重写LinkedHashMap的removeEldestEntry方法即可,这里是内容大于CACHE_SIZE,删除最小的数据.即就是最少使用的数据
                @Override
                public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                    // Called after each insert. With a limit of 30, putting a 31st distinct key
                    // evicts the head, so the cache holds at most 30 entries.
                    return size() > getCacheSize();
                }
            };
        }

        private CacheHolder() {

        }

        public static LinkedHashMap getCache() {
            return cache;
        }

        public static int getCacheSize() {
            return CACHE_SIZE;
        }
    }

    public static LinkedHashMap<String, String> getCache() {
        return CacheHolder.getCache();
    }

}
