/*
 * Supplies Glide's preloader with one size measured from a View. The View constructor and setView
 * both create a do-nothing ViewTarget and ask it for its size, with this as the callback.
 * onSizeReady stores width and height and drops the target. Until that callback arrives,
 * getPreloadSize returns null; after it, every item gets a copy of the stored pair.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * 通过测量View获取尺寸的提供者
 */
public class SizeResolver<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    private int[] size;
    private ViewTarget target;

    public SizeResolver() {
    }

    @Nullable
    @Override
    public int[] getPreloadSize(@NonNull T t, int sizeOriginal, int sizeOriginal2) {
        // Returns a copy, so callers can't change the stored pair.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    public void setView(@NonNull View view) {
        // Only the first view counts: later calls are ignored once a measurement is pending or
        // done.
        if (this.size != null || this.target != null) {
            return;
        }

        this.target = new ViewTarget(view);

        this.target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        this.size = new int[]{width, height};
        // Dropping the target releases the view; the stored size still keeps setView from starting
        // another measurement.
        this.target = null;
    }

    public SizeResolver(@NonNull View view) {
        this.target = new ViewTarget(view);

        this.target.getSize(this);
    }

    // 仅用于测量尺寸的空Target
    public static final class ViewTarget extends com.bumptech.glide.request.target.ViewTarget<View, Object> {

        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource,
                                    @Nullable Transition<? super Object> transition) {
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
