/*
 * Inflates the page layout once and hands AgentWeb both the root container and the WebView found
 * in it by id. BrowserActivity creates one per screen, reads getWebView to add the script bridge
 * and scroll listener, and passes the holder to AgentWeb's builder.
 */
package com.pridelor.libbase.ui.browser;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.IWebLayout;
import com.pridelor.libbase.R;

public class WebLayoutHolder implements IWebLayout {

    private Activity activity;
    private final RelativeLayout rootLayout;
    private WebView webView = null;

    public WebLayoutHolder(Activity activity) {
        this.activity = activity;
        // Inflated with no parent; AgentWeb attaches the root to its own container.
        this.rootLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        this.webView = this.rootLayout.findViewById(R.id.webView);
    }

    @Override
    public @NonNull
    ViewGroup getLayout() {
        return this.rootLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        // Nullable because findViewById yields null when the layout lacks the webView id.
        return this.webView;
    }
}
