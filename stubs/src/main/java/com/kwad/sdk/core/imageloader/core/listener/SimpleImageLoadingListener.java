// Stand-in for the Kuaishou image loader listener.
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

public class SimpleImageLoadingListener {
    public void onLoadingComplete(String uri, View view, DecodedResult result) {
    }

    public void onLoadingFailed(String uri, View view, FailReason reason) {
    }
}
