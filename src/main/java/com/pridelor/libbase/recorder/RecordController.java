package com.pridelor.libbase.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pridelor.libbase.io.glutils.EglSurface;
import com.pridelor.libbase.io.glutils.GlTextureRenderer;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.bean.RecordParams;
import com.pridelor.libbase.recorder.encoder.BaseEncoder;
import com.pridelor.libbase.recorder.event.RecordEvents;
import com.pridelor.libbase.recorder.exception.RecordException;
import com.pridelor.libbase.recorder.glec.GlSurfaceEncoder;
import com.pridelor.libbase.recorder.video.VideoEncoderConfig;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.AudioMixer;

/**
 * One screen recording: the projection's virtual display is drawn through OpenGL into an AVC
 * encoder, the chosen audio sources are mixed into an AAC encoder, and both go into an MP4.
 */
public class RecordController {

    private static final String TAG = "RecordController";

    private static final String VIDEO_MIME = "video/avc";
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int AUDIO_BITRATE = 64000;
    private static final int AUDIO_CHUNK = 2048;
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final long SURFACE_TIMEOUT_MS = 3000;
    private static final long STOP_TIMEOUT_MS = 3000;

    /**
     * Settings of the next recordings, shared through ScreenCaptureManager.
     */
    public static class RecordConfig {
        /**
         * Short side of the video in pixels, e.g. 720.
         */
        public int width = 720;
        public int frameRate = 30;
        /**
         * Video bit rate in bits per second; 0 picks one from the size and frame rate.
         */
        public int quality;
        /**
         * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
         */
        public int direction;
        /**
         * 0 none, 1 microphone, 2 played-back sound, 3 both.
         */
        public int isAudioRecord;
        public boolean isPushImage;
        public int splitCount;
        /**
         * Size in MB at which a new file is started; 0 keeps one file.
         */
        public long recordSplitSize;
        public boolean isMixAudio;
        public boolean watermarkEnabled;
        public RecordParams extra;
        /**
         * Width and height the encoder really takes, after cropping and alignment.
         */
        public int sourceType;
        public int fitMode;
    }

    /**
     * A screenshot taken from the recording: set enabled and the next frame is drawn into
     * imageReader through renderer.
     */
    public static class ImageHolder {
        public boolean enabled;
        public ImageReader imageReader;
        public EglSurface renderer;
    }

    public interface RecordListener {
        void onProgress(long elapsed);

        void onStop();

        void onFileSaving(String tempPath);

        void onFileSaved(String path);

        void onStart();

        void onPause();

        void onResume();

        void onCompleted();

        void onMessage(String message);

        void restart();
    }

    private final Context context;
    private final MediaProjection projection;
    private final RecordConfig config;
    private final boolean audioEnabled;
    private final File outputDir;
    private final RecordListener listener;

    private HandlerThread codecThread;
    private Handler handler;

    private GlSurfaceEncoder videoEncoder;
    private AudioEncoder audioEncoder;
    private VirtualDisplay virtualDisplay;
    private final List<AudioRecord> audioRecords = new ArrayList<>();
    private Thread audioThread;
    private final BlockingQueue<Integer> audioInputs = new LinkedBlockingQueue<>();

    private MediaMuxer muxer;
    private File outputFile;
    private MediaFormat videoFormat;
    private MediaFormat audioFormat;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private final List<PendingSample> pendingSamples = new ArrayList<>();
    private long lastVideoPtsUs = -1;
    private long lastAudioPtsUs = -1;
    private long bytesWritten;
    private boolean splitPending;
    private boolean videoEnded;
    private boolean audioEnded;

    private volatile long sessionStartNanos;
    private volatile boolean paused;
    private volatile long pauseStartNanos;
    /**
     * Pause spans as {start, end} in nanoseconds from the session start.
     */
    private final List<long[]> pauses = new ArrayList<>();

    private volatile boolean started;
    private volatile boolean stopping;
    private boolean finished;

    public RecordController(Context context, MediaProjection projection, RecordConfig config,
                            boolean audioEnabled, File outputDir, RecordListener listener) {
        this.context = context;
        this.projection = projection;
        this.config = config;
        this.audioEnabled = audioEnabled;
        this.outputDir = outputDir;
        this.listener = listener;
    }

