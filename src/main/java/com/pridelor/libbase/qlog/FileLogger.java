package com.pridelor.libbase.qlog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines to "&lt;start millis&gt;.log" in the log directory; after the roll interval the file
 * is renamed "&lt;start millis&gt;_end.log", the form OssServiceHelper merges and uploads.
 */
public class FileLogger {
    private static final String TAG = "FileLogger";
    private static final long DEFAULT_ROLL_INTERVAL = 60 * 1000L;
    private static final String LEVELS = "??VDIWEA";

    private static volatile long rollInterval = DEFAULT_ROLL_INTERVAL;
    private static volatile boolean enabled;
    private static String dir;
    private static File currentFile;
    private static long currentStart;
    private static Writer writer;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FileLogger");
        thread.setDaemon(true);
        return thread;
    });

    public static void setRollInterval(long millis) {
        rollInterval = millis;
    }

    static void init(String logDir) {
        executor.execute(() -> {
            dir = logDir;
            File folder = new File(logDir);
            folder.mkdirs();
            // A file left open by an earlier process is finished: roll it so it gets uploaded.
            File[] left = folder.listFiles((d, name) -> name.matches("\\d+\\.log"));
            if (left != null) {
                for (File f : left) {
                    f.renameTo(new File(folder, f.getName().replace(".log", "_end.log")));
                }
            }
        });
    }

    static void setEnabled(boolean enable) {
        enabled = enable;
        if (!enable) {
            executor.execute(FileLogger::roll);
        }
    }

    static boolean isEnabled() {
        return enabled;
    }

    static void write(int priority, String tag, String msg) {
        if (!enabled) {
            return;
        }
        long now = System.currentTimeMillis();
        String level = priority >= 0 && priority < LEVELS.length() ? LEVELS.substring(priority, priority + 1) : "?";
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now))
                + " " + level + "/" + tag + ": " + msg + "\n";
        executor.execute(() -> append(now, line));
    }

    private static void append(long now, String line) {
        if (dir == null) {
            return;
        }
        try {
            if (writer != null && now - currentStart >= rollInterval) {
                roll();
            }
            if (writer == null) {
                currentStart = now;
                currentFile = new File(dir, now + ".log");
                writer = new FileWriter(currentFile, true);
            }
            writer.write(line);
            writer.flush();
        } catch (IOException e) {
            Log.w(TAG, "write log failed : " + e.getMessage());
        }
    }

    private static void roll() {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
        currentFile.renameTo(new File(dir, currentStart + "_end.log"));
        currentFile = null;
    }
}
