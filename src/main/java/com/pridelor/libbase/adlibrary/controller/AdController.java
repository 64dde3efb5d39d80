package com.pridelor.libbase.adlibrary.controller;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.adlibrary.ad.BaseCustomAd;
import com.pridelor.libbase.adlibrary.ad.CustomBannerAd;
import com.pridelor.libbase.adlibrary.ad.CustomNativeAd;
import com.pridelor.libbase.adlibrary.ad.FullScreenVideoAdManager;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.constants.AdErrorCodes;
import com.pridelor.libbase.adlibrary.constants.AdType;
import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.adlibrary.initializer.GromoreInitializer;

import unnamed.Logger;

/**
 * Checks a slot request against the switches and the ad config, then hands it to the ad type that
 * loads and shows it. Every refusal reaches the slot's listeners as an error.
 */
public class AdController {

    public void filterAdSlot(AdSlot2 adSlot) {
        if (!QAdSdk.getInstance().getAdEnable()) {
            notifyError(adSlot, AdErrorCodes.ERROR_CODE_2007, AdErrorCodes.ERROR_MESSAGE_2007);
            return;
        }
        // The config may still be loading; the check runs once it is there (or failed).
        AdConfigLoader.addAdConfigListener(() -> checkConfig(adSlot));
    }

    private void checkConfig(AdSlot2 adSlot) {
        if (AdConfigLoader.adConfig == null) {
            notifyError(adSlot, AdErrorCodes.ERROR_CODE_2004, AdErrorCodes.ERROR_MESSAGE_2004);
            return;
        }
        if (!AdManager.getInstance().isAdsEnabled()) {
            notifyError(adSlot, AdErrorCodes.ERROR_CODE_2005, AdErrorCodes.ERROR_MESSAGE_2005);
            return;
        }
        if (!AdManager.getInstance().isAdSlotEnabled(adSlot.getCodeId())) {
            notifyError(adSlot, AdErrorCodes.ERROR_CODE_2006, AdErrorCodes.ERROR_MESSAGE_2006);
            return;
        }
        Logger.log("AdController load " + adSlot.getAdType() + " : " + adSlot.getCodeId());
        if (adSlot.getAdType() == AdType.CUSTOM_NATIVE) {
            loadCustomAd(new CustomNativeAd(adSlot));
        } else if (adSlot.getAdType() == AdType.CUSTOM_BANNER) {
            loadCustomAd(new CustomBannerAd(adSlot));
        } else if (adSlot.getAdType() == AdType.FULL_SCREEN_VIDEO) {
            loadFullScreenVideoAd(adSlot);
        }
    }

    private void loadCustomAd(BaseCustomAd customAd) {
        customAd.loadAd();
    }

    /**
     * Full-screen video ads come from the ad SDK, so they wait for its start-up.
     */
    private void loadFullScreenVideoAd(AdSlot2 adSlot) {
        GromoreInitializer.requestCallback(new GromoreInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                FullScreenVideoAdManager manager = new FullScreenVideoAdManager(adSlot);
                if (adSlot.getLoadType() == AdSlot2.LoadType.PRELOAD) {
                    manager.loadAd();
                } else {
                    manager.showCachedOrLoad();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                notifyError(adSlot, code, message);
            }
        });
    }

    private void notifyError(AdSlot2 adSlot, int code, String message) {
        Logger.log("AdController error " + code + " : " + message);
        AdSlot2.AdLoadCallback loadCallback = adSlot.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.onLoadFailed(code, message);
        }
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
