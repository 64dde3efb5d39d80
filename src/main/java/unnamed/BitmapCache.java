/*
 * Two-level bitmap cache: an in-memory LruCache budgeted in bytes, backed by a DiskCache in a
 * directory. Reads through getBitmap check memory first and copy any disk hit into memory. Writes
 * through putBitmap or putBitmapWithFormat go to both levels, compressing the bitmap for disk. All
 * disk access is serialized on diskCacheLock, and clearDiskCache reopens the disk cache through
 * initDiskCache. Once releaseMemoryCache runs, the memory level stays null and its methods do
 * nothing or return null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class BitmapCache {

    /**
     * Used only in initDiskCache to look up the package version code.
     */
    private Context context;
    /**
     * Byte budget for the LruCache; getMemoryCacheSize returns this constructor value even after
     * setMemoryCacheSize resizes the cache.
     */
    private int memoryCacheSize;
    /**
     * Size limit passed to DiskCache.open; setDiskCacheSize changes the open cache but not this
     * field.
     */
    private long diskCacheSize;
    private File diskCacheDir;

    /**
     * Set to null by releaseMemoryCache and never rebuilt, so every memory method checks for null
     * first.
     */
    private LruCache<String, Bitmap> memoryCache;
    /**
     * Null before opening, after a failed open, and after clearDiskCache or closeDiskCache; disk
     * methods return early while it is null.
     */
    private DiskCache diskCache;
    /**
     * Held by every method that reads, writes or replaces diskCache, so opening, clearing and
     * closing never overlap with reads or writes.
     */
    private final Object diskCacheLock = new Object();

    public BitmapCache(Context context, int memoryCacheSize, long diskCacheSize) {
        // Uses a subdirectory named "androidsCache" under the directory chosen by getDiskCacheDir.
        this(context, memoryCacheSize, diskCacheSize, new File(getDiskCacheDir(context, "androidsCache")));
    }

    /**
     * The external cache directory is used only when external storage is mounted and
     * getExternalCacheDir returns a directory; otherwise the internal cache directory is used if
     * it exists.
     */
    public static String getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalCacheDir();
            cachePath = external == null ? null : external.getPath();
        } else {
            cachePath = null;
        }
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        return cachePath + File.separator + uniqueName;
    }

    public BitmapCache(Context context, int memoryCacheSize, long diskCacheSize, File diskCacheDir) {
        this.context = context;
        this.memoryCacheSize = memoryCacheSize;
        this.diskCacheSize = diskCacheSize;
        this.diskCacheDir = diskCacheDir;

        initMemoryCache();
        initDiskCache();
    }

    private void initMemoryCache() {
        // Because sizeOf is overridden, the LruCache counts bytes, so memoryCacheSize is a byte
        // count rather than an entry count.
        memoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // Bytes per bitmap, e.g. a 100x100 ARGB_8888 bitmap has 400 row bytes, so it
                // counts as 40000.
                return bitmap == null ? 0 : bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    private void initDiskCache() {
        synchronized (diskCacheLock) {
            // Opens only when there is no cache or the current one reports closed, so calling this
            // again leaves an open cache untouched.
            if (diskCache == null || diskCache.isClosed()) {
                PackageInfo info = null;
                try {
                    info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Falls back to version code 0 when the package lookup fails.
                int appVersion = 0;
                if (info != null) {
                    appVersion = info.versionCode;
                }
                try {
                    // If the directory cannot be created, diskCache is left as it was and disk
                    // methods return early while it is null.
                    if (!diskCacheDir.exists()) {
                        if (!diskCacheDir.mkdirs()) {
                            DebugLog.error("disk cache dir init failed");
                            return;
                        }
                    }
                    // Any exception from opening is printed and swallowed, leaving diskCache
                    // unchanged.
                    diskCache = DiskCache.open(diskCacheDir, appVersion, 1, diskCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 清空所有内存和硬盘缓存已经保存过的图片
     */
    public void clearCache() {
        // Memory is cleared first, then the disk cache is deleted and reopened empty.
        clearMemoryCache();
        clearDiskCache();
    }

    /**
     * 只清空内存中的缓存
     */
    public void clearMemoryCache() {
        if (memoryCache == null) return;
        memoryCache.evictAll();
    }

    /**
     * 只清空硬盘上的缓存（并不会关闭硬盘缓存）
     */
    public void clearDiskCache() {
        synchronized (diskCacheLock) {
            // Deletes, closes and nulls the cache; if delete or close throws, diskCache is not
            // nulled and initDiskCache reopens only if that instance reports closed.
            if (diskCache == null) return;
            try {
                diskCache.delete();
                diskCache.close();
                diskCache = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Called outside the synchronized block; initDiskCache takes diskCacheLock itself to open
        // a fresh empty cache.
        initDiskCache();
    }

    /**
     * 关闭硬盘缓存
     */
    public void closeDiskCache() {
        synchronized (diskCacheLock) {
            // After this, clearDiskCache also returns early on null, so no method here reopens the
            // disk cache for this instance.
            if (diskCache == null) return;
            try {
                diskCache.close();
                diskCache = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        // After both steps every read returns null and every write does nothing.
        releaseMemoryCache();
        closeDiskCache();
    }

    /**
     * 等待硬盘缓存器将数据写入硬盘上
     */
    public void flush() {
        synchronized (diskCacheLock) {
            if (diskCache == null) return;
            try {
                diskCache.flush();
            } catch (Throwable e) {
                // Flush failures are logged, not thrown to the caller.
                DebugLog.error(e.getMessage());
            }
        }
    }

    public void releaseMemoryCache() {
        clearMemoryCache();
        // The memory level is not recreated; later puts and gets do nothing or return null.
        memoryCache = null;
    }

    /**
     * 从磁盘缓存中读取图片
     *
     * @param key key of the Bitmap
     * @return reading image if succeed, null if it doesn't exist in the cache
     */
    public Bitmap getBitmapFromDiskCache(String key) {
        synchronized (diskCacheLock) {
            if (diskCache == null || key == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            DiskCache.DiskCacheSnapshot snapshot = null;
            InputStream stream = null;
            try {
                // The disk entry name is the decimal hashCode of the key, e.g. "ab" gives 97*31+98
                // = 3105, so keys with equal hash codes map to the same entry.
                snapshot = diskCache.get(key.hashCode() + "");
                if (snapshot == null) {
                    return null;
                }
                // RGB_565 stores 2 bytes per pixel, half of ARGB_8888, and drops alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inInputShareable = true;
                options.inPurgeable = true;
                stream = snapshot.getInputStream(0);
                // Returning here still runs the finally block, which closes the stream.
                return BitmapFactory.decodeStream(stream, null, options);
            } catch (OutOfMemoryError oom) {
                DebugLog.error("getBitmapDiskCache:OutOfMemory");
            } catch (Exception e) {
                e.printStackTrace();
                // Any other exception gives up at once with null and no retry.
                return null;
            } finally {
                closeQuietly(stream);
            }
            try {
                // Decodes at half width and height, e.g. 1000x800 becomes 500x400, a quarter of
                // the pixels, reading a new stream from the same snapshot.
                options.inSampleSize = 2;
                stream = snapshot.getInputStream(0);
                return BitmapFactory.decodeStream(stream, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(stream);
            }
            return null;
        }
    }

    private static void closeQuietly(InputStream stream) {
        // A null stream is skipped, since the stream stays null when the snapshot lookup returns
        // early.
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * get Bitmap from memory cache or disk cache
     *
     * @param key key of the Bitmap
     * @return Bitmap
     */
    public Bitmap getBitmap(String key) {
        // Memory is checked first; on a miss the disk is read and a hit is copied into memory for
        // the next call.
        Bitmap result = getBitmapFromMemory(key);
        if (result == null) {
            result = getBitmapFromDiskCache(key);
            if (result != null) {
                putBitmapToMemory(result, key);
            }
        }
        return result;
    }

    public File getDiskCacheFile() {
        return diskCacheDir;
    }

    public Bitmap getBitmapFromMemory(String key) {
        if (memoryCache != null) {
            return memoryCache.get(key);
        }
        return null;
    }

    public long getDiskCacheSize() {
        return diskCacheSize;
    }

    public Map<String, Bitmap> getAllMemoryBitmaps() {
        if (memoryCache == null) return null;
        // LruCache.snapshot returns a copy ordered from least to most recently used, so changing
        // the map does not change the cache.
        return memoryCache.snapshot();
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }


    public void putBitmapWithFormat(Bitmap bitmap, String key, Bitmap.CompressFormat format) {
        // The bitmap goes to memory first, then is compressed to disk in the given format.
        putBitmapToMemory(bitmap, key);
        writeBitmapToDisk(bitmap, key, format);
    }

    public void putBitmap(Bitmap bitmap, String key) {
        putBitmapToMemory(bitmap, key);
        // Disk copies written here are JPEG, so any alpha channel is lost.
        writeJpegToDisk(bitmap, key);
    }

    public void writeBitmapToDisk(Bitmap bitmap, String key, Bitmap.CompressFormat format) {
        synchronized (diskCacheLock) {
            if (diskCache != null && key != null) {
                try {
                    // edit can return null, in which case nothing is written.
                    DiskCache.DiskCacheEditor editor = diskCache.edit(key.hashCode() + "");
                    if (editor != null) {
                        OutputStream out = editor.newOutputStream(0);
                        // Quality 90 matters only for lossy formats such as JPEG; PNG ignores it.
                        bitmap.compress(format, 90, out);
                        editor.commit();
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void writeJpegToDisk(Bitmap bitmap, String key) {
        writeBitmapToDisk(bitmap, key, Bitmap.CompressFormat.JPEG);
    }

    public void setDiskCacheSize(long cacheSize) {
        synchronized (diskCacheLock) {
            if (diskCache == null) {
                return;
            }
            // Changes the limit only on a cache that is currently open.
            diskCache.setMaxSize(cacheSize);
        }
    }

    /**
     * 将一张图片写进内存缓存中
     *
     * @param bitmap the picture bitmap
     * @param key    key of the Bitmap
     */
    public void putBitmapToMemory(Bitmap bitmap, String key) {
        // A null key is skipped; android's LruCache.put rejects a null bitmap, so the bitmap must
        // be non-null.
        if (memoryCache != null && key != null) {
            memoryCache.put(key, bitmap);
        }
    }

    public void setMemoryCacheSize(int size) {
        // LruCache.resize exists only from API 21, so on older devices the budget stays at its
        // constructor value.
        if (memoryCache != null && Build.VERSION.SDK_INT >= 21) {
            final LruCache<String, Bitmap> cache = memoryCache;
            cache.resize(size);
        }
    }

}
