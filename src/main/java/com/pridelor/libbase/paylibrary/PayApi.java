/*
 * Issues the pay library's HTTP requests and writes their results into the PayConfigManager
 * singleton, which the rest of the library reads instead of the responses. Each request sets its
 * own timeouts and hands an ApiCallback2 to HttpClient. Success handlers store the data and then
 * notify an optional PayCallback. The goPay response is stored whole and also unpacked into string
 * flags: paid state, order number, prices, buy info and product name. fetchPayConfigAndGoPay
 * chains the member info, goPay and banner requests so that each one starts only after the
 * previous one succeeds, while fetchGoPay retries on failure through retryGoPay.
 */
package com.pridelor.libbase.paylibrary;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridelor.libbase.paylibrary.net.data.BannerData;
import com.pridelor.libbase.paylibrary.net.data.EmptyData;
import com.pridelor.libbase.paylibrary.net.data.GoPayData;
import com.pridelor.libbase.paylibrary.net.data.PayConfigData;
import com.pridelor.libbase.paylibrary.net.data.PayUserStatus;
import com.pridelor.libbase.paylibrary.net.data.UserCommentsData;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.HttpClient;
import unnamed.Logger;

public class PayApi {

    private PayCallback callback;

    /**
     * Completion hook passed to the fetch methods. onFailure has an empty default so a lambda can
     * supply only onSuccess, as VipPayHelper does.
     */
    public interface PayCallback {
        void onSuccess();

        default void onFailure() {
        }
    }

    /**
     * Log tag exposed through getTag for LogHelper calls, such as the order number trace in
     * requestGoPay.
     */
    private static final String TAG = "ccg";

