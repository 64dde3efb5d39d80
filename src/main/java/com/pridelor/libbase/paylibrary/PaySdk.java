/*
 * Process-wide singleton holding the pay SDK's shared state: two X5WebView references, initialised
 * and ready flags, three optional listeners, and the resource ids of the banner title and icon
 * arrays. initSdk sets up BackPressManager, starts PayPrefetcher and logs how long those calls
 * took. The remaining members are plain getters and setters, so other classes publish and read
 * this state through getInstance, and no call order is enforced here.
 */
package com.pridelor.libbase.paylibrary;

import android.content.Context;

import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;

import qcom.common.web.X5WebView;

import unnamed.BackPressManager;
import unnamed.Logger;

public class PaySdk {

    private PayResultListener payResultListener;

    /**
     * Stored as given; this class neither creates nor releases these web views.
     */
    private X5WebView primaryWebView, secondaryWebView;
    private boolean initialized, ready;

    private StateCallback stateCallback;

    private InitCallback initCallback;

    /**
     * Default array resources for the banner titles and icons; hosts can swap in their own ids
     * through the setters.
     */
    private int bannerTitlesRes = R.array.qnet_banner_title;
    private int bannerIconsRes = R.array.qnet_banner_icons;

    private PaySdk() {
    }

    public void initSdk(Context ctx, String log) {
        long start = System.currentTimeMillis();
        Logger.d("支付sdk时间初始化开始，时间为：" + start);
        BackPressManager.getInstance().init(ctx, "", log);
        // No callback is passed, so initSdk takes no part in the requests' results, which reach
        // only PayConfigManager.
        PayPrefetcher.prefetchAll(null);
        long end = System.currentTimeMillis();
        Logger.d("支付sdk时间初始化结束，时间为：" + end);
        // Integer division truncates to whole seconds, so a 1500 ms init is logged as 0s and a
        // 2500 ms one as 2s.
        Logger.d("支付sdk时间初始化时间为：" + (end - start) / 1000 + "s");
    }

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    public static PaySdk getInstance() {
        return PaySdkHolder.getInstance();
    }

    public X5WebView getPrimaryWebView() {
        return primaryWebView;
    }

    public void setPrimaryWebView(X5WebView webView) {
        this.primaryWebView = webView;
    }

    public X5WebView getSecondaryWebView() {
        return secondaryWebView;
    }

    public void setSecondaryWebView(X5WebView webView) {
        this.secondaryWebView = webView;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setInitCallback(InitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public StateCallback getStateCallback() {
        return stateCallback;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public PayResultListener getPayResultListener() {
        return payResultListener;
    }

    public interface StateCallback {
        void onStateChanged();
    }

    public interface PayResultListener {
        void onPayResult(String message, PayExecuteActivity.VipOption vipOption);

        /**
         * The empty default means listeners need to implement only onPayResult.
         */
        default void onCancel() {};
    }

    public interface InitCallback {
        void onComplete();
    }

    public int getBannerTitlesRes() {
        return bannerTitlesRes;
    }

    public void setBannerTitlesRes(int bannerTitlesRes) {
        this.bannerTitlesRes = bannerTitlesRes;
    }

    public int getBannerIconsRes() {
        return bannerIconsRes;
    }

    public void setBannerIconsRes(int bannerIconsRes) {
        this.bannerIconsRes = bannerIconsRes;
    }

    public static class PaySdkHolder {
        private static final PaySdk INSTANCE = new PaySdk();

        private PaySdkHolder() {
        }

        public static PaySdk getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Shortcut for initSdk with an empty log argument.
     */
    public void init(Context ctx) {
        initSdk(ctx, "");
    }
}
