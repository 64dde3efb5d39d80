/*
 * Hooks the shared web card from the caller context into the end-card container. onCreate finds
 * the container view, onBind binds the card to it and forwards web clicks to the ad listener, and
 * onUnbind releases the card. The controller is cached in a field so that unbind releases the same
 * instance that was bound.
 */
package com.kwad.components.ad.draw.presenter.playend;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.draw.base.DrawBasePresenter;
import com.kwad.components.ad.webcard.WebCardController;
import com.kwad.sdk.core.webview.bridge.handler.JsClickHandler;
import com.kwad.sdk.core.webview.bridge.model.JsClickParams;
import com.pridelor.libbase.adlibrary.R;

public final class PlayEndCardPresenter extends DrawBasePresenter {
    private FrameLayout cardContainer;

    @Nullable
    private WebCardController webCard;

    /**
     * Forwards every click reported by the web card to the ad listener, and skips it when no
     * listener is set.
     */
    private JsClickHandler clickListener = new JsClickHandler() {
        @Override
        public final void handleClick(JsClickParams jsClickParams) {
            if (PlayEndCardPresenter.this.callerContext.adListener != null) {
                PlayEndCardPresenter.this.callerContext.adListener.onAdClicked();
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        WebCardController webCard = this.callerContext.webCard;
        this.webCard = webCard;
        // Without a web card there is nothing to bind, and the field stays null, so onUnbind also
        // does nothing.
        if (webCard == null) {
            return;
        }
        webCard.setClickHandler(this.clickListener);
        this.webCard.bind(this.cardContainer, this.callerContext.mRootContainer, this.callerContext.mAdTemplate, this.callerContext.mApkDownloadHelper);
        this.webCard.setCallback((WebCardController.WebCardCallback) null);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.cardContainer = (FrameLayout) findViewById(R.id.ksad_play_end_web_card_container);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        WebCardController webCard = this.webCard;
        if (webCard != null) {
            webCard.release();
        }
    }
}
