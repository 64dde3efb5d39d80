package com.pridelor.libbase.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Feeds the first finger's touches to a stroke listener; a second finger cancels the stroke.
 */
public class DoodleTouchDetector {

    private final ccg listener;
    private boolean tracking;

    public DoodleTouchDetector(Context context, ccg listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                listener.onTouchStart(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (tracking) {
                    tracking = false;
                    listener.onTouchCancel();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    listener.onTouchMove(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    listener.onTouchEnd(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    listener.onTouchCancel();
                }
                return true;
            default:
                return tracking;
        }
    }
}
