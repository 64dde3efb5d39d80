package com.pridelor.libbase.login.error;

/**
 * A failed account deregistration, reported to the crash log.
 */
public class LogoutAccountError extends Exception {
    public LogoutAccountError(String message) {
        super(message);
    }
}
