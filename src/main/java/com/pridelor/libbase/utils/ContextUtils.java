package com.pridelor.libbase.utils;

import android.content.Context;

/**
 * Packages of this product line that skip the vendor workarounds.
 */
public class ContextUtils {

    /**
     * True for the product packages the code treats apart (ym / qtec builds).
     */
    public static boolean isExcluded(Context context) {
        String pkg = context.getPackageName();
        return pkg.equals("com.ym.screenrecorder")
                || pkg.equals("com.qtec.capturerecorder.receditor.screenrecorder")
                || pkg.equals("com.qtec.capturerecorder.receditor.screenrecorder.en");
    }
}
