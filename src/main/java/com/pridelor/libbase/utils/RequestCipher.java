package com.pridelor.libbase.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The request codec between the app and its API (encrypted GET queries, JSON POST bodies and
 * answers): URL-safe Base64 of the UTF-8 text, so an encoded query needs no further escaping.
 */
public class RequestCipher {

    public String encrypt(String plain) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Throws IllegalArgumentException for text that is not in this encoding.
     */
    public String decrypt(String encoded) {
        return new String(Base64.getUrlDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
    }
}
