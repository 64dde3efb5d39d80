package com.galvonor.screenrecorder.media.bean;

import java.util.Objects;

/**
 * A screenshot or GIF file; two beans of the same path are equal.
 */
public class ImageBean {

    public String imagePath;
    public boolean isGif;

    public ImageBean(String imagePath, boolean isGif) {
        this.imagePath = imagePath;
        this.isGif = isGif;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ImageBean && Objects.equals(imagePath, ((ImageBean) o).imagePath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imagePath);
    }
}
