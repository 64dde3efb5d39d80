/*
 * Supplies three executors: two fixed pools of three threads each, for background and network
 * work, and one that posts to the main thread's looper. Each TaskExecutor built with the public
 * constructor creates its own pools.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final Executor backgroundExecutor, networkExecutor, mainExecutor;

    private TaskExecutor(Executor backgroundExecutor, Executor networkExecutor, Executor mainExecutor) {
        this.backgroundExecutor = backgroundExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public TaskExecutor() {
        this(Executors.newFixedThreadPool(3),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    /**
     * Posts through a Handler even when called on the main thread, so the runnable always runs
     * later and never inline.
     */
    public static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {}

        @Override
        public void execute(@NonNull Runnable runnable) {
            handler.post(runnable);
        }
    }
}
