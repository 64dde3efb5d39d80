package com.pridelor.libbase.login.error;

/**
 * A failed third-party or account login, reported to the crash log.
 */
public class SSOLoginError extends Exception {
    public SSOLoginError(String message) {
        super(message);
    }
}
