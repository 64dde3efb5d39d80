/*
 * Static helpers for cache and bitmap bookkeeping: thread checks against the main Looper,
 * null-tolerant equality, bitmap byte-size estimates, hex encoding and an order-sensitive hash
 * chain. The hash helpers fold a value into a running hash through combineHashCodes. They start
 * from 17 when no hash exists yet. One main-thread Handler is created lazily and shared by
 * postOnMainThread and removeFromMainThread, so a runnable posted through one can be removed
 * through the other. bytesToHexString serializes use of one shared 64-char buffer.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * 通用工具类
 */
public final class CacheUtils {
    private static final int HASH_MULTIPLIER = 31;
    private static final int HASH_INITIAL = 17;
    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    /**
     * Shared scratch space for bytesToHexString; 64 chars hold the hex form of at most 32 bytes,
     * and longer input makes bytesToHex write past the end and throw.
     */
    private static final char[] HEX_CHAR_BUFFER = new char[64];
    /**
     * Built lazily in getMainHandler; volatile so the double-checked lock publishes a fully
     * constructed Handler to other threads.
     */
    @Nullable
    private static volatile Handler mainHandler;

    private CacheUtils() {
    }

    public static void assertBackgroundThread() {
        if (!isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    /**
     * Only value1 is tested for CacheKey; when just value2 is a CacheKey, the comparison falls
     * back to value1.equals(value2).
     */
    public static boolean equalsKey(@Nullable Object value1, @Nullable Object value2) {
        if (value1 == null) {
            return value2 == null;
        } else if (value1 instanceof CacheKey) {
            return ((CacheKey) value1).isEquivalentTo(value2);
        } else {
            return value1.equals(value2);
        }
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    @NonNull
    private static String bytesToHex(@NonNull byte[] bytes, @NonNull char[] tempArray) {
        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            tempArray[j * 2] = HEX_CHARS[v >>> 4];
            tempArray[j * 2 + 1] = HEX_CHARS[v & 15];
        }

        return new String(tempArray, 0, bytes.length * 2);
    }

    public static boolean areEqual(@Nullable Object optionA, @Nullable Object optionB) {
        return optionA == null ? optionB == null : optionA.equals(optionB);
    }

    public static int getBitmapSizeInBytes(int width, int height, @Nullable Bitmap.Config config) {
        return width * height * getBytesPerPixel(config);
    }

    @NonNull
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }

    /**
     * The unsynchronized read skips the lock once the handler exists; the second check inside the
     * lock stops two racing threads from each creating one.
     */
    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (CacheUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return mainHandler;
    }

    /**
     * A null config is treated as ARGB_8888, so null and any config not listed here count as 4
     * bytes per pixel.
     */
    public static int getBytesPerPixel(@Nullable Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    @TargetApi(19)
    public static int getBitmapByteSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    return bitmap.getAllocationByteCount();
                } catch (NullPointerException e) {
                }
            }

            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    @NonNull
    public static <T> List<T> getNonNullValues(@NonNull Collection<T> collection) {
        List<T> list = new ArrayList<>(collection.size());
        for(T t : collection) {
            if (t != null) {
                list.add(t);
            }
        }

        return list;
    }

    @Deprecated
    public static int getBitmapByteSizeLegacy(@NonNull Bitmap bitmap) {
        return getBitmapByteSize(bitmap);
    }

    /**
     * e.g. hashFloat(0f): the float bits are 0, so the result is 17 × 31 + 0 = 527.
     */
    public static int hashFloat(float value) {
        int result = HASH_INITIAL;
        return hashFloatInto(value, result);
    }

    /**
     * e.g. hashInt(5) = 17 × 31 + 5 = 532.
     */
    public static int hashInt(int value) {
        int result = HASH_INITIAL;
        return combineHashCodes(value, result);
    }

    public static int hashFloatInto(float value, int existingHash) {
        int valueHash = Float.floatToIntBits(value);
        return combineHashCodes(valueHash, existingHash);
    }

    public static int hashObjectInto(@Nullable Object object, int ex) {
        // Null hashes as 0, so hashObjectInto(null, h) equals h × 31.
        int result = object == null ? 0 : object.hashCode();
        return combineHashCodes(result, ex);
    }

    public static int hashBooleanInto(boolean value, int existingHash) {
        int valueHash = value ? 1 : 0;
        return combineHashCodes(valueHash, existingHash);
    }

    public static int hashBoolean(boolean value) {
        final int result = HASH_INITIAL;
        return hashBooleanInto(value, result);
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static boolean areValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimen) {
        // Integer.MIN_VALUE is accepted as a special value alongside any positive size; zero and
        // other negatives are rejected.
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }

    public static void removeFromMainThread(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    public static void postOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    @NonNull
    public static String bytesToHexString(@NonNull byte[] bytes) {
        // Locking the shared buffer keeps concurrent callers from interleaving their writes into
        // the same chars.
        synchronized (HEX_CHAR_BUFFER) {
            return bytesToHex(bytes, HEX_CHAR_BUFFER);
        }
    }

    public static int combineHashCodes(int valueHash, int existingHash) {
        // Order matters: combineHashCodes(1, 0) is 1 but combineHashCodes(0, 1) is 31, so swapping
        // the fields changes the hash.
        return existingHash * HASH_MULTIPLIER + valueHash;
    }
}
