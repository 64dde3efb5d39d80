/*
 * Runs the WeChat login flow for one handler: init registers the app with the WeChat SDK,
 * setListener either shows a QR-code dialog or sends an OAuth request to the WeChat app, and the
 * SDK reply arrives through eventHandler into onAuthResponse. A successful reply's code is
 * exchanged for an access token on an AsyncUtils worker thread, then a second worker task fetches
 * the user profile with that token and openid. Every result is posted back to the main thread and
 * delivered to the shared listener as onSuccess, onError or onCancel, always tagged with
 * AuthPlatform.WEIXIN. Each outcome has its own small report method, so changing a message means
 * finding the right one.
 */
package com.pridelor.libbase.login.sso.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pridelor.libbase.login.QrCodeLoginDialog;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.sso.AuthCallback;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.SsoConfig2;
import com.pridelor.libbase.login.sso.utils.AsyncUtils;
import com.pridelor.libbase.login.sso.utils.AuthUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseActivity2;

public class WeChatAuthHandler extends AbstractAuthHandler {
    private static final String TAG = "WXHandlerTAG";
    private IWXAPI wxApi;
    /**
     * Handler given to the WeChat SDK; only responses matter, and each is cast to SendAuth.Resp
     * and routed into onAuthResponse, which starts the token exchange.
     */
    private IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {

        @Override
        public void onReq(BaseReq baseReq) {
        }

        @Override
        public void onResp(BaseResp baseResp){
            onAuthResponse((SendAuth.Resp) baseResp);
        }
    };
    private QrCodeLoginDialog qrDialog;

    // WeChat open-API host, from the wx_api_base_url setting.
    private static String wxApiBaseUrl() {
        return SsoConfig.getInstance().getAppContext().getString(R.string.wx_api_base_url);
    }

    /**
     * Takes the parsed token response, so both values are already strings from jsonToMap, and
     * queues a separate worker task for the profile request even though the caller already runs on
     * a worker thread.
     */
    private void fetchUserInfo(Map authResutlMap) {
        LogHelper.logDebug(TAG, "getUserInfo");
        String access_token = (String) authResutlMap.get("access_token");
        String openid = (String) authResutlMap.get("openid");
        final StringBuilder sb = new StringBuilder();
        sb.append(wxApiBaseUrl()).append("sns/userinfo?access_token=")
                .append(access_token).append("&openid=").append(openid)
                .append("&lang=zh_CN");
        AsyncUtils.execute(() -> handleUserInfoResponse(sb));
    }


