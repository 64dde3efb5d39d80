package com.pridelor.libbase.utilcode.util;

import android.view.View;

import unnamed.ClickGuard;

/**
 * Drops a second click on the same view within ClickGuard's interval.
 */
public class ClickUtils {

    public static boolean isValidClick(View view) {
        return !ClickGuard.checkClick(view.getId());
    }
}
