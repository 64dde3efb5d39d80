package com.pridelor.libbase.login.exceptions;

/**
 * A failed one-key phone login, reported to the crash log with its cause.
 */
public class KeyLoginException extends Exception {
    public KeyLoginException(String message) {
        super(message);
    }
}
