/*
 * Shows a draggable floating ball as its own overlay window, in one of three types that choose the
 * inflated layout and default spot, with a separate close-button window that appears during drags.
 * A touch-down records the start point, moves shift the window, and a drag past the touch slop
 * brings in the close button and tests whether the ball sits over it. On release the ball is
 * either dismissed over the close zone or handed to FlingScroller, which steps it to an edge
 * through onScrollUpdate and ends in onScrollFinished. onScrollFinished saves the position as
 * text, and a 3000 ms DelayedTask then plays the hide animation until the next touch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;

import java.util.Objects;

/**
 * Overlay ball that is also the ScrollHost its own FlingScroller drives, so edge-snapping movement
 * comes back through onScrollUpdate and onScrollFinished.
 */
public class FloatBallView2 extends FrameLayout implements ScrollHost {
    private static final String TAG = FloatBallView2.class.getSimpleName();

    /**
     * Type codes passed to the constructor; they pick the layout, the default position and what a
     * drop on the close button triggers.
     */
    public static int TYPE_MENU = 1;
    public static int TYPE_PAINT = 2;
    public static int TYPE_CAPTURE = 3;

    /**
     * Window position at touch-down; each move adds the finger's raw offset from
     * touchDownX/touchDownY to these.
     */
    public int startX;
    public int startY;
    public int touchDownX;
    public int touchDownY;

    private static int tapTimeout;

    private WindowManager.LayoutParams layoutParams;

    private View closeButton;
    private FloatingRecordController callback;

    /**
     * Set true on touch-down and cleared once a drag passes the touch slop, so on release true
     * means the gesture stayed within the slop.
     */
    private boolean moved;
    private FlingScroller edgeSnapper;
    private Context context;
    /**
     * Joins x and y in the saved position string, e.g. x=930, y=940 is stored as "930L940" and
     * split back into two parts on load.
     */
    private final String positionSeparator = "L";
    /**
     * True while the ball is pinned over the close button; it limits the vibration to the moment
     * of entry and decides what release does.
     */
    private boolean inCloseZone;

    /**
     * Runs 3000 ms after scheduleAutoHide while the ball is not already tucked away, closing the
     * active menu for the menu type and playing the hide animation.
     */
    private DelayedTask autoHideHelper = new DelayedTask() {
        @Override
        public void doTask() {
            if (!menuShown) {
                if (callback != null && floatBallType == TYPE_MENU) {
                    callback.hideActiveMenu();
                }
                playMenuAnimation(false);
            }
        }
    };

    /**
     * Flipped by every animation that playMenuAnimation actually starts, so after the hide
     * animation it is true and the next touch-down plays the show animation.
     */
    private boolean menuShown;
    private int floatBallType;
    private WindowManager windowManager;
    private ConstraintLayout contentLayout;
    /**
     * Edge code read by playMenuAnimation: 0 right, 1 left, 2 top, 3 bottom, 4 bottom-right, 5
     * top-right, 6 top-left, 7 bottom-left, as assigned in snapToEdge.
     */
    private int floatBallPosition;
    private OnMoveListener moveListener;
    private OnFloatClickListener clickListener;
    private int closeButtonWidth;
    private static int touchSlop;

    /**
     * Inflation and first placement happen here, but the window itself is only added by
     * attachToWindow.
     */
    public FloatBallView2(Context context, FloatingRecordController callback, int floatballType, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        this.context = context;
        this.callback = callback;
        this.floatBallType = floatballType;
        initView(context);
    }

    private void setupContext(Context context) {
    }

