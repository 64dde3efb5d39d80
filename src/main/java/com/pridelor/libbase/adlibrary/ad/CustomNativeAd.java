/*
 * Fills a slot container that is already laid out as a QNetAdLayout with one ad from the slot's
 * configured list, choosing the entry by per-slot rotation. loadAd validates the container, the
 * slot entry and the list, then pickNextAd advances a static index kept per code id. bindAdView
 * shows or hides the named child views by ad type, loads the image and text, and hooks the
 * container's lifecycle to the notify methods. Clicks go through handleAdClick to a store, the
 * in-app browser or the slot's interceptor, and the close button hides the container until the
 * next bind.
 */
package com.pridelor.libbase.adlibrary.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.adlibrary.http.entity.AdSlotInfo;
import com.pridelor.libbase.adlibrary.http.entity.CustomAdInfo;
import com.pridelor.libbase.adlibrary.utils.UrlUtils;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;

import java.util.HashMap;
import java.util.List;

import qcom.common.web.BrowserActivity;

import unnamed.AppMarketLauncher;
import unnamed.ResUtils;
import unnamed.Logger;
import com.bumptech.glide.Glide;

/**
 * <b>功能描述：</b><br/>
 * 自渲染广告，type为1时仅展示图片
 * <p>
 */
public class CustomNativeAd extends BaseCustomAd {
    /**
     * 广告按照轮询的方式展示，这里记录每个广告位的当前index
     */
    public static HashMap<String, Integer> slotRotationIndex = null;

    public CustomNativeAd(AdSlot2 adSlot) {
        super(adSlot);
    }

    @Override
    public void loadAd() {
        Logger.log("CustomNativeAd 已经在adConfig的时候load完成 , 直接回调LoadSuccess");
        // Unlike the banner, load success is not reported here; it comes from the container's
        // onAttach callback after binding.
        ViewGroup container = adSlot.getContainer();
        if (container == null) {
            notifyLoadError(2009, "viewgroup容器不能为空");
            return;
        }

        HashMap<String, AdSlotInfo> adSlotInfoHashMap = AdConfigLoader.adConfig.getAdSlotInfoHashMap();
        AdSlotInfo adSlotInfo = adSlotInfoHashMap.get(adSlot.getCodeId());
        if (adSlotInfo == null) {
            notifyLoadError(2008, adSlot.getCodeId() + " adSlotInfo = null");
            return;
        }

        List<CustomAdInfo> contentImages = adSlotInfo.getCustomAdCollection();
        if (contentImages == null || contentImages.isEmpty()) {
            notifyLoadError(2008, "customAdCollection = null");
            return;
        }

        // The rotation index advances on every loadAd, even if binding then stops because the
        // activity is gone.
        CustomAdInfo adInfo = pickNextAd(contentImages);
        if (adInfo == null) {
            notifyLoadError(2008, adSlot.getCodeId() + " CustomAdInfo = null");
            return;
        }
        Logger.log("current customAdInfo : " + adInfo.toString());
        // The container must be a QNetAdLayout, because the cast and the lifecycle hooks depend on
        // it.
        QNetAdLayout qNetAdLayout = (QNetAdLayout) container;
        // 通过广告信息填充视图
        bindAdView(qNetAdLayout, adInfo);
    }

    /**
     * 每次调用按轮询从广告集合中取一个内容展示
     *
     * @param adList CustomAdInfo 数据集
     */
    private CustomAdInfo pickNextAd(List<CustomAdInfo> adList) {
        // The map is static, so the rotation for a code id carries over across instances and
        // loads; it is created on first use.
        HashMap<String, Integer> slotRotationIndex = getSlotRotationIndex();

        // The first use of a code id stores 0 and shows the first entry, and each later call shows
        // the entry after the stored one, wrapping to 0 at the end. With 3 entries the sequence is
        // 0, 1, 2, 0; if the list shrinks from 5 to 3 while 4 is stored, 5 >= 3 wraps to 0.
        if (!slotRotationIndex.containsKey(adSlot.getCodeId())) {
            slotRotationIndex.put(adSlot.getCodeId(), 0);
            return adList.get(0);
        } else {
            Integer currentIndex = slotRotationIndex.get(adSlot.getCodeId());
            // A stored null yields null, which loadAd reports as error 2008.
            if (currentIndex == null) {
                return null;
            }
            int nextIndex = currentIndex + 1;
            // 防越界
            if (nextIndex >= adList.size()) {
                nextIndex = 0;
            }
            slotRotationIndex.put(adSlot.getCodeId(), nextIndex);
            return adList.get(nextIndex);
        }
    }

