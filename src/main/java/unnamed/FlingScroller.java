/*
 * Runs a linear scroll animation for a host by posting itself once per frame and reporting each
 * step as a pair of points. A start call resets the scroller and schedules a run. Each run
 * advances the scroller and hands the previous and current points to the host, then posts itself
 * again until the scroll finishes.
 */
package unnamed;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class FlingScroller implements Runnable {

    private Scroller scroller;
    /**
     * Default duration in milliseconds for scrollBy and scrollFrom; startScroll overwrites it, so
     * a custom duration carries over to later calls.
     */
    private int duration = 109;
    private int lastX;
    private int lastY;

    private ScrollHost host;

    public FlingScroller(ScrollHost host) {
        this.host = host;
        scroller = new Scroller(host.getContext(), new LinearInterpolator());
    }


    public void scrollBy(int dx, int dy) {
        scrollByWithDuration(dx, dy, duration);
    }

    public void scrollFrom(int lastX, int lastY, int dx, int dy) {
        startScroll(lastX, lastY, dx, dy, duration);
    }

    public void scrollByWithDuration(int dx, int dy, int duration) {
        startScroll(0, 0, dx, dy, duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.duration = duration;
        scroller.startScroll(startX, startY, dx, dy, duration);
        // Dropping any pending run first keeps a single chain of frames when a scroll restarts
        // mid-animation.
        host.removeCallbacks(this);
        host.post(this);
        lastX = startX;
        lastY = startY;
    }

    public boolean isRunning() {
        return !scroller.isFinished();
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            host.onScrollUpdate(lastX, lastY, x, y);
            host.post(this);
            lastX = x;
            lastY = y;
        } else {
            host.removeCallbacks(this);
            host.onScrollFinished();
        }
    }

}
