/*
 * Holds the phone-binding screen state as LiveData and sends the bind, rebind, third-party bind,
 * rebind-verify and SMS-send requests to the server. Each public method builds a JSON body and
 * posts it with 5-second connect, read and write timeouts. On completion it posts either the
 * ApiException or the DefaultEntity into one of three result LiveData, and observers tell the two
 * apart with instanceof. Phone and third-party binds share requestBind, which also writes the
 * bound details into UserInfoManager on success. The two rebind calls have their own callbacks.
 * None of the request methods write the input-state LiveData.
 */
package com.pridelor.libbase.login.ui.bindphone;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.DefaultEntity;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.login.utils.AgreementHelper;
import com.pridelor.libbase.qlog.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiException;
import unnamed.HttpClient;
import unnamed.PostRequest;
import unnamed.ApiCallback2;

public class BindPhoneViewModel extends AndroidViewModel {

    /**
     * Log tag used by the methods directly and, through getTag, by the anonymous callbacks.
     */
    private static final String TAG = "ccl";
    public MutableLiveData<String> type = new MutableLiveData<>();
    /**
     * Input state that the fragment writes: phoneValid comes from the phone formatter, codeValid
     * is true when the code is exactly 6 characters, and countingDown is true while the resend
     * timer runs. All three start false.
     */
    public MutableLiveData<Boolean> phoneValid = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> countingDown = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> codeValid = new MutableLiveData<>(false);
    /**
     * These holders are typed as Object because each carries either an ApiException on failure or
     * a DefaultEntity on success. postValue lets the network callbacks set them from any thread,
     * and the observing fragment resets them to null after handling.
     */
    public MutableLiveData<Object> sendCodeResult = new MutableLiveData<>();
    public MutableLiveData<Object> verifyResult = new MutableLiveData<>();
    public MutableLiveData<Object> bindResult = new MutableLiveData<>();

    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 请求绑定
     */
    private void requestBind(JSONObject json, boolean isThird, final String verifyToken) {
        // isThird decides which holder gets the outcome: bindResult for third-party binds and
        // verifyResult for phone binds. A non-empty verifyToken also makes a failure report a
        // token error to LoginManager. requestBindNoToken passes an empty token, so binds sent
        // through it never report one.
        String path = "/api/v1/user/bind";
        PostRequest request = HttpClient.post(path).connectTimeout(5000).readTimeout(5000).writeTimeout(5000);
        request.upJson(json.toString()).execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.d(getTag(), "bind error : " + e.getMessage());
                if (isThird) {
                    bindResult.postValue(e);
                } else {
                    verifyResult.postValue(e);
                }
                // Only bindPhone called with a verify token reaches this; one-click and
                // third-party binds pass an empty token.
                if (!TextUtils.isEmpty(verifyToken)) {
                    LoginManager.getInstance().notifyTokenError(new Throwable("verifytokenerror"));
                }
            }

