/*
 * Checked exception for recording failures, built from either a message or a wrapped cause.
 */
package com.pridelor.libbase.recorder.exception;

public class RecordException extends Exception {

    public RecordException(String message){
        super(message);
    }
    public RecordException(Throwable e){
        super(e);
    }
}
