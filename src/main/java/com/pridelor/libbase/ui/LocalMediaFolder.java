package com.pridelor.libbase.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (or the "all media" entry) and the media in it, newest first.
 */
public class LocalMediaFolder {

    private final String name;
    private final List<LocalMedia> mediaList = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    public String getCoverPath() {
        return mediaList.isEmpty() ? null : mediaList.get(0).getPath();
    }

    public int getImageCount() {
        return mediaList.size();
    }
}