            @Override
            public void onSuccess(DefaultEntity str) {
                LogHelper.d(getTag(), "bind onSuccess");
                if (isThird) {
                    bindResult.postValue(str);
                } else {
                    verifyResult.postValue(str);
                }
                // The local profile is updated from the same JSON that was sent, after the result
                // is already posted. If a key is missing, getString throws and the catch swallows
                // it, so the posted success still stands.
                try {
                    // For example, bindPhone's body has bindType phone, so the phone is stored
                    // masked. bindThirdParty's third_party body takes the else branch and stores
                    // platform, nickname and avatar.
                    if ("phone".equals(json.getString("bindType"))) {
                        UserInfoManager.getInstance().setUserPhone(AgreementHelper.maskPhone(json.getString("phone")));
                    } else {
                        UserInfoManager.getInstance().setThirdLoginType(json.getString("platform"));
                        UserInfoManager.getInstance().setThirdUserName(json.getString("nickname"));
                        UserInfoManager.getInstance().setThirdUserAvatar(json.getString("avatar"));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }) {
        });
    }

    /**
     * 请求绑定
     */
    private void requestBindNoToken(JSONObject json, boolean isThird) {
        requestBind(json, isThird, "");
    }

    /**
     * 一键登录绑定手机
     */
    public void bindPhoneOneClick(String token) {
        // Sends the one-click token with bindSubType one_click through requestBindNoToken, so a
        // failure does not notify LoginManager of a token error.
        LogHelper.d(TAG, "bindPhoneByOneClick");
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("bindSubType", "one_click");
            json.put("bindType", "phone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBindNoToken(json, false);
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String phone, String verificationCode, String verifyToken) {
        // The phone is logged in clear, while the code and token are logged only as a fixed mask.
        LogHelper.d(TAG, "bindPhone phone : " + phone);
        LogHelper.d(TAG, "bindPhone code : ***");
        LogHelper.d(TAG, "bindPhone verifyToken : ***");
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("code", verificationCode);
            json.put("bindType", "phone");
            // The token and bindSubType mobile_verify are added only when verifyToken is
            // non-empty. Otherwise the body holds just phone, code and bindType.
            if (!TextUtils.isEmpty(verifyToken)) {
                json.put("token", verifyToken);
                json.put("bindSubType", "mobile_verify");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // verifyToken is passed on so that a failed bind can report the token error.
        requestBind(json, false, verifyToken);
    }

    /**
     * 重新绑定手机号
     */
    public void rebindPhone(String phone, String verificationCode) {
        LogHelper.d(TAG, "rebindPhone phone : " + phone);
        LogHelper.d(TAG, "rebindPhone code : ***");
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            // This endpoint takes the code under smsCode, while the bind body puts it under code.
            json.put("smsCode", verificationCode);
            json.put("bindType", "phone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = HttpClient.post("/api/v1/user/rebind/phone").connectTimeout(5000).readTimeout(5000).writeTimeout(5000);
        request.upJson(json.toString()).execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.d(getTag(), "rebindPhone error : " + e.getMessage());
                // Rebind results share verifyResult with phone binds and verifyRebindCode, so one
                // observer handles all three.
                verifyResult.postValue(e);
            }

            @Override
            public void onSuccess(DefaultEntity str) {
                LogHelper.d(getTag(), "rebindPhone onSuccess");
                verifyResult.postValue(str);
                //重新绑定成功后更新本地手机号
                UserInfoManager.getInstance().setUserPhone(AgreementHelper.maskPhone(phone));
            }
        }) {
        });
    }

    /**
     * 绑定第三方
     */
    public void bindThirdParty(LoginParams loginParams) {
        // loginParams must be non-null, because its toString is called before the body is built.
        LogHelper.d(TAG, "bindThird loginParams : " + loginParams.toString());
        JSONObject json = new JSONObject();
        try {
            json.put("unionId", loginParams.getUnionId());
            json.put("openId", loginParams.getOpenId());
            json.put("platform", loginParams.getThirdPlatform());
            json.put("nickname", loginParams.getNickname());
            json.put("avatar", loginParams.getAvatarUrl());
            json.put("bindType", "third_party");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // isThird is true here, so the outcome goes to bindResult instead of verifyResult.
        requestBindNoToken(json, true);
    }

    /**
     * 验证修改手机号code
     */
    public void verifyRebindCode(String phone, String verificationCode) {
        LogHelper.d(TAG, "rebindPhone phone : " + phone);
        LogHelper.d(TAG, "rebindPhone code : ***");
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("smsCode", verificationCode);
            // Unlike rebindPhone, this call has bindType verify, uses the rebind/verify path, and
            // stores nothing locally on success.
            json.put("bindType", "verify");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = HttpClient.post("/api/v1/user/rebind/verify").connectTimeout(5000).readTimeout(5000).writeTimeout(5000);
        request.upJson(json.toString()).execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.d(getTag(), "rebindPhone error : " + e.getMessage());
                verifyResult.postValue(e);
            }

            @Override
            public void onSuccess(DefaultEntity str) {
                LogHelper.d(getTag(), "rebindPhone onSuccess");
                verifyResult.postValue(str);
            }
        }) {
        });
    }

    /**
     * 请求验证码
     */
    public void sendVerificationCode(String phone, String type) {
        LogHelper.d(TAG, "senVerificationCode phone : " + phone);
        LogHelper.d(TAG, "senVerificationCode type : " + type);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // type is sent as given; RebindPhoneFragment passes rebind.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = HttpClient.post("/api/v1/sms/send").connectTimeout(5000).readTimeout(5000).writeTimeout(5000);
        request.upJson(jsonObject.toString()).execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.d(getTag(), "senVerificationCode error : " + e.getMessage());
                // The exception is posted as is, with its code intact, because the fragment treats
                // some error codes here as a sent code.
                sendCodeResult.postValue(e);
            }

            @Override
            public void onSuccess(DefaultEntity str) {
                LogHelper.d(getTag(), "senVerificationCode onSuccess :");
                sendCodeResult.postValue(str);
            }
        }) {
        });
    }
}
