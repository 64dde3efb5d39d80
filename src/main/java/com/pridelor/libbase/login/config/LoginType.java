/*
 * Enumerates the login methods passed to LoginCallback callbacks.
 */
package com.pridelor.libbase.login.config;

public enum LoginType {

    QQ,

    WEIXIN,

    QQ_CODE,

    WEIXIN_CODE,

    PHONE_ONE_LICK,

    PHONE_VERIFICATION_CODE,

    DEVICE

}
