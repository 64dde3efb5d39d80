/*
 * Two-outcome callback: a success or failure signal carrying no data.
 */
package com.pridelor.libbase.callback;

public interface StatusCallback {
    void onSuccess();
    void onFailure();
}
