package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Time limits of a recording. Each task fires its onTimeout on the main thread once the recording
 * has run for its duration; pausing the recording pauses the tasks. The duration getters report
 * the task added last.
 */
public class RecordClock {
    public static final RecordClock INSTANCE = new RecordClock();

    private static final String TIMING_TASK = "RECORD_TIMING_TASK";
    private static final String GIF_TIMING_TASK = "RECORD_GIF_TIMING_TASK";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private Task current;
    private boolean paused = false;

    public abstract static class Task implements Runnable {
        private final String name;
        private final long duration;
        private final String extra;
        private long remaining;
        private long startedAt;

        public Task(String name, long duration, String extra) {
            this.name = name;
            this.duration = duration;
            this.extra = extra;
            this.remaining = duration;
        }

        public abstract void onTimeout();

        @Override
        public void run() {
            synchronized (INSTANCE) {
                INSTANCE.tasks.remove(name);
            }
            onTimeout();
        }
    }

    private void schedule(Task task) {
        task.startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(task, task.remaining);
    }

    public synchronized void addTask(Task task) {
        Task old = tasks.remove(task.name);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        tasks.put(task.name, task);
        current = task;
        if (!paused) {
            schedule(task);
        }
    }

    /**
     * Stops a task from firing; with remove the task is also forgotten.
     */
    public synchronized void cancelTask(String name, boolean remove) {
        Task task = remove ? tasks.remove(name) : tasks.get(name);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public synchronized void clearTasks() {
        for (Task task : tasks.values()) {
            handler.removeCallbacks(task);
        }
        tasks.clear();
        paused = false;
    }

    public synchronized boolean hasTimingTask() {
        return tasks.containsKey(TIMING_TASK);
    }

    public synchronized boolean hasGifTimingTask() {
        return tasks.containsKey(GIF_TIMING_TASK);
    }

    public synchronized void pause() {
        if (paused) {
            return;
        }
        paused = true;
        long now = SystemClock.elapsedRealtime();
        for (Task task : tasks.values()) {
            handler.removeCallbacks(task);
            task.remaining = Math.max(0, task.remaining - (now - task.startedAt));
        }
    }

    public synchronized void resume() {
        if (!paused) {
            return;
        }
        paused = false;
        for (Task task : tasks.values()) {
            schedule(task);
        }
    }

    /**
     * Drops every task, so no limit applies to the recording any more.
     */
    public synchronized void stop() {
        clearTasks();
        current = null;
    }

    public synchronized void reset() {
        stop();
    }

    /**
     * Whether a timed recording's limit is running.
     */
    public synchronized boolean isTiming() {
        return hasTimingTask();
    }

    public boolean isTimingEnabled() {
        return isTiming();
    }

    /**
     * The full duration of the last added task, 0 when there is none.
     */
    public synchronized long getDuration() {
        return current == null ? 0 : current.duration;
    }

    public long getLimit() {
        return getDuration();
    }

    public long getLimitDuration() {
        return getDuration();
    }

    public long getTotalMillis() {
        return getDuration();
    }

    public long getTimingDuration() {
        return getDuration();
    }

    public long getRecordedMillis() {
        return getDuration();
    }

    /**
     * The time left before the last added task fires.
     */
    public synchronized long getRemainingMillis() {
        if (current == null || !tasks.containsKey(current.name)) {
            return 0;
        }
        if (paused) {
            return current.remaining;
        }
        return Math.max(0, current.remaining - (SystemClock.elapsedRealtime() - current.startedAt));
    }
}
