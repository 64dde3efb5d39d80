/*
 * Shows a web page inside the app in an AgentWeb-managed WebView. It also styles the toolbar,
 * exposes a script bridge and reports time spent and scroll distance when the user backs out.
 * onCreate starts currentUrl at a string-resource fallback, then lets the "url" extra, the data
 * URI's "url" query parameter and finally the whole data URI overwrite it in that order, each only
 * when it parses as a URL. setupAgentWeb then loads getStartUrl(). Every finished page load hides
 * the loading dialog and writes device and app values into the page's localStorage, and scripts
 * can pull similar values through the "androidInstance" bridge. Pause, resume and destroy are
 * forwarded to AgentWeb, and scroll state lives in two fields updated through static helpers.
 */
package com.pridelor.libbase.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebCustomUIController;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pridelor.libbase.R;
import com.pridelor.libbase.advp.PrivacyAdReporter;
import com.pridelor.libbase.bean.ThemeConfig;
import com.pridelor.libbase.error.BrowserUrlIsNullException;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.LogTagProvider;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdSettingsManager;
import unnamed.AppConstants;
import unnamed.AppMarketLauncher;
import unnamed.BaseActivity2;
import unnamed.BaseApplication;
import unnamed.LanguageHelper;
import unnamed.Logger;

public class BrowserActivity extends BaseActivity2 {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private final static String TAG = BrowserActivity.class.getSimpleName();

    /**
     * These three addresses are compared by exact string equality in handleNavigation to choose a
     * fixed toolbar title.
     */
    public static final String termsOfServiceUrl = AppConstants.TERMS_OF_SERVICE_URL;
    public static final String privacyPolicyUrl = AppConstants.PRIVACY_POLICY_URL;
    public static final String feedbackUrl = AppConstants.BASE_URL + "/feedback/common";
    /**
     * Null until setupAgentWeb runs, which may never happen if onCreate throws earlier, so every
     * lifecycle forwarder checks it first.
     */
    public AgentWeb agentWeb;
    public WebLayoutHolder webLayout;
    private LinearLayout container;
    /**
     * Starts as the fallback string resource in onCreate and keeps that value unless an intent
     * source yields a parseable URL.
     */
    private String currentUrl;
    /**
     * Set once in onCreate; onBackPressed subtracts it from the current time to get the visit
     * duration.
     */
    private long startTime;
    private ThemeConfig toolbarStyle;
    /**
     * Sum of absolute vertical deltas, so direction does not matter: scrolling 0 to 300 and back
     * to 100 adds 300 + 200 = 500.
     */
    private int totalScrollY = 0;

    /**
     * Previous scrollY seen by the listener, the baseline for the next delta.
     */
    private int lastScrollY = 0;


    /**
     * Built as a field initializer, so it exists before onCreate passes it to AgentWeb.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fires on each finished load, so localStorage is rewritten for every page the user
            // reaches, not only the first.
            BrowserActivity.onPageLoaded(BrowserActivity.this);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogHelper.logInfo("Info", "BaseWebActivity onPageStarted");
        }
    };

    /**
     * These key names are shared by getUserInfo's JSON and injectLocalStorage, so pages see the
     * same names through both channels.
     */
    public String packageNameKey = "packageName";
    public String uuidKey = "uuid";
    public String appVersionCodeKey = "appVersionCode";
    public String systemVerKey = "systemVer";
    public String deviceBrandKey = "deviceBrand";
    public String deviceModelKey = "deviceModel";
    public String channelKey = "channel";
    public String openIdKey = "openId";

