/*
 * Runs a QQ login through the QQ SDK in three stages. init creates the SDK instance for the
 * configured app id. setListener, called next by SsoConfig.login, launches authorisation with an
 * auth listener that is kept so that handleActivityResult can feed activity results to it. On
 * success, a background task asks the graph endpoint for the union id, sets the token and open id
 * on the SDK, and requests the profile, which is mapped to openid, unionid, name, iconurl and
 * gender. Errors, cancels and success all reach the caller's callback through the main thread.
 */
package com.pridelor.libbase.login.sso.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridelor.libbase.login.QrCodeLoginDialog;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.sso.AuthCallback;
import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.SsoConfig2;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.sso.utils.AsyncUtils;
import com.pridelor.libbase.login.sso.utils.AuthUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QQHandler extends AbstractAuthHandler {


    private static final String TAG = "QQHandlerTAG";
    private Tencent tencent;
    /**
     * Auth listener of the current login. It is replaced on each setListener and used by
     * handleActivityResult, which does nothing until one exists.
     */
    private IUiListener listener8;


    private void fetchUserInfo(String openId, String unionId) {
        new UserInfo(SsoConfig.getInstance().getAppContext(), tencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The profile response is flattened to a string map. An empty map means there is
                // no usable profile and ends as an error.
                Map<String, String> jsonMap = AuthUtils.jsonToMap(response.toString().trim());

                if (!jsonMap.isEmpty()) {

                    LogHelper.logError(TAG, "fetchUserInfo success");

                    HashMap<String, String> userInfo = new HashMap<>();
                    userInfo.put("openid", openId);
                    userInfo.put("unionid", unionId);
                    // Keys are renamed to the callback's common names: nickname becomes name and
                    // figureurl_qq_2 becomes iconurl.
                    userInfo.put("name", jsonMap.get("nickname"));
                    userInfo.put("iconurl", jsonMap.get("figureurl_qq_2"));
                    userInfo.put("gender", normalizeGender(jsonMap.get("gender")));

                    // Posted to the main thread, so the caller's callback runs there like every
                    // other outcome of this handler.
                    AsyncUtils.runOnMainThread(() -> notifyUserInfo(userInfo));
                } else {
                    postError("fetchUserInfo = null");
                }

            }

            private void notifyUserInfo(HashMap userInfo) {
                if (listener != null) {
                    listener.onSuccess(AuthPlatform.QQ, userInfo);
                }
            }

            @Override
            public void onError(UiError uiError) {
                postError("onError code :" + uiError.errorCode + "msg :" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                LogHelper.logDebug(TAG, "fetchUserInfo onCancel ");
                postCancel();
            }

            @Override
            public void onWarning(int i) {
                LogHelper.logDebug(TAG, "fetchUserInfo onWarning : " + i);

            }
        });
    }


    @Override
    public void setListener(AuthCallback listener) {
        // The callback is stored first, so any error posted below can reach it.
        super.setListener(listener);

        // Without an SDK instance from init no login can start, so the failure is reported
        // instead.
        if (tencent!= null) {
            listener8 = createAuthListener();


            Activity activity = activityRef.get();
            if (activity != null &&!activity.isFinishing()) {
                LogHelper.logError(TAG, "调起qq授权");
                // The QR-code choice for this login is put as an extra on the activity's own
                // intent before the SDK is called.
                activity.getIntent().putExtra("KEY_FORCE_QR_LOGIN", appInfo.isQrCodeLogin());

                // The same listener8 is kept, so a result that comes back through the activity
                // reaches it through handleActivityResult.
                tencent.login(activity, "all", listener8, true);

            } else {
                postError("Activity isFinishing");
            }
        } else {
            postError("tencent 初始化异常");
        }


    }

    private IUiListener createAuthListener() {
        return new IUiListener() {

            @Override
            public void onComplete(Object response) {
                // A QR-code dialog opened by the WeChat handler is closed once QQ authorisation
                // succeeds.
                WeChatAuthHandler weChatHandler = (WeChatAuthHandler) SsoConfig.getInstance().getHandler(AuthPlatform.WEIXIN);
                if (weChatHandler != null) {
                    QrCodeLoginDialog qrDialog = weChatHandler.getQrDialog();
                    if (qrDialog != null && !qrDialog.isDetached()) {
                        qrDialog.dismissAllowingStateLoss();
                    }
                }

                LogHelper.logError(TAG, "授权成功 onComplete");

                Map<String, String> stringStringMap = AuthUtils.jsonToMap(response.toString().trim());


                String token = stringStringMap.get("access_token");
                String expires = stringStringMap.get("expires_in");
                String openId = stringStringMap.get("openid");
                // The follow-up requests run through AsyncUtils.execute rather than inside this
                // SDK callback.
                AsyncUtils.execute(() -> fetchAccessToken(stringStringMap, token, expires, openId));
            }

            private void fetchAccessToken(Map<String, String> stringStringMap, String token, String expires, String openId) {

                LogHelper.logError(TAG, "开始请求token");

                // The request asks the graph me endpoint with the access token and unionid=1, and
                // the union id is then read from its reply.
                String fetchUrl = AuthUtils.fetchUrl(SsoConfig.getInstance().getAppContext().getString(R.string.qq_graph_base_url) + "oauth2.0/me?access_token="
                        + stringStringMap.get("access_token")
                        + "&unionid=1");

                if (!TextUtils.isEmpty(fetchUrl)) {
                    try {
                        // Strips the word callback, the parentheses and the semicolon, so a reply
                        // like callback( {"unionid":"u"} ); parses as the bare object.
                        JSONObject jsonObject = new JSONObject(fetchUrl.replace("callback", "")
                                .replace("(", "")
                                .replace(")", "")
                                .replace(";", ""));

                        // Missing fields give empty strings, so the union id may be empty. An
                        // error description is only logged and is not treated as a failure.
                        String unionId = jsonObject.optString("unionid");
                        String errorDesc = jsonObject.optString("error_description");

                        if (!TextUtils.isEmpty(errorDesc)) {
                            LogHelper.logError(TAG, "access_token error : " + errorDesc);
                        }

                        // Token, expiry and open id come from the authorisation response, not from
                        // this reply, and all must be non-empty before the profile is queried.
                        if (tencent != null && !TextUtils.isEmpty(token)
                                && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                            LogHelper.logError(TAG, "开始获取用户信息");
                            tencent.setAccessToken(token, expires);
                            tencent.setOpenId(openId);
                            fetchUserInfo(openId, unionId);

                        } else {
                            postError("token || expires || openId 为空");
                        }


                    } catch (JSONException e) {
                        postError("get access_token error: " + e.getMessage());
                    }

                } else {
                    postError("请求token 返回空");
                }

            }

            @Override
            public void onCancel() {
                LogHelper.logDebug(TAG, "onCancel");
                postCancel();
            }


            @Override
            public void onError(UiError uiError) {
                postError("onError code :" + uiError.errorCode + "msg :" + uiError.errorMessage);
            }

            @Override
            public void onWarning(int i) {
                LogHelper.logDebug(TAG, "onWarning : " + i);
            }
        };
    }


    @Override
    public void init(Context appContext, SsoConfig2.WxAppConfig appInfo) {
        super.init(appContext, appInfo);
        Tencent.setIsPermissionGranted(true);
        tencent = Tencent.createInstance(this.appInfo.getAppId(), appContext);
    }

    @Override
    public boolean isSsoSupported() {
        // Asks the SDK whether single sign-on through the installed QQ app is possible for the
        // stored activity.
        return tencent != null && tencent.isSupportSSOLogin(activityRef.get());
    }


    private void notifyCancel() {
        if (listener != null) {
            listener.onCancel(AuthPlatform.QQ);
        }
    }


    /**
     * Reports an error from any thread: it logs the message, then calls the callback on the main
     * thread with the message wrapped in a Throwable.
     */
    public void postError(String msg) {
        LogHelper.logError(TAG, msg);
        AsyncUtils.runOnMainThread(() -> notifyError(msg));
    }

    private void notifyError(String msg) {
        if (listener != null) {
            listener.onError(AuthPlatform.QQ, new Throwable(msg));
        }
    }

    public void postCancel() {
        AsyncUtils.runOnMainThread(this::notifyCancel);
    }


    /**
     * Forwarded from SsoConfig.onActivityResult, and ignored until a login has created the auth
     * listener.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener8 != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener8);
        }
    }
}
