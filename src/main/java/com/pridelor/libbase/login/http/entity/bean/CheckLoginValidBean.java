package com.pridelor.libbase.login.http.entity.bean;

/**
 * Body of /api/v1/user/device/check: whether this device is still bound to the signed-in account.
 */
public class CheckLoginValidBean {

    private boolean isBind;

    public boolean isBind() {
        return isBind;
    }
}
