/*
 * Logs a user in against the backend and applies the result to the app's shared login state. A
 * caller passes a LoginParams to bindUser (or phone details to bindPhoneCodeUser), which clears
 * the login flag, builds a JSON body for the login type and posts it to the user login endpoint.
 * On success the response fills UserInfoManager, the params are persisted, and onLoginSuccess sets
 * the user id header, notifies LoginManager, closes or refreshes the pay flow and finishes the
 * activity. On failure handleLoginError logs and reports the error, clears any logged-in user,
 * shows a toast unless a verify token was used, and notifies LoginManager.
 */
package com.pridelor.libbase.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.login.error.SSOLoginError;
import com.pridelor.libbase.login.http.entity.LoginEntity;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.utils.LoginPrefs;
import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import unnamed.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;
import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest;
import unnamed.BaseActivity2;
import unnamed.HttpClient;
import unnamed.PostRequest;

public class LoginViewModel extends ViewModel {

    private static final String TAG = "LoginViewModel";
    /**
     * Message of the extra error LoginManager receives when a login that carried a verify token
     * fails, so upper layers can tell that case apart.
     */
    public static final String VERIFY_TOKEN_ERROR = "verifytokenerror";

    /**
     * With a pay screen open, it re-checks the payment status itself; with none, VipPayHelper
     * refreshes the pay flow instead. This runs after every successful login.
     */
    private void closePayPage(PayExecuteActivity payHolderActivity) {
        if (payHolderActivity != null) {
            payHolderActivity.verifyPaymentStatus();
        } else {
            new VipPayHelper().refreshGoPay();
        }
    }

