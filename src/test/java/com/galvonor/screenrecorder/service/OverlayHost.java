package com.galvonor.screenrecorder.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.galvonor.screenrecorder.MainActivity;
import com.syrafen.screencorder.finger.StartChain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.AdSettingsManager;

/**
 * The parts of the device the overlay jobs need and Robolectric leaves to the test: running a
 * service the app started, starting the activity the app started, reading the overlay windows.
 */
final class OverlayHost {

    private OverlayHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The home after consent, as MainActivityTest opens it. */
    static MainActivity home() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** A notification button: the broadcast RecordManager.sendAction sends. */
    static void broadcast(String action) {
        Intent intent = new Intent(action).setPackage(app().getPackageName());
        app().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** The intent of the last start of the service, or null; earlier starts of others are dropped. */
    static Intent startedService(Class<? extends Service> type) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Whether the service was started, without taking its start off the list. */
    static boolean startedServiceNamed(Class<? extends Service> type) {
        for (Intent intent : shadowOf(app()).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Runs the service the app started, as the system would: onCreate, then onStartCommand. */
    static <T extends Service> T runService(Class<T> type) {
        Intent intent = startedService(type);
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** Waits (bounded) until the app starts the activity, dropping starts of other activities. */
    static Intent startedActivity(Class<? extends Activity> type) {
        Intent found = null;
        // Bounded, with room for an ffmpeg run on a busy machine.
        long end = System.currentTimeMillis() + 30000;
        while (found == null) {
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found = next;
                }
            }
            if (found == null && System.currentTimeMillis() > end) {
                throw new AssertionError(type.getSimpleName() + " was not started");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return found;
    }

    /** Starts the activity the app started. */
    static Activity runActivity(Class<? extends Activity> type) {
        return StartChain.launch(startedActivity(type));
    }

    /** The overlay windows on screen. */
    static List<View> windows() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
    }

    /** The overlay window holding a view with this id, or null. */
    static View windowWith(int id) {
        for (View root : windows()) {
            if (root.findViewById(id) != null) {
                return root;
            }
        }
        return null;
    }

    /**
     * Lets the display run for a while, frame by frame (16 ms each): a view animation that posts
     * its next frame from the current one never ends under idleMainLooper, whose clock stands still.
     */
    static void frames(int millis) {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        for (int t = 0; t < millis; t += 16) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            for (int i = 0; i < 20 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    static void click(int id) {
        View window = windowWith(id);
        if (window == null) {
            throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        }
        StartChain.tap(window.findViewById(id));
    }
}
