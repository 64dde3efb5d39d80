package com.pridelor.libbase.count.sdk;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends count requests to the server's /i endpoint one at a time, off the caller's thread, as form
 * posts (or GET when posting is not forced), retrying a failed request up to the configured count.
 */
public class RequestSender {
    private static final String TAG = "CountRequest";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final CountConfig2 config;
    private final CountSettings settings;

    RequestSender(CountConfig2 config, CountSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    void send(Map<String, String> params) {
        executor.execute(() -> {
            for (int attempt = 0; attempt <= config.retryCount; attempt++) {
                if (sendOnce(params)) {
                    return;
                }
            }
        });
    }

    private boolean sendOnce(Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            String body = encode(params);
            String url = config.serverUrl + "/i";
            if (!config.httpPostForced) {
                url = url + "?" + body;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (config.httpPostForced) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (settings.debugLogging) {
                Log.d(TAG, "sent " + params.keySet() + " -> " + code);
            }
            return code >= 200 && code < 300;
        } catch (Exception e) {
            if (settings.debugLogging) {
                Log.d(TAG, "send failed : " + e.getMessage());
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
}
