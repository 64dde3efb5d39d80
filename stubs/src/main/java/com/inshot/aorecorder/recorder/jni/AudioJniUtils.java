// Stand-in for the native audio mixer (libaudiojni): mixes and scales 16-bit little-endian PCM in Java.
package com.inshot.aorecorder.recorder.jni;

public class AudioJniUtils {

    public static boolean mAudioJniLoaded;

    /**
     * Set once a processed buffer held a non-zero sample while silence checks were on.
     */
    public static volatile boolean audioUnSilenced;

    public static synchronized void init() {
        mAudioJniLoaded = true;
    }

    public static void notifyAudioUnSilence() {
        audioUnSilenced = true;
    }

    /**
     * Scales every sample of in by vol into out (clamped to 16 bits) and returns out.
     */
    public static byte[] audioVolumeChange(byte[] in, byte[] out, float vol, boolean isMute) {
        int samples = Math.min(in.length, out.length) / 2;
        boolean silent = true;
        for (int i = 0; i < samples; i++) {
            int v = clamp((int) (sample(in, i) * vol));
            put(out, i, v);
            if (v != 0) {
                silent = false;
            }
        }
        if (!isMute && !silent) {
            notifyAudioUnSilence();
        }
        return out;
    }

    /**
     * Mixes a1 scaled by vol1 with a2 scaled by vol2 into out (clamped to 16 bits) and returns out.
     * Samples past the end of the shorter input are taken as silence.
     */
    public static byte[] audioMix(byte[] a1, byte[] a2, byte[] out, float vol1, float vol2, boolean isMute) {
        int samples = out.length / 2;
        boolean silent = true;
        for (int i = 0; i < samples; i++) {
            int s1 = i * 2 + 1 < a1.length ? sample(a1, i) : 0;
            int s2 = i * 2 + 1 < a2.length ? sample(a2, i) : 0;
            int v = clamp((int) (s1 * vol1) + (int) (s2 * vol2));
            put(out, i, v);
            if (v != 0) {
                silent = false;
            }
        }
        if (!isMute && !silent) {
            notifyAudioUnSilence();
        }
        return out;
    }

    private static int sample(byte[] data, int i) {
        return (short) ((data[i * 2 + 1] & 0xff) << 8 | data[i * 2] & 0xff);
    }

    private static void put(byte[] data, int i, int v) {
        data[i * 2] = (byte) v;
        data[i * 2 + 1] = (byte) (v >> 8);
    }

    private static int clamp(int v) {
        return Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
    }
}
