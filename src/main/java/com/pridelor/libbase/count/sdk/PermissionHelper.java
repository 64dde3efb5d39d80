package com.pridelor.libbase.count.sdk;

/**
 * Permission result types of the count components.
 */
public class PermissionHelper {
    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }
}
