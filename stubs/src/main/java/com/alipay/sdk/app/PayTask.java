// Stand-in for the Alipay SDK cashier: no wallet here, so the cashier answers "8000" (handed over, result pending) and the
// pay server's order query decides; that answers unpaid unless a test marks the order paid there.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "8000";

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus the next payments answer with ("9000" paid, "6001" cancelled...).
     */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) || "8000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
