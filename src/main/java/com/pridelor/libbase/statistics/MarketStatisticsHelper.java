/*
 * Performs a one-shot device report chosen by brand. reportDevice lowercases Build.BRAND and, for
 * the two matched values, builds reportUrl from the countly_url string resource and calls
 * reportVivo or reportOppo. Each of those gathers device and app fields into HttpParams and hands
 * them to postEvent, which posts them to reportUrl and only logs the outcome. reportUrl is static
 * state shared between these steps, so it has to be set before postEvent runs.
 */
package com.pridelor.libbase.statistics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.pridelor.libbase.R;
import com.pridelor.libbase.login.http.entity.DefaultEntity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.statistics.oppo.OppoCpuInfo;
import com.pridelor.libbase.statistics.oppo.OppoDeviceInfo;
import com.pridelor.libbase.statistics.oppo.OppoIdProvider;
import com.pridelor.libbase.statistics.oppo.OppoRomVersion;
import com.pridelor.libbase.statistics.oppo.OppoUserAgentHelper;
import com.pridelor.libbase.statistics.vivo.AbiUtils;
import com.pridelor.libbase.statistics.vivo.ActivityPackageUtils;
import com.pridelor.libbase.statistics.vivo.InputMethodUtils;
import com.pridelor.libbase.statistics.vivo.VivoImeiHelper;
import com.pridelor.libbase.statistics.vivo.VivoMacAddress;
import com.pridelor.libbase.statistics.vivo.VivoRomVersion;
import com.pridelor.libbase.utils.OaidUtil;

import java.net.URLEncoder;

import qcom.common.QApiResult;
import qcom.zhouyou.http.model.HttpParams;

import unnamed.HttpClient;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;

public class MarketStatisticsHelper {

    private static final String TAG = "MarketStatisticsHelper";

    private static final String vivoStorePackage = "com.bbk.appstore";
    private static final String xiaomiStorePackage = "com.xiaomi.market";
    private static final String huaweiStorePackage = "com.huawei.appmarket";

    private static boolean initialized = false;
    private static String reportUrl;
    private static String trackingPath;


