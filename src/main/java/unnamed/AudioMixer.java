/*
 * Changes the volume of 16-bit little-endian PCM audio, or mixes two such buffers. The native
 * routines in AudioJniUtils are preferred, and the Java loops here are used when the native
 * library is not loaded. Volumes are first clamped to the range 0–2. When useSilenceCheck is on
 * and the Java output holds any non-zero sample, AudioJniUtils.notifyAudioUnSilence is called. If
 * processing throws, the error is printed and the input, or the first buffer, is returned instead.
 */
package unnamed;

import com.inshot.aorecorder.recorder.jni.AudioJniUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioMixer {
    /**
     * Read on every call; false makes the Java paths skip the silence scan, so they never signal
     * unsilence.
     */
    public static boolean useSilenceCheck = true;

    //将两路音频混合（以字节流返回）
    private static byte[] mixPcm(byte[] audio1, byte[] audio2, byte[] outAudio, float vol1, float vol2, boolean isMute) {
        /**
         *  pcm音频数据是以补码的形式存储，最大数据用二进制表示就是0111 1111 1111 1111(最高位为符号位，0表示正数)，最小数据用二进制表示是1000 0000 0000 0000，即读取时要实现该效果，所以movr1与movr2与0xff相与是去除16进制高位的1111 1111，只留下低八位。
         */
        int samples = audio1.length / 2;
        //合成后的数据
        short[] mixed = new short[samples];
        //分别转换为16位二进制
        short voice1s[] = new short[samples];
        // Builds each signed sample from the high byte at the odd index and the low byte at the
        // even index, e.g. bytes 0x34, 0x12 give 0x1234. audio2 is read for audio1's sample count,
        // so it must be at least as long as audio1.
        for (int i = 0; i < voice1s.length; i++) {
            int movr1, movr2;
            movr1 = audio1[i * 2 + 1] & 0xff;
            movr1 = (movr1 << 8);
            movr2 = audio1[i * 2] & 0xff;
            voice1s[i] = (short) (movr1 | movr2);
        }
        short voice2s[] = new short[samples];
        for (int i = 0; i < voice2s.length; i++) {
            int movr1, movr2;
            movr1 = audio2[i * 2 + 1] & 0xff;
            movr1 = (movr1 << 8);
            movr2 = audio2[i * 2] & 0xff;
            voice2s[i] = (short) (movr1 | movr2);
        }
        boolean mute = true;
        //处理音量
        for (int i = 0; i < mixed.length; i++) {
            // Volumes are applied before mixing; with vol at most 2, each v stays within about
            // ±65536.
            int v1 = (int) (voice1s[i] * vol1);
            int v2 = (int) (voice2s[i] * vol2);
            if (v1 < 0 && v2 < 0) {
                // 两个为负数
                int mix = v1 + v2;
                // Dividing by -0x8000 adds v1*v2/32768 to the negative sum, pulling it back toward
                // zero: -16384 and -16384 give -32768 + 8192 = -24576 instead of clipping.
                mix = mix - (v1 * v2 / -0x8000);
                if (mix > 0x8000) {
                    mix = 0x7fff;
                } else if (mix < -0x8000) {
                    mix = -0x8000;
                }
                mixed[i] = (short) mix;
            } else if (v1 > 0 && v2 > 0) {
                // 两个为正数
                int mix = v1 + v2;
                // Positive values get the same softening: 16384 and 16384 give 32768 - 8192 =
                // 24576.
                mix = mix - (v1 * v2 / 0x7fff);
                if (mix > 0x7fff) {
                    mix = 0x7fff;
                } else if (mix < -0x8000) {
                    mix = -0x8000;
                }
                mixed[i] = (short) mix;
            } else {
                // 其他情况直接相加
                int totalValue = v1 + v2;
                // Mixed signs or a zero cannot pile up in one direction, so the plain sum is only
                // clamped to the 16-bit range.
                if (totalValue > 0x7fff) {
                    totalValue = 0x7fff;
                } else if (totalValue < -0x8000) {
                    totalValue = -0x8000;
                }
                mixed[i] = (short) totalValue;
            }
            // With the silence check on (isMute false), every sample is tested and any non-zero
            // one clears mute. With it off, mute stays true and no notification follows.
            if (!isMute || !mute)
                if (mixed[i] == 0) {
                } else {
                    mute = false;
                }
        }
        byte[] bs = shortsToBytes(mixed);
        if (!mute) {
            AudioJniUtils.notifyAudioUnSilence();
        }
        return bs;
    }

    //音量调整
    public static byte[] changeVolume(byte[] audio, float vol) {
        boolean isMute = !useSilenceCheck;
        // Null or empty input returns null before the native library is touched.
        if (audio == null || audio.length == 0) {
            return null;
        }
        AudioJniUtils.init();
        vol = vol(vol);
        try {
            // If the native call throws, audio still holds the input, so the caller gets the
            // samples unchanged.
            if (AudioJniUtils.mAudioJniLoaded) {
                byte[] byteRet = AudioJniUtils.audioVolumeChange(audio, audio, vol, isMute);
                audio = byteRet;
            } else {
                audio = scaleVolume(audio, audio, vol, isMute);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return audio;
    }

    //混音（仅支持两路）
    public static byte[] mixAudio(byte[][] audio, float vol1, float vol2) {
        boolean isMute = !useSilenceCheck;
        if (audio == null || audio.length == 0) {
            return null;
        }
        AudioJniUtils.init();
        vol1 = vol(vol1);
        vol2 = vol(vol2);
        // audio[0] is the fallback result. A single buffer is returned as it is, with no volume
        // applied, and entries after index 1 are ignored.
        byte[] bEmpty = audio[0];
        int size = audio.length;
        if (size == 1) {
            return bEmpty;
        }
        try {
            if (AudioJniUtils.mAudioJniLoaded) {
                byte[] byteRet = AudioJniUtils.audioMix(audio[0], audio[1], bEmpty, vol1, vol2, isMute);
                bEmpty = byteRet;
            } else {
                bEmpty = mixPcm(audio[0], audio[1], bEmpty, vol1, vol2, isMute);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bEmpty;
    }

    //音量变化 （调整音量大小）
    private static byte[] scaleVolume(byte[] voice, byte[] scaleVoice, float vol, boolean isMute) {
        int samples = voice.length / 2;
        //调整后的数据
        short[] mixed = new short[samples];
        //转换为16位二进制
        short voices[] = new short[samples];
        for (int i = 0; i < voices.length; i++) {
            // Combines the high and low bytes into one signed sample, as in mixPcm.
            voices[i] = (short) ((voice[i * 2 + 1] & 0xff) << 8 | voice[i * 2] & 0xff);
        }
        boolean mute = true;
        for (int i = 0; i < mixed.length; i++) {
            int v = (int) (voices[i] * vol);
            // Example: 20000 at vol 2 gives 40000, which is clamped to 32767.
            if (v > 0x7fff) {
                mixed[i] = 0x7fff;
            } else if (v < -0x8000) {
                mixed[i] = -0x8000;
            } else {
                mixed[i] = (short) v;
            }
            if (!isMute || !mute)
                if (mixed[i] == 0) {
                } else {
                    mute = false;
                }
        }
        byte[] outPut = shortsToBytes(mixed);
        if (!mute) {
            AudioJniUtils.notifyAudioUnSilence();
        }
        return outPut;
    }

    //将16位数据转成byte（小端）
    public static byte[] shortsToBytes(short[] shorts) {
        ByteBuffer bb = ByteBuffer.allocate(shorts.length * 2);
        // The short view writes through into bb's backing array, so array() returns the encoded
        // bytes, low byte first.
        bb.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts);
        return bb.array();
    }

    /**
     * Clamps to [0, 2]; NaN fails both tests and passes through unchanged.
     */
    private static float vol(float vol) {
        if (vol < 0) {
            return 0;
        }
        if (vol > 2) {
            return 2;
        }
        return vol;
    }
}
