/*
 * Shows the slot's configured images as an auto-playing carousel inside the slot container and
 * routes taps to a store, the in-app browser or the slot's interceptor. loadAd reads the slot
 * config already held by AdConfigLoader and validates the slot entry, the container and the
 * activity. It keeps the ad list for click lookup, then inflates the banner layout, wires the
 * banner's lifecycle to the notify methods and puts the banner in the container. A tap gives a
 * page position that onBannerClick maps back to the list entry that supplied that image.
 */
package com.pridelor.libbase.adlibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.adlibrary.http.entity.AdSlotInfo;
import com.pridelor.libbase.adlibrary.http.entity.CustomAdInfo;
import com.pridelor.libbase.adlibrary.utils.UrlUtils;
import com.pridelor.libbase.adlibrary.view.QNetBannerView;
import com.pridelor.libbase.qlog.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qcom.common.banner.BannerView;
import qcom.common.web.BrowserActivity;

import unnamed.AppMarketLauncher;
import qcom.common.banner.LoopPagerAdapter;
import unnamed.ResUtils;
import unnamed.Logger;
import com.bumptech.glide.Glide;

/**
 * <b>功能描述：</b><br/>
 * 多张图片轮播
 * <p>
 */
public class CustomBannerAd extends BaseCustomAd {
    private static final String TAG = "CustomBannerAd";

    public CustomBannerAd(AdSlot2 adSlot) {
        super(adSlot);
    }

    /**
     * 多张图片,多个跳转链接时使用
     */
    private List<CustomAdInfo> adInfoList;

    private void onBannerClick(int position) {
        // Position indexes the list set by the latest loadAd, and the adapter's URLs were built
        // from that same list in the same order, so page i maps to entry i.
        List<CustomAdInfo> adInfoList = this.adInfoList;
        if (adInfoList != null) {
            CustomAdInfo info = adInfoList.get(position);
            if (info != null) {
                View rootView = adSlot.getContainer();
                Context context = rootView.getContext();
                handleAdClick(context, position, info);
            }
        }
    }

