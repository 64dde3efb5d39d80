package com.pridelor.libbase.recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;
import android.view.animation.AnimationUtils;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's part of a screen recording, which Robolectric's shadows leave out: the system's
 * screen-capture grant, a virtual display that composes frames into its surface, the GPU swapping
 * a drawn frame into an encoder's input surface, and that encoder turning each frame into a
 * sample. The recorder's own code (RecordController, EncodeDecodeSurface, the muxing) runs whole
 * on top of it. A test names the shadows in its {@code @Config} and calls {@link #install()}.
 * The file is written by Robolectric's MediaMuxer, which stores the samples it is given without
 * an MP4 container around them: the file is real and holds the recording's samples, but no player
 * opens it.
 */
public final class ScreenDevice {

    /** Bitmaps uploaded as textures into the recording's GL pipeline (the watermark). */
    public static final List<Bitmap> UPLOADED_TEXTURES = new CopyOnWriteArrayList<>();

    private static final AtomicInteger FRAMES = new AtomicInteger();

    /** Frames the encoders have taken so far. */
    public static int frames() {
        return FRAMES.get();
    }

    private static final Map<EGLSurface, Surface> WINDOWS = new ConcurrentHashMap<>();
    private static final Map<EGLSurface, Long> PRESENTATION_NANOS = new ConcurrentHashMap<>();
    private static final Map<Surface, Encoder> ENCODER_INPUTS = new ConcurrentHashMap<>();

    private ScreenDevice() {
    }

    /** The device's AVC hardware encoder, as the codec list reports it. */
    public static void install() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1920);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.device.avc.encoder")
                .setIsEncoder(true)
                .setIsHardwareAccelerated(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
    }

    /** What the system's "start recording?" dialog hands back when the user agrees. */
    public static Intent grant() {
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Projection());
        return new Intent().putExtras(extras);
    }

    /** The user agrees in the system's screen-capture dialog opened by the given activity. */
    public static void agree(Activity requester) {
        ShadowActivity shadow = Shadows.shadowOf(requester);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, grant());
    }

    /** The system side of one screen-capture grant. */
    static class Projection extends IMediaProjection.Stub {
        private final List<IMediaProjectionCallback> callbacks = new CopyOnWriteArrayList<>();

        @Override
        public void start(IMediaProjectionCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void stop() throws RemoteException {
            for (IMediaProjectionCallback callback : callbacks) {
                callback.onStop();
            }
            callbacks.clear();
        }

        @Override
        public boolean canProjectAudio() {
            return true;
        }

        @Override
        public boolean canProjectVideo() {
            return true;
        }

        @Override
        public boolean canProjectSecureVideo() {
            return false;
        }

        @Override
        public int applyVirtualDisplayFlags(int flags) {
            return flags;
        }

        @Override
        public void registerCallback(IMediaProjectionCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(IMediaProjectionCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public android.app.ActivityOptions.LaunchCookie getLaunchCookie() {
            return null;
        }

        @Override
        public int getTaskId() {
            return -1;
        }

        @Override
        public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) {
        }

        @Override
        public void setTaskId(int taskId) {
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void notifyVirtualDisplayCreated(int displayId) {
        }
    }

    /** A virtual display composes a frame into its surface about 30 times a second until released. */
    @Implements(VirtualDisplay.class)
    public static class VirtualScreen {
        @RealObject
        private VirtualDisplay real;

        @Implementation
        protected void __constructor__(DisplayManagerGlobal global, Display display,
                                       IVirtualDisplayCallback token, Surface surface) {
            Shadow.invokeConstructor(VirtualDisplay.class, real,
                    ClassParameter.from(DisplayManagerGlobal.class, global),
                    ClassParameter.from(Display.class, display),
                    ClassParameter.from(IVirtualDisplayCallback.class, token),
                    ClassParameter.from(Surface.class, surface));
            HandlerThread thread = new HandlerThread("virtual-display");
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Surface target = real.getSurface();
                    if (ReflectionHelpers.getField(real, "mToken") == null || target == null) {
                        thread.quitSafely();
                        return;
                    }
                    SurfaceTexture texture = ((ShadowSurface) Shadow.extract(target)).getSurfaceTexture();
                    if (texture != null && !texture.isReleased()) {
                        ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                                ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
                    }
                    handler.postDelayed(this, 33);
                }
            });
        }
    }

    /**
     * A hardware encoder: its input surface takes the frames the GPU swaps into it, each becoming
     * one input buffer (a key frame) on the codec's own callback thread.
     */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        @RealObject
        private MediaCodec codec;
        private long frames;

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(0));
            ENCODER_INPUTS.put(surface, this);
            return surface;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            queue(-1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        void queue(long ptsUs, int flags) {
            Handler handler = ReflectionHelpers.getField(codec, "mCallbackHandler");
            handler.post(() -> {
                List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
                if (free.isEmpty()) {
                    return;
                }
                int index = free.get(0);
                byte[] sample = ("frame " + (frames++)).getBytes();
                FRAMES.incrementAndGet();
                codec.getInputBuffer(index).put(sample);
                codec.queueInputBuffer(index, 0, sample.length, Math.max(ptsUs, 0), flags);
            });
        }
    }

    /** Window surfaces remember the native window they draw into; a swap hands the frame on. */
    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window,
                                                           int[] attribs, int offset) {
            EGLSurface surface = ShadowEGL14.eglCreateWindowSurface(display, config, window, attribs, offset);
            if (window instanceof Surface) {
                WINDOWS.put(surface, (Surface) window);
            }
            return surface;
        }

        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            Surface window = WINDOWS.get(surface);
            Encoder encoder = window == null ? null : ENCODER_INPUTS.get(window);
            if (encoder != null) {
                Long nanos = PRESENTATION_NANOS.get(surface);
                encoder.queue(nanos == null ? 0 : nanos / 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
            }
            return true;
        }
    }

    @Implements(EGLExt.class)
    public static class EglExt {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long nanos) {
            PRESENTATION_NANOS.put(surface, nanos);
            return true;
        }
    }

    /**
     * The animation clock moves on by a frame each time it is read: on a device, a runnable that
     * re-posts itself to follow a Scroller (FlingScroller) runs once per pass of the looper, while
     * time goes on; Robolectric's clock stands still while its looper runs such posts.
     */
    @Implements(AnimationUtils.class)
    public static class AnimationClock {
        private static long frames;

        @Implementation
        protected static synchronized long currentAnimationTimeMillis() {
            frames++;
            return SystemClock.uptimeMillis() + frames * 16;
        }
    }

    @Implements(GLUtils.class)
    public static class Gpu {
        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            UPLOADED_TEXTURES.add(bitmap);
        }
    }
}
