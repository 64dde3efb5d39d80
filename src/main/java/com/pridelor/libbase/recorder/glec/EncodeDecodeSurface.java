/*
 * Renders frames that producers write into an internal SurfaceTexture onto the encoder input
 * surface given to the constructor, all on a dedicated HandlerThread. The constructor posts
 * message 1. Its handler builds the EGL context, the external texture and the producer Surface
 * returned by getSurface(), then calls the listener's onStarted. Frame callbacks arrive on the
 * same thread. After start() sets the recording flag, each callback draws the texture with a
 * timestamp measured from the first recorded frame. When ScreenCaptureManager holds a pending
 * capture request, the callback also draws that frame once more into a new ImageReader. release()
 * tears down the GL objects and quits the thread's looper.
 */
package com.pridelor.libbase.recorder.glec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.pridelor.libbase.io.glutils.EglCore;
import com.pridelor.libbase.io.glutils.EglSurface;
import com.pridelor.libbase.io.glutils.GlTexture;
import com.pridelor.libbase.io.glutils.GlTextureRenderer;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.bean.RecordParams;
import com.pridelor.libbase.recorder.RecordController.ImageHolder;
import com.pridelor.libbase.recorder.RecordController.RecordConfig;
import com.pridelor.libbase.recorder.glec.utils.EffectFilter;
import com.pridelor.libbase.utils.DisplayUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws frames from a SurfaceTexture onto the encoder's input surface on its own GL thread.
 */

