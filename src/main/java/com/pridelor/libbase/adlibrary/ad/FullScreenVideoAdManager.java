/*
 * Loads and shows mediated full-screen video ads for one AdSlot2 slot, backed by a queue of
 * preloaded ads shared by the whole process. showCachedOrLoad either polls a cached ad into
 * fullScreenAd and calls showAd, or calls loadAd. loadAd resolves a media id through checkAdSlot
 * and resolveMediaId, then starts a TTAdNative request with the listener built by
 * createAdListener. When that listener receives a cached ad, a PRELOAD slot queues it in adCache
 * and a LOAD slot stores it and shows it at once. Load, show, click, close and error events are
 * sent to DataSdk through trackEvent and trackPage.
 */
package com.pridelor.libbase.adlibrary.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.R;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.cache.PrivacyAgreeCache;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.Logger;

/**
 * 全屏视频广告管理类
 */
public class FullScreenVideoAdManager extends BaseAdManager {
    private static final String logTag = "QAdFullScreenVideoAd";
    /**
     * addToCache drops the oldest entry once this many ads are held, so adCache never grows past 3
     * through that method.
     */
    private static final int MAX_CACHE_SIZE = 3;//最大缓存广告数量
    /**
     * Static and public, so one queue is shared by every manager instance: an ad preloaded for one
     * slot can be polled and shown by any other slot's showCachedOrLoad.
     */
    public static LinkedList<TTFullScreenVideoAd> adCache = new LinkedList<>();
    /**
     * Set by checkAdSlot on each loadAd; it stays null on an instance that only shows cached ads,
     * so the click event's "id" is then null.
     */
    private String mediaId;
    /**
     * The ad showAd will display; filled from the cache poll or by the LOAD-type cached callback,
     * and set back to null on close or when showAd finds the container destroyed.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private TTAdNative.FullScreenVideoAdListener adListener;
    /**
     * Written just before the load request is sent and read in the cached callback to measure load
     * duration.
     */
    private long loadStartTime;

    public FullScreenVideoAdManager(AdSlot2 adSlot) {
        super(adSlot);
    }

    /**
     * 转化ecpm 从分到元
     */
    public static String formatEcpm(String ecpm) {
        // Divides by 100 to two decimals, rounding half up: "1234.5" becomes 12.345, which rounds
        // to "12.35".
        try {
            BigDecimal price = new BigDecimal(ecpm);
            BigDecimal cents = new BigDecimal("100");
            BigDecimal dollars = price.divide(cents, 2, BigDecimal.ROUND_HALF_UP);
            return dollars.toString();
        } catch (NumberFormatException e) {
            RuntimeException riskException = new RuntimeException("ecpm转换异常 : " + ecpm);
            CrashReporter.report(riskException);
            return "null";
        }
    }

    /**
     * 重新检测广告位是否设置media id
     */
    private void checkAdSlot() {
        Logger.debug(logTag, ("checkAdSlot"));
        // resolveMediaId always falls back to the default resource, so the exception below fires
        // only when that default string is itself empty.
        mediaId = resolveMediaId(adSlot.getCodeId());
        Logger.debug(logTag, "mMediaId : " + mediaId);
        if (TextUtils.isEmpty(mediaId)) {
            throw new RuntimeException("请配置qad_gromore_media_id");
        }

        // The activity check only reports the 2002 error here; loadAd then stops before making
        // the load request.
        if (adSlot.getActivity() == null || adSlot.getActivity().isDestroyed()) {
            reportError(2002, "当前广告容器已经销毁");
        }
    }

