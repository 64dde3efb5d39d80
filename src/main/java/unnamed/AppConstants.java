/*
 * Holds the app's host and agreement URLs, developer identity checks and feature flags, all read
 * from string and boolean resources of the running BaseApplication. The URL fields are interface
 * constants computed once, when the interface is first initialized. The application reference must
 * therefore be available by then, and later channel or resource changes do not update them.
 * buildUrl turns a base address into a full link that carries company, package, app name, channel
 * and language as query parameters. The developer checks compare the developer_path resource with
 * the path constants.
 */
package unnamed;

import android.content.Context;

import com.pridelor.libbase.R;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.HashMap;
import java.util.Map;

public interface AppConstants {
    /**
     * Each path constant includes its leading slash and must equal the developer_path resource
     * exactly for the matching check to pass.
     */
    String FIRST_PARTNER_PATH = "/mabu";
    String LIBRARY_DEVELOPER_PATH = "/qnet";
    String MAIN_DEVELOPER_PATH = "/yanm";
    String SECOND_PARTNER_PATH = "/wind";
    String THIRD_PARTNER_PATH = "/mengtuapp";
    String FOURTH_PARTNER_PATH = "/fingerpixel";
    String WEBSITE_URL = setting(R.string.website_url);
    /**
     * Chosen once: channels containing "en_" use the API base URL, and all other channels use the
     * website URL.
     */
    String SERVER_URL = isEnglishLocale() ? setting(R.string.web_api_base_url) : setting(R.string.website_url);
    String API_URL = setting(R.string.web_api_base_url);
    String AGREE_URL = setting(R.string.agree_base_url);
    /**
     * The same channel rule picks the base for the agreement links. The relative paths below are
     * joined directly, e.g. a base of example.com/ gives example.com/secret/i18n.
     */
    String BASE_URL = isEnglishLocale() ? API_URL : AGREE_URL;
    String USER_AGREEMENT_URL = BASE_URL + "user/agreement/i18n";
    String PRIVACY_URL = BASE_URL + "secret/i18n";
    String DEVELOPER_URL = BASE_URL + "developer/i18n";
    String AGREEMENT_URL = USER_AGREEMENT_URL;
    String TERMS_OF_SERVICE_URL = USER_AGREEMENT_URL;
    String PRIVACY_POLICY_URL = PRIVACY_URL;
    /**
     * Identifies the app to the API.
     */
    String APP_KEY = setting(R.string.api_app_key);
    String LOGIN_PATH = "login";
    String ADD_GROUP_PATH = "addGroup";

    String FACE_FUSION_PATH = "facefusion";

    /**
     * A host or key the app is configured with (its string resource).
     */
    static String setting(int stringRes) {
        // Depends on BaseApplication.getApplicationRef returning the running application at the
        // moment a constant is first initialized.
        return BaseApplication.getApplicationRef().getString(stringRes);
    }

    static String getUserAgreementUrl(Context context) {
        return buildUrl(context, USER_AGREEMENT_URL);
    }