public class EncodeDecodeSurface implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "EncodeDecodeSurface";
    private static final boolean DEBUG = false;
    private final Context context;

    private GlTextureRenderer glProgram;

    private EffectFilter effectFilter;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private Surface inputSurface;
    private EglCore eglCore;
    private EglSurface eglSurface;

    private int textureId;

    private final int width;
    private final int height;
    private float scaleX, scaleY;

    private final int frameCount = 0;
    private final boolean mirrored;
    private final boolean effectEnabled;
    private long frameInterval;
    public long startNanos;
    public long frameStartTime;

    private Handler handler;
    private RecordParams params;

    private boolean initialized;

    public EncodeDecodeSurface(Context context, Surface surface, int width, int height, int fps, boolean mirrored, boolean effectEnabled, RecordParams params) {
        this.context = context;
        this.inputSurface = surface;
        this.width = width;
        this.height = height;
        this.mirrored = mirrored;
        this.effectEnabled = effectEnabled;
        this.frameInterval = 1000 / fps;
        this.params = params;

        HandlerThread thread = new HandlerThread("EncodeDecodeSurface");
        thread.start();

        // Messages run on the looper of the thread started above, so GL setup and every later
        // frame callback share one thread and one current EGL context.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    // Set up OpenGL on the handler thread
                    LogHelper.logDebug(TAG, "opengl init start");
                    try {
                        setupSurfaceTexture();
                        if (effectEnabled) {
                            effectFilter = new EffectFilter(width, height, context);
                        }
                        // onStarted fires only if setListener ran before this message was handled
                        // and glProgram was created; otherwise the start is never signalled.
                        if (listener!=null){
                            if (glProgram != null){
                                listener.onStarted();
                            }
                        }
                        LogHelper.logDebug(TAG, "opengl init end");
                    }catch (Exception e){
                        // A failure is reported only if it happened after glProgram was created; a
                        // failure while creating the EGL core or surface is not reported.
                        if (glProgram != null){
                            CrashReporter.logThrowable(e);
                        }
                    }
                }
            }
        };
        // This is posted from the constructor, so getSurface() returns null until the message has
        // been handled.
        handler.sendEmptyMessage(1);
    }

    private void applyEffectFilter() {
        if (effectEnabled) {
            effectFilter.apply();
        }
    }

    private boolean isRotated() {
        return DisplayUtils.getRotation() == 2;
    }

    /**
     * Must run on the handler thread. The EGL window surface is made current before any GL texture
     * is created, and the SurfaceTexture delivers onFrameAvailable through handler, so drawing
     * happens where that context is current.
     */
    private void setupSurfaceTexture() {
        eglCore = new EglCore();
        eglSurface = new EglSurface(eglCore, inputSurface);
        eglSurface.makeCurrent();

        glProgram = new GlTextureRenderer(new GlTexture(GlTexture.TextureTarget.TEXTURE_EXT));
        // With a custom transform, the crop rectangle is fixed here once, and onFrameAvailable
        // then skips setViewport.
        if (params != null && params.isCustomTransform()) {
            glProgram.setCropRect(params.getX(), params.getY(), params.getWidth(), params.getHeight());
        }
        textureId = glProgram.createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        // Producer buffers are sized to the encoder width and height.
        surfaceTexture.setDefaultBufferSize(width, height);
        surface = new Surface(surfaceTexture);
        surfaceTexture.setOnFrameAvailableListener(this, handler);
    }

    public Surface getSurface() {
        return surface;
    }

    public void release() {
        if (glProgram != null) {
            glProgram.release();
            glProgram = null;
        }
        if (eglCore != null) {
            eglCore.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (eglSurface != null) {
            eglSurface.release();
        }
        if (handler != null) {
            // Dropping a still-pending message 1 keeps setup from running after teardown; quitting
            // the looper ends the HandlerThread.
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler.getLooper().quit();
        }
    }

    private final float[] transformMatrix = new float[16];

    private boolean frameReceived = false;

    // Recording control
    private final AtomicBoolean stopRequested = new AtomicBoolean(false);
    private final AtomicBoolean recording = new AtomicBoolean(false);

    private Object lock = new Object();
    private ImageReader imageReader;
    private EglSurface overlaySurface;

    /**
     * Frames that arrive before this call are neither drawn nor latched, because onFrameAvailable
     * checks this flag first.
     */
    public void start() {
        LogHelper.logDebug(TAG, "start");
        recording.set(true);
    }

    private SurfaceListener listener;
    public final int mode = 1;

    public void setListener(SurfaceListener listener) {
        this.listener = listener;
    }

    /**
     * stop() leaves startNanos set, so timestamps after a later start() keep counting from the
     * first recorded frame.
     */
    public void stop() {
        recording.set(false);
        stopRequested.set(true);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        frameReceived = true;

        if (recording.get()) {
            try {
                frameStartTime = System.currentTimeMillis();
                // Switches back to the encoder surface on every callback, because a capture pass
                // further down leaves overlaySurface current.
                eglSurface.makeCurrent();
                // Only the first recorded frame latches an image before drawing. Each later
                // callback draws the image latched at the end of the previous callback.
                if (startNanos == 0) {
                    startNanos = System.nanoTime();

                    surfaceTexture.updateTexImage();
                }
                // Elapsed nanoseconds since the first recorded frame; for example, a frame 33 ms
                // later gets 33,000,000.
                long presentationTimeNs = startNanos == 0 ? 0 : System.nanoTime() - startNanos;

                surfaceTexture.getTransformMatrix(transformMatrix);
                if (params == null || !params.isCustomTransform()) {
                    glProgram.setViewport(mirrored, width, height, isRotated());
                }
                glProgram.draw(textureId, transformMatrix);
                // The presentation time is set before swapBuffers so the codec receives it with
                // this frame.
                eglSurface.setPresentationTime(presentationTimeNs);
                eglSurface.swapBuffers();
                // When a capture was requested, render this frame once more into an ImageReader
                ImageHolder state = ScreenCaptureManager.getInstance().getState();
                if (state.enabled) {
                    LogHelper.logDebug(TAG, "EGLRender:glFrameConfig.mIsCapture");

                    // Cleared before rendering, so one request yields a single captured frame.
                    state.enabled = false;
                    RecordConfig config = ScreenCaptureManager.getInstance().getConfig();
                    // config.sourceType and config.fitMode are passed as the reader's width and
                    // height, and the reader holds at most two images.
                    imageReader = ImageReader.newInstance(config.sourceType, config.fitMode, 1, 2);
                    // A second EGL surface on the same context lets the already-drawn texture be
                    // rendered again without latching a new image.
                    overlaySurface = new EglSurface(eglCore, imageReader.getSurface());

                    overlaySurface.makeCurrent();

                    if (params == null || !params.isCustomTransform()) {
                        glProgram.setViewport(mirrored, width, height, isRotated());
                    }
                    glProgram.draw(textureId, transformMatrix);

                    overlaySurface.swapBuffers();

                    // release() here does not free these; they are left in the shared capture
                    // state.
                    state.renderer = overlaySurface;
                    state.imageReader = imageReader;
                }
                // Latches the frame that triggered this callback, which the next callback then
                // draws.
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                // Exceptions are reported only when the EGL core is null or has no display, as
                // after release(); any other exception is dropped.
                if (eglCore == null || eglCore.getEglDisplay() == EGL14.EGL_NO_DISPLAY) {
                    LogHelper.logDebug(TAG, "record has Release");
                    CrashReporter.logThrowable(new Throwable("record has Release"));
                }
            }
        }
    }

    /**
     * Of these callbacks, this class calls only onStarted.
     */
    public interface SurfaceListener {
        void onStarted();

        void onBitmap(Bitmap bitmap);

        void onUpdate();
    }


}
