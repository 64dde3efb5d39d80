package com.pridelor.libbase.hzw.doodle;

/**
 * Turns one-finger touches into strokes on a DoodleView with its current pen.
 */
public class ccg {

    protected final DoodleView doodleView;
    private final StrokeListener strokeListener;

    public ccg(DoodleView doodleView, StrokeListener strokeListener) {
        this.doodleView = doodleView;
        this.strokeListener = strokeListener;
    }

    public void onTouchStart(float x, float y) {
        doodleView.startStroke(x, y);
    }

    public void onTouchMove(float x, float y) {
        doodleView.moveStroke(x, y);
    }

    public void onTouchEnd(float x, float y) {
        if (doodleView.endStroke(x, y) && strokeListener != null) {
            strokeListener.onStrokeAdded(doodleView);
        }
    }

    public void onTouchCancel() {
        doodleView.cancelStroke();
    }

    public interface StrokeListener {
        void onStrokeAdded(DoodleView doodleView);
    }
}
