package com.pridelor.libbase.paylibrary.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端签好的参数交给微信客户端
 */
public class QWxPay {
    /**
     * Error code for "WeChat missing or too old"; the pay page falls back to Alipay on it.
     */
    public static final int ERROR_NOT_SUPPORTED = 1;
    public static final int ERROR_SEND_FAILED = 2;

    private static QWxPay instance;

    private final Context context;
    private WxPayListener listener;

    private QWxPay(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized QWxPay getInstance(Context context) {
        if (instance == null) {
            instance = new QWxPay(context);
        }
        return instance;
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, WxPayListener listener) {
        this.listener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            listener.onPayError(ERROR_NOT_SUPPORTED, "未安装微信或微信版本过低");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!api.sendReq(req)) {
            listener.onPayError(ERROR_SEND_FAILED, "调起微信支付失败");
        }
    }

    public interface WxPayListener {
        void onPaySuccess();

        void onPayError(int errCode, String message);

        void onPayCancel(String message);
    }
}
