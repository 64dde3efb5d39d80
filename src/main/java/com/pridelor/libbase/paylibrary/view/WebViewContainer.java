/*
 * Hosts a pay page in an X5WebView inside a FrameLayout inflated from qnet_layout_web_container,
 * with a close button, a reset-pay text and a header image. The constructors inflate the layout
 * and wire the taps. loadPage then takes a web view kept on the PaySdk singleton, sets its cache
 * mode, moves it into this layout and loads a page. Taps on the reset-pay text go to the
 * ResetPayListener set by the caller.
 */
package com.pridelor.libbase.paylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.ui.callback.ResetPayListener;

import qcom.common.web.X5WebView;

import unnamed.Logger;
import unnamed.ResUtils;

public class WebViewContainer extends FrameLayout {

    private static final String className = WebViewContainer.class.getName();

    private X5WebView webView;

    private ResetPayListener resetPayListener;

    public static String getClassName() {
        return className;
    }

    /**
     * Needs the web view chosen by loadPage. It empties the container found by name, attaches a
     * client that only logs finished pages and load errors, and re-parents the web view so it
     * fills that container.
     */
    private void setupWebView(Context context) {
        LinearLayout liWeb = findViewById(ResUtils.getViewId(context, "qnet_iv_bg"));
        liWeb.removeAllViews();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logWithTag(getClassName(), "onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logWithTag(getClassName(), "onReceivedError");
            }
        });

        // A View can have only one parent, and addView throws if the child already has one. A
        // shared web view left in an earlier container is therefore removed from that container
        // first.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        liWeb.addView(webView, layoutParams);
    }

    public WebViewContainer(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // Gives webView an instance from construction on; loadPage replaces it with one held by
        // PaySdk.
        webView = new X5WebView(getContext());

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.qnet_layout_web_container, this, true);
        findViewById(R.id.iv_qnet_pay_vip_close).setOnClickListener(view -> {
            // Close finishes the hosting screen only when the context is an Activity; otherwise
            // the tap does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        TextView tvResetPay = findViewById(R.id.tv_qnet_reset_pay);
        tvResetPay.setOnClickListener(view -> {
            ResetPayListener mResetPayListener = getOnResetPayListener();
            if (mResetPayListener != null) {
                mResetPayListener.onResetPay();
            }
        });

    }

    public void hideHeader() {
        ImageView imHeader = findViewById(R.id.iv_qnet_pay_header);
        imHeader.setVisibility(View.GONE);
    }

    public void loadPage(String payUrl, boolean isOpen) {
        String url;
        if (isOpen) {
            TextView tvResetPay = findViewById(R.id.tv_qnet_reset_pay);
            // The reset-pay text is shown only for the open page and only when PaySdk reports
            // ready. Nothing in this class hides it again.
            if (PaySdk.getInstance().isReady()) {
                tvResetPay.setVisibility(View.VISIBLE);
            }
            // The open and success pages each keep their own web view on PaySdk. Each one is
            // created and stored on first use, so later loads reuse it.
            webView = PaySdk.getInstance().getPrimaryWebView();
            if (webView == null) {
                webView = new X5WebView(getContext());
                PaySdk.getInstance().setPrimaryWebView(webView);
            }
            url = "file:///android_asset/html/pay_open.html";
        } else {
            webView = PaySdk.getInstance().getSecondaryWebView();
            if (webView == null) {
                webView = new X5WebView(getContext());
                PaySdk.getInstance().setSecondaryWebView(webView);
            }
            url = "file:///android_asset/html/pay_success.html";
        }
        WebSettings webSettings = webView.getSettings();
        // When online, the normal cache rules apply. When offline, cached content is used even if
        // it has expired, and the network is tried only when nothing is cached.
        if(X5WebView.isNetworkAvailable(getContext())){
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        setupWebView(getContext());

        // The is_assert_html boolean resource picks the source: true loads the bundled asset page
        // chosen above, and false loads the given payUrl.
        boolean isAssetHtml = getResources().getBoolean(R.bool.is_assert_html);
        Logger.log("isAssetHtml:"+ isAssetHtml);
        if(!isAssetHtml){
            Logger.log("loadUrl");
            webView.loadUrl(payUrl);
        }else{
            Logger.log("assertUrl");
            webView.loadUrl(url);
        }
    }

    public void reload() {
        // Reloads whichever web view loadPage last chose, or the one made at construction if
        // loadPage has not run.
        webView.reload();
    }

    public void showHeader() {
        ImageView imHeader = findViewById(R.id.iv_qnet_pay_header);
        imHeader.setVisibility(View.VISIBLE);
    }

    public ResetPayListener getOnResetPayListener() {
        return resetPayListener;
    }

    public void setLoginText(String text){
        TextView tvLogin = findViewById(R.id.tv_qnet_reset_pay);
        tvLogin.setText(text);
    }

    public void setOnResetPayListener(ResetPayListener resetPayListener) {
        this.resetPayListener = resetPayListener;
    }

}
