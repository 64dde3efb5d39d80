package com.pridelor.libbase.adlibrary.ad;

import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

import unnamed.Logger;

/**
 * Base of the SDK ad types: reports each stage of one slot request to the slot's listeners, always
 * on the main thread.
 */
public abstract class BaseAdManager {
    public AdSlot2 adSlot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseAdManager(AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    public abstract void loadAd();

    /**
     * Shows a preloaded ad when there is one, otherwise loads and shows.
     */
    public abstract void showCachedOrLoad();

    public void reportError(int code, String message) {
        AdSlot2.AdLoadCallback loadCallback = adSlot.getLoadCallback();
        if (loadCallback != null) {
            mainHandler.post(() -> loadCallback.onLoadFailed(code, message));
        }
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(() -> listener.onError(code, message));
        }
    }

    public void onAdCached() {
        AdSlot2.AdLoadCallback loadCallback = adSlot.getLoadCallback();
        if (loadCallback != null) {
            mainHandler.post(loadCallback::onLoaded);
        }
    }

    public void onAdShown() {
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(listener::onAdLoaded);
        }
    }

    public void onAdClosed() {
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(listener::onAdClosed);
        }
    }

    /**
     * The slot's request is done once the shown ad has closed.
     */
    public void onAdFinished() {
        Logger.log("ad finished : " + adSlot.getCodeId());
    }
}
