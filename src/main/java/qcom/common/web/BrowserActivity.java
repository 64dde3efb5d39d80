package qcom.common.web;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.qlog.LogHelper;

/**
 * Web page opened from an ad or a banner: shows the intent's data URL, follows links inside the
 * page and lets the page go back or ask for the VIP page through "androidInstance".
 */
public class BrowserActivity extends AppCompatActivity {

    private static final String TAG = "CommonBrowserActivity";

    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        webView = new X5WebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(container);
        webView.addJavascriptInterface(new JsBridge(), "androidInstance");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                return !"http".equals(scheme) && !"https".equals(scheme);
            }
        });
        Uri data = getIntent().getData();
        if (data != null) {
            webView.loadUrl(data.toString());
        } else {
            LogHelper.logDebug(TAG, "no url to open");
            finish();
        }
    }

    /**
     * Called when the page asks for the VIP page; the pay library's browser starts paying here.
     */
    public void showVipPage() {
        LogHelper.logDebug(TAG, "showVipPage from " + webView.getUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private final class JsBridge {

        @JavascriptInterface
        public void onBack() {
            runOnUiThread(BrowserActivity.this::finish);
        }

        @JavascriptInterface
        public void onVipPage() {
            runOnUiThread(BrowserActivity.this::showVipPage);
        }
    }
}
