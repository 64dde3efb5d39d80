/*
 * Blinks a view by animating its alpha in a repeating cycle: fade to 0.2 over 50 ms, hold 400 ms,
 * fade back to 1 over 50 ms, then hold 400 ms, which makes each cycle 900 ms. The view is held
 * only weakly. A null view leaves animatorSet null, so every control method then does nothing. The
 * loop runs through onAnimationEnd, which restarts the set unless stop has run. start begins or
 * resumes the loop, pause freezes it at full alpha, and resume is skipped while a screen recording
 * runs unpaused.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.pridelor.libbase.recorder.ScreenCaptureManager;

import java.lang.ref.WeakReference;

public class AlphaBlinker {

	/**
	 * The state moves from idle to running on start, to paused on pause, and to stopped on stop;
	 * only the stopped state keeps onAnimationEnd from restarting the set.
	 */
	private final int idleState = 0;
	private final int runningState = 1;
	private final int pausedState = 2;
	private final int stoppedState = 3;

	private WeakReference<View> viewRef;
	private int state = idleState;
	private AnimatorSet animatorSet;

	public AlphaBlinker(View view) {
		if (view == null) {
			return;
		}

		viewRef = new WeakReference<>(view);
		initAnimators();
	}

	private void initAnimators() {
		View view = viewRef.get();
		if (view == null) {
			return;
		}
		ObjectAnimator alpha0_2 = ObjectAnimator.ofFloat(view, "alpha", 1, 0.2f);
		alpha0_2.setDuration(50);
		// This animates between equal values, so it only holds the dimmed alpha for its duration
		// within the sequence.
		ObjectAnimator alpha0_2_4 = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 0.2f);
		alpha0_2_4.setDuration(400);
		ObjectAnimator alpha2_0 = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1);
		alpha2_0.setDuration(50);
		ObjectAnimator alpha1_4 = ObjectAnimator.ofFloat(view, "alpha", 1, 1);
		alpha1_4.setDuration(400);
		animatorSet = new AnimatorSet();
		animatorSet.playSequentially(alpha0_2, alpha0_2_4, alpha2_0, alpha1_4);
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (getState(AlphaBlinker.this) != stoppedState) {
					//循环播放
					getAnimatorSet(AlphaBlinker.this).start();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	public void pause() {
		if (viewRef == null) {
			return;
		}
		// Only a running set is paused and marked paused, so calling pause while idle, stopped or
		// already paused changes nothing.
		if (animatorSet != null && state != stoppedState) {
			if (animatorSet.isRunning()) {
				// reset alpha
				View view = viewRef.get();
				if (view != null) {
					view.setAlpha(1);
				}
				state = pausedState;
				animatorSet.pause();
			}
		}
	}

	public void resume() {
		// Resuming is skipped while a recording runs and is not paused, so the blink stays frozen
		// then.
		if (ScreenCaptureManager.getInstance().isRecording() && !ScreenCaptureManager.getInstance().isPaused())
			return;
		if (animatorSet != null && state != stoppedState) {
			if (animatorSet.isPaused()) {
				animatorSet.resume();
			}
		}
	}

	public void stop() {
		if (animatorSet != null) {
			// Set before cancel, whose onAnimationEnd must see it; stop then resets alpha to 1 so
			// the view ends fully visible.
			state = stoppedState;
			animatorSet.cancel();
			View view = viewRef.get();
			if (view != null) {
				view.setAlpha(1);
			}
		}
	}

	/*
	 * 开始录制时调用此方法来开始/继续闪烁
	 *  */
	public void start() {
		if (animatorSet == null) {
			return;
		}

		// From idle or stopped the set restarts at its first segment. From paused it continues
		// mid-cycle. A running set is left alone.
		if (state == idleState || state == stoppedState) {
			animatorSet.start();
			state = runningState;
		} else if (animatorSet.isPaused()) {
			animatorSet.resume();
		}
	}

	/**
	 * These static accessors give the anonymous listener the current state and set.
	 */
	public static int getState(AlphaBlinker blinker) {
		return blinker.state;
	}

	public static AnimatorSet getAnimatorSet(AlphaBlinker blinker) {
		return blinker.animatorSet;
	}
}
