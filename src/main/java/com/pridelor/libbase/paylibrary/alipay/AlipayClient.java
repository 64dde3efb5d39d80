package com.pridelor.libbase.paylibrary.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝收银台，并把结果码转换成回调（回调在主线程）
 */
public class AlipayClient {
    private static AlipayClient instance;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AlipayClient(Activity activity) {
        this.activity = activity;
    }

    public static synchronized AlipayClient getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new AlipayClient(activity);
        }
        return instance;
    }

    /**
     * payV2 blocks until the cashier returns, so it runs on its own thread.
     */
    public void pay(String orderInfo, AlipayHelper.PayCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            String memo = result.get("memo");
            mainHandler.post(() -> {
                // 9000 paid, 8000 still being processed: both go on to the server query.
                if (TextUtils.equals(status, "9000") || TextUtils.equals(status, "8000")) {
                    callback.onPaySuccess();
                } else if (TextUtils.equals(status, "6001")) {
                    callback.onPayCancel(TextUtils.isEmpty(memo) ? "用户取消支付" : memo);
                } else {
                    int code = 0;
                    try {
                        code = Integer.parseInt(status);
                    } catch (NumberFormatException ignored) {
                    }
                    callback.onPayError(code, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            });
        }).start();
    }
}
