package com.pridelor.libbase.error;

public class OpenSpCacheException extends Exception {
    public OpenSpCacheException(String message) {
        super(message);
    }
}
