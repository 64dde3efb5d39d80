/*
 * A Runnable that posts itself to a View's queue at most once at a time: the scheduled flag blocks
 * repeat posts until run finishes doTask or cancel clears it.
 */
package unnamed;

import android.view.View;

public abstract class DelayedTask implements Runnable {

    private boolean scheduled;

    public void post(View view) {
        postDelayed(view, 0);
    }

    public void postDelayed(View view, int delay) {
        if (!scheduled) {
            view.postDelayed(this, delay);
            scheduled = true;
        }
    }

    public void cancel(View view) {
        scheduled = false;
        view.removeCallbacks(this);
    }

    public boolean isRunning() {
        return scheduled;
    }

    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
        scheduled = false;
    }

}
