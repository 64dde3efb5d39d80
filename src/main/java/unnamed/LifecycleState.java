package unnamed;

/**
 * The activity lifecycle step reported to ForegroundMonitor.
 */
public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
