/*
 * A NestedScrollView that lets horizontal drags pass to its children instead of treating them as
 * vertical scrolls. Each constructor reads the scaled touch slop. onInterceptTouchEvent records
 * where a press began and compares later moves against that point.
 */
package com.pridelor.libbase.paylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    private int downX;
    private int downY;
    private int touchSlop;
    private int moveX,moveY;

    public MyNestedScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the reference point stays fixed while the
                // content scrolls under the finger.
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) e.getRawY();
                moveX = (int) e.getRawX();
                //横向滑动超过阈值时不拦截，交给childView处理
                int xDistance = Math.abs(moveX - downX);
                // Example: with a slop of 16 px, a move 20 px sideways from the press returns
                // false and the child keeps the gesture; a 10 px move falls through to normal
                // scrolling.
                if (xDistance > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
