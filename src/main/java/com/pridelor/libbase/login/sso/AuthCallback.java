/*
 * Receives the stages of one platform login, each tagged with its platform: start, then cancel,
 * success with a string map of user fields, or an error.
 */
package com.pridelor.libbase.login.sso;

import com.pridelor.libbase.login.sso.bean.AuthPlatform;

import java.util.Map;

public interface AuthCallback {
    void onStart(AuthPlatform name);

    void onCancel(AuthPlatform name);

    void onSuccess(AuthPlatform name, Map<String, String> userInfo);

    void onError(AuthPlatform name, Throwable e);

}