    /**
     * Builds the ball's window params: restores a saved "xLy" position when one exists, otherwise
     * places the ball by type, then derives the starting edge code from x.
     */
    private void initLayoutParams(Context context) {
        //必须先measure，才能拿到宽高
        if (getMeasuredHeight() == 0) {
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }

        layoutParams = WindowParams.createMenuParams();
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        String position = MigrationState.getInstance().getPosition(floatBallType);

        if (!TextUtils.isEmpty(position)) {
            // When the split does not give exactly two parts, x and y keep whatever
            // createMenuParams set.
            String[] strings = position.split(positionSeparator);
            if (strings.length == 2) {
                layoutParams.x = Integer.parseInt(strings[0]);
                layoutParams.y = Integer.parseInt(strings[1]);
            }
        } else {
            if (floatBallType == TYPE_MENU) {
                // The menu ball defaults flush to the right edge; with a 2000 px screen height and
                // a 120 px ball the usual y is 1000 - 60 = 940.
                layoutParams.x = DisplayUtils.getScreenWidth(windowManager) - getMeasuredWidth();

                // Developer build places the menu ball higher up
                if (context != null && "/mabu".equals(context.getResources().getString(R.string.developer_path))){
                    layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 4 - getMeasuredHeight() / 2;
                }else{
                    layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
                }
            } else if (floatBallType == TYPE_CAPTURE) {
                layoutParams.x = 0;
                layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 4 - getMeasuredHeight() / 2;
            } else if (floatBallType == TYPE_PAINT) {
                layoutParams.x = 0;
                layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
            }
        }

        // Every type uses the same rule: any x above zero counts as the right edge (0), x of zero
        // or less as the left edge (1).
        if (floatBallType == TYPE_MENU) {
            floatBallPosition = layoutParams.x > 0 ? 0 : 1;
        } else if (floatBallType == TYPE_CAPTURE) {
            floatBallPosition = layoutParams.x > 0 ? 0 : 1;
        } else if (floatBallType == TYPE_PAINT) {
            floatBallPosition = layoutParams.x > 0 ? 0 : 1;
        }
    }

    /**
     * Inflation has to come before initLayoutParams, because the default position uses the
     * measured size of the inflated children.
     */
    private void initView(Context context) {
        edgeSnapper = new FlingScroller(this);

        tapTimeout = ViewConfiguration.getTapTimeout();
        // Slop is read from this.context; movement beyond it in either axis is what turns a touch
        // into a drag.
        touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        if (floatBallType == TYPE_CAPTURE) {
            inflate(context, R.layout.layout_floating_capture_button, this);
        } else if (floatBallType == TYPE_PAINT) {
            inflate(this.context, R.layout.layout_floating_paint_button, this);
        } else if (floatBallType == TYPE_MENU) {
            inflate(context, R.layout.layout_floating_menu_button, this);
        }
        initLayoutParams(context);

        // cl_content is the child that the show and hide animations run on.
        contentLayout = findViewById(R.id.cl_content);
    }

    /**
     * Update step for the slide-out: moves the close button down from its starting y by the
     * animated amount.
     */
    private void applyAnimatedY(WindowManager.LayoutParams layoutParams, int beginY,
                                ValueAnimator animator) {
        layoutParams.y = beginY + (int) animator.getAnimatedValue();

        windowManager.updateViewLayout(this.closeButton, layoutParams);
    }

    /**
     * Update step for the slide-in: places the close button the animated distance above the screen
     * bottom, so it rises as the value grows.
     */
    private void applyAnimatedYFromBottom(WindowManager.LayoutParams layoutParams,
                                          ValueAnimator animator) {
        layoutParams.y = DisplayUtils.getScreenHeight(windowManager)
                - (int) animator.getAnimatedValue();

        windowManager.updateViewLayout(this.closeButton, layoutParams);
    }

