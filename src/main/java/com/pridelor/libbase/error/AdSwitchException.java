package com.pridelor.libbase.error;

public class AdSwitchException extends Exception {
    public AdSwitchException(String message) {
        super(message);
    }
}
