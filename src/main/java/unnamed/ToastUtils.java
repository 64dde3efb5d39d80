/*
 * Shows toast messages through one shared Toast object, either on the calling thread (show*
 * methods) or by posting to a main-looper Handler (post* methods). Every show path ends in
 * showToastInternal. That method reuses the shared Toast by overwriting its text and duration,
 * unless cancelPrevious is set, in which case the old toast is cancelled and a new one is built.
 * Resource and format variants resolve their text first, and the short aliases only choose a
 * duration. postText pairs a posted show with a delayed cancelToast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The static Toast keeps only an application context, because showToastInternal builds it with
 * getApplicationContext.
 */
@SuppressLint("StaticFieldLeak")
public class ToastUtils {

    /**
     * Shared by every show call; cancelToast sets it to null, so the next show creates a new one.
     */
    private static Toast toast;

    /**
     * Off by default, so a new message overwrites the text of the shared toast instead of
     * cancelling it first.
     */
    private static boolean cancelPrevious;

    /**
     * Bound to the main looper, so post* runnables run on the main thread whatever the calling
     * thread is.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Throws even when reached by reflection, which keeps the class static-only.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // ------------------------------ 以下方法是切换到主线程显示Toast ----------------------------------------------------

    public static void postShortFormattedResToast(final Context context, final int formatResId, final Object... args) {
        // The arguments are captured by the runnable and formatted later on the main thread, not
        // at call time.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showFormattedResToast(context, formatResId, Toast.LENGTH_SHORT, args);
            }
        });
    }

    /**
     * The text and context are held by the queued runnable until it runs.
     */
    public static void postShortToast(final Context context, final CharSequence text) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT);
            }
        });

    }

    public static void postShortResToast(final Context context, final int resId) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showResToast(context, resId, Toast.LENGTH_SHORT);
            }
        });

    }

    public static void postLongToast(final Context context, final CharSequence text) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG);
            }
        });
    }

    public static void postShortFormattedToast(final Context context, final String formatText, final Object... args) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showFormattedToast(context, formatText, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void postLongResToast(final Context context, final int resId) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showResToast(context, resId, Toast.LENGTH_LONG);
            }
        });
    }

    public static void postLongFormattedResToast(final Context context, final int formatResId, final Object... args) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showFormattedResToast(context, formatResId, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void postLongFormattedToast(final Context context, final String formatText, final Object... args) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                showFormattedToast(context, formatText, Toast.LENGTH_LONG, args);
            }
        });
    }

    // ------------------------------ 以下方法是在当前线程显示Toast ----------------------------------------------------

    /**
     * 设置显示前是否取消先前的土司
     *
     * @param cancel 是否取消
     */
    public static void setCancelPrevious(boolean cancel) {
        // Affects every later show, including runnables already posted but not yet run.
        cancelPrevious = cancel;
    }

    /**
     * 显示短的。
     * <p>
     * 不显示格式参数
     *
     * @param context 上下文
     */
    public static void showShortToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Resolves the resource text on the calling thread before showing it.
     */
    public static void showShortResToast(Context context, int resId) {
        showResToastWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短的。
     * <p>
     * 显示格式参数
     *
     * @param context            上下文
     * @param formattedTextResId 字符串的格式id
     */
    public static void showShortFormattedResToast(Context context, int formattedTextResId, Object... args) {
        showFormattedResToastWithDuration(context, formattedTextResId, Toast.LENGTH_SHORT, args);
    }

    /**
     * 显示短的。
     * <p>
     * 显示格式参数
     *
     * @param context       上下文
     * @param formattedText 文本格式化字符串
     * @param args          文本的参数。
     */
    public static void showShortFormattedToast(Context context, String formattedText, Object... args) {
        showFormattedToastWithDuration(context, formattedText, Toast.LENGTH_SHORT, args);
    }

    /**
     * 显示长的。
     * <p>
     * 不显示格式字符串
     *
     * @param context 上下文
     */
    public static void showLongToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongResToast(Context context, int resId) {
        showResToastWithDuration(context, resId, Toast.LENGTH_LONG);
    }

    /**
     * 显示长。
     * <p>
     * 显示格式化的字符串
     *
     * @param context            上下文
     * @param formattedTextResId 字符串的格式id
     */
    public static void showLongFormattedResToast(Context context, int formattedTextResId, Object... args) {
        showFormattedResToastWithDuration(context, formattedTextResId, Toast.LENGTH_LONG, args);
    }

    /**
     * 显示长的。
     * <p>
     * 显示格式化的字符串
     *
     * @param context       上下文
     * @param formattedText 文本格式化字符串
     * @param args          文本的参数。
     */
    public static void showLongFormattedToast(Context context, String formattedText, Object... args) {
        showFormattedToastWithDuration(context, formattedText, Toast.LENGTH_LONG, args);
    }

    /**
     * 显示出土司。
     * <p>
     * 不显示格式字符串
     *
     * @param context  上下文
     * @param text     文本
     * @param duration 土司的持续时间
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        // Runs on the calling thread; Toast needs a thread with a Looper, so background callers
        // use the post* variants instead.
        showToastInternal(context, text, duration);
    }

    public static void showResToast(Context context, int resId, int duration) {
        showResToastWithDuration(context, resId, duration);
    }

    /**
     * 显示出土司。
     * <p>
     * 显示格式字符串
     *
     * @param context     上下文
     * @param formatResId 字符串的格式id
     * @param duration    土司的持续时间
     */
    public static void showFormattedResToast(Context context, int formatResId, int duration, Object[] params) {
        showFormattedResToastWithDuration(context, formatResId, duration, params);
    }

    /**
     * 显示出土司。
     * 显示格式字符串
     *
     * @param context       上下文
     * @param formattedText 文本格式化字符串
     * @param duration      土司的持续时间
     */
    public static void showFormattedToast(Context context, String formattedText, int duration, Object[] args) {
        showFormattedToastWithDuration(context, formattedText, duration, args);
    }

    /**
     * 取消当前的土司
     */
    public static void cancelToast() {
        // Cancelling also drops the reference, so the next show builds a new Toast instead of
        // reusing the cancelled one.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    // ------------------------------ 调用方使用的简写 ----------------------------------------------------

    public static void showShort(Context context, CharSequence text) {
        // Several one-line aliases below forward to the same short or long paths and differ only
        // in name.
        showShortToast(context, text);
    }

    public static void show(Context context, CharSequence text) {
        showShortToast(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        showShortToast(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        showShortToast(context, text);
    }

    public static void showLong(Context context, CharSequence text) {
        showLongToast(context, text);
    }

    public static void showShortRes(Context context, int resId) {
        showShortResToast(context, resId);
    }

    public static void showRes(Context context, int resId) {
        showShortResToast(context, resId);
    }

    public static void postShort(Context context, CharSequence text) {
        postShortToast(context, text);
    }

    public static void postLong(Context context, CharSequence text) {
        postLongToast(context, text);
    }

    public static void postShortRes(Context context, int resId) {
        postShortResToast(context, resId);
    }

    /**
     * Shows the text on the main thread and takes it down after durationMillis.
     */
    public static void postText(final Context context, final CharSequence text, int durationMillis) {
        // The show and the delayed cancel go to the same handler, with the show queued ahead of
        // the cancel.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // Toast offers only two lengths. For example, 3000 ms picks LENGTH_LONG and 1500
                // ms picks LENGTH_SHORT, and the delayed cancel can end the toast earlier than
                // that length.
                showToast(context, text, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
        });
        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Cancels whatever toast is shared at that moment, which may be one shown by a
                // later call.
                cancelToast();
            }
        }, durationMillis);
    }

    public static void cancel() {
        cancelToast();
    }

    private static void showResToastWithDuration(Context context, int resId, int duration) {
        // Calling getText(...).toString() drops any styling spans in the resource text.
        String text = context.getResources().getText(resId).toString();
        showToastInternal(context, text, duration);
    }

    private static void showToastInternal(Context context, CharSequence text, int duration) {
        // With cancelPrevious set, the toast is cancelled and nulled first, so the branch below
        // builds a new one.
        if (cancelPrevious)
            cancelToast();
        if (toast == null) {
            // The application context keeps the long-lived static toast from holding an Activity.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            // Reuse keeps one Toast instance; text and duration are overwritten before show().
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    private static void showFormattedResToastWithDuration(Context context, int formattedTextResId, int duration,
                                                   Object[] args) {
        // The format string is loaded from resources and filled by String.format; placeholders
        // without a matching argument make String.format throw.
        String text = context.getResources().getString(formattedTextResId);
        showToastInternal(context, String.format(text, args), duration);
    }

    private static void showFormattedToastWithDuration(Context context, String formattedText, int duration,
                                                               Object[] args) {
        // Same formatting path, but for a literal format string.
        showToastInternal(context, String.format(formattedText, args), duration);
    }
}
