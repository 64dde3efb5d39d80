/*
 * Rescales an Activity's display metrics so that the screen width equals 360 dp, keeping the
 * user's font-scale ratio. The first call records the application's original density and
 * scaledDensity. It also registers a callback that refreshes the base scaledDensity when the font
 * scale changes. dp2px converts with the context's current metrics, so after adaptActivity it uses
 * the adapted density.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 适配器
 */
public class ScreenAdapter {

    //设计图宽度
    private static final float DESIGN_WIDTH = 360;

    //系统原始的density和scaledDensity
    private static float baseDensity;
    private static float baseScaledDensity;

    /**
     * 按设计图宽度调整Activity的density
     *
     * @param application
     * @param activity
     */
    public static void adaptActivity(Application application, Activity activity) {
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        //首次调用时记录原始值
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Only the scaled base is refreshed, and the next adaptActivity call picks it
                    // up.
                    if (newConfig.fontScale > 0) {
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // Example: 1080 px wide gives density 3.0 and densityDpi 480. With an original 2.75 and
        // 3.025, a 1.1 font scale, scaledDensity becomes 3.3.
        final float targetDensity = displayMetrics.widthPixels / DESIGN_WIDTH;
        final float targetScaledDensity = targetDensity * (baseScaledDensity / baseDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }

    /**
     * 根据dp值转换成px值
     *
     * @param context context
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);

    }

}
