package unnamed;

/**
 * Audio switches of the record settings.
 */
public class AudioSettingsManager {

    private static final AudioSettingsManager INSTANCE = new AudioSettingsManager();

    public static AudioSettingsManager getInstance() {
        return INSTANCE;
    }

    private AudioSettingsManager() {
    }

    /**
     * Saves the microphone switch into the stored record settings.
     */
    public void setMicEnabled(boolean enabled) {
        ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().postMicEnabled(enabled);
    }
}
