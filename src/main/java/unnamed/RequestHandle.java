package unnamed;

import java.util.concurrent.Future;

/**
 * A running request; cancelling it stops the call and suppresses its callbacks.
 */
public class RequestHandle {
    private volatile boolean cancelled;
    private volatile Future<?> future;

    void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }
}
