// Stand-in for AgentWeb's WebChromeClient: Android's WebChromeClient, which AgentWeb forwards title and progress events to.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
