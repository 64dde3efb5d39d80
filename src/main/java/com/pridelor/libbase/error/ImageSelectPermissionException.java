package com.pridelor.libbase.error;

public class ImageSelectPermissionException extends Exception {
    public ImageSelectPermissionException(String message) {
        super(message);
    }
}
