/*
 * Click listener bound to one fixed position, so a single ClickHandler can serve many views: each
 * click forwards that position and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public ClickCallback(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position,v);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
}
