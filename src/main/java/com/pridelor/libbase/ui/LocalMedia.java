package com.pridelor.libbase.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * One image or video on the device.
 */
public class LocalMedia {

    private final String path;
    private final String fileName;
    private final long duration;

    public LocalMedia(String path, String fileName, long duration) {
        this.path = path;
        this.fileName = fileName;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /**
     * The file itself: image loaders draw a frame of it.
     */
    public String getThumbnailPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Milliseconds; 0 for images.
     */
    public long getDuration() {
        return duration;
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<LocalMedia> {

        @Override
        public boolean areItemsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return Objects.equals(oldItem.path, newItem.path);
        }

        @Override
        public boolean areContentsTheSame(@NonNull LocalMedia oldItem, @NonNull LocalMedia newItem) {
            return areItemsTheSame(oldItem, newItem) && oldItem.duration == newItem.duration
                    && Objects.equals(oldItem.fileName, newItem.fileName);
        }
    }
}
