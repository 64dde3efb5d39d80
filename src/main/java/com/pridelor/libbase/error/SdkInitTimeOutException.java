package com.pridelor.libbase.error;

public class SdkInitTimeOutException extends Exception {
    public SdkInitTimeOutException(String message) {
        super(message);
    }
}
