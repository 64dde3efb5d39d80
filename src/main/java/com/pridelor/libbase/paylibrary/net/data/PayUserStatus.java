package com.pridelor.libbase.paylibrary.net.data;

public class PayUserStatus {
    private boolean isVip;
    private String orderNo;

    public boolean isVip() {
        return isVip;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
