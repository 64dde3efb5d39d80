package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pridelor.libbase.qlog.LogHelper;

public class AppMarketHelper {

    private final static String marketDetailUri = "market://details?id=";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppMarketHelper instance = null;
    private final static String logTag = "hde";

    /**
     * Maps an already upper-cased brand to a store package through a chain of exact equals checks.
     * Several brands share one store. Any brand without a branch yields the empty string, which
     * jumpToAppInMarket treats as "no brand store"; this includes ZUK and HTC from BrandNames.
     */
    private String getMarketPackageByBrand(String brand) {
        //华为
        if (BrandNames.huawei.equals(brand)) {
            return PackageNames.huaweiMarket;
        } else if (BrandNames.oppo.equals(brand)) { // OPPO
            return PackageNames.oppoMarket;
        } else if (BrandNames.vivo.equals(brand)) { // VIVO
            return PackageNames.vivoMarket;
        } else if (BrandNames.xiaomi.equals(brand)) {   // 小米
            return PackageNames.xiaomiMarket;
        } else if (BrandNames.lenovo.equals(brand)) {    //联想

            return PackageNames.lenovoMarket;

        } else if (BrandNames.qihoo360.equals(brand)) {  //360

            return PackageNames.qihooMarket;

        } else if (BrandNames.meizu.equals(brand)) { //魅族
            return PackageNames.meizuMarket;
        } else if (BrandNames.honor.equals(brand)) { //荣耀
            // Honor devices are sent to the Huawei store package, not to a separate one.
            return PackageNames.huaweiMarket;
        } else if (BrandNames.xiaolajiao.equals(brand)) { // 小辣椒
            return PackageNames.zhuoyiMarket;
        } else if (BrandNames.zte.equals(brand)) { // 中兴市场
            return PackageNames.zteMarket;
        } else if (BrandNames.nubia.equals(brand)) { // 努比亚市场
            return PackageNames.nubiaMarket;
        } else if (BrandNames.oneplus.equals(brand)) { // 一加市场
            // OnePlus shares the OPPO store package.
            return PackageNames.oppoMarket;
        } else if (BrandNames.meitu.equals(brand)) { // 美图市场
            return PackageNames.meituMarket;
        } else if (BrandNames.sony.equals(brand)) {
            // SONY and GOOGLE both map to the Google Play package.
            return PackageNames.googlePlay;
        } else if (BrandNames.google.equals(brand)) {
            return PackageNames.googlePlay;
        }
        // Empty rather than null, so callers must test for "" as jumpToAppInMarket does.
        return "";
    }

    /**
     * Store app package names, passed to Intent.setPackage so that the view intent is delivered to
     * that store alone.
     */
    public static class PackageNames {
        //OPPO
        public static final String oppoMarket = "com.oppo.market";
        //huawei
        public static final String huaweiMarket = "com.huawei.appmarket";
        //VIVO
        public static final String vivoMarket = "com.bbk.appstore";
        //小米
        public static final String xiaomiMarket = "com.xiaomi.market";
        //360
        public static final String qihooMarket = "com.qihoo.appstore";
        //联想
        public static final String lenovoMarket = "com.lenovo.leos.appstore";
        //魅族
        public static final String meizuMarket = "com.meizu.mstore";
        //小辣椒
        public static final String zhuoyiMarket = "com.zhuoyi.market";
        // ZTE
        public static final String zteMarket = "zte.com.market";
        // NUBIA
        public static final String nubiaMarket = "com.nubia.neostore";
        // Google Play
        public static final String googlePlay = "com.android.vending";
        // 美图出的应用市场
        public static final String meituMarket = "com.android.mobile.appstore";


        // 豌豆荚
        public static final String wandoujiaMarket = "com.wandoujia.phonenix2";
        // 百度应用市场
        public static final String baiduAppSearch = "com.baidu.appsearch";
        // 应用宝
        public static final String tencentMarket = "com.tencent.android.qqdownloader";
        // PP助手
        public static final String ppAssistant = "com.pp.assistant";
        public static final String goapkMarket = "com.goapk.market";
    }

