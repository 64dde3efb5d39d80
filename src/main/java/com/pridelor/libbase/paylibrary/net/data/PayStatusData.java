package com.pridelor.libbase.paylibrary.net.data;

/**
 * Order status from api/v1/order/query: 1 means paid.
 */
public class PayStatusData {
    private int status;

    public int getStatus() {
        return status;
    }
}
