package com.pridelor.libbase.utils;

/**
 * Size text of a video file.
 */
public class SizeUtils {

    public static String formatVideoSize(long bytes) {
        return FileSizeFormatter.format(bytes);
    }
}
