/*
 * Cancels the builder when its view leaves its window, which shuts down the repeat scheduler and
 * stops further restarts. Attaching does nothing.
 */
package unnamed;

import android.view.View;

public class DetachListener implements View.OnAttachStateChangeListener {

	private final RepeatingAnimatorListener repeatingListener;

	public DetachListener(RepeatingAnimatorListener repeatingAnimatorListener) {
		this.repeatingListener = repeatingAnimatorListener;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
		repeatingListener.animatorBuilder.cancel();
	}
}
