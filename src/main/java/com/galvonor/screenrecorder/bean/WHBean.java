package com.galvonor.screenrecorder.bean;

/**
 * Width and height of a video in pixels.
 */
public class WHBean {

    private final long width;
    private final long height;

    public WHBean(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
