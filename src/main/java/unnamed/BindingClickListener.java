/*
 * Adapts a view click into a call on the shared callback that carries the fixed id given at
 * construction, so one callback can serve several views and tell them apart.
 */
package unnamed;

public final class BindingClickListener implements android.view.View.OnClickListener {

    public final ClickCallback callback;

    public final int clickId;

    public BindingClickListener(ClickCallback callback, int clickId) {
        this.callback = callback;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View view) {
        callback.onItemClick(clickId, view);
    }

    public interface ClickCallback {
        void onItemClick(int clickId, android.view.View view);
    }

}
