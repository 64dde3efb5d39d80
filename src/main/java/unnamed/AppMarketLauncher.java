/*
 * Opens an app's download or review page in the store that matches the device brand, falling back
 * step by step to more generic intents. findMarketPackage looks up the lower-cased Build.BRAND in
 * a static brand-to-store table and picks an installed candidate. The public entry points then
 * switch on brand to a vendor method. Each vendor method tries its own URI or action and, when its
 * conditions fail or the launch throws, calls toDefaultMarket. That method falls back to
 * toSystemMarket on failure, which in turn ends with a toast. Launches and caught failures are
 * recorded as DataSdk events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pridelor.common.R;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：应用市场跳转工具
 */
public class AppMarketLauncher {

    /**
     * Tag for the debug log written at each entry and vendor method.
     */
    private static final String logTag = "MarketUtils";

    /**
     * Keys are lower-case brand names; each list holds candidate store packages in order of
     * preference, filled once in the static block below.
     */
    private static final Map<String, List<String>> marketPackages;

    /**
     * Generic store URI prefix, used by toDefaultMarket and toSystemMarket and as the
     * older-version URI in toHonorMarket.
     */
    private static final String marketDetailUri = "market://details?id=";

    private static final String honorBrand = "honor";
    /**
     * Honor store schemes, used by toHonorMarket only when the chosen store is
     * com.hihonor.appmarket.
     */
    private static final String honorDetailUri = "honormarket://details?id=";
    private static final String honorSearchUri = "honormarket://search?id=";

    /**
     * These lower-case brand keys also serve as switch case labels, so they must stay compile-time
     * constants and must match Build.BRAND after toLowerCase().
     */
    private static final String huaweiBrand = "huawei";
    private static final String vivoBrand = "vivo";
    private static final String oppoBrand = "oppo";
    private static final String onePlusBrand = "oneplus";
    private static final String xiaomiBrand = "xiaomi";
    private static final String samsungBrand = "samsung";
    private static final String meizuBrand = "meizu";
    private static final String realmeBrand = "realme";
    private static final String smartisanBrand = "smartisan";
    static {
        // A plain HashMap, filled once at class load and only read afterwards.
        marketPackages = new HashMap<>();

        marketPackages.put(huaweiBrand, Arrays.asList(new String[]{
                "com.huawei.appmarket"
        }));
        // OPPO has two candidates; because the list has more than one entry, pickInstalledPackage
        // checks each and returns the first one installed.
        marketPackages.put(oppoBrand, Arrays.asList(new String[]{
                "com.oppo.market",
                "com.heytap.market"
        }));
        marketPackages.put(vivoBrand, Arrays.asList(new String[]{
                "com.bbk.appstore"
        }));
        marketPackages.put(xiaomiBrand, Arrays.asList(new String[]{
                "com.xiaomi.market"
        }));
        marketPackages.put(onePlusBrand, Arrays.asList(new String[]{
                "com.oppo.market",
                "com.heytap.market"
        }));
        marketPackages.put(meizuBrand, Arrays.asList(new String[]{
                "com.meizu.mstore"
        }));
        marketPackages.put(samsungBrand, Arrays.asList(new String[]{
                "com.sec.android.app.samsungapps"
        }));
        marketPackages.put(smartisanBrand, Arrays.asList(new String[]{
                "com.smartisanos.appstore"
        }));
        marketPackages.put(realmeBrand, Arrays.asList(new String[]{
                "com.oppo.market"
        }));
        // Honor prefers its own store and uses the Huawei store when only that one is installed.
        // For example, with only com.huawei.appmarket present, the first lookup yields -1 and the
        // second package is chosen.
        marketPackages.put(honorBrand, Arrays.asList(new String[]{
                "com.hihonor.appmarket",
                "com.huawei.appmarket"
        }));
    }

    /**
     * Returns the store package for this device, or null when the brand has no entry or when none
     * of several candidates is installed.
     */
    private static String findMarketPackage(Context context) {
        String brand = getBrand();
        // The lookup uses the lower-cased brand, so "HUAWEI" and "Huawei" both find the huawei
        // entry.
        List<String> packages = marketPackages.get(brand.toLowerCase());
        if (TextUtils.isEmpty(brand) || packages == null) {
            return null;
        }
        // A null or empty pick both become null here, which callers read as "no brand store".
        String marketPackage = pickInstalledPackage(packages, context);
        if (TextUtils.isEmpty(marketPackage)) {
            return null;
        }
        return marketPackage;
    }

