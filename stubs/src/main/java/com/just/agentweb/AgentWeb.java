// Stand-in for AgentWeb: a builder over Android's WebView that loads the page in the app's layout, forwards the page events, shows an error layout when the main page fails and asks before opening other apps.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity activity;
    private final ViewGroup parent;
    private final WebView webView;
    private final View errorView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.parent = builder.parent;
        View content;
        if (builder.webLayout != null) {
            content = builder.webLayout.getLayout();
            webView = builder.webLayout.getWebView();
        } else {
            webView = new WebView(activity);
            content = webView;
        }
        parent.addView(content, builder.layoutParams);
        if (builder.errorLayoutRes != 0) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutRes, parent, false);
            errorView.setVisibility(View.GONE);
            View reload = builder.errorClickId > 0 ? errorView.findViewById(builder.errorClickId) : errorView;
            (reload != null ? reload : errorView).setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            parent.addView(errorView, builder.layoutParams);
        } else {
            errorView = null;
        }
        configure(builder);
        webLifeCycle = new WebLifeCycle(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configure(AgentBuilder builder) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (builder.securityType == SecurityType.STRICT_CHECK) {
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
        }
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }
        final WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                }
                client.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (handleOtherApp(builder, request.getUrl())) {
                    return true;
                }
                return client.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Links that are not web pages go to another app, as the builder says; ones nothing can open
     * are dropped when unknown URLs are intercepted.
     */
    private boolean handleOtherApp(AgentBuilder builder, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)
                || "about".equals(scheme) || "data".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo target = activity.getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            return builder.interceptUnknownUrl;
        }
        Runnable open = () -> {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // The app went away between the question and the answer.
            }
        };
        if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            return true;
        } else if (builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK && builder.uiController != null) {
            builder.uiController.askOpenOtherApp(activity,
                    String.valueOf(target.loadLabel(activity.getPackageManager())), open);
        } else {
            open.run();
        }
        return true;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Back goes back in the page history while there is one.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class WebLifeCycle {

        private final AgentWeb agentWeb;

        WebLifeCycle(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public void onPause() {
            agentWeb.webView.onPause();
        }

        public void onResume() {
            agentWeb.webView.onResume();
        }

        public void onDestroy() {
            agentWeb.webView.stopLoading();
            agentWeb.parent.removeAllViews();
            agentWeb.webView.destroy();
        }
    }

    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private AgentWebCustomUIController uiController;
        private int errorLayoutRes;
        private int errorClickId;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private IWebLayout webLayout;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No loading indicator is drawn over the page. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebCustomUIController uiController) {
            this.uiController = uiController;
            return this;
        }

        /**
         * Layout shown when the main page fails to load; a tap on clickId (or anywhere when it is
         * not a view id) loads the page again.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayoutRes = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentWeb ready() {
            return new AgentWeb(this);
        }
    }
}
