package com.pridelor.libbase.exception;

public class GetOaidException extends Exception {
    public GetOaidException(String message) {
        super(message);
    }
}
