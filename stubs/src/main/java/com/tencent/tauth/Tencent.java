// Stand-in for the QQ SDK's Tencent entry point: no QQ app here, so a login reports the outcome a test has set (success with an openid and token, cancel or error).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** Token prefix the stand-in hands out; the local server reads the openid after it. */
    public static final String TOKEN_PREFIX = "qq-token-";
    private static final String EXPIRES_IN = "7776000";

    private enum Outcome { NONE, SUCCESS, CANCEL, ERROR }

    private static Outcome outcome = Outcome.NONE;
    private static String mockOpenId;
    private static String mockNickname;
    private static int mockErrorCode;
    private static String mockErrorMessage;
    private static boolean permissionGranted;

    private final QQToken qqToken;

    private Tencent(String appId) {
        this.qqToken = new QQToken(appId);
    }

    /** Test hook: the next logins succeed as this QQ user. */
    public static void mockLoginSuccess(String openId, String nickname) {
        outcome = Outcome.SUCCESS;
        mockOpenId = openId;
        mockNickname = nickname;
    }

    /** Test hook: the next logins are cancelled by the user. */
    public static void mockLoginCancel() {
        outcome = Outcome.CANCEL;
    }

    /** Test hook: the next logins fail with this error. */
    public static void mockLoginError(int code, String message) {
        outcome = Outcome.ERROR;
        mockErrorCode = code;
        mockErrorMessage = message;
    }

    /** Test hook: back to "QQ is not installed". */
    public static void resetMock() {
        outcome = Outcome.NONE;
        mockOpenId = null;
        mockNickname = null;
    }

    /** The nickname the mocked QQ user has, read by the UserInfo stand-in. */
    public static String getMockNickname() {
        return mockNickname;
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** True only when a test has put a QQ app in place. */
    public boolean isSupportSSOLogin(Activity activity) {
        return outcome != Outcome.NONE;
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!permissionGranted) {
            handler.post(() -> listener.onError(new UiError(-1, "privacy permission not granted", null)));
            return -1;
        }
        switch (outcome) {
            case SUCCESS:
                handler.post(() -> {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("ret", 0);
                        response.put("openid", mockOpenId);
                        response.put("access_token", TOKEN_PREFIX + mockOpenId);
                        response.put("expires_in", EXPIRES_IN);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    listener.onComplete(response);
                });
                return 0;
            case CANCEL:
                handler.post(listener::onCancel);
                return 0;
            case ERROR:
                handler.post(() -> listener.onError(new UiError(mockErrorCode, mockErrorMessage, null)));
                return 0;
            default:
                handler.post(() -> listener.onError(new UiError(-6, "QQ is not installed", null)));
                return -1;
        }
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** Results are handed to the listener directly by login(), so there is nothing left here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
