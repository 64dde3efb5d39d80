/*
 * Opens web pages inside a subclass of the shared browser activity, adding this app's page URLs,
 * static launch helpers, page identification and toolbar titles. Each launch helper builds an
 * explicit intent to this class with the URL as intent data and FLAG_ACTIVITY_NEW_TASK, so it can
 * be started from any Context, not only an Activity. After the base class handles a navigation,
 * handleNavigation swaps the toolbar title for four info pages. getPageId gives the sound category
 * page its own id and leaves every other URL to the base class.
 */
package com.pridelor.libbase.appbase.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ad.ShowAdTagInterface;
import com.pridelor.libbase.bean.ThemeConfig;
import com.pridelor.libbase.paylibrary.VipPayHelper;

import unnamed.AppConstants;

/**
 * 传入一个url打开web页面
 */
public class BrowserActivity extends com.pridelor.libbase.ui.browser.BrowserActivity implements
        ShowAdTagInterface {
    public static final String titleExtra = "title";

    private static final String fixUrl = "http://webfix.example/fix/";

    public static final String urlExtra = "url";

    public static final String feedbackUrl2 = AppConstants.BASE_URL + "/feedback/common";

    public static final String userAgreementUrl = AppConstants.USER_AGREEMENT_URL;
    public static final String privacyUrl = AppConstants.PRIVACY_URL;
    public static final String faqUrl = AppConstants.BASE_URL + "image/faq";
    public static final String productIntroUrl = AppConstants.BASE_URL +
            "image/productIntro";
    public static final String addOrderNoUrl = AppConstants.BASE_URL +
            "image/addOrderNo";

    public static final String tutorialUrl = AppConstants.BASE_URL + "image/tutorial";
    public static final String appPermissionInfoUrl =
            AppConstants.BASE_URL + "permissionInfo/app";
    public static final String developerUrl =
            AppConstants.DEVELOPER_URL;

    public static final String disclaimerUrl =
            AppConstants.BASE_URL + "image/disclaimer";

    public static final String facePermissionInfoUrl =
            AppConstants.BASE_URL + "/face/permissionInfo";

    public static final String appDescribeUrl =
            AppConstants.BASE_URL + "/face/appDescribe";

    /**
     * These URLs are matched by exact string equality in getPageId and handleNavigation, so an
     * edited constant must still equal the URL the page actually loads.
     */
    public static final String personalInfoUrl =
            AppConstants.BASE_URL + "/personal/information";

    public static final String tripartiteInfoUrl =
            AppConstants.BASE_URL + "/tripartite/information";

    public static final String soundCategoryUrl = AppConstants.BASE_URL + "sound_transformer_category";


    //根据URL启动浏览器
    public static void launchBrowser(String url, Context context) {
        Intent intent = new Intent(context, com.pridelor.libbase.appbase.ui.web.BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as launchBrowser, with the arguments in the other order.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, com.pridelor.libbase.appbase.ui.web.BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void openUrlWithStyle(String url, Context context, ThemeConfig themeConfig) {
        Intent intent = new Intent(context, com.pridelor.libbase.appbase.ui.web.BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        // The theme goes in under the key "toolbarStyle", so whatever reads it must use that same
        // key.
        intent.putExtra("toolbarStyle", themeConfig);
        context.startActivity(intent);
    }

    @Override
    public String getPageId() {
        String startUrl = this.getStartUrl();
        // The query string is dropped before comparing. For example, soundCategoryUrl + "?a=1"
        // splits into soundCategoryUrl and "a=1", and the first part matches. Even a URL with no
        // '?' gives one element, the whole URL.
        String[] split = startUrl.split("\\?");
        if (split.length > 0) {
            String begin = split[0];
            if (soundCategoryUrl.equals(begin)) {
                return "语音变声教程网页页面";
            }
        }
        return super.getPageId();
    }

    @Override
    public String getPageName() {
        return "BrowserActivity";
    }

    @Override
    public void onVipClick() {
        // The base handling runs first, and then a fresh VipPayHelper starts payment from this
        // activity.
        super.onVipClick();
        new VipPayHelper().startPay(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after super.onResume, so the base class has finished its own resume first.
        refreshOnResume();
    }

    @Override
    public void handleNavigation(String currentUrl) {
        // The titles below are set after the base handling. A URL with a query or a trailing slash
        // does not match any constant, so the title is left as it was.
        super.handleNavigation(currentUrl);
        if (personalInfoUrl.equals(currentUrl)) {
            setToolbarTitle(R.string.about_fragment_text_personal_information);
        } else if (tripartiteInfoUrl.equals(currentUrl)) {
            setToolbarTitle(R.string.about_fragment_text_tripartite_information);
        }else if(appPermissionInfoUrl.equals(currentUrl)){
            setToolbarTitle(R.string.about_fragment_text_permissionInfo);
        }else if(developerUrl.equals(currentUrl)){
            setToolbarTitle(R.string.about_fragment_text_developer);
        }
    }
}
