/*
 * Records a DataSdk page event for the phone-state permission result. Each READ_PHONE_STATE entry
 * in the array gets one event, all using the same isGranted flag. Other permissions are ignored,
 * and a null context records nothing.
 */
package com.pridelor.libbase.utils;

import android.Manifest;
import android.content.Context;

import com.pridelor.libbase.data.DataSdk;

public class PermissionUtil {
    private static String GRANTED_MESSAGE = "同意手机状态权限";
    private static String DENIED_MESSAGE = "拒绝手机状态权限";

    private static void recordPermissionState(Context context, String message){
        if(context == null){
            return;
        }
        DataSdk.recordPage(context, message);
    }

    public static void handlePermissionResult(String[] permissions, boolean isGranted, Context context){
        for(String permission : permissions){
            if(Manifest.permission.READ_PHONE_STATE.equals(permission)){
                recordPermissionState(context, isGranted ? GRANTED_MESSAGE : DENIED_MESSAGE);
            }
        }
    }
}
