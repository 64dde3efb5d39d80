package com.pridelor.libbase.login.callback;

import com.pridelor.libbase.login.config.LoginType;

import java.util.Map;

public interface LoginCallback {
    /**
     * 授权步骤
     */

    void onStep(LoginType loginType, int step);

    /**
     * 登录失败回调
     */
    void onFailure(LoginType loginType, int code, Throwable throwable);

    /**
     * 登录取消时回调
     */
    void onCancel(LoginType loginType);

    /**
     * 拉起授权页事件回调成功回调
     *
     * @param loginType 当前登录类型
     * @param code      返回码
     * @param result    当前返回信息
     */
    void onResult(LoginType loginType, int code, Map<String, String> result);

    /**
     * Called with no login type or result, so it carries no outcome of its own.
     */
    void onFinish();

}
