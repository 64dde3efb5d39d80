package com.pridelor.libbase.paylibrary.ui.callback;

/**
 * @Description: 重新支付回调
 */
public interface ResetPayListener {

    void onResetPay();

    /**
     * Optional callback; implementers that only handle a repeated payment can leave it empty.
     */
    default void onClose() {
    }

    /**
     * Called once the pay page has set up its views.
     */
    default void onInitFinished() {
    }
}
