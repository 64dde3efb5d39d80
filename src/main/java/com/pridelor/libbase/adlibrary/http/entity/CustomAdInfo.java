package com.pridelor.libbase.adlibrary.http.entity;

import java.util.HashMap;

/**
 * A house ad: type "1" shows only the image; jumpType and adLink say where a click goes.
 */
public class CustomAdInfo {
    public String type;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String adLink;
    public String jumpType;
    public HashMap<String, String> appStoreParam;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "CustomAdInfo{type='" + type + "', title='" + title + "', imageUrl='" + imageUrl + "', adLink='" + adLink + "'}";
    }
}
