/*
 * Shows a countdown number in a floating system overlay window and notifies a listener when it
 * ends. start8 inflates the layout, adds it to the WindowManager and runs a linear ValueAnimator
 * from the given seconds down to 0. Each update goes to onTick, which sets the text and plays a
 * scale pulse whenever the whole-second value changes. When the animator ends, including after a
 * cancel from the record-now view, dismiss removes the view, calls the listener and clears it. One
 * shared instance is reached through getInstance, and start8 is meant for the UI thread.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.galvonor.screenrecorder.R;

public class CountDownOverlay {

    private static final String TAG = "fsa";
    /**
     * 倒计时结束监听
     */
    private CountDownListener countDownListener;
    /**
     * 倒计时记录变量
     */
    public int lastValue = -1;
    /**
     * Created on the first addToWindow call, together with layoutParams, and reused after that.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ConstraintLayout overlayView;
    private TextView counTownTv;
    /**
     * 是否正在倒计时
     */
    private boolean running;
    private Context mContext;
    private int second;
    private ValueAnimator animation;

    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private CountDownOverlay() {
    }

    public static CountDownOverlay getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Runs from the animator's end callback. A missing listener is reported as a caught exception
     * rather than thrown, and the listener is cleared so it fires once per countdown.
     */
    private void dismiss() {
        LogHelper.logDebug(TAG, "onAnimationEnd");
        running = false;
        windowManager.removeView(overlayView);
        //结束回调
        if (this.countDownListener != null) {
            countDownListener.onFinish();
        } else {
            CrashReporter.reportCaughtException(new ImportException("countDownListener = null"));
        }
        countDownListener = null;
    }

    private void initView(Context context) {
        // The application context is kept so the overlay holds no reference to the context passed
        // in by the caller.
        mContext = context.getApplicationContext();
        overlayView = (ConstraintLayout) View.inflate(mContext, R.layout.view_count_down, null);
        counTownTv = overlayView.findViewById(R.id.tv_count_down);
        View tv_record_now = overlayView.findViewById(R.id.tv_record_now);
        tv_record_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling still delivers onAnimationEnd, so the overlay is dismissed and the
                // listener is told at once.
                if (animation != null) {
                    //结束倒计时
                    animation.cancel();
                }
            }
        });

        // Each initView inflates and adds a new view, and start8's running check keeps it to one
        // at a time.
        addToWindow();
    }


    private void onTick(ValueAnimator animation) {
        // The cast holds because the evaluator set in start8 returns whole numbers.
        int nowValue = (int) animation.getAnimatedValue();
        if (nowValue != lastValue) {
            // For 3 seconds the value reads 3, 2 and 1, one per second, and reaches 0 only at the
            // very end. Returning here keeps 1 on screen and leaves lastValue unchanged.
            if (nowValue < 1) {
                return;
            }
            counTownTv.setText(String.valueOf(nowValue));
            ValueAnimator animator = createPulseAnimator();
            animator.start();
        }
        lastValue = nowValue;
    }

    /**
     * Scales the text from 0 to full size by 65% of 900 ms, dips to 0.65 at 85%, and is back at 1
     * by the end, so each pulse finishes within its one-second tick.
     */
    private ValueAnimator createPulseAnimator() {
        Keyframe k0 = Keyframe.ofFloat(0f, 0f);

        Keyframe k25 = Keyframe.ofFloat(0.65f, 1.0f);

        Keyframe k40 = Keyframe.ofFloat(0.85f, 0.65f);
        Keyframe k5 = Keyframe.ofFloat(1f, 1.0f);

        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe("scaleX", k0, k25, k40, k5);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe("scaleY", k0, k25, k40, k5);
        ValueAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this.counTownTv, pvhScaleX,
                pvhScaleY);
        scaleAnimator.setDuration(900);

        return scaleAnimator;
    }

    public boolean isCounting() {
        return running;
    }

    /**
     * 添加到窗口，内部使用
     */
    public void addToWindow() {
        if (windowManager == null) {
            windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays, and older
            // versions use TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not focusable and not touch modal, so touches outside the overlay reach the windows
            // beneath it while its own button still receives taps.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
        windowManager.addView(overlayView, layoutParams);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * 开始倒计时，UI线程调用。
     */

    public void start8(int second, Context context) {
        LogHelper.logDebug(TAG, "second : " + second);
        // Zero seconds finishes at once without showing anything or clearing the listener.
        if (second == 0) {
            if (countDownListener != null) {
                countDownListener.onFinish();
            }
            return;
        }
        // While a countdown is running, a new call only stores the second and returns.
        this.second = second;
        if (running) {
            return;
        }
        initView(context);
        counTownTv.setText(String.valueOf(this.second));
        running = true;
        animation = ValueAnimator.ofInt(this.second, 0);
        // Rounds up, so for 3 seconds, ceil(3 - 3f) stays 3 until f passes one third, which shows
        // each number for a full second.
        animation.setEvaluator((TypeEvaluator<Integer>) (fraction, startValue, endValue) ->
                (int) Math.ceil(startValue + fraction * (endValue - startValue)));
        animation.setDuration(this.second * 1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(animation1 -> onTick(animation1));
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                dismiss();
            }
        });
        animation.start();


    }


    public interface CountDownListener {
        void onFinish();
    }

    /**
     * The instance is created eagerly when the holder class is first loaded.
     */
    public static class SingletonHolder {
        private static CountDownOverlay INSTANCE = new CountDownOverlay();

        private SingletonHolder() {
        }

        public static CountDownOverlay getInstance() {
            return INSTANCE;
        }

    }
}