    /**
     * Version code of the Honor store, or 0 when it is not installed or the lookup throws. A
     * result of 0 stays below the threshold that toHonorMarket tests.
     */
    public static long getHonorMarketVersion(Context context) {
        long versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo("com.hihonor.appmarket", 0);
            // From API 28 the long version code is read; older releases only expose the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns -1 as a sentinel when the package is not installed. Callers compare the result
     * against positive thresholds, so a missing store never passes them.
     */
    private static long getPackageVersionCode(Context context, String packageName) {
        long packageVersionCode = -1L;
        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (info != null) {
                packageVersionCode =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode()
                                : info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageVersionCode;
    }

    /**
     * A brand with a single candidate gets its package back without any installed check. A list of
     * several returns the first installed entry, or null when none is installed.
     */
    private static String pickInstalledPackage(List<String> packages, Context context) {
        if (packages.size() == 1) {
            return packages.get(0);
        }
        for (String pkg : packages) {
            if (getPackageVersionCode(context, pkg) != -1L) {
                return pkg;
            }
        }
        return null;
    }

    /**
     * 跳转至市场评论页面
     */
    public static void jumpToComment(Context context) {
        LogHelper.logDebug(logTag, "jumpToComment");
        String marketName = findMarketPackage(context);
        String packageName = context.getPackageName();
        // With a brand store, OPPO/OnePlus and vivo go to their review routes and other brands go
        // to the download page. Without a brand store, the unpinned market URI is used.
        if (!TextUtils.isEmpty(marketName)) {
            String brand = getBrand().toLowerCase();
            switch (brand) {
                case oppoBrand:
                case onePlusBrand:
                    toOppoComment(context, marketName, packageName);
                    break;
                case vivoBrand:
                    toVivoComment(context, marketName, packageName);
                    break;
                // toMarketDownload targets this app's own package and looks up the store a second
                // time.
                default:
                    toMarketDownload(context);
                    break;
            }
        } else {
            toSystemMarket(context, packageName);
        }
    }

    /**
     * Records which route opened the store: "default", "huawei", "honor", "oppo" or "vivo".
     */
    private static void reportMarket(String market) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", market);
        // Uses the context held by AppHolder, not the caller's context.
        DataSdk.recordEvent(AppHolder.getInstance().getContext(), "ct_goto_market_type", maps);
    }

    /**
     * Records a page event for a caught launch failure; the calling method then continues with its
     * own fallback.
     */
    private static void reportMarketException() {
        DataSdk.recordPage(AppHolder.getInstance().getContext(), "ct_goto_market_exception");
    }

    /**
     * 他应用调用本应用跳转到应用市场下载
     */
    public static void othersAppToMarketDownload(Context context, String packageName, String huaweiAppId) {
        LogHelper.logDebug(logTag, "othersAppToMarketDownload");
        String marketPkg = findMarketPackage(context);
        if (!TextUtils.isEmpty(marketPkg)) {
            String brand = getBrand().toLowerCase();
            switch (brand) {
                // Huawei is called with a null URL, so toHuaweiMarket goes straight to the app-id
                // intent with huaweiAppId, or to the default intent if that id is empty.
                case "huawei":
                    toHuaweiMarket(context, marketPkg, null, huaweiAppId, packageName);
                    break;
                // Other brands open the given package's download page; openMarketDownload repeats
                // the store lookup.
                default:
                    openMarketDownload(context, packageName);
                    break;
            }
        } else {
            toSystemMarket(context, packageName);
        }
    }

    /**
     * 本应用跳转到应用市场下载
     */
    public static void toMarketDownload(Context context) {
        LogHelper.logDebug(logTag, "toMarketDownload");
        openMarketDownload(context, context.getPackageName());
    }

    /**
     * 打开应用市场下载页：优先跳到品牌对应的应用市场，找不到的话跳转系统市场
     */
    private static void openMarketDownload(Context context, String packageName) {
        // Same brand switch as above, but for any target package. For Huawei, the schema URL and
        // app ID are read from string resources, and a non-empty URL takes priority over the ID.
        String marketPkg = findMarketPackage(context);
        if (!TextUtils.isEmpty(marketPkg)) {
            String brand = getBrand().toLowerCase();
            switch (brand) {
                case huaweiBrand:
                    toHuaweiMarket(context, marketPkg, context.getString(R.string.huawei_market_schema_url),
                            context.getString(R.string.huawei_app_id), packageName);
                    break;
                case oppoBrand:
                case onePlusBrand:
                    // The running app's package is passed as the caller, separately from the
                    // target package.
                    toOppoMarket(context, context.getPackageName(), packageName, marketPkg);
                    break;
                case vivoBrand:
                    toVivoMarket(context, packageName, marketPkg);
                    break;
                // toHonorMarket takes the target first and the store second, the reverse of
                // toDefaultMarket's order.
                case honorBrand:
                    toHonorMarket(context, packageName, marketPkg);
                    break;
                default:
                    toDefaultMarket(context, marketPkg, packageName);
                    break;
            }
        } else {
            // No brand store was found, so the generic market URI is opened without pinning a
            // store.
            toSystemMarket(context, packageName);
        }
    }

    /********* 以下是各个应用市场跳转操作 **********/

    /**
     * 各个应用市场通用的跳转方式，market://details
     */
    private static void toDefaultMarket(Context context, String marketPkg, String currentAppPkg) {
        LogHelper.logDebug(logTag, "toDefaultMarket");
        try {
            Uri uri = Uri.parse(marketDetailUri + currentAppPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinned to the brand store. Any Throwable, including ActivityNotFoundException, is
            // reported and leads to the unpinned toSystemMarket.
            intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            reportMarket("default");
        } catch (Throwable e) {
            reportMarketException();
            toSystemMarket(context, currentAppPkg);
        }
    }

    /**
     * 系统级应用市场跳转
     */
    public static void toSystemMarket(Context context, String pkgName) {
        LogHelper.logDebug(logTag, "toSystemMarket");
        try {
            Uri uri = Uri.parse(marketDetailUri + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            reportMarket("default");
        } catch (Throwable e) {
            reportMarketException();
            // postShortToast posts to the main looper, so the message is shown from the main
            // thread whichever thread this runs on.
            ToastUtils.postShortToast(context, "应用市场跳转失败");
        }
    }

    /**
     * A non-empty schema URL is opened unpinned and without NEW_TASK. Otherwise the app ID is sent
     * to the Huawei store through its detail action. If both are empty, or a launch throws,
     * execution continues to toDefaultMarket.
     */
    private static void toHuaweiMarket(Context context, String marketPkg, String url, String huaweiAppId,
                                       String currentAppPkg) {
        LogHelper.logDebug(logTag, "toHuaweiMarket");
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                reportMarket("huawei");
                return;
            }

            if (!TextUtils.isEmpty(huaweiAppId)) {
                Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid");
                intent.setPackage(marketPkg);
                // The extra is the id with a "C" prefix; for example, "12345" becomes "C12345".
                intent.putExtra("appId", "C" + huaweiAppId);
                context.startActivity(intent);
                reportMarket("huawei");
                return;
            }
        } catch (Throwable e) {
            reportMarketException();
        }

        toDefaultMarket(context, marketPkg, currentAppPkg);
    }

    /**
     * Only the com.hihonor.appmarket store gets Honor-specific URIs. When the chosen store is the
     * Huawei one, or when a launch throws, execution reaches toDefaultMarket.
     */
    private static void toHonorMarket(Context context, String currentAppPkg, String marketPkg) {
        LogHelper.logDebug(logTag, "toHonorMarket");
        try {
            if ("com.hihonor.appmarket".equals(marketPkg)) {
                Uri uri;
                // For this app's own package, a Honor store version of at least 160036301 selects
                // the comment URI, and a lower version selects the generic details URI.
                // getHonorMarketVersion returning 0 takes the details branch.
                if (context.getPackageName().equals(currentAppPkg)) {
                    if (getHonorMarketVersion(context) >= 160036301L) {
                        uri = Uri.parse("market://comment?id=" + context.getPackageName());
                    } else {
                        uri = Uri.parse(marketDetailUri + context.getPackageName());
                    }
                } else if (currentAppPkg.startsWith("com.")) {
                    // Other targets whose name starts with "com." use the search scheme; the rest
                    // use the Honor details scheme.
                    uri = Uri.parse(honorSearchUri + currentAppPkg);
                } else {
                    uri = Uri.parse(honorDetailUri + currentAppPkg);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(marketPkg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                reportMarket("honor");
                return;
            }
        } catch (Throwable e) {
            reportMarketException();
        }

        toDefaultMarket(context, marketPkg, currentAppPkg);
    }

    /**
     * Requires an Activity, because it launches with startActivityForResult and request code 100.
     * With any other context, or on a throw, it falls back to toDefaultMarket.
     */
    private static void toOppoMarket(Context context, String srcPkgName, String currentAppPkg, String marketPkg) {
        LogHelper.logDebug(logTag, "toOppoMarket");
        try {
            if (context instanceof Activity) {
                // The target's details URI also carries caller=srcPkgName and atd=true.
                Uri uri = Uri.parse(
                        "market://details?id=" + currentAppPkg + "&caller=" + srcPkgName + "&atd=true");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(marketPkg);
                ((Activity) context).startActivityForResult(intent, 100);
                reportMarket("oppo");
                return;
            }
        } catch (Throwable e) {
            reportMarketException();
        }
        toDefaultMarket(context, marketPkg, currentAppPkg);
    }

    private static void toOppoComment(Context context, String marketPkg, String currentAppPkg) {
        LogHelper.logDebug(logTag, "toOppoComment");
        try {
            if (context instanceof Activity) {
                // The review URI is tried only from an Activity and only when the store version is
                // at least 84000; a missing store returns -1 and fails this check.
                if (getPackageVersionCode(context, marketPkg) >= 84000L) {
                    String uri = "oaps://mk/developer/comment?pkg=" + currentAppPkg;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage(marketPkg);
                    intent.setData(Uri.parse(uri));
                    ((Activity) context).startActivityForResult(intent, 100);
                    reportMarket("oppo");
                    return;
                }
            }
        } catch (Throwable e) {
            reportMarketException();
        }

        // On the fallback path, the target package is passed as both caller and target.
        toOppoMarket(context, currentAppPkg, currentAppPkg, marketPkg);
    }

    /**
     * Uses the vivomarket scheme only when the store version is at least 3100. Otherwise it goes
     * to toDefaultMarket, which also covers the -1 returned for a missing store.
     */
    private static void toVivoMarket(Context context, String currentAppPkg, String marketPkgName) {
        LogHelper.logDebug(logTag, "toVivoMarket");
        try {
            long versionCode = getPackageVersionCode(context, marketPkgName);
            if (versionCode >= 3100L) {
                Intent intent = new Intent();
                intent.setData(
                        Uri.parse("vivomarket://details?id=" + currentAppPkg + "&th_name=self_update"));
                intent.setPackage(marketPkgName);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                reportMarket("vivo");
                return;
            }
        } catch (Throwable e) {
            reportMarketException();
        }

        toDefaultMarket(context, marketPkgName, currentAppPkg);
    }

    /**
     * Opens the review page only from an Activity and only when the store version is at least
     * 5020, marking it with th_name=need_comment. Otherwise it takes the vivo download route.
     */
    private static void toVivoComment(Context context, String marketPkgName, String currentAppPkg) {
        LogHelper.logDebug(logTag, "toVivoComment");
        try {
            if (context instanceof Activity) {
                if (getPackageVersionCode(context, marketPkgName) >= 5020L) {
                    String uri = "market://details?id=" + currentAppPkg + "&th_name=need_comment";
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage(marketPkgName);
                    intent.setData(Uri.parse(uri));
                    ((Activity) context).startActivityForResult(intent, 100);
                    reportMarket("vivo");
                    return;
                }
            }
        } catch (Throwable e) {
            reportMarketException();
        }

        // toVivoMarket applies its own lower version check and then its default fallback.
        toVivoMarket(context, currentAppPkg, marketPkgName);
    }
}
