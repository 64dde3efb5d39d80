package com.galvonor.screenrecorder.bean;

/**
 * Whether the free watermark-removal path has passed through a preview.
 */
public class FreeUseRemoveWatermarkShowPath {

    private boolean preview;

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
