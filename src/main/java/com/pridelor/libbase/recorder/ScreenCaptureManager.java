package com.pridelor.libbase.recorder;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.qlog.LogHelper;

import java.io.File;

/**
 * The app's one screen recorder: holds the screen-capture grant, the settings and the running
 * recording, and reports its course to the listener on the main thread.
 * <p>
 * isRecording() is true for as long as a recording runs (paused or not) and isPaused() is true
 * while that recording is paused.
 */
public class ScreenCaptureManager {

    private static final String TAG = "ScreenCaptureManager";

    private static final ScreenCaptureManager INSTANCE = new ScreenCaptureManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RecordController.ImageHolder state = new RecordController.ImageHolder();
    private RecordController.RecordConfig config = new RecordController.RecordConfig();
    private RecordController.RecordListener listener;
    private Context context;
    private File outputDir;
    private MediaProjection projection;
    private volatile boolean stopped = true;
    private boolean audioEnabled;
    private volatile RecordController controller;

    public static ScreenCaptureManager getInstance() {
        return INSTANCE;
    }

    private ScreenCaptureManager() {
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(RecordController.RecordListener listener) {
        this.listener = listener;
    }

    public RecordController.RecordConfig getConfig() {
        return config;
    }

    public RecordController.RecordConfig getRecordConfig() {
        return config;
    }

    public void setConfig(RecordController.RecordConfig config) {
        this.config = config;
    }

    public RecordController.ImageHolder getState() {
        return state;
    }

    /**
     * Folder the recordings are written to.
     */
    public void setOutputFile(File outputDir) {
        this.outputDir = outputDir;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * Bit rate of the next recordings; 0 lets the recorder choose.
     */
    public void setBitRate(int bitRate) {
        config.quality = bitRate;
    }

    /**
     * Takes a new screen-capture grant; when the system ends it, the manager counts as stopped
     * and the listener hears onCompleted.
     */
    public void attachProjection(MediaProjection mediaProjection) {
        MediaProjection old = projection;
        projection = mediaProjection;
        stopped = false;
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                if (projection != mediaProjection) {
                    return;
                }
                LogHelper.logDebug(TAG, "media projection stopped");
                projection = null;
                stopped = true;
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        }, mainHandler);
        if (old != null && old != mediaProjection) {
            old.stop();
        }
    }

    public MediaProjection getProjection() {
        return projection;
    }

    /**
     * True while there is no usable screen-capture grant.
     */
    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public boolean isRecording() {
        return controller != null;
    }

    public boolean isPaused() {
        RecordController current = controller;
        return current != null && current.isPaused();
    }

    /**
     * Starts recording with the current grant and settings; does nothing while a recording runs.
     */
    public void startCapture() {
        if (controller != null) {
            return;
        }
        if (projection == null) {
            LogHelper.logError(TAG, "startCapture without media projection");
            stopped = true;
            return;
        }
        RecordController[] holder = new RecordController[1];
        holder[0] = new RecordController(context, projection, config, audioEnabled, outputDir, new Bridge(holder, projection));
        controller = holder[0];
        holder[0].start();
    }

    /**
     * Drops a screenshot request left from before this recording.
     */
    public void reset() {
        state.enabled = false;
        state.imageReader = null;
    }

    public void stop2() {
        RecordController current = controller;
        if (current != null) {
            current.pause();
        }
    }

    public void pause() {
        stop2();
    }

    public void resume() {
        RecordController current = controller;
        if (current != null) {
            current.resume();
        }
    }

    /**
     * Ends the recording; the file is finished in the background and announced by onFileSaved.
     */
    public void shutdown() {
        RecordController current = controller;
        if (current != null) {
            controller = null;
            current.stop();
        }
    }

    /**
     * Passes one recording's events to the listener on the main thread and forgets the recording
     * once it has stopped.
     */
    private class Bridge implements RecordController.RecordListener {
        private final RecordController[] owner;
        private final MediaProjection usedProjection;

        Bridge(RecordController[] owner, MediaProjection usedProjection) {
            this.owner = owner;
            this.usedProjection = usedProjection;
        }

        private void post(Runnable runnable) {
            mainHandler.post(() -> {
                if (listener != null) {
                    runnable.run();
                }
            });
        }

        @Override
        public void onProgress(long elapsed) {
            post(() -> listener.onProgress(elapsed));
        }

        @Override
        public void onStop() {
            if (controller == owner[0]) {
                controller = null;
            }
            post(() -> listener.onStop());
        }

        @Override
        public void onFileSaving(String tempPath) {
            post(() -> listener.onFileSaving(tempPath));
        }

        /**
         * A grant serves one recording (Android 14 refuses a second display from it), so it is
         * ended with the recording and the next one asks again.
         */
        @Override
        public void onFileSaved(String path) {
            mainHandler.post(() -> {
                if (controller == null && projection == usedProjection && usedProjection != null) {
                    usedProjection.stop();
                }
            });
            post(() -> listener.onFileSaved(path));
        }

        @Override
        public void onStart() {
            post(() -> listener.onStart());
        }

        @Override
        public void onPause() {
            post(() -> listener.onPause());
        }

        @Override
        public void onResume() {
            post(() -> listener.onResume());
        }

        @Override
        public void onCompleted() {
            post(() -> listener.onCompleted());
        }

        @Override
        public void onMessage(String message) {
            post(() -> listener.onMessage(message));
        }

        @Override
        public void restart() {
            post(() -> listener.restart());
        }
    }
}
