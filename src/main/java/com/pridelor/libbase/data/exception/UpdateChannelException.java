package com.pridelor.libbase.data.exception;

public class UpdateChannelException extends Exception {
    public UpdateChannelException(String message) {
        super(message);
    }
}
