/*
 * Full-screen overlay window shown over the app while an operation runs; it absorbs taps on the
 * content underneath. The constructors inflate the layout and fetch the window manager. show adds
 * the root view as a window unless it is already showing, and dismiss removes it, with the showing
 * and dismissing flags guarding against repeat calls. createLayoutParams picks a system overlay
 * type when overlay drawing is allowed and an ordinary application window otherwise. That check
 * uses the platform settings API, a manufacturer content provider on one device family, or a
 * reflective app-ops query. A press on the content area can also be set to dismiss it.
 */
package com.pridelor.libbase.view;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.pridelor.libbase.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.Logger;

/**
 * 对话框
 */
public class UploadingView implements View.OnClickListener {

    public static final String TAG = "UploadingView";
    /**
     * Extra app-ops mode values that checkAppOpsPermission counts as allowed, alongside
     * MODE_ALLOWED.
     */
    private static final int MODE_COMPAT_ALLOWED = 0x0004;
    private static final int MODE_COMPAT_DEFAULT = 0x0005;
    private static final String OP_SYSTEM_ALERT_WINDOW_NAME = "OP_SYSTEM_ALERT_WINDOW";
    private static final String OP_CHECK_NO_THROW_METHOD = "checkOpNoThrow";
    private WindowManager windowManager;
    private final Context context;
    /**
     * Set in show before the add and cleared by dismiss or by any failed add, so it records
     * whether an add is taken to have succeeded.
     */
    private boolean showing;
    /**
     * Re-entry guard: dismiss returns at once while a removal is under way.
     */
    private boolean dismissing;

    /**
     * 对话框布局容器
     */
    private ViewGroup rootView;
    public CharSequence message;

    private final View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Dismisses on the first touch down and returns false, so the view still receives the
            // rest of the gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    /**
     * 显示对话框
     */
    public void show() {
        // Stops the same view being added a second time.
        if (isShowing()) {
            return;
        }
        // Set before adding; every failure path in addViewSafely resets it.
        showing = true;
        addViewSafely(rootView);
    }

    public UploadingView(Context context, CharSequence message) {
        this.context = context;
        this.message = message;
        initViews();
        bindClick();
    }

    public UploadingView(Context context) {
        this.context = context;
        initViews();
        bindClick();
    }

    /**
     * 对话框是否正在显示
     *
     * @return true：显示中
     */
    public boolean isShowing() {
        return rootView != null && showing;
    }

    /**
     * true：按下内容区域时关闭对话框；false：取消该行为
     */
    public UploadingView setTouchInterceptEnabled(boolean intercept) {
        // Returns this so the call can be chained after the constructor.
        View innerView = rootView.findViewById(R.id.rl_upload);
        if (intercept) {
            innerView.setOnTouchListener(touchBlocker);
        } else {
            innerView.setOnTouchListener(null);
        }
        return this;
    }

    /**
     * 绑定点击事件
     */
    public void bindClick() {
        // The root takes every click, so a tap anywhere on the full-screen overlay is only logged
        // and goes no further.
        rootView.setOnClickListener(this);
    }

    /**
     * 初始化所有的View
     */
    public void initViews() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent; the window manager becomes its parent when show adds it.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_uploading, null, false);
    }

    @Override
    public void onClick(View v) {
        Logger.d(TAG, "对话框显示中,屏蔽应用点击事件");
    }

    /**
     * dismiss
     */
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        removeViewSafely(rootView); //移除弹窗；
        showing = false;    //状态变更为隐藏；
        // Both flags are cleared even if removal threw, because removeViewSafely catches every
        // Exception.
        dismissing = false;
    }

    //移除弹窗；
    private void removeViewSafely(View dismissView) {
        try {
            // Exceptions from removal, for example for a view that was never added, are caught and
            // printed, so calling dismiss before show does not throw.
            if (windowManager != null) windowManager.removeView(dismissView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加弹窗；
    private void addViewSafely(View rootView) {
        if (windowManager != null && rootView != null) {
            // A finishing or destroyed activity gets no new window; the show is abandoned and the
            // flag is reset.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    showing = false;
                    return;
                }
            }
            try {
                WindowManager.LayoutParams params = createLayoutParams();
                windowManager.addView(rootView, params);
            } catch (Throwable e) {
                // Any Throwable from addView is logged instead of thrown, which leaves the view
                // detached and showing false.
                showing = false;
                Logger.e(TAG, "UploadingView addView failed: " + e);
            }
        } else showing = false;
    }

    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Uses a system overlay type only when overlay drawing is allowed, and an ordinary
        // application window otherwise.
        if (canDrawOverlays(context)) {
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams.type = 2038;
            } else {
                layoutParams.type = 2002;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        // Not focusable and not touch modal, so key input goes elsewhere; the match-parent size
        // below still lets it cover the screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        return layoutParams;
    }

    private static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On one manufacturer's devices at API level M, the answer comes from that maker's
            // provider, where mode 0 means allowed.
            if (Build.MANUFACTURER.equals("vivo") && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                return getIqooFloatWindowMode(context) == 0;
            } else {
                // Apps that target M or higher use the platform check; apps with older targets
                // fall back to the app-ops query.
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    return Settings.canDrawOverlays(context);
                }
                return checkAppOpsPermission(OP_SYSTEM_ALERT_WINDOW_NAME, context);
            }
        } else {
            // Below M, overlay drawing is treated as allowed.
            return true;
        }
    }

    /**
     * Looks up this package's row in a manufacturer provider; if the provider or the row is
     * missing it returns 1, which canDrawOverlays treats as not allowed.
     */
    private static int getVivoFloatWindowMode(Context context) {
        String pkg = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkg};
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int currentlMode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return currentlMode;
            } else
                cursor.close();
            return 1;
        } else
            return 1;
    }

    private static int getIqooFloatWindowMode(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        String pkg = context.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkg};
        // Queries the first provider and falls back to the second method when the cursor is null
        // or has no row.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int currentlMode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return currentlMode;
            } else {
                cursor.close();
                return getVivoFloatWindowMode(context);
            }
        } else
            return getVivoFloatWindowMode(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpsPermission(String op, Context context) {
        int uid = context.getApplicationInfo().uid;
        // Any failure in the lookup or the call below returns true, so the overlay window type is
        // then tried.
        try {
            Class<?> appOpsClazz = AppOpsManager.class;
            Method checkOpNoThrowMethod = appOpsClazz.getMethod(OP_CHECK_NO_THROW_METHOD, int.class, int.class, String.class);
            Field opMode2 = appOpsClazz.getDeclaredField(op);
            // The field is static, so the argument passed to get is ignored.
            int value_OP_SYSTEM_ALERT_WINDOW = (Integer) opMode2.get(Integer.class);
            Object appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value_OP_SYSTEM_ALERT_WINDOW, uid, context.getApplicationContext().getPackageName());
            // MODE_ALLOWED or either compat value counts as granted; any other mode denies.
            if (mode == AppOpsManager.MODE_ALLOWED || mode == MODE_COMPAT_ALLOWED || mode == MODE_COMPAT_DEFAULT) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable e) {
            // 反射失败时默认视为有权限
            return true;
        }
    }
}
