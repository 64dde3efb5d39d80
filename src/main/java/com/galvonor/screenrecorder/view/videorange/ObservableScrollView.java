/*
 * A HorizontalScrollView that reports each scroll change to a listener as a delta and tracks
 * whether the view is being dragged, settling or idle. A move event sets dragging. Lifting the
 * finger starts a runnable that polls scrollX every 50 ms, reporting settling while the value
 * still changes and idle once two polls match.
 */
package com.galvonor.screenrecorder.view.videorange;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;

/**
 * 可监听滚动事件的 ScrollView.
 *
 */

public class ObservableScrollView extends HorizontalScrollView {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private ScrollDeltaListener scrollListener;
    /**
     * Created by the no-argument constructor, so it is bound to the looper of the thread that
     * builds the view.
     */
    private Handler handler;

    /**
     * Starts far outside any real scroll position, so the first poll always sees a change and
     * polls again.
     */
    private int lastScrollX = -9999999;
    private int scrollState = STATE_IDLE;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public ObservableScrollView(Context context) {
        super(context);
        initHandler();

    }

    private void initHandler() {
        handler = new Handler();
    }


    private final Runnable idleChecker = new Runnable() {
        @Override
        public void run() {
            // An unchanged scrollX since the last poll means the fling has stopped.
            if (getScrollX() == lastScrollX) {
                scrollState = STATE_IDLE;
                handler.removeCallbacks(this);
            } else {
                scrollState = STATE_SETTLING;
                lastScrollX = getScrollX();
                handler.postDelayed(this, 50);
            }
        }
    };

    public void setScrollListener(ScrollDeltaListener l) {
        scrollListener = l;
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Reports deltas, e.g. moving from 120 to 150 gives dx 30.
            scrollListener.onScrollDelta(this, l - oldl, t - oldt);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Further movement cancels any pending idle poll from an earlier lift.
                scrollState = STATE_DRAGGING;
                handler.removeCallbacks(idleChecker);
                break;
            case MotionEvent.ACTION_UP:
                handler.post(idleChecker);
                break;
        }
        // The superclass still handles every event, so normal scrolling and flinging go on.
        return super.onTouchEvent(ev);
    }


    public interface ScrollDeltaListener {
        void onScrollDelta(@NonNull ObservableScrollView v, int dx, int dy);
    }
}