    /**
     * The WebView is taken from the holder both to register the bridge and, through setWebLayout,
     * as the view AgentWeb drives. Requires container to be assigned already, as onCreate does
     * just before calling this.
     */
    public void setupAgentWeb(WebLayoutHolder agentWebUIControllerHierarchyImpl) {


        // Registered before AgentWeb loads the start URL so the first page already finds the
        // bridge; internal builds get no bridge.
        if (!AppConstants.isInternalBuild()) {
            agentWebUIControllerHierarchyImpl.getWebView().addJavascriptInterface(new JsInterface(), "androidInstance");
        }

        // -1 is MATCH_PARENT, so the web view fills container. The remaining options set the error
        // layout, strict security, a prompt before leaving for other apps and interception of
        // unknown schemes, and go() starts loading.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(this.webChromeClient)
                .setWebViewClient(this.webViewClient)
                .setAgentWebUIController(new AgentWebCustomUIController())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(agentWebUIControllerHierarchyImpl)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用？
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getStartUrl());
        WebView webView = agentWebUIControllerHierarchyImpl.getWebView();
        if (webView != null) {
            // Each callback adds the absolute distance from the last recorded position and then
            // stores the new one, accumulating total travel rather than net offset.
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 计算 Y 轴方向的滑动距离
                    int scrollDistance = scrollY - getLastScrollY(BrowserActivity.this);

                    // 增加到总滑动距离
                    addTotalScrollY(BrowserActivity.this, Math.abs(scrollDistance));

                    // 更新上一次滑动的位置
                    setLastScrollY(BrowserActivity.this, scrollY);

                    // 打印总滑动距离
                    Log.d(BrowserActivity.getTag(), "totalScrollY : " + getTotalScrollY(BrowserActivity.this));
                }
            });
        }

    }


    /**
     * Passes the currentUrl resolved in onCreate through AppConstants.buildStartUrl; the returned
     * string is what AgentWeb loads.
     */
    public String getStartUrl() {
        String startUrl = AppConstants.buildStartUrl(this, currentUrl);

        LogHelper.logDebug(TAG, "getUrl:" + startUrl);
        return startUrl;
    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        LogHelper.logInfo("Info", "onResult:" + i + " onResult:" + i2);
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public String getPageId() {
        return "浏览器页面";
    }

    /**
     * super runs first; the report then uses elapsed milliseconds and totalScrollY, e.g. opened
     * 12000 ms ago with 500 px scrolled gives (12000, 500). The privacy flag picks setDuration
     * over reportAboutDuration.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            PrivacyAdReporter.getInstance().setDuration(System.currentTimeMillis() - this.startTime, totalScrollY);
        } else {
            PrivacyAdReporter.getInstance().reportAboutDuration(System.currentTimeMillis() - this.startTime, totalScrollY);
        }
    }

    /**
     * Order matters: the layout must be set before findViewById, the fallback URL before the
     * intent parsers overwrite it, and container must be found before setupAgentWeb attaches the
     * web view to it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_browser);
        currentUrl = getString(R.string.browser_fallback_url);
        this.startTime = System.currentTimeMillis();
        ActivityHelper.with(this).init();
        // Stays up until onPageLoaded hides it, unless the toolbar style branch below changes it
        // first.
        showLoadingDialog();
        initToolbar();
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(this.getResources(), R.mipmap.ic_back_black, null));
        try {
            parseIntent();
            parseIntentData(getIntent());
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    Uri data = intent.getData();
                    // A missing data URI throws here and is swallowed by the inner catch, leaving
                    // currentUrl as already resolved.
                    Objects.requireNonNull(data);
                    String url = data.toString();
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.contains("http") && !url.contains("https")) {
                            url = "https://" + url;
                        }
                        currentUrl = new URL(url).toString();
                    }
                } catch (Exception ignored) {

                }
            }
            if (currentUrl != null) {
                // Extra set by openUrlWithStyle; absent for openUrl and launchBrowser, which leads
                // to the default styling branch.
                toolbarStyle = (ThemeConfig) intent.getSerializableExtra("toolbarStyle");
            }
            container = findViewById(R.id.container);

            // A local separate from the field, so only setup time is logged and the back-press
            // duration is unaffected.
            long startTime = System.currentTimeMillis();
            this.webLayout = new WebLayoutHolder(this);
            this.setupAgentWeb(this.webLayout);
            LogHelper.logInfo("Info", "init used time:" + (System.currentTimeMillis() - startTime));

            // Colors come from resource ids held in the style. A dark style keeps the loading
            // dialog, and a light one hides it and switches to the white back icon.
            if (this.toolbarStyle != null) {
                this.setHeaderBackgroundColor(this.getResources().getColor(this.toolbarStyle.getBackgroundColorResId()));
                this.setTitleColor(this.getResources().getColor(this.toolbarStyle.getTitleTextColorResId()));
                this.setDividerColor(this.getResources().getColor(this.toolbarStyle.getBottomLineColor()));
                if (this.toolbarStyle.isDark()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                    setToolbarNavigationIcon(ResourcesCompat.getDrawable(this.getResources(), R.mipmap.ic_back_white, null));
                }
            } else {
                // Default look: white header, dark title and no divider line.
                this.setHeaderBackgroundColor(this.getResources().getColor(R.color.white));
                this.setTitleColor(this.getResources().getColor(R.color.color_ff1a1a1a));
                this.hideDivider();
                initToolbar2();
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "error : " + e.getMessage());
            // Any failure in setup is reported with the URL that was resolved at that point.
            CrashReporter.report(new BrowserUrlIsNullException("intent.url = " + currentUrl));
        }
    }

    @Override
    public void onDestroy() {
        // AgentWeb's destroy runs after super, while pause below runs before super.
        super.onDestroy();

        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When AgentWeb consumes the key, the activity never sees it.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }


    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        // Only a page still loading is covered again; a finished page hid the loading.
        if (webLayout == null || webLayout.getWebView().getProgress() < 100) {
            this.showLoadingDialog();
        }
        // Web resume runs after the loading check so a still-loading page is covered first.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }


    /**
     * Only exact matches of the full data URI string set a title. Any other URL leaves it empty,
     * so onReceivedTitle can later fill it with the page's own title.
     */
    public void handleNavigation(String url) {
        if (termsOfServiceUrl.equals(url)) {
            this.setToolbarTitle(R.string.setting_terms_of_service);
        } else if (privacyPolicyUrl.equals(url)) {
            this.setToolbarTitle(R.string.setting_private);
        } else if (feedbackUrl.equals(url)) {
            this.setToolbarTitle(R.string.my_feedback);
        }
    }

    /**
     * Sets the page title only when a toolbar exists and its title is still empty, so a title
     * chosen by handleNavigation is never replaced.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String str) {
            super.onReceivedTitle(webView, str);
            if (BrowserActivity.getToolbar(BrowserActivity.this) == null) {
                return;
            }
            if (!(TextUtils.isEmpty(BrowserActivity.getToolbarInstance(BrowserActivity.this).getTitle()))) {
                return;
            }
            BrowserActivity.setToolbarTitle(BrowserActivity.this, str);
        }
    };

    /**
     * App-chosen locale unless the app follows the system setting, in which case the system
     * locale's language is used.
     */
    private String getLanguageCode() {
        String language;
        if (!LanguageHelper.isFollowSystem()) {
            language = LanguageHelper.getAppLocale().getLanguage();
        } else {
            language = LanguageHelper.getSystemLocale().getLanguage();
        }
        return language;
    }


    /**
     * Empty hook reached from the bridge's onVipPage; a subclass can override it.
     */
    public void onVipClick() {
    }

    /**
     * Runs only on the default-style path and just shows the loading dialog.
     */
    private void initToolbar2() {
        showLoadingDialog();
    }


    // Bridge exposed to page scripts as "androidInstance".
    public final class JsInterface {

        /**
         * Private, so only the enclosing activity creates the bridge instance.
         */
        private JsInterface() {
        }

        /**
         * Page scripts receive a JSON string with the shared keys. uuid becomes "NotEnable" when
         * the privacy flag is set, qnetSdkCode is fixed at "0" and openId is empty. Bridge methods
         * run on a WebView background thread, not the UI thread.
         */
        @JavascriptInterface
        public String getUserInfo() {
            Map<String, String> userInfo = new HashMap<>();

            userInfo.put(channelKey, ((BaseApplication) getApplication()).getChannel());
            userInfo.put(uuidKey, AdSettingsManager.getInstance().isShowPrivacy() ? "NotEnable" : new LogTagProvider(BrowserActivity.this).getUuid());
            userInfo.put(appVersionCodeKey, String.valueOf(AppUtils.getVersionCode(BrowserActivity.this)));
            userInfo.put(systemVerKey, Build.VERSION.RELEASE);
            userInfo.put(deviceBrandKey, Build.BRAND);
            userInfo.put(deviceModelKey, Build.MODEL);
            userInfo.put(packageNameKey, AppUtils.getPackageName(BrowserActivity.this));
            userInfo.put("qnetSdkCode", "0");
            try {
                userInfo.put(openIdKey, "");
            } catch (Exception ex) {
                CrashReporter.report(ex);
            }
            JSONObject jsonObject = new JSONObject(userInfo);
            LogHelper.logDebug(BrowserActivity.getTag(), "UserInfo.jsonObject : " + jsonObject.toString());
            CrashReporter.report(new Exception("客户端 uuidValue is null"));
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void onVipPage() {
            BrowserActivity.this.onVipClick();
        }

        @JavascriptInterface
        public void onBack() {
            // Calls finish directly, so onBackPressed and its duration report are skipped on this
            // path.
            finish();
        }

        @JavascriptInterface
        public void onQQGroup() {
            // Opens the join link through openQqGroup.
            BrowserActivity.openQqGroup(BrowserActivity.this);
        }

        @JavascriptInterface
        public void skipAppMarket(String appId) {
            // A non-empty appId opens that app's market listing; an empty or null one opens this
            // app's own listing.
            if (!TextUtils.isEmpty(appId)) {
                AppMarketLauncher.othersAppToMarketDownload(BrowserActivity.this, appId, "");
            } else {
                AppMarketLauncher.toMarketDownload(BrowserActivity.this);
            }
        }
    }

    private void parseIntentData(Intent intent) {
        LogHelper.info("getIntentData ");
        if (intent != null) {
            try {
                Uri data = intent.getData();

                if (data == null) {
                    Logger.error("getData null");
                    return;
                }
                String result = data.toString();
                handleNavigation(result);
                final String currentUrl = data.getQueryParameter("url");
                if (!TextUtils.isEmpty(currentUrl)) {
                    String url = currentUrl;

                    // Checks for "http" anywhere, so "example.com/?r=http" gets no prefix, new URL
                    // throws and currentUrl stays unchanged.
                    if (!url.contains("http") && !url.contains("https")) {
                        url = "https://" + currentUrl;
                    }
                    this.currentUrl = new URL(url).toString();
                }
            } catch (Exception e) {
                Logger.error("Exception," + e);
            }
        }
    }


    /**
     * First URL source in onCreate's chain. Parse failures are caught here, so nothing propagates
     * despite the throws clause.
     */
    private void parseIntent() throws IllegalArgumentException {
        Logger.debug("parseIntent");

        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        if (intent.hasExtra(EXTRA_TITLE)) {
            intent.getStringExtra(EXTRA_TITLE);
        }

        if (intent.hasExtra(EXTRA_URL)) {
            try {
                String url = intent.getStringExtra(EXTRA_URL);
                if (!TextUtils.isEmpty(url)) {
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        url = "https://" + url;
                    }
                    currentUrl = new URL(url).toString();
                }
                Logger.debug("param url:" + url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openUrl(Context context, String url) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        // NEW_TASK lets callers start this from a non-activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Like openUrl but also passes the toolbar style that onCreate reads to pick colors and icons.
     */
    public static void openUrlWithStyle(String url, Context context, ThemeConfig toolbarStyle) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        intent.putExtra("toolbarStyle", toolbarStyle);
        context.startActivity(intent);
    }


    /**
     * Same intent as openUrl with the arguments in the other order.
     */
    public static void launchBrowser(String url, Context context) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Reached only through onPageLoaded, so webLayout is already set. Each value becomes a quoted
     * JS string literal, e.g. setItem('deviceModel',"X1"); String.valueOf turns a null value into
     * "null".
     */
    private void injectLocalStorage() {

        String packageName = AppUtils.getPackageName(this);
        String channel = ((BaseApplication) getApplication()).getChannel();
        String uuidValue = AdSettingsManager.getInstance().isShowPrivacy() ? "NotEnable" :
                new LogTagProvider(this).getUuid();
        String appVersionCode = String.valueOf(AppUtils.getVersionCode(this));
        String systemVer = Build.VERSION.RELEASE;
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        // isEmpty covers both null and "", and either case is logged and reported but the value is
        // still written.
        if (TextUtils.isEmpty(uuidValue)) {
            LogHelper.logDebug(TAG, "uuidValue is null");
            CrashReporter.report(new Exception("客户端 uuidValue is null"));
        }
        try {
            // Values are quoted as JS string literals so they cannot break out of the script.
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + packageNameKey + "'," + JSONObject.quote(String.valueOf(packageName)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + appVersionCodeKey + "'," + JSONObject.quote(String.valueOf(appVersionCode)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + systemVerKey + "'," + JSONObject.quote(String.valueOf(systemVer)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + deviceBrandKey + "'," + JSONObject.quote(String.valueOf(deviceBrand)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + deviceModelKey + "'," + JSONObject.quote(String.valueOf(deviceModel)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + uuidKey + "'," + JSONObject.quote(String.valueOf(uuidValue)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + channelKey + "'," + JSONObject.quote(String.valueOf(channel)) + ");", null);
            webLayout.getWebView().evaluateJavascript(
                    "window.localStorage.setItem('" + openIdKey + "'," + JSONObject.quote(String.valueOf(UserInfoManager.getInstance().getOpenid())) + ");", null);


        } catch (Exception e) {
            CrashReporter.report(e);
        }

    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the value just stored, like an assignment expression.
     */
    public static int setLastScrollY(BrowserActivity browserActivity, int i) {
        return browserActivity.lastScrollY = i;

    }

    public static Toolbar getToolbar(BrowserActivity browserActivity) {
        return browserActivity.toolbar;
    }

    /**
     * Returns the new running total after adding.
     */
    public static int addTotalScrollY(BrowserActivity browserActivity, int i) {
        return browserActivity.totalScrollY += i;

    }

    public static int getLastScrollY(BrowserActivity browserActivity) {
        return browserActivity.lastScrollY;
    }


    public static void setToolbarTitle(BrowserActivity browserActivity, CharSequence charSequence) {
        browserActivity.setToolbarTitle(charSequence);
    }

    public static int getTotalScrollY(BrowserActivity browserActivity) {
        return browserActivity.totalScrollY;
    }

    /**
     * Returns false when launching the link fails, e.g. no app can handle it.
     */
    public static boolean openQqGroup(BrowserActivity browserActivity) {
        return browserActivity.openQqLink();
    }

    /**
     * The intent carries only data and no explicit action, so the system picks a handler from the
     * link resource.
     */
    private boolean openQqLink() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(getResources().getString(R.string.join_qq_link)));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hides the loading dialog before injecting, so the page is shown even if injection throws and
     * is reported.
     */
    public static void onPageLoaded(BrowserActivity browserActivity) {
        browserActivity.hideLoadingDialog();
        browserActivity.injectLocalStorage();
    }

    /**
     * Returns the same toolbar field as getToolbar.
     */
    public static Toolbar getToolbarInstance(BrowserActivity browserActivity) {
        return browserActivity.toolbar;
    }
}
