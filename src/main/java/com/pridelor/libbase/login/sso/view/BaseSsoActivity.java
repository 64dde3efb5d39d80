package com.pridelor.libbase.login.sso.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.sso.handler.WeChatAuthHandler;

/**
 * Entry activity that WeChat starts with the result of an authorization request. It hands the
 * intent to the WeChat handler's API and closes.
 */
public class BaseSsoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WeChatAuthHandler handler = (WeChatAuthHandler) SsoConfig.getInstance().getHandler(AuthPlatform.WEIXIN);
        if (handler != null && handler.getWxApi() != null) {
            handler.getWxApi().handleIntent(intent, handler.getEventHandler());
        }
        finish();
    }
}
