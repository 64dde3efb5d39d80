/*
 * Checked exception that can only be built from a message string.
 */
package com.pridelor.libbase.recorder.exception;

public class RecordStateException extends Exception {

    public RecordStateException(String message) {
        super(message);
    }

}
