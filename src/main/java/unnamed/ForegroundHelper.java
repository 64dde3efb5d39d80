package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.galvonor.screenrecorder.MainActivity;

import java.util.List;

/**
 * Brings the app back from the background to its home screen.
 */
public class ForegroundHelper {

    /**
     * Moves the app's tasks to the front.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask task : tasks) {
                task.moveToFront();
            }
        }
    }

    /**
     * Shows the home screen, on top of the app's other screens.
     */
    public static void openHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void resetForeground(Context context) {
        bringAppToFront(context);
    }

    public static void restoreForeground(Context context) {
        openHome(context);
    }
}
