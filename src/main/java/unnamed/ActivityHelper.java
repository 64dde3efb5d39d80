package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Status bar and navigation bar styling for one window: build the wanted state with the setters,
 * then apply it with apply() or init(). The static helpers pad views below the status bar.
 */
public class ActivityHelper {
    private final Window window;
    private boolean darkFont = false;
    private boolean bottomVisible = true;
    private int extraFlags = 0;
    private View topView;
    private View statusBarView;
    private int statusBarColorRes = 0;

    private ActivityHelper(Window window) {
        this.window = window;
    }

    public static ActivityHelper with(Activity activity) {
        return new ActivityHelper(activity.getWindow());
    }

    public static ActivityHelper with(Fragment fragment) {
        return new ActivityHelper(fragment.requireActivity().getWindow());
    }

    public static ActivityHelper getInstance(Activity activity) {
        return with(activity);
    }

    public ActivityHelper statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ActivityHelper setBottomVisible(boolean visible) {
        this.bottomVisible = visible;
        return this;
    }

    /**
     * System UI visibility flags to add, e.g. StatusBarFlags.FLAG_HIDE_STATUS_BAR.
     */
    public ActivityHelper addFlags(int flags) {
        this.extraFlags |= flags;
        return this;
    }

    /**
     * A view that is padded down by the status bar height when applied.
     */
    public ActivityHelper topView(View view) {
        this.topView = view;
        return this;
    }

    /**
     * The colour resource of the status bar area: painted on the attached status bar view, or on
     * the window's status bar when there is none.
     */
    public ActivityHelper setStatusBarColor(@ColorRes int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    /**
     * A placeholder view that is given the status bar height (and colour) when applied.
     */
    public ActivityHelper attachStatusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    /**
     * Draws the content behind a transparent status bar and applies the collected settings.
     */
    public void apply() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (!bottomVisible) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        flags |= extraFlags;
        window.getDecorView().setSystemUiVisibility(flags);
        if (topView != null) {
            addTopPadding(topView, getStatusBarHeight(window.getContext()));
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            if (params != null) {
                params.height = getStatusBarHeight(window.getContext());
                statusBarView.setLayoutParams(params);
            }
            if (statusBarColorRes != 0) {
                statusBarView.setBackgroundColor(ContextCompat.getColor(window.getContext(), statusBarColorRes));
            }
        } else if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(window.getContext(), statusBarColorRes));
        }
    }

    public void init() {
        apply();
    }

    private static void addTopPadding(View view, int height) {
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.requireContext());
    }

    /**
     * The distance from the top of the screen to below the status bar.
     */
    public static int getTopOffset(Fragment fragment) {
        return getStatusBarHeight(fragment.requireContext());
    }

    /**
     * Gives a status bar placeholder view exactly the status bar height.
     */
    public static void setStatusBarView(Fragment fragment, View statusBarView) {
        fitStatusBarView(fragment, statusBarView);
    }

    public static void fitStatusBarView(Fragment fragment, View statusBarView) {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        if (params != null) {
            params.height = getStatusBarHeight(fragment.requireContext());
            statusBarView.setLayoutParams(params);
        }
    }

    /**
     * Moves a title bar below the status bar.
     */
    public static void setTitleBar(Fragment fragment, View titleBar) {
        addTopPadding(titleBar, getStatusBarHeight(fragment.requireContext()));
    }
}
