/*
 * Handles each reply to the order-status query that PayExecuteActivity.queryPayStatus sends for
 * the order number stored under ORDER_NUM. A status of 1 maps the numeric pay type to a display
 * name, reports event 103, sets HAS_PAY to 1 and calls PayApi.fetchGoPay, whose callback comes
 * back through handleSuccessFor. Any other status, or a null reply, is reported as event 108 and
 * leaves the polling runnable running. Completion stops polling, closes dialogs, passes the result
 * to three listeners and may leave the page.
 */
package com.pridelor.libbase.paylibrary.ui;

import android.app.ProgressDialog;

import com.pridelor.libbase.paylibrary.PayApi;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.PaySdk;
import com.pridelor.libbase.paylibrary.net.data.PayStatusData;
import com.pridelor.libbase.qlog.LogHelper;

import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.Logger;
import unnamed.ToastUtils;

public class PayExecuteActivity$PayStatusCallback extends ApiCallback2<PayStatusData> {
    public final PayExecuteActivity activity;
    public final String payType;
    public final PayExecuteActivity.VipOption vipOption;

    public PayExecuteActivity$PayStatusCallback(PayExecuteActivity activity, String payType, PayExecuteActivity.VipOption vipOption) {
        this.activity = activity;
        this.payType = payType;
        this.vipOption = vipOption;
    }

    /**
     * Static bridge that lets PayNetResultCallback reach the private handleSuccess; callback must
     * not be null.
     */
    public static void handleSuccessFor(PayExecuteActivity$PayStatusCallback callback, String payType,
            PayExecuteActivity.VipOption vipOption, ProgressDialog loadingDialog) {
        callback.handleSuccess(payType, vipOption, loadingDialog);
    }

    @Override
    public void onSuccess(PayStatusData data) {
        if (data != null) LogHelper.logDebug(PayExecuteActivity.getLogTag(), "getPayStatus---onSuccess---status=" + data.getStatus());
        else LogHelper.logDebug(PayExecuteActivity.getLogTag(), "getPayStatus---onSuccess---data==null");
        // Only status 1 counts as paid. Example: payType "203" gives the name qrcode and reports
        // 103 on channel 203; any code other than 201 or 203 is treated as Alipay and reported on
        // channel 202.
        if (data != null && data.getStatus() == 1) {
            String payType;
            if (this.payType.equals("201")) {
                payType = "wechat";
                PayExecuteActivity.reportPayEventFor(activity, "103", "201");
            } else if (this.payType.equals("203")) {
                payType = "qrcode";
                PayExecuteActivity.reportPayEventFor(activity, "103", "203");
            } else {
                payType = "ali";
                PayExecuteActivity.reportPayEventFor(activity, "103", "202");
            }
            // navigateToSuccessIfPaid reads this flag when the page is opened again.
            PayConfigManager.getInstance().putString("HAS_PAY", "1");
            new PayApi().fetchGoPay(new PayExecuteActivity$PayStatusCallback$PayNetResultCallback(this, payType));
        } else if (data != null) {
            String s = "PayStatusData:" + data.getStatus();
            // The unpaid status is reported against the activity's lastPayType, which may already
            // be null because each SDK callback clears it before polling starts.
            PayExecuteActivity.reportPayEventFull(activity, "108", PayExecuteActivity.getLastPayType(activity), s);
            Logger.logError("QNet---", String.valueOf(data.getStatus()));
        } else {
            PayExecuteActivity.reportPayEventFull(activity, "108", PayExecuteActivity.getLastPayType(activity), "PayStatusData==null");
            Logger.logError("QNet---", "PayStatusData==null");
        }
    }

    /**
     * The QR dialog and the polling task stop first so no further query is queued. Then the
     * activity hook, the PaySdk-wide listener and the listener set on this activity each get the
     * same payType and option.
     */
    private void handleSuccess(String payType, PayExecuteActivity.VipOption vipOption, ProgressDialog loadingDialog) {
        if (PayExecuteActivity.getQrcodeDialog(activity) != null) PayExecuteActivity.getQrcodeDialog(activity).dismissAllowingStateLoss();
        PayExecuteActivity.stopStatusPollingFor(activity);
        activity.onPayResult(payType, vipOption);
        PaySdk.PayResultListener listener = PaySdk.getInstance().getPayResultListener();
        if (listener != null) listener.onPayResult(payType, vipOption);
        if (PayExecuteActivity.getPayStatusListenerOf(activity) != null)
            PayExecuteActivity.getPayStatusListenerOf(activity).onPayResult(payType, vipOption);
        PayExecuteActivity.dismissLoadingFor(activity, loadingDialog);
        PaySdk instance = PaySdk.getInstance();
        // When PaySdk reports ready, the page stays open and only logs; otherwise it opens
        // PaySuccessActivity and finishes.
        if (!instance.isReady()) {
            LogHelper.logDebug(PayExecuteActivity.getLogTag(), "getPayStatus---successPay---startActivity(PaySuccessActivity.class)");
            activity.launchActivity(PaySuccessActivity.class);
            activity.finish();
        } else {
            LogHelper.logDebug(PayExecuteActivity.getLogTag(), "getPayStatus---successPay---isResetPay=" + instance.isReady());
        }
    }

    @Override
    public void onError(ApiException throwable) {
        // A failed poll closes the loading dialog and shows a toast but leaves the polling
        // runnable posted, so the next tick queries again.
        PayExecuteActivity.dismissLoadingFor(activity, PayExecuteActivity.getLoadingDialog(activity));
        ToastUtils.showRes(activity, activity.getStringResource("qnet_pay_error"));
        LogHelper.logDebug(PayExecuteActivity.getLogTag(), "getPayStatus---onError---" + throwable.getMessage() + "--orderNo="
                + PayConfigManager.getInstance().getString("ORDER_NUM"));
    }
}
