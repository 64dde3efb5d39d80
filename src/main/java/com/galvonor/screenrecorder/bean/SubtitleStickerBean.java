package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;

/**
 * A PNG overlay and the time span (milliseconds) in which it shows.
 */
public class SubtitleStickerBean {

    private String stickerImagePath;
    private long startTime;
    private long entTime;

    public String getStickerImagePath() {
        return stickerImagePath;
    }

    public void setStickerImagePath(String stickerImagePath) {
        this.stickerImagePath = stickerImagePath;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEntTime() {
        return entTime;
    }

    public void setEntTime(long entTime) {
        this.entTime = entTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubtitleStickerBean{stickerImagePath='" + stickerImagePath + "', startTime=" + startTime
                + ", entTime=" + entTime + "}";
    }
}