    /**
     * The userId header is put on the shared HttpClient so later requests carry the new user. Its
     * value comes from loginParams, which bindUser fills with the server uid just before calling
     * here.
     */
    private void onLoginSuccess(LoginParams loginParams, Activity activity, PayExecuteActivity payHolderActivity, String loginType) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("userId", loginParams.getUserId());
        HttpClient.getInstance().setHeaders(headers);
        // An empty login type skips the LoginManager success notification. bindPhoneCodeUser
        // always passes "login" here.
        if (!TextUtils.isEmpty(loginType)) {
            LoginManager.getInstance().notifyTokenSuccess(loginType);
        }
        // The pay page is handled before the destroyed check, so it still runs when the login
        // screen is already gone.
        closePayPage(payHolderActivity);
        if (activity.isDestroyed()) {
            return;
        }
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).dismissLoadingDialog();
        }
        ToastUtils.postText(activity, activity.getString(R.string.login_success), 1500);
        activity.finish();
    }

    /**
     * Maps the login type to the short name used in analytics events. PHONE_LOGIN and
     * ONE_CLICK_LOGIN give "phone", THIRD_PARTY_LOGIN gives its platform name, and null params, a
     * null type or an empty platform give "".
     */
    private static String resolveLoginType(LoginParams loginParams) {
        if (loginParams == null || loginParams.getType() == null) {
            return "";
        }
        switch (loginParams.getType()) {
            case PHONE_LOGIN:
            case ONE_CLICK_LOGIN:
                return "phone";
            case THIRD_PARTY_LOGIN:
                return TextUtils.isEmpty(loginParams.getThirdPlatform()) ? "" : loginParams.getThirdPlatform();
            default:
                return "";
        }
    }

    /**
     * If the params carry a verify token, LoginManager gets two errors: first VERIFY_TOKEN_ERROR,
     * then at the end the original exception.
     */
    private void handleLoginError(ApiException e, LoginParams loginParams, Activity activity) {
        if (loginParams != null) {
            LogHelper.logDebug(TAG, "loginError loginParams : " + loginParams.toString());
            // 验证token失败需要回调上层
            if (!TextUtils.isEmpty(loginParams.getVerifyToken())) {
                LoginManager.getInstance().notifyTokenError(new Throwable(VERIFY_TOKEN_ERROR));
            }
        }
        LogHelper.logDebug(TAG, "登录失败 :" + e.getMessage());
        CrashReporter.logThrowable(new SSOLoginError("登录失败 : " + e.getMessage()));
        // Clears any half-set login state, because bindUser already set the login flag to false
        // before the request.
        if (UserInfoManager.getInstance().isLogin()) {
            UserInfoManager.getInstance().clear();
        }
        if (!activity.isDestroyed()) {
            if (activity instanceof BaseActivity2) {
                ((BaseActivity2) activity).dismissLoadingDialog();
            }
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                // A fixed fallback text, so the toast is never empty.
                message = "msg为空";
            }
            // 验证token接口静默处理
            if (loginParams != null && TextUtils.isEmpty(loginParams.getVerifyToken())) {
                ToastUtils.showLong(activity.getApplicationContext(), message);
            }
        }
        LoginManager.getInstance().notifyTokenError(e);
    }

    /**
     * Static forwarders the anonymous request callback uses to reach the private handlers of its
     * enclosing instance.
     */
    public static void onLoginFailed(LoginViewModel loginViewModel, ApiException apiException, LoginParams loginParams, Activity activity) {
        loginViewModel.handleLoginError(apiException, loginParams, activity);
    }

    public static void onLoginSucceeded(LoginViewModel loginViewModel, LoginParams loginParams, Activity activity, PayExecuteActivity payHolderActivity, String str) {
        loginViewModel.onLoginSuccess(loginParams, activity, payHolderActivity, str);
    }

    private void saveSsoUserInfo(LoginEntity loginEntity) {
        if (loginEntity != null) {
            LoginManager.getInstance().saveLoginType(AuthPlatform.MORE, loginEntity.getNickName(), "file:///android_asset/ic_user_info_header_login.png", "男", loginEntity.getUid(), "");
        }
    }

    public static String getLoginType(LoginParams params) {
        return resolveLoginType(params);
    }

    public boolean isPaySdkReady() {
        return PaySdk.getInstance().isReady();
    }

    public boolean isLoggedIn() {
        return UserInfoManager.getInstance().isLogin();
    }

    /**
     * Builds phone LoginParams from the three strings and passes "login" as the login type, so a
     * later success always notifies LoginManager.
     */
    public void bindPhoneCodeUser(Activity activity, PayExecuteActivity payHolderActivity, String str, String str2, String str3) {
        LogHelper.logDebug(TAG, "phoneCodeLoginBindUser");
        bindUser(activity, payHolderActivity, "login", LoginParams.phone(str, str2, str3));
    }

    /**
     * The loginType string travels unchanged to onLoginSuccess. loginParams must have a non-null
     * type, because the switch below reads it directly.
     */
    public void bindUser(final Activity activity, final PayExecuteActivity payHolderActivity, final String str, final LoginParams loginParams) {
        LogHelper.logDebug(TAG, "登录成功bindUser loginType : " + str);
        // 清除之前的登录状态
        UserInfoManager.getInstance().setLogin(false);
        ApiRequest qStugApiRequest = HttpClient.createRequest("/api/v1/user/login");
        JSONObject jSONObject = new JSONObject();
        try {
            switch (loginParams.getType()) {
                case PHONE_LOGIN:
                    jSONObject.put("identifier", loginParams.getPhone());
                    // A verify token takes priority over an SMS code. With a token, the body sends
                    // identityType "mobile_verify" and the token as credential. Otherwise it sends
                    // "phone" and the code.
                    if (!TextUtils.isEmpty(loginParams.getVerifyToken())) {
                        jSONObject.put("identityType", "mobile_verify");
                        jSONObject.put("credential", loginParams.getVerifyToken());
                    } else {
                        jSONObject.put("identityType", "phone");
                        jSONObject.put("credential", loginParams.getCode());
                    }
                    break;
                case ONE_CLICK_LOGIN:
                    jSONObject.put("credential", loginParams.getToken());
                    jSONObject.put("identityType", "one_click");
                    break;
                case THIRD_PARTY_LOGIN:
                    jSONObject.put("openId", loginParams.getOpenId());
                    jSONObject.put("identifier", loginParams.getUnionId());
                    jSONObject.put("nickname", loginParams.getNickname());
                    jSONObject.put("avatar", loginParams.getAvatarUrl());
                    jSONObject.put("platform", loginParams.getThirdPlatform());
                    jSONObject.put("identityType", "third_party");
                    break;
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, "loginParams to json error");
            e.printStackTrace();
        }
        ((PostRequest) qStugApiRequest.setBody(jSONObject.toString())).execute(new ApiCallback<QApiResult<LoginEntity>, LoginEntity>(new ApiCallback2<LoginEntity>() {
            @Override
            public void onError(ApiException apiException) {
                LogHelper.logDebug(LoginViewModel.TAG, "bindUser error : " + apiException.getMessage());
                LoginViewModel.onLoginFailed(LoginViewModel.this, apiException, loginParams, activity);
            }

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // The params are persisted before UserInfoManager is updated, so they are saved
                // even if a later step throws.
                LoginPrefs.saveLoginParams(loginParams);
                LogHelper.logDebug(LoginViewModel.TAG, "绑定unionId成功 : 登录成功");
                LogHelper.logDebug(LoginViewModel.TAG, "校验是否是vip , 如果是vip不让重新购买 ,刷新登录页");
                UserInfoManager instance = UserInfoManager.getInstance();
                instance.setLogin(true);
                instance.setUserPhone(loginEntity.getMaskedPhone());
                instance.setIconUrl(loginEntity.getAvatar());
                instance.setUserName(loginEntity.getNickName());
                instance.setOpenid(loginEntity.getUid());
                instance.setUserDirectory(loginEntity.getUserDirectory());
                instance.setThirdUserName(loginEntity.getThirdPartyNickname());
                instance.setThirdUserAvatar(loginEntity.getThirdPartyAvatar());
                instance.setThirdLoginType(loginEntity.getThirdPartyType());
                // 直接标记会员状态
                instance.setVip(loginEntity.isMember());
                try {
                    // Reads back the identityType this same body was built with, so
                    // UserInfoManager records which credential path succeeded.
                    instance.setIdentityType(jSONObject.getString("identityType"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogHelper.logDebug(LoginViewModel.TAG, "bindOpenLoginUuid success : " + loginEntity.toString());
                // This must come before onLoginSucceeded, whose userId header reads this value.
                loginParams.setUserId(loginEntity.getUid());
                // Skips the toast for new users and for an activity that is already finishing.
                if (!activity.isFinishing() && !loginEntity.isNewUser()) {
                    ToastUtils.postShortRes(activity, R.string.qnet_login_success);
                }
                String loginType = LoginViewModel.getLoginType(loginParams);
                // The event name is "ct_lgn_" plus the resolved type. For example, a phone login
                // records "ct_lgn_phone", and a third-party login with no platform records
                // "ct_lgn_".
                DataSdk.recordPage(LoginManager.getAppContext(), "ct_lgn_" + loginType);
                // 成功登录
                LoginViewModel.onLoginSucceeded(LoginViewModel.this, loginParams, activity, payHolderActivity, str);
            }
        }) {
        });
    }
}
