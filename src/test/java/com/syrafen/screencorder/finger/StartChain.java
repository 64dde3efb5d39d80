package com.syrafen.screencorder.finger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;


/**
 * What the start harness and the start tests share: the launcher intent, starting the activity an
 * intent names, waiting (bounded) for the app's posted and background work, finding what is on show.
 */
public final class StartChain {

    private StartChain() {
    }

    /** The intent a home screen fires for the app: the manifest's LAUNCHER activity. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, 5000);
    }

    /** The same, failing after the given milliseconds of wall time. */
    public static void waitFor(String what, BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog fragment on show, or null. */
    public static DialogFragment dialog(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Taps a view of the dialog on show. */
    public static TextView tapInDialog(Activity activity, int id) {
        return tap(dialog(activity).getDialog().findViewById(id));
    }

    /**
     * A second of the device's display: the clock runs and the window is drawn every 16 ms, as a
     * phone draws it while the home's pager slides the chosen tab in (the host draws no frame).
     */
    public static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            ShadowLooper.idleMainLooper();
            decor.draw(frame);
        }
    }

    /** Taps the view as a user does: it must be on show (see {@link #hidden}). */
    public static <T extends View> T tap(T view) {
        String why = hidden(view);
        if (why != null) {
            throw new AssertionError("can't tap " + view + ": " + why);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    /**
     * Why a user can't see and touch the view, or null when they can: it and its parents are
     * visible, it has a size, part of it lies inside its window, and at the middle of that part no
     * other view of its window, nor a window above, is drawn over it.
     */
    public static String hidden(View view) {
        if (!view.isShown()) {
            return "not shown";
        }
        if (!view.isEnabled()) {
            return "disabled";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "no size (" + view.getWidth() + "x" + view.getHeight() + ")";
        }
        Rect part = new Rect();
        if (!view.getGlobalVisibleRect(part)) {
            return "outside its window";
        }
        View root = view.getRootView();
        View top = topAt(root, part.centerX(), part.centerY(), null);
        if (top != null && top != view && !isAncestor(view, top) && !isAncestor(top, view)) {
            return "under " + top;
        }
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        int x = at[0] + part.centerX(), y = at[1] + part.centerY();
        java.util.List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.indexOf(root) + 1; i > 0 && i < windows.size(); i++) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && params.token == ((WindowManager.LayoutParams) root.getLayoutParams()).token) {
                continue; // an activity's own window lies below its dialogs, whenever it was added
            }
            Object owner = window.getClass().getName().endsWith("DecorView") ? ReflectionHelpers.getField(window, "mWindow") : null;
            if (owner != null && ((android.view.Window) owner).getContext() instanceof Activity
                    && ((Activity) ((android.view.Window) owner).getContext()).isFinishing()) {
                continue; // a finished activity's window is gone on a phone; the host keeps it until destroy
            }
            window.getLocationOnScreen(at);
            if (window.isShown() && x >= at[0] && y >= at[1] && x < at[0] + window.getWidth() && y < at[1] + window.getHeight()
                    && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                return "under the window " + window;
            }
        }
        return null;
    }

    /**
     * The last drawn view at (x, y) of root's window that hides what is under it there (a background,
     * a picture) or takes the touch (clickable), or null. A text alone does not count: the host's
     * stand-in font measures texts at sizes no phone has.
     */
    private static View topAt(View view, int x, int y, View top) {
        Rect bounds = new Rect();
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) {
            return top;
        }
        if (view.getBackground() != null || view.isClickable() || view.isLongClickable()
                || (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null)) {
            top = view;
        }
        if (view instanceof ViewGroup) {
            java.util.List<View> children = new java.util.ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(java.util.Comparator.comparing(View::getZ));
            for (View child : children) {
                top = topAt(child, x, y, top);
            }
        }
        return top;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    public static BottomNavigationView bottomNav(Activity activity) {
        return find(activity.getWindow().getDecorView(), BottomNavigationView.class);
    }

    /** The first view of the type in the tree under root (root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (root == null) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the view's page, as a user's swipe does, until the view is on screen; returns it. */
    public static <T extends View> T onScreen(T view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** The innermost resumed fragment: the page the user sees. */
    public static Fragment currentPage(FragmentActivity activity) {
        Fragment page = null;
        FragmentManager fm = activity.getSupportFragmentManager();
        boolean deeper = true;
        while (deeper) {
            deeper = false;
            for (Fragment f : fm.getFragments()) {
                if (f.isResumed() && !(f instanceof DialogFragment)) {
                    page = f;
                    fm = f.getChildFragmentManager();
                    deeper = true;
                    break;
                }
            }
        }
        return page;
    }


}
