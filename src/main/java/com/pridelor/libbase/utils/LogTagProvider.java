package com.pridelor.libbase.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.pridelor.libbase.bean.UUIDBean;

import java.util.UUID;

import unnamed.AdSettingsManager;

/**
 * The install's device id: a random UUID made on first use and kept in the ad settings store,
 * with a readable tag (model and id prefix) that names the device's folder of uploaded logs.
 */
public class LogTagProvider {
    public LogTagProvider(Context context) {
    }

    public String getUuid() {
        return load().uuid;
    }

    public String getUuidString() {
        return load().uuid;
    }

    public String getTag() {
        return load().tag;
    }

    private UUIDBean load() {
        AdSettingsManager settings = AdSettingsManager.getInstance();
        synchronized (LogTagProvider.class) {
            UUIDBean bean = settings.getUuid();
            if (bean == null || TextUtils.isEmpty(bean.uuid)) {
                String uuid = UUID.randomUUID().toString();
                String tag = (Build.MODEL + "_" + uuid.substring(0, 8)).replaceAll("[^A-Za-z0-9_-]", "");
                settings.saveUuid(tag, uuid);
                bean = new UUIDBean();
                bean.tag = tag;
                bean.uuid = uuid;
            }
            return bean;
        }
    }
}