    /**
     * Upper-case brand keys compared against the upper-cased Build.BRAND in
     * getMarketPackageByBrand; a mixed-case value added here would never match.
     */
    public static class BrandNames {
        public static final String huawei = "HUAWEI";
        public static final String oppo = "OPPO";
        public static final String honor = "HONOR";
        public static final String vivo = "VIVO";
        public static final String meizu = "MEIZU";
        public static final String lenovo = "LENOVO";
        public static final String xiaomi = "XIAOMI";
        public static final String xiaolajiao = "XIAOLAJIAO";
        public static final String zte = "ZTE";
        public static final String nubia = "NUBIA";
        public static final String qihoo360 = "360";
        public static final String meitu = "MEITU";
        public static final String oneplus = "ONEPLUS";
        public static final String google = "GOOGLE";
        public static final String sony = "SONY";
        public static final String zuk = "ZUK";
        public static final String htc = "HTC";
    }

    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static AppMarketHelper getInstance() {
        if (instance == null) {
            instance = new AppMarketHelper();
        }
        return instance;
    }

    private String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns true only when PackageManager knows the package. An empty name returns false without
     * a lookup, and NameNotFoundException leaves packageInfo null, so the result is false.
     */
    private boolean isPackageInstalled(@NonNull String packageName, Context context) {
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests only basic PackageInfo, which is enough to prove the package
            // exists.
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo != null;
    }

    /**
     * Same check, with the argument order used by the calls in jumpToAppInMarket.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(packageName, context);
    }

    private void launchMarketDetail(Context context, String applicationPackageName) {
        try {
            Uri uri = Uri.parse(marketDetailUri + applicationPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the context may be an Application or Service rather than
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.log(logTag, "要跳转的应用市场不存在");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pinned launch: the intent goes only to marketPackageName. If that store cannot handle it,
     * the ActivityNotFoundException branch retries unpinned through launchMarketDetail. Other
     * exceptions are printed, and no retry happens.
     */
    private void launchMarketDetailInPackage(Context context, String applicationPackageName, String marketPackageName) {
        try {
            Uri uri = Uri.parse(marketDetailUri + applicationPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPackageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.log(logTag, "要跳转的应用市场不存在");
            launchMarketDetail(context, applicationPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到指定应用市场的应用详情页
     */
    public void gotoMarket(Context context, String applicationPackageName, String marketPackageName) {
        // Failures are already caught inside launchMarketDetailInPackage, so these handlers only
        // cover anything that escapes it. The caller learns nothing about success.
        try {
            launchMarketDetailInPackage(context, applicationPackageName, marketPackageName);
        } catch (ActivityNotFoundException e) {
            LogHelper.log(logTag, "要跳转的应用市场不存在");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开当前应用在应用市场的页面
     */
    @SuppressWarnings("unused")
    public void rateCurrentApp(Context context) {
        // Passes this app's own package name, so the store opens on the running app's page.
        final String currentPkgName = context.getPackageName();
        jumpToAppInMarket(context, currentPkgName);
    }

    /**
     * 打开应用市场
     */
    public boolean jumpToAppInMarket(Context context, String packageName) {
        try {

            // Build.BRAND casing varies by vendor; for example, "Xiaomi" becomes "XIAOMI" so that
            // it matches BrandNames.
            String brand = getBrand().toUpperCase();
            if (TextUtils.isEmpty(brand)) {
                LogHelper.log(logTag, "没有读取到手机厂商");
                return false;
            }

            // 默认按照品牌获取Store的PackageName
            String marketPackageName = getMarketPackageByBrand(brand);
            LogHelper.log(logTag, "marketPackageName : " + marketPackageName);

            // With no brand store, Baidu is checked before Tencent. The first installed one is
            // used, and the method returns true at once.
            if (marketPackageName == null || "".equals(marketPackageName)) {
                // 品牌没有对应的市场时，判断百度手机助手和应用宝是否安装，安装了就跳转这个应用市场
                if (isAppInstalled(context, PackageNames.baiduAppSearch)) {
                    gotoMarket(context, packageName, PackageNames.baiduAppSearch);
                    return true;
                }
                else if (isAppInstalled(context, PackageNames.tencentMarket)) {
                    gotoMarket(context, packageName, PackageNames.tencentMarket);
                    return true;
                }
            }
            // Reached with the brand store, or with the empty name when neither fallback store is
            // installed. True here means a launch was attempted, since gotoMarket swallows
            // failures.
            gotoMarket(context, packageName, marketPackageName);
            return true;
        } catch (ActivityNotFoundException e) {
            LogHelper.log(logTag, "要跳转的应用市场不存在");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escapes the steps above.
        return false;
    }
}
