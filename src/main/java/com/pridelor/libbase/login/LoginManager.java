/*
 * Serves as the login entry point. init stores the context, initialises MMKV and the SSO layer,
 * asks the server whether the saved session is still bound to this device, and registers an
 * activity-lifecycle hook. The initQq and initWeChat methods read platform credentials from string
 * resources and hand them to SsoConfig2. loginWithPlatform maps a LoginType to an AuthPlatform,
 * starts SSO through SsoConfig and relays its events to a LoginCallback. Shared state such as the
 * context, the initialized flag and the API path lives in static fields, and login-success and
 * token events fan out to registered listener lists.
 */
package com.pridelor.libbase.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.auth.gatewayauth.PrivacyDialogActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.callback.LoginCallback;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.http.entity.bean.CheckLoginValidBean;
import com.pridelor.libbase.login.sso.AuthCallback;
import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.SsoConfig2;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import qcom.common.QApiResult;

import unnamed.ActivityHelper;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.BaseApplication;
import unnamed.HttpClient;

/**
 * 登录系统对外入口：负责配置第三方 SDK、发起登录并分发登录回调。
 */
public class LoginManager {


    private static final String TAG = "LoginManager";

    /**
     * The static INSTANCE is created on the first getInstance call, giving one lazily built
     * manager.
     */
    public static class LoginManagerHolder {
        // 静态内部类
        private static final LoginManager INSTANCE = new LoginManager();

        private LoginManagerHolder() {}

        public static LoginManager getInstance(){
            return INSTANCE;
        }
    }

    public interface AuthListener {

        void onCancel();

        void onError(Throwable error);

        boolean onSuccess(String errorMsg);
    }

    //---------------------begin LoginSuccessListener-------------------------

    public interface LoginSuccessListener{
        void onSuccess();
    }

    /**
     * Null listeners are dropped; duplicates are kept and notified once per entry.
     */
    public void addLoginSuccessListener(LoginSuccessListener loginSuccessListener){
        if(loginSuccessListener!=null){
            loginSuccessListeners.add(loginSuccessListener);
        }
    }

    /**
     * Iterates the live ArrayList on the calling thread, so a listener must not add or remove
     * login-success listeners inside onSuccess, or the loop throws
     * ConcurrentModificationException.
     */
    public void notifyLoginSuccess(){
        for (LoginSuccessListener loginSuccessListener:
                loginSuccessListeners) {
            if(loginSuccessListener!=null){
                loginSuccessListener.onSuccess();
            }
        }
    }

    public void removeLoginSuccessListener(LoginSuccessListener loginSuccessListener){
        if(loginSuccessListener!=null){
            loginSuccessListeners.remove(loginSuccessListener);
        }
    }

    private ArrayList<LoginSuccessListener> loginSuccessListeners = new ArrayList();

    //---------------------end LoginSuccessListener-------------------------

    private boolean supportMultiDevice  = false;

    /**
     * Read by checkLoginValid: when true, a server report that this device is unbound is only
     * logged and the user stays logged in.
     */
    public boolean isSupportMultiDevice() {
        return supportMultiDevice;
    }

    public void setSupportMultiDevice(boolean supportMultiDevice) {
        this.supportMultiDevice = supportMultiDevice;
    }

    //---------------------begin TokenListener-------------------------

    public interface TokenListener{
        void onToken(String token);
        void onError(Throwable error);
        void onSuccess(String token);
    }

    public void addTokenListener(TokenListener tokenListener){
        if(tokenListener!=null){
            tokenListeners.add(tokenListener);
        }
    }

    /**
     * The three token notify methods each walk the same live list and call one method per
     * listener, so the same rule holds: no list changes from inside a callback.
     */
    public void notifyTokenReceived(String token){
        for (TokenListener tokenListener:
             tokenListeners) {
            if(tokenListener!=null){
                tokenListener.onToken(token);
            }
        }
    }

    public void notifyTokenError(Throwable error){
        for (TokenListener tokenListener:
                tokenListeners) {
            if(tokenListener!=null){
                tokenListener.onError(error);
            }
        }
    }

    public void notifyTokenSuccess(String token) {
        for (TokenListener tokenListener:
                tokenListeners) {
            if(tokenListener!=null){
                tokenListener.onSuccess(token);
            }
        }
    }

