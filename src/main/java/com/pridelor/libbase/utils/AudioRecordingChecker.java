/*
 * Reports whether any app currently holds an active audio recording session, using the audio
 * service's active recording configurations on Android 10 and above. When sessions exist, it
 * records an analytics event listing their client audio sources.
 */
package com.pridelor.libbase.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.text.TextUtils;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioRecordingChecker {

    private static final String TAG = "AudioRecordUtilTAG";

    public static boolean hasActiveAudioRecording(Context context) {
        // Check if Android version is 10 or above
        boolean isAndroid10OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        // The recording-configuration query needs API 29, so older devices always get false.
        if (!isAndroid10OrAbove) {
            return false;
        }

        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return false;
            }

            // Get all active audio recording configurations
            List<AudioRecordingConfiguration> configurations =
                    audioManager.getActiveRecordingConfigurations();

            // A null or empty list means no recording, and no event is recorded.
            if (configurations != null && !configurations.isEmpty()) {
                // If there are active recording configurations, audio is being recorded
                List<String> list = new ArrayList<>();
                for (AudioRecordingConfiguration cfg : configurations) {
                    int audioSource = cfg.getClientAudioSource();
                    LogHelper.logDebug(TAG, "audioSource : " + audioSource);
                    list.add(String.valueOf(audioSource));
                }
                HashMap<String, Object> eventMaps = new HashMap<>();
                // Sources are joined in list order with duplicates kept; for example, two sessions
                // with sources 1 and 7 give "1,7".
                eventMaps.put("type", TextUtils.join(",", list));
                DataSdk.recordEvent(context, "pa_ra", eventMaps);
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
