package com.galvonor.screenrecorder.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the system does with the app's startService / startActivity calls, which Robolectric only
 * records: each started service of the app is created (once) and given the start command, each
 * started activity of the app is created and shown. Intents for other apps' screens are left.
 */
public final class Components {

    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public final List<Activity> activities = new ArrayList<>();

    /** Runs what the app has started until nothing new is started. */
    public void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (destroyStoppedBySelf()) {
                continue;
            }
            Intent service = app.getNextStartedService();
            if (service != null) {
                start(service);
                continue;
            }
            Intent stopped = app.getNextStoppedService();
            if (stopped != null) {
                ServiceController<? extends Service> controller = services.remove(type(stopped));
                if (controller != null) {
                    controller.destroy();
                }
                continue;
            }
            Intent activity = app.getNextStartedActivity();
            if (activity != null) {
                show(activity);
                continue;
            }
            return;
        }
    }

    /** A service that called stopSelf is destroyed, as the system does (Robolectric only marks it). */
    private boolean destroyStoppedBySelf() {
        for (Map.Entry<Class<?>, ServiceController<? extends Service>> entry : services.entrySet()) {
            if (shadowOf(entry.getValue().get()).isStoppedBySelf()) {
                services.remove(entry.getKey()).destroy();
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Class<? extends Service> type = (Class<? extends Service>) type(intent);
        if (type == null) {
            return;
        }
        ServiceController<? extends Service> controller = services.get(type);
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type, controller);
        }
        controller.withIntent(intent).startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        Class<? extends Activity> type = (Class<? extends Activity>) type(intent);
        if (type != null) {
            activities.add(Robolectric.buildActivity(type, intent).setup().get());
        }
    }

    /**
     * Lets the device's time run on by the given milliseconds (Robolectric's clock stands still
     * otherwise), in small steps, giving the app's background threads real time to keep up.
     */
    public static void play(long millis) {
        for (long t = 0; t < millis; t += STEP) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            pause();
        }
    }

    /** Lets time run until the condition holds; fails after a minute of the device's time. */
    public void until(String what, BooleanSupplier condition) {
        for (int step = 0; !condition.getAsBoolean(); step++) {
            if (step * STEP > 60_000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            play(STEP);
            run();
        }
    }

    private static final long STEP = 20;

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public <T> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type);
        return controller == null ? null : type.cast(controller.get());
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T last(Class<T> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(activities.get(i))) {
                return (T) activities.get(i);
            }
        }
        return null;
    }

    private static Class<?> type(Intent intent) {
        if (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
