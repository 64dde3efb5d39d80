// Stand-in for Aliyun number authentication's PhoneNumberAuthHelper: no carrier network here, so token requests report the outcome a test has set (a token for a phone, cancel or error).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    /** Token prefix the stand-in hands out; the local server reads the phone after it. */
    public static final String TOKEN_PREFIX = "onekey-";

    private enum Outcome { NONE, SUCCESS, CANCEL, ERROR }

    private static Outcome outcome = Outcome.NONE;
    private static String mockPhone;
    private static String mockErrorCode;
    private static String mockErrorMessage;
    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private boolean userControlCancel;
    private boolean loginPageShown;

    /** Test hook: the next token requests succeed for this phone number. */
    public static void mockTokenSuccess(String phone) {
        outcome = Outcome.SUCCESS;
        mockPhone = phone;
    }

    /** Test hook: the user closes the login page. */
    public static void mockTokenCancel() {
        outcome = Outcome.CANCEL;
    }

    /** Test hook: the next token requests fail with this SDK code and message. */
    public static void mockTokenError(String code, String message) {
        outcome = Outcome.ERROR;
        mockErrorCode = code;
        mockErrorMessage = message;
    }

    /** Test hook: back to a device without a usable carrier network. */
    public static void resetMock() {
        outcome = Outcome.NONE;
        mockPhone = null;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void userControlAuthPageCancel() {
        this.userControlCancel = true;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    /** The environment is judged when a token is asked for (1 = verify, 2 = login). */
    public void checkEnvAvailable(int type) {
    }

    /** Opens the login page and asks for a login token. */
    public void getLoginToken(Context context, int timeoutMillis) {
        loginPageShown = outcome == Outcome.SUCCESS || outcome == Outcome.CANCEL;
        requestToken();
    }

    /** Asks for a number verification token; no page is shown. */
    public void getVerifyToken(int timeoutMillis) {
        requestToken();
    }

    private void requestToken() {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            handler.post(() -> target.onTokenFailed(result("600017", "sdk info not set", null)));
            return;
        }
        switch (outcome) {
            case SUCCESS:
                handler.post(() -> target.onTokenSuccess(result("600000", "success", TOKEN_PREFIX + mockPhone)));
                break;
            case CANCEL:
                handler.post(() -> {
                    if (userControlCancel && uiClickListener != null) {
                        uiClickListener.onClick("700000", null, "{}");
                    }
                    target.onTokenFailed(result("700000", "user cancelled", null));
                });
                break;
            case ERROR:
                handler.post(() -> target.onTokenFailed(result(mockErrorCode, mockErrorMessage, null)));
                break;
            default:
                handler.post(() -> target.onTokenFailed(result("600008", "cellular network not available", null)));
                break;
        }
    }

    private static String result(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            if (token != null) {
                json.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }

    /** No loading indicator is drawn by the stand-in. */
    public void hideLoginLoading() {
    }

    /** Whether the login page is open, for tests. */
    public boolean isLoginPageShown() {
        return loginPageShown;
    }
}
