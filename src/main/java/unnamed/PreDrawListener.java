package unnamed;

import android.view.ViewTreeObserver;

/**
 * Waits until the view is visible on a pre-draw pass and then schedules the repeats again.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	private final ScheduleRunnable scheduleRunnable;

	public PreDrawListener(ScheduleRunnable scheduleRunnable) {

		this.scheduleRunnable = scheduleRunnable;
	}

	/**
	 * Removes itself before rescheduling, so only one new scheduler starts. Returning true never
	 * blocks the draw.
	 */
	@Override
	public boolean onPreDraw() {

		if (AnimatorUtils.isViewVisible(scheduleRunnable.repeatingListener.animatorBuilder.getView())) {

			scheduleRunnable.repeatingListener.animatorBuilder.getView().getViewTreeObserver().removeOnPreDrawListener(this);
			RepeatingAnimatorListener.scheduleFrom(scheduleRunnable.repeatingListener);
		}

		return true;
	}
}
