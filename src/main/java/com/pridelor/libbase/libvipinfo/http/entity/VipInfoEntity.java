package com.pridelor.libbase.libvipinfo.http.entity;

/**
 * VIP state of the signed-in user, with the title and slogan the mine page shows.
 */
public class VipInfoEntity {
    public boolean isVip;
    public String title;
    public String slogan;

    @Override
    public String toString() {
        return "VipInfoEntity{isVip=" + isVip + ", title='" + title + "', slogan='" + slogan + "'}";
    }
}
