package com.pridelor.libbase.adlibrary.http.entity;

import java.util.List;

/**
 * One ad slot: whether it is on, and the house ads it rotates through.
 */
public class AdSlotInfo {
    private boolean status;
    private List<CustomAdInfo> customAdCollection;

    public boolean isStatus() {
        return status;
    }

    public List<CustomAdInfo> getCustomAdCollection() {
        return customAdCollection;
    }

    @Override
    public String toString() {
        return "AdSlotInfo{status=" + status + ", customAdCollection=" + customAdCollection + "}";
    }
}
