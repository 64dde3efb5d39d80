/*
 * UI entry points for the VIP purchase: attaching an entry banner to a container, routing a tap to
 * the payment or success screen, and answering state queries from PayConfigManager. attachBanner
 * shows the banner at once when the config and the paid flag are cached; otherwise it fetches them
 * through fetchPayConfigAndGoPay and shows the banner on success. The banner appears only while
 * the persisted open flag is set, and tapping it calls startPay, which picks a screen from the
 * paid flag. When data is missing, the user sees a network error toast and a refetch starts, so a
 * later tap can succeed.
 */
package com.pridelor.libbase.paylibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import com.pridelor.libbase.paylibrary.net.data.PayConfigData;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.paylibrary.ui.PaySuccessActivity;
import com.pridelor.libbase.qlog.LogHelper;

import unnamed.ResUtils;
import unnamed.Logger;
import unnamed.ToastUtils;
import com.bumptech.glide.Glide;

public class VipPayHelper {
    /**
     * Each call inflates and appends a new image view; nothing here removes earlier ones, so
     * repeated calls stack banners.
     */
    private void addEntryBanner(ViewGroup parentView) {
        if(parentView == null){
            return;
        }
        boolean isOpen = PayConfigManager.getInstance().isOpen();
        Logger.d("pay isOpen:" + isOpen);
        if(!isOpen) return;
        PayConfigData payConfig = PayConfigManager.getInstance().getPayConfig();

        // The container is made visible only after the open check passes.
        parentView.setVisibility(View.VISIBLE);
        Context ctx = parentView.getContext();
        if (ctx == null) return;
        if (ctx instanceof Activity) {
            // Stops for a destroyed Activity so that nothing is inflated into it or loaded into it
            // with Glide.
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        // The layout is looked up by name through ResUtils and its root is cast to ImageView.
        // Inflating with attachToRoot false lets the view take the parent's layout params before
        // addView.
        ImageView targetImageView =(ImageView) LayoutInflater.from(ctx).inflate(ResUtils.getLayoutId(ctx, "qnet_layout_banner"), parentView, false);
        parentView.addView(targetImageView);
        targetImageView.setOnClickListener(v -> onBannerClick(v));

        String entryIconPath = payConfig != null ? payConfig.getEntryIcon() : null;
        Logger.d("entryIconPath:" + entryIconPath);
        int placeHolderResId = ResUtils.getDrawableId(ctx, "qnet_pay_vip");
        // With a null icon path, as when no config is cached, Glide shows the error drawable,
        // which here is the same placeholder.
        Glide.with(targetImageView).load(entryIconPath).placeholder(placeHolderResId).error(placeHolderResId).into(targetImageView);
    }

    private void loadAndShowBanner(ViewGroup parentView) {
        PayConfigData payConfig = PayConfigManager.getInstance().getPayConfig();
        String hasPay = PayConfigManager.getInstance().getString(PayConfigManager.KEY_HAS_PAY);
        // Both the config and a non-empty paid flag must be cached. If either is missing, the full
        // chained fetch runs, and its callback runs only if goPay returns data.
        if(payConfig != null && !TextUtils.isEmpty(hasPay)){
            showBanner(parentView);
        }else {
            new PayApi().fetchPayConfigAndGoPay(() -> showBanner(parentView));
        }
    }

    private void showBanner(ViewGroup parentView) {
        addEntryBanner(parentView);
    }

    private void onBannerClick(View v) {
        startPay(v.getContext());
    }

    private void jumpToPay(Context ctx) {
        Intent intent = null;
        String hasPay = PayConfigManager.getInstance().getString(PayConfigManager.KEY_HAS_PAY);
        // Case by case: a closed open flag or an empty paid flag shows the error toast and
        // refetches everything; "1" opens PaySuccessActivity; any other value, such as "0", opens
        // PayExecuteActivity.
        if(!isPayOpen() || TextUtils.isEmpty(hasPay)){
            if(ctx != null){
                ToastUtils.showShortToast(ctx, ctx.getString(R.string.qnet_text_ad_net_error));
                PayPrefetcher.prefetchAll(null);
            }
        }else if(hasPay.equals(PayConfigManager.VALUE_TRUE)){
            intent = new Intent(ctx, PaySuccessActivity.class);
        }else {
            intent = new Intent(ctx, PayExecuteActivity.class);
        }

        if(intent != null){
            // NEW_TASK lets startActivity work when ctx is not an Activity, such as an application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    public void attachBanner(ViewGroup parentView) {
        if(parentView == null){
            return;
        }
        loadAndShowBanner(parentView);
    }

    public boolean isPayOpen(){
        return PayConfigManager.getInstance().isOpen();
    }

    public boolean isMustPay(){
        boolean mustPay = PayConfigManager.getInstance().isMustPay();
        LogHelper.debug("mustPay:" + mustPay);
        return mustPay;
    }

    public boolean hasPaid(){
        String hasPay = PayConfigManager.getInstance().getString(PayConfigManager.KEY_HAS_PAY);
        if(!TextUtils.isEmpty(hasPay)){
            // True only for "1"; "0" and an unfetched flag both give false.
            return hasPay.equals(PayConfigManager.VALUE_TRUE);
        }

        return false;
    }

    public boolean isVip(){
        return PayConfigManager.getInstance().isVip();
    }

    public void refreshGoPay(){
        // The empty callback means the refresh only updates the cache, with up to three attempts.
        new PayApi().fetchGoPay(new PayApi.PayCallback() {
            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * The cached pay state: open flag, paid flag and order number.
     */
    public Map<String, String> buildParams() {
        // Example with the pay flow open, a VIP and order A1: {KEY_IS_OPEN=true, HAS_PAY=1,
        // ORDER_NUM=A1}. Keys with nothing cached map to "".
        Map<String, String> params = new HashMap<>();
        params.put(PayConfigManager.KEY_IS_OPEN, String.valueOf(isPayOpen()));
        params.put(PayConfigManager.KEY_HAS_PAY, PayConfigManager.getInstance().getString(PayConfigManager.KEY_HAS_PAY));
        params.put(PayConfigManager.KEY_ORDER_NUM, PayConfigManager.getInstance().getString(PayConfigManager.KEY_ORDER_NUM));
        return params;
    }

    /**
     * 启动支付
     */
    public void startPay(Context ctx) {
        // With the open flag unset, the user gets a toast and only the member config is refetched;
        // once that stores open as true, the next tap reaches jumpToPay.
        if(isPayOpen()){
            jumpToPay(ctx);
        }else {
            if(ctx != null){
                ToastUtils.showShortToast(ctx, ctx.getString(R.string.qnet_text_ad_net_error));
                new PayApi().fetchPayConfig(new PayApi.PayCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        }
    }
}
