/*
 * Shrinks and grows views with ViewPropertyAnimator scale animations. scaleOut hides the view when
 * it ends, restores scale 1 so a later show starts from full size, and then calls the listener.
 * scaleIn makes the view visible at scale 0 and grows it to 1 over 200 ms.
 */
package unnamed;

import android.view.View;

public class ViewScaleUtils {
    /**
     * 取消view动画
     *
     * @param view View
     */
    public static void cancelAnimation(View view) {
        if (view != null && view.animate() != null) {
            view.animate().cancel();
        }
    }

    /**
     * 缩小View大小动画效果，并隐藏View
     */
    public static void scaleOut(View view, OnScaleOutEndListener listener) {
        // With a null view or listener, nothing is animated or hidden.
        if (view == null || listener == null) {
            return;
        }
        final float scale = 0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setScaleX(1f);
            view.setScaleY(1f);
            listener.onAnimationEnd();
        });
    }

    /**
     * 收起View
     *
     * @param view           View
     * @param durationMillis 动画时间
     */
    public static void scaleOutWithDuration(View view, int durationMillis) {
        if (view != null) {
            final float scale = 0f;
            // Leaves the view visible at scale 0, since no end action hides it.
            view.animate().scaleX(scale).scaleY(scale).setDuration(durationMillis).withEndAction(null);
        }
    }

    /**
     * 展开view
     *
     * @param view
     */

    public static void scaleIn(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            //缩放
            final float scale = 0f;
            //设置scale缩放方向
            view.setScaleX(scale);
            view.setScaleY(scale);

            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).withEndAction(null);
        }
    }

    public interface OnScaleOutEndListener {
        void onAnimationEnd();
    }
}