    private HashMap<String, Integer> getSlotRotationIndex() {
        if (slotRotationIndex == null) {
            slotRotationIndex = new HashMap<>();
        }
        return slotRotationIndex;
    }

    /**
     * 用广告信息填充自渲染广告容器
     *
     * @param nativeAdView        广告容器
     * @param customAdInfo 广告item
     */
    public void bindAdView(QNetAdLayout nativeAdView, CustomAdInfo customAdInfo) {
        Context context = nativeAdView.getContext();
        // Binding is skipped with error 2007 when the activity is already destroyed or finishing.
        if (!isActivityAlive(context)) {
            notifyLoadError(2007, "activity 已销毁");
            return;
        }
        //设置container容器可见
        int visibility = nativeAdView.getVisibility();
        // A close sets the container to GONE, so the next bind has to show it again.
        if (visibility == View.GONE) {
            nativeAdView.setVisibility(View.VISIBLE);
        }

        nativeAdView.setLifeListener(new QNetAdLayout.LifeListener() {
            @Override
            public void onDestroy() {
                //界面被销毁 回调
            }

            @Override
            public void onAttach() {
                //view加载 回调
                notifyLoadSuccess();
            }

            @Override
            public void onFocus() {
                //view获得焦点 回调
                if (CustomNativeAd.isContextAlive(CustomNativeAd.this, context)) {
                    notifyShowSuccess();
                } else {
                    notifyLoadError(2007, "activity 已销毁");
                }
            }

            @Override
            public void onClick() {
                //view点击 回调
                if (CustomNativeAd.isContextAlive(CustomNativeAd.this, context)) {
                    CustomNativeAd.openLink(CustomNativeAd.this, context, customAdInfo);
                } else {
                    notifyLoadError(2007, "activity 已销毁");
                }
            }
        });

        // Type "1" shows only the single image. Any other value, including null, hides it and
        // shows the logo, the side container, the title, the description and the close button.
        String type = customAdInfo.type;//1-仅图片广告

        // Each child is looked up by resource name and is optional: a non-positive id or a missing
        // view is skipped, so a layout may include only the parts it uses.
        int singleImageId = ResUtils.getViewId(context, "qnet_native_single_image");
        if (singleImageId > 0) {
            ImageView singleImageView = nativeAdView.findViewById(singleImageId);
            if (singleImageView != null) {
                singleImageView.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
                // Image and text are set only when non-empty, so an empty value leaves what the
                // view showed before, for example from an earlier rotation.
                if (!TextUtils.isEmpty(customAdInfo.imageUrl)) {
                    Glide.with(singleImageView)
                            .load(customAdInfo.imageUrl)
                            .into(singleImageView);
                }
            }
        }
        int logoId = ResUtils.getViewId(context, "qnet_native_logo");
        int visible = "1".equals(type) ? View.GONE : View.VISIBLE;
        if (logoId > 0) {
            ImageView logoView = nativeAdView.findViewById(logoId);
            if (logoView != null) {
                logoView.setVisibility(visible);
                // The same image URL also feeds the logo when the ad is not image-only.
                if (!TextUtils.isEmpty(customAdInfo.imageUrl)) {
                    Glide.with(logoView)
                            .load(customAdInfo.imageUrl)
                            .into(logoView);
                }
            }
        }
        int containerId = ResUtils.getViewId(context, "qnet_native_left_right_container");
        if (containerId > 0) {
            View viewById = nativeAdView.findViewById(containerId);
            if (null != viewById) {
                viewById.setVisibility(visible);
            }
        }
        int titleId = ResUtils.getViewId(context, "qnet_native_title");
        if (titleId > 0) {
            TextView title = nativeAdView.findViewById(titleId);
            if (title != null) {
                title.setVisibility(visible);
                if (!TextUtils.isEmpty(customAdInfo.title)) {
                    title.setText(customAdInfo.title);
                }
            }
        }
        int descId = ResUtils.getViewId(context, "qnet_native_desc");
        if (descId > 0) {
            TextView desc = nativeAdView.findViewById(descId);
            if (desc != null) {
                desc.setVisibility(visible);
                if (!TextUtils.isEmpty(customAdInfo.subTitle)) {
                    desc.setText(customAdInfo.subTitle);
                }
            }
        }
        int closeId = ResUtils.getViewId(context, "qnet_native_close");
        if (closeId > 0) {
            View closeView = nativeAdView.findViewById(closeId);
            if (closeView != null) {
                closeView.setVisibility(visible);
                closeView.setOnClickListener(v -> hideAdOnClose(nativeAdView, v));
            }
        }
    }

