/*
 * Hosts a full-screen WebView page whose address comes from the launching intent, with toolbar
 * buttons that depend on which known page is open. onCreate works out pageUrl, wires the
 * WebViewClient, the WebChromeClient and the JsBridge that pages call, then loads the page;
 * onNewIntent can reload it with a new address. Pages under BASE_URL get device and user fields
 * written to localStorage on load, and the bridge's getUserInfo returns the same fields as JSON.
 * Non-web store links go through a reused confirmation dialog and a three-second timer.
 * pendingAction carries the state of that jump between the dialog, the timer and the lifecycle
 * callbacks, which report it to Analytics.
 */
package com.galvonor.screenrecorder.ui.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.LogTagProvider;
import com.pridelor.libbase.utils.MarketJumper;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.StartActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import qcom.common.web.X5WebView;

import unnamed.ActionType;
import unnamed.ActivityHelper;
import unnamed.AdSettingsManager;
import unnamed.Analytics;
import unnamed.AppConstants;
import unnamed.BaseFragment;
import kotlin.Unit;
import unnamed.ForegroundMonitor;
import unnamed.Logger;
import unnamed.QqGroupHelper;
import unnamed.RecordReceiverHelper;

/**
 * 网页容器
 */
public class BrowserActivity extends BaseFragment {

    private static final String TAG = BrowserActivity.class.getSimpleName();

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public static String FEEDBACK_URL = AppConstants.BASE_URL + "feedback";

    public static final String PRIVACY_URL = AppConstants.PRIVACY_URL;
    public static final String USER_AGREEMENT_URL = AppConstants.USER_AGREEMENT_URL;
    public static final String FAQ_URL = AppConstants.BASE_URL + "faq";
    public static final String PRODUCT_INTRO_URL = AppConstants.BASE_URL + "productIntro";
    public static final String ADD_ORDER_URL = AppConstants.BASE_URL + "addOrderNo";
    public static final String TUTORIAL_URL = AppConstants.BASE_URL + "tutorial";
    public static final String PERMISSION_INFO_URL = AppConstants.BASE_URL + "permissionInfo";
    public static final String AGREEMENT_URL = AppConstants.AGREEMENT_URL;

    public static final String PERSONAL_INFO_URL = AppConstants.BASE_URL + "/personal/information";

    public static final String TRIPARTITE_INFO_URL = AppConstants.BASE_URL + "/tripartite/information";

    public static final String FACE_PERMISSION_URL = AppConstants.BASE_URL + "/face/permissionInfo";

    public static final String FACE_DESCRIBE_URL = AppConstants.BASE_URL + "/face/appDescribe";

    public static final String SCREEN_TUTORIAL_URL = AppConstants.BASE_URL + "/screen/tutorial";

    /**
     * injectLocalStorage and getUserInfo both use these key names, so a page sees the same names
     * in localStorage and in the bridge JSON, and renaming one changes both.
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
     * Address being shown. It is set from the intent in onCreate and onNewIntent, resolveUrlType
     * uses it to pick the analytics label, and onDestroy checks it for the keyword.
     */
    private URL pageUrl;
    private ImageButton backButton;
    private ImageButton rightButton;

    private ActivityHelper statusBarHelper;
    private View statusBarView2;

    private TextView titleView;
    private TextView rightTextView;
    private FrameLayout container;
    private X5WebView webView;

    private RecordReceiverHelper popupManager;

