package com.galvonor.screenrecorder.bean;

/**
 * VIP state shown on the mine page.
 */
public class VipInfo {
    public boolean isVip;
    public String title;
    public String slogan;
}
