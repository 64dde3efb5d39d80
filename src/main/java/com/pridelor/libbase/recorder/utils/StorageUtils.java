package com.pridelor.libbase.recorder.utils;

import java.io.File;

/**
 * Storage checks of the recorder.
 */
public class StorageUtils {

    /**
     * Like FileNameUtils.isSpaceInsufficient, whose callers it shares: true when the free space
     * is at most the given number of bytes (the recording must stop), false when it is larger or
     * unknown.
     */
    public static boolean isStorageInsufficient(long bytes) {
        return FileUtils.isStorageInsufficient(bytes);
    }

    public static boolean deleteFile(File file) {
        return FileUtils.deleteFile(file);
    }
}
