package com.pridelor.libbase.hzw.doodle;

/**
 * The drawing touch handling a DoodleView starts with.
 */
public class DoodleOnTouchGestureListener extends ccg {

    public DoodleOnTouchGestureListener(DoodleView doodleView, StrokeListener strokeListener) {
        super(doodleView, strokeListener);
    }
}
