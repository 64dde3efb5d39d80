/*
 * Exposes the repository's LiveData for record settings and related states. It checks resolution,
 * frame-rate and bitrate choices against the device's "video/avc" encoder through MediaCodecInfo
 * capabilities. It turns the saved display strings into numbers ("1080p", "60 FPS", "8 Mbps"
 * through parseHeight, normalizeFps and bitrateToBps) and writes them into the shared
 * ScreenCaptureManager config, which it then gives to the recorder. Writes back to the repository
 * are queued on the app executor. The two static show-path fields are shared by every instance in
 * the process.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.pridelor.libbase.recorder.CodecHelper;
import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bean.FreeUseRemoveWatermarkShowPath;

import java.util.List;

public class RecordSettingsViewModel extends AndroidViewModel {

    /**
     * Static, so it is shared by every instance and outlives any single view model. The setter
     * replaces the object for all of them.
     */
    private static EvaluateShowPath evaluateShowPath = new EvaluateShowPath();

    private static FreeUseRemoveWatermarkShowPath freeUseWatermarkShowPath = new FreeUseRemoveWatermarkShowPath();

    private final RecordSettingsRepository repository;
    /**
     * A plain in-memory flag, read and written only through isPending and setPending. It is not
     * persisted, and observers are not notified when it changes.
     */
    private boolean pending;
    private final LiveData<RecordSettings> recordConfig;
    private final LiveData<UserEvaluateData> overlayState;
    private final LiveData<FreeUseData> sizeState;
    private final LiveData<EventData> audioState;
    private final LiveData<List<NewVideoListData>> resolutionList;

    public RecordSettingsViewModel(@NonNull Application application) {
        super(application);
        // Casts the Application to ScreenRecorderApp, so this view model only works with that
        // application class.
        repository = ((ScreenRecorderApp) application).getRecordDao();

        // Each LiveData reference is fetched once here, and the getters below return these same
        // objects.
        recordConfig = repository.getRecordConfigLiveData();
        overlayState = repository.getOverlayStateLiveData();
        sizeState = repository.getFreeUseLiveData();
        audioState = repository.getEventDataLiveData();
        resolutionList = repository.getResolutionListLiveData();
    }

    /**
     * Static accessor through which the anonymous Runnable in postRecordConfig reaches the
     * repository.
     */
    public static RecordSettingsRepository repositoryOf(RecordSettingsViewModel viewModel) {
        return viewModel.repository;
    }

    /**
     * @return {@link EvaluateShowPath}
     */
    public static EvaluateShowPath getEvaluateShowPath() {
        return evaluateShowPath;
    }

    /**
     * The checks run in a fixed order. An exact match with the recommended label gives
     * defaultFrameRate. Next, " FPS" is stripped, so "30 FPS" becomes "30". Next, a label
     * containing a highest or auto word gives the default. Anything else is returned as is. A
     * label holding both " FPS" and "Auto" is therefore stripped, not defaulted. Callers parse the
     * result as a number, so any other text throws NumberFormatException.
     */
    private String normalizeFps(String frameRate) {
        if (frameRate.equals(getApplication().getResources().getString(R.string.text_fps_recommend))) {
            return defaultFrameRate();
        }
        if (frameRate.contains(" FPS")) {
            return frameRate.replace(" FPS", "");
        }
        if (frameRate.contains("最高") || frameRate.contains("Highest")
                || frameRate.contains("自动") || frameRate.contains("Auto")) {
            return defaultFrameRate();
        }
        return frameRate;
    }

    /**
     * @return {@link FreeUseRemoveWatermarkShowPath}
     */
    public static FreeUseRemoveWatermarkShowPath getFreeUseWatermarkShowPath() {
        return freeUseWatermarkShowPath;
    }

    // 横屏时宽高互换
    private int[] orientedSize(int height, int direction) {
        // Returns {width, height} with the given value on the short side. On a 1080x2400 screen,
        // 720 in portrait gives {720, 1600}, and in landscape gives {1600, 720}.
        int width;
        if (direction == Configuration.ORIENTATION_LANDSCAPE) {
            width = height;
            height = scaleToScreen(width);
        } else {
            width = scaleToScreen(height);
        }
        return new int[]{height, width};
    }

    /**
     * The comparisons are strict. A maximum of 120 gives "90", a maximum of exactly 90 gives "60",
     * and a maximum of 60 gives "30".
     */
    private String defaultFrameRate() {
        int frameMax = getMaxFrameRate();
        if (frameMax > 90) {
            return "90";
        } else if (frameMax > 60) {
            return "60";
        } else {
            return "30";
        }
    }

    private int scaleToScreen(int height) {
        int screenWidth = DisplayUtils.getScreenWidth((Context) getApplication());
        // Multiplies before dividing and truncates, scaling by screen height over screen width:
        // 720 * 2400 / 1080 = 1600.
        return height * DisplayUtils.getScreenHeight((Context) getApplication()) / screenWidth;
    }

    /**
     * The store methods run on the calling thread. Their post counterparts below call them on the
     * app executor.
     */
    private void storeAudioState(EventData audioState) {
        repository.saveEventData(audioState);
    }

    private void storeSizeState(FreeUseData sizeState) {
        repository.saveFreeUseData(sizeState);
    }

    private void storeMicEnabled(boolean micEnabled) {
        repository.saveMicEnabled(micEnabled);
    }

    private void storeCameraEnabled(boolean cameraEnabled) {
        repository.saveCameraEnabled(cameraEnabled);
    }

    private void storeOverlayState(UserEvaluateData overlayState) {
        repository.saveOverlayState(overlayState);
    }

    private int parseHeight(String resolution) {
        // "1080p" becomes 1080. Text that still holds non-digits after the "p" is removed throws
        // NumberFormatException.
        return Integer.parseInt(resolution.replace("p", ""));
    }

    /**
     * @param freeUseRemoveWatermarkShowPath {@link FreeUseRemoveWatermarkShowPath}
     */
    public static void setFreeUseWatermarkShowPath(FreeUseRemoveWatermarkShowPath freeUseRemoveWatermarkShowPath) {
        RecordSettingsViewModel.freeUseWatermarkShowPath = freeUseRemoveWatermarkShowPath;
    }

    /**
     * @param showPath {@link EvaluateShowPath}
     */
    public static void setEvaluateShowPath(EvaluateShowPath showPath) {
        RecordSettingsViewModel.evaluateShowPath = showPath;
    }

    /**
     * 宽高帧率是否可编码
     *
     * @param height     宽或高
     * @param frameValue 帧率
     * @return 是否支持
     */
    public boolean isEncodeSupported(String height, String frameValue) {
        // The frame rate must lie in the encoder's supported range before the size and rate are
        // checked together. Both the size and the rate come from the labels and the saved
        // orientation.
        RecordSettings config = getRecordConfig().getValue();
        if (config != null) {
            MediaCodecInfo codecInfo = CodecHelper.findCodecInfo("video/avc");
            if (codecInfo == null) {
                // Without an AVC encoder, no combination counts as supported.
                return false;
            }
            MediaCodecInfo.VideoCapabilities capabilities = codecInfo.
                    getCapabilitiesForType("video/avc").getVideoCapabilities();
            int sizeH = parseHeight(height);
            int[] sizes = orientedSize(sizeH, config.getDirection());
            int width = sizes[0];
            int height1 = sizes[1];
            int fps = Integer.parseInt(normalizeFps(frameValue));
            // 帧率不支持
            if (!capabilities.getSupportedFrameRates().contains(fps)) {
                return false;
            }
            return capabilities.areSizeAndRateSupported(width, height1, fps);
        }
        // Before the settings LiveData has a value there is no orientation to work with, so every
        // choice is reported as supported.
        return true;
    }

    /**
     * 码率是否支持
     *
     * @param name 码率名字
     * @return 是否支持
     */
    public boolean isBitrateSupported(String name) {
        MediaCodecInfo codecInfo = CodecHelper.findCodecInfo("video/avc");
        if (codecInfo == null) {
            return false;
        }
        MediaCodecInfo.VideoCapabilities capabilities = codecInfo.
                getCapabilitiesForType("video/avc").getVideoCapabilities();
        // An unknown label maps to getMaxBitrate, which is never above 12,000,000, so the range
        // test uses that value.
        return capabilities.getBitrateRange().contains(bitrateToBps(name));
    }

    public LiveData<RecordSettings> getRecordConfig() {
        return recordConfig;
    }

    // getSettings, getSettingsData, getSettingsLiveData and recordSettings are the names the
    // screens and services use for getRecordConfig.
    public LiveData<RecordSettings> getSettings() {
        return recordConfig;
    }

    public LiveData<RecordSettings> getSettingsData() {
        return recordConfig;
    }

    public LiveData<RecordSettings> getSettingsLiveData() {
        return recordConfig;
    }

    public LiveData<RecordSettings> recordSettings() {
        return recordConfig;
    }

    /**
     * The name most screens use for postRecordConfig.
     */
    public void saveSettings(RecordSettings recordSettings) {
        postRecordConfig(recordSettings);
    }

    /**
     * Whether the next recording takes sound: the saved audio source is not 0 (mute).
     */
    public boolean isAudioEnabled() {
        RecordSettings settings = recordConfig.getValue();
        return settings != null && settings.getAudioSource() != 0;
    }

    /**
     * A non-VIP user without free uses left records with the fixed default config; otherwise the
     * saved settings apply.
     */
    public void setFreeUseExhausted(boolean exhausted) {
        if (exhausted) {
            applyDefaultRecordConfig();
        } else {
            // When the settings have not loaded, applyRecordConfig receives null and changes
            // nothing.
            applyRecordConfig(recordConfig.getValue());
        }
    }

    /**
     * Readies the recorder for a one-shot GIF recording: the saved settings without sound.
     */
    public void prepareOnceRecord() {
        applyRecordConfig(recordConfig.getValue());
        // Must come after applyRecordConfig, which sets isAudioRecord from the saved settings and
        // would otherwise overwrite this.
        ScreenCaptureManager.getInstance().getConfig().isAudioRecord = 0;
    }

    /**
     * 判断宽/高及帧率是否支持
     *
     * @param height 宽/高
     * @param fps    帧率值
     * @return 是否支持
     */
    public boolean isSizeAndRateSupported(String height, String fps) {
        // Unlike isEncodeSupported, this checks the size alone first and parses the frame rate as
        // a double. It also returns true while the settings are not loaded.
        RecordSettings config = getRecordConfig().getValue();
        if (config != null) {
            int sizeH = parseHeight(height);
            int[] sizes = orientedSize(sizeH, config.getDirection());
            int width = sizes[0];
            int height1 = sizes[1];
            MediaCodecInfo codecInfo = CodecHelper.findCodecInfo("video/avc");
            if (codecInfo == null) {
                return false;
            }
            MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType("video/avc").getVideoCapabilities();
            // 此尺寸不支持
            if (!videoCapabilities.isSizeSupported(width, height1)) {
                return false;
            }
            double fps1 = Double.parseDouble(normalizeFps(fps));
            return videoCapabilities.areSizeAndRateSupported(width, height1, fps1);
        }
        return true;
    }

    /**
     * 编码器可设置的最大码率
     *
     * @return 码率
     */
    public int getMaxBitrate() {
        // Caps the encoder's upper bitrate at 12,000,000. A device limit of 40,000,000 gives
        // 12,000,000, while 8,000,000 is kept. Without an AVC encoder the cap itself is returned.
        MediaCodecInfo codecInfo = CodecHelper.findCodecInfo("video/avc");
        if (codecInfo == null) {
            return megabitsToBps(12);
        }
        int bitrateMax = codecInfo.getCapabilitiesForType("video/avc").getVideoCapabilities().getBitrateRange().getUpper();
        int bps12 = megabitsToBps(12);
        if (bitrateMax > bps12) {
            bitrateMax = bps12;
        }
        return bitrateMax;
    }

    public String toBitrateValue(String bitrateValue) {
        String frontName = "";
        // "12 Mbps" has no case of its own, so it and any unknown label fall through to the
        // default "12".
        switch (bitrateValue) {
            case "3 Mbps":
                frontName = "3";
                break;
            case "4 Mbps":
                frontName = "4";
                break;
            case "5 Mbps":
                frontName = "5";
                break;
            case "8 Mbps":
                frontName = "8";
                break;
            case "14 Mbps":
                frontName = "14";
                break;
            case "16 Mbps":
                frontName = "16";
                break;
            default:
                frontName = "12";
                break;
        }
        return frontName;
    }

    public LiveData<EventData> getAudioState() {
        return audioState;
    }

    public LiveData<FreeUseData> getSizeState() {
        return sizeState;
    }

    public boolean isAdFree() {
        return repository.isAdFree();
    }

    public LiveData<List<NewVideoListData>> getResolutionList() {
        return resolutionList;
    }

    /**
     * "8 Mbps" gives 8,000,000. "14 Mbps" and "16 Mbps" return their full values, above the
     * 12,000,000 cap that unknown labels get from getMaxBitrate.
     */
    public int bitrateToBps(String bitrate) {
        switch (bitrate) {
            case "3 Mbps":
                return megabitsToBps(3);
            case "4 Mbps":
                return megabitsToBps(4);
            case "5 Mbps":
                return megabitsToBps(5);
            case "8 Mbps":
                return megabitsToBps(8);
            case "12 Mbps":
                return megabitsToBps(12);
            case "14 Mbps":
                return megabitsToBps(14);
            case "16 Mbps":
                return megabitsToBps(16);
            default:
                return getMaxBitrate();
        }
    }

    public LiveData<UserEvaluateData> getOverlayState() {
        return overlayState;
    }

    /**
     * 视频编码帧率上限
     *
     * @return 视频编码帧上限
     */
    public int getMaxFrameRate() {
        MediaCodecInfo codecInfo = CodecHelper.findCodecInfo("video/avc");
        if (codecInfo == null) {
            // This fallback of 90 makes defaultFrameRate return "60", because its test is strictly
            // greater than 90.
            return 90;
        }
        MediaCodecInfo.VideoCapabilities capabilities = codecInfo.
                getCapabilitiesForType("video/avc").getVideoCapabilities();
        return capabilities.getSupportedFrameRates().getUpper();
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Returns null until the overlay LiveData holds a value, so callers must handle null.
     */
    public LiveData<UserEvaluateData> getReadyOverlayState() {
        if (overlayState == null) {
            return null;
        }
        if (overlayState.getValue() == null) {
            return null;
        }
        return overlayState;
    }

    /**
     * Queues the save on the app executor and returns at once. The write happens later, off the
     * caller's thread.
     */
    public void postRecordConfig(final RecordSettings recordSettings) {
        final RecordSettingsViewModel viewModel = this;
        ((ScreenRecorderApp) getApplication()).getAppState().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(viewModel).saveRecordConfig(recordSettings);
            }
        });
    }

    public void setPending(boolean pendingFlag) {
        pending = pendingFlag;
    }

    /**
     * Fire-and-forget like postRecordConfig. The same executor pattern is used for the audio
     * state, camera flag, mic flag and overlay state.
     */
    public void postSizeState(final FreeUseData freeUseData) {
        ((ScreenRecorderApp) getApplication())
                .getAppState()
                .getExecutor().execute(() -> storeSizeState(freeUseData));
    }

    public void postAudioState(final EventData audioState) {
        ((ScreenRecorderApp) getApplication())
                .getAppState()
                .getExecutor().execute(() -> storeAudioState(audioState));
    }

    public void postCameraEnabled(boolean cameraEnabled) {
        ((ScreenRecorderApp) getApplication())
                .getAppState()
                .getExecutor().execute(() -> storeCameraEnabled(cameraEnabled));
    }

    public void postMicEnabled(boolean micEnabled) {
        ((ScreenRecorderApp) getApplication())
                .getAppState()
                .getExecutor().execute(() -> storeMicEnabled(micEnabled));
    }

    /**
     * Keeps only the orientation from the saved settings and forces no sound, width 720, 60 fps
     * and 12,000,000 bps. Split and image-push fields are left as they were. Nothing happens while
     * the settings are not loaded.
     */
    public void applyDefaultRecordConfig() {
        RecordSettings config = recordConfig.getValue();
        if (config != null) {
            RecordController.RecordConfig recordConfig = ScreenCaptureManager.getInstance().getConfig();
            recordConfig.isAudioRecord = 0;
            recordConfig.direction = config.getDirection();
            recordConfig.width = 720;
            recordConfig.frameRate = 60;
            recordConfig.quality = 12000000;
            ((ScreenRecorderApp) getApplication()).getRecorderInstance().setConfig(recordConfig);
        }
    }

    /**
     * Mutates the shared ScreenCaptureManager config in place and then hands it to the recorder. A
     * split count or split size of 0 keeps the config's current value. The split size is
     * getSplitSize() * 1024, so 2 gives 2048.
     */
    public void applyRecordConfig(RecordSettings recordSettings) {
        if (recordSettings != null) {
            RecordController.RecordConfig recordConfig = ScreenCaptureManager.getInstance().getConfig();
            recordConfig.isAudioRecord = recordSettings.isAudioRecord();
            recordConfig.direction = recordSettings.getDirection();
            // The resolution label goes into the width field, so a "720p" setting sets width to
            // 720.
            recordConfig.width = parseHeight(recordSettings.getResolution());
            // Frame-rate labels such as "Auto" resolve through defaultFrameRate to the
            // device-based value.
            recordConfig.frameRate = Integer.parseInt(normalizeFps(recordSettings.getFrameRate()));
            recordConfig.quality = bitrateToBps(recordSettings.getBitrate());
            recordConfig.isPushImage = recordSettings.isPushImage();
            int splitCount = recordSettings.getSplitCount() == 0 ? recordConfig.splitCount : recordSettings.getSplitCount();
            recordConfig.splitCount = splitCount;
            long size = recordSettings.getSplitSize() == 0 ? recordConfig.recordSplitSize : (long) (recordSettings.getSplitSize() * 1024);
            recordConfig.recordSplitSize = size;
            ((ScreenRecorderApp) getApplication()).getRecorderInstance().setConfig(recordConfig);
        }
    }

    public void postOverlayState(final UserEvaluateData overlayState) {
        ((ScreenRecorderApp) getApplication())
                .getAppState()
                .getExecutor().execute(() -> {
                    storeOverlayState(overlayState);
                });
    }

    /**
     * 是否混合音频
     *
     * @param isMixAudio 是否混合
     */
    public void setConfigFlag(boolean isMixAudio) {
        // Changes only the shared config object and does not call setConfig on the recorder,
        // unlike the apply methods.
        RecordController.RecordConfig config = ScreenCaptureManager.getInstance().getConfig();
        config.isMixAudio = isMixAudio;
    }

    /**
     * 12 becomes 12,000,000. The product stays within int range only for inputs up to 2147.
     */
    private int megabitsToBps(int megabits) {
        return megabits * 1000 * 1000;
    }
}
