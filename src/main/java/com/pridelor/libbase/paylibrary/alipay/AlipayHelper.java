package com.pridelor.libbase.paylibrary.alipay;

import android.app.Activity;

/**
 * 支付宝支付辅助类
 * 单例模式
 */
public class AlipayHelper {
    private static AlipayHelper instance;

    private Activity activity;

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A call with another activity than the instance's makes a new instance, so a payment runs on
     * the pay screen that asks for it.
     */
    public static AlipayHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            synchronized (AlipayHelper.class) {
                if (instance == null || instance.activity != activity) {
                    instance = new AlipayHelper(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 支付宝支付
     *
     * @param tradeNo  报文字符串
     * @param callback 支付回调
     */
    public void pay(String tradeNo, PayCallback callback) {
        // A null order string reports error code 7 through the callback. With a null callback
        // nothing happens at all, even for a valid order string.
        if (tradeNo != null) {
            if (callback != null) AlipayClient.getInstance(activity).pay(tradeNo, callback);
        } else if (callback != null) callback.onPayError(7, "参数异常");
    }

    public interface PayCallback {
        /**
         * 支付取消
         *
         * @param message 支付取消原因
         */
        void onPayCancel(String message);

        /**
         * 支付错误
         *
         * @param errorCode    错误代码
         * @param errorMessage 错误信息
         */
        void onPayError(int errorCode, String errorMessage);

        /**
         * 支付成功回调
         */
        void onPaySuccess();
    }
}
