// Stand-in for the Kuaishou end web card: puts a placeholder card into the container and reports its clicks.
package com.kwad.components.ad.webcard;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.handler.JsClickHandler;
import com.kwad.sdk.core.webview.bridge.model.JsClickParams;

public class WebCardController {
    private JsClickHandler clickHandler;
    private WebCardCallback callback;
    private FrameLayout container;
    private TextView card;

    public void setClickHandler(JsClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setCallback(WebCardCallback callback) {
        this.callback = callback;
    }

    public void bind(FrameLayout container, ViewGroup rootContainer, AdTemplate adTemplate, Object apkDownloadHelper) {
        this.container = container;
        card = new TextView(container.getContext());
        card.setText("Ad");
        card.setOnClickListener(v -> {
            if (clickHandler != null) {
                clickHandler.handleClick(new JsClickParams());
            }
        });
        container.addView(card);
        if (callback != null) {
            callback.onCardShown();
        }
    }

    public void release() {
        if (container != null && card != null) {
            container.removeView(card);
        }
        card = null;
        container = null;
    }

    public interface WebCardCallback {
        void onCardShown();
    }
}
