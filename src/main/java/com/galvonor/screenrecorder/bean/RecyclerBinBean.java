package com.galvonor.screenrecorder.bean;

import androidx.annotation.NonNull;

/**
 * One file in the recycle bin: its (hidden) path and when it was put there.
 */
public class RecyclerBinBean {

    private String path;
    private long recyclerTime;

    public RecyclerBinBean() {
        recyclerTime = System.currentTimeMillis();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getRecyclerTime() {
        return recyclerTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "RecyclerBinBean{path='" + path + "', recyclerTime=" + recyclerTime + "}";
    }
}
