package com.pridelor.libbase.appupdate.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Open-API credentials of one app market, read from assets/VersionCheck/config.json, which holds
 * one object per market ("oppo", "vivo", "xiaomi").
 */
public class CredentialConfig {

    private static final String CONFIG_PATH = "VersionCheck/config.json";

    private String access_key;
    private String access_secret;
    private String account;
    private String cer_file_path;

    /**
     * Returns null when the file or the market's entry is missing.
     */
    public static CredentialConfig load(Context context, String market) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_PATH), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            JsonObject root = gson.fromJson(reader, JsonObject.class);
            if (root == null || !root.has(market)) {
                return null;
            }
            return gson.fromJson(root.get(market), CredentialConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getAccess_key() {
        return access_key;
    }

    public String getAccess_secret() {
        return access_secret;
    }

    public String getAccount() {
        return account;
    }

    public String getCer_file_path() {
        return cer_file_path;
    }
}
