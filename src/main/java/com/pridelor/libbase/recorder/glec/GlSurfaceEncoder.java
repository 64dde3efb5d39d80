/*
 * Connects a VideoEncoder to an EncodeDecodeSurface. Once the codec is ready, the base encoder's
 * input surface goes to a new EncodeDecodeSurface, configured from the VideoEncoderConfig values
 * copied in the constructor. Callers feed frames through getSurface() and control recording
 * through getEncoder(). The GL side's onStarted callback is forwarded to the EndListener's
 * onFinished, and release() frees the GL side before the base encoder.
 */
package com.pridelor.libbase.recorder.glec;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.view.Surface;

import com.pridelor.libbase.recorder.bean.RecordParams;
import com.pridelor.libbase.recorder.video.VideoEncoder;
import com.pridelor.libbase.recorder.video.VideoEncoderConfig;

/**
 * Video encoder whose input surface is fed through an OpenGL render pass.
 */

public class GlSurfaceEncoder extends VideoEncoder {

    private static final String TAG = "ccf";

    private final Context context;
    private final int width;
    private final int height;
    private final int frameRate;

    private EncodeDecodeSurface encoder;

    /**
     * Read once, in onCodecReady; changing it afterwards does not reach the EncodeDecodeSurface
     * already built.
     */
    public boolean mirrored;
    private final boolean effectEnabled;
    private RecordParams params;

    public static EndListener getListener(GlSurfaceEncoder glEncoder) {
        return glEncoder.listener;
    }

    public GlSurfaceEncoder(Context context, VideoEncoderConfig config) {
        super(config);
        this.context = context;
        this.width = config.width;
        this.height = config.height;
        this.frameRate = config.frameRate;
        this.mirrored = config.mirrored;
        this.effectEnabled = config.effectEnabled;
        this.params = config.getScaleConfig();
    }

    private static int calculateBitrate(int width, int height, int scale) {
        return width / scale * (height / scale) * 3 / 1024;
    }

    private EndListener listener;

    @Override
    public void onCodecReady(MediaCodec mediaCodec) {
        super.onCodecReady(mediaCodec);

        // The input surface from the base encoder becomes the EGL window that EncodeDecodeSurface
        // renders into.
        Surface surface = getInputSurface();
        encoder = new EncodeDecodeSurface(context, surface, width, height, frameRate, mirrored, effectEnabled, params);
        encoder.setListener(new EncodeDecodeSurface.SurfaceListener() {
            @Override
            public void onStarted() {
                // The listener is read when the GL thread fires, so setListener only needs to run
                // before GL setup completes.
                if (getListener(GlSurfaceEncoder.this) != null) {
                    getListener(GlSurfaceEncoder.this).onFinished();
                }
            }

            @Override
            public void onBitmap(Bitmap bitmap) {

            }

            @Override
            public void onUpdate() {

            }
        });
    }

    /**
     * Valid only after onCodecReady; before that, encoder is null and this throws
     * NullPointerException. It also returns null until GL setup on the handler thread finishes.
     */
    public android.view.Surface getSurface() {
        return encoder.getSurface();
    }

    public EncodeDecodeSurface getEncoder() {
        return encoder;
    }

    public void setListener(EndListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // encoder stays null if onCodecReady never ran, so only the base encoder is released then.
        if (encoder != null) {
            encoder.release();
        }
        super.release();
    }

    public interface EndListener {
        void onFinished();
    }

}
