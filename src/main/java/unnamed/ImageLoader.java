/*
 * Entry point that holds a default DisplayOptions and BitmapCache but loads nothing itself.
 * Display and load requests are offered to registered interceptors in registration order, and the
 * first that returns true ends the walk. If none claims the request, or the view or URL is
 * rejected up front, the call returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class ImageLoader implements ImageLoadInterceptor {

    /**
     * Iteration runs over a snapshot, so adding or removing interceptors during dispatch neither
     * throws nor changes the walk in progress.
     */
    private CopyOnWriteArrayList<ImageLoadInterceptor> listeners;
    private DisplayOptions displayOptions;
    private BitmapCache bitmapCache;

    public ImageLoader(Context context) {
        // The cast applies to maxMemory() before the division, e.g. 268435456 bytes gives
        // 33554432; the disk budget is 26214400 bytes.
        this(context, (int) Runtime.getRuntime().maxMemory() / 8, 25 * 1024 * 1024);
    }

    public ImageLoader(Context context, int memoryCache, long diskCache) {
        // Chains to build the interceptor list, then replaces the null options with ones bound to
        // the new cache.
        this(context, null);
        bitmapCache = new BitmapCache(context, memoryCache, diskCache);
        displayOptions = new DisplayOptions(bitmapCache);
    }

    /**
     * Leaves bitmapCache null; the given options, which may be null, are used as they are.
     */
    public ImageLoader(Context context, DisplayOptions defaultOpts) {
        listeners = new CopyOnWriteArrayList<ImageLoadInterceptor>();
        this.displayOptions = defaultOpts;
    }

    @Override
    public boolean onDisplayRequest(View parent, String url, DisplayOptions options, ImageLoadingListener listener) {
        // A null view or an empty URL is refused before any interceptor sees it.
        if (parent == null || TextUtils.isEmpty(url)) {
            return false;
        }
        for (ImageLoadInterceptor interceptor : listeners) {
            if (interceptor.onDisplayRequest(parent, url, options, listener)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(ImageLoadInterceptor listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are allowed, and a duplicate interceptor is asked once per entry.
        listeners.add(listener);
    }

    @Override
    public boolean onLoadRequest(String url, DisplayOptions options, ImageLoadingListener listener) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (ImageLoadInterceptor interceptor : listeners) {
            if (interceptor.onLoadRequest(url, options, listener)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsListener(ImageLoadInterceptor listener) {
        return listeners.contains(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public DisplayOptions getDefaultOptions() {
        return displayOptions;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    public boolean loadImage(String url, ImageLoadingListener listener) {
        return onLoadRequest(url, displayOptions, listener);
    }

    public boolean displayImage(View parent, String url) {
        // Passes no listener, so interceptors get a null listener for displayImage calls.
        return onDisplayRequest(parent, url, displayOptions, null);
    }

    public void setDefaultOptions(DisplayOptions defaultOptions) {
        this.displayOptions = defaultOptions;
    }

    public void removeListener(ImageLoadInterceptor listener) {
        if (listener == null) {
            return;
        }
        // Removes only the first matching entry.
        listeners.remove(listener);
    }

}
