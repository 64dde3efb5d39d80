/*
 * Starts screen capture from a media projection permission result passed in the start intent.
 * onCreate takes the shared ScreenCaptureManager and sets its output to the video store directory.
 * Each onStartCommand schedules startRecording to run 300 ms later on the main looper.
 * startRecording builds a MediaProjection from the intent's "code" and "data" extras and attaches
 * it. finishRecording then applies the audio setting, starts capture and schedules a stall check.
 * Failures are sent to the crash reporter, and onDestroy pauses the recorder.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.exception.RecordStateException;

import java.util.Objects;

import unnamed.Analytics;
import unnamed.BaseService;
import unnamed.MediaFileManager;
import unnamed.RecordStartException;
import unnamed.ScreenRecorderApp;

public class RecordService extends BaseService {
    private static final String TAG = RecordService.class.getSimpleName();
    /**
     * Set in onCreate from the shared capture manager instance.
     */
    private ScreenCaptureManager recorder;

    private void startRecording(Intent intent) {
        // Turns the watermark on exactly when the user is not a VIP, checked again on every start.
        if (recorder != null && recorder.getConfig() != null) {
            recorder.getConfig().watermarkEnabled = !VipInfoManager.getInstance().getVipInfo().isVip;
        }
        // If the recorder is not in the stopped state, projection setup is skipped and
        // finishRecording runs directly.
        if (recorder == null || !recorder.isStopped()) {
            finishRecording();
            return;
        }
        if (intent == null) {
            CrashReporter.logThrowable(new RecordStartException("intent = null"));
            return;
        }
        // "code" is the permission result code and defaults to -1 when absent; "data" is the
        // result Intent, and if it is missing the start is only reported.
        int code = intent.getIntExtra("code", -1);
        Intent resultData = intent.getParcelableExtra("data");
        if (resultData != null) {
            try {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                // If the projection service is missing, this throws, and the catch block below
                // handles it and stops the service.
                Objects.requireNonNull(mediaProjectionManager);
                MediaProjection mediaProjection = mediaProjectionManager.getMediaProjection(code, resultData);
                // A null projection is reported and the start is dropped, but the service keeps
                // running.
                if (mediaProjection == null) {
                    LogHelper.logError(TAG, "media projection is null");
                    CrashReporter.logThrowable(new RecordStartException("MediaProjection = null"));
                    return;
                }
                LogHelper.logDebug(TAG, "mMediaProjection created:" + mediaProjection.toString());
                recorder.attachProjection(mediaProjection);
                finishRecording();
            } catch (Exception e) {
                LogHelper.logError(TAG, "Record Exception : " + e.getMessage());
                CrashReporter.logThrowable(new RecordStartException(e.getMessage()));
                Analytics.getInstance().trackEvent(this, Analytics.recordingError);
                e.printStackTrace();
                stopSelf();
            }
        } else {
            CrashReporter.logThrowable(new RecordStartException("resultData = null"));
        }
    }

    /**
     * Settings are applied before startCapture so the audio flag holds for the new capture; after
     * that the 8-second stall check is scheduled.
     */
    public void finishRecording() {
        applyRecordConfig();
        recorder.startCapture();
        recorder.reset();
        checkRecordTimeRefresh();
    }

    /**
     * Audio capture follows the audio flag in the saved record settings.
     */
    private void applyRecordConfig() {
        recorder.setAudioEnabled(getRecordSettings().isAudioEnabled());
    }

    /**
     * After 8 seconds reports a stalled state if a recording runs, is not paused and the
     * elapsed text still reads "00:00"; a null manager is reported too.
     */
    private void checkRecordTimeRefresh() {
        // new Handler() uses the looper of the calling thread, which here is the main looper,
        // because startRecording runs from the main handler below.
        new Handler().postDelayed(() -> {
            ScreenCaptureManager instance = ScreenCaptureManager.getInstance();
            if (instance != null) {
                if (instance.isRecording() && !instance.isPaused() && "00:00".equals(ScreenRecorderApp.elapsedText)) {
                    CrashReporter.logThrowable(new RecordStateException("录屏中时间没刷新 : " + ScreenRecorderApp.elapsedText));
                }
            } else {
                CrashReporter.logThrowable(new RecordStateException("RecordManager = null"));
            }
        }, 8000);
    }

    /**
     * Main-looper handler that delays startRecording after each start command.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        super.onBind(intent);
        // Binding is not supported: after the base call, onBind always throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recorder = ScreenCaptureManager.getInstance();
        recorder.setOutputFile(MediaFileManager.getVideoStoreDir(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the service only pauses the shared recorder and does not release it.
        recorder.pause();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The lambda keeps the start intent and handles it 300 ms later; the return value comes
        // from the base class.
        handler.postDelayed(() -> startRecording(intent), 300);
        return super.onStartCommand(intent, flags, startId);
    }
}
