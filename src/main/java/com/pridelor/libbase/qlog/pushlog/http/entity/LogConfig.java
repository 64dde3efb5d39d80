package com.pridelor.libbase.qlog.pushlog.http.entity;

import java.util.List;

/**
 * Log upload config from /client/logs/config: whether file logs are collected and uploaded, the
 * upload interval in seconds, and which storage to upload to (1000 S3, 2000 Aliyun OSS).
 */
public class LogConfig {
    private boolean logSwitch;
    private int logPushConfig;
    private int updMeth;
    private List<Integer> baseUpdMeth;

    public boolean isLogSwitch() {
        return logSwitch;
    }

    public int getLogPushConfig() {
        return logPushConfig;
    }

    public int getUpdMeth() {
        return updMeth;
    }

    public List<Integer> getBaseUpdMeth() {
        return baseUpdMeth;
    }

    @Override
    public String toString() {
        return "LogConfig{logSwitch=" + logSwitch + ", logPushConfig=" + logPushConfig + ", updMeth=" + updMeth
                + ", baseUpdMeth=" + baseUpdMeth + "}";
    }
}
