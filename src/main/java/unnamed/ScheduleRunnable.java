/*
 * Runs on the scheduler thread at each tick and decides whether to restart. Cancellation stops the
 * schedule. An invisible view swaps the schedule for a PreDrawListener that reschedules once the
 * view is visible. Otherwise a restart is posted to the view's thread.
 */
package unnamed;

public class ScheduleRunnable implements Runnable {

	final RepeatingAnimatorListener repeatingListener;

	public ScheduleRunnable(RepeatingAnimatorListener repeatingAnimatorListener) {
		this.repeatingListener = repeatingAnimatorListener;
	}

	@Override
	public void run() {
		DebugLog.log("anim", "animator schedule");
		if (repeatingListener.animatorBuilder.isCancelled()) {

			repeatingListener.animatorBuilder.shutdownScheduler();
			return;
		}

		if (!AnimatorUtils.isViewVisible(repeatingListener.animatorBuilder.getView())) {

			repeatingListener.animatorBuilder.shutdownScheduler();
			repeatingListener.animatorBuilder.getView().getViewTreeObserver().addOnPreDrawListener(
					new PreDrawListener(this)
			);
			return;
		}

		repeatingListener.animatorBuilder.getView().post(new RestartRunnable(this));
		// check if we should remove the scheduler
		if (repeatingListener.animatorBuilder.getRepeatCount() > 0) {

			repeatingListener.animatorBuilder.incrementRepeatCounter();
			// we are done repeating here
			if (repeatingListener.animatorBuilder.getRepeatCounter() == repeatingListener.animatorBuilder.getRepeatCount()) {
				repeatingListener.animatorBuilder.shutdownScheduler();
			}
		}
	}
}
