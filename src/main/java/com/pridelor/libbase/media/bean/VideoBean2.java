/*
 * Holds one video's metadata in public fields with getters and setters. It orders videos by
 * modification time, so sorting a list puts the newest first.
 */
package com.pridelor.libbase.media.bean;

public class VideoBean2 implements Comparable<VideoBean2> {
    public String thumbUrl;
    public String name;
    public long size;
    public String resolution;
    /**
     * Stays 0 unless set, which is what getVideoInfo leaves when the duration cannot be read.
     */
    public long duration=0;
    /**
     * Only the sign of the difference between two values is used by compareTo, so any consistent
     * time unit works.
     */
    public long lastModified;
    public String path;

    @Override
    public int compareTo( VideoBean2 videoBean) {
        // Gives descending order: with this at 200 and the other at 100 the difference is 100, so
        // -1 is returned and this one sorts first. Equal times give 0.
        long result = this.getLastModified() - videoBean.getLastModified();
        if (result > 0) {
            return -1;
        } else if (result == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "VideoBean{" +
                "path='" + path + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", name='" + name + '\'' +
                ", size=" + size +
                ", resolution='" + resolution + '\'' +
                ", duration=" + duration +
                ", lastModified=" + lastModified +
                '}';
    }
}
