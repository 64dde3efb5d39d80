/*
 * Builds Android AnimatorSet sequences through a chained builder and can replay them. A play call
 * sets an anchor animation in the set's AnimatorSet.Builder. After, before and with calls attach
 * more animators to that anchor. The with-floats calls collect animators that the first start
 * chains to run one after another once the anchor ends. Each start clears the cancelled flag and,
 * for a nonzero repeat count, attaches a RepeatingAnimatorListener that times the run and drives
 * restarts through the scheduler, counter and view kept here. cancel stops that cycle, and
 * isViewVisible is the test the repeat code runs before each restart.
 */
package unnamed;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public class AnimatorUtils {

	/**
	 * One shared instance, used by every builder made with the no-argument constructor or
	 * newBuilder().
	 */
	private static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

	public static class AnimatorBuilder {

		/**
		 * Duration in milliseconds used by the *Default methods.
		 */
		public static final long DEFAULT_DURATION = 300;

		public AnimatorBuilder() {
			this(DEFAULT_INTERPOLATOR);
		}

		public AnimatorBuilder(TimeInterpolator interpolator) {
			this.animatorSet = new AnimatorSet();
			this.interpolator = interpolator;
		}

		/**
		 * Set only by playFloats. The repeat code reads it to test visibility and post restarts,
		 * and while it is null no repeats are scheduled.
		 */
		private View view;
		/**
		 * Applied by every convenience method that takes no interpolator argument.
		 */
		private TimeInterpolator interpolator;

		/**
		 * Null until a play method runs, so an after, before or with call made earlier throws
		 * NullPointerException. Chained calls store the Builder the framework returns.
		 */
		private AnimatorSet.Builder builder;
		/**
		 * Animators that will be played sequentially after
		 * the played animation of the {@link #animatorSet}.
		 */
		private ArrayList<Animator> animators = new ArrayList<Animator>();
		/**
		 * Limits playFloats to a single call. play and playAnimator do not set it.
		 */
		private boolean playCalled = false;
		/**
		 * Set by the first start so the sequential animators are chained in only once. Animators
		 * added after that are never played.
		 */
		private boolean started = false;

		/**
		 * Animation will be repeat this many times after the {@link #animatorSet}
		 * is completed. 0 by default.
		 */
		private int repeatCount = 0;
		/**
		 * Restarts already fired in the current cycle. setupRepeat zeroes it, and ScheduleRunnable
		 * compares it with repeatCount.
		 */
		private int repeatCounter;

		/**
		 * Scheduler that will be fire the repeats.
		 */
		private ScheduledExecutorService scheduler;

		/**
		 * The {@link #animatorSet} will be played
		 * on start animation.
		 */
		private AnimatorSet animatorSet;
		/**
		 * Set by cancel and cleared by each start. ScheduleRunnable and RepeatingAnimatorListener
		 * check it before restarting or scheduling.
		 */
		private boolean cancelled;

		public AnimatorBuilder after(Animator after) {
			builder = builder.after(after);
			return this;
		}

		public AnimatorBuilder afterDelay(long delay) {
			// The delay form makes the anchor start only after delay milliseconds. The anchor
			// Builder stays the same, so its return value is not needed.
			builder.after(delay);
			return this;
		}

		public AnimatorBuilder afterFloats(View view, long duration, AnimatorListener listener, final String propertyName, float... values) {
			return afterFloatsWith(view, duration, listener, interpolator, propertyName, values);
		}

		public AnimatorBuilder afterFloatsWith(View view, long duration, AnimatorListener listener, TimeInterpolator interpolator, final String propertyName, float... values
		) {
			// ofFloat drives the named float property of the view, such as alpha or translationX.
			// Because this animator is attached with after, it must finish before the anchor
			// starts.
			final ObjectAnimator objectAnimator = ObjectAnimator
					.ofFloat(view, propertyName, values)
					.setDuration(duration);
			objectAnimator.setInterpolator(interpolator);
			if (listener != null) {
				objectAnimator.addListener(listener);
			}
			this.builder = builder.after(objectAnimator);
			return this;
		}

		public AnimatorBuilder afterFloatsDefault(View view, final String propertyName, float... values
		) {
			return afterFloatsWith(
					view, DEFAULT_DURATION, null, interpolator, propertyName, values
			);
		}

		public AnimatorBuilder afterFloatsDuration(View view, long duration, final String propertyName, float... values
		) {
			return afterFloatsWith(
					view, duration, null, interpolator, propertyName, values
			);
		}

		public AnimatorBuilder before(Animator before) {
			builder = builder.before(before);
			return this;
		}

		public AnimatorBuilder afterAnimator(AnimatorBuilder afterAnimatorSet) {
			// Only the other builder's animatorSet is nested. Its sequential animators and repeat
			// setup are added only by its own start methods, which this path does not call.
			builder = builder.after(afterAnimatorSet.getAnimatorSetInternal());
			return this;
		}

		public AnimatorBuilder beforeFloats(View view, long duration, AnimatorListener listener, final String propertyName, float... values
		) {
			return beforeFloatsWith(view, duration, listener, interpolator, propertyName, values);
		}

		public AnimatorBuilder beforeFloatsWith(View view, long duration, AnimatorListener listener, TimeInterpolator interpolator, final String propertyName, float... values
		) {
			final ObjectAnimator objectAnimator = ObjectAnimator
					.ofFloat(view, propertyName, values)
					.setDuration(duration);
			objectAnimator.setInterpolator(interpolator);
			if (listener != null) {
				objectAnimator.addListener(listener);
			}
			// The new animator starts once the anchor animation ends.
			builder = builder.before(objectAnimator);
			return this;
		}

		public AnimatorBuilder beforeFloatsDefault(View view, final String propertyName, float... values
		) {
			return beforeFloatsWith(
					view, DEFAULT_DURATION, null, interpolator, propertyName, values
			);
		}

		public AnimatorBuilder beforeFloatsDuration(View view, long duration, final String propertyName, float... values
		) {
			return beforeFloatsWith(
					view, duration, null, interpolator, propertyName, values
			);
		}

		public AnimatorBuilder beforeAnimator(AnimatorBuilder beforeAnimatorSet) {
			this.builder = builder.before(beforeAnimatorSet.getAnimatorSetInternal());
			return this;
		}

		/**
		 * Called by DetachListener when the view leaves its window. After it, ScheduleRunnable and
		 * scheduleRepeat both stop on the cancelled flag, and the next start clears the flag
		 * again.
		 */
		public void cancel() {
			cancelled = true;
			shutdownSchedulerInternal();
			animatorSet.cancel();
			repeatCounter = Integer.MAX_VALUE;
		}

        /*
		 * WARNING: this method is really dangerous, because
         * it operates on the original listeners set.
         *
         * Use it only if you know what you are doing.
         */
		public ArrayList<AnimatorListener> getListeners() {
			return animatorSet.getListeners();
		}

		public int getRepeatCountValue() {
			return repeatCount;
		}

		/**
		 * First step of all three start methods. It clears cancelled and rebuilds the repeat
		 * setup. On the first start only, it appends the collected animators as one sequential
		 * AnimatorSet that begins when the current anchor ends. Because builder must be non-null
		 * here, a non-empty animators list needs an earlier play call.
		 */
		private void startAnimation() {
			cancelled = false;
			setupRepeat();
			if (started) {
				return;
			}

			started = true;

			if (animators.size() > 0) {
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.playSequentially(animators);
				builder.before(animatorSet);
			}
		}

		private AnimatorSet getAnimatorSetInternal() {
			return animatorSet;
		}

		/**
		 * Shuts down any scheduler left from an earlier run and zeroes the counter before deciding
		 * anything. A repeatCount of 0 attaches nothing. Any other value adds a fresh
		 * RepeatingAnimatorListener, which removes itself at the end of the run, so each start
		 * attaches exactly one.
		 */
		private void setupRepeat() {

			shutdownSchedulerInternal();
			// reset the counter
			repeatCounter = 0;
			// nothing to be scheduled
			if (repeatCount == 0) {
				return;
			}
			/**
			 * Schedule the repeats.
			 */
			animatorSet.addListener(new RepeatingAnimatorListener(this));
		}

		/**
		 * Sets the anchor animation and the view the repeat code uses. It clears animators, so
		 * with-floats calls must come after it. A second call, or a null view, throws
		 * RuntimeException.
		 */
		public AnimatorBuilder playFloats(View view, long duration, AnimatorListener listener, TimeInterpolator interpolator, final String propertyName, float... values
		) {
			if (playCalled) {
				throw new RuntimeException("AnimatorSetWrap.play()方法只能调用一次");
			}
			if (view == null) {
				throw new RuntimeException("view 不能为空");
			}

			this.playCalled = true;
			this.view = view;

			final ObjectAnimator animator = ObjectAnimator
					.ofFloat(view, propertyName, values)
					.setDuration(duration);
			animator.setInterpolator(interpolator);
			if (listener != null) {
				animator.addListener(listener);
			}
			this.animators.clear();

			builder = animatorSet.play(animator);
			return this;
		}

		/**
		 * Sets an anchor on any animator without recording a view or setting playCalled, so a set
		 * started this way gets no repeats.
		 */
		public AnimatorBuilder play(Animator animator) {
			this.builder = animatorSet.play(animator);
			return this;
		}

		public AnimatorBuilder playFloatsDuration(View view, long duration, final String propertyName, float... values
		) {
			return playFloats(view, duration, null, interpolator, propertyName, values);
		}

		public AnimatorBuilder playFloatsListener(View view, long duration, AnimatorListener listener, final String propertyName, float... values
		) {
			return playFloats(view, duration, listener, interpolator, propertyName, values);
		}

		public AnimatorBuilder playAnimator(AnimatorBuilder playAnimatorSet) {
			this.builder = animatorSet.play(playAnimatorSet.getAnimatorSetInternal());
			return this;
		}

		public AnimatorBuilder playFloatsDefault(View view, final String propertyName, float... values
		) {
			return playFloats(
					view, DEFAULT_DURATION, null, interpolator, propertyName, values
			);
		}

		public void removeListener(AnimatorListener listener) {
			animatorSet.removeListener(listener);
		}

		public void removeAllListeners() {
			animatorSet.removeAllListeners();
		}

		/**
		 * 0 plays the set once, and n > 0 restarts it n more times after the first run. A negative
		 * value skips the counter check in ScheduleRunnable, so restarts continue until cancelled.
		 * The value is read at start, so set it before calling a start method.
		 */
		public AnimatorBuilder setRepeatCount(int repeatCount) {
			this.repeatCount = repeatCount;
			return this;
		}

		public AnimatorBuilder addListener(AnimatorListener listener) {
			animatorSet.addListener(listener);
			return this;
		}

		/**
		 * Start the plane animation.
		 */
		public void start() {
			startAnimation();

			animatorSet.start();
		}

		/**
		 * Start the plane animation after the given start delay.
		 */
		public void startDelayed(long duration) {
			startAnimation();

			// The delay stays on the set, so later restarts through getAnimatorSet().start() also
			// wait for it.
			animatorSet.setStartDelay(duration);
			animatorSet.start();
		}

		/**
		 * Start the plane animation, setting the given duration
		 * on all child animations of the {@link #animatorSet}.
		 */
		public void startWithDuration(long totalDuration) {
			startAnimation();

			// The duration also stays on the set and applies again on each restart.
			animatorSet.setDuration(totalDuration);
			animatorSet.start();
		}

		public AnimatorBuilder withFloats(View view, long duration, AnimatorListener listener, TimeInterpolator interpolator, final String propertyName, float... values
		) {
			final ObjectAnimator animator = ObjectAnimator
					.ofFloat(view, propertyName, values)
					.setDuration(duration);
			animator.setInterpolator(interpolator);
			if (listener != null) {
				animator.addListener(listener);
			}
			addAnimator(animator);
			return this;
		}

		/**
		 * Queued animators play one after another after the anchor, but only if they are added
		 * before the first start.
		 */
		public AnimatorBuilder addAnimator(Animator objectAnimator) {
			animators.add(objectAnimator);
			return this;
		}

		public AnimatorBuilder withFloatsDuration(View view, long duration, final String propertyName, float... values
		) {
			return withFloats(view, duration, null, interpolator, propertyName, values);
		}

		public AnimatorBuilder withFloatsListener(View view, long duration, AnimatorListener listener, final String propertyName, float... values
		) {
			return withFloats(view, duration, listener, interpolator, propertyName, values);
		}

		public AnimatorBuilder appendAnimatorSet(AnimatorBuilder appendAnimatorSet) {
			// Nested as one step of the sequence; the other builder's own animators list is not
			// included.
			animators.add(appendAnimatorSet.getAnimatorSetInternal());
			return this;
		}

		public AnimatorBuilder withFloatsDefault(View view, final String propertyName, float... values
		) {
			return withFloats(view, DEFAULT_DURATION, null, interpolator, propertyName, values);
		}

		public AnimatorBuilder playWithFloats(View view, long duration, AnimatorListener listener, TimeInterpolator interpolator, final String propertyName, float... values
		) {
			final ObjectAnimator animator = ObjectAnimator
					.ofFloat(view, propertyName, values)
					.setDuration(duration);
			animator.setInterpolator(interpolator);
			if (listener != null) {
				animator.addListener(listener);
			}
			// The new animator starts together with the anchor.
			builder = builder.with(animator);
			return this;
		}

		public AnimatorBuilder playWith(Animator animator) {
			builder = builder.with(animator);
			return this;
		}

		public AnimatorBuilder playWithFloatsDuration(View view, long duration, final String propertyName, float... values
		) {
			return playWithFloats(view, duration, null, interpolator, propertyName, values);
		}

		public AnimatorBuilder playWithFloatsListener(View view, long duration, AnimatorListener listener, final String propertyName, float... values
		) {
			return playWithFloats(view, duration, listener, interpolator, propertyName, values);
		}

		public AnimatorBuilder playWithFloatsDefault(View view, final String propertyName, float... values
		) {
			return playWithFloats(view, DEFAULT_DURATION, null, interpolator, propertyName, values);
		}

		public AnimatorBuilder playWithAnimatorSet(AnimatorBuilder animatorSetWrap) {
			builder = builder.with(animatorSetWrap.getAnimatorSetInternal());
			return this;
		}

		/**
		 * Returns the value before the increment. ScheduleRunnable ignores the result and reads
		 * getRepeatCounter instead.
		 */
		int incrementRepeatCounter() {
			return repeatCounter++;
		}

		int getRepeatCounter() {
			return repeatCounter;
		}

		int getRepeatCount() {
			return repeatCount;
		}

		AnimatorSet getAnimatorSet() {
			return animatorSet;
		}

		ScheduledExecutorService getScheduler() {
			return scheduler;
		}

		/**
		 * Returns its argument so the caller can chain a schedule call on it.
		 */
		ScheduledExecutorService setScheduler(ScheduledExecutorService scheduler) {
			this.scheduler = scheduler;
			return scheduler;
		}

		void shutdownScheduler() {
			shutdownSchedulerInternal();
		}

		/**
		 * Copies the field to a local before use. shutdownNow stops pending and future ticks. The
		 * field is cleared only when shutdownNow returns, and any exception is printed rather than
		 * thrown.
		 */
		private void shutdownSchedulerInternal() {
			ScheduledExecutorService scheduler = this.scheduler;
			if (scheduler != null) {
				try {
					scheduler.shutdownNow();
					this.scheduler = null;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		boolean isCancelled() {

			return cancelled;
		}

		View getView() {
			return view;
		}
	}

	public static TimeInterpolator getDefaultInterpolator() {
		return DEFAULT_INTERPOLATOR;
	}

	public static AnimatorBuilder newBuilder(TimeInterpolator interpolator) {
		return new AnimatorBuilder(interpolator);
	}

	public static AnimatorBuilder newBuilder() {
		return new AnimatorBuilder();
	}

	/**
	 * All three checks must pass. isShown also requires every ancestor to be visible and the view
	 * to be attached, so a VISIBLE view inside a GONE parent returns false.
	 */
	public static boolean isViewVisible(View view) {

		if (view == null) {
			return false;
		}
		final boolean windowVisible = view.getWindowVisibility() == View.VISIBLE;
		final boolean thisVisible = view.getVisibility() == View.VISIBLE;
		final boolean shown = view.isShown();
		return windowVisible && thisVisible && shown;
	}
}
