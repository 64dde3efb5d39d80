package com.galvonor.screenrecorder.bean;

import java.util.Objects;

/**
 * A chosen clip; two beans with the same path and duration are equal.
 */
public class MediaBean {

    private final String path;
    private final long duration;

    public MediaBean(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaBean)) {
            return false;
        }
        MediaBean other = (MediaBean) o;
        return duration == other.duration && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, duration);
    }
}
