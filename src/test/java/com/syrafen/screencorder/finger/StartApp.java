package com.syrafen.screencorder.finger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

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
            home.findViewById(item.getItemId()).performClick();
            StartChain.settle();
            print(home);
        }
        dumpLog();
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
        StartChain.settle();
        print(activity);
        return activity;
    }

    private static void printState(ScreenRecorderApp app) {
        for (String line : StartChain.describe(app)) {
            System.out.println("   " + line);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String line : StartChain.visibleTexts(activity, activity.getWindow().getDecorView())) {
            System.out.println("   " + line);
        }
        for (String line : StartChain.shownFragments(((FragmentActivity) activity).getSupportFragmentManager())) {
            System.out.println("   " + line);
        }
        DialogFragment dialog = StartChain.dialog(activity);
        if (dialog != null) {
            Dialog shown = dialog.getDialog();
            System.out.println("   dialog " + dialog.getClass().getName());
            for (String line : StartChain.visibleTexts(null, shown.getWindow().getDecorView())) {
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