    /**
     * 区分广告位置, 获取mediaId
     *
     * @return 返回该广告位对应的QAd mediaId
     */
    private String resolveMediaId(String adLoc) {
        // Returns the default media id unless optimize mode is on and the code id is one of the
        // four known positions.
        String resolvedId = null;

        if (!QAdSdk.optimizeMode) {//默认
            resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id);
        } else {//开启了优化模式
            Logger.debug(logTag, ("开启了优化模式"));
            // In optimize mode, first launch keeps the default id; splash positions and
            // "save_common" choose between two ids by privacy consent. Any other code id leaves
            // resolvedId null and falls through to the default below.
            if ("icon_open_app_first".equals(adLoc)) {//首次启动广告
                Logger.debug(logTag, ("首次"));
                resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id);
            }
            else if ("icon_open_app_other".equals(adLoc) || "background_to_foreground".equals(adLoc)) {//开屏
                // Agreement selects the "new_user" resource and its absence the "retain_user" one,
                // matching the existing 新增/留存 labels.
                if (PrivacyAgreeCache.getInstance().isAgreed()) {//新增用户
                    Logger.debug(logTag, ("splash , 新增"));
                    resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id_splash_new_user);
                } else {//留存用户
                    Logger.debug(logTag, ("splash , 留存"));
                    resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id_splash_retain_user);
                }
            }
            else if ("save_common".equals(adLoc)) {//保存
                if (PrivacyAgreeCache.getInstance().isAgreed()) {//新增用户
                    Logger.debug(logTag, ("save , 新增"));
                    resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id_common_save_new_user);
                } else {//留存用户
                    Logger.debug(logTag, ("save , 留存"));
                    resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id_common_save_retain_user);
                }
            }
        }

        //没取到就用默认的
        if (TextUtils.isEmpty(resolvedId)) {
            resolvedId = QAdSdk.sContext.getResources().getString(R.string.qad_gromore_media_id);
        }
        return resolvedId;
    }

    /**
     * Debug-only dump of every ecpm field on its own line, under a tag separate from logTag.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo showEcpm) {
        Logger.debug("MyFullScreenVideoAd", "EcpmInfo: \n"
                + "SdkName: " + showEcpm.getSdkName() + ",\n"
                + "CustomSdkName: " + showEcpm.getCustomSdkName() + ",\n"
                + "SlotId: " + showEcpm.getSlotId() + ",\n"
                + "Ecpm: " + showEcpm.getEcpm() + ",\n"
                + "ReqBiddingType: " + showEcpm.getReqBiddingType() + ",\n"
                + "ErrorMsg: " + showEcpm.getErrorMsg() + ",\n"
                + "RequestId: " + showEcpm.getRequestId() + ",\n"
                + "RitType: " + showEcpm.getRitType() + ",\n"
                + "AbTestId: " + showEcpm.getAbTestId() + ",\n"
                + "ScenarioId: " + showEcpm.getScenarioId() + ",\n"
                + "SegmentId: " + showEcpm.getSegmentId() + ",\n"
                + "Channel: " + showEcpm.getChannel() + ",\n"
                + "SubChannel: " + showEcpm.getSubChannel() + ",\n"
                + "customData: " + showEcpm.getCustomData());
    }

    // 创建广告监听
    private TTAdNative.FullScreenVideoAdListener createAdListener() {
        // Builds a fresh listener on each loadAd and keeps it in adListener; only the cached
        // callback that receives the ad acts on the result.
        adListener = new TTAdNative.FullScreenVideoAdListener() {

            //加载失败
            @Override
            public void onError(int code, String message) {
                // A load failure is both tracked as "ad_e_l" with code and message and passed to
                // reportError.
                Logger.debug(logTag, ("InterstitialFull onError code = " + code + " msg = " + message));
                HashMap<String, Object> map = new HashMap<>();
                map.put("cd", code);
                map.put("msg", message);
                trackEvent("ad_e_l", map);
                reportError(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Only logs; the ad is taken from the cached callback below, not from this one.
                Logger.debug(logTag, ("InterstitialFull onFullScreenVideoLoaded"));
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger.debug(logTag, ("InterstitialFull onFullScreenVideoCached"));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenAd) {
                Logger.debug(logTag, ("InterstitialFull onFullScreenVideoCached(TTFullScreenVideoAd)"));
                // "ad_l_succ" is recorded before the load type is checked, so it counts every
                // successful load.
                DataSdk.recordPage(QAdSdk.sContext, "ad_l_succ");
                //按加载类型处理广告
                if (adSlot.getLoadType() == AdSlot2.LoadType.PRELOAD) {//预加载
                    Logger.debug(logTag, ("广告加载成功, 当前为预加载状态, 把本次加载的广告缓存起来"));
                    cacheAd(FullScreenVideoAdManager.this, fullScreenAd);
                } else if (adSlot.getLoadType() == AdSlot2.LoadType.LOAD) {//实时加载
                    Logger.debug(logTag, ("广告加载成功, 准备展示广告"));
                    setFullScreenAd(FullScreenVideoAdManager.this, fullScreenAd);
                    showLoadedAd(FullScreenVideoAdManager.this);
                }
                //计算广告耗时
                long duration = System.currentTimeMillis() - getLoadStartTime(FullScreenVideoAdManager.this);
                if (duration > 5 * 1000) {
                    Logger.debug(logTag, ("广告加载时间超过五秒"));
                    HashMap<String, Object> hashMap = new HashMap<>();
                    //加载时间
                    hashMap.put("time", String.valueOf(duration));
                    //广告位
                    hashMap.put("adSlot", adSlot.getCodeId());
                    //媒体id
                    hashMap.put("id", getMediaId(FullScreenVideoAdManager.this));
                    trackEvent("ad_e_to", hashMap);
                }
                // Runs in every branch, after the ad has been cached or shown.
                onAdCached();
            }
        };

        return adListener;
    }

    //缓存广告
    private void addToCache(TTFullScreenVideoAd ttFullScreenVideoAd) {
        //缓存上限控制
        if (adCache.size() >= MAX_CACHE_SIZE) {
            adCache.poll();
        }
        adCache.offer(ttFullScreenVideoAd);
        Logger.debug(logTag, "当前缓存广告数量 : " + adCache.size());
    }

    /**
     * Logs the show ecpm only when both the mediation manager and its ecpm info are non-null;
     * nothing is sent to analytics here.
     */
    public static void reportShowEcpm(MediationBaseManager mediationBaseManager) {
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
            if (showEcpm != null) {
                Logger.debug("MyFullScreenVideoAd", "showEcpm");
                logEcpmInfo(showEcpm);
            }
        }
    }

    // 展示广告
    private void showAd() {
        // Builds the interaction listener first and attaches it only when the ad passes the
        // readiness checks below.
        Logger.info("show广告位 : " + adSlot.getCodeId());
        //展示监听
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Logger.debug(logTag, ("InterstitialFull onAdShow"));
                // "ad_ss" is always recorded; the ecpm log and report run only while fullScreenAd
                // is still set.
                trackPage("ad_ss");
                if (getFullScreenAd(FullScreenVideoAdManager.this) != null) {
                    reportShowEcpm(getFullScreenAd(FullScreenVideoAdManager.this).getMediationManager());
                    reportEcpmInfo(getFullScreenAd(FullScreenVideoAdManager.this).getMediationManager());
                }
                onAdShown();
            }

            @Override
            public void onAdVideoBarClick() {
                Logger.debug(logTag, ("InterstitialFull onAdVideoBarClick"));
                HashMap<String, Object> hashMap = new HashMap<>();
                //广告位
                hashMap.put("adSlot", adSlot.getCodeId());
                //媒体id
                hashMap.put("id", getMediaId(FullScreenVideoAdManager.this));
                trackEvent("ad_click", hashMap);
            }

            @Override
            public void onAdClose() {
                Logger.debug(logTag, ("InterstitialFull onAdClose"));
                // fullScreenAd is cleared before the closed and finished callbacks run, so the ad
                // is not shown twice through this manager.
                setFullScreenAd(FullScreenVideoAdManager.this, null);
                onAdClosed();
                onAdFinished();
            }

            @Override
            public void onVideoComplete() {
                Logger.debug(logTag, ("InterstitialFull onVideoComplete"));
            }

            @Override
            public void onSkippedVideo() {
                Logger.debug(logTag, ("InterstitialFull onSkippedVideo"));
            }
        };

        // A missing ad is reported with the same 2002 code and destroyed-container message as a
        // destroyed activity, then tracked as "ad_e_s".
        if (adSlot.getActivity().isDestroyed() || fullScreenAd == null) {//广告容器已销毁或没有广告
            fullScreenAd = null;
            reportError(2002, "当前广告容器已经销毁");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("cd", 2002);
            hashMap.put("msg", "当前广告容器已经销毁");
            trackEvent("ad_e_s", hashMap);
            return;
        }
        //准备展示广告
        trackPage("ad_s");
        // 拿到中介管理类
        MediationBaseManager mediationManager = fullScreenAd.getMediationManager();
        // A missing mediation manager gives error 1001 and a not-ready one gives 1000; each is
        // tracked as "ad_e_s" and passed to reportError, and no ad is shown.
        if (mediationManager != null) {
            //判断广告是否加载完成可供展示
            if (mediationManager.isReady()) {
                //设置全屏视频交互监听
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenAd.showFullScreenVideoAd(adSlot.getActivity());
            } else {
                Logger.debug(logTag, ("isReady = false"));
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("cd", 1000);
                hashMap.put("msg", "isReady = false");
                trackEvent("ad_e_s", hashMap);
                reportError(1000, "isReady = false");
            }
        } else {
            Logger.debug(logTag, ("mediationFullScreenManager = null "));
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("cd", 1001);
            hashMap.put("msg", "mediationFullScreenManager = null");
            trackEvent("ad_e_s", hashMap);
            reportError(1001, "mediationFullScreenManager = null");
        }
    }

    /**
     * Static accessors take the manager explicitly; the anonymous listeners call them with
     * FullScreenVideoAdManager.this.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdManager manager) {
        return manager.fullScreenAd;
    }

    public static void cacheAd(FullScreenVideoAdManager manager, TTFullScreenVideoAd ttFullScreenVideoAd) {
        manager.addToCache(ttFullScreenVideoAd);
    }

    public static void showLoadedAd(FullScreenVideoAdManager manager) {
        manager.showAd();
    }

    @Override
    public void showCachedOrLoad() {
        // A cached ad is used whatever this slot's load type is; poll removes it, so each cached
        // ad is shown at most once through this path.
        if (adCache.size() > 0) {//有缓存,直接拿来用
            Logger.debug(logTag, ("当前广告缓存数量 : " + adCache.size()));
            fullScreenAd = adCache.poll();
            Logger.debug(logTag, ("剩余广告缓存数量 : " + adCache.size()));
            Logger.debug(logTag, ("使用缓存的广告 ,不用加载 ,直接show"));
            showAd();
        } else {//没有缓存
            //调用广告加载
            loadAd();
        }
    }

    /**
     * Returns its argument unchanged after storing it on the given manager.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdManager manager, TTFullScreenVideoAd ttFullScreenVideoAd) {
        manager.fullScreenAd = ttFullScreenVideoAd;
        return ttFullScreenVideoAd;
    }

    public static String getMediaId(FullScreenVideoAdManager manager) {
        return manager.mediaId;
    }

    public static long getLoadStartTime(FullScreenVideoAdManager manager) {
        return manager.loadStartTime;
    }

    @Override
    public void loadAd() {
        Logger.debug(logTag, ("QAdFullScreenVideoAd 准备开始加载广告"));

        // Must run first: it sets mediaId for the request and may throw when no media id resolves.
        checkAdSlot();
        // checkAdSlot has already reported 2002 for a missing or destroyed activity; this return
        // stops the load request from being made.
        if (adSlot.getActivity() == null || adSlot.getActivity().isDestroyed()) {
            return;
        }

        Logger.info("加载广告位 : " + adSlot.getCodeId());

        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(mediaId)
                .setOrientation(1)
                .build();

        // 调用gromore拉取广告
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adSlot.getActivity());
        TTAdNative.FullScreenVideoAdListener listener = createAdListener();
        // Set after the listener is built and right before the request is sent, so the measured
        // duration leaves out local setup.
        loadStartTime = System.currentTimeMillis();
        ttAdNative.loadFullScreenVideoAd(mAdSlot, listener);
        // "ad_l" is recorded after the request call returns, not when the load completes.
        trackPage("ad_l");
    }

    /**
     * Sends one event per shown ad, named "ad_si_" plus the winning SDK name, holding only the
     * non-empty ecpm fields plus the slot's code id.
     */
    public void reportEcpmInfo(MediationBaseManager mediationBaseManager) {
        if (mediationBaseManager != null) {
            MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
            if (showEcpm != null) {
                HashMap<String, Object> map = new HashMap<>();
                String slotId = showEcpm.getSlotId();
                int reqBiddingType = showEcpm.getReqBiddingType();
                String ritType = showEcpm.getRitType();
                String errorMsg = showEcpm.getErrorMsg();
                String price = showEcpm.getEcpm();
                // The ecpm is converted from cents before being stored; see formatEcpm for the
                // rounding and failure value.
                String ecpm = formatEcpm(price);
                String requestId = showEcpm.getRequestId();
                String segmentId = showEcpm.getSegmentId();
                if (!TextUtils.isEmpty(slotId)) {
                    map.put("slotId", slotId);
                }
                // reqBiddingType is an int, so it is always included, unlike the string fields
                // that are skipped when empty.
                map.put("reqBiddingType", reqBiddingType);
                if (!TextUtils.isEmpty(ritType)) {
                    map.put("ritType", ritType);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    map.put("errorMsg", errorMsg);
                }
                if (!TextUtils.isEmpty(ecpm)) {
                    map.put("ecpm", ecpm);
                }
                if (!TextUtils.isEmpty(requestId)) {
                    map.put("requestId", requestId);
                }
                if (!TextUtils.isEmpty(segmentId)) {
                    map.put("segmentId", segmentId);
                }
                //广告位
                AdSlot2 currentSlot = adSlot;
                if (currentSlot != null) {
                    String slotName = currentSlot.getCodeId();
                    if (!TextUtils.isEmpty(slotName)) {
                        map.put("adSlot", slotName);
                    }
                }
                trackEvent("ad_si_" + showEcpm.getSdkName(), map);
            }
        }
    }

    /**
     * Every event in this manager goes through here to DataSdk using the SDK-wide QAdSdk.sContext,
     * not the slot's activity.
     */
    public void trackEvent(String event, HashMap<String, Object> map) {
        DataSdk.recordEvent(QAdSdk.sContext, event, map);
    }

    /**
     * Page-style markers such as "ad_l", "ad_s" and "ad_ss" are recorded without parameters.
     */
    public void trackPage(String event) {
        DataSdk.recordPage(QAdSdk.sContext, event);
    }
}