    /**
     * 请求支付信息，retryTime 为最多重试次数
     */
    private void requestGoPay(PayCallback callback, int retryTime) {
        // retryTime counts the retries left, not the attempts: fetchGoPay passes 2, so a request
        // that keeps failing is sent three times before onFailure.
        HttpClient.get("api/v1/goPay")
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .connectTimeout(3000)
                .params("productType", "1").execute(new ApiCallback<QApiResult<GoPayData>, GoPayData>(new ApiCallback2<GoPayData>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d("获取payGoPay失败 : code :" + e.getCode() + " msg:" + e.getMessage());
                        e.printStackTrace();
                        // Codes 601 and 602 skip the retry and go straight to onFailure. Trace
                        // from 2: fail, retry with 1, fail, retry with 0, fail; 0 fails the test,
                        // so the callback gets onFailure, and only that last failure reaches it.
                        if(retryTime > 0 && e.getCode() != 601 && e.getCode() != 602){
                            // retryGoPay is static, so the inner class passes the enclosing
                            // instance explicitly; the same callback object is carried through
                            // every retry.
                            retryGoPay(PayApi.this,callback, retryTime - 1);
                        }else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GoPayData goPayData) {
                        Logger.d("获取payGoPay成功");
                        Logger.d("goPayData:" + new Gson().toJson(goPayData));
                        // A null body still ends in callback.onSuccess below, with nothing stored.
                        if (goPayData != null) {
                            PayConfigManager.getInstance().setGoPayData(goPayData);
                            PayUserStatus userStatus = goPayData.getUserStatus();
                            if (userStatus != null) {
                                boolean isVip = userStatus.isVip();
                                // KEY_HAS_PAY becomes "1" for a VIP and "0" otherwise;
                                // VipPayHelper.jumpToPay routes on this value and treats an empty
                                // one as data not yet loaded.
                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_HAS_PAY, isVip ? PayConfigManager.VALUE_TRUE : "0");
                                // putString drops empty values, so for a non-VIP user the empty
                                // orderNo leaves any order number stored earlier in place.
                                String orderNo = "";
                                if (userStatus.isVip()) {
                                    orderNo = userStatus.getOrderNo();
                                }

                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_ORDER_NUM, orderNo);
                                LogHelper.logDebug(PayApi.getTag(), "PAY_GO_PAY---orderNo=" + orderNo);
                            }

                            // Price and product strings are copied only when a product is present;
                            // a null or empty field keeps its earlier value, since putString
                            // ignores empty values.
                            if (goPayData.getProduct() != null) {
                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_ALI_PRICE, goPayData.getProduct().getAliPrice());
                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_WX_PRICE, goPayData.getProduct().getWxPrice());
                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_BUY_INFO, goPayData.getProduct().getBuyInfo());
                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_PAY_NAME, goPayData.getProduct().getName());
                            }
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }) {
                });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static entry to the private requestGoPay on a given instance; the retry path in onError
     * calls it with one fewer retry.
     */
    public static void retryGoPay(PayApi payApi, PayCallback callback,int retryTimes) {
        payApi.requestGoPay(callback,retryTimes);
    }

    /**
     * 上报支付错误
     */
    public void reportPayError(String code, String msg) {
        // Builds a single text, so code "E1" and msg "timeout" give 支付错误：code:E1;message:timeout.
        String feedBackMsg = "支付错误：code:" + code + ";message:" + msg;
        // Sent as a POST with short timeouts and retryCount(0), so one failed attempt is final;
        // both outcomes are only logged.
        HttpClient.post("feedback/save")
                .connectTimeout(100).readTimeOut(100)
                .writeTimeOut(100).retryCount(0)
                .params("content", feedBackMsg).params("tel", "10000000000").
                executePost(new ApiCallback<QApiResult<EmptyData>, EmptyData>(new ApiCallback2<EmptyData>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d("支付错误反馈失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(EmptyData adminData) {
                        Logger.d("支付错误反馈成功");
                    }
                }) {
                });
    }

    /**
     * 获取Banner
     */
    public void fetchBanner() {
        Logger.d("获取Banner");
        // Standalone banner request for position banner_04, used by PayPrefetcher; it reports to
        // no caller.
        HttpClient.get("vip/getBannerInfo")
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .connectTimeout(3000)
                .params("pos", "banner_04").execute(new ApiCallback<QApiResult<BannerData>, BannerData>(new ApiCallback2<BannerData>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d("获取Banner失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BannerData bannerData) {
                        Logger.d("获取Banner成功");
                        Logger.d("bannerData:" + bannerData);
                        if (bannerData != null) {
                            String adLink = bannerData.adLink;
                            String imageUrl = bannerData.imageUrl;
                            // The banner is stored only when both the link and the image URL are
                            // non-empty, so an incomplete response keeps whatever banner was
                            // cached before.
                            if (!TextUtils.isEmpty(adLink) && !TextUtils.isEmpty(imageUrl)) {
                                PayConfigManager.getInstance().setBannerData(bannerData);
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 依次请求支付配置、GoPay 和 Banner
     */
    public void fetchPayConfigAndGoPay(PayCallback callback) {
        Logger.d("获取payConfig");
        // Step one of the chain; on error the chain stops here without calling the callback.
        HttpClient.get("app/member/info")
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .connectTimeout(3000).execute(new ApiCallback<QApiResult<PayConfigData>, PayConfigData>(new ApiCallback2<PayConfigData>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d("获取payConfig失败");
                        e.printStackTrace();

                    }

                    @Override
                    public void onSuccess(PayConfigData payConfigData) {
                        Logger.d("获取payConfig成功");
                        Logger.d("payConfigData:" + payConfigData.toString());
                        // setPayConfig also persists the open flag to MMKV, so isOpen is known
                        // before the goPay request below returns.
                        PayConfigManager.getInstance().setPayConfig(payConfigData);
                        Logger.d("获取payGoPay");
                        // goPay is sent once here, without the retries used by fetchGoPay; if it
                        // fails, the banner request is skipped too.
                        HttpClient.get("api/v1/goPay")
                                .readTimeOut(3000)
                                .writeTimeOut(3000)
                                .connectTimeout(3000)
                                .params("productType", "1").execute(new ApiCallback<QApiResult<GoPayData>, GoPayData>(new ApiCallback2<GoPayData>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        Logger.d("获取payGoPay失败");
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onSuccess(GoPayData goPayData) {
                                        Logger.d("获取payGoPay成功");
                                        Logger.d("goPayData:" + new Gson().toJson(goPayData));
                                        if (goPayData != null) {
                                            PayConfigManager.getInstance().setGoPayData(goPayData);
                                            PayUserStatus userStatus = goPayData.getUserStatus();
                                            // Unlike requestGoPay, this path sets the paid flag
                                            // but not the order number.
                                            if (userStatus != null) {
                                                boolean isVip = userStatus.isVip();
                                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_HAS_PAY, isVip ? PayConfigManager.VALUE_TRUE : "0");
                                            }

                                            if (goPayData.getProduct() != null) {
                                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_ALI_PRICE, goPayData.getProduct().getAliPrice());
                                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_WX_PRICE, goPayData.getProduct().getWxPrice());
                                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_BUY_INFO, goPayData.getProduct().getBuyInfo());
                                                PayConfigManager.getInstance().putString(PayConfigManager.KEY_PAY_NAME, goPayData.getProduct().getName());
                                            }

                                            // The callback fires only for a non-null goPay body,
                                            // before the banner request starts, so VipPayHelper
                                            // can show its entry banner without waiting for the
                                            // banner data.
                                            if (callback != null) {
                                                callback.onSuccess();
                                            }
                                        }
                                        Logger.d("获取Banner");
                                        // The banner request runs after any goPay success,
                                        // including a null body; its result is stored without the
                                        // link and image checks that fetchBanner applies.
                                        HttpClient.get("vip/getBannerInfo")
                                                .readTimeOut(3000)
                                                .writeTimeOut(3000)
                                                .connectTimeout(3000)
                                                .params("pos", "banner_04").execute(new ApiCallback<QApiResult<BannerData>, BannerData>(new ApiCallback2<BannerData>() {
                                                    @Override
                                                    public void onError(ApiException e) {
                                                        Logger.d("获取Banner失败");
                                                        e.printStackTrace();
                                                    }

                                                    @Override
                                                    public void onSuccess(BannerData bannerData) {
                                                        Logger.d("获取Banner成功");
                                                        Logger.d("bannerData:" + bannerData.toString());
                                                        PayConfigManager.getInstance().setBannerData(bannerData);
                                                    }
                                                }) {
                                                });
                                    }
                                }) {
                                });
                    }
                }) {
                });
    }

    /**
     * 静默获取支付配置
     */
    public void fetchPayConfigSilently() {
       // A null callback means the result is only stored in PayConfigManager.
       fetchPayConfig(null);
    }

    /**
     * 获取用户评论
     */
    public void fetchUserComments(ApiCallback2<ArrayList<UserCommentsData>> callback){
         // No timeouts are set, so HttpClient defaults apply; both outcomes are forwarded to the
         // caller's callback when it is non-null.
         HttpClient.get("/vip/userComments").execute(new ApiCallback<QApiResult<ArrayList<UserCommentsData>>, ArrayList<UserCommentsData>>(new ApiCallback2<ArrayList<UserCommentsData>>() {
            @Override
            public void onError(ApiException e) {
                Logger.d("loadUserComments onError : " + e.getMessage());
                if(callback != null){
                    callback.onError(e);
                }
                e.printStackTrace();
            }

            @Override
            public void onSuccess(ArrayList<UserCommentsData> commentsData) {
                LogHelper.debug("loadUserComments onSuccess : " + commentsData.toString());
                if (callback != null) {
                    callback.onSuccess(commentsData);
                }
            }
        }) {
        });
    }

    /**
     * 静默请求GoPay
     */
    public void fetchGoPaySilently() {
        // A null callback means the result is only stored, still with up to three attempts.
        fetchGoPay(null);
    }

    /**
     * 获取支付配置
     */
    public void fetchPayConfig(PayCallback callback) {
        Logger.d("获取payConfig");
        // Sends the same member info request as the first step of fetchPayConfigAndGoPay, but
        // stops after storing the config and reports both outcomes.
        HttpClient.get("app/member/info")
                .readTimeOut(3000)
                .writeTimeOut(3000)
                .connectTimeout(3000).execute(new ApiCallback<QApiResult<PayConfigData>, PayConfigData>(new ApiCallback2<PayConfigData>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d("获取payConfig失败");
                        e.printStackTrace();
                        if(callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(PayConfigData payConfigData) {
                        Logger.d("获取payConfig成功");
                        Logger.d("payConfigData:" + payConfigData.toString());
                        PayConfigManager.getInstance().setPayConfig(payConfigData);
                        if(callback != null){
                            callback.onSuccess();
                        }
                    }
                }) {
                });
    }

    public void fetchGoPay(PayCallback callback){
        Logger.d("获取payGoPay");
        // Two retries means up to three requests in total.
        requestGoPay(callback, 2);
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
