// Stand-in for the Kuaishou ad info helper.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public class AdInfoHelper {
    public static boolean isComplianceEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.complianceEnabled;
    }
}
