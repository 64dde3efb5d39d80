package com.pridelor.libbase.paylibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.pridelor.libbase.paylibrary.PayActivityNames;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.base.BaseActivity;

/**
 * 支付服务协议页
 */
public class PayServiceAgreementActivity extends BaseActivity {
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PayServiceAgreementActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getLayoutName() {
        return PayActivityNames.BROWSE_ACTIVITY;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.qnet_pay_service_agreement);
    }

    @Override
    public void initViews() {
        WebView webView = findViewById(R.id.qnet_pay_browse_web);
        webView.loadUrl(getStringExtra(EXTRA_URL, ""));
    }
}
