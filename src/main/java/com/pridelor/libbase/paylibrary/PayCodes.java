/*
 * Shared string constants for pay extras, channel codes and status codes, with two lookups that
 * turn a channel or status code into a Chinese display label.
 */
package com.pridelor.libbase.paylibrary;

public interface PayCodes {
    /**
     * Same string as VIP_TYPE_NUM, so either name reads the same extra.
     */
    String VIP_TYPE_NUM_ALIAS = "vipTypeNum";

    String GOODS_ID = "goodsId";
    String VIP_TYPE_NUM = "vipTypeNum";
    String ORDER_NUM = "orderNum";
    String PAY_CHANNEL = "payChannel";

    /**
     * Channel codes run from 201 to 203 and status codes from 101 to 108; the lookups below
     * recognise only these values.
     */
    String CHANNEL_WECHAT = "201";
    String CHANNEL_ALIPAY = "202";
    String CHANNEL_QR_CODE = "203";

    String STATUS_SHOW_PAY_PAGE = "101";
    String STATUS_CLICK_PAY = "102";
    String STATUS_PAY_SUCCESS = "103";
    String STATUS_CANCEL_PAY = "104";
    String STATUS_PAY_FAILED = "105";
    String STATUS_CLICK_OPEN = "106";
    String STATUS_AUTO_REDIRECT_ALIPAY = "107";
    String STATUS_QUERY_FAILED = "108";

    String EVENT_TYPE = "eventType";
    String FAILURE_REASON = "failureReason";

    /**
     * Returns the label for WeChat, Alipay or QR code payment. A null or unknown code yields an
     * empty string, since equals is called on the constant.
     */
    static String getChannelName(String payChannel) {
        if (CHANNEL_WECHAT.equals(payChannel)) {
            return "微信";
        } else if (CHANNEL_ALIPAY.equals(payChannel)) {
            return "支付宝";
        } else if (CHANNEL_QR_CODE.equals(payChannel)) {
            return "二维码";
        }
        return "";
    }

    /**
     * Same pattern for status codes. For example, "107" means WeChat was missing or too old and
     * payment moved to Alipay; anything outside 101 to 108 gives an empty string.
     */
    static String getStatusDescription(String statusCode) {
        if (STATUS_SHOW_PAY_PAGE.equals(statusCode)) {
            return "展示支付页面";
        } else if (STATUS_CLICK_PAY.equals(statusCode)) {
            return "点击支付";
        } else if (STATUS_PAY_SUCCESS.equals(statusCode)) {
            return "支付成功";
        } else if (STATUS_CANCEL_PAY.equals(statusCode)) {
            return "取消支付";
        } else if (STATUS_PAY_FAILED.equals(statusCode)) {
            return "支付失败";
        } else if (STATUS_CLICK_OPEN.equals(statusCode)) {
            return "点击开通";
        } else if (STATUS_AUTO_REDIRECT_ALIPAY.equals(statusCode)) {
            return "未安装微信或版本过低自动跳转支付宝";
        } else if (STATUS_QUERY_FAILED.equals(statusCode)) {
            return "查询支付状态失败";
        }
        return "";
    }
}
