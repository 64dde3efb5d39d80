package com.pridelor.libbase.recorder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Looks up the device's encoders.
 */
public class CodecUtils {

    /**
     * The first hardware-or-software encoder of the device list that takes the given MIME type,
     * or null.
     */
    public static MediaCodecInfo findEncoder(String mimeType) {
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : codecList.getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }

    public static MediaCodecInfo findCodecInfo(String mimeType) {
        return findEncoder(mimeType);
    }

    public static MediaCodecInfo selectCodec(String mimeType) {
        return findEncoder(mimeType);
    }

    public static String profileLevelToString(MediaCodecInfo.CodecProfileLevel profileLevel) {
        return "profile=" + profileLevel.profile + ", level=" + profileLevel.level;
    }
}
