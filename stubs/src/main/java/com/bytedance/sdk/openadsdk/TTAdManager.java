// Stand-in for the Pangle ad manager: hands out placeholder ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSDKVersion() {
        return "placeholder";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
