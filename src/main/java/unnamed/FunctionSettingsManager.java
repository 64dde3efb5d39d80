package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.service.FloatingCameraService;

/**
 * The record settings as the tool dialog works with them: read, changed and applied to the
 * recorder.
 */
public class FunctionSettingsManager {

    private static final FunctionSettingsManager INSTANCE = new FunctionSettingsManager();

    public static FunctionSettingsManager getInstance() {
        return INSTANCE;
    }

    private FunctionSettingsManager() {
    }

    private RecordSettingsViewModel getStateViewModel() {
        return ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel();
    }

    public LiveData<RecordSettings> getSettingsLiveData() {
        return getStateViewModel().getRecordConfig();
    }

    public static RecordSettings getCurrentSettings() {
        return getInstance().getSettingsLiveData().getValue();
    }

    /**
     * Stores changed settings; the live data then brings them back.
     */
    public void updateSettings(RecordSettings settings) {
        getStateViewModel().postRecordConfig(settings);
    }

    /**
     * Hands the settings to the recorder for its next recording.
     */
    public void saveSettings(RecordSettings settings) {
        getStateViewModel().applyRecordConfig(settings);
    }

    public static void showSelfCamera(Context context) {
        context.startService(new Intent(context, FloatingCameraService.class));
    }

    public static void hideSelfCamera(Context context) {
        context.stopService(new Intent(context, FloatingCameraService.class));
    }

    /**
     * 2 landscape, 1 portrait, 0 automatic.
     */
    public static String getDirectionName(Context context, int direction) {
        return RecordManager.getDirectionName(context, direction);
    }
}
