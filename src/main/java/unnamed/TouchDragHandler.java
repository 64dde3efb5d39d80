package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns horizontal drags on a handle view into onMove(deltaX) calls and the lift into onRelease,
 * and keeps the time (milliseconds) the handle stands for.
 */
public class TouchDragHandler {

    public interface DragCallback {
        void onMove(float deltaX);

        void onRelease();
    }

    private final View view;
    private long timeOffset;
    private DragCallback callback;
    private float lastRawX;

    @SuppressLint("ClickableViewAccessibility")
    public TouchDragHandler(View view, long timeOffset) {
        this.view = view;
        this.timeOffset = timeOffset;
        if (view != null) {
            view.setOnTouchListener(this::onTouch);
        }
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - lastRawX;
                lastRawX = event.getRawX();
                if (callback != null && deltaX != 0) {
                    callback.onMove(deltaX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onRelease();
                }
                return true;
            default:
                return false;
        }
    }

    public View getView() {
        return view;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void addTimeOffset(long delta) {
        timeOffset += delta;
    }

    public void setCallback(DragCallback callback) {
        this.callback = callback;
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
