package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galvonor.screenrecorder.R;

/**
 * One row holds the recording settings. The DAO's unconditional updates assume the table keeps a
 * single row.
 */
@Entity(tableName = "app_config")
public class RecordSettings {
    /**
     * A value of 0 lets Room generate the key on insert. A nonzero id under REPLACE overwrites the
     * row with that key.
     */
    @PrimaryKey(autoGenerate = true)
    private int configId;

    private int timerIndex;
    /**
     * The column default only applies to SQL inserts that omit the column. Objects built in Java
     * start at false.
     */
    @ColumnInfo(defaultValue = "0")
    private boolean defaultFlag;
    private String resolution;
    /**
     * Display text such as "60 FPS". It is kept separately from frameRateValue, and nothing here
     * keeps the two in sync.
     */
    private String frameRate;
    /**
     * DefaultFactory never sets this, so a default config carries 0.
     */
    private int frameRateValue;
    private String audioMode;
    private int bitrate;
    private int orientation;

    private boolean showFloatWindow;
    /**
     * Holds localized display text, so the stored value depends on the locale at the time it was
     * written.
     */
    private String countdownText;
    private boolean showCountdown;

    private float scale;
    private boolean muteAudio;
    private boolean paintCheck;
    private boolean showTouch;
    private boolean showWatermark;

    private boolean mirrorCamera;
    private int cameraFacing;
    private boolean frontCamera;
    private boolean hideNotification;
    private boolean pauseRecording;
    private int videoQuality;
    /**
     * Unset by DefaultFactory, so a default config starts at 0.
     */
    private long maxDuration;
    private boolean recordAudio;

    public int getTimerIndex() {
        return timerIndex;
    }

    public int getConfigId() {
        return configId;
    }

    public String getCountdownText() {
        // A stored Chinese "off" label is replaced by the localized one
        if ("\u5173\u95ed".equals(countdownText)) {
            // This overwrites the field. A later insert or update of this object therefore
            // persists the localized text in place of the stored one.
            countdownText = ScreenRecorderApp.getAppContext2().getString(R.string.setting_countDown_close);
        }
        return countdownText;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public int getFrameRateValue() {
        return frameRateValue;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public float getScale() {
        return scale;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getAudioMode() {
        return audioMode;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public boolean isHideNotification() {
        return hideNotification;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public boolean isPaintCheck() {
        return paintCheck;
    }

    public boolean isMirrorCamera() {
        return mirrorCamera;
    }

    public boolean isShowTouch() {
        return showTouch;
    }

    public boolean isShowFloatWindow() {
        return showFloatWindow;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isPauseRecording() {
        return pauseRecording;
    }

    public boolean isShowCountdown() {
        return showCountdown;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public boolean isRecordAudio() {
        return recordAudio;
    }

    public void setTimerIndex(int timerIndex) {
        this.timerIndex = timerIndex;
    }

    public void setCountdownText(String countdownText) {
        this.countdownText = countdownText;
    }

    public void setHideNotification(boolean hideNotification) {
        this.hideNotification = hideNotification;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public void setPaintCheck(boolean paintCheck) {
        this.paintCheck = paintCheck;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public void setShowTouch(boolean showTouch) {
        this.showTouch = showTouch;
    }

    public void setFrameRateValue(int frameRateValue) {
        this.frameRateValue = frameRateValue;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setMirrorCamera(boolean mirrorCamera) {
        this.mirrorCamera = mirrorCamera;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setShowFloatWindow(boolean showFloatWindow) {
        this.showFloatWindow = showFloatWindow;
    }

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void setPauseRecording(boolean pauseRecording) {
        this.pauseRecording = pauseRecording;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setAudioMode(String audioMode) {
        this.audioMode = audioMode;
    }
}
