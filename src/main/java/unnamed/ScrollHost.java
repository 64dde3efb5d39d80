/*
 * Callbacks FlingScroller relies on: frame posting, a context, and scroll progress and completion.
 */
package unnamed;

import android.content.Context;

public interface ScrollHost {

    boolean post(Runnable r);

    boolean removeCallbacks(Runnable r);

    Context getContext();

    void onScrollUpdate(int lastX, int lastY, int x, int y);

    void onScrollFinished();
}
