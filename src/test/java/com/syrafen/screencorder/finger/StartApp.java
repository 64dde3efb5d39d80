package com.syrafen.screencorder.finger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pridelor.libbase.libvipinfo.VipInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdSettingsManager;
import unnamed.HttpClient;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;

/**
 * The start command (README): {@code mvn -B -ntp -q test -Dtest=StartApp}. Starts the app as a
 * user does, from the Application's onCreate through the manifest's launcher, and prints each
 * screen: the activity, its dialogs, its fragments and the texts on show. Taps "agree" on the
 * privacy consent, then shows the home and each of its bottom tabs. With {@code -Dstartapp.log}
 * it also prints the app's log.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        await("the record settings", () -> app.getStateViewModel().getRecordConfig().getValue() != null);
        System.out.println("== Application " + app.getClass().getName() + " created");
        printState(app);

        Activity start = launch(StartChain.launcher());
        if (StartChain.dialog(start) != null) {
            System.out.println("-- tap \"agree\"");
            StartChain.tapInDialog(start, com.pridelor.libbase.R.id.tv_agree);
            await("the background init", () -> Boolean.TRUE.equals(app.getAppViewModel().loginLiveData.getValue()));
            System.out.println("== after consent");
            printState(app);
        }
        System.out.println("   " + start.getClass().getSimpleName() + (start.isFinishing() ? " finished" : " still open"));
        Intent next = shadowOf(start).getNextStartedActivity();
        if (next == null) {
            System.out.println("== no further screen");
            dumpLog();
            return;
        }
        FragmentActivity home = (FragmentActivity) launch(next);

        BottomNavigationView nav = StartChain.bottomNav(home);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            System.out.println("-- tap tab \"" + item.getTitle() + "\"");
            StartChain.tap(home.findViewById(item.getItemId()));
            settle();
            print(home);
        }
        dumpLog();
    }

    /** Lets posted and short background work finish (for printing, where nothing is awaited). */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The start chain's state, one line per part. */
    private static List<String> describe(Application app) {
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
    private static List<String> visibleTexts(Activity activity, View root) {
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
    private static List<String> shownFragments(FragmentManager fm) {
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

    private static void await(String what, BooleanSupplier condition) {
        try {
            StartChain.waitFor(what, condition);
        } catch (AssertionError e) {
            System.out.println("   (" + e.getMessage() + ")");
        }
    }

    private static Activity launch(Intent intent) {
        System.out.println("== start " + intent.getComponent().getClassName());
        Activity activity = StartChain.launch(intent);
        settle();
        print(activity);
        return activity;
    }

    private static void printState(ScreenRecorderApp app) {
        for (String line : describe(app)) {
            System.out.println("   " + line);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String line : visibleTexts(activity, activity.getWindow().getDecorView())) {
            System.out.println("   " + line);
        }
        for (String line : shownFragments(((FragmentActivity) activity).getSupportFragmentManager())) {
            System.out.println("   " + line);
        }
        DialogFragment dialog = StartChain.dialog(activity);
        if (dialog != null) {
            Dialog shown = dialog.getDialog();
            System.out.println("   dialog " + dialog.getClass().getName());
            for (String line : visibleTexts(null, shown.getWindow().getDecorView())) {
                System.out.println("      " + line);
            }
        }
    }

    private static void dumpLog() {
        if (System.getProperty("startapp.log") != null) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                System.out.println("log " + item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
            }
        }
    }
}
