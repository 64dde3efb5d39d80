package com.pridelor.libbase.qlog.pushlog.http.entity;

/**
 * Temporary storage credentials from /client/logs/getOssToken.
 */
public class LogPushOssTokenBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