    /**
     * Inflates the close button once and adds it as its own window at the top centre, hidden until
     * a drag starts; a non-null closeButton means this has already run.
     */
    private void loadCloseButton2() {
        if (closeButton == null && windowManager != null) {
            closeButton = View.inflate(context, R.layout.layout_floating_close_button, null);

            if (closeButton.getMeasuredHeight() == 0) {
                // Measured here so closeButtonWidth is known before the button is ever laid out,
                // for centring it horizontally.
                closeButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            }

            final WindowManager.LayoutParams layoutParams = WindowParams.createFloatingParams();

            closeButtonWidth = closeButton.getMeasuredWidth();
            LogHelper.logDebug(TAG, "loadCloseButton() mCloseButton.getMeasuredWidth() : " + closeButton.getMeasuredWidth());

            layoutParams.gravity = Gravity.TOP | Gravity.START;

            layoutParams.x = DisplayUtils.getScreenWidth(windowManager) / 2
                    - closeButtonWidth / 2;
            layoutParams.y = 0;

            windowManager.addView(closeButton, layoutParams);

            // Added GONE so the window exists ahead of time and animateCloseButtonIn only has to
            // reveal and move it.
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Tests whether the dragged ball lies within 65 dp of the point that would centre it over the
     * close button, and if so snaps it there.
     */
    private void checkCloseZone(View floatBallView) {
        WindowManager.LayoutParams closeButtonLayoutParams = (WindowManager.LayoutParams)
                closeButton.getLayoutParams();
        WindowManager.LayoutParams ballLayoutParams = (WindowManager.LayoutParams) floatBallView.getLayoutParams();

        // Top-left position that centres the ball over the button, e.g. button x 465 and width 150
        // with a 120-wide ball gives 465 + (75 - 60) = 480.
        int centerX = closeButtonLayoutParams.x + (closeButton.getWidth() / 2 - floatBallView.getWidth() / 2);
        int centerY = closeButtonLayoutParams.y + (closeButton.getHeight() / 2 - floatBallView.getHeight() / 2);
        int xOffset = Math.abs(ballLayoutParams.x - centerX);
        int yOffset = Math.abs(ballLayoutParams.y - centerY);

        final int CLOSE_ZONE_SIZE = DisplayUtils.dpToPx(context, 65);

        final boolean insideCloseZone = xOffset < CLOSE_ZONE_SIZE && yOffset < CLOSE_ZONE_SIZE;

        if (insideCloseZone) {
            ballLayoutParams.x = centerX;
            ballLayoutParams.y = centerY;

            windowManager.updateViewLayout(floatBallView, ballLayoutParams);

            // Vibration fires only on the move that enters the zone, not on each move inside it.
            if (!inCloseZone) {
                inCloseZone = true;

                Vibrator vibrator = (Vibrator) context
                        .getSystemService(Context.VIBRATOR_SERVICE);

                Objects.requireNonNull(vibrator).vibrate(1L);//ms
                Objects.requireNonNull(vibrator).cancel();
            }
        } else {
            // Leaving the zone clears the flag so a later entry vibrates again and release does
            // not dismiss the ball.
            inCloseZone = false;
        }
    }

    /**
     * Picks a target edge or corner for the released ball and animates there through
     * FlingScroller, recording the matching edge code.
     */
    private void snapToEdge() {
        int windowWidth = DisplayUtils.getScreenWidth(windowManager);

        int windowHeight;
        // The real screen height is used while BaseActivity2 reports window focus, and the plain
        // screen height otherwise.
        if (BaseActivity2.isWindowFocused()) {
            windowHeight = DisplayUtils.getRealScreenHeight(windowManager);
        } else {
            windowHeight = DisplayUtils.getScreenHeight(windowManager);
        }

        int xBound = windowWidth / 2;
        // Despite the name this is a vertical value, y plus half the ball's width, compared
        // against a 100 dp band at the top.
        int xCurrPosition = layoutParams.y + getMeasuredWidth() / 2;

        int xSnapDistance = 0;
        int ySnapDistance;
        // Near the top edge: snap up, and into a corner when close to a side
        if (xCurrPosition < DisplayUtils.dpToPx(context, 100)) {
            if (layoutParams.x + getMeasuredWidth() / 2 < DisplayUtils.dpToPx(context, 100)) {
                xSnapDistance = -layoutParams.x;
                floatBallPosition = 6;
            } else if (layoutParams.x + getMeasuredWidth() / 2 > DisplayUtils.getScreenWidth(windowManager) - DisplayUtils.dpToPx(context, 100)) {
                xSnapDistance = DisplayUtils.getScreenWidth(windowManager) - (layoutParams.x + getWidth());
                floatBallPosition = 5;
            } else {
                floatBallPosition = 2;
            }
            // The top target is y equal to the navigation bar height, so the distance is that
            // height minus the current y.
            ySnapDistance = DisplayUtils.getNavigationBarHeight(context) - layoutParams.y;
        } else if (layoutParams.y + getMeasuredWidth() / 2 >
                windowHeight - DisplayUtils.dpToPx(context, 100)) {
            // Near the bottom edge: snap down, and into a corner when close to a side
            if (layoutParams.x + getMeasuredWidth() / 2 > DisplayUtils.getScreenWidth(windowManager) - DisplayUtils.dpToPx(context, 100)) {
                xSnapDistance = DisplayUtils.getScreenWidth(windowManager) - (layoutParams.x + getWidth());
                floatBallPosition = 4;
            } else if (layoutParams.x + getMeasuredWidth() / 2 < DisplayUtils.dpToPx(context, 100)) {
                xSnapDistance = -layoutParams.x;
                floatBallPosition = 7;
            } else {
                floatBallPosition = 3;
            }
            // The bottom target puts the ball's lower edge on windowHeight.
            ySnapDistance = windowHeight - layoutParams.y - getMeasuredHeight();
        } else {
            // Otherwise snap to the nearer side
            ySnapDistance = 0;
            // In the middle band the ball goes to the nearer side; e.g. width 1080, x 700, width
            // 150 gives 700 > 540 and a distance of 1080 - 850 = 230. At exactly x == xBound
            // neither branch runs, so x stays and the edge code is unchanged.
            if (layoutParams.x > xBound) {
                xSnapDistance = DisplayUtils.getScreenWidth(windowManager) - (layoutParams.x + getWidth());
                floatBallPosition = 0;
            } else if (layoutParams.x < xBound) {
                xSnapDistance = -layoutParams.x;
                floatBallPosition = 1;
            }
        }

        edgeSnapper.scrollBy(xSnapDistance, ySnapDistance);
    }

    /**
     * Runs on a release that stayed within the slop: copies the window coordinates into the
     * controller and reports the type to clickListener.
     */
    private void savePosition() {
        callback.screenHeight = layoutParams.x;
        callback.screenWidth = layoutParams.y;

        if (clickListener != null) {
            clickListener.onPositionSaved(floatBallType);
        }
    }

    private void cancelAutoHide() {
        autoHideHelper.cancel(this);
    }

    /**
     * Removes the close-button window if it is attached, logs any failure, and always nulls the
     * field so loadCloseButton2 inflates a fresh one next time.
     */
    private void removeCloseButton() {
        try {
            if (closeButton != null && windowManager != null && closeButton.isAttachedToWindow()) {
                windowManager.removeView(closeButton);
            }
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "removeCloseButton : " + e.getMessage());
        } finally {
            closeButton = null;
        }
    }

    /**
     * Slides the close button up from the bottom edge to 250 dp above it over 200 ms; it is
     * skipped while the button is already visible, so repeated drag moves start only one
     * animation.
     */
    private void animateCloseButtonIn() {
        if (closeButton != null && closeButton.getVisibility() != View.VISIBLE) {
            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)
                    closeButton.getLayoutParams();

            final ValueAnimator animator = ValueAnimator.ofInt(0,
                    DisplayUtils.dpToPx(context, 250));
            animator.setDuration(200);
            animator.addUpdateListener(animation ->
                    applyAnimatedYFromBottom(layoutParams, animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    closeButton.setVisibility(VISIBLE);
                }
            });
            animator.start();
        }
    }

    /**
     * Slides the visible close button 250 dp down from its current y over 200 ms and hides it once
     * the animation ends.
     */
    private void animateCloseButtonOut() {
        if (closeButton != null && closeButton.getVisibility() == VISIBLE) {
            final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)
                    closeButton.getLayoutParams();

            final int beginY = layoutParams.y;

            final ValueAnimator animator = ValueAnimator.ofInt(0,
                    DisplayUtils.dpToPx(context, 250));
            animator.setDuration(200);
            animator.addUpdateListener(animation -> applyAnimatedY(layoutParams,
                    beginY, animation));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    closeButton.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    /**
     * Puts the close button back at top centre, using the width measured when it was loaded.
     */
    private void resetCloseButtonPosition() {
        if (closeButton != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) closeButton.getLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.x = DisplayUtils.getScreenWidth(windowManager) / 2
                    - closeButtonWidth / 2;
            layoutParams.y = 0;

            windowManager.updateViewLayout(closeButton, layoutParams);
        }
    }

    /**
     * Chooses a show or hide animation for the current edge code, with corners sharing their
     * side's animation; if no animation matches, menuShown is left unchanged.
     */
    private void playMenuAnimation(boolean isShowMenu) {
        Animation animation = null;
        if (isShowMenu) {
            if (floatBallPosition == 0 || floatBallPosition == 4 || floatBallPosition == 5) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_show_right);
            } else if (floatBallPosition == 1 || floatBallPosition == 7 || floatBallPosition == 6) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_show_left);

            } else if (floatBallPosition == 2) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_show_top);

            } else if (floatBallPosition == 3) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_show_bottom);

            }
        } else {
            if (floatBallPosition == 0 || floatBallPosition == 4 || floatBallPosition == 5) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_hide_right);
            } else if (floatBallPosition == 1 || floatBallPosition == 7 || floatBallPosition == 6) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_hide_left);
            } else if (floatBallPosition == 2) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_hide_top);
            } else if (floatBallPosition == 3) {
                animation = AnimationUtils.loadAnimation(context, R.anim.floatball_hide_bottom);
            }
        }
        if (animation != null && contentLayout != null) {
            menuShown = !menuShown;
            contentLayout.startAnimation(animation);
        }
    }

    /**
     * Writes the new coordinates into the given params and pushes them to the window at once, so
     * the ball follows the finger.
     */
    private void moveTo(int newX, int newY, WindowManager.LayoutParams floatBallParams) {
        floatBallParams.x = newX;
        floatBallParams.y = newY;
        windowManager.updateViewLayout(this, floatBallParams);
    }

    /**
     * @see ScrollHost
     */
    @Override
    public void onScrollFinished() {
        // A ball dismissed over the close zone is GONE by now, so no auto-hide timer is started
        // for it.
        if (!inCloseZone && getVisibility() != GONE) {
            scheduleAutoHide();
        }

        // onHide is called only when this snap followed a real drag.
        if (moveListener != null && !moved) {
            moveListener.onHide();
        }
        // Saved in the same "xLy" form that initLayoutParams parses on the next creation of a ball
        // of this type.
        MigrationState.getInstance().savePosition(layoutParams.x + positionSeparator
                        + layoutParams.y,
                floatBallType);
    }

    /**
     * @see ScrollHost
     */
    @Override
    public void onScrollUpdate(int oldX, int oldY, int newX, int newY) {
        // The scroller reports absolute values, so only the change since its last step is added to
        // the window position.
        layoutParams.x += newX - oldX;
        layoutParams.y += newY - oldY;

        if (windowManager != null && isAttachedToWindow()) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    /**
     * Adds the close button first and then the ball; if adding the ball throws, the close button
     * is removed again and false is returned so nothing is left on screen.
     */
    public boolean attachToWindow(WindowManager windowManager) {
        this.windowManager = windowManager;
        loadCloseButton2();

        try {
            windowManager.addView(this, layoutParams);
        } catch (Exception e) {
            LogHelper.logError(TAG, "attachToWindow addView error: " + e.getMessage());
            CrashReporter.reportThrowable(e);
            removeCloseButton();
            return false;
        }

        scheduleAutoHide();

        return true;
    }

    /**
     * Cancelling first leaves at most one pending hide; nothing is posted while the ball is
     * already tucked away.
     */
    public void scheduleAutoHide() {
        if (autoHideHelper == null) {
            return;
        }
        autoHideHelper.cancel(this);

        if (!menuShown) {
            autoHideHelper.postDelayed(this, 3000);
        }
    }

    /**
     * Resets the ball to its type's default spot and edge code. Unlike initLayoutParams, the menu
     * type here always uses half the screen height.
     */
    public void snapToDefaultPosition() {
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        if (TYPE_PAINT == floatBallType) {
            layoutParams.x = 0;
            layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
            floatBallPosition = 1;
        } else if (TYPE_MENU == floatBallType) {
            layoutParams.x = DisplayUtils.getScreenWidth(windowManager) - getMeasuredWidth();
            layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 2 - getMeasuredHeight() / 2;
            floatBallPosition = 0;
        } else if (TYPE_CAPTURE == floatBallType) {
            layoutParams.x = 0;
            layoutParams.y = DisplayUtils.getScreenHeight(windowManager) / 4 - getMeasuredHeight() / 2;
            floatBallPosition = 1;
        }

        windowManager.updateViewLayout(this, layoutParams);

        scheduleAutoHide();
    }

    public int getFloatBallPosition() {
        return floatBallPosition;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogHelper.logDebug(TAG, "onConfigurationChanged");
        playMenuAnimation(true);
        resetCloseButtonPosition();
        snapToDefaultPosition();
        if (callback != null) {
            callback.updateMenuBgSize();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        removeCloseButton();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        callback.screenHeight = layoutParams.x;
        callback.screenWidth = layoutParams.y;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        WindowManager.LayoutParams floatBallParams = (WindowManager.LayoutParams) getLayoutParams();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                touchDownX = (int) ev.getRawX();
                touchDownY = (int) ev.getRawY();

                startX = floatBallParams.x;
                startY = floatBallParams.y;

                moved = true;

                // A touch on a tucked-away ball plays the show animation; otherwise the pending
                // auto-hide is cancelled while the finger is down.
                if (menuShown) {
                    playMenuAnimation(true);
                } else {
                    cancelAutoHide();
                }

                break;

            case MotionEvent.ACTION_MOVE:
                int differenceX = (int) ev.getRawX() - touchDownX;
                int differenceY = (int) ev.getRawY() - touchDownY;

                // The ball follows the finger even inside the slop; e.g. a down at raw x 500 and a
                // move to 520 with a slop of 16 gives a difference of 20, which starts a drag.
                moveTo(startX + differenceX, startY + differenceY, floatBallParams);
                if (Math.abs(differenceX) > touchSlop || Math.abs(differenceY) > touchSlop) {
                    animateCloseButtonIn();

                    // Clearing this marks the gesture as a drag, so release snaps to an edge
                    // instead of saving in place.
                    moved = false;

                    checkCloseZone(FloatBallView2.this);
                    if (moveListener != null) {
                        moveListener.onMove();
                    }

                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping on the close button hides the ball and stops its timer, then triggers
                // the type's action: the paint type opens tools and the capture type stops
                // recording.
                if (inCloseZone) {
                    inCloseZone = false;
                    setVisibility(GONE);
                    if (autoHideHelper != null) {
                        cancelAutoHide();
                    }
                    if (floatBallType == TYPE_PAINT && callback != null) {
                        callback.openTools();
                    }
                    if (floatBallType == TYPE_CAPTURE && callback != null) {
                        callback.stopRecording();
                    }
                    // Every type, including the menu type, posts a FloatBallEvent carrying its
                    // type code.
                    AppEventBus.getDefault().post(new FloatBallEvent(floatBallType));
                } else {
                    scheduleAutoHide();
                }
                // This branch runs after the close-zone branch, so a dismissed ball that was
                // dragged still snaps and slides the close button out.
                if (moved) {
                    savePosition();
                } else {
                    snapToEdge();
                    animateCloseButtonOut();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Accepts an edge code from 0 to 7; other values give no animation in playMenuAnimation.
     */
    public void setFloatBallPosition(int position) {
        floatBallPosition = position;
    }

    public void setOnMoveListener(OnMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setOnclickListener(OnFloatClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onMove fires on each drag move past the slop; onHide fires when a snap that followed a drag
     * finishes.
     */
    public interface OnMoveListener {
        void onMove();

        void onHide();
    }

    /**
     * Notified with the ball's type after a release within the slop copies its position to the
     * controller.
     */
    public interface OnFloatClickListener {
        void onPositionSaved(int type);
    }
}
