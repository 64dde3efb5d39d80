package com.pridelor.libbase.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.auth.gatewayauth.TokenResultListener;
import com.pridelor.libbase.login.callback.LoginCallback;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.event.LoginEventTracker;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;
import com.pridelor.libbase.login.utils.AuthHelper;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.qlog.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import unnamed.BaseActivity2;
import unnamed.ToastUtils;

/**
 * Entry of every login: shows the login chooser and runs the way the user picks (WeChat, QQ,
 * WeChat QR code, one-key phone, phone and SMS code) until the account is signed in.
 */
public class LoginActivity extends BaseActivity2 {

    private static final String TAG = "LoginActivity";
    private static final String EXTRA_TYPE = "type";

    /**
     * The pay page that asked for the login, closed or re-checked once the login succeeds.
     */
    public static PayExecuteActivity payActivity;

    private LoginViewModel loginViewModel;
    private String entryType;
    private AuthHelper oneKeyHelper;
    private LoginDialog loginDialog;

    private final LoginManager.TokenListener tokenListener = new LoginManager.TokenListener() {
        @Override
        public void onToken(String token) {
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onSuccess(String token) {
            if (!isFinishing()) {
                finish();
            }
        }
    };

    public static void start(Context context, String entryType) {
        payActivity = context instanceof PayExecuteActivity ? (PayExecuteActivity) context : null;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_TYPE, entryType);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entryType = getIntent().getStringExtra(EXTRA_TYPE);
        if (TextUtils.isEmpty(entryType)) {
            entryType = "login";
        }
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        LoginManager.getInstance().addTokenListener(tokenListener);
        loginDialog = LoginDialog.newInstance6(entryType);
        loginDialog.setCallback(this::onLoginTypeSelected);
        loginDialog.setDismissListener(() -> {
            if (!isFinishing()) {
                finish();
            }
        });
        loginDialog.show(getSupportFragmentManager(), "LoginDialog");
    }

    private void onLoginTypeSelected(LoginType loginType) {
        LogHelper.logDebug(TAG, "onLoginTypeSelected : " + loginType);
        switch (loginType) {
            case QQ:
            case WEIXIN:
                if (!LoginManager.getInstance().login(this, loginType)) {
                    ToastUtils.showShortToast(this, getString(R.string.login_app_not_installed));
                    return;
                }
                LoginManager.getInstance().loginWithPlatform(this, loginType, new PlatformLoginCallback());
                break;
            case QQ_CODE:
            case WEIXIN_CODE:
                LoginManager.getInstance().loginWithPlatform(this, loginType, new PlatformLoginCallback());
                break;
            case PHONE_ONE_LICK:
                startOneKeyLogin();
                break;
            default:
                BindPhoneActivity.start(this, AuthHelper.TYPE_LOGIN);
                break;
        }
    }

    private void startOneKeyLogin() {
        oneKeyHelper = new AuthHelper(this);
        oneKeyHelper.startLogin(new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    JSONObject json = new JSONObject(ret);
                    String token = json.optString("token");
                    if ("600000".equals(json.optString("code")) && !TextUtils.isEmpty(token)) {
                        oneKeyHelper.getAuthHelper().hideLoginLoading();
                        oneKeyHelper.getAuthHelper().quitLoginPage();
                        showLoadingDialog();
                        loginViewModel.bindUser(LoginActivity.this, payActivity, entryType, LoginParams.oneClick(token));
                    }
                } catch (JSONException e) {
                    LogHelper.logDebug(TAG, "one key login token error : " + e.getMessage());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                LoginEventTracker.reportLoginFailure(LoginActivity.this, AuthHelper.parseMessage(ret));
                oneKeyHelper.getAuthHelper().hideLoginLoading();
                oneKeyHelper.getAuthHelper().quitLoginPage();
                // No one-key login on this device: fall back to the phone and SMS code page.
                BindPhoneActivity.start(LoginActivity.this, AuthHelper.TYPE_LOGIN);
            }
        }, AuthHelper.TYPE_LOGIN);
    }

    private class PlatformLoginCallback implements LoginCallback {

        @Override
        public void onStep(LoginType loginType, int step) {
            LogHelper.logDebug(TAG, "login cancelled : " + loginType);
        }

        @Override
        public void onFailure(LoginType loginType, int code, Throwable throwable) {
            if (!isFinishing()) {
                ToastUtils.showShortToast(LoginActivity.this, throwable.getMessage());
            }
        }

        @Override
        public void onCancel(LoginType loginType) {
            LogHelper.logDebug(TAG, "login started : " + loginType);
        }

        @Override
        public void onResult(LoginType loginType, int code, Map<String, String> result) {
            String platform = (loginType == LoginType.QQ || loginType == LoginType.QQ_CODE) ? "qq" : "wx";
            String nickName = result.get("name");
            String avatar = result.get("iconurl");
            LoginParams loginParams = LoginParams.open(result.get("openid"), result.get("unionid"),
                    avatar == null ? "" : avatar, nickName == null ? "" : nickName, platform);
            if (isFinishing()) {
                return;
            }
            showLoadingDialog();
            loginViewModel.bindUser(LoginActivity.this, payActivity, entryType, loginParams);
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().removeTokenListener(tokenListener);
        if (payActivity != null && payActivity.isFinishing()) {
            payActivity = null;
        }
        super.onDestroy();
    }
}
