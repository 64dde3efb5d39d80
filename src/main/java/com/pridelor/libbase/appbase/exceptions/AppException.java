/*
 * Checked exception for app-level errors, built from either a message or a wrapped cause.
 */
package com.pridelor.libbase.appbase.exceptions;

public class AppException extends Exception {
    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
