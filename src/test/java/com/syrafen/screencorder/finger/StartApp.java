package com.syrafen.screencorder.finger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): {@code mvn -B -ntp -q test -Dtest=StartApp}. Starts the app as a user
 * does, from the Application's onCreate through the manifest's launcher, and prints each screen:
 * the activity, its dialogs and the texts on show. Accepts the privacy consent, then shows the home
 * and each of its bottom tabs.
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        StartChain.settle();
        System.out.println("== Application " + app.getClass().getName() + " created");
        printState(app);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launch);
        print(activity);

        View dialog = StartChain.dialogRoot(activity);
        View agree = dialog == null ? null : dialog.findViewById(com.pridelor.libbase.R.id.tv_agree);
        if (agree != null) {
            System.out.println("-- tap \"" + ((TextView) agree).getText() + "\"");
            agree.performClick();
            ShadowLooper.idleMainLooper();
        }
        StartChain.settle();
        System.out.println("== after consent");
        printState(app);
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("   " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " finished" : " still open"));
        if (next == null) {
            System.out.println("== no further screen");
            return;
        }
        Activity home = launch(next);
        print(home);

        BottomNavigationView nav = StartChain.bottomNav(home);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            CharSequence title = nav.getMenu().getItem(i).getTitle();
            System.out.println("-- tap tab \"" + title + "\"");
            home.findViewById(nav.getMenu().getItem(i).getItemId()).performClick();
            StartChain.settle();
            print(home);
        }
    }

    private static void printState(Application app) {
        for (String line : StartChain.describe(app)) {
            System.out.println("   " + line);
        }
    }

    private static Activity launch(Intent intent) {
        System.out.println("== start " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = StartChain.launch(intent);
        StartChain.settle();
        return controller.get();
    }

    private static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        for (String line : StartChain.visibleTexts(activity, activity.getWindow().getDecorView())) {
            System.out.println("   " + line);
        }
        if (activity instanceof FragmentActivity) {
            for (String line : StartChain.shownFragments(((FragmentActivity) activity).getSupportFragmentManager())) {
                System.out.println("   " + line);
            }
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    System.out.println("   dialog " + f.getClass().getSimpleName() + (d.isShowing() ? " (showing)" : ""));
                    for (String line : StartChain.visibleTexts(null, d.getWindow().getDecorView())) {
                        System.out.println("      " + line);
                    }
                }
            }
        }
    }
}
