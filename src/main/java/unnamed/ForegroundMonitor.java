package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live activities in creation order and how many are started, and tells listeners when
 * the app moves between foreground and background.
 */
public class ForegroundMonitor {
    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    private final List<ActivityRecord> activityList = new CopyOnWriteArrayList<>();
    private final List<OnForegroundChangedListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount = 0;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public void onActivityStateChanged(Activity activity, LifecycleState state) {
        switch (state) {
            case CREATED:
                activityList.add(new ActivityRecord(activity));
                break;
            case STARTED:
                startedCount++;
                if (startedCount == 1) {
                    notifyForeground(true);
                }
                break;
            case RESUMED:
                currentActivity = new WeakReference<>(activity);
                break;
            case PAUSED:
                break;
            case STOPPED:
                if (startedCount > 0) {
                    startedCount--;
                    if (startedCount == 0) {
                        notifyForeground(false);
                    }
                }
                break;
            case DESTROYED:
                for (ActivityRecord record : activityList) {
                    Activity a = record.activityRef.get();
                    if (a == null || a == activity) {
                        activityList.remove(record);
                    }
                }
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
                break;
        }
    }

    private void notifyForeground(boolean foreground) {
        for (OnForegroundChangedListener listener : listeners) {
            listener.onForegroundChanged(foreground);
        }
    }

    public void addForegroundListener(OnForegroundChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isInBackground() {
        return startedCount == 0;
    }

    public int getActivityCount() {
        return activityList.size();
    }

    public List<ActivityRecord> getActivityList() {
        return new ArrayList<>(activityList);
    }

    /**
     * The most recently created activity that is still alive, or null.
     */
    public Activity getTopActivity() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i).activityRef.get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The last resumed activity while it is alive, or null.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Finishes every live activity.
     */
    public void stop() {
        for (ActivityRecord record : activityList) {
            Activity activity = record.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public interface OnForegroundChangedListener {
        void onForegroundChanged(boolean foreground);
    }

    public static class ActivityRecord {
        public final WeakReference<Activity> activityRef;

        public ActivityRecord(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
