package com.pridelor.libbase.paylibrary.net.data;

/**
 * One VIP option on sale; vipTypeNum is the goods id an order is created for.
 */
public class VipTypeInfo {
    private String title;
    private String price;
    private String description;
    private boolean deleteLine;
    private String promote;
    private String vipTypeNum;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDeleteLine() {
        return deleteLine;
    }

    public String getPromote() {
        return promote;
    }

    public String getVipTypeNum() {
        return vipTypeNum;
    }
}
