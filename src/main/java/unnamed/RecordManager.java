package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

/**
 * Recording helpers used across screens and services: the current settings and record mode,
 * sending the NOTIFY_* actions, and the system settings a recording relies on.
 */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    /**
     * Set to true when the recording files changed on disk and the lists should reload.
     */
    public final MutableLiveData<Boolean> refreshData = new MutableLiveData<>();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    private static ScreenRecorderApp app() {
        return (ScreenRecorderApp) BaseApplication.getApplicationRef();
    }

    /**
     * The current recording settings, or null before they are loaded.
     */
    public static RecordSettings getSettings() {
        return app().getStateViewModel().getRecordConfig().getValue();
    }

    /**
     * Whether the recording being prepared or running is a GIF (a one-shot region recording).
     */
    public static boolean isGifRecord() {
        return Boolean.TRUE.equals(app().getCaptureViewModel().recordRequest.getValue());
    }

    /**
     * Whether the recording being prepared or running is a timed video recording.
     */
    public static boolean isVideoRecord() {
        return Boolean.TRUE.equals(app().getCaptureViewModel().recordSwitch.getValue());
    }

    /**
     * A GIF stops after a fixed time, so its timer counts down.
     */
    public static boolean isTimeLimited() {
        return isGifRecord();
    }

    /**
     * Whether recordings may be exported to the gallery.
     */
    public static boolean canExport() {
        return app().getCaptureViewModel().isExportToAlbum();
    }

    /**
     * Sends one of the NOTIFY_* actions to this app's receivers.
     */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void dispatchAction(Context context, String action) {
        sendAction(context, action);
    }

    public static void sendNotify(Context context, String action) {
        sendAction(context, action);
    }

    /**
     * The label of a record direction: 0 auto, 1 portrait, 2 landscape.
     */
    public static String getDirectionName(Context context, int direction) {
        String[] names = context.getResources().getStringArray(R.array.directions);
        return direction >= 0 && direction < names.length ? names[direction] : names[0];
    }

    /**
     * Whether the app may keep running in the background (it is exempt from battery optimisation).
     */
    public static boolean isBackgroundRunning(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void openBackgroundRunningSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        activity.startActivity(intent);
    }

    /**
     * Whether the floating record ball is on screen.
     */
    public static boolean isFloatingShown(Context context) {
        FloatBallView2 ball = FloatingRecordController.getInstance(context).getFloatBall();
        return ball != null && ball.isAttachedToWindow() && ball.getVisibility() == View.VISIBLE;
    }

    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.setData(Uri.parse(BrowserActivity.FEEDBACK_URL));
        activity.startActivity(intent);
    }

    public static void startRecording(Activity activity) {
        ((ScreenRecorderApp) activity.getApplication()).startRecording();
    }
}
