package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Fires when the builder's animator set is finished and restarts it
 * periodically, using the measured run time of the set as the period.
 */
public class RepeatingAnimatorListener extends AnimatorListenerAdapter {

	public long endTime;
	public long startTime;
	final AnimatorUtils.AnimatorBuilder animatorBuilder;

	public RepeatingAnimatorListener(AnimatorUtils.AnimatorBuilder animatorBuilder) {
		this.animatorBuilder = animatorBuilder;
	}

	static void scheduleFrom(RepeatingAnimatorListener listener) {
		listener.scheduleRepeat();
	}

	/**
	 * The period is the measured length of the first run: started at 1000 and ended at 1300 gives
	 * a restart every 300 ms, the first at once. A measured length below 1 ms is raised to 1 ms, as
	 * scheduleAtFixedRate needs a positive period.
	 */
	private void scheduleRepeat() {

		if (animatorBuilder.getView() == null || animatorBuilder.isCancelled()) {
			animatorBuilder.shutdownScheduler();
			return;
		}

		animatorBuilder.setScheduler(Executors.newSingleThreadScheduledExecutor());
		animatorBuilder.getScheduler()
				.scheduleAtFixedRate(
						new ScheduleRunnable(this), 0, Math.max(1, endTime - startTime), TimeUnit.MILLISECONDS
				);
	}

	@Override
	public void onAnimationEnd(Animator animation) {

		endTime = System.currentTimeMillis();

		// Removed after the first end, so restarts by RestartRunnable, which cancel and start the
		// set, do not schedule again.
		animatorBuilder.getAnimatorSet().removeListener(this);
		// attach detach listener
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && animatorBuilder.getView() != null) {
			animatorBuilder.getView().addOnAttachStateChangeListener(
					new DetachListener(this)
			);
		}

		scheduleRepeat();
	}

	@Override
	public void onAnimationStart(Animator animation) {
		startTime = System.currentTimeMillis();
	}
}
