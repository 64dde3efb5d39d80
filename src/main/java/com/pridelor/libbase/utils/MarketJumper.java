/*
 * Chooses an app store package from the device brand and opens this app's store page or review
 * page in it, catching failures and reporting them to CrashReporter instead of throwing.
 * jumpToMarket and jumpToMarketWithAppId store the HUAWEI app id and schema URL in static fields.
 * They then map the upper-cased Build.BRAND to a store package and fall back to BAIDU_MARKET or
 * TENCENT_MARKET when the brand is unmapped. Next, openMarketPage, openMarket and
 * startMarketDetail build and start the intent, and openMarketFallback retries without a target
 * package. requestComment tries a store-specific review URI when the store version is high enough,
 * and otherwise goes to the detail page.
 */
package com.pridelor.libbase.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pridelor.libbase.R;
import com.pridelor.libbase.error.SkipMarketError;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

public class MarketJumper {

    private static final String TAG = "cdb";
    private static final String MARKET_DETAILS_PREFIX = "market://details?id=";
    private static final String HONOR_MARKET_DETAILS_PREFIX = "honormarket://details?id=";
    private static final String HONOR_MARKET_SEARCH_PREFIX = "honormarket://search?id=";
    /**
     * Created lazily by getInstance; holds no per-instance state.
     */
    private static MarketJumper instance;
    /**
     * Static and shared by all callers; startMarketDetail reads whatever the last jump call
     * stored, and an empty string means not configured.
     */
    private static String huaweiSchemaUrl = "";
    private static String huaweiAppId = "";

