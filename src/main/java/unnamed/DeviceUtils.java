/*
 * Static device and math helpers covering navigation-bar detection, dp and px conversion, screen
 * size, integer min and max, point distance, angle conversion, and a jump to the home screen that
 * branches on app state. jumpToHome casts the application to ScreenRecorderApp, and any exception
 * in it falls back to starting MainActivity in a new task.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.RomUtils;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.ContextUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.MainActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");//判断是否显示NavigationBar
        boolean hasNavigationBar = false;
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. A qemu.hw.mainkeys value of "1" forces
            // false and "0" forces true; any other value keeps the resource result. A failed
            // lookup only prints the stack trace.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasNavigationBar;
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float pxValue) {
        // The same rounding works in reverse: 28 px at density 2.75 is about 10.18 + 0.5, which
        // gives 10 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Sorts a list backed by the varargs array, so an array passed in is reordered in place.
     * max(3, 9, 4) sorts to 3, 4, 9 and returns 9. No arguments, or a null element, throws.
     */
    public static int max(Integer... params) {
        List<Integer> list = Arrays.asList(params);
        Collections.sort(list);
        int maxIndex = list.size() - 1;
        return list.get(maxIndex);
    }

    public static int min(Integer... params) {
        List<Integer> list = Arrays.asList(params);
        Collections.sort(list);
        return list.get(0);
    }

    public static float distance(PointF p1, PointF p2) {
        float offsetX = p2.x - p1.x;
        float offsetY = p2.y - p1.y;
        // Euclidean distance: the points (0, 0) and (3, 4) give sqrt(9 + 16) = 5.
        return (float) Math.sqrt(offsetX * offsetX + offsetY * offsetY);
    }

    /**
     * Returns true only when ContextUtils does not exclude the context, the ROM name from RomUtils
     * equals the fixed string, and the app is not in the foreground.
     */
    public static boolean isHonorDevice(Context context) {
        boolean isHonor = false;
        RomUtils.RomInfo info = RomUtils.getRomInfo();
        if (!ContextUtils.isExcluded(context)) {
            if (info != null && TextUtils.equals(info.getName(), "honor") && !((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).isAppForeground()) {
                isHonor = true;
            }
        }
        return isHonor;
    }

    /**
     * While AdManager.adShowing is set, it brings the app forward and opens home only if the app
     * is in the foreground. When not editing, it opens home and then raises either the
     * skip-setting event or the setting-tip event plus the arrow-tip flag. While editing, a
     * foreground app just shows a toast and a background app is brought forward. The status bar is
     * collapsed after whichever case ran.
     */
    public static void jumpToHome(Context context, String action) {
        try {
            if (AdManager.adShowing) {
                if (((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).isAppForeground()) {
                    ForegroundHelper.bringAppToFront(context);
                    ForegroundHelper.openHome(context);
                }
            } else if (!((ScreenRecorderApp) context.getApplicationContext()).getAppState().editing) {
                ForegroundHelper.bringAppToFront(context);
                ForegroundHelper.openHome(context);
                // Putting the constant first sends a null action to the else branch.
                if ("NOTIFY_SKIP_SETTING".equals(action)) {
                    ((ScreenRecorderApp) context.getApplicationContext()).getAppState().skipSettingEvent.setValue(true);
                } else {
                    ((ScreenRecorderApp) context.getApplicationContext()).getMainState().settingTipEvent.setValue(true);
                    ((ScreenRecorderApp) context.getApplicationContext()).getAppState().mArrowViewSettingBgTip = true;
                }
            } else {
                if (((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).isAppForeground()) {
                    if (((ScreenRecorderApp) context.getApplicationContext()).getAppState().editing) {
                        ToastUtils.showShort(context.getApplicationContext(), "正在编辑，请勿离开");
                    }
                } else {
                    ForegroundHelper.bringAppToFront(context);
                    ForegroundHelper.openHome(context);
                }
            }
            StatusBarUtils.collapseStatusBar(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logDebug("ForegroundNotificationReceiver", e.toString());
            // Any exception is logged and reported, and then MainActivity is started directly;
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            CrashReporter.logThrowable(new Exception("跳转首页异常"));
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Collapsing the status bar needs EXPAND_STATUS_BAR and is closed to apps from Android 12 on.
     */
    public static boolean canCollapseStatusBar(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && context.checkSelfPermission(Manifest.permission.EXPAND_STATUS_BAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 将角度转换为弧度
     */
    public static double degToRad(double degree) {
        // For example, 180 degrees gives pi.
        return degree * Math.PI / 180.0;
    }

    /**
     * 将弧度转换为角度
     */
    public static double radToDeg(double radian) {
        // For example, pi radians gives 180.
        return radian * 180.0 / Math.PI;
    }
}