    static String buildUrl(Context context, String url) {
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "https://" + url;
        }
        Map<String, String> request = new HashMap<>();
        // company is developer_path with every slash removed, e.g. "/yanm" becomes "yanm".
        request.put("company", context.getString(R.string.developer_path).replace("/", ""));
        request.put("packageName", context.getPackageName());
        request.put("appName", context.getString(R.string.app_name));
        // The application context must be a BaseApplication; any other type throws
        // ClassCastException here.
        request.put("appChannel", ((BaseApplication) context.getApplicationContext()).getChannel());
        request.put("appLanguage", getLanguage2());
        // The five entries come from a HashMap, so they follow no fixed order.
        url = UrlUtils.appendQueryParams(url, request);
        LogHelper.logDebug("BaseConstants", "getUrl:" + url);
        return url;
    }

    static boolean isMainDeveloper(Context context) {
        return MAIN_DEVELOPER_PATH.equals(context.getString(R.string.developer_path));
    }

    static boolean isEnglishLocale() {
        BaseApplication application = (BaseApplication) BaseApplication.getApplicationRef();
        String string = application.getChannel();

        // Decides language by channel name, not by device locale: any channel containing "en_"
        // counts as English.
        return string.contains("en_");
    }

    static boolean isFourthPartnerDeveloper(Context context) {
        return FOURTH_PARTNER_PATH.equals(context.getString(R.string.developer_path));
    }

    static boolean isLibraryDeveloper(Context context) {
        return LIBRARY_DEVELOPER_PATH.equals(context.getString(R.string.developer_path));
    }

    static boolean isThirdPartnerDeveloper(Context context) {
        return THIRD_PARTNER_PATH.equals(context.getString(R.string.developer_path));
    }

    static boolean isSecondPartnerDeveloper(Context context) {
        return SECOND_PARTNER_PATH.equals(context.getString(R.string.developer_path));
    }

    static String getPrivacyUrl(Context context) {
        return buildUrl(context, PRIVACY_URL);
    }

    static String getLanguage2() {
        try {
            // Uses the in-app locale when the user picked one and the system locale otherwise; any
            // Throwable falls through to "zh" below.
            return !LanguageHelper.isFollowSystem() ? LanguageHelper.getAppLocale().getLanguage() : LanguageHelper.getSystemLocale().getLanguage();
        } catch (Throwable ignored) {

        }
        return "zh";
    }

    static boolean isFirstPartnerDeveloper(Context context) {
        return FIRST_PARTNER_PATH.equals(context.getString(R.string.developer_path));
    }

    static String resolveUrl(Context context, String url) {
        return buildUrl(context, url);
    }

    static String buildStartUrl(Context context, String url) {
        return buildUrl(context, url);
    }

    /**
     * This check and the named app and developer checks after it are aliases that delegate to the
     * numbered developer checks above.
     */
    static boolean isYanmApp(Context context) {
        return isMainDeveloper(context);
    }

    static boolean isYanmDeveloper(Context context) {
        return isMainDeveloper(context);
    }

    static boolean isMabuApp(Context context) {
        return isFirstPartnerDeveloper(context);
    }

    static boolean isMabuDeveloper(Context context) {
        return isFirstPartnerDeveloper(context);
    }

    static boolean isWindApp(Context context) {
        return isSecondPartnerDeveloper(context);
    }

    static boolean isWindDeveloper(Context context) {
        return isSecondPartnerDeveloper(context);
    }

    static boolean isMengtuDeveloper(Context context) {
        return isThirdPartnerDeveloper(context);
    }

    static boolean isFingerApp(Context context) {
        return isFourthPartnerDeveloper(context);
    }

    static boolean isFingerpixelDeveloper(Context context) {
        return isFourthPartnerDeveloper(context);
    }

    /**
     * The main developer's apps.
     */
    static boolean isPrimaryFlavor(Context context) {
        return isMainDeveloper(context);
    }

    /**
     * The first partner's apps.
     */
    static boolean isSecondaryFlavor(Context context) {
        return isFirstPartnerDeveloper(context);
    }

    /**
     * The primary and secondary flavors show their dialogs full width at the bottom.
     */
    static boolean isBottomDialogStyle(Context context) {
        return isPrimaryFlavor(context) || isSecondaryFlavor(context);
    }

    /**
     * While an app store reviews the build, the help, feedback, VIP and keep-alive entries are
     * hidden.
     */
    static boolean isReviewMode() {
        return BaseApplication.getApplicationRef().getResources().getBoolean(R.bool.is_review_mode);
    }

    /**
     * Whether web pages get no JavaScript bridge to the app.
     */
    static boolean isJsBridgeDisabled() {
        return BaseApplication.getApplicationRef().getResources().getBoolean(R.bool.js_bridge_disabled);
    }

    /**
     * Reports the same resource flag as isJsBridgeDisabled.
     */
    static boolean isInternalBuild() {
        return isJsBridgeDisabled();
    }
}
