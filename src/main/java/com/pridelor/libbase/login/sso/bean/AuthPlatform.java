/*
 * Platforms a login can target; only QQ and WEIXIN get handlers and configuration.
 */
package com.pridelor.libbase.login.sso.bean;

public enum AuthPlatform {
    QQ,
    WEIXIN,
    MORE
}
