package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A size-bounded file cache: each key keeps valueCount files "&lt;key&gt;.&lt;index&gt;" in the directory;
 * reads refresh an entry's age and, when the total passes maxSize, the least recently used
 * entries are removed. A different app version empties the cache when it is opened.
 */
public final class DiskCache {
    private static final String VERSION_FILE = "cache.version";

    private final File directory;
    private final int valueCount;
    private long maxSize;
    private boolean closed;

    private DiskCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        String version = String.valueOf(appVersion);
        String stored = versionFile.exists() ? new String(Files.readAllBytes(versionFile.toPath())).trim() : null;
        if (!version.equals(stored)) {
            deleteContents(directory);
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(versionFile))) {
                writer.write(version);
            }
        }
        return new DiskCache(directory, valueCount, maxSize);
    }

    public synchronized DiskCacheSnapshot get(String key) throws IOException {
        checkNotClosed();
        File[] files = new File[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i] = new File(directory, key + "." + i);
            if (!files[i].exists()) {
                return null;
            }
        }
        for (File file : files) {
            file.setLastModified(now);
        }
        return new DiskCacheSnapshot(files);
    }

    public synchronized DiskCacheEditor edit(String key) throws IOException {
        checkNotClosed();
        return new DiskCacheEditor(key);
    }

    public synchronized void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        trimToSize();
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    public synchronized void close() throws IOException {
        closed = true;
    }

    /**
     * Closes the cache and deletes everything in it.
     */
    public synchronized void delete() throws IOException {
        close();
        deleteContents(directory);
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private synchronized void commit(String key, File[] tmpFiles) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            File target = new File(directory, key + "." + i);
            if (tmpFiles[i] == null || !tmpFiles[i].exists()) {
                throw new IOException("value " + i + " of " + key + " was not written");
            }
            if (target.exists() && !target.delete() || !tmpFiles[i].renameTo(target)) {
                throw new IOException("cannot store " + target);
            }
        }
        trimToSize();
    }

    private void trimToSize() {
        File[] files = directory.listFiles(f -> f.isFile() && !f.getName().equals(VERSION_FILE) && !f.getName().endsWith(".tmp"));
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            if (size <= maxSize) {
                break;
            }
            size -= file.length();
            file.delete();
        }
    }

    private static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete() && file.exists()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }

    public final class DiskCacheSnapshot {
        private final File[] files;

        private DiskCacheSnapshot(File[] files) {
            this.files = files;
        }

        public InputStream getInputStream(int index) throws IOException {
            return new FileInputStream(files[index]);
        }
    }

    public final class DiskCacheEditor {
        private final String key;
        private final File[] tmpFiles = new File[valueCount];

        private DiskCacheEditor(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            tmpFiles[index] = new File(directory, key + "." + index + ".tmp");
            return new FileOutputStream(tmpFiles[index]);
        }

        public void commit() throws IOException {
            DiskCache.this.commit(key, tmpFiles);
        }
    }
}
