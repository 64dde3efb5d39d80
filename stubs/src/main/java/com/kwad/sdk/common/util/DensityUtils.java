// Stand-in for the Kuaishou SDK density helper.
package com.kwad.sdk.common.util;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
