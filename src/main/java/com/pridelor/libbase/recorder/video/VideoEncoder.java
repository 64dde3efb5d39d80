/*
 * Gives a BaseEncoder a video MediaFormat built from its VideoEncoderConfig. Once the codec
 * exists, it creates the Surface through which frames reach the encoder. getInputSurface fails
 * until onCodecCreated has run, and release frees that surface before calling the base class's
 * release.
 */
package com.pridelor.libbase.recorder.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.encoder.BaseEncoder;

import java.util.Objects;

/**
 * 视频编码器
 */
public class VideoEncoder extends BaseEncoder {

    private static final String TAG = "ccc";

    private final VideoEncoderConfig config;
    private Surface inputSurface;

    public VideoEncoder(VideoEncoderConfig config) {
        super(config.codecName);
        this.config = config;
    }

    @Override
    public MediaFormat createMediaFormat() {
        return config.toMediaFormat();
    }

    @Override
    public void onCodecCreated(MediaCodec codec) {
        inputSurface = codec.createInputSurface();
        LogHelper.logInfo(TAG, "VideoEncoder create input surface: %s" + inputSurface);
    }

    public Surface getInputSurface() {
        // Throws NullPointerException with this message before onCodecCreated has run or after
        // release has cleared the surface.
        return Objects.requireNonNull(inputSurface, "doesn't prepare()");
    }

    @Override
    public void release() {
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        super.release();
    }

}
