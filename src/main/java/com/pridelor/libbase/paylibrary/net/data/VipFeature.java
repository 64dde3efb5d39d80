package com.pridelor.libbase.paylibrary.net.data;

/**
 * One page of the pay banner: either a picture URL from the remote config, or a local picture
 * resource with its text.
 */
public class VipFeature {
    private String picResStr;
    private int picResId;
    private String descResId;

    public VipFeature(String picResStr) {
        this.picResStr = picResStr;
    }

    public VipFeature(int picResId, String descResId) {
        this.picResId = picResId;
        this.descResId = descResId;
    }

    public String getPicResStr() {
        return picResStr;
    }

    public int getPicResId() {
        return picResId;
    }

    public String getDescResId() {
        return descResId;
    }
}
