/*
 * Answers the ad SDK's privacy hooks for this app: each permission-style method here returns false
 * and the location provider is null, so the SDK gets a refusal for each of those items. The IMEI
 * is read once through TelephonyUtils with QAdSdk.sContext and kept in a static field shared by
 * all instances. userPrivacyConfig builds a fresh map on every call, adds the IP entry only when
 * QAdSdk disallows IP use, and runs the device check at most once per instance.
 */
package com.pridelor.libbase.adlibrary.bytedance;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.utils.TelephonyUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class AdCustomController extends TTCustomController {
    private static final String TAG = "MyTTCustomController";
    private static final long TWO_HOURS_MS = 2 * 60 * 60 * 1000; // 2小时的毫秒数
    private  long lastCheckTime = 0;
    private int deviceCheckState = -1; // 0=false, 1=true, -1=uninitialized

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return false;
    }

    @Nullable
    @Override
    public LocationProvider getTTLocation() {
        return null;
    }

    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean alist() {
        return false;
    }

    // 缓存imei值
    private static String cachedDevImei = null;

    @Override
    public String getDevImei() {
        if (cachedDevImei == null) {
            cachedDevImei = TelephonyUtils.getImei(QAdSdk.sContext);
        }
        return cachedDevImei;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public Map<String, Object> userPrivacyConfig() {
        Map<String, Object> privacyConfig = new HashMap<>();
        privacyConfig.put("netop", "0");
        privacyConfig.put("wipaddr", "0");
        privacyConfig.put("mipaddr", "0");
        privacyConfig.put("mcod", "0");
        privacyConfig.put("installUninstallListen", "0");
        // When IP use is allowed, the uip key is left out entirely rather than set to some other
        // value.
        if (!QAdSdk.getInstance().isCanUseIp()) {
            privacyConfig.put("uip", "0");
        }

// 只在第一次调用或缓存为空时执行check
        if (deviceCheckState == -1) {
            if (AppUtils.checkDevice(QAdSdk.sContext)) {
                deviceCheckState = 1;
            } else {
                deviceCheckState = 0;
            }
            LogHelper.logDebug(TAG, "checkDevice : " + deviceCheckState);
        }

        return privacyConfig;
    }

    /**
     * 从assets下的文件中读取并解析Long值
     *
     * @param fileName 文件名
     * @return 解析后的Long值，若失败则返回-1
     */
    private static long readLongFromAssets(Context context, String fileName) {
        try {
            // 打开Assets下的文件
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open(fileName);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

                // 仅读取第一行
                String line = reader.readLine();
                if (line != null) {
                    // 去除可能的空格/换行符后解析为long
                    return Long.parseLong(line.trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            // 文件不存在或解析失败时返回-1
            e.printStackTrace();
        }
        // Reached when the file is empty, so readLine gave null, or when an exception was caught;
        // for example, a first line " 42 " yields 42 after trim, while "4.2" yields -1.
        return -1;
    }
}
