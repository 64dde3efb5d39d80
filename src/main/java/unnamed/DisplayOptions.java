/*
 * Per-request display settings: caching flags, placeholder drawables and resources, the view
 * displayer, animation, queue priority, decode config, key generator and the BitmapCache to use. A
 * shared default instance and a default displayer are held statically. clone makes variants of an
 * options object without changing the shared one, and isCacheEnabled reports caching only when a
 * BitmapCache is attached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class DisplayOptions {

    /**
     * Returned directly by getDefaultOptions, so every caller shares one mutable instance and a
     * setter on it affects them all until setDefaultOptions replaces it.
     */
    private static DisplayOptions DEFAULT_OPTIONS = new DisplayOptions();

    /**
     * Copied into each instance's displayer field at construction, so setDefaultDisplayer affects
     * only options created afterwards.
     */
    private static ViewDisplayer defaultDisplayer = new ViewDisplayer();

    private static final KeyGenerator defaultKeyGenerator = new KeyGenerator();

    /**
     * 是否放入内存缓存
     */
    private boolean cacheInMemory;
    /**
     * 是否放入硬盘缓存
     */
    private boolean cacheOnDisk;
    /**
     * 是否启用缓存
     */
    private boolean cacheEnabled = true;
    private boolean preProcessing;
    private int emptyImageRes;
    private int stubImageRes;
    private Drawable failDrawable;
    private Drawable loadingDrawable;
    /**
     * Starts as the static default at construction time and is not updated when the default
     * changes.
     */
    private ViewDisplayer displayer = defaultDisplayer;
    private Animation animation;
    private QueuePriority priority = QueuePriority.DEFAULT;
    /**
     * RGB_565 by default: 2 bytes per pixel, no alpha.
     */
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    private KeyGenerator keyGenerator = defaultKeyGenerator;
    /**
     * While this is null, isCacheEnabled returns false whatever cacheEnabled holds.
     */
    private BitmapCache bitmapCache;

    public DisplayOptions() {
        // Builds options with no BitmapCache, so caching reports disabled until setBitmapCache is
        // called.
        this(null);
    }

    public DisplayOptions(BitmapCache bitmapCache) {
        this.bitmapCache = bitmapCache;
    }

    public static DisplayOptions getDefaultOptions() {
        return DEFAULT_OPTIONS;
    }

    public static ViewDisplayer getDefaultDisplayer() {
        return defaultDisplayer;
    }

    public static void setDefaultDisplayer(ViewDisplayer defaultDisplayer) {
        DisplayOptions.defaultDisplayer = defaultDisplayer;
    }

    public static void setDefaultOptions(DisplayOptions defaultOptions) {
        DisplayOptions.DEFAULT_OPTIONS = defaultOptions;
    }

    @Override
    public DisplayOptions clone() {
        // Copies all 14 fields shallowly: drawables, animation, displayer, key generator and cache
        // are shared with the source, not duplicated.
        DisplayOptions options = new DisplayOptions(bitmapCache);
        options.setAnimation(getAnimation());
        options.setCacheInMemory(isCacheInMemory());
        options.setBitmapConfig(getBitmapConfig());
        options.setDisplayer(getDisplayer());
        options.setLoadingDrawable(getLoadingDrawable());
        options.setFailDrawable(getFailDrawable());
        options.setCacheOnDisk(isCacheOnDisk());
        options.setStubImageRes(getStubImageRes());
        options.setEmptyImageRes(getEmptyImageRes());
        options.setPriority(getPriority());
        // Copies the raw flag rather than isCacheEnabled, so a clone later given a BitmapCache
        // keeps the source's own setting.
        options.setCacheEnabled(cacheEnabled);
        options.setBitmapCache(getBitmapCache());
        options.setKeyGenerator(getKeyGenerator());
        options.setPreProcessing(isPreProcessing());
        return options;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public Animation getAnimation() {
        return animation;
    }

    public KeyGenerator getKeyGenerator() {
        return keyGenerator;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public ViewDisplayer getDisplayer() {
        return displayer;
    }

    public int getStubImageRes() {
        return stubImageRes;
    }

    public Drawable getFailDrawable() {
        return failDrawable;
    }

    public QueuePriority getPriority() {
        return priority;
    }

    public int getEmptyImageRes() {
        return emptyImageRes;
    }

    public boolean isPreProcessing() {
        return preProcessing;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheEnabled() {
        // For example, cacheEnabled true with a null bitmapCache still returns false.
        return bitmapCache == null ? false : cacheEnabled;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public void setCacheInMemory(boolean cacheInMemory) {
        this.cacheInMemory = cacheInMemory;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setKeyGenerator(KeyGenerator keyGenerator) {
        this.keyGenerator = keyGenerator;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    public void setBitmapCache(BitmapCache bitmapCache) {
        this.bitmapCache = bitmapCache;
    }

    public void setPreProcessing(boolean preProcessing) {
        this.preProcessing = preProcessing;
    }

    public void setDisplayer(ViewDisplayer displayer) {
        this.displayer = displayer;
    }

    public void setCacheOnDisk(boolean cacheOnDisk) {
        this.cacheOnDisk = cacheOnDisk;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public void setStubImageRes(int stubImageRes) {
        this.stubImageRes = stubImageRes;
    }

    public void setFailDrawable(Drawable failDrawable) {
        this.failDrawable = failDrawable;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setEmptyImageRes(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
    }

    public void setPriority(QueuePriority priority) {
        this.priority = priority;
    }

    /**
     * Puts images into a view: an ImageView gets its image content, any other view gets its
     * background. Swapping the default via setDefaultDisplayer changes this for later options.
     */
    public static class ViewDisplayer {

        /**
         * Returns null for a null view, otherwise mirrors setDrawable by reading the ImageView
         * content or the view's background.
         */
        public Drawable getCurrentDrawable(View parent) {
            if (parent == null) {
                return null;
            }
            if (parent instanceof ImageView) {
                return ((ImageView) parent).getDrawable();
            }
            return parent.getBackground();
        }

        public void setDrawable(View parent, Drawable drawable) {
            if (parent == null) {
                return;
            }
            if (parent instanceof ImageView) {
                ((ImageView) parent).setImageDrawable(drawable);
            } else {
                //noinspection deprecation
                parent.setBackgroundDrawable(drawable);
            }
        }

        /**
         * Wraps the bitmap with the view's resources so the drawable uses the display density for
         * scaling.
         */
        public void setBitmap(View parent, Bitmap bitmap) {
            if (parent == null) {
                return;
            }
            if (parent instanceof ImageView) {
                ((ImageView) parent).setImageBitmap(bitmap);
            } else {
                //noinspection deprecation
                parent.setBackgroundDrawable(new BitmapDrawable(parent.getResources(), bitmap));
            }
        }

    }

}
