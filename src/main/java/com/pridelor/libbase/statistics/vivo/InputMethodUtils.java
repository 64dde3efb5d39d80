/*
 * Finds the package of the current default keyboard by matching the input method id stored in
 * secure settings against the ids of the installed input methods.
 */
package com.pridelor.libbase.statistics.vivo;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class InputMethodUtils {

    public static String getDefaultInputMethodPackage(Context context) {
        try {
            String methodId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> list = imm.getInputMethodList();
            if (list == null || list.size() <= 0) {
                return "";
            }
            for (InputMethodInfo info : list) {
                // An empty list, no match, or any exception all produce an empty string, never
                // null.
                if (info.getId().equals(methodId)) {
                    return info.getPackageName();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

}
