package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task on the main thread after a delay. A task posted under a key replaces the one still
 * pending under the same key, so repeated posts run once.
 */
public class TaskDelayer {
    public static final TaskDelayer INSTANCE = new TaskDelayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pending = new HashMap<>();

    public synchronized void postDelayed(String key, Runnable task, long delayMillis) {
        Runnable previous = pending.remove(key);
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskDelayer.this) {
                    if (pending.get(key) == this) {
                        pending.remove(key);
                    }
                }
                task.run();
            }
        };
        pending.put(key, wrapper);
        handler.postDelayed(wrapper, delayMillis);
    }
}