    public void removeTokenListener(TokenListener tokenListener){
        if(tokenListener!=null){
            tokenListeners.remove(tokenListener);
        }
    }

    /**
     * Holds whatever was last passed to setAccessToken; no login path in this class assigns it, so
     * it is null until a caller sets it.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    //---------------------end TokenListener-------------------------

    private String accessToken;

    private LoginManager() {

    }

    public static LoginManager getInstance() {
        return LoginManagerHolder.getInstance();
    }

    private ArrayList<TokenListener> tokenListeners = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller's changes to it change which listeners get
     * notified.
     */
    public ArrayList<TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    /**
     * Set by init or initSimple and null before either runs, which makes getLoginTypeName return
     * an empty string.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    //是否初始化
    private static boolean initialized;

    private static boolean loggedIn;

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    //---------------------begin 工具方法-------------------------

    private AuthPlatform toSsoType(LoginType type) {
        // Code variants share a platform with their plain counterparts, e.g. QQ_CODE maps to
        // AuthPlatform.QQ; every other type becomes MORE, which loginWithPlatform rejects.
        switch (type) {
            case QQ:
            case QQ_CODE:
                return AuthPlatform.QQ;
            case WEIXIN:
            case WEIXIN_CODE:
                return AuthPlatform.WEIXIN;
            default:
                return AuthPlatform.MORE;
        }
    }

    private LoginType toLoginType(AuthPlatform authPlatform) {
        // Anything other than QQ, including MORE, maps back to WEIXIN, and the code variants are
        // not recovered: a QQ_CODE login reports LoginType.QQ to the callback.
        if(authPlatform == AuthPlatform.QQ){
            return LoginType.QQ;
        }else{
            return LoginType.WEIXIN;
        }
    }

    private String getLoginTypeName(AuthPlatform authPlatform) {
        // Gives an empty string when init has not yet stored a context; MORE and any unlisted
        // platform fall back to the phone-verification label.
        if (appContext != null) {
            switch (authPlatform) {
                case QQ:
                    return appContext.getResources().getString(R.string.login_type_qq);
                case WEIXIN:
                    return appContext.getResources().getString(R.string.login_type_wx);
                case MORE:
                default:
                    return appContext.getResources().getString(R.string.login_type_verify_phone);
            }
        }
        return "";
    }

    //---------------------end 工具方法-------------------------

    //---------------------begin 初始化-------------------------

    public static void warmUp(Context context) {

    }

    public static void prepareSdk(Context context, String appId, String appKey) {
    }

    public static void setDebugMode(boolean enable) {
    }

    /**
     * Does nothing unless UserInfoManager reports a logged-in user; the request runs through
     * HttpClient's callback, and its outcome is only logged unless the server says the device is
     * unbound.
     */
    public static void checkLoginValid(){
        if(UserInfoManager.getInstance().isLogin()){
            LogHelper.logDebug("LoginManager","checkLoginValid");
            HttpClient.getInstance("/api/v1/user/device/check").execute(new ApiCallback<QApiResult<CheckLoginValidBean>, CheckLoginValidBean>(new ApiCallback2<CheckLoginValidBean>() {

                @Override
                public void onError(ApiException e) {
                    // A failed check leaves the session untouched.
                    LogHelper.logDebug("LoginManager","检查登录是否失效失败 : "+e.getMessage());
                }

                @Override
                public void onSuccess(CheckLoginValidBean checkLoginValidBean) {
                    LogHelper.logDebug("LoginManager","检查登录是否失效成功 : "+checkLoginValidBean.isBind());
                    // An unbound result logs the user out via LogoutManager, then refreshes VIP
                    // info so membership state follows the logged-out user; with multi-device
                    // support on, it returns early and nothing changes.
                    if(!checkLoginValidBean.isBind()){
                        if(getInstance().isSupportMultiDevice()){
                            LogHelper.logDebug("LoginManager","支持多设备");
                            return;
                        }
                        LogoutManager.getInstance().logout(null);

                        //刷新VIP状态
                        VipInfoManager.getInstance().refreshVipInfo();
                    }
                }
            }){});
        }
    }