    private void reportError(CharSequence text) {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable(text.toString()));
        }
    }

    private void reportNullAuthResult() {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable("authResutlMap = null"));
        }
    }
    
    /**
     * Runs on a worker thread from requestAccessToken and blocks on the network. An empty map
     * means fetchUrl failed or the body was not JSON; a present errcode becomes text such as
     * errcode 1 with errmsg x giving "weixin access_token error (1):x". Listener errors are posted
     * to the main thread, while success goes straight on to the profile request.
     */
    private void handleTokenResponse(StringBuilder sb) {
        String retstr = AuthUtils.fetchUrl(sb.toString());
        Map authResutlMap = AuthUtils.jsonToMap(retstr);
        if (authResutlMap.size() > 0) {
            Object errcodeObj = authResutlMap.get("errcode");
            if (errcodeObj != null) {
                CharSequence errCodeText = TextUtils.concat("weixin access_token error (", String.valueOf(errcodeObj), "):", (CharSequence) authResutlMap.get("errmsg"));
                LogHelper.logError(TAG, "get access_token error :" + errCodeText);
                AsyncUtils.runOnMainThread(() -> reportError(errCodeText));
            } else {
                LogHelper.logDebug(TAG, "get access_token success");
                fetchUserInfo(authResutlMap);
            }
        } else {
            LogHelper.logError(TAG, "authResutlMap = null");
            AsyncUtils.runOnMainThread(() -> reportNullAuthResult());
        }
    }

    private void reportTokenError(CharSequence text) {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable(text.toString()));
        }
    }

    private void reportNullTokenResult() {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable("authResutlMap = null"));
        }
    }

    /**
     * Same steps as handleTokenResponse, used by requestTokenByCode; its report methods build the
     * same Throwable messages, so the listener cannot tell the two paths apart.
     */
    private void handleTokenResponseForCode(StringBuilder sb) {
        String retstr = AuthUtils.fetchUrl(sb.toString());
        Map authResutlMap = AuthUtils.jsonToMap(retstr);
        if (authResutlMap.size() > 0) {
            Object errcodeObj = authResutlMap.get("errcode");
            if (errcodeObj != null) {
                CharSequence errCodeText = TextUtils.concat("weixin access_token error (", String.valueOf(errcodeObj), "):", (CharSequence) authResutlMap.get("errmsg"));
                LogHelper.logError(TAG, "get access_token error :" + errCodeText);
                AsyncUtils.runOnMainThread(() -> reportTokenError(errCodeText));
            } else {
                LogHelper.logDebug(TAG, "get access_token success");
                fetchUserInfo(authResutlMap);
            }
        } else {
            LogHelper.logError(TAG, "authResutlMap = null");
            AsyncUtils.runOnMainThread(() -> reportNullTokenResult());
        }
    }

    /**
     * Worker-thread step that ends the chain. An empty body, or one beginning with "##", is
     * reported with the message "get access_token result = null" even though this is the profile
     * request. A non-empty map with errcode becomes an error, otherwise the map from parseUserInfo
     * is handed to onSuccess on the main thread.
     */
    private void handleUserInfoResponse(StringBuilder sb) {
        String result = AuthUtils.fetchUrl(sb.toString());
        LogHelper.logDebug(TAG, "getUserInfo result : " + result);
        if (!TextUtils.isEmpty(result) && !result.startsWith("##")) {
            Map authResutlMap = parseUserInfo(result);
            if (authResutlMap.size() > 0) {
                if (authResutlMap.containsKey("errcode")) {
                    CharSequence errCodeText = TextUtils.concat("weixin userinfo error (", String.valueOf(authResutlMap.get("errcode")), "):", (CharSequence) authResutlMap.get("errmsg"));
                    LogHelper.logError(TAG, "get userinfo error : " + errCodeText);
                    AsyncUtils.runOnMainThread(() -> reportUserInfoError(errCodeText));
                } else {
                    LogHelper.logDebug(TAG, "get userinfo success");
                    AsyncUtils.runOnMainThread(() -> reportUserInfo(authResutlMap));
                }
            } else {
                LogHelper.logError(TAG, "parseUserInfo = null");
                AsyncUtils.runOnMainThread(() -> reportNullParsedUserInfo());
            }
        } else {
            AsyncUtils.runOnMainThread(() -> reportNullUserInfo());
        }
    }

    private void reportNullUserInfo() {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable("get access_token result = null"));
        }
    }

    private void reportUserInfoError(CharSequence text) {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable(text.toString()));
        }
    }

    private void reportUserInfo(Map authResutlMap) {
        if (listener != null) {
            listener.onSuccess(AuthPlatform.WEIXIN, authResutlMap);
        }
    }

    private void reportNullParsedUserInfo() {
        if (listener != null) {
            listener.onError(AuthPlatform.WEIXIN, new Throwable("parseUserInfo = null"));
        }
    }


    /**
     * Builds the map that onSuccess receives, with the keys openid, name, iconurl, gender and
     * unionid, or only errcode and errmsg. Missing JSON fields come out as empty strings through
     * optString. Any parse failure returns an immutable empty map, which the caller reports as a
     * parse error.
     */
    private Map<String, String> parseUserInfo(String user) {
        Map<String, String> userMap = new HashMap<>();
        try {
            JSONObject userJson = new JSONObject(user);
            if (userJson.has("errcode")) {
                userMap.put("errcode", userJson.optString("errcode"));
                userMap.put("errmsg", userJson.optString("errmsg"));
            } else {
                userMap.put("openid", userJson.optString("openid"));
                userMap.put("name", userJson.optString("nickname"));
                userMap.put("iconurl", userJson.optString("headimgurl"));
                userMap.put("gender", normalizeGender(userJson.optString("sex")));
                userMap.put("unionid", userJson.optString("unionid"));
            }
        } catch (Throwable e) {
            LogHelper.logError(TAG, "parseUserInfo error : " + e.getMessage());
            return Collections.emptyMap();
        }
        return userMap;
    }


    /**
     * Stores the callback first, because both branches and every later response report through it.
     */
    @Override
    public void setListener(AuthCallback cb) {
        super.setListener(cb);
        // QR login stops here without any SDK request; if the activity is gone, the method only
        // logs and the listener is never called. The activity must be a BaseActivity2 for the cast
        // to its fragment manager.
        if (appInfo.isQrCodeLogin()) {
            LogHelper.logDebug(TAG, "微信二维码登录 , 跳转倒二维码页面");
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                qrDialog = QrCodeLoginDialog.newInstance();
                qrDialog.show(((BaseActivity2) activity).getSupportFragmentManager(), "QrcodeDialog");
                return;
            } else {
                LogHelper.logError(TAG, "activity 已经销毁");
                return;
            }
        }
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = defaultScope;
        req.state = "none";
        LogHelper.logDebug(TAG, "调起微信授权");
        // wxApi is only assigned in init, so init must run before this call.
        wxApi.sendReq(req);
    }


    /**
     * Creates the SDK client with the application context, not the passed one, and the configured
     * app id, then registers that id; all other SDK calls depend on this.
     */
    @Override
    public void init(Context context, SsoConfig2.WxAppConfig config1) {
        super.init(context, config1);
        wxApi = WXAPIFactory.createWXAPI(SsoConfig.getInstance().getAppContext(), config1.getAppId(),
                true);
        wxApi.registerApp(config1.getAppId());
    }

    @Override
    public boolean isSsoSupported() {
        // False before init as well as when the WeChat app is missing.
        return wxApi != null && wxApi.isWXAppInstalled();
    }


    /**
     * Variant that takes app id and secret from the caller instead of appInfo; its result goes
     * through handleTokenResponseForCode.
     */
    public void requestTokenByCode(String code, String mAppId, String mAppSecret) {
        LogHelper.logDebug(TAG, "getAuthWithCode 开始获取token");
        final StringBuilder sb = new StringBuilder();
        sb.append(wxApiBaseUrl()).append("sns/oauth2/access_token?")
                .append("appid=").append(mAppId).append("&secret=")
                .append(mAppSecret).append("&code=").append(code)
                .append("&grant_type=authorization_code");
        AsyncUtils.execute(() -> handleTokenResponseForCode(sb));
    }

    /**
     * Uses appInfo's app key as the secret parameter of the token request.
     */
    public void requestAccessToken(String code) {
        LogHelper.logDebug(TAG, "getAuthWithCode 开始获取token");
        final StringBuilder sb = new StringBuilder();
        sb.append(wxApiBaseUrl()).append("sns/oauth2/access_token?")
                .append("appid=").append(appInfo.getAppId()).append("&secret=")
                .append(appInfo.getAppKey()).append("&code=").append(code)
                .append("&grant_type=authorization_code");
        AsyncUtils.execute(() -> handleTokenResponse(sb));
    }

    public QrCodeLoginDialog getQrDialog() {
        return qrDialog;
    }

    public IWXAPIEventHandler getEventHandler() {
        return eventHandler;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Only ERR_OK continues the flow, by exchanging resp.code for a token. User cancel and auth
     * denied both map to onCancel, and any other code becomes an onError with the code and errStr
     * in the message.
     */
    public void onAuthResponse(SendAuth.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LogHelper.logDebug(TAG, "微信授权成功");
            // exchange the returned code for an access token
            requestAccessToken(resp.code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            LogHelper.logDebug(TAG, "微信授权取消");
            if (listener != null) {
                listener.onCancel(AuthPlatform.WEIXIN);
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            LogHelper.logDebug(TAG, "微信授权拒绝");
            if (listener != null) {
                listener.onCancel(AuthPlatform.WEIXIN);
            }
        } else {
            CharSequence des = TextUtils.concat("weixin auth error (", String.valueOf(resp.errCode), "):", resp.errStr);
            LogHelper.logError(TAG, "微信授权失败 : " + des);
            if (listener != null) {
                listener.onError(AuthPlatform.WEIXIN, new Throwable(des.toString()));
            }
        }
    }

    /**
     * Lets other code replace the dialog reference that setListener created.
     */
    public void setQrDialog(QrCodeLoginDialog qrDialog) {
        this.qrDialog = qrDialog;
    }
}
