package com.pridelor.libbase.adlibrary.http.entity;

import java.util.HashMap;

/**
 * Ad config from ad/gormore/config: the global show switch and each slot's config by slot key.
 */
public class AdConfig {
    private boolean showAds;
    private HashMap<String, AdSlotInfo> adSlotInfoHashMap;

    public boolean isShowAds() {
        return showAds;
    }

    public HashMap<String, AdSlotInfo> getAdSlotInfoHashMap() {
        return adSlotInfoHashMap;
    }

    public void setAdSlotInfoHashMap(HashMap<String, AdSlotInfo> adSlotInfoHashMap) {
        this.adSlotInfoHashMap = adSlotInfoHashMap;
    }

    @Override
    public String toString() {
        return "AdConfig{showAds=" + showAds + ", adSlotInfoHashMap=" + adSlotInfoHashMap + "}";
    }
}
