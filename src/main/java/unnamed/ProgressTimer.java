package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Ticks on the main thread every 50 ms between start and stop, passing the milliseconds since
 * start, so a player's progress can be polled.
 */
public class ProgressTimer extends Handler {

    public interface TickListener {
        void onTick(long timeMs);
    }

    private static final int MSG_TICK = 0;
    private static final long INTERVAL_MS = 50;

    private TickListener tickListener;
    private long startTime;
    private boolean running;

    public ProgressTimer() {
        super(Looper.getMainLooper());
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.elapsedRealtime();
        sendEmptyMessage(MSG_TICK);
    }

    public void stop() {
        running = false;
        removeMessages(MSG_TICK);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what != MSG_TICK || !running) {
            return;
        }
        if (tickListener != null) {
            tickListener.onTick(SystemClock.elapsedRealtime() - startTime);
        }
        sendEmptyMessageDelayed(MSG_TICK, INTERVAL_MS);
    }
}
