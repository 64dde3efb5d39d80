/*
 * Posted to the view's thread by ScheduleRunnable. cancel ends the current run and start replays
 * it without triggering more scheduling, because RepeatingAnimatorListener removed itself after
 * the first run.
 */
package unnamed;

public class RestartRunnable implements Runnable {

	private final ScheduleRunnable scheduleRunnable;

	public RestartRunnable(ScheduleRunnable scheduleRunnable) {
		this.scheduleRunnable = scheduleRunnable;
	}

	@Override
	public void run() {
		// stop the running animation
		scheduleRunnable.repeatingListener.animatorBuilder.getAnimatorSet().cancel();
		// start again
		scheduleRunnable.repeatingListener.animatorBuilder.getAnimatorSet().start();
	}
}
