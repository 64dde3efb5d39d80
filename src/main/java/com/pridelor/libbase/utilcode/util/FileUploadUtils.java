package com.pridelor.libbase.utilcode.util;

import java.io.File;

/**
 * Handles the log folder while log upload is switched off: the written log files will not be
 * uploaded, so they are removed.
 */
public class FileUploadUtils {

    public static void processDir(String dirPath) {
        File[] logs = new File(dirPath).listFiles((dir, name) -> name.endsWith(".log"));
        if (logs == null) {
            return;
        }
        for (File log : logs) {
            log.delete();
        }
    }
}
