/*
 * Relays the result of the PayApi.fetchGoPay call made after a paid order status back into
 * PayExecuteActivity$PayStatusCallback, with the display name chosen there (wechat, qrcode or
 * ali).
 */
package com.pridelor.libbase.paylibrary.ui;

import com.pridelor.libbase.paylibrary.PayApi;
import com.pridelor.libbase.qlog.LogHelper;

public class PayExecuteActivity$PayStatusCallback$PayNetResultCallback implements PayApi.PayCallback {
    public final PayExecuteActivity$PayStatusCallback statusCallback;
    public final String payMethod;

    public PayExecuteActivity$PayStatusCallback$PayNetResultCallback(PayExecuteActivity$PayStatusCallback statusCallback, String payMethod) {
        this.statusCallback = statusCallback;
        this.payMethod = payMethod;
    }

    /**
     * Failure takes the same route as success: both run handleSuccessFor with the activity's
     * current loading dialog, and they differ only in the log line.
     */
    @Override
    public void onFailure() {
        PayExecuteActivity$PayStatusCallback.handleSuccessFor(statusCallback, payMethod, statusCallback.vipOption,
                PayExecuteActivity.getLoadingDialog(statusCallback.activity));
        LogHelper.logDebug(PayExecuteActivity.getLogTag(), "payGoPay---onNetError---payType=" + payMethod);
    }

    @Override
    public void onSuccess() {
        PayExecuteActivity$PayStatusCallback.handleSuccessFor(statusCallback, payMethod, statusCallback.vipOption,
                PayExecuteActivity.getLoadingDialog(statusCallback.activity));
        LogHelper.logDebug(PayExecuteActivity.getLogTag(), "payGoPay---onNetSuccess---payType=" + payMethod);
    }
}
