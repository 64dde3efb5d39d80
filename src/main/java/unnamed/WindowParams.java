/*
 * Builds WindowManager.LayoutParams for floating windows and reads the default display's size. The
 * three param builders share non-focusable, touch-passing, translucent settings. They differ in
 * window type and size: floating params fall back to an application panel without overlay
 * permission, while menu and full-screen params always ask for an overlay type.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.pridelor.libbase.utils.PermissionHelper;

public class WindowParams {

    /**
     * Get the screen's display width
     */

    public static int getScreenWidth(WindowManager windowManager) {
        // Display.getSize exists from API 13 (HONEYCOMB_MR2); older releases use the deprecated
        // getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            return point.x;
        } else {
            return windowManager.getDefaultDisplay().getWidth();
        }
    }

    /**
     * Get the screen's display height
     */
    public static int getScreenHeight(WindowManager windowManager) {
        // Same API split as getScreenWidth, returning the height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            return point.y;
        } else {
            return windowManager.getDefaultDisplay().getHeight();
        }
    }


    /**
     * Create params for a floating window; falls back to an application panel
     * when overlays cannot be drawn.
     */
    public static WindowManager.LayoutParams createFloatingParams() {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O, TYPE_APPLICATION_OVERLAY is the overlay type apps must use, and
        // TYPE_PHONE before it. Without overlay permission an application panel type is chosen on
        // either release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = PermissionHelper.canDrawOverlays(ScreenRecorderApp.getAppContext2()) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        } else {
            params.type = PermissionHelper.canDrawOverlays(ScreenRecorderApp.getAppContext2()) ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        }
        // NOT_FOCUSABLE leaves input focus with the app below. NOT_TOUCH_MODAL passes touches
        // outside the window to the windows behind, and WATCH_OUTSIDE_TOUCH still reports them as
        // ACTION_OUTSIDE. LAYOUT_NO_LIMITS lets the window extend past the screen edges, which the
        // oversized menu background needs.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A translucent format lets transparent areas of the view show what lies beneath.
        params.format = PixelFormat.TRANSLUCENT;
        return params;
    }

    public static WindowManager.LayoutParams createMenuParams() {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // No permission check here: the overlay type is requested whether or not drawing over
            // other apps is allowed.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Same flags as createFloatingParams without LAYOUT_NO_LIMITS, so the window stays within
        // the screen bounds.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        return params;
    }

    /**
     * Create fullscreen overlay window params.
     */
    public static WindowManager.LayoutParams createFullScreenParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Fills the display with centred gravity, using the same overlay type and flags as
        // createMenuParams.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        return params;
    }

}
