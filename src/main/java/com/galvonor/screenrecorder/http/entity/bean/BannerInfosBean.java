package com.galvonor.screenrecorder.http.entity.bean;

/**
 * One banner: its picture and the link it opens.
 */
public class BannerInfosBean {
    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
