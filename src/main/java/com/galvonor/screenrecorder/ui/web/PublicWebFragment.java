/*
 * Shows the page whose URL arrives in the navigation arguments, inside an X5WebView built in code
 * and added to the binding's container, with a progress bar that tracks loading. getFragmentConfig
 * supplies the layout and view model, initViewModels fills the view model, and onActivityCreated
 * binds views, reads the URL, wires the clients and starts loading. onResume then gives the root
 * view focus and a key listener, so the back key steps back through the web view's history before
 * it leaves the screen.
 */
package com.galvonor.screenrecorder.ui.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

import qcom.common.web.X5WebView;

import unnamed.BaseActivity;
import unnamed.FragmentConfig;
import unnamed.PublicWebFragmentArgs;
import unnamed.TypeCodes;
import unnamed.WebFragmentViewModel;
import unnamed.WebviewBinding;

/**
 * Fragment that shows a web page in an X5 web view.
 */
public class PublicWebFragment extends BaseActivity {


    public static final String fixUrl = "http://help-site.example/fix/";
    private WebviewBinding binding;
    private X5WebView webView;
    private ProgressBar progressBar;
    private String url;

    /**
     * Caps the bar at 100 so it matches the 0 to 100 range that onProgressChanged reports;
     * setProgress(newProgress) then fills it in proportion.
     */
    private void initProgressBar() {
        progressBar = binding.progressBar;
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources()
            .getDrawable(R.drawable.color_progressbar));
    }

    /**
     * Consumes only the back key's ACTION_UP, and only while the web view has history, e.g. after
     * one followed link the first back returns to the previous page. With no history, or for the
     * down event, it returns false so normal back handling goes ahead.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Passes the viewModel field as it is when called, so it is null if this runs before
        // initViewModels.
        return new FragmentConfig(R.layout.fragment_public_webview, TypeCodes.TYPE_FIFTEEN, viewModel);
    }

    private WebFragmentViewModel viewModel;

    @Override
    public void initViewModels() {
        viewModel = getViewModel(WebFragmentViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout behind getBinding must be the one that produces WebviewBinding, or this cast
        // fails.
        binding = (WebviewBinding) getBinding();
        url = PublicWebFragmentArgs.fromBundle(requireArguments()).getUrl();
        // The web view is built here, not taken from the layout; MATCH_PARENT makes it fill the
        // container.
        webView = new X5WebView(getContext(), null);
        binding.container.addView(webView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // Must come after binding is assigned, since it reads binding.progressBar.
        initProgressBar();
        // onPageFinished only defers to super.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so it reappears on each
                // new navigation.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        // Loading starts only after both clients are set, so the first progress callbacks already
        // reach the bar.
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        {
            // The root view must be focusable and focused before its OnKeyListener gets key
            // events; doing this in onResume restores focus each time the screen returns.
            PublicWebFragment.this.requireView().setFocusableInTouchMode(true);
            PublicWebFragment.this.requireView().requestFocus();
            PublicWebFragment.this.requireView().setOnKeyListener(
                (v, keyCode, event) -> onBackKey(v, keyCode, event));
        }
    }

}
