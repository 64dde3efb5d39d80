package unnamed;

import android.view.View;

/**
 * System UI visibility flags for ActivityHelper.addFlags.
 */
public class StatusBarFlags {
    public static final int FLAG_HIDE_STATUS_BAR = View.SYSTEM_UI_FLAG_FULLSCREEN;
}
