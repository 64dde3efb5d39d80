// Stand-in for the Kuaishou feed monitor: keeps the last reports instead of sending them.
package com.kwad.components.ad.feed.monitor;

import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

public class FeedMonitor {
    private static final String TAG = "FeedMonitor";

    public static void reportImageLoad(AdTemplate adTemplate, int status, int type, String url, String error, long duration) {
        Log.d(TAG, "imageLoad status=" + status + " type=" + type + " url=" + url + " error=" + error + " duration=" + duration);
    }

    public static void reportShow(AdTemplate adTemplate, int type, long stayTime) {
        Log.d(TAG, "show type=" + type + " stayTime=" + stayTime);
    }
}
