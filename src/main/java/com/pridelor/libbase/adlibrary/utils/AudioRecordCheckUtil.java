/*
 * Reports whether any app is recording audio from a source other than voice recognition or voice
 * communication. It uses AudioManager's list of active recordings on API 29 and later, and returns
 * false on older versions, when there is no manager or list, or on any exception.
 */
package com.pridelor.libbase.adlibrary.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.os.Build;

import com.pridelor.libbase.qlog.LogHelper;

import java.util.List;

public class AudioRecordCheckUtil {
    private static final String TAG = "AudioRecordCheckUtilTAG";
    // 判断系统当前是否有活跃的录音
    // api 29 才有
    public static boolean isAudioBeingRecorded(Context context) {
        boolean isAudioBeingRecorded = false;
        // Below Q the query is skipped and the method returns the initial false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 检查是否有录音配置，正在被录音的.
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    return false;
                }
                List<AudioRecordingConfiguration> activeRecordingConfigurations = audioManager.getActiveRecordingConfigurations();
                if (activeRecordingConfigurations == null || activeRecordingConfigurations.isEmpty()) {
                    return false;
                }
                // The first qualifying configuration returns true. For example, a MIC source
                // returns true, while a list holding only VOICE_COMMUNICATION entries falls
                // through the loop.
                for (AudioRecordingConfiguration config : activeRecordingConfigurations) {
                    int audioSource = config.getClientAudioSource();
                    LogHelper.logDebug(TAG, "audioSource : " + audioSource);
                    // 语音识别与语音通话以外的音源视为正在录音
                    if (audioSource != MediaRecorder.AudioSource.VOICE_RECOGNITION
                            && audioSource != MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Reached when no configuration qualifies or when running below API 29. The variable is
        // never changed, so this always returns false.
        return isAudioBeingRecorded;
    }
}
