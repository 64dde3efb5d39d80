/*
 * Central entry point for platform logins, kept as one process-wide instance that maps each
 * platform to its handler. init must run first: it stores the application context and registers
 * the WeChat and QQ handlers. login checks the platform's configuration from SsoConfig2, signals
 * onStart, then calls the handler's init and setListener; for QQ, setListener is what launches the
 * SDK login. Activity results are forwarded to the QQ handler.
 */
package com.pridelor.libbase.login.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.sso.handler.AbstractAuthHandler;
import com.pridelor.libbase.login.sso.handler.QQHandler;
import com.pridelor.libbase.login.sso.handler.WeChatAuthHandler;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.HashMap;

public class SsoConfig  {
    private static final String TAG = "QNetSSOLoginTAG";
    private Context appContext;
    private HashMap<AuthPlatform, AbstractAuthHandler> handlers = new HashMap<>();


    private SsoConfig() {

    }


    public static class SingletonHolder {
        private static final SsoConfig instance = new SsoConfig();

        private SingletonHolder() {
        }

        public static SsoConfig getInstance() {
            return instance;
        }
    }


    public static SsoConfig getInstance() {
        return SingletonHolder.getInstance();
    }


    public Context getAppContext(){
        return appContext;
    }

    public AbstractAuthHandler getHandler(AuthPlatform name) {
        return handlers.get(name);
    }

     /**
      * Only prepares the handler and reports whether single sign-on is possible. It starts no
      * login, and a platform without a handler gives false.
      */
     public boolean startSsoLogin( Activity activity, AuthPlatform name) {
        AbstractAuthHandler handler = handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.init(activity, SsoConfig2.getAppInfo(name));
        return handler.isSsoSupported();
    }


    public void init(Context appContext) {
        // Later calls are ignored, so the handlers are created once and reused for every login.
        if(this.appContext==null){
            this.appContext=appContext;
            handlers.put(AuthPlatform.WEIXIN, new WeChatAuthHandler());
            handlers.put(AuthPlatform.QQ, new QQHandler());
        }
    }

      public void login(AuthPlatform authType, Activity activity, AuthCallback listener, boolean isQrCodeLogin) {
        if (appContext == null) {
            throw new RuntimeException("QNetSSOLogin 未初始化");
        }

        AbstractAuthHandler handler = handlers.get(authType);
        SsoConfig2.WxAppConfig appInfo = SsoConfig2.appInfos.get(authType);

        // An unconfigured platform or a missing listener ends the call silently, and no callback
        // fires.
        if (!appInfo.isConfigured()) {
            LogHelper.logDebug(TAG, authType.name()+"未配置appid或者appkey");
            return;
        }

        if (listener == null) {
            LogHelper.logDebug(TAG, "listener = null");
            return;
        }

        LogHelper.logDebug(TAG, "isQrCodeLogin : "+isQrCodeLogin );
        appInfo.setQrCodeLogin(isQrCodeLogin);

        LogHelper.logDebug(TAG, "login type : " + authType );
        listener.onStart(authType);

        // The order matters: the QQ handler creates its SDK instance in init and starts the login
        // in setListener.
        handler.init(activity, appInfo);
        handler.setListener(listener);
    }


    public void loginDefault(AuthPlatform authType, Activity activity, AuthCallback listener) {
        login(authType,activity,listener,false);
    }


        /**
         * Only the QQ handler takes activity results, which it passes to its SDK auth listener.
         */
        public void onActivityResult( int requestCode, int resultCode, Intent data) {
        AbstractAuthHandler qqHandler = handlers.get(AuthPlatform.QQ);
        if (qqHandler!= null) {
            ((QQHandler) qqHandler).handleActivityResult(requestCode, resultCode, data);
        }
    }


}
