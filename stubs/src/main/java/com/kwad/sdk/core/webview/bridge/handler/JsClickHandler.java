// Stand-in for the Kuaishou web-card click handler.
package com.kwad.sdk.core.webview.bridge.handler;

import com.kwad.sdk.core.webview.bridge.model.JsClickParams;

public interface JsClickHandler {
    void handleClick(JsClickParams params);
}