    /**
     * Sets everything up on the controller's own thread; the listener hears onStart once frames
     * flow, or onStop and onFileSaved("") if the recording can't start.
     */
    public void start() {
        codecThread = new HandlerThread(TAG);
        codecThread.start();
        handler = new Handler(codecThread.getLooper());
        handler.post(this::prepare);
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        if (!started || stopping || paused) {
            return;
        }
        pauseStartNanos = System.nanoTime();
        paused = true;
        videoEncoder.getEncoder().stop();
        listener.onPause();
    }

    public void resume() {
        if (!started || stopping || !paused) {
            return;
        }
        long now = System.nanoTime();
        synchronized (pauses) {
            pauses.add(new long[]{pauseStartNanos - sessionStartNanos, now - sessionStartNanos});
        }
        paused = false;
        videoEncoder.getEncoder().start();
        listener.onResume();
    }

    /**
     * Ends the recording; the listener hears onStop now, then onFileSaving and onFileSaved once
     * the file is complete.
     */
    public void stop() {
        if (stopping) {
            return;
        }
        stopping = true;
        listener.onStop();
        if (handler != null) {
            handler.post(this::drainAndFinish);
        }
    }

    private void prepare() {
        try {
            outputFile = createOutputFile();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);
            int[] size = videoSize(metrics.widthPixels, metrics.heightPixels);
            int bitrate = config.quality > 0 ? config.quality : (int) (size[0] * size[1] * config.frameRate * 0.2f);
            MediaCodecInfo codecInfo = CodecUtils.findEncoder(VIDEO_MIME);
            VideoEncoderConfig videoConfig = new VideoEncoderConfig(size[0], size[1], bitrate, config.frameRate, 1,
                    codecInfo != null ? codecInfo.getName() : null, VIDEO_MIME, null,
                    false, false, 2048L, config.extra);
            GlTextureRenderer.setWatermark(config.watermarkEnabled ? createWatermark() : null);
            videoEncoder = new GlSurfaceEncoder(context, videoConfig);
            videoEncoder.setCallback(encoderCallback);
            videoEncoder.setListener(() -> handler.post(() -> onSurfaceReady(size[0], size[1], metrics.densityDpi)));
            videoEncoder.prepare(handler);
            handler.postDelayed(surfaceTimeout, SURFACE_TIMEOUT_MS);

            if (audioEnabled && config.isAudioRecord != 0) {
                createAudioRecords();
                if (!audioRecords.isEmpty()) {
                    audioEncoder = new AudioEncoder();
                    audioEncoder.setCallback(encoderCallback);
                    audioEncoder.prepare(handler);
                }
            }
        } catch (Exception e) {
            fail(e);
        }
    }

    private final Runnable surfaceTimeout = () -> {
        if (!started && !stopping) {
            fail(new RecordException("render surface not ready"));
        }
    };

    private void onSurfaceReady(int width, int height, int dpi) {
        handler.removeCallbacks(surfaceTimeout);
        if (stopping || finished) {
            return;
        }
        try {
            virtualDisplay = projection.createVirtualDisplay("ScreenRecorder", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, videoEncoder.getSurface(), null, null);
            sessionStartNanos = System.nanoTime();
            videoEncoder.getEncoder().start();
            for (AudioRecord record : audioRecords) {
                record.startRecording();
            }
            if (audioEncoder != null) {
                audioThread = new Thread(this::audioLoop, TAG + "-audio");
                audioThread.start();
            }
            started = true;
            RecordEvents.getInstance().sendEvent(context, RecordEvents.realRecordStart);
            listener.onStart();
            handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
        } catch (Exception e) {
            fail(e);
        }
    }

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (stopping || finished) {
                return;
            }
            listener.onProgress(elapsedMillis());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * Recorded time in milliseconds, paused spans left out.
     */
    private long elapsedMillis() {
        long now = System.nanoTime();
        long pausedNanos = 0;
        synchronized (pauses) {
            for (long[] span : pauses) {
                pausedNanos += span[1] - span[0];
            }
        }
        if (paused) {
            pausedNanos += now - pauseStartNanos;
        }
        return (now - sessionStartNanos - pausedNanos) / 1_000_000;
    }

    /**
     * Width and height of the video: the screen scaled so its short side is config.width, turned
     * to the configured direction.
     */
    private int[] videoSize(int screenWidth, int screenHeight) {
        int shortSide = Math.min(screenWidth, screenHeight);
        int longSide = Math.max(screenWidth, screenHeight);
        int targetShort = config.width > 0 && config.width < shortSide ? config.width : shortSide;
        int targetLong = (int) ((long) longSide * targetShort / shortSide);
        targetShort &= ~1;
        targetLong &= ~1;
        boolean landscape = config.direction == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                || (config.direction != android.content.res.Configuration.ORIENTATION_PORTRAIT && screenWidth > screenHeight);
        return landscape ? new int[]{targetLong, targetShort} : new int[]{targetShort, targetLong};
    }

    private File createOutputFile() throws IOException {
        if (outputDir == null) {
            throw new IOException("no output directory");
        }
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            throw new IOException("can't create " + outputDir);
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(outputDir, name + ".mp4");
        for (int i = 1; file.exists(); i++) {
            file = new File(outputDir, name + "_" + i + ".mp4");
        }
        return file;
    }

    /**
     * The app's name in white on a dark translucent band.
     */
    private Bitmap createWatermark() {
        ApplicationInfo info = context.getApplicationInfo();
        String text = String.valueOf(info.loadLabel(context.getPackageManager()));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48f);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int padding = 16;
        int width = (int) Math.ceil(paint.measureText(text)) + padding * 2;
        int height = (int) Math.ceil(fm.descent - fm.ascent) + padding * 2;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.argb(96, 0, 0, 0));
        canvas.drawText(text, padding, padding - fm.ascent, paint);
        return bitmap;
    }

    @SuppressLint("MissingPermission")
    private void createAudioRecords() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minBuffer, AUDIO_CHUNK) * 2;
        int mode = config.isAudioRecord;
        boolean internalSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (mode == 1 || mode == 3 || !internalSupported) {
            addAudioRecord(() -> new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize));
        }
        if ((mode == 2 || mode == 3) && internalSupported) {
            addAudioRecord(() -> {
                AudioPlaybackCaptureConfiguration captureConfig = new AudioPlaybackCaptureConfiguration.Builder(projection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .build();
                return new AudioRecord.Builder()
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(SAMPLE_RATE)
                                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                                .build())
                        .setBufferSizeInBytes(bufferSize)
                        .setAudioPlaybackCaptureConfig(captureConfig)
                        .build();
            });
        }
    }

    private interface AudioRecordFactory {
        AudioRecord create();
    }

    /**
     * A source that can't be opened (no permission, busy microphone) is left out; the video is
     * recorded either way.
     */
    private void addAudioRecord(AudioRecordFactory factory) {
        try {
            AudioRecord record = factory.create();
            if (record.getState() == AudioRecord.STATE_INITIALIZED) {
                audioRecords.add(record);
            } else {
                record.release();
                LogHelper.logError(TAG, "audio source not initialized");
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "audio source failed: " + e.getMessage());
        }
    }

    private void audioLoop() {
        byte[][] chunks = new byte[audioRecords.size()][AUDIO_CHUNK];
        try {
            while (!stopping) {
                for (int i = 0; i < audioRecords.size(); i++) {
                    readFully(audioRecords.get(i), chunks[i]);
                }
                long endNanos = System.nanoTime();
                if (paused || stopping) {
                    continue;
                }
                byte[] pcm = chunks.length == 1 ? chunks[0].clone()
                        : AudioMixer.mixAudio(new byte[][]{chunks[0].clone(), chunks[1]}, 1f, 1f);
                long chunkNanos = (long) (AUDIO_CHUNK / 2) * 1_000_000_000L / SAMPLE_RATE;
                queueAudio(pcm, (endNanos - chunkNanos - sessionStartNanos) / 1000);
            }
            Integer index = audioInputs.poll(STOP_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (index != null) {
                audioEncoder.getCodec().queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        } catch (Exception e) {
            LogHelper.logError(TAG, "audio loop: " + e.getMessage());
        }
    }

    private void readFully(AudioRecord record, byte[] buffer) {
        int offset = 0;
        while (offset < buffer.length && !stopping) {
            int read = record.read(buffer, offset, buffer.length - offset);
            if (read <= 0) {
                break;
            }
            offset += read;
        }
    }

    private void queueAudio(byte[] pcm, long ptsUs) throws InterruptedException {
        int offset = 0;
        while (offset < pcm.length && !stopping) {
            Integer index = audioInputs.poll(100, TimeUnit.MILLISECONDS);
            if (index == null) {
                continue;
            }
            ByteBuffer input = audioEncoder.getCodec().getInputBuffer(index);
            int length = Math.min(input.capacity(), pcm.length - offset);
            input.clear();
            input.put(pcm, offset, length);
            long pts = ptsUs + (long) (offset / 2) * 1_000_000L / SAMPLE_RATE;
            audioEncoder.getCodec().queueInputBuffer(index, 0, length, Math.max(pts, 0), 0);
            offset += length;
        }
    }

    private final BaseEncoder.Callback encoderCallback = new BaseEncoder.Callback() {
        @Override
        public void onInputBufferAvailable(BaseEncoder encoder, int index) {
            if (encoder == audioEncoder) {
                audioInputs.offer(index);
            }
        }

        @Override
        public void onOutputBufferAvailable(BaseEncoder encoder, int index, MediaCodec.BufferInfo info) {
            if (finished) {
                return;
            }
            boolean video = encoder == videoEncoder;
            try {
                ByteBuffer buffer = encoder.getCodec().getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    info.size = 0;
                }
                if (info.size > 0 && buffer != null) {
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    writeSample(video, buffer, info);
                }
                encoder.releaseOutputBuffer(index);
            } catch (Exception e) {
                fail(e);
                return;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                if (video) {
                    videoEnded = true;
                } else {
                    audioEnded = true;
                }
                if (videoEnded && (audioEncoder == null || audioEnded)) {
                    finish();
                }
            }
        }

        @Override
        public void onOutputFormatChanged(BaseEncoder encoder, MediaFormat format) {
            if (encoder == videoEncoder) {
                videoFormat = format;
            } else {
                audioFormat = format;
            }
            if (muxer == null && videoFormat != null && (audioEncoder == null || audioFormat != null)) {
                try {
                    startMuxer();
                    for (PendingSample sample : pendingSamples) {
                        writeSample(sample.video, sample.data, sample.info);
                    }
                    pendingSamples.clear();
                } catch (Exception e) {
                    fail(e);
                }
            }
        }

        @Override
        public void onError(BaseEncoder encoder, Exception e) {
            fail(e);
        }
    };

    private void startMuxer() throws IOException {
        muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        videoTrack = muxer.addTrack(videoFormat);
        if (audioFormat != null) {
            audioTrack = muxer.addTrack(audioFormat);
        }
        muxer.start();
        bytesWritten = 0;
    }

    private void writeSample(boolean video, ByteBuffer data, MediaCodec.BufferInfo info) throws IOException {
        if (muxer == null) {
            ByteBuffer copy = ByteBuffer.allocate(data.remaining());
            copy.put(data).flip();
            MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
            copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
            pendingSamples.add(new PendingSample(video, copy, copyInfo));
            return;
        }
        boolean keyFrame = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
        if (video && splitPending && keyFrame) {
            splitFile();
        }
        long ptsUs = info.presentationTimeUs;
        if (video) {
            // The renderer times frames from its first drawn frame; move them onto the session clock.
            long surfaceStart = videoEncoder.getEncoder().startNanos;
            if (surfaceStart != 0) {
                ptsUs += (surfaceStart - sessionStartNanos) / 1000;
            }
        }
        ptsUs = withoutPauses(ptsUs);
        long last = video ? lastVideoPtsUs : lastAudioPtsUs;
        if (ptsUs <= last) {
            ptsUs = last + 1;
        }
        if (video) {
            lastVideoPtsUs = ptsUs;
        } else {
            lastAudioPtsUs = ptsUs;
        }
        MediaCodec.BufferInfo out = new MediaCodec.BufferInfo();
        out.set(data.position(), info.size, ptsUs, info.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        int track = video ? videoTrack : audioTrack;
        if (track < 0) {
            return;
        }
        muxer.writeSampleData(track, data, out);
        bytesWritten += info.size;
        if (!splitPending && config.recordSplitSize > 0 && bytesWritten >= config.recordSplitSize * 1024L * 1024L) {
            splitPending = true;
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            videoEncoder.getCodec().setParameters(params);
        }
    }

    private long withoutPauses(long ptsUs) {
        long result = ptsUs;
        synchronized (pauses) {
            for (long[] span : pauses) {
                if (span[1] / 1000 <= ptsUs) {
                    result -= (span[1] - span[0]) / 1000;
                }
            }
        }
        return result;
    }

    /**
     * Closes the current file at a key frame and goes on in a new one; the closed part is handed
     * to the listener's onMessage.
     */
    private void splitFile() throws IOException {
        splitPending = false;
        muxer.stop();
        muxer.release();
        muxer = null;
        File done = outputFile;
        MediaScannerConnection.scanFile(context, new String[]{done.getAbsolutePath()}, new String[]{"video/mp4"}, null);
        listener.onMessage(done.getAbsolutePath());
        outputFile = createOutputFile();
        startMuxer();
    }

    private void drainAndFinish() {
        if (finished) {
            return;
        }
        if (!started) {
            finish();
            return;
        }
        try {
            videoEncoder.getEncoder().stop();
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            videoEncoder.getCodec().signalEndOfInputStream();
        } catch (Exception e) {
            LogHelper.logError(TAG, "stop video: " + e.getMessage());
            videoEnded = true;
        }
        handler.postDelayed(this::finish, STOP_TIMEOUT_MS);
    }

    private void fail(Exception e) {
        LogHelper.logError(TAG, "record failed: " + e);
        CrashReporter.reportCaughtException(new RecordException(e));
        RecordEvents.getInstance().sendEvent(context, RecordEvents.recordingError);
        if (!stopping) {
            stopping = true;
            listener.onStop();
        }
        finish();
    }

    /**
     * Closes the file and frees the codecs, display and audio sources; runs once.
     */
    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        stopping = true;
        handler.removeCallbacksAndMessages(null);
        String path = "";
        if (muxer != null) {
            listener.onFileSaving(outputFile.getAbsolutePath());
            try {
                muxer.stop();
                path = outputFile.getAbsolutePath();
            } catch (Exception e) {
                LogHelper.logError(TAG, "muxer stop: " + e.getMessage());
            }
            try {
                muxer.release();
            } catch (Exception e) {
                LogHelper.logError(TAG, "muxer release: " + e.getMessage());
            }
            muxer = null;
        }
        if (path.isEmpty() && outputFile != null && outputFile.exists()) {
            outputFile.delete();
        }
        if (audioThread != null) {
            try {
                audioThread.join(STOP_TIMEOUT_MS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        for (AudioRecord record : audioRecords) {
            try {
                record.stop();
            } catch (Exception ignored) {
                // never started
            }
            record.release();
        }
        audioRecords.clear();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        releaseEncoder(videoEncoder);
        releaseEncoder(audioEncoder);
        if (started) {
            RecordEvents.getInstance().sendEvent(context, RecordEvents.realRecordEnd);
        }
        if (!path.isEmpty()) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, null);
        }
        listener.onFileSaved(path);
        codecThread.quitSafely();
    }

    private void releaseEncoder(BaseEncoder encoder) {
        if (encoder == null) {
            return;
        }
        try {
            encoder.stop();
        } catch (Exception e) {
            LogHelper.logError(TAG, "encoder stop: " + e.getMessage());
        }
        encoder.release();
    }

    private static class PendingSample {
        final boolean video;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        PendingSample(boolean video, ByteBuffer data, MediaCodec.BufferInfo info) {
            this.video = video;
            this.data = data;
            this.info = info;
        }
    }

    private static class AudioEncoder extends BaseEncoder {

        AudioEncoder() {
            super(null);
        }

        @Override
        public MediaFormat createMediaFormat() {
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BITRATE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, AUDIO_CHUNK * 2);
            return format;
        }
    }
}
