// Stand-in for AgentWeb's WebViewClient: Android's WebViewClient, which AgentWeb forwards page events to.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
