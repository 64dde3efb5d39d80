/*
 * Room entity for the app_config table that holds the recorder settings as one row; AppConfigDao
 * reads and writes it, and DefaultFactory.createDefaultConfig fills in its defaults. Many accessor
 * pairs are aliases: several names read and write the same field, so a change through one name
 * shows through all of them. floatingWindowEnabled is the inverse of closeOver. Field initializers
 * only apply to objects built with new, because rows loaded by Room take their stored values
 * instead. Only the countdown getters change state.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galvonor.screenrecorder.R;

@Entity(tableName = "app_config")
public class RecordSettings {
    @PrimaryKey(autoGenerate = true)
    private int configId;

    private int timerIndex;
    /**
     * Also used by isShowPrivacy and setShowPrivacy. The SQL default 0 fills only rows that get no
     * value for this column, for example existing rows when the column is added by ALTER TABLE.
     */
    @ColumnInfo(defaultValue = "0")
    private boolean defaultFlag;
    /**
     * Shared by getResolution and getVideoResolution; the factory default is 1080p.
     */
    private String resolution;
    /**
     * Display label such as 60 FPS, shared by getFrameRate, getVideoFps and getFps.
     */
    private String frameRate;
    private int frameRateValue;
    private String audioMode;
    /**
     * Shared by getOrientation, getVideoDirection, getDirection and getRecordDirection.
     */
    private int orientation;

    /**
     * Separate from closeOver; the factory sets it false.
     */
    private boolean showFloatWindow;
    private String countdownText;
    private boolean showCountdown;

    private float scale;
    /**
     * Independent of recordAudio and recordAudioType; no method here links them.
     */
    private boolean muteAudio;
    /**
     * Backed by four name pairs: paintCheck, paintEnabled, screenPaintEnabled and screenPenShown.
     */
    private boolean paintCheck;
    private boolean showTouch;
    private boolean showWatermark;

    private boolean mirrorCamera;
    private int cameraFacing;
    /**
     * Also read and written as cameraOn; it is separate from the numeric cameraFacing, which the
     * factory sets to 1.
     */
    private boolean frontCamera;
    private boolean hideNotification;
    private boolean pauseRecording;
    /**
     * The quality label such as "HD"; it is also the bit rate the encoder is set from.
     */
    private String videoQuality;
    private long maxDuration;
    private boolean recordAudio;
    /**
     * Separate from lastVersionCode; each has its own accessors, and no method here compares them.
     */
    private int appVersionCode;
    private boolean openUploadPic;
    /**
     * Also exposed as shakeEnabled and through isRecording, which returns this stored flag.
     */
    private boolean shark;
    /**
     * Also read and written as hideSuspend.
     */
    private boolean hintSuspend;
    private boolean showPaintSuspend;
    private int lastVersionCode;
    private int uploadMinDur;
    /**
     * Also closeFloatMenu; floatingWindowEnabled reads and writes its negation, so
     * setFloatingWindowEnabled(true) stores false here.
     */
    private boolean closeOver;
    /**
     * Read by four names: notTips, noTip, autoSave and resultDialogDisabled; only the first two
     * have setters.
     */
    private boolean notTips;
    /**
     * Also read and written as stopOnScreenOff.
     */
    private boolean offScreent;
    /**
     * Shared by foreCapture, captureEnabled, screenshotShown and setCompleted.
     */
    private boolean showOverCapture;
    /**
     * Initializers here apply to objects made with new; a loaded row overwrites them with its
     * stored column value.
     */
    private int intervals = 30;
    private long lastAdShowTime;
    /**
     * Also read and written as splitSize; 2.0 holds until it is set otherwise.
     */
    private float recordSplitSize = 2.0f;
    /**
     * Also read as getAudioSource and isAudioRecord, and written by setAudioType.
     */
    private int recordAudioType = 1;
    /**
     * Not stored; 0 means the recorder keeps its own split count.
     */
    private int splitCount;

    public int getTimerIndex() {
        return timerIndex;
    }

    public int getConfigId() {
        return configId;
    }

    /**
     * Reading may rewrite the field: when it holds the fixed label compared below, that label is
     * swapped for the localized close string. Any other value, including null, is returned
     * unchanged.
     */
    public String getCountdownText() {
        // A stored Chinese "off" label is replaced by the localized one
        if ("\u5173\u95ed".equals(countdownText)) {
            // Assigning the field, not just returning the string, means later reads and any update
            // through AppConfigDao carry the localized value.
            countdownText = ScreenRecorderApp.getAppContext2().getString(R.string.setting_countDown_close);
        }
        return countdownText;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    /**
     * Numeric rate kept apart from the frameRate label; the factory never sets it, so new defaults
     * hold 0.
     */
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

    /**
     * Same field as getVideoQuality and getQuality, so the factory's 12 Mbps set through
     * setQuality is what this returns.
     */
    public String getBitrate() {
        return videoQuality;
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

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * Same field as setId; setting a nonzero id before AppConfigDao.insert replaces the row with
     * that id instead of adding one.
     */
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

    /**
     * One of three writers of videoQuality, with setVideoQuality and setQuality; the last call
     * wins, whichever name it used.
     */
    public void setBitrate(String bitrate) {
        this.videoQuality = bitrate;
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

    // The stored columns of app_config under the names the DAO and the screens use.

    public int getId() {
        return configId;
    }

    public void setId(int id) {
        this.configId = id;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * The privacy flag is stored in defaultFlag, so setShowPrivacy and setDefaultFlag overwrite
     * each other.
     */
    public boolean isShowPrivacy() {
        return defaultFlag;
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.defaultFlag = showPrivacy;
    }

    public boolean isOpenUploadPic() {
        return openUploadPic;
    }

    public void setOpenUploadPic(boolean openUploadPic) {
        this.openUploadPic = openUploadPic;
    }

    /**
     * Read-only alias of openUploadPic.
     */
    public boolean isPushImage() {
        return openUploadPic;
    }

    public String getVideoResolution() {
        return resolution;
    }

    public void setVideoResolution(String videoResolution) {
        this.resolution = videoResolution;
    }

    public String getQuality() {
        return videoQuality;
    }

    public void setQuality(String quality) {
        this.videoQuality = quality;
    }

    public String getVideoFps() {
        return frameRate;
    }

    public void setVideoFps(String videoFps) {
        this.frameRate = videoFps;
    }

    public String getFps() {
        return frameRate;
    }

    public void setFps(String fps) {
        this.frameRate = fps;
    }

    /**
     * 0 auto, 1 portrait, 2 landscape.
     */
    public int getVideoDirection() {
        return orientation;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setVideoDirection(int videoDirection) {
        this.orientation = videoDirection;
    }

    public int getDirection() {
        return orientation;
    }

    public void setDirection(int direction) {
        this.orientation = direction;
    }

    public int getRecordDirection() {
        return orientation;
    }

    public void setRecordDirection(int recordDirection) {
        this.orientation = recordDirection;
    }

    public boolean isPaintEnabled() {
        return paintCheck;
    }

    public void setPaintEnabled(boolean paintEnabled) {
        this.paintCheck = paintEnabled;
    }

    public boolean isScreenPaintEnabled() {
        return paintCheck;
    }

    public void setScreenPaintEnabled(boolean screenPaintEnabled) {
        this.paintCheck = screenPaintEnabled;
    }

    public boolean isScreenPenShown() {
        return paintCheck;
    }

    public void setScreenPenShown(boolean screenPenShown) {
        this.paintCheck = screenPenShown;
    }

    /**
     * Goes through getCountdownText, so it carries the same label rewrite; setCountDown writes the
     * raw value.
     */
    public String getCountDown() {
        return getCountdownText();
    }

    public void setCountDown(String countDown) {
        this.countdownText = countDown;
    }

    public boolean isShark() {
        return shark;
    }

    public void setShark(boolean shark) {
        this.shark = shark;
    }

    public boolean isShakeEnabled() {
        return shark;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shark = shakeEnabled;
    }

    /**
     * Shaking the phone toggles the recording while this is on.
     */
    public boolean isRecording() {
        return shark;
    }

    public boolean isHintSuspend() {
        return hintSuspend;
    }

    public void setHintSuspend(boolean hintSuspend) {
        this.hintSuspend = hintSuspend;
    }

    public boolean isHideSuspend() {
        return hintSuspend;
    }

    public void setHideSuspend(boolean hideSuspend) {
        this.hintSuspend = hideSuspend;
    }

    public boolean isCameraOn() {
        return frontCamera;
    }

    public void setCameraOn(boolean cameraOn) {
        this.frontCamera = cameraOn;
    }

    public boolean isShowPaintSuspend() {
        return showPaintSuspend;
    }

    public void setShowPaintSuspend(boolean showPaintSuspend) {
        this.showPaintSuspend = showPaintSuspend;
    }

    public int getLastVersionCode() {
        return lastVersionCode;
    }

    public void setLastVersionCode(int lastVersionCode) {
        this.lastVersionCode = lastVersionCode;
    }

    public int getUploadMinDur() {
        return uploadMinDur;
    }

    public void setUploadMinDur(int uploadMinDur) {
        this.uploadMinDur = uploadMinDur;
    }

    /**
     * Whether the floating menu is turned off.
     */
    public boolean isCloseOver() {
        return closeOver;
    }

    public void setCloseOver(boolean closeOver) {
        this.closeOver = closeOver;
    }

    public boolean isCloseFloatMenu() {
        return closeOver;
    }

    public void setCloseFloatMenu(boolean closeFloatMenu) {
        this.closeOver = closeFloatMenu;
    }

    /**
     * Example: after setCloseFloatMenu(true), this returns false.
     */
    public boolean isFloatingWindowEnabled() {
        return !closeOver;
    }

    public void setFloatingWindowEnabled(boolean floatingWindowEnabled) {
        this.closeOver = !floatingWindowEnabled;
    }

    /**
     * Whether the finish screen is skipped after a recording or screenshot.
     */
    public boolean isNotTips() {
        return notTips;
    }

    public void setNotTips(boolean notTips) {
        this.notTips = notTips;
    }

    public boolean isNoTip() {
        return notTips;
    }

    public void setNoTip(boolean noTip) {
        this.notTips = noTip;
    }

    /**
     * Read-only; true whenever the notTips flag is set.
     */
    public boolean isAutoSave() {
        return notTips;
    }

    public boolean isResultDialogDisabled() {
        return notTips;
    }

    public boolean isOffScreent() {
        return offScreent;
    }

    public void setOffScreent(boolean offScreent) {
        this.offScreent = offScreent;
    }

    public boolean isStopOnScreenOff() {
        return offScreent;
    }

    public void setStopOnScreenOff(boolean stopOnScreenOff) {
        this.offScreent = stopOnScreenOff;
    }

    /**
     * Whether the floating screenshot ball is shown.
     */
    public boolean isShowOverCapture() {
        return showOverCapture;
    }

    public void setShowOverCapture(boolean showOverCapture) {
        this.showOverCapture = showOverCapture;
    }

    public boolean isForeCapture() {
        return showOverCapture;
    }

    public void setForeCapture(boolean foreCapture) {
        this.showOverCapture = foreCapture;
    }

    public boolean isCaptureEnabled() {
        return showOverCapture;
    }

    public boolean isScreenshotShown() {
        return showOverCapture;
    }

    public void setScreenshotShown(boolean screenshotShown) {
        this.showOverCapture = screenshotShown;
    }

    /**
     * Writes showOverCapture, so a call with true also turns on each of the four screenshot-flag
     * getters.
     */
    public void setCompleted(boolean completed) {
        this.showOverCapture = completed;
    }

    public int getIntervals() {
        return intervals;
    }

    public void setIntervals(int intervals) {
        // Stored as given with no range check; 30 until changed.
        this.intervals = intervals;
    }

    public long getLastAdShowTime() {
        return lastAdShowTime;
    }

    public void setLastAdShowTime(long lastAdShowTime) {
        this.lastAdShowTime = lastAdShowTime;
    }

    /**
     * The size, in GB, at which a recording is split into a new file.
     */
    public float getRecordSplitSize() {
        return recordSplitSize;
    }

    /**
     * Zero or negative sizes are not rejected; the value is stored as given.
     */
    public void setRecordSplitSize(float recordSplitSize) {
        this.recordSplitSize = recordSplitSize;
    }

    public float getSplitSize() {
        return recordSplitSize;
    }

    public void setSplitSize(float splitSize) {
        this.recordSplitSize = splitSize;
    }

    public int getSplitCount() {
        return splitCount;
    }

    /**
     * The audio source: see RecordAudioLabels for the values.
     */
    public int getRecordAudioType() {
        return recordAudioType;
    }

    public void setRecordAudioType(int recordAudioType) {
        this.recordAudioType = recordAudioType;
    }

    public int getAudioSource() {
        return recordAudioType;
    }

    /**
     * Writes recordAudioType, the same field as setRecordAudioType.
     */
    public void setAudioType(int audioType) {
        this.recordAudioType = audioType;
    }

    /**
     * Named like a boolean but returns the stored int audio type, which is 1 for objects made with
     * new.
     */
    public int isAudioRecord() {
        return recordAudioType;
    }
}
