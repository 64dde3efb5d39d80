package com.pridelor.libbase.paylibrary.net.data;

public class AliPayData {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
