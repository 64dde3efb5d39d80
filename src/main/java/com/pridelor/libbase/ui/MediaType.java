package com.pridelor.libbase.ui;

/**
 * Which media the selector lists: images or videos.
 */
public enum MediaType {
    IMAGE,
    VIDEO;

    public static MediaType ofImage() {
        return IMAGE;
    }

    public static MediaType ofVideo() {
        return VIDEO;
    }
}
