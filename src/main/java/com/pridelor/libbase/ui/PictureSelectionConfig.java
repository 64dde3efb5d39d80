package com.pridelor.libbase.ui;

/**
 * Shared settings of the media selector.
 */
public class PictureSelectionConfig {

    private static final PictureSelectionConfig INSTANCE = new PictureSelectionConfig();

    public MediaType mediaType = MediaType.IMAGE;

    public static PictureSelectionConfig getInstance() {
        return INSTANCE;
    }
}
