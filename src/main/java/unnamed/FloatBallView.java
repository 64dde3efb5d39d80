/*
 * A window-level ViewGroup that places menu icons on an arc around a centre point and animates the
 * arc radius with a FlingScroller. The controller's position code, 0 to 7, drives the window
 * coordinates in updateLayoutParams, the arc centre in applyPosition, and the arc span in
 * setAngles, and updatePosition runs them in that order. toggle flips expanded and starts a scroll
 * whose reported dx becomes the radius. onScrollFinished clears animating and hides the view when
 * it is collapsed. While animating, onLayout and requestLayout do nothing, so only the scroller
 * moves the children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

public class FloatBallView extends ViewGroup implements ScrollHost {
    private static final String TAG = FloatBallView.class.getSimpleName();
    /**
     * Shared by all instances: getItemRect overwrites and returns this same Rect, so each result
     * must be used before the next call.
     */
    private static Rect cachedRect;
    private FloatingRecordController listener;
    private Context context;
    private int offsetX = 0;
    private int offsetY = 0;
    private int position;
    private final FlingScroller slideAnimator;
    private boolean expanded = false;
    private boolean animating = false;

    /**
     * ballSize serves as the expanded arc radius and changes between 80 dp and 136 dp with
     * position; itemSize is the side of each icon square, in pixels.
     */
    private int itemSize = 0;
    private int ballSize = 0;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Degrees measured from the positive x axis toward positive y, which points down on screen.
     */
    private float startAngle, endAngle;

    public FloatBallView(@NonNull Context context, FloatingRecordController listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        ballSize = dpToPx(80);
        itemSize = dpToPx(45);
        slideAnimator = new FlingScroller(this);
        initLayoutParams();
    }

    private int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Square of rectSize centred on the circle of radius distance around (x0, y0) at the given angle in degrees; the Rect is reused
    private static Rect getItemRect(int x0, int y0, int distance, float angle, int rectSize) {
        double rad = angle * (Math.PI / 180);
        double x = x0 + distance * Math.cos(rad);
        double y = y0 + distance * Math.sin(rad);

        if (cachedRect == null)
            return cachedRect = new Rect(
                    (int) (x - rectSize / 2),
                    (int) (y - rectSize / 2),
                    (int) (x + rectSize / 2),
                    (int) (y + rectSize / 2));

        cachedRect.set(
                (int) (x - rectSize / 2),
                (int) (y - rectSize / 2),
                (int) (x + rectSize / 2),
                (int) (y + rectSize / 2));

        return cachedRect;
    }

    private void initLayoutParams() {
        layoutParams = WindowParams.createMenuParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
    }

    private void onItemClicked(MenuItem2 item, View view) {
        if (listener != null) {
            listener.hideMenuBg();
            collapse();
        }
        item.execute();
    }

    /**
     * True when startAngle falls in 0 to 89 or 270 to 359 degrees. With the spans set by
     * setAngles, positions 1, 2, 6 and 7 (starting at 270, 0, 0, 270) give true, and positions 0,
     * 3, 4 and 5 (starting at 90, 180, 180, 90) give false.
     */
    private boolean isSideLayout() {
        return ((int) (startAngle / 90)) == 0 || ((int) (startAngle / 90)) == 3;
    }

    /**
     * Splits the span into one equal slice per child and centres each child in its slice. For
     * example, 4 children over 90 to 270 degrees give a step of 45 and angles of 112.5, 157.5,
     * 202.5 and 247.5. distance is the radius, so 0 stacks every child on the centre.
     */
    private void layoutItems(int distance) {
        int numChildren = getChildCount();

        final float angleStep = (endAngle - startAngle) / numChildren;
        float angle = startAngle + angleStep / 2;

        for (int i = 0; i < numChildren; i++) {
            final int index = getChildDrawingOrder(numChildren, i);
            Rect rect = getItemRect(offsetX, offsetY, distance, angle, itemSize);
            angle += angleStep;
            View child = getChildAt(index);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * The side of the square view: a ballSize radius on each side of the centre plus one icon, so
     * the view grows when ballSize switches to 136 dp.
     */
    private int getLayoutSize() {
        return ballSize * 2 + itemSize;
    }

    @Override
    public void onScrollFinished() {
        animating = false;
        if (!expanded)
            setVisibility(View.GONE);
    }

    public void addMenuItem(MenuItem2 item) {
        ImageView iv = new ImageView(getContext());
        iv.setBackgroundResource(item.iconRes);

        this.addView(iv);
        iv.setOnClickListener((view) -> onItemClicked(item, view));
    }

    @Override
    public void onScrollUpdate(int currX, int currY, int dx, int dy) {
        layoutItems(dx);
    }

    /**
     * Places the arc centre one ballSize away from the middle of the square. With ballSize 160 px
     * and itemSize 90 px, the layout side is 410, and position 0 centres at (365, 205). Position 1
     * moves left, 2 moves up, 3 moves down, and 4 to 7 move diagonally. Any other value keeps the
     * old offsets.
     */
    public void applyPosition(int position) {
        switch (position) {
            case 0:
                offsetX = getLayoutSize() / 2 + ballSize;
                offsetY = getLayoutSize() / 2;
                break;
            case 1:
                offsetX = getLayoutSize() / 2 - ballSize;
                offsetY = getLayoutSize() / 2;
                break;
            case 2:
                offsetX = getLayoutSize() / 2;
                offsetY = getLayoutSize() / 2 - ballSize;
                break;
            case 3:
                offsetX = getLayoutSize() / 2;
                offsetY = getLayoutSize() / 2 + ballSize;
                break;
            case 4:
                offsetX = getLayoutSize() / 2 + ballSize;
                offsetY = getLayoutSize() / 2 + ballSize;
                break;
            case 5:
                offsetX = getLayoutSize() / 2 + ballSize;
                offsetY = getLayoutSize() / 2 - ballSize;
                break;
            case 6:
                offsetX = getLayoutSize() / 2 - ballSize;
                offsetY = getLayoutSize() / 2 - ballSize;
                break;
            case 7:
                offsetX = getLayoutSize() / 2 - ballSize;
                offsetY = getLayoutSize() / 2 + ballSize;
                break;
        }
    }

    /**
     * Passing skip as true sets the params without calling updateViewLayout before the view is
     * added. The view is then added hidden; if addView fails, the error is logged and reported and
     * the view stays out of the window.
     */
    public void attachToWindow(WindowManager wm) {
        updatePosition(wm, true);
        setVisibility(View.GONE);
        try {
            wm.addView(this, layoutParams);
        } catch (Exception e) {
            LogHelper.logError(TAG, "attachToWindow addView error: " + e.getMessage());
            CrashReporter.logThrowable(e);
        }
    }

    /**
     * Hides the view at once and pulls the children back to the centre without animation; the call
     * does nothing while an animation runs or when the menu is already collapsed.
     */
    public void collapse() {
        if (expanded && !animating) {
            expanded = false;
            setVisibility(View.GONE);
            layoutItems(0);
        }
    }

    /**
     * With skip set to true, only the params and angles are stored. With false, the params are
     * also pushed to the window manager, which needs the view attached, and show then starts a
     * toggle.
     */
    public void updatePosition(WindowManager wm, boolean skip) {
        position = listener.getFloatBallPosition();
        ballSize = dpToPx(80);

        updateLayoutParams(wm, skip);
        applyPosition(position);
        setAngles(position);
        if (!skip) {
            wm.updateViewLayout(this, layoutParams);
            show();
        }
    }

    /**
     * x is taken from screenHeight and y from screenWidth, each shifted on one or both axes by
     * half the layout size minus half the ball height. Positions 4 to 7 first switch ballSize to
     * 136 dp. Example: with a 410 px layout and a ball height of 100, positions 0 and 1 use y =
     * screenWidth - 205 + 50.
     */
    public void updateLayoutParams(WindowManager wm, boolean skip) {
        position = listener.getFloatBallPosition();
        ballSize = dpToPx(80);

        if (position == 1 || position == 0) {
            layoutParams.x = listener.screenHeight;
            layoutParams.y = listener.screenWidth - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
        } else if (position == 2 || position == 3) {
            layoutParams.x = listener.screenHeight - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
            layoutParams.y = listener.screenWidth;
        } else {
            ballSize = dpToPx(136);
            if (position == 4) {
                layoutParams.x = listener.screenHeight - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
                layoutParams.y = listener.screenWidth - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
            } else if (position == 5) {
                layoutParams.x = listener.screenHeight - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
                layoutParams.y = listener.screenWidth;
            } else if (position == 7) {
                layoutParams.y = listener.screenWidth - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
                layoutParams.x = listener.screenHeight;
            } else if (position == 6) {
                layoutParams.x = listener.screenHeight - getLayoutSize() / 2 + listener.getFloatBallHeight() / 2;
                layoutParams.y = listener.screenWidth;
            }
        }

        if (!skip) {
            wm.updateViewLayout(this, layoutParams);
            requestLayout();
        }
    }

    public void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
            getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        else
            getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Positions 0 to 3 span 180 degrees and 4 to 7 span 90 degrees. Position 1 runs from 270 to
     * 450, past 360, so its arc passes through 0 and ends at 90.
     */
    public void setAngles(int position) {
        switch (position) {
            case 0:
                startAngle = 90;
                endAngle = 270;
                break;
            case 1:
                startAngle = 270;
                endAngle = 450;
                break;
            case 2:
                startAngle = 0;
                endAngle = 180;
                break;
            case 3:
                startAngle = 180;
                endAngle = 360;
                break;
            case 4:
                startAngle = 180;
                endAngle = 270;
                break;
            case 5:
                startAngle = 90;
                endAngle = 180;
                break;
            case 6:
                startAngle = 0;
                endAngle = 90;
                break;
            case 7:
                startAngle = 270;
                endAngle = 360;
                break;
        }
    }

    /**
     * Before the first layout the width is 0, so toggle waits for a one-shot global layout
     * listener. Because show always toggles, calling it on an expanded menu starts the collapse,
     * which is how onTouchEvent closes the menu.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        if (getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    toggle();
                    removeLayoutListener(this);
                }
            });
        } else toggle();
    }

    public void toggle() {
        // A toggle during a running animation is dropped, which keeps expanded in step with the
        // scroller.
        if (animating) return;
        expanded = !expanded;
        animating = true;

        final int currX = expanded ? 0 : ballSize;
        final int finalX = expanded ? ballSize : -ballSize;

        slideAnimator.scrollFrom(currX, 0, finalX, 0);
    }

    @Override
    public int getChildDrawingOrder(int numChildren, int index) {
        return isSideLayout() ? index : numChildren - index - 1;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // When not animating, every child is put at radius 0 on the arc centre.
        if (animating) return;
        applyPosition(position);
        layoutItems(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int size = getLayoutSize();
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        // When a touch ends, is cancelled, or is reported outside while the menu is expanded, show
        // toggles the menu closed and the controller hides its background.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {

            if (expanded) {
                show();
                if (listener != null)
                    listener.hideMenuBg();
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void requestLayout() {
        if (!animating)
            super.requestLayout();
    }
}
