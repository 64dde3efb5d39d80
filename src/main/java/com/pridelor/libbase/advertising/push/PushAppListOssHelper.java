package com.pridelor.libbase.advertising.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridelor.libbase.advp.PrivacyAdKeys;
import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

/**
 * Reports which apps of the ad white config's push list are installed, on the devices where
 * PushDeviceUtils allows it.
 */
public class PushAppListOssHelper {

    private PushAppListOssHelper() {
    }

    public static PushAppListOssHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final PushAppListOssHelper INSTANCE = new PushAppListOssHelper();
    }

    public void pushOtherApk(Context context, String packageName) {
        if (context == null || !PushDeviceUtils.isPush()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pkg", packageName);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            params.put("ver", info.versionName);
            DataSdk.recordEvent(context, PrivacyAdKeys.PAPK, params);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed: nothing to report.
        } catch (Exception e) {
            params.put("msg", e.getMessage());
            DataSdk.recordEvent(context, PrivacyAdKeys.E_PAPK, params);
        }
    }
}
