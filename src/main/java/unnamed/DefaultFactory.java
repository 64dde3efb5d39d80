/*
 * Builds fresh default objects: a settings row whose audio-mode and countdown labels come from the
 * given Context's string resources, zeroed rating statistics, an empty session and an initial
 * state object.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.R;

public class DefaultFactory {
    public static RecordSettings createDefaultConfig(Context context) {
        RecordSettings defaultConfig = new RecordSettings();
        defaultConfig.setTimerIndex(0);
        defaultConfig.setDefaultFlag(false);
        defaultConfig.setResolution("1080p");
        defaultConfig.setAudioMode(context.getString(R.string.auto));
        defaultConfig.setFrameRate("60 FPS");
        // The label the bit-rate lookups fall back to; they cannot take a missing one.
        defaultConfig.setQuality("12 Mbps");
        defaultConfig.setOrientation(0);
        defaultConfig.setShowFloatWindow(false);
        defaultConfig.setCountdownText(context.getString(R.string.setting_countDown_3s));
        defaultConfig.setMuteAudio(false);
        defaultConfig.setPaintCheck(false);
        defaultConfig.setShowCountdown(false);
        defaultConfig.setScale(2f);
        defaultConfig.setCameraFacing(1);
        defaultConfig.setRecordAudio(false);

        return defaultConfig;
    }

    public static UserEvaluateData createDefaultStats() {
        UserEvaluateData defaultCount = new UserEvaluateData();
        defaultCount.setTimestamp(0L);
        defaultCount.setRating(0);
        defaultCount.setRatingScore(0);
        defaultCount.setRatingType(0);
        defaultCount.setRatingCount(0);
        defaultCount.setRatingFlag(0);
        return defaultCount;
    }

    public static FreeUseData createDefaultSession() {
        return new FreeUseData();
    }

    public static UserInfo2 createDefaultState() {
        return new UserInfo2(1,  null,null);
    }
}
