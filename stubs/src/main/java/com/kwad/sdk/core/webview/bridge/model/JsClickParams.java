// Stand-in for the Kuaishou web-card click parameters.
package com.kwad.sdk.core.webview.bridge.model;

public class JsClickParams {
}
