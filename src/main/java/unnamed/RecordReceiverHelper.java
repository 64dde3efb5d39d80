/*
 * Listens for the system close-dialogs broadcast. When the reason extra is home key, recent apps
 * or assist, it sets homePressed and notifies the optional listener; a lock reason is only logged.
 * The static register and unregister methods attach any receiver to that one action on a given
 * context. homePressed stays true until a caller resets it through setHomePressed(false).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.pridelor.libbase.qlog.LogHelper;

public class RecordReceiverHelper extends BroadcastReceiver {
    private static final String TAG = "HomeReceiver";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_LOCK = "lock";
    private static final String REASON_ASSIST = "assist";
    private static final String EXTRA_REASON = "reason";
    private static final String RECENT_APPS = "recentapps";

    private HomeKeyListener listener;

    private boolean homePressed;

    public boolean isHomePressed() {
        return homePressed;
    }

    public void setHomePressed(boolean homePressed) {
        this.homePressed = homePressed;
    }

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked here, so the receiver ignores other actions if it is registered
        // with a wider filter than register's.
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(EXTRA_REASON);
            LogHelper.logDebug(TAG, reason);
            // The constants are on the left, so a missing reason extra matches no branch and
            // changes nothing.
            if (REASON_HOME_KEY.equals(reason)) {
                homePressed = true;
                //home key
                if (null != listener) {
                    listener.onPressed();
                }
            } else if (RECENT_APPS.equals(reason)) {
                homePressed = true;
                if (null != listener) {
                    listener.onPressed();
                }
            } else if (REASON_LOCK.equals(reason)) {
                //lock
            } else if (REASON_ASSIST.equals(reason)) {
                homePressed = true;
                if (null != listener) {
                    listener.onPressed();
                }
            }
        }
    }

    public static void register(Context context, BroadcastReceiver broadcastReceiver) {
        // A null context silently skips registration.
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(broadcastReceiver, filter);
    }

    public static void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // A null receiver is skipped, but the context must be non-null; Android throws
        // IllegalArgumentException for a receiver that was never registered.
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    public interface HomeKeyListener {
        void onPressed();
    }
}
