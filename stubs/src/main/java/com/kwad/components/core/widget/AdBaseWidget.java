// Stand-in for the Kuaishou ad widget base: holds the ad it shows and how long it has been on screen.
package com.kwad.components.core.widget;

import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdInfo;

public abstract class AdBaseWidget<R, T> extends FrameLayout {
    public R mAdResultData;
    public T mAdTemplate;
    public AdInfo mAdInfo;
    private long attachedTime;

    public AdBaseWidget(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedTime = SystemClock.elapsedRealtime();
    }

    public long getStayTime() {
        return attachedTime == 0 ? 0 : SystemClock.elapsedRealtime() - attachedTime;
    }
}