    @Override
    public void loadAd() {
        Logger.log("CustomBannerAd 已经在adConfig的时候load完成 , 直接回调LoadSuccess");
        // Success is reported before any check, so a failing load can deliver onLoaded followed by
        // onLoadFailed, and onAttach reports success again once the view is attached.
        notifyLoadSuccess();

        List<String> contentUrlList = new ArrayList<>();

        HashMap<String, AdSlotInfo> adSlotInfoHashMap = AdConfigLoader.adConfig.getAdSlotInfoHashMap();
        // Slot entries are keyed by the slot's code id, and a missing entry ends the load with
        // error 2008.
        AdSlotInfo adSlotInfo = adSlotInfoHashMap.get(adSlot.getCodeId());

        if (adSlotInfo == null) {
            notifyLoadError(2008, adSlot.getCodeId() + " adSlotInfo = null");
            return;
        }

        ViewGroup container = adSlot.getContainer();
        if (container == null) {
            notifyLoadError(2009, "viewgroup容器不能为空");
            return;
        }

        Context context = container.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                notifyLoadError(2007, "activity 已销毁");
                return;
            }
        }

        adInfoList = adSlotInfo.getCustomAdCollection();
        if (adInfoList == null || adInfoList.isEmpty()) {
            notifyLoadError(2008, adSlot.getCodeId() + " customAdCollection = null");
            return;
        } else {
            Logger.log("customAdCollection size : " + adInfoList.size());
        }

        for (CustomAdInfo adInfo : adInfoList) {
            contentUrlList.add(adInfo.getImageUrl());
        }
        Context containerContext = adSlot.getContainer().getContext();
        String tag = "qnet_ad_banner";
        // The layout is resolved by name at run time, and its root must be a QNetBannerView for
        // the cast below.
        int resLayoutId = ResUtils.getLayoutId(containerContext, tag);
        QNetBannerView banner = (QNetBannerView) View.inflate(
                adSlot.getContainer().getContext(),
                resLayoutId, null);

        ImageAdapter adapter = new ImageAdapter(contentUrlList, banner);
        banner.setAdapter(adapter);
        banner.setHintGravity(1);
        banner.setPlayDelay(3000);
        //底部间距 12dp
        float splitHeight = 12.0f;
        // The 12dp bottom padding is converted to pixels with the system display metrics, for
        // example 36px at density 3.0.
        banner.setHintPadding(0, 0, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, splitHeight, Resources.getSystem().getDisplayMetrics()));

        // The view's lifecycle drives the events. Attach reports load success, focus starts
        // playback and reports show success (delivered as onAdLoaded), and destroy stops playback
        // and reports onAdClosed; taps arrive through the click listener instead.
        banner.setLifeListener(new QNetBannerView.LifeListener() {
            @Override
            public void onDestroy() {
                //界面被销毁
                LogHelper.logDebug(TAG, "onDestroy");
                banner.stopPlay();
                notifyDestroy();
            }

            @Override
            public void onAttach() {
                //view添加
                LogHelper.logDebug(TAG, "onLoadSuccess");
                notifyLoadSuccess();
            }

            @Override
            public void onFocus() {
                //view获得焦点
                LogHelper.logDebug(TAG, "onShowSuccess");
                banner.startPlay();
                notifyShowSuccess();
            }

            @Override
            public void onClick() {
            }
        });

        banner.setOnBannerClickListener(position -> CustomBannerAd.this.onBannerClick(position));

        // Clearing the container first means a repeated loadAd replaces the previous banner
        // instead of adding a second one.
        adSlot.getContainer().removeAllViews();
        adSlot.getContainer().addView(banner);
    }

    private void handleAdClick(Context context, int position, CustomAdInfo customAdInfo) {
        String link = customAdInfo.adLink;
        String jumpType = customAdInfo.jumpType;
        //优先处理商店跳转
        if (TextUtils.isEmpty(jumpType) && link != null) {
            if (link.contains("appmarket:")) {
                AppMarketLauncher.othersAppToMarketDownload(context, link.split("//")[1], "");
                return;
            }
            if (link.contains("qnetscheme://com.pridelor.common")) {
                openBrowserUrl(context, link);
                return;
            }
        } else {
            // appMarketDetails passes the mi and huawei entries of appStoreParam and stops even
            // when appStoreParam is null. nativeAdv opens the url= target, and any other jump type
            // falls through to the default path.
            if ("appMarketDetails".equals(jumpType)) {
                HashMap<String, String> appStoreParam = customAdInfo.appStoreParam;
                if (appStoreParam != null) {
                    AppMarketLauncher.othersAppToMarketDownload(context, appStoreParam.get("mi"), appStoreParam.get("huawei"));
                }
                return;
            } else if ("nativeAdv".equals(jumpType)) {
                openBrowserUrl(context, link);
                return;
            }
        }
        //如果拦截器返回true，则直接return；否则继续处理
        if (adSlot.getCallback() != null && adSlot.getCallback().onErrorIntercepted(position, link)) {
            return;
        }
        //如果adLink为空直接return
        if (TextUtils.isEmpty(link)) {
            return;
        }
        //判断是否是网页链接
        if (!UrlUtils.isWebUrl(link)) {
            return;
        }
        //打开webview浏览器
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(link);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public void openBrowserUrl(Context context, String link) {
        String[] parts = link == null ? new String[0] : link.split("url=");
        if (parts.length < 2) {
            return;
        }
        String params = parts[1];
        Uri uri = Uri.parse(params);
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void destroyAd() {

    }

    /**
     * 轮播图片适配器
     */
    public static class ImageAdapter extends LoopPagerAdapter {

        /**
         * The adapter keeps its own list of the URLs, so later changes to the caller's list do not
         * change the pages.
         */
        private final List<String> imageUrls = new ArrayList<>();

        /**
         * @param contentUrls 多张轮播图链接
         * @param mBannerView 轮播控件
         */
        public ImageAdapter(List<String> contentUrls, BannerView mBannerView) {
            super(mBannerView);
            imageUrls.addAll(contentUrls);
        }

        @Override
        public View createItemView(ViewGroup container, int position) {
            // Each page is a new full-width ImageView; Glide loads the image at that position into
            // it, and FIT_XY stretches the image to the view's bounds.
            ImageView image = new ImageView(container.getContext());

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(layoutParams);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setAdjustViewBounds(true);

            Glide.with(image).load(imageUrls.get(position)).into(image);
            return image;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }
}
