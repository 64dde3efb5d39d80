/*
 * Sends a one-shot device report. init reads a MAC address and a system-info string from
 * DeviceInfoCache into static fields. reportDeviceInfo then registers them as common headers
 * through HttpClient.getInstance() and posts to the device submit path with 5000 ms timeouts. The
 * outcome is only logged, and errors are also handed to CrashReporter.
 */
package com.pridelor.libbase.statistics;

import android.content.Context;

import com.pridelor.libbase.cache.DeviceInfoCache;
import com.pridelor.libbase.login.http.entity.DefaultEntity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import qcom.common.QApiResult;
import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.HttpClient;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;

public class HuaweiStatisticsHelper {

    private static final String TAG = "HuaweiTestStatisticsHelper";
    //收集的值
    private static String mac;//设备的 mac 地址
    private static String networkStatus;//设备的网络类型
    private static boolean initialized = false;

    private static String fallbackMac = "111111111111";

    /**
     * 上报设备信息，mac 和网络类型放在公共请求头中。
     */
    private static void reportDeviceInfo() {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("networkStatus", networkStatus);
        httpHeaders.put("mac", mac);
        HttpClient.getInstance().addCommonHeaders(httpHeaders);
        // The post sets no params of its own; the device values are passed only through the common
        // headers added above.
        ApiRequest2 apiRequest2 = (ApiRequest2) HttpClient.post("/ad/app/store/device/submit")
                .readTimeOut(5000L)
                .writeTimeOut(5000L)
                .connectTimeout(5000L);
        apiRequest2.execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                //发生异常
                LogHelper.logDebug(TAG, "HuaweiTestStatisticsHelper 上报失败  : " + e.getMessage());
                CrashReporter.reportCaughtException(e);
            }

            @Override
            public void onSuccess(DefaultEntity model) {
                //返回成功的数据
                LogHelper.logDebug(TAG, "HuaweiTestStatisticsHelper 成功 ");
            }
        }) {
        });
    }

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a call that throws is not retried and every later
        // call returns at once.
        initialized = true;
        try {
            mac = DeviceInfoCache.getInstance().getMac();
            networkStatus = DeviceInfoCache.getInstance().getSystemInfo();
            reportDeviceInfo();
        } catch (Exception e) {
            // Failures while reading the cache or building the request are reported here and never
            // thrown to the caller.
            CrashReporter.reportCaughtException(e);
        }
    }
}
