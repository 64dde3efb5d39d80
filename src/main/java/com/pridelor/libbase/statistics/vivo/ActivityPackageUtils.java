/*
 * Reports which app started a given activity, and maps uids and the home screen to package names.
 * A static initializer uses reflection to reach the hidden activity manager service object:
 * ActivityManagerNative.getDefault on API 25 and below, ActivityManager.getService above. It then
 * looks up methods on that object that take an activity token. getCallingPackage first resolves
 * the launcher's uid to a package, and falls back to asking the service for the launched-from
 * package directly. If a reflective lookup fails, the remaining static fields stay null, and both
 * launch lookups then return null instead of throwing.
 */
package com.pridelor.libbase.statistics.vivo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ActivityPackageUtils {

    /**
     * Shared by both launch lookups and null when the static initializer failed, so callers check
     * it before invoking.
     */
    private static Object activityManager;
    private static Method launchedFromPackageMethod;
    private static Method getActivityTokenMethod;
    private static Method launchedFromUidMethod;

    // hidden ActivityManager APIs, looked up by reflection
    static {
        try {
            if (Build.VERSION.SDK_INT <= 25) {
                Class<?> activityManagerNativeClass = Class.forName("android.app.ActivityManagerNative");
                Method getDefaultMethod = activityManagerNativeClass.getMethod("getDefault");
                activityManager = getDefaultMethod.invoke(null);
            } else {
                activityManager = ActivityManager.class.getMethod("getService").invoke(null);
            }

            // Lookup uses the runtime class of the service object and needs the exact
            // single-IBinder signature; an exception here leaves this and the later method fields
            // null.
            launchedFromPackageMethod = activityManager.getClass().getMethod("getLaunchedFromPackage", new Class[]{IBinder.class});
            getActivityTokenMethod = Activity.class.getMethod("getActivityToken");
            launchedFromUidMethod = activityManager.getClass().getMethod("getLaunchedFromUid", new Class[]{IBinder.class});
        } catch (Exception e) {
        }

    }

    /**
     * Several packages can share one uid; only the first is returned, and null comes back when
     * there are none or the package manager throws.
     */
    private static String getPackageForUid(int uid, Context context) {
        try {
            String[] names = context.getPackageManager().getPackagesForUid(uid);
            if (names != null && names.length > 0) {
                return names[0];
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * getNameForUid can yield a shared-user name rather than a package name, which is why
     * getPackageByUid uses it only for system uids.
     */
    private static String getNameForUid2(int uid, Context context) {
        try {
            return context.getPackageManager().getNameForUid(uid);
        } catch (Exception e) {
        }
        return null;
    }

    private static String getLaunchedFromPackageByUid(Activity activity) {
        if (activityManager != null && launchedFromUidMethod != null
                && getActivityTokenMethod != null) {
            try {
                // The activity token identifies the activity to the service; a null result fails
                // unboxing and, like any reflection error, ends in the catch and a null return.
                int launchedFromUid = (Integer) launchedFromUidMethod.invoke(activityManager,
                        (IBinder) getActivityTokenMethod.invoke(activity));
                // uids below 10000 belong to the system, not to apps
                if (launchedFromUid < 10000) {
                    return null;
                }
                return getPackageForUid(launchedFromUid, activity);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getHomePackageName(Context context) {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // When several launchers exist and none is the default, resolution returns the system
        // chooser from the "android" package, which is reported as an empty string.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);

        ActivityInfo activityInfo = resolveInfo.activityInfo;
        if (activityInfo == null) {
            return "";
        } else if (activityInfo.packageName.equals("android")) {
            return "";
        } else {
            return resolveInfo.activityInfo.packageName;
        }

    }

    private static String getLaunchedFromPackage(Activity activity) {
        if (activityManager != null && launchedFromPackageMethod != null
                && getActivityTokenMethod != null) {
            try {
                return (String) launchedFromPackageMethod.invoke(activityManager,
                        (IBinder) getActivityTokenMethod.invoke(activity));
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * For an app launched by another app with uid 10123, the uid path returns that app's first
     * package; for a system uid it returns null and the direct package lookup is used instead.
     */
    public static String getCallingPackage(Activity activity) {
        String packageName = getLaunchedFromPackageByUid(activity);
        if (TextUtils.isEmpty(packageName)) {
            return getLaunchedFromPackage(activity);
        }
        return packageName;
    }

    /**
     * Both names are computed before the check; uid 1000 returns the getNameForUid result, while
     * uid 10123 returns the first package sharing that uid.
     */
    public static String getPackageByUid(int uid, Context context) {
        try {
            String packageName = getPackageForUid(uid, context);
            String packageName2 = getNameForUid2(uid, context);
            if (uid < 10000) {
                return packageName2;
            }
            return packageName;
        } catch (Exception e) {
            return null;
        }
    }
}
