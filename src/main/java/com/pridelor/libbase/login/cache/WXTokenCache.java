package com.pridelor.libbase.login.cache;

import com.tencent.mmkv.MMKV;

/**
 * WeChat access token and SDK ticket, kept until they expire.
 */
public class WXTokenCache {

    private static final String KEY_ACCESS_TOKEN = "wx_access_token";
    private static final String KEY_ACCESS_TOKEN_EXPIRE = "wx_access_token_expire";
    private static final String KEY_TICKET = "wx_sdk_ticket";
    private static final String KEY_TICKET_EXPIRE = "wx_sdk_ticket_expire";

    /**
     * Returns null when nothing is cached or the cached token has expired.
     */
    public static String getAccessToken() {
        return read(KEY_ACCESS_TOKEN, KEY_ACCESS_TOKEN_EXPIRE);
    }

    /**
     * A null token clears the cache.
     */
    public static void saveAccessToken(String token, int expiresInSeconds) {
        save(KEY_ACCESS_TOKEN, KEY_ACCESS_TOKEN_EXPIRE, token, expiresInSeconds);
    }

    public static String getTicket() {
        return read(KEY_TICKET, KEY_TICKET_EXPIRE);
    }

    public static void saveTicket(String ticket, int expiresInSeconds) {
        save(KEY_TICKET, KEY_TICKET_EXPIRE, ticket, expiresInSeconds);
    }

    private static String read(String key, String expireKey) {
        MMKV mmkv = MMKV.defaultMMKV();
        String value = mmkv.decodeString(key, null);
        if (value == null || System.currentTimeMillis() >= mmkv.decodeLong(expireKey, 0L)) {
            return null;
        }
        return value;
    }

    private static void save(String key, String expireKey, String value, int expiresInSeconds) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (value == null) {
            mmkv.removeValueForKey(key);
            mmkv.removeValueForKey(expireKey);
            return;
        }
        mmkv.encode(key, value);
        mmkv.encode(expireKey, System.currentTimeMillis() + expiresInSeconds * 1000L);
    }
}
