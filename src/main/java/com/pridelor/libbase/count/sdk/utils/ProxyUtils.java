/*
 * Detects a process-wide HTTP proxy from the http.proxyHost and http.proxyPort system properties.
 */
package com.pridelor.libbase.count.sdk.utils;

import android.text.TextUtils;

/**
 * 代理工具类
 */
public class ProxyUtils {
  public static boolean isProxySet() {
    String proxyHost = System.getProperty("http.proxyHost");
    String proxyPort = System.getProperty("http.proxyPort");
    int port = 0;
    if (!TextUtils.isEmpty(proxyPort)) {
      port = Integer.parseInt(proxyPort);
    }
    // A host with an empty or zero port counts as no proxy.
    return !TextUtils.isEmpty(proxyHost) && port != 0;
  }
}
