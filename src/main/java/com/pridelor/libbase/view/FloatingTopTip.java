/*
 * Shows a tip card in its own application window at the top of an activity and slides it in and
 * out. Each show method fills the card with the title and description for one permission request.
 * Each show method first calls attachView, which removes any earlier card, builds the window
 * parameters, adds a hidden view and starts the slide-in. setTitle and setDesc then fill the view
 * that attachView has just stored. The view field is the state every method shares: the animators,
 * setters and removal all act on whatever it holds, and removal sets it back to null.
 */
package com.pridelor.libbase.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.utils.DisplayUtils;

/**
 * Describe: 顶部浮窗信息
 */
public class FloatingTopTip {
    /**
     * Window manager of the activity last passed to attachView; both slide helpers move the card
     * through it.
     */
    private WindowManager windowManager;
    /**
     * Card currently attached, or null after removeView; setTitle and setDesc need it to be
     * non-null, so they must follow attachView.
     */
    private View view;

    //显示相机浮窗提示
    public void showCameraPermission(Activity activity) {
        // attachView must run first, because it inflates the view that the two setters look up by
        // id.
        attachView(activity);
        setTitle(activity.getString(R.string.text_permission_camera));
        setDesc(activity.getString(R.string.text_permission_camera_desc));

    }
    //显示麦克风浮窗提示
    public void showRecordAudioPermission(Activity activity) {
        attachView(activity);
        setTitle(activity.getString(R.string.text_permission_record_audio));
        setDesc(activity.getString(R.string.text_permission_record_audio_desc));
    }
    //显示手机状态浮窗提示
    public void showPhoneStatePermission(Activity activity) {
        attachView(activity);
        setTitle(activity.getString(R.string.text_permission_phone_state));
        setDesc(activity.getString(R.string.text_permission_phone_state_desc));
    }
    //显示本地存储浮窗提示
    public void showStoragePermission(Activity activity) {
        attachView(activity);
        setTitle(activity.getString(R.string.text_permission_storage_use));
        setDesc(activity.getString(R.string.text_permission_storage_desc));
    }
    /**
     * 移除浮窗
     */
    public static void dismissSafely(FloatingTopTip tip, Activity activity) {
        // Removes the card at once, with no slide-out; hideWithAnimation also calls this when its
        // animation ends.
        tip.removeView(activity);
    }

    public static View getView(FloatingTopTip tip) {
        return tip.view;
    }

    // ------------------- Core -------------------
    public void attachView(Activity activity) {
        // Drops any card shown earlier, so repeated show calls leave a single card in the window.
        removeView(activity);

        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 10 dp in pixels; it is the left offset and is also taken off both sides of the width, so
        // the margins are equal.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics()
        );
        // Example: on a screen 1080 pixels wide at density 3, padding is 30 and the width is 1080
        // - 60 = 1020.
        params.width = DisplayUtils.getScreenRealWidth(activity) - padding * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = padding;
        // Starts above the top edge, at the same value the slide-in animator starts from, so the
        // card enters from off screen.
        params.y = -100;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        // Not focusable, so key input stays with the activity; the layout flags let the card be
        // placed over the top screen area and outside the normal bounds.
        int advanceFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        params.flags = advanceFlags;

        params.format = PixelFormat.TRANSPARENT;

        view = LayoutInflater.from(activity)
                .inflate(R.layout.layout_top_floating, null);
        // Added hidden; the slide-in's onAnimationStart makes it visible, and showWithAnimation
        // only runs while the card is not yet visible.
        view.setVisibility(View.GONE);
        windowManager.addView(view, params);

        showWithAnimation(activity);
    }

    private void removeView(Activity activity) {
        if (view != null) {
            // A finishing activity's window is left alone, but the reference is still cleared
            // below.
            if (!activity.isFinishing()) {
                WindowManager activityWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // Only a view still added to a window is removed; one without a parent is just forgotten.
                if (view.getParent() != null) {
                    // Removes the view synchronously, before attachView adds its replacement.
                    activityWindowManager.removeViewImmediate(view);
                }
            }
            view = null;
        }
    }

    // ------------------- Animations -------------------

    private void showWithAnimation(Activity activity) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            // Moves y from -100 pixels to 30 dp; at density 3 the card slides from -100 to 90 over
            // 200 ms.
            ValueAnimator animator = ValueAnimator.ofInt(-100, DisplayUtils.dpToPx(activity, 30));
            animator.setDuration(200);
            animator.addUpdateListener(anim -> updateSlideInY(activity, params, anim));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Skips the reveal if the card was removed or the activity began finishing
                    // before the animation started.
                    if (getView(FloatingTopTip.this) != null && !activity.isFinishing()) {
                        getView(FloatingTopTip.this).setVisibility(View.VISIBLE);
                    }
                }
            });
            animator.start();
        }
    }

    private void updateSlideInY(Activity activity, WindowManager.LayoutParams params,
                                ValueAnimator animation) {
        if (view != null && !activity.isFinishing()) {
            // Each frame writes the animated value into the LayoutParams object the window already
            // holds and applies it with updateViewLayout.
            params.y = (int) animation.getAnimatedValue();
            windowManager.updateViewLayout(view, params);
        }
    }

    /**
     * Lifts the card by the animated offset, measured from where it stood when the hide began.
     */
    private void updateSlideOutY(Activity activity, WindowManager.LayoutParams params,
                                 int startValue, ValueAnimator animation) {
        if (view != null && !activity.isFinishing()) {
            int animatedValue = (int) animation.getAnimatedValue();
            // Example: from y = 90 with the offset reaching 150 dp (450 at density 3), the card
            // ends at 90 - 450 = -360, above the screen.
            params.y = startValue - animatedValue;
            windowManager.updateViewLayout(view, params);
        }
    }

    public void hideWithAnimation(Activity activity) {
        // Only a visible card is hidden; a card whose slide-in has not started yet is left as it
        // is.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            // Captured once so every frame subtracts from the same start, not from the position
            // the previous frame set.
            int startValue = params.y;
            int endValue = DisplayUtils.dpToPx(activity, 150);
            ValueAnimator animator = ValueAnimator.ofInt(0, endValue);
            animator.setDuration(200);
            animator.addUpdateListener(anim -> updateSlideOutY(activity, params, startValue, anim));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the slide-out the card is hidden and then removed through
                    // dismissSafely, which also clears the view field.
                    if (getView(FloatingTopTip.this) != null && !activity.isFinishing()) {
                        getView(FloatingTopTip.this).setVisibility(View.GONE);
                        dismissSafely(FloatingTopTip.this, activity);
                    }
                }
            });
            animator.start();
        }
    }

    // ------------------- Setters -------------------

    public void setTitle(String message) {
        // Throws NullPointerException when no card is attached, because view is then null.
        TextView title = view.findViewById(R.id.tv_top_title);
        title.setText(message);
    }

    public void setDesc(String message) {
        TextView desc = view.findViewById(R.id.tv_top_desc);
        desc.setText(message);
    }
}
