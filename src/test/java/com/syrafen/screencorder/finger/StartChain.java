package com.syrafen.screencorder.finger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSettingsManager;
import unnamed.HttpClient;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;

/**
 * What the start harness and the start tests share: launching an activity from the intent the app
 * fired, letting the main looper and the app's background work settle, and reading the screen.
 */
final class StartChain {

    private StartChain() {
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the app's posted work and background loads have come back (bounded). */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static List<String> describe(Application app) {
        ScreenRecorderApp recorderApp = (ScreenRecorderApp) app;
        List<String> lines = new ArrayList<>();
        RecordSettings settings = recorderApp.getStateViewModel() == null ? null
                : recorderApp.getStateViewModel().getRecordConfig().getValue();
        lines.add("database " + recorderApp.getDatabase().getOpenHelper().getDatabaseName()
                + (recorderApp.getDatabase().isOpen() ? " open" : " not open")
                + ", record settings " + (settings == null ? "not loaded" : "loaded: " + settings));
        lines.add("privacy consent owed: " + AdSettingsManager.getInstance().isShowPrivacy());
        lines.add("HTTP client base URL: " + HttpClient.getBaseUrl()
                + ", common headers " + HttpClient.getInstance().getCommonHeaders().getHeadersMap().keySet());
        lines.add("VIP: " + VipInfoManager.getInstance().getVipInfo().isVip);
        return lines;
    }

    static View dialogRoot(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    static View findText(View root, String text) {
        if (root == null) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static BottomNavigationView bottomNav(Activity activity) {
        return find(activity.getWindow().getDecorView(), BottomNavigationView.class);
    }

    static <T extends View> T find(View root, Class<T> type) {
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

    /**
     * The texts a user sees, in layout order, each with its view's id name; pages of a pager that
     * are not the current one (their fragment is not resumed) are left out.
     */
    static List<String> visibleTexts(Activity activity, View root) {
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
    static List<String> shownFragments(FragmentManager fm) {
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

    static boolean mainIdle() {
        return shadowOf(Looper.getMainLooper()).isIdle();
    }
}
