/*
 * Floating bar that lives in its own window and is dragged around with one finger. show() must be
 * called first, because it stores the WindowManager that moveTo and initLayoutParams use, adds the
 * window and sets its start position. onInterceptTouchEvent records the press point and the window
 * position, and takes the gesture once the finger moves past touchSlop. onTouchEvent then moves
 * the window by the finger's offset from that press point. Both handlers share the touchDown,
 * window and isClick fields.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.utils.DensityUtils;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;

import unnamed.WindowParams;

public class PaintLayoutView extends FrameLayout {
    private static final String TAG = PaintLayoutView.class.getSimpleName();
    private Context context;
    private WindowManager windowManager;
    private View contentView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * This field is static, so each new instance overwrites it with the slop for its own context.
     */
    private static int touchSlop;
    /**
     * Stays true from a press until the finger moves more than touchSlop on either axis.
     */
    private boolean isClick;
    /**
     * touchDownX/Y are raw screen coordinates of the press, and windowX/Y are the window's x/y at
     * that moment.
     */
    public int touchDownX;
    public int touchDownY;
    public int windowX;
    public int windowY;

    public PaintLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public PaintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initLayoutParams() {
        //需要在addview之前调用mesaure
        if (this.getMeasuredHeight() == 0) {
            // A spec of 0 means UNSPECIFIED, so the width comes from the content. onMeasure still
            // forces the 43dp height. The size is needed below to place the window.
            this.measure(0, 0);
        }

        layoutParams = WindowParams.createMenuParams();

        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Places the window 16dp in from the right and bottom screen edges. For example, with a
        // 1080px screen, a 300px view and density 3 (16dp = 48px), x = 1080 - 300 - 48 = 732.
        layoutParams.x = DisplayUtils.getScreenWidth(windowManager) - this.getMeasuredWidth() - DensityUtils.dpToPx(context, 16.0F);
        layoutParams.y = DisplayUtils.getScreenHeight(windowManager) - this.getMeasuredHeight() - DensityUtils.dpToPx(context, 16.0F);
    }

    private void initView(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // When a root is given, inflate attaches the layout to this view and returns the root, so
        // contentView is this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_paint_view, this);
    }

    //重写onMeasure，避免window被拉伸
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = DensityUtils.dpToPx(context, 43.0F);
        // The height is forced to exactly 43dp whatever the parent offers, while the width spec
        // passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void moveTo(int x, int y, WindowManager.LayoutParams params) {
        params.x = x;
        params.y = y;
        // Works only after show() has added this view to windowManager.
        windowManager.updateViewLayout(this, params);
    }

    public void show(WindowManager windowManager) {
        this.windowManager = windowManager;
        initLayoutParams();
        windowManager.addView(this, layoutParams);
    }

    /**
     * 指示是否拦截事件，根据事件位移，位移大于touchSlop则作为拖拽处理并拦截事件
     *
     * @param ev 事件
     * @return 是否拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This cast holds only while the view is attached through show(), whose window params
        // carry x/y.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) ev.getRawX();
                touchDownY = (int) ev.getRawY();
                windowX = params.x;
                windowY = params.y;
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent () ACTION_MOVE");
                int offsetX = (int) ev.getRawX() - touchDownX;
                int offsetY = (int) ev.getRawY() - touchDownY;
                // For example, with touchSlop 24, a press at rawX 500 and a move to 530 give an
                // offset of 30, which is greater than 24. The gesture becomes a drag and all later
                // events go to onTouchEvent. The press values it needs were already set here.
                if (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop) {
                    isClick = false;
                }
                break;
        }
        // Returning true steals the gesture from child views once it is a drag.
        return !isClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();

                windowX = params.x;
                windowY = params.y;
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) event.getRawX() - touchDownX;
                int offsetY = (int) event.getRawY() - touchDownY;
                // The window follows the finger even inside the slop. For example, windowX 700
                // with offsetX -40 moves the window to x 660.
                moveTo(windowX + offsetX, windowY + offsetY, params);
                Log.d(TAG, "onTouchEvent () ACTION_MOVE");
                if (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop) {
                    isClick = false;
                }
                break;
        }
        // The press is always consumed so that move events arrive; after it, returning false
        // while still a click lets the touch fall through to normal click handling.
        return action == MotionEvent.ACTION_DOWN || !isClick;
    }
}
