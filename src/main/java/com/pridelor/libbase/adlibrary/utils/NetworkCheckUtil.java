/*
 * Two probes against a fixed public HTTPS address. checkConnectivity judges reachability from the
 * response status on a cached thread pool and calls back on that worker thread. fetchServerTime
 * reads the server's Date header with a HEAD request on ThreadUtils' I/O pool and calls back on
 * the main thread. When a request fails, each reports a fallback value (false or 0) instead of
 * throwing.
 */
package com.pridelor.libbase.adlibrary.utils;

import com.pridelor.libbase.qlog.LogHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkCheckUtil {

    private static final String TAG = "NetworkCheckUtilTAG";
    private static final String BAIDU_URL = "https://www.baidu.com";

    /**
     * The cached pool creates threads for concurrent checks as needed and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 异步检查网络可达性
     * @param callback 结果回调
     */
    public static void checkConnectivity(final ConnectivityCallback callback) {
        executor.execute(() -> {
            boolean isReachable = false;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(BAIDU_URL);
                connection = (HttpURLConnection) url.openConnection();
                // Connect and read timeouts of 1.8 s each bound a failing check to roughly 3.6 s
                // before it reports false.
                connection.setConnectTimeout(1800);
                connection.setReadTimeout(1800);
                // Redirects are not followed, so a 3xx answer from the host itself counts as
                // reachable under the 200–399 rule below.
                connection.setInstanceFollowRedirects(false);
                int responseCode = connection.getResponseCode();
                LogHelper.logDebug(TAG, "responseCode : " + responseCode);
                // For example, 200 or 302 means reachable, and 404 or 500 means not reachable.
                isReachable = (responseCode >= 200 && responseCode < 400);
            } catch (IOException e) {
                LogHelper.logDebug(TAG, "msg : " + e.getMessage());
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            if (callback != null) {
                // This runs on the pool thread, so callers that touch UI must switch threads
                // themselves.
                callback.onResult(isReachable);
            }
        });
    }

    public interface ConnectivityCallback {
        void onResult(boolean isReachable);
    }

    public static void fetchServerTime(final ServerTimeCallback callback) {
        ThreadUtils.runOnIoThread(() -> {
            final long serverTime = getWebsiteTime(BAIDU_URL);
            if (callback != null) {
                // The result is delivered on the main thread, and 0 means the time could not be
                // read.
                ThreadUtils.runOnMainThread(() -> callback.onTimeReceived(serverTime));
            }
        });
    }

    public interface ServerTimeCallback {
        void onTimeReceived(long timestamp);
    }

    // 直接获取时间
    private static long getWebsiteTime(String urlStr) {
        // Stays 0 when the URL, the connection or the request fails.
        long serverTime = 0;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            // HEAD returns only headers, which is all getDate needs.
            connection.setRequestMethod("HEAD"); // HEAD请求
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            connection.setUseCaches(false);
            connection.connect();
            // getDate gives the Date header in milliseconds since the epoch, or 0 when the header
            // is absent.
            serverTime = connection.getDate();
            LogHelper.logDebug(TAG, "serverTime : " + serverTime);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "getWebsiteTime error : " + e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
        return serverTime;
    }
}
