package com.pridelor.libbase.paylibrary.net.data;

public class BannerData {
    public String adLink;
    public String imageUrl;

    @Override
    public String toString() {
        return "BannerData{adLink='" + adLink + "', imageUrl='" + imageUrl + "'}";
    }
}