    /**
     * Expects an upper-cased brand and matches it exactly against the Manufacturers constants. For
     * example, "ONEPLUS" gives OPPO_MARKET, "OPPO" on API 29 or higher gives HEYTAP_MARKET, and
     * "SONY" gives GOOGLE_PLAY. Brands with no branch, including ZUK and HTC, fall through to the
     * empty string.
     */
    private String getMarketPackage(String manufacturer) {
        // 华为
        if (Manufacturers.MANUFACTURER_HUAWEI.equals(manufacturer)) {
            return MarketPackages.HUAWEI_MARKET;
        }
        // OPPO
        else if (Manufacturers.MANUFACTURER_OPPO.equals(manufacturer)) {
            // Android 10及以上使用heytap商店
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                return MarketPackages.HEYTAP_MARKET;
            } else {
                return MarketPackages.OPPO_MARKET;
            }
            // VIVO
        } else if (Manufacturers.MANUFACTURER_VIVO.equals(manufacturer)) {
            return MarketPackages.VIVO_MARKET;
            // 小米
        } else if (Manufacturers.MANUFACTURER_XIAOMI.equals(manufacturer)) {
            return MarketPackages.XIAOMI_MARKET;
            // 联想
        } else if (Manufacturers.MANUFACTURER_LENOVO.equals(manufacturer)) {
            return MarketPackages.LENOVO_MARKET;
            // 360
        } else if (Manufacturers.MANUFACTURER_360.equals(manufacturer)) {
            return MarketPackages.QIHOO_MARKET;
            // 魅族
        } else if (Manufacturers.MANUFACTURER_MEIZU.equals(manufacturer)) {
            return MarketPackages.MEIZU_MARKET;
            // 荣耀
        } else if (Manufacturers.MANUFACTURER_HONOR.equals(manufacturer)) {
            return MarketPackages.HONOR_MARKET;
            // XIAOLAJIAO
        } else if (Manufacturers.MANUFACTURER_XIAOLAJIAO.equals(manufacturer)) {
            return MarketPackages.ZHUOYI_MARKET;
            // ZTE
        } else if (Manufacturers.MANUFACTURER_ZTE.equals(manufacturer)) {
            return MarketPackages.ZTE_MARKET;
            // NUBIA
        } else if (Manufacturers.MANUFACTURER_NUBIA.equals(manufacturer)) {
            return MarketPackages.NUBIA_MARKET;
            // ONEPLUS
        } else if (Manufacturers.MANUFACTURER_ONEPLUS.equals(manufacturer)) {
            // 一加手机商店用OPPO
            return MarketPackages.OPPO_MARKET;
            // 美图
        } else if (Manufacturers.MANUFACTURER_MEITU.equals(manufacturer)) {
            return MarketPackages.MEITU_MARKET;
            // 索尼
        } else if (Manufacturers.MANUFACTURER_SONY.equals(manufacturer)) {
            return MarketPackages.GOOGLE_PLAY;
            // 谷歌
        } else if (Manufacturers.MANUFACTURER_GOOGLE.equals(manufacturer)) {
            return MarketPackages.GOOGLE_PLAY;
        }
        // An empty result is what sends jumpToMarket to the BAIDU_MARKET and TENCENT_MARKET
        // install checks.
        return "";
    }

    public static MarketJumper getInstance() {
        // First call creates the instance; later calls return the same object.
        if (null == instance) {
            instance = new MarketJumper();
        }
        return instance;
    }

    private String getManufacturer() {
        // Returns BRAND rather than MANUFACTURER; callers upper-case it before matching.
        return android.os.Build.BRAND;
    }

    private boolean isMarketInstalled(Context context, String marketPackageName) {
        return isPackageInstalled(marketPackageName, context);
    }

    /**
     * Returns -1 when the package is not installed, so any comparison against a positive minimum
     * fails. On API 28 and higher the long version code is used, and below that the int
     * versionCode.
     */
    @SuppressWarnings("deprecation")
    private static long getVersionCode(Activity activity, String packageName) {
        long versionCode = -1L;
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (null != packageInfo) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装时返回-1
            versionCode = -1L;
        }
        return versionCode;
    }

    private boolean launchCommentIntent(Activity activity, Uri uri, String marketPackage) {
        // Review intents use CATEGORY_DEFAULT and target the given store package.
        return launchMarketActivity(activity, uri, marketPackage, Intent.CATEGORY_DEFAULT);
    }

    private boolean isPackageInstalled(@NonNull String packageName, Context context) {
        // An empty name returns false without a PackageManager lookup.
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request only basic info; NameNotFoundException leaves packageInfo null, so
            // the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * Returns true as soon as startActivityForResult returns, with request code 100. On any
     * exception it opens the detail page through openMarketDetail and returns false. A false
     * result therefore does not mean nothing opened.
     */
    private boolean launchMarketActivity(Activity activity, Uri uri, String marketPackage,
                                         String category) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(category);
            intent.setPackage(marketPackage);
            intent.setData(uri);
            activity.startActivityForResult(intent, 100);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            openMarketDetail(activity);
            return false;
        }
    }

    /**
     * An ActivityNotFoundException from the targeted store falls back to an untargeted market
     * intent. Any other exception is only reported.
     */
    private void openMarket(Context context, String packageName, String marketPackageName) {
        try {
            startMarketDetail(context, packageName, marketPackageName);
        } catch (ActivityNotFoundException e) {
            // 要跳转的应用市场不存在
            LogHelper.logDebug(TAG, "要跳转的应用市场不存在");
            openMarketFallback(context, packageName);
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        }
    }

    private void startMarketDetail(Context context, String packageName,
                                   String marketPackageName) {

        if (MarketPackages.HUAWEI_MARKET.equals(marketPackageName) && !TextUtils
                .isEmpty(huaweiSchemaUrl)) {
            Uri uri = Uri.parse(huaweiSchemaUrl);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (MarketPackages.HUAWEI_MARKET.equals(marketPackageName) && !TextUtils
                .isEmpty(huaweiAppId)) {
            Intent intentAppMarket = new Intent(
                    "com.huawei.appmarket.appmarket.intent.action.AppDetail.withid");
            intentAppMarket.setPackage(MarketPackages.HUAWEI_MARKET);
            // The id is prefixed with "C", for example app id 123 becomes extra value C123.
            intentAppMarket.putExtra("appId", "C" + huaweiAppId);
            context.startActivity(intentAppMarket);
        } else if (MarketPackages.HUAWEI_MARKET.equals(marketPackageName)) {
            // 华为应用市场id
            if (TextUtils.isEmpty(huaweiAppId)) {
                LogHelper.logError(TAG, "请在string.xml配置huawei_app_id");
            }
            Uri uri = Uri.parse(MARKET_DETAILS_PREFIX + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage(marketPackageName);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else if (MarketPackages.HONOR_MARKET.equals(marketPackageName)) {
            Uri uri = Uri.parse(HONOR_MARKET_DETAILS_PREFIX + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage(marketPackageName);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else if (MarketPackages.XIAOMI_MARKET.equals(marketPackageName)) {
            Uri uri = Uri.parse(MARKET_DETAILS_PREFIX + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage(marketPackageName);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else {
            if (TextUtils.isEmpty(huaweiAppId)) {
                LogHelper.logError(TAG, "请在string.xml配置huawei_app_id");
            }
            Uri uri = Uri.parse(MARKET_DETAILS_PREFIX + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage(marketPackageName);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    private void setHuaweiAppId(String huaweiAppId) {
        MarketJumper.huaweiAppId = huaweiAppId;
    }

    private void openMarketFallback(Context context, String packageName) {
        try {
            Uri uri = Uri.parse(MARKET_DETAILS_PREFIX + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            // 有些手机没有安装应用市场
            LogHelper.logDebug(TAG, "要跳转的应用市场不存在");
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        }
    }

    private void setHuaweiSchemaUrl(String huaweiSchemaUrl) {
        MarketJumper.huaweiSchemaUrl = huaweiSchemaUrl;
    }

    /**
     * Unlike jumpToMarket, this method does not load the HUAWEI fields itself, but its
     * fall-through to openMarketDetail does. It returns true only when a review intent was
     * started.
     */
    public boolean requestComment(Activity activity) {
        String manufacturer = getManufacturer().toUpperCase();
        if (TextUtils.isEmpty(manufacturer)) {
            LogHelper.logDebug(TAG, "没有读取到手机厂商");
            CrashReporter.reportCaughtException(new SkipMarketError("没有读取到手机厂商"));
            return false;
        }
        String marketPackageName = getMarketPackage(manufacturer);
        String packageName = activity.getPackageName();
        String baseUri = MARKET_DETAILS_PREFIX + packageName;
        // VIVO
        if (MarketPackages.VIVO_MARKET.equals(marketPackageName)) {
            String vivoCommentParam = "&th_name=need_comment";
            String marketVersionCodeLimitStr = baseUri + vivoCommentParam;

            if (getVersionCode(activity, MarketPackages.VIVO_MARKET) >= MIN_VIVO_VERSION_CODE) {
                return launchCommentIntent(activity, Uri.parse(marketVersionCodeLimitStr),
                        MarketPackages.VIVO_MARKET);
            }
        } else if (MarketPackages.HEYTAP_MARKET.equals(marketPackageName) || MarketPackages.OPPO_MARKET
                .equals(marketPackageName)) {
            // HEYTAP_MARKET is tried first, then OPPO_MARKET, each against the same minimum. For
            // example, with HEYTAP absent (-1) and the OPPO store at 90000, the review opens in
            // OPPO_MARKET.
            String OPPO_COMMENT_URI = OAPS_COMMENT_PREFIX + packageName;
            if (getVersionCode(activity, MarketPackages.HEYTAP_MARKET)
                    >= MIN_OPPO_VERSION_CODE) {
                return launchCommentIntent(activity, Uri.parse(OPPO_COMMENT_URI),
                        MarketPackages.HEYTAP_MARKET);
            }
            if (getVersionCode(activity, MarketPackages.OPPO_MARKET) >= MIN_OPPO_VERSION_CODE) {
                return launchCommentIntent(activity, Uri.parse(OPPO_COMMENT_URI),
                        MarketPackages.OPPO_MARKET);
            }
        }
        // Reached for unmapped brands, other stores, or stores below the minimum version; the
        // detail page is opened and the result is still false.
        openMarketDetail(activity);
        return false;
    }

    public void openMarketDetail(Context context) {
        String packageName = context.getPackageName();
        // Uses the calling app's own package and discards jumpToMarket's result.
        jumpToMarket(context, packageName);
    }

    /**
     * Each call reloads both HUAWEI values from string resources, overwriting the shared static
     * fields. It returns true once openMarketPage returns, and because openMarketPage catches its
     * own exceptions, true does not prove that a page opened.
     */
    public boolean jumpToMarket(Context context, String packageName) {
        boolean result = false;
        try {
            setHuaweiAppId(context.getString(R.string.huawei_app_id));
            setHuaweiSchemaUrl(context.getString(R.string.huawei_market_schema_url));
            String manufacturer = getManufacturer().toUpperCase();
            if (TextUtils.isEmpty(manufacturer)) {
                LogHelper.logDebug(TAG, "没有读取到手机厂商");
                CrashReporter.reportCaughtException(new SkipMarketError("没有读取到手机厂商"));
                return false;
            }
            String marketPackageName = getMarketPackage(manufacturer);
            LogHelper.logDebug(TAG, "marketPackageName : " + marketPackageName);
            if (marketPackageName == null || "".equals(marketPackageName)) {
                // BAIDU_MARKET is preferred over TENCENT_MARKET. If neither is installed,
                // execution continues with the empty package name.
                if (isMarketInstalled(context, MarketPackages.BAIDU_MARKET)) {
                    openMarketPage(context, packageName, MarketPackages.BAIDU_MARKET);
                    return true;
                } else if (isMarketInstalled(context, MarketPackages.TENCENT_MARKET)) {
                    openMarketPage(context, packageName, MarketPackages.TENCENT_MARKET);
                    return true;
                }

            }
            openMarketPage(context, packageName, marketPackageName);
            result = true;
        } catch (ActivityNotFoundException e) {
            // 有些手机没有安装应用市场
            LogHelper.logDebug(TAG, "要跳转的应用市场不存在");
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        }
        return result;
    }

    /**
     * Wraps openMarket in a second layer of catching so that no exception reaches callers.
     */
    public void openMarketPage(Context context, String packageName, String marketPackageName) {
        try {
            openMarket(context, packageName, marketPackageName);
        } catch (ActivityNotFoundException e) {
            // 有些手机没有安装应用市场
            LogHelper.logDebug(TAG, "要跳转的应用市场不存在");
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        }
    }

    /**
     * Sets only the app id. The schema URL keeps whatever value an earlier jumpToMarket loaded,
     * and in startMarketDetail a non-empty schema URL still takes priority over this id.
     */
    public boolean jumpToMarketWithAppId(Context context, String packageName, String appId) {
        boolean result = false;
        try {
            setHuaweiAppId(appId);
            String manufacturer = getManufacturer().toUpperCase();
            if (TextUtils.isEmpty(manufacturer)) {
                LogHelper.logDebug(TAG, "没有读取到手机厂商");
                CrashReporter.reportCaughtException(new SkipMarketError("没有读取到手机厂商"));
                return false;
            }
            String marketPackageName = getMarketPackage(manufacturer);
            LogHelper.logDebug(TAG, "marketPackageName : " + marketPackageName);
            if (marketPackageName == null || "".equals(marketPackageName)) {
                if (isMarketInstalled(context, MarketPackages.BAIDU_MARKET)) {
                    openMarketPage(context, packageName, MarketPackages.BAIDU_MARKET);
                    return true;
                } else if (isMarketInstalled(context, MarketPackages.TENCENT_MARKET)) {
                    openMarketPage(context, packageName, MarketPackages.TENCENT_MARKET);
                    return true;
                }
            }
            openMarketPage(context, packageName, marketPackageName);
            result = true;
        } catch (ActivityNotFoundException e) {
            // 有些手机没有安装应用市场
            LogHelper.logDebug(TAG, "要跳转的应用市场不存在");
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new SkipMarketError(e));
        }
        return result;
    }

    /**
     * Values are compared against the upper-cased Build.BRAND, so they must stay upper case.
     */
    public static class Manufacturers {
        public static final String MANUFACTURER_HUAWEI = "HUAWEI";
        public static final String MANUFACTURER_OPPO = "OPPO";
        public static final String MANUFACTURER_HONOR = "HONOR";
        public static final String MANUFACTURER_VIVO = "VIVO";
        public static final String MANUFACTURER_MEIZU = "MEIZU";
        public static final String MANUFACTURER_LENOVO = "LENOVO";
        public static final String MANUFACTURER_XIAOMI = "XIAOMI";
        public static final String MANUFACTURER_XIAOLAJIAO = "XIAOLAJIAO";
        public static final String MANUFACTURER_ZTE = "ZTE";
        public static final String MANUFACTURER_NUBIA = "NUBIA";
        public static final String MANUFACTURER_360 = "360";
        public static final String MANUFACTURER_MEITU = "MEITU";
        public static final String MANUFACTURER_ONEPLUS = "ONEPLUS";
        public static final String MANUFACTURER_GOOGLE = "GOOGLE";
        public static final String MANUFACTURER_SONY = "SONY";
        public static final String MANUFACTURER_ZUK = "ZUK";
        public static final String MANUFACTURER_HTC = "HTC";

    }

    /**
     * Package names used both as setPackage targets and for install and version checks.
     */
    public static class MarketPackages {
        public static final String OPPO_MARKET = "com.oppo.market";
        public static final String VIVO_MARKET = "com.bbk.appstore";
        public static final String HEYTAP_MARKET = "com.heytap.market";
        public static final String HONOR_MARKET = "com.hihonor.appmarket";
        public static final String HUAWEI_MARKET = "com.huawei.appmarket";
        public static final String XIAOMI_MARKET = "com.xiaomi.market";
        public static final String QIHOO_MARKET = "com.qihoo.appstore";
        public static final String LENOVO_MARKET = "com.lenovo.leos.appstore";
        public static final String MEIZU_MARKET = "com.meizu.mstore";
        public static final String ZHUOYI_MARKET = "com.zhuoyi.market";
        public static final String ZTE_MARKET = "zte.com.market";
        public static final String NUBIA_MARKET = "com.nubia.neostore";
        public static final String GOOGLE_PLAY = "com.android.vending";
        public static final String BAIDU_MARKET = "com.baidu.appsearch";
        public static final String MEITU_MARKET = "com.android.mobile.appstore";
        public static final String PP_ASSISTANT_MARKET = "com.pp.assistant";
        public static final String TENCENT_MARKET = "com.tencent.android.qqdownloader";
        public static final String WANDOUJIA_MARKET = "com.wandoujia.phonenix2";
        public static final String GOAPK_MARKET = "com.goapk.market";
    }

    // 支持评论页跳转的最低商店版本
    private static final int MIN_OPPO_VERSION_CODE = 84000;
    private static final String OAPS_COMMENT_PREFIX = "oaps://mk/developer/comment?pkg=";
    /**
     * Minimum VIVO store version code that requestComment requires before it sends the th_name
     * review parameter.
     */
    private static final int MIN_VIVO_VERSION_CODE = 5020;
}