    /**
     * Context, MMKV and SsoConfig are set up on every call, but the session check and lifecycle
     * hook run only while initialized is false. This method never sets that flag, so repeated
     * calls repeat both until setInitialized(true) is called.
     */
    public static void init(Context context) {
        appContext = context;
        MMKV.initialize(context);
        SsoConfig.getInstance().init(context.getApplicationContext());
        if (initialized) return;
        checkLoginValid();

        // The hook is skipped with no error when BaseApplication has no application reference.
        Application application = BaseApplication.getApplicationRef();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    // Only a starting PrivacyDialogActivity gets ActivityHelper applied; every
                    // other activity and lifecycle event is ignored.
                    if (activity instanceof PrivacyDialogActivity) {
                        ActivityHelper.with(activity).apply();
                    }
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {

                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });
        }


    }

    /**
     * Same setup as init but with no initialized guard and no lifecycle hook, so the session check
     * runs on every call.
     */
    public static void initSimple(Context context, String douyinClientKey, String douyinClientSecret) {
        appContext = context;
        MMKV.initialize(context);
        SsoConfig.getInstance().init(context.getApplicationContext());
        checkLoginValid();
    }

    public static void notifyReady(Context context, String douyinClientKey, String douyinClientSecret) {
        if (initialized) return;

    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        SsoConfig.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    //---------------------begin login-------------------------

    public void loginDirect(Activity activity, LoginType loginType, LoginCallback loginCallback) {

    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Writes the static flag through an instance reference, so it changes the state seen by the
     * static init and by every caller.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }



    //---------------------end 初始化-------------------------


    public boolean login(Activity activity, LoginType loginType) {
        // Returns SsoConfig's result for the mapped platform; unlike loginWithPlatform, a type
        // that maps to MORE is passed on here rather than rejected.
        return SsoConfig.getInstance().startSsoLogin(activity,toSsoType(loginType));
    }


    //---------------------begin API地址-------------------------


    public String getLoginApiPath() {
        return loginApiPath;
    }



    public void setLoginApiPath(String loginApiPathArg) {
        loginApiPath = loginApiPathArg;
    }

    private static String loginApiPath = "/api/v1/user/login";

    //---------------------end API地址-------------------------


    //---------------------begin SSO初始化-------------------------
    public void initQqIfNeeded(Context context) {
        // Skipped entirely once initialized is true; otherwise the same as initQq.
        if(initialized){
            return;
        }
        Objects.requireNonNull(context, "context = null");
        // 去掉 AppId 中的 "tencent" 字样
        String realAppId = context.getResources().getString(R.string.qq_app_id);
        // Removes every occurrence of "tencent", so "tencent" followed by digits reaches
        // SsoConfig2 as the digits alone; an id that was only that word becomes empty and trips
        // the check below.
        realAppId = realAppId.replace("tencent", "");
        String realAppKey = context.getResources().getString(R.string.qq_app_key);
        // Empty values raise NullPointerException with a message naming the resource, before any
        // credentials reach SsoConfig2.
        if (TextUtils.isEmpty(realAppId)) throw new NullPointerException("qqAppId = null");
        if (TextUtils.isEmpty(realAppKey)) throw new NullPointerException("qqAppKey = null");
        SsoConfig2.setQqCredentials(realAppId, realAppKey);
    }

    public void initQq(Context context) {
        Objects.requireNonNull(context, "context = null");
        // 去掉 AppId 中的 "tencent" 字样
        String realAppId = context.getResources().getString(R.string.qq_app_id);
        realAppId = realAppId.replace("tencent", "");
        String realAppKey = context.getResources().getString(R.string.qq_app_key);
        if (TextUtils.isEmpty(realAppId)) throw new NullPointerException("qqAppId = null");
        if (TextUtils.isEmpty(realAppKey)) throw new NullPointerException("qqAppKey = null");
        SsoConfig2.setQqCredentials(realAppId, realAppKey);
    }

    public void initWeChat(Context context) {
        Objects.requireNonNull(context, "context = null");
        // Unlike the QQ id, nothing is stripped here: the WeChat id and secret go to SsoConfig2 as
        // stored, after the same emptiness checks.
        String wxAppId = context.getResources().getString(R.string.wx_app_id);
        String wxAppSecret = context.getResources().getString(R.string.wx_app_secret);
        if (TextUtils.isEmpty(wxAppId)) throw new NullPointerException("wxAppId = null");
        if (TextUtils.isEmpty(wxAppSecret))
            throw new NullPointerException("wxAppSecret = null");
        SsoConfig2.setWeixinCredentials(wxAppId, wxAppSecret);
    }

    public void initWeChatIfNeeded(Context context) {
        // Skipped once initialized is true; otherwise the same as initWeChat.
        if(initialized){
            return;
        }
        Objects.requireNonNull(context, "context = null");
        String wxAppId = context.getResources().getString(R.string.wx_app_id);
        String wxAppSecret = context.getResources().getString(R.string.wx_app_secret);
        if (TextUtils.isEmpty(wxAppId)) throw new NullPointerException("wxAppId = null");
        if (TextUtils.isEmpty(wxAppSecret))
            throw new NullPointerException("wxAppSecret = null");
        SsoConfig2.setWeixinCredentials(wxAppId, wxAppSecret);
    }

    //---------------------end SSO初始化-------------------------

    public void loginWithPlatform(final Activity activity, LoginType loginType, final LoginCallback callback) {
        final AuthPlatform platform = toSsoType(loginType);
        // MORE means neither QQ nor WeChat, so the method logs and returns without calling any
        // callback method.
        if (platform == AuthPlatform.MORE) {
            Log.e(TAG, "未知登录类型");
            return;
        }

        // Only the _CODE variants set this flag, which SsoConfig receives as its last login
        // argument.
        boolean isCodeLogin = LoginType.WEIXIN_CODE == loginType
                || LoginType.QQ_CODE == loginType;
        SsoConfig.getInstance().login(platform,activity, new AuthCallback() {
            @Override
            public void onStart(AuthPlatform authPlatform) {
                LogHelper.logDebug(TAG,"onStart : "+platform);
                if(callback!=null){
                    callback.onCancel(LoginManager.this.toLoginType(authPlatform));
                }
            }

            @Override
            public void onSuccess(AuthPlatform platformvalue, Map<String, String> loginInfo) {

                LogHelper.logDebug(TAG,"loginInfo : "+loginInfo.keySet());
                if(callback!=null){
                    // The result code is always 0, and the map goes through exactly as SsoConfig
                    // delivered it.
                    callback.onResult(LoginManager.this.toLoginType(platformvalue), 0, loginInfo);
                }
            }

            @Override
            public void onError(AuthPlatform platform, Throwable e) {
                LogHelper.logDebug(TAG,"onError : "+e.getMessage());
                if(callback!=null){
                    // The throwable is replaced by a new Exception carrying only its message, so
                    // its type and stack trace do not reach the callback.
                    callback.onFailure(LoginManager.this.toLoginType(platform), 0, new Exception(e.getMessage()));
                }
            }

            @Override
            public void onCancel(AuthPlatform platform) {
                LogHelper.logDebug(TAG,"onCancel");
                if(callback!=null){
                    callback.onStep(LoginManager.this.toLoginType(platform), 0);
                }
            }
        },isCodeLogin);
    }

    public void saveLoginType(AuthPlatform authPlatform,String accessToken,String refreshToken,String openid,String nickname,String headimgurl){
        // getLoginTypeName turns the platform into a display name, empty before init, and
        // UserInfoManager stores it as the user's login type.
        String loginTypeName = getLoginTypeName(authPlatform);
        UserInfoManager.getInstance().setLoginType(loginTypeName);
    }

    //---------------------begin 用户信息页-------------------------

    private UserInfoPageStarter userInfoPageStarter;

    public interface UserInfoPageStarter{
        void start(Context context);
    }

    /**
     * Opening the page is delegated to the starter set by setUserInfoPageStarter; without one it
     * only logs an error.
     */
    public void startUserInfoPage(Context context){
        if(userInfoPageStarter!=null){
            userInfoPageStarter.start(context);
        }else{
            Log.e(TAG,"UserInfoPageStarter not set!");
        }
    }

    public void setUserInfoPageStarter(UserInfoPageStarter userInfoPageStarter) {
        this.userInfoPageStarter = userInfoPageStarter;
    }

    //---------------------end 用户信息页-------------------------
}
