package com.pridelor.libbase.statistics.oppo;

import android.os.Build;

public class OppoCpuInfo {
    /**
     * The preferred ABI, e.g. "arm64-v8a".
     */
    public static String getCpuArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
