/*
 * Persists the last login method in the default MMKV store and builds signing inputs. Nonces are
 * drawn with SecureRandom from a 62-character alphabet, and a SHA-1 signature is computed over
 * sorted parameters. saveLastLoginType and saveLoginParams write the same key that
 * getLastLoginType reads. For third-party logins the platform string is stored instead of the enum
 * name.
 */
package com.pridelor.libbase.login.utils;

import android.text.TextUtils;

import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * 登录相关的MMKV信息
 */
public class LoginPrefs {
    /**
     * Shared by all three read/write methods, so every one of them sees the same stored value.
     */
    private static final String KEY_LAST_LOGIN_TYPE = "last_login_type";

    /**
     * Length 0 returns ""; a negative length makes the StringBuilder constructor throw
     * NegativeArraySizeException.
     */
    public static String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // ALPHABET and RANDOM are declared further down, but static fields are initialised
            // when the class loads, before any call can run; each character is drawn uniformly
            // from the 62.
            int randomIndex = RANDOM.nextInt(ALPHABET.length());
            char randomChar = ALPHABET.charAt(randomIndex);
            sb.append(randomChar);
        }
        return sb.toString();
    }

    public static String getLastLoginType() {
        // Returns an empty string when no login method has been saved.
        return MMKV.defaultMMKV().decodeString(KEY_LAST_LOGIN_TYPE, "");
    }

    /**
     * TreeMap sorts the keys, giving "appid=…&noncestr=…&sdk_ticket=…&timestamp=…". Returns 40
     * lowercase hex characters, or null if hashing fails.
     */
    public static String signParams(String appId, String partnerId, String nonce, String sdkTicket, String timeSec) {
        // 按字典序排序
        Map<String, String> map = new TreeMap<>();
        map.put("appid", appId);
        map.put("noncestr", nonce);
        map.put("sdk_ticket", sdkTicket);
        map.put("timestamp", timeSec);

        // 拼接成字符串
        StringBuilder sb = new StringBuilder();
        // With appId "a", nonce "n", ticket "t" and timestamp "1" this builds
        // "appid=a&noncestr=n&sdk_ticket=t&timestamp=1". Values are not URL-encoded, and a null
        // value appears as the text "null".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }

        // 计算SHA1签名
        String signText = sb.toString();
        return sha1(signText);
    }

    public static void saveLastLoginType(String loginType) {
        // A null type is ignored, so the previously saved value stays in place.
        if (loginType == null) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(KEY_LAST_LOGIN_TYPE, loginType);
    }

    // 62种字符
    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    // 随机数对象
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 保存登录方式
     * @param loginParams 登录信息
     */
    public static void saveLoginParams(LoginParams loginParams) {
        // Null params or a null type leave the previously saved value untouched.
        if (loginParams == null || loginParams.getType() == null) {
            return;
        }
        String loginType = loginParams.getType().name();
        if (TextUtils.equals(loginType, LoginParams.LoginType.THIRD_PARTY_LOGIN.name())) {
            // For third-party logins the stored value is the platform string rather than
            // "THIRD_PARTY_LOGIN".
            loginType = loginParams.getThirdPlatform();
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(KEY_LAST_LOGIN_TYPE, loginType);
    }

    /**
     * SHA1签名
     */
    private static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte is masked to 0–255 so it yields exactly two lowercase hex digits, e.g.
                // 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when hashing or UTF-8 encoding throws, so callers of signParams must handle
        // a null result.
        return null;
    }
}
