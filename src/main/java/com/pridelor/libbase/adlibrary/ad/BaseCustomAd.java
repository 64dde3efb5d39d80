/*
 * Base for custom ads built from the fetched slot config. Subclasses implement loadAd and
 * destroyAd and call the notify methods. Each notify method looks up the slot's load callback and
 * show listener at call time and posts the event to the main thread, so listeners run on the UI
 * thread whichever thread reports the event.
 */
package com.pridelor.libbase.adlibrary.ad;

import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;

import unnamed.Logger;

/**
 * <b>功能描述：</b><br/>
 * 注意：此类所有回调都放在主线程中
 * <p>
 */
public abstract class BaseCustomAd {
    public AdSlot2 adSlot;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread in the order they were
     * posted.
     */
    private final Handler mainHandler;

    public BaseCustomAd(AdSlot2 adSlot) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.adSlot = adSlot;
    }


    public abstract void loadAd();

    public abstract void destroyAd();

    //加载失败回调
    public void notifyLoadError(int code, String msg) {
        Logger.log("callAdLoadError code = " + code + " msg = " + msg);
        // A load error reaches both listeners, onLoadFailed on the load callback and onError on
        // the show listener, and either listener may be absent.
        AdSlot2.AdLoadCallback adLoadCallback = adSlot.getLoadCallback();
        if (adLoadCallback != null) {
            mainHandler.post(() -> adLoadCallback.onLoadFailed(code, msg));
        }
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(() -> listener.onError(code, msg));
        }
    }

    //触发展示成功回调
    public void notifyShowSuccess() {
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(listener::onAdLoaded);
        }
    }

    //加载成功回调
    public void notifyLoadSuccess() {
        AdSlot2.AdLoadCallback adLoadCallback = adSlot.getLoadCallback();
        if (adLoadCallback != null) {
            mainHandler.post(adLoadCallback::onLoaded);
        }
    }

    //触发点击回调
    public void notifyClick() {
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(listener::onAdClicked);
        }
    }

    //触发销毁回调
    public void notifyDestroy() {
        AdSlot2.AdShowListener listener = adSlot.getCallback();
        if (listener != null) {
            mainHandler.post(listener::onAdClosed);
        }
    }

}
