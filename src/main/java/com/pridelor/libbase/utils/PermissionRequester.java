package com.pridelor.libbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions from any context: all granted goes to OnGrantedCallback, otherwise
 * the missing ones go to OnDeniedCallback.
 */
public class PermissionRequester {

    public interface OnGrantedCallback {
        void onGranted(List<String> permissions);
    }

    public interface OnDeniedCallback {
        void onDenied(List<String> permissions);
    }

    public static void requestPermission(Context context, OnGrantedCallback grantedCallback,
                                         OnDeniedCallback deniedCallback, String... permissions) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (grantedCallback != null) {
                grantedCallback.onGranted(granted);
            }
        } else if (deniedCallback != null) {
            deniedCallback.onDenied(denied);
        }
    }
}
