package com.galvonor.screenrecorder.http.entity;

import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;

import java.util.List;

/**
 * The banners the server sends (/screencorder/bannerInfo), by slot.
 */
public class BannerInfosEntity {
    /** Banners of the edit-finish page. */
    private List<BannerInfosBean> banner_03;

    public List<BannerInfosBean> getBanner_03() {
        return banner_03;
    }
}
