package com.pridelor.libbase.recorder;

import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMuxer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A muxer that writes a container the host's ffmpeg reads: Robolectric's own MediaMuxer stores the
 * samples bare, and ScreenDevice's encoder gives no H.264, so the video track is written as a raw
 * YUV4MPEG2 stream of the track's size and frame rate, each video sample a frame shown until the
 * next sample's time (the sample's bytes lead the frame's luma plane, the rest is black). Other
 * tracks (sound) are left out.
 */
@Implements(MediaMuxer.class)
public class RawVideoMuxer extends ShadowMediaMuxer {

    private static final AtomicLong IDS = new AtomicLong(1);
    private static final Map<Long, Stream> STREAMS = new ConcurrentHashMap<>();

    private static final class Stream {
        final OutputStream out;
        int tracks;
        int videoTrack = -1;
        int width;
        int height;
        int frameRate;
        boolean headerWritten;
        long framesWritten;

        Stream(OutputStream out) {
            this.out = out;
        }
    }

    @Implementation
    protected static long nativeSetup(FileDescriptor fd, int format) {
        long id = IDS.getAndIncrement();
        STREAMS.put(id, new Stream(new FileOutputStream(fd)));
        return id;
    }

    @Implementation
    protected static int nativeAddTrack(long nativeObject, String[] keys, Object[] values) {
        Stream stream = STREAMS.get(nativeObject);
        int track = stream.tracks++;
        String mime = null;
        int width = 0;
        int height = 0;
        int frameRate = 30;
        for (int i = 0; i < keys.length; i++) {
            switch (keys[i]) {
                case "mime":
                    mime = (String) values[i];
                    break;
                case "width":
                    width = (Integer) values[i];
                    break;
                case "height":
                    height = (Integer) values[i];
                    break;
                case "frame-rate":
                    frameRate = ((Number) values[i]).intValue();
                    break;
                default:
                    break;
            }
        }
        if (mime != null && mime.startsWith("video/")) {
            stream.videoTrack = track;
            stream.width = width;
            stream.height = height;
            stream.frameRate = frameRate > 0 ? frameRate : 30;
        }
        return track;
    }

    @Implementation
    protected static void nativeWriteSampleData(long nativeObject, int trackIndex, ByteBuffer byteBuf,
                                                int offset, int size, long presentationTimeUs, int flags) {
        Stream stream = STREAMS.get(nativeObject);
        if (trackIndex != stream.videoTrack) {
            return;
        }
        int lumaSize = stream.width * stream.height;
        int chromaSize = ((stream.width + 1) / 2) * ((stream.height + 1) / 2);
        byte[] frame = new byte[lumaSize + 2 * chromaSize];
        Arrays.fill(frame, 0, lumaSize, (byte) 16);
        Arrays.fill(frame, lumaSize, frame.length, (byte) 128);
        ByteBuffer sample = byteBuf.duplicate();
        sample.position(offset);
        sample.get(frame, 0, Math.min(size, lumaSize));
        try {
            if (!stream.headerWritten) {
                stream.headerWritten = true;
                stream.out.write(("YUV4MPEG2 W" + stream.width + " H" + stream.height + " F" + stream.frameRate
                        + ":1 Ip A1:1 C420jpeg\n").getBytes(StandardCharsets.US_ASCII));
            }
            // the stream has a fixed rate: a sample stands until the next one's time
            long due = presentationTimeUs * stream.frameRate / 1_000_000;
            do {
                stream.out.write("FRAME\n".getBytes(StandardCharsets.US_ASCII));
                stream.out.write(frame);
                stream.framesWritten++;
            } while (stream.framesWritten <= due);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static void nativeStop(long nativeObject) {
        Stream stream = STREAMS.remove(nativeObject);
        if (stream != null) {
            try {
                stream.out.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
