package com.galvonor.screenrecorder.bean;

import android.graphics.Bitmap;

/**
 * One thumbnail of the section seek bar: its frame (loaded later when null), the frame time in
 * milliseconds and whether it still has to be loaded.
 */
public class SectionThumbBean {

    private final Bitmap bitmap;
    private final long frameIndexTime;
    private final boolean needLoad;

    public SectionThumbBean(Bitmap bitmap, long frameIndexTime, boolean needLoad) {
        this.bitmap = bitmap;
        this.frameIndexTime = frameIndexTime;
        this.needLoad = needLoad;
    }

    public long getFrameIndexTime() {
        return frameIndexTime;
    }
}