    /**
     * Returns 0 when the package is not installed, because NameNotFoundException is caught and the
     * initial value stays.
     */
    private static int getVersionCode(Context context, String pkgName) {
        int version = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void reportDevice(Context context) {
        String brand = Build.BRAND;
        if (initialized) {
            return;
        }
        // The flag is set before the brand checks, so even a call with an empty or unmatched brand
        // blocks every later call.
        initialized = true;
        if (TextUtils.isEmpty(brand)) {
            return;
        }
        // Lowercasing makes the comparisons below case-insensitive.
        brand = brand.toLowerCase();
        /*
         * vivo 上传参数
         */
        if ("vivo".equals(brand)) {
            //厂商上报：vivo
            reportUrl = context.getResources().getString(R.string.countly_url) + "/v1/device/add";
            // reportUrl is assigned before the report call because postEvent reads it; the two
            // branches differ only in the path suffix.
            reportVivo(context);
            /*
             * OPPO 主要上报参数
             */
        } else if ("oppo".equals(brand)) {
            reportUrl = context.getResources().getString(R.string.countly_url) + "/v1/device/oppo/add";
            // Any other brand sends nothing.
            reportOppo(context);
        }
    }

    private static void reportOppo(Context context) {
        try {
            int versionCode = OppoDeviceInfo.getVersionCode(context);
            String versionName = OppoDeviceInfo.getVersionName(context);
            // The shared prefix joins app id, brand, model, OS version, IMEI and user agent with
            // '/'; two values are built on top of it.
            StringBuilder keyBuilder = new StringBuilder(OppoDeviceInfo.getAppId(context));
            keyBuilder.append("/").append(OppoDeviceInfo.getBrand());
            keyBuilder.append("/").append(OppoDeviceInfo.getModel());
            keyBuilder.append("/").append(OppoDeviceInfo.getOsVersion());
            keyBuilder.append("/").append(OppoDeviceInfo.getImei(context));
            keyBuilder.append("/").append(OppoUserAgentHelper.getUserAgent(context));
            StringBuilder ocsValueStringBuilder = new StringBuilder(keyBuilder.toString());
            // ocs is the prefix followed by the SDK version and the version code, e.g.
            // prefix/sdkVersion/versionCode.
            ocsValueStringBuilder.append("/").append(OppoDeviceInfo.getSdkVersion()).append("/").append(versionCode);
            StringBuilder userAgentValueStringBuilder = new StringBuilder(keyBuilder.toString());

            // The userAgent value instead appends the fixed 2101, the version code and the version
            // name.
            userAgentValueStringBuilder.append("/").append("2101").append("/").append(versionCode).append("/").append(OppoDeviceInfo.getVersionName(context));
            String ocsValueSource = ocsValueStringBuilder.toString();
            // Encoding with UTF-8 turns each '/' into %2F and each space into '+', so the whole
            // string travels as one parameter value.
            String ocsValueEncoded = URLEncoder.encode(ocsValueSource, "UTF-8");
            String idValue = OppoIdProvider.getIdentifier(context);
            StringBuilder idValueBuilder = new StringBuilder();
            // With an identifier the value starts "id//", without one just "//"; trackingPath and
            // a trailing '/' follow in both cases.
            if (!TextUtils.isEmpty(idValue)) {
                idValueBuilder.append(idValue).append("//");
            } else {
                idValueBuilder.append("//");
            }
            String imeiValue = idValueBuilder.append(trackingPath).append("/").toString();
            String userAgentSource = userAgentValueStringBuilder.toString();
            String userAgentEncoded = URLEncoder.encode(userAgentSource, "UTF-8");
            // The app id gets the fixed segments appended, giving appId#001#CN.
            String appId = OppoDeviceInfo.getAppId(context) + "#" + "001" + "#" + "CN";
            String cpuArch = OppoCpuInfo.getCpuArch();
            int romver = OppoRomVersion.Constants.ROM_VERSION;
            HttpParams params = new HttpParams();
            params.put("appVersionName", versionName);
            params.put("appVersionCode", String.valueOf(versionCode));
            params.put("userAgent", userAgentEncoded);
            params.put("appId", appId);
            params.put("cpuArch", cpuArch);
            params.put("appPkgName", context.getPackageName());
            params.put("romver", String.valueOf(romver));
            params.put("ocs", ocsValueEncoded);
            params.put("imei", imeiValue);
            params.put("shopPkgName", OppoDeviceInfo.getShopPackageName());
            params.put("oaid", OaidUtil.getCachedOaid());
            postEvent(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void reportVivo(Context context) {
        HttpParams params = new HttpParams();
        try {
            params.put("deviceBrand", Build.BRAND);
            params.put("systemModel", Build.MODEL);
            params.put("appPkgName", context.getPackageName());
            params.put("buildNumber", VivoRomVersion.getRomVersion());
            // Only cpuInfo and mac are URL-encoded here; the other fields are put raw.
            String cpuInfo = AbiUtils.getAbiInfo();
            params.put("cpuInfo", URLEncoder.encode(cpuInfo, "UTF-8"));
            params.put("oaid", OaidUtil.getCachedOaid());
            String mac = VivoMacAddress.getMacAddress(context);
            if (!TextUtils.isEmpty(mac)) {
                // The MAC is read a second time for encoding, using the single-argument encode,
                // which applies the platform default charset; a null or empty MAC is sent as an
                // empty string.
                mac = URLEncoder.encode(VivoMacAddress.getMacAddress(context));
            } else {
                mac = "";
            }
            params.put("mac", mac);
            params.put("pkgName", InputMethodUtils.getDefaultInputMethodPackage(context));
            // appVersion is the installed version code of the package named by this literal, or 0
            // if that package is absent.
            params.put("appVersion", String.valueOf(MarketStatisticsHelper.getVersionCode(context, "com.bbk.appstore")));
            params.put("tracePkg", ActivityPackageUtils.getHomePackageName(context));
            params.put("imei", VivoImeiHelper.getImei(context));
            postEvent(params);
        } catch (Exception e) {
            // Failures here go to CrashReporter, while reportOppo only prints them; in both cases
            // no request is sent once an exception occurs before postEvent.
            CrashReporter.reportCaughtException(e);
        }
    }

    private static void postEvent(HttpParams params) {
        // Posts params to whatever reportUrl holds, with 5000 ms read, write and connect timeouts.
        ApiRequest2 apiRequest2 =
                (ApiRequest2) HttpClient.post(reportUrl)
                        .readTimeOut(5000L)
                        .writeTimeOut(5000L)
                        .connectTimeout(5000L)
                        .params(params);
        // The trailing {} creates an anonymous subclass of ApiCallback. On error the failure is
        // logged and sent to CrashReporter; on success only a log line is written and the returned
        // entity is not used.
        apiRequest2.execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                //发生异常
                LogHelper.logDebug(TAG, "postEvent error");
                CrashReporter.reportCaughtException(e);
            }

            @Override
            public void onSuccess(DefaultEntity model) {
                //返回成功的数据
                LogHelper.logDebug(TAG, "postEvent success");
            }
        }) {
        });
    }

}
