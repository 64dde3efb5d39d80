package com.pridelor.libbase.recorder.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Objects;

/**
 * A MediaCodec encoder run in asynchronous mode; subclasses give the format and hook into the
 * codec's set-up.
 */
public abstract class BaseEncoder {

    private final String codecName;
    private MediaCodec codec;
    private Callback callback;

    protected BaseEncoder(String codecName) {
        this.codecName = codecName;
    }

    public abstract MediaFormat createMediaFormat();

    /**
     * Runs after configure and before start.
     */
    public void onCodecCreated(MediaCodec codec) {
    }

    /**
     * Runs once the codec has started.
     */
    public void onCodecReady(MediaCodec codec) {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Creates, configures and starts the codec; its callbacks arrive on the given handler.
     */
    public void prepare(Handler handler) throws IOException {
        if (codec != null) {
            throw new IllegalStateException("prepared encoder");
        }
        MediaFormat format = createMediaFormat();
        String mimeType = format.getString(MediaFormat.KEY_MIME);
        codec = codecName != null ? MediaCodec.createByCodecName(codecName) : MediaCodec.createEncoderByType(mimeType);
        codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int index) {
                if (callback != null) {
                    callback.onInputBufferAvailable(BaseEncoder.this, index);
                }
            }

            @Override
            public void onOutputBufferAvailable(@NonNull MediaCodec mediaCodec, int index, @NonNull MediaCodec.BufferInfo info) {
                if (callback != null) {
                    callback.onOutputBufferAvailable(BaseEncoder.this, index, info);
                }
            }

            @Override
            public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {
                if (callback != null) {
                    callback.onError(BaseEncoder.this, e);
                }
            }

            @Override
            public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat) {
                if (callback != null) {
                    callback.onOutputFormatChanged(BaseEncoder.this, mediaFormat);
                }
            }
        }, handler);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        onCodecCreated(codec);
        codec.start();
        onCodecReady(codec);
    }

    public final MediaCodec getCodec() {
        return Objects.requireNonNull(codec, "doesn't prepare()");
    }

    public void releaseOutputBuffer(int index) {
        getCodec().releaseOutputBuffer(index, false);
    }

    public void stop() {
        if (codec != null) {
            codec.stop();
        }
    }

    public void release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }

    public interface Callback {
        void onInputBufferAvailable(BaseEncoder encoder, int index);

        void onOutputBufferAvailable(BaseEncoder encoder, int index, MediaCodec.BufferInfo info);

        void onOutputFormatChanged(BaseEncoder encoder, MediaFormat format);

        void onError(BaseEncoder encoder, Exception e);
    }
}
