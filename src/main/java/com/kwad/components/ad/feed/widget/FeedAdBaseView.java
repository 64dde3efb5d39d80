/*
 * Base for feed ad widgets that reports image-load timing and a one-time show event, toggles the
 * compliance label, and filters touches. dispatchTouchEvent records the down point. When a release
 * or cancel has moved more than 20 px, it asks AdTouchUtils whether the gesture may count; if not,
 * the event is consumed, and otherwise a first cancel is rewritten as a release so that children
 * see it as the end of a tap.
 */
package com.kwad.components.ad.feed.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.components.ad.feed.monitor.FeedMonitor;
import com.kwad.components.core.widget.AdBaseWidget;
import com.kwad.components.core.widget.ComplianceTextView;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.SimpleImageLoadingListener;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AdTouchUtils;
import com.pridelor.libbase.adlibrary.R;

public abstract class FeedAdBaseView extends AdBaseWidget<AdResultData, AdTemplate> {
    private boolean hasReported;

    private MotionEvent downEvent;
    /**
     * Start of the current image load on the elapsedRealtime clock; both listener callbacks
     * subtract it, so it must be set before loading begins.
     */
    public long loadStartTime;

    private float downX;
    private float downY;

    private int touchState = 0;

    public SimpleImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener() {
        @Override
        public final void onLoadingComplete(String str, View view, DecodedResult decodedResult) {
            AdTemplate adTemplate = FeedAdBaseView.this.mAdTemplate;
            int i = 1;
            int i2 = 2;
            FeedMonitor.reportImageLoad(adTemplate, i, i2, str, null, SystemClock.elapsedRealtime() - FeedAdBaseView.this.loadStartTime);
        }

        @Override
        public final void onLoadingFailed(String str, View view, FailReason failReason) {
            AdTemplate adTemplate = FeedAdBaseView.this.mAdTemplate;
            int i = 2;
            FeedMonitor.reportImageLoad(adTemplate, i, i, str, failReason.toString(), SystemClock.elapsedRealtime() - FeedAdBaseView.this.loadStartTime);
        }
    };

    public FeedAdBaseView(@NonNull Context context) {
        super(context);
    }

    /**
     * The hasReported guard makes this a once-per-instance report even when it is called
     * repeatedly.
     */
    public final void reportAdShow() {
        if (!this.hasReported) {
            this.hasReported = true;
            FeedMonitor.reportShow(this.mAdTemplate, 1, getStayTime());
        }
    }

    public final void updateComplianceView() {
        ComplianceTextView complianceTextView = (ComplianceTextView) findViewById(R.id.ksad_compliance_view);
        if (AdInfoHelper.isComplianceEnabled(this.mAdInfo)) {
            complianceTextView.setVisibility(0);
            complianceTextView.setAdTemplate(this.mAdTemplate);
            return;
        }
        complianceTextView.setVisibility(8);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 gives the action without the pointer index; 0 is DOWN, 1 is UP and 3 is
        // CANCEL.
        int action = motionEvent.getAction() & 255;
        if (action == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // A copy is kept because the framework reuses the passed event object after dispatch.
            this.downEvent = MotionEvent.obtain(motionEvent);
            this.touchState = 0;
        }
        if (!isSwipeGesture(motionEvent)) {
            return super.dispatchTouchEvent(motionEvent);
        }
        if (!AdTouchUtils.isClickAllowed(this.downEvent, motionEvent, this.mAdTemplate)) {
            return true;
        }
        // touchState lets only the first cancel after a down be turned into an up; it is reset on
        // each down.
        if (action == 3 && this.touchState == 0) {
            motionEvent.setAction(1);
            this.touchState = 1;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * True only for an UP, or a CANCEL with nonzero coordinates, that ended more than 20 px from
     * the down point on either axis; e.g. down at (100,100) and up at (130,105) gives dx 30 > 20,
     * so the result is true.
     */
    private boolean isSwipeGesture(MotionEvent motionEvent) {
        int action = motionEvent.getAction() & 255;
        if (action != 1) {
            if (action != 3) {
                return false;
            }
            if (motionEvent.getX() == 0.0f || motionEvent.getY() == 0.0f) {
                return false;
            }
        }
        return Math.abs(motionEvent.getX() - this.downX) > 20.0f || Math.abs(motionEvent.getY() - this.downY) > 20.0f;
    }
}