    /**
     * 用户关闭了广告, 在这里必须 隐藏广告
     *
     * @param nativeAdView 广告容器
     * @param ignored      被点击的关闭按钮
     */
    private void hideAdOnClose(QNetAdLayout nativeAdView, View ignored) {
        //隐藏并且回调ondestroy
        nativeAdView.setVisibility(View.GONE);
        // Reports onAdClosed; the next bindAdView makes the container visible again.
        notifyDestroy();
    }

    /**
     * Static entry points that the lifecycle listener uses to reach the private instance methods.
     */
    public static void openLink(CustomNativeAd ad, Context context, CustomAdInfo customAdInfo) {
        ad.handleAdClick(context, customAdInfo);
    }

    public static boolean isContextAlive(CustomNativeAd ad, Context context) {
        return ad.isActivityAlive(context);
    }

    private void handleAdClick(Context context, CustomAdInfo customAdInfo) {
        String adLink = customAdInfo.adLink;
        String jumpType = customAdInfo.jumpType;
        //优先处理商店跳转
        if (TextUtils.isEmpty(jumpType)) {
            // With no jump type, the link decides. An appmarket link passes the text after the
            // first "//" as the first store argument, and a common-scheme link opens its url=
            // target; otherwise the default path below runs.
            if (adLink != null && adLink.contains("appmarket:")) {
                AppMarketLauncher.othersAppToMarketDownload(context, adLink.split("//")[1], "");
                return;
            }
            if (adLink != null && adLink.contains("qnetscheme://com.pridelor.common")) {
                openBrowserUrl(context, adLink);
                return;
            }
        } else {
            // appMarketDetails uses the mi and huawei store entries and stops even when they are
            // absent, and nativeAdv opens the url= target.
            if ("appMarketDetails".equals(jumpType)) {
                HashMap<String, String> appStoreParam = customAdInfo.appStoreParam;
                if (appStoreParam != null) {
                    AppMarketLauncher.othersAppToMarketDownload(context, appStoreParam.get("mi"), appStoreParam.get("huawei"));
                }
                return;
            } else if ("nativeAdv".equals(jumpType)) {
                openBrowserUrl(context, adLink);
                return;
            }
        }

        //如果拦截器返回true，则直接return；否则继续处理
        if (adSlot.getCallback() != null && adSlot.getCallback().onErrorIntercepted(0, adLink)) {
            return;
        }
        //如果adLink为空直接return
        if (TextUtils.isEmpty(adLink)) {
            return;
        }
        //判断是否是网页链接
        if (!UrlUtils.isWebUrl(adLink)) {
            return;
        }
        //打开webview浏览器
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(adLink);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public void openBrowserUrl(Context context, String link) {
        // Opens only the text after the first "url=", and a null link or one without it does
        // nothing.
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

    private boolean isActivityAlive(Context context) {
        //        如果是比较复杂的布局绑定,在展示前activity 已经销毁 则无需进行 绑定数据操作
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing activity counts as not alive too, and non-Activity contexts are treated
            // as alive.
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    @Override
    public void destroyAd() {
    }

}
