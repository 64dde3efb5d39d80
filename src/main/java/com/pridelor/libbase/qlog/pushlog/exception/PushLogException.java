package com.pridelor.libbase.qlog.pushlog.exception;

public class PushLogException extends Exception {
    public PushLogException(String message) {
        super(message);
    }

    public PushLogException(Throwable cause) {
        super(cause);
    }
}
