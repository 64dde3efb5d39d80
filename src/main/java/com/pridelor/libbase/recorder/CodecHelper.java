package com.pridelor.libbase.recorder;

import android.media.MediaCodecInfo;

/**
 * Encoder look-up used by the record settings.
 */
public class CodecHelper {

    public static MediaCodecInfo findCodecInfo(String mimeType) {
        return CodecUtils.findEncoder(mimeType);
    }
}
