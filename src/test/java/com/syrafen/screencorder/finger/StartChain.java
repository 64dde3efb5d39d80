package com.syrafen.screencorder.finger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pridelor.libbase.libvipinfo.VipInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdSettingsManager;
import unnamed.HttpClient;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;

/**
 * What the start harness and the start tests share: the launcher intent, starting the activity an
 * intent names, waiting (bounded) for the app's posted and background work, and reading the screen.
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
        long end = System.currentTimeMillis() + 5000;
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

    /** Lets posted and short background work finish (for printing, where nothing is awaited). */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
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
        TextView view = dialog(activity).getDialog().findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    public static BottomNavigationView bottomNav(Activity activity) {
        return find(activity.getWindow().getDecorView(), BottomNavigationView.class);
    }

    private static <T extends View> T find(View root, Class<T> type) {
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

    /** The start chain's state, one line per part. */
    public static List<String> describe(Application app) {
        ScreenRecorderApp recorderApp = (ScreenRecorderApp) app;
        List<String> lines = new ArrayList<>();
        RecordSettings settings = recorderApp.getStateViewModel().getRecordConfig().getValue();
        lines.add("database " + recorderApp.getDatabase().getOpenHelper().getDatabaseName()
                + (recorderApp.getDatabase().isOpen() ? " open" : " not open yet")
                + "; record settings " + (settings == null ? "not read yet"
                : "read: " + settings.getResolution() + ", " + settings.getFrameRate() + ", " + settings.getQuality()));
        lines.add("privacy consent owed: " + AdSettingsManager.getInstance().isShowPrivacy());
        lines.add("HTTP client: base URL " + HttpClient.getBaseUrl()
                + ", common headers " + HttpClient.getInstance().getCommonHeaders().getHeadersMap().keySet());
        lines.add("VIP: " + VipInfoManager.getInstance().getVipInfo().isVip
                + (VipInfoManager.getInstance().getVipInfoLiveData().getValue() == null ? " (not asked yet)" : " (from the server)"));
        lines.add("background init finished: " + Boolean.TRUE.equals(recorderApp.getAppViewModel().loginLiveData.getValue()));
        return lines;
    }

    /**
     * The texts a user sees, in layout order, each with its view's id name; pages of a pager that
     * are not the current one (their fragment is not resumed) are left out.
     */
    public static List<String> visibleTexts(Activity activity, View root) {
        List<View> hidden = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            hiddenPages(((FragmentActivity) activity).getSupportFragmentManager(), hidden);
        }
        List<String> out = new ArrayList<>();
        collect(root, hidden, out);
        return out;
    }

    private static void hiddenPages(FragmentManager fm, List<View> hidden) {
        for (Fragment f : fm.getFragments()) {
            if (!f.isResumed() && f.getView() != null) {
                hidden.add(f.getView());
            }
            hiddenPages(f.getChildFragmentManager(), hidden);
        }
    }

    private static void collect(View view, List<View> hidden, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || hidden.contains(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String shown = text.toString().replace('\n', ' ');
                if (shown.length() > 80) {
                    shown = shown.substring(0, 77) + "...";
                }
                out.add(idName(view) + "\"" + shown + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), hidden, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId()) + ": ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The fragments on show, nested, by class name. */
    public static List<String> shownFragments(FragmentManager fm) {
        List<String> out = new ArrayList<>();
        shown(fm, "", out);
        return out;
    }

    private static void shown(FragmentManager fm, String indent, List<String> out) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden() && (f.isResumed() || f instanceof DialogFragment)) {
                out.add(indent + "fragment " + f.getClass().getName());
                shown(f.getChildFragmentManager(), indent + "  ", out);
            }
        }
    }
}
