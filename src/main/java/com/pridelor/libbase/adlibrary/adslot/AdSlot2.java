/*
 * Carries the inputs for one ad request: the slot code id, the hosting Activity and ViewGroup, and
 * two listener interfaces for load and show events. Instances come only from AdSlotBuilder because
 * the constructor is private. The builder fills five fields, while adType and loadType are set
 * afterwards through their own setters. All setters are public, so a slot can still be changed
 * after it is built.
 */
package com.pridelor.libbase.adlibrary.adslot;

import android.app.Activity;
import android.view.ViewGroup;

import com.pridelor.libbase.adlibrary.constants.AdType;

public class AdSlot2 {

    private String codeId;
    private AdLoadCallback loadCallback;
    private AdShowListener callback;
    private Activity activity;
    private ViewGroup container;
    private AdType adType;
    private LoadType loadType;

    private AdSlot2() {
    }


    /**
     * Each with-method overwrites any earlier value and returns the same builder, so calls chain
     * in any order; a field never given stays null.
     */
    public static class AdSlotBuilder {

        private String codeId;
        private AdLoadCallback loadCallback;
        private AdShowListener callback;
        private Activity activity;
        private ViewGroup container;

        public AdSlotBuilder withCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlotBuilder withLoadCallback(AdLoadCallback loadCallback) {
            this.loadCallback = loadCallback;
            return this;
        }

        public AdSlotBuilder withCallback(AdShowListener callback) {
            this.callback = callback;
            return this;
        }

        public AdSlotBuilder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AdSlotBuilder withContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        /**
         * Each call makes a new AdSlot2 from the builder's current values, so one builder can
         * produce several slots that share the same callback, Activity and container references.
         */
        public AdSlot2 build() {
            AdSlot2 adSlot2 = new AdSlot2();
            adSlot2.setCodeId(codeId);
            adSlot2.setLoadCallback(loadCallback);
            adSlot2.setCallback(callback);
            adSlot2.setActivity(activity);
            adSlot2.setContainer(container);

            return adSlot2;
        }

    }


    public ViewGroup getContainer() {
        return container;
    }

    public Activity getActivity() {
        return activity;
    }

    public AdLoadCallback getLoadCallback() {
        return loadCallback;
    }

    /**
     * Null until setLoadType is called, because build never sets it; getAdType behaves the same
     * way.
     */
    public LoadType getLoadType() {
        return loadType;
    }

    public String getCodeId() {
        return codeId;
    }

    public AdShowListener getCallback() {
        return callback;
    }

    public AdType getAdType() {
        return adType;
    }


    public void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(AdShowListener callback) {
        this.callback = callback;
    }

    public void setLoadType(LoadType loadType) {
        this.loadType = loadType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public interface AdLoadCallback {
        void onLoaded();

        void onLoadFailed(int errorCode, String errorMessage);
    }

    public interface AdShowListener {
        void onAdLoaded();

        void onAdClosed();

        void onError(int errorCode, String errorMessage);

        /**
         * Defaults to false, so an implementation that doesn't override it never reports an error
         * as intercepted.
         */
        default boolean onErrorIntercepted(int errorCode, String errorMessage) {
            return false;
        }

        void onAdClicked();
    }

    /**
     * Only two values exist; a slot whose loadType was never set holds null rather than either of
     * them.
     */
    public enum LoadType {
        PRELOAD,
        LOAD
    }

}
