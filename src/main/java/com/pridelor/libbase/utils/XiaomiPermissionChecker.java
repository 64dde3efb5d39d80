/*
 * Reports whether the app may start activities from the background, reading an AppOps mode through
 * reflection only on devices that pass the manufacturer check. Every other device returns true.
 */
package com.pridelor.libbase.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
 * 判断小米权限
 * */
public class XiaomiPermissionChecker {
    private static final String TAG = "cda";

    /*
     * get current device is show background activity or not
     * */
    public static boolean canStartBackgroundActivity(Context context) {
        // Lower-cased so that the substring test ignores case.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (!manufacturer.contains("xiaomi")) {
            return true;
        }

        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // Reads a public static int op code. Passing ops to field.get is harmless because
            // static fields ignore the receiver.
            Field field = AppOpsManager.class.getField("OP_BACKGROUND_START_ACTIVITY");
            field.setAccessible(true);
            int opvalue = (int) field.get(ops);

            // checkOpNoThrow takes the op, uid and package and returns a mode; only MODE_ALLOWED
            // counts as permitted, so ignored or errored modes give false.
            Method me = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object invoke = me.invoke(ops, opvalue, Process.myUid(), context.getPackageName());
            int mode = (int) invoke;
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
            try {
                // When the field lookup fails, this fixed op code is passed to the same reflective
                // check.
                int opvalue = 10021;

                Method me = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Object invoke = me.invoke(ops, opvalue, Process.myUid(), context.getPackageName());
                int mode = (int) invoke;
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception f) {
                LogHelper.logDebug(TAG, "error :" + f.getMessage());
                // 无法判断时按已授权处理
                CrashReporter.reportCaughtException(new Exception("小米判断后台弹出权限异常"));
                return true;
            }
        }
    }

}
