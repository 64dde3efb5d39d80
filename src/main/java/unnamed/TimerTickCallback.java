package unnamed;

/**
 * Receives the elapsed recording time, in milliseconds, on each recorder progress tick.
 */
public interface TimerTickCallback {
    void onTick(long elapsedMillis);
}