    /**
     * Step of the current store jump, one of the ActionType.SchemeJumpMessages values. The page
     * client, the dialog, the timer, the bridge and onResume set it, and it is sent to Analytics
     * wherever a jump ends.
     */
    private String pendingAction;
    /**
     * Label passed to DataSdk.startView in onResume, kept so that onPause ends the same view even
     * if the title has changed since.
     */
    private String lastResolvedUrl;
    private MaterialDialog taobaoDialog;
    // The link that the reused dialog's open button opens.
    private String taobaoUrl;
    /**
     * Three-second timer started when a jump is launched; onDelayTimeout disposes it and clears
     * this field.
     */
    private Disposable delayDisposable;
    private ProgressBar progressBar = null;
    /**
     * Pending upload callbacks from the page: the single-Uri one comes from the legacy
     * openFileChooser overloads, the array one from onShowFileChooser. onActivityResult answers
     * each once and then clears it.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browse);
        statusBarHelper = ActivityHelper.getInstance(this);
        statusBarView2 = findViewById(R.id.view_status_bar);
        statusBarHelper.statusBarDarkFont(true)
                .setStatusBarColor(R.color.color_white)
                .attachStatusBarView(statusBarView2)
                .apply();
        parseIntent();
        parseIntentData(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            try {
                Uri uri = intent.getData();
                String s = Objects.requireNonNull(uri).toString();
                if (!TextUtils.isEmpty(s)) {
                    pageUrl = new URL(s);
                }
            } catch (Exception ignored) {
            }
        }
        container = findViewById(R.id.container);
        titleView = findViewById(R.id.tv_title_text);

        rightTextView = findViewById(R.id.tv_right);
        rightButton = findViewById(R.id.ib_right);

        backButton = findViewById(R.id.ib_back);

        /* 实例化X5内核的WebView对象 */
        webView = new X5WebView(this, null);
        /* 将WebView添加到容器中 */
        container.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Page script can reach the bridge as window.androidInstance only when
        // AppConstants.isJsBridgeDisabled() returns false.
        if (!AppConstants.isJsBridgeDisabled()) {
            webView.addJavascriptInterface(new JsBridge(), "androidInstance");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        initProgressBar();

        // The help text is visible only on the FAQ page, and clicking it loads the feedback page
        // in the same WebView. This comparison uses pageUrl before the uuid and fixUrl changes
        // below.
        rightTextView.setVisibility(FAQ_URL.equals(pageUrl.toString()) ? View.VISIBLE : View.GONE);
        rightTextView.setOnClickListener(this::onHelpClicked);

        // The right icon is visible only on the product intro and tutorial pages, and it opens the
        // group link from the string resources.
        rightButton.setVisibility(PRODUCT_INTRO_URL.equals(pageUrl.toString())
                || TUTORIAL_URL.equals(pageUrl.toString()) ? View.VISIBLE : View.GONE);
        rightButton.setOnClickListener(this::onRightClicked);

        // The order page gets the device uuid appended, for example BASE_URL +
        // "addOrderNo?uuid=abc". If the result is malformed, pageUrl keeps its previous value.
        if (ADD_ORDER_URL.equals(pageUrl.toString())) {
            try {
                pageUrl = new URL(pageUrl.toString() + "?uuid=" +
                        new LogTagProvider(this).getUuid());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // Every start address then passes through AppConstants.resolveUrl via fixUrl. An empty
        // address becomes "", which new URL rejects, so pageUrl stays unchanged.
        try {
            pageUrl = new URL(fixUrl(pageUrl.toString()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fields are written only for pages whose address starts with BASE_URL, so other
                // sites loaded here never receive them. onPageFinished runs after each load, so
                // the values are written again on every such page.
                if (!TextUtils.isEmpty(url) && url.startsWith(AppConstants.BASE_URL)) {
                    injectLocalStorage();
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Any navigation whose URL contains the keyword sets pendingAction to
                        // message2. A non-web scheme that contains the keyword goes to the
                        // confirmation dialog instead of being loaded.
                        if (url.contains("taobao")) {
                            pendingAction = ActionType.SchemeJumpMessages.message2;
                        }
                        if (!url.startsWith("http") && !url.startsWith("https")) {
                            if (url.contains("taobao")) {
                                showTaobaoDialog(url);
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An address with no "http" anywhere, such as mailto:x, gets the default handling.
                // All other addresses load in this same WebView and return true, so links stay
                // inside this page.
                if (!url.contains("http") && !url.contains("https")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else {
                    LogHelper.logDebug(TAG, "shouldOverrideUrlLoading : " + "mIntentUrl.toString() : " + url.toString());
                    webView.loadUrl(url);
                    return true;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads carry no @Override and match the legacy
            // callbacks; each stores the single-Uri callback. onShowFileChooser stores the array
            // callback and returns true to tell the WebView that the app will answer it.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.i(TAG, "openFileChooser 3");
                filePathCallback = valueCallback;
                BrowserActivity.this.openFileChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback2, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.i(TAG, "openFileChooser 4:" + filePathCallback2.toString());
                filePathCallbacks = filePathCallback2;
                BrowserActivity.this.openFileChooser();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.i(TAG, "openFileChooser 1");
                filePathCallback = valueCallback;
                BrowserActivity.this.openFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.i(TAG, "openFileChooser 2");
                filePathCallback = valueCallback;
                BrowserActivity.this.openFileChooser();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives in the range 0 to 100, matching the bar's max. The bar hides at
                // 100 and shows again on the next load.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title replaces the toolbar title only when ChannelUtils.isKnownChannel
                // is false; otherwise the toolbar keeps its current text.
                if (!ChannelUtils.isKnownChannel(BrowserActivity.this)) {
                    titleView.setText(title);
                }
            }
        });
        loadPageUrl();
        backButton.setOnClickListener(this::onBackClicked);
        // popupManager is registered here and unregistered in onDestroy. onDelayTimeout reads its
        // home-pressed flag, and onResume resets that flag.
        popupManager = new RecordReceiverHelper();
        RecordReceiverHelper.register(this, popupManager);
    }

    /**
     * Maps the six known pages to their settings labels by exact string match on pageUrl. Any
     * other address falls back to the visible toolbar title text.
     */
    private String resolveUrlType() {
        String urlString = pageUrl.toString();
        if (FEEDBACK_URL.equals(urlString)) return ActionType.SettingsLabels.label1;
        else if (PRIVACY_URL.equals(urlString)) return ActionType.SettingsLabels.label3;
        else if (USER_AGREEMENT_URL.equals(urlString)) return ActionType.SettingsLabels.label2;
        else if (FAQ_URL.equals(urlString)) return ActionType.SettingsLabels.label4;
        else if (PRODUCT_INTRO_URL.equals(urlString)) return ActionType.SettingsLabels.label6;
        else if (ADD_ORDER_URL.equals(urlString)) return ActionType.SettingsLabels.label8;
        else return titleView.getText().toString();
    }

    /**
     * Runs when the three-second timer fires; RxJava's timer emits on its computation scheduler by
     * default. If the home key was pressed or the app is in the background, the jump counts as
     * having left the app (message4); otherwise it counts as still here (message3). The result is
     * tracked once and the timer is cleared.
     */
    private void onDelayTimeout(Long ignored2) throws Exception {
        if (popupManager == null
                || popupManager.isHomePressed()
                || ForegroundMonitor.getInstance().isInBackground()) {
            pendingAction = ActionType.SchemeJumpMessages.message4;
        } else {
            pendingAction = ActionType.SchemeJumpMessages.message3;
        }
        Analytics.getInstance().trackEvent(this, pendingAction);
        if (delayDisposable != null) {
            delayDisposable.dispose();
            delayDisposable = null;
        }
        LogHelper.logDebug(TAG, pendingAction);
    }

    /**
     * Handler for the positive button. startDelayTimer runs before dismiss, so pendingAction is
     * already message6 when the dismiss listener fires, and that listener then tracks nothing.
     * Returns null as the Kotlin callback's Unit result.
     */
    private Unit onTaobaoOpenClicked(String url, MaterialDialog ignored) {
        startDelayTimer();
        if (taobaoDialog != null) {
            taobaoDialog.dismiss();
        }
        openTaobaoIntent(url);
        return null;
    }

    /**
     * 栈中仅剩本页时先打开启动页，再关闭本页
     */
    @Override
    public void onBackPressed() {
        // The start activity is launched only when fewer than two activities exist and the top one
        // is this class. The application context needs FLAG_ACTIVITY_NEW_TASK to start it. This
        // page finishes in every case.
        if (ForegroundMonitor.getInstance().getActivityCount() < 2) {
            String name = ForegroundMonitor.getInstance().getTopActivity().getClass().getCanonicalName();
            if (!TextUtils.isEmpty(name) && name.equals(BrowserActivity.class.getCanonicalName())) {
                Intent mainIntent = new Intent(this.getApplicationContext(), StartActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (delayDisposable != null && delayDisposable.isDisposed()) {
            pendingAction = ActionType.SchemeJumpMessages.message7;
            delayDisposable.dispose();
            delayDisposable = null;
        }
        // Because && binds tighter than ||, this tracks when pendingAction is message7, or when it
        // is message2 and pageUrl contains the keyword.
        if (ActionType.SchemeJumpMessages.message7.equals(pendingAction)
                || ActionType.SchemeJumpMessages.message2.equals(pendingAction)
                && pageUrl != null && pageUrl.toString().contains("taobao")) {
            LogHelper.logDebug(TAG, "onDestroy : " + pendingAction);
            Analytics.getInstance().trackEvent(this, pendingAction);
        }
        if (popupManager != null) {
            RecordReceiverHelper.unregister(this, popupManager);
            popupManager = null;
        }
        // Teardown removes the WebView from its container, stops loading, drops both clients and
        // destroys it. The finally block makes sure super.onDestroy runs even if any step throws.
        try {
            if (container != null) {
                container.removeAllViews();
                container = null;
            }

            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.destroy();
                webView = null;
            }
            // A dialog still showing when its activity is destroyed leaks its window, so it is
            // dismissed first.
            if (taobaoDialog != null) {
                if (taobaoDialog.isShowing()) {
                    taobaoDialog.dismiss();
                }
                taobaoDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history first. The key is consumed only when the parsed SDK
        // level is JELLY_BEAN or higher; otherwise it also passes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {

            webView.goBack();
            int versionSDK = Integer.parseInt(Build.VERSION.SDK);
            if (versionSDK >= Build.VERSION_CODES.JELLY_BEAN) {
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reloads the page only if the WebView still exists and the intent carries a
        // data URI. parseIntent reads the "url" extra from getIntent(), while parseIntentData
        // reads the new intent's data.
        if (intent == null)
            return;

        if (webView == null) {
            return;
        }

        Uri uri = intent.getData();

        if (uri != null) {
            parseIntent();
            parseIntentData(intent);
            loadPageUrl();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DataSdk.endView(this, lastResolvedUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResolvedUrl = resolveUrlType();
        DataSdk.startView(this, resolveUrlType());
        if (popupManager != null) {
            popupManager.setHomePressed(false);
        }
        // message3 and message6 survive a resume, so an outstanding jump result or a running timer
        // is not overwritten; every other state resets to message2.
        if (ActionType.SchemeJumpMessages.message3.equals(pendingAction)
                || ActionType.SchemeJumpMessages.message6.equals(pendingAction)) {
        } else {
            pendingAction = ActionType.SchemeJumpMessages.message2;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one openFileChooser uses. On success, the picked Uri, or null when
        // the result carries no data, goes to whichever callback is waiting, and the array
        // callback gets a one-element array. On cancel both callbacks get null. Each callback is
        // cleared after it is answered, because the WebView expects one answer per request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (filePathCallback != null) {
                        Uri uri = null;
                        if (data != null && resultCode == RESULT_OK) {
                            uri = data.getData();
                        }
                        filePathCallback.onReceiveValue(uri);
                        filePathCallback = null;
                    }
                    if (filePathCallbacks != null) {
                        Uri uri = null;
                        if (data != null && resultCode == RESULT_OK) {
                            uri = data.getData();
                        }
                        filePathCallbacks.onReceiveValue(new Uri[]{uri});
                        filePathCallbacks = null;
                    }
                    break;

                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    /**
     * Returns "" for null or empty input without calling resolveUrl. Otherwise it returns whatever
     * AppConstants.resolveUrl gives for this context.
     */
    public String fixUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = AppConstants.resolveUrl(this, url);
        LogHelper.logDebug(TAG, "getUrl:" + result);
        return result;
    }

    private void parseIntentData(Intent intent) {
        Logger.debug("getIntentData ");
        try {
            if (intent != null) {
                Uri data = intent.getData();
                if (data == null) {
                    Logger.error("getData null");
                    return;
                }
                String code = data.getQueryParameter("url");
                if (!TextUtils.isEmpty(code)) {
                    if (code.contains("http") || code.contains("https")) {
                    } else {
                        code = "https://" + code;
                    }
                    pageUrl = new URL(code);
                }
            }
        } catch (Exception e) {
            Logger.error("Exception," + e);
        }
    }

    // 转义后再拼入脚本，避免值中的引号破坏脚本
    private static String quoteJs(String value) {
        // String.valueOf turns null into the text "null", so a null value is stored as that word.
        // A model named A"B becomes the script literal "A\"B".
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Writes eight fields into the page's localStorage, one setItem call each. uuid is "NotEnable"
     * while AdSettingsManager.isShowPrivacy() is true, and the LogTagProvider uuid otherwise. An
     * empty uuid is reported to CrashReporter but still written. evaluateJavascript runs
     * asynchronously, and the null callback discards its results.
     */
    private void injectLocalStorage() {
        String packageNameValue = AppUtils.getPackageName(this);
        String channelValue = ChannelUtils.getChannel(this);
        String uuidValue = AdSettingsManager.getInstance().isShowPrivacy()
                ? "NotEnable"
                : new LogTagProvider(this).getUuid();
        String appVersionCodeValue = String.valueOf(AppUtils.getVersionCode(this));

        String systemVerValue = android.os.Build.VERSION.RELEASE;
        String deviceBrandValue = android.os.Build.BRAND;
        String deviceModelValue = android.os.Build.MODEL;
        if (TextUtils.isEmpty(uuidValue)) {
            LogHelper.logDebug(TAG, "uuidValue is null");
            CrashReporter.reportException(new Exception("客户端 uuidValue is null"));
        }
        try {
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(packageNameKey) + ","
                    + quoteJs(packageNameValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(appVersionCodeKey) + ","
                    + quoteJs(appVersionCodeValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(systemVerKey) + ","
                    + quoteJs(systemVerValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(deviceBrandKey) + ","
                    + quoteJs(deviceBrandValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(deviceModelKey) + ","
                    + quoteJs(deviceModelValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(uuidKey) + ","
                    + quoteJs(uuidValue) + ");", null);
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(channelKey) + ","
                    + quoteJs(channelValue) + ");", null);
            // If reading the openId throws, the exception is reported and only this last write is
            // skipped, because the earlier ones have already run.
            webView.evaluateJavascript("window.localStorage.setItem(" + quoteJs(openIdKey) + ","
                    + quoteJs(UserInfoManager.getInstance().getOpenid()) + ");", null);
        } catch (Exception t) {
            CrashReporter.reportException(t);
        }
    }

    private void onHelpClicked(View ignored3) {
        webView.loadUrl(fixUrl(FEEDBACK_URL));
    }

    /**
     * A max of 100 matches the WebChromeClient progress range.
     */
    private void initProgressBar() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.color_progressbar));
    }

    private void openQqGroupLink() {
        QqGroupHelper.joinGroup(this, getResources().getString(R.string.qq_group_link));
    }

    private void onRightClicked(View ignored3) {
        openQqGroupLink();
    }

    private void onBackClicked(View ignored3) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            onBackPressed();
        }
    }

    /**
     * Opens the system chooser for any openable file type with request code 0, which
     * onActivityResult matches.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }

    /**
     * Must run after pageUrl and webView are set.
     */
    private void loadPageUrl() {
        webView.loadUrl(pageUrl.toString());
    }

    private void parseIntent() throws IllegalArgumentException {
        Logger.info("parseIntent");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(EXTRA_TITLE)) {
                intent.getStringExtra(EXTRA_TITLE);
            }
            if (intent.hasExtra(EXTRA_URL)) {
                try {
                    String url = intent.getStringExtra(EXTRA_URL);
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("http") || url.contains("https")) {

                        } else {
                            url = "https://" + url;
                        }
                        pageUrl = new URL(url);
                    }
                    Logger.info("param url:" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Marks the jump as waiting for the user (message5) and stores the link in taobaoUrl. The
     * positive button's lambda reads that field at click time, so the one dialog built here serves
     * later links too. A call while the dialog is showing dismisses it instead, which fires the
     * dismiss listener.
     */
    private void showTaobaoDialog(String url) {
        pendingAction = ActionType.SchemeJumpMessages.message5;
        taobaoUrl = url;
        if (taobaoDialog == null) {
            taobaoDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
            taobaoDialog.message(0, getResources().getString(R.string.to_taobao_dialog_hint), null);
            taobaoDialog.positiveButton(0, getResources().getString(R.string.open),
                    (dialog) -> onTaobaoOpenClicked(taobaoUrl, dialog));
            taobaoDialog.negativeButton(0, getResources().getString(R.string.dialog_text_cancel), null);
            taobaoDialog.setOnDismissListener(this::onTaobaoDialogDismissed);
            taobaoDialog.show();
        } else {
            if (!taobaoDialog.isShowing()) {
                taobaoDialog.show();
            } else {
                taobaoDialog.dismiss();
            }
        }
    }

    /**
     * A dismissal without pressing open, such as cancel, back or a second showTaobaoDialog call,
     * tracks the current pendingAction, usually message5. After open it is message6, and nothing
     * is tracked.
     */
    private void onTaobaoDialogDismissed(DialogInterface dialog) {
        if (!ActionType.SchemeJumpMessages.message6.equals(pendingAction)) {
            LogHelper.logDebug(TAG, "setOnDismissListener : " + pendingAction);
            Analytics.getInstance().trackEvent(this, pendingAction);
        }
    }

    /**
     * Parses the link as an intent: URI, adds the BROWSABLE category and clears any explicit
     * component, so only activities that accept browsable links can receive it. A parse failure or
     * a missing matching activity ends in the catch, which tracks message1 and shows the
     * not-installed toast.
     */
    private void openTaobaoIntent(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            pendingAction = ActionType.SchemeJumpMessages.message1;
            Analytics.getInstance().trackEvent(this, pendingAction);
            e.printStackTrace();
            ToastUtils.showShort(this, "尚未安装此应用！");
        }
    }

    /**
     * Marks the jump as launched (message6) and schedules onDelayTimeout three seconds later,
     * where the final state depends on whether the user has left the app by then.
     */
    private void startDelayTimer() {
        pendingAction = ActionType.SchemeJumpMessages.message6;
        delayDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(this::onDelayTimeout);
    }

    /**
     * 提供与h5通信的bridge
     */
    public final class JsBridge {

        private JsBridge() {
        }

        @JavascriptInterface
        public void onBack() {
            // Finishes the activity directly, which skips onBackPressed's start-page check.
            BrowserActivity.this.finish();
        }

        @JavascriptInterface
        public void onQQGroup() {
            Analytics.getInstance().trackSettingItemClick(BrowserActivity.this, ActionType.SettingsLabels.label9);
            openQqGroupLink();
        }

        /**
         * 开通vip
         */
        @JavascriptInterface
        public void onVipPage() {
            VipPayHelper vipPayHelper = new VipPayHelper();
            vipPayHelper.startPay(BrowserActivity.this);

        }

        @JavascriptInterface
        public String getUserInfo() {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(channelKey, ChannelUtils.getChannel(BrowserActivity.this));
            String uuidValue = AdSettingsManager.getInstance().isShowPrivacy()
                    ? "NotEnable"
                    : new LogTagProvider(BrowserActivity.this).getUuid();
            map.put(uuidKey, uuidValue);
            String versionValue = String.valueOf(AppUtils.getVersionCode(BrowserActivity.this));
            map.put(appVersionCodeKey, versionValue);
            map.put(systemVerKey, Build.VERSION.RELEASE);
            map.put(deviceBrandKey, Build.BRAND);
            map.put(deviceModelKey, Build.MODEL);
            String packageNameValue = AppUtils.getPackageName(BrowserActivity.this);
            map.put(packageNameKey, packageNameValue);

            try {
                map.put(openIdKey, UserInfoManager.getInstance().getOpenid());
            } catch (Exception t) {
                CrashReporter.reportException(t);
            }
            map.put("qnetSdkCode", String.valueOf("0"));
            JSONObject jsonObject = new JSONObject(map);
            LogHelper.logDebug(TAG, "UserInfo.jsonObject : " + jsonObject.toString());
            if (TextUtils.isEmpty(uuidValue)) {
                CrashReporter.reportException(new Exception("客户端 uuidValue is null"));
            }
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void onSkipTaobao(String url) {
            boolean installed = AppUtils.isAppInstalled(BrowserActivity.this, "com.taobao.taobao");
            // If the hard-coded package is missing, message1 is tracked and the link loads in this
            // page instead. If it is installed, the timer starts before AppUtils.openUrl, as with
            // the dialog's open button.
            if (!installed) {
                // Bridge calls come on the bridge's thread; the toast and the page load need the main one.
                runOnUiThread(() -> ToastUtils.showShort(BrowserActivity.this, "尚未安装此应用！"));
                pendingAction = ActionType.SchemeJumpMessages.message1;
                Analytics.getInstance().trackEvent(BrowserActivity.this, pendingAction);
                if (webView != null && !TextUtils.isEmpty(url)) {
                    webView.post(() -> webView.loadUrl(url));
                }
            } else {
                startDelayTimer();
                AppUtils.openUrl(BrowserActivity.this, url);
            }
        }

        @JavascriptInterface
        public void skipAppMarket(String url) {
            // An empty url falls back to MarketJumper.openMarketDetail; any other value is passed
            // to jumpToMarket.
            if (!TextUtils.isEmpty(url)) {
                MarketJumper.getInstance().jumpToMarket(BrowserActivity.this, url);

            } else {
                MarketJumper.getInstance().openMarketDetail(BrowserActivity.this);
            }
        }
    }
}
