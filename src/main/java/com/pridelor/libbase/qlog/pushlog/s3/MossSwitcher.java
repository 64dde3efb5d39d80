/*
 * Watches a storage health endpoint through one shared instance. start launches a timer that
 * probes the URL at once and then every CHECK_INTERVAL_MS; the first 200 answer fires the callback
 * and calls stop. The running flag lets start and stop each act once per cycle, so a second start
 * while polling is ignored, and start works again after stop. isHealthyWithRetry is a blocking
 * one-off check with retries that uses the same isHealthy probe.
 */
package com.pridelor.libbase.qlog.pushlog.s3;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import com.pridelor.libbase.R;
import com.pridelor.libbase.qlog.LogHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Polls the health URL (setting log_s3_health_url) every 3 minutes until it answers 200, then calls the callback once and stops
 * itself.
 */
public class MossSwitcher {
    private static final String TAG = "MinioHealthMonitor";
    /**
     * 3 * 60 * 1000 = 180000 ms between probes; the first probe runs with no delay.
     */
    private static final long CHECK_INTERVAL_MS = 3 * 60 * 1000; // 3分钟
    /**
     * Applies to connect and read separately, so one probe can block for about 6 seconds.
     */
    private static final int TIMEOUT_MS = 3000;

    public interface HealthCallback {
        void onHealthy();
    }

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MossSwitcher instance;
    private Timer timer;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private HealthCallback callback;

    private MossSwitcher() {}

    /**
     * 单例获取实例
     */
    public static MossSwitcher getInstance() {
        if (instance == null) {
            synchronized (MossSwitcher.class) {
                if (instance == null) {
                    instance = new MossSwitcher();
                }
            }
        }
        return instance;
    }

    public boolean isHealthyWithRetry() {
        // On the main thread the probe throws NetworkOnMainThreadException, so one attempt is made
        // there. Elsewhere there are three attempts, so three failures cost two 1-second sleeps
        // plus up to three timeouts.
        int maxAttempts = Looper.getMainLooper().isCurrentThread() ? 1 : 3;
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            try {
                if (isHealthy()) return true;
            } catch (IOException | NetworkOnMainThreadException e) {
                LogHelper.logDebug(TAG, "isMinioHealthyWithRetry Attempt " + attempt + " failed: " + e.getMessage());
            }

            if (attempt < maxAttempts) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and gives up with false.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return false;
    }

    public boolean isHealthy() throws IOException {
        URL url = new URL(LogHelper.getAppContext().getString(R.string.log_s3_health_url));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        // Redirects are not followed, so a 3xx answer from the health URL counts as unhealthy.
        conn.setInstanceFollowRedirects(false);
        int code = conn.getResponseCode();
        conn.disconnect();
        return code == 200;
    }

    public void stop() {

        // Only the caller that flips running from true to false tears down, so repeated or
        // concurrent stop calls return early.
        if (!running.compareAndSet(true, false)) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        callback = null;
    }

    /**
     * 启动定时检测
     *
     * @param healthCallback 健康状态下的回调
     */
    public void start(final HealthCallback healthCallback) {
        if (healthCallback == null) {
            throw new IllegalArgumentException("HealthCallback cannot be null");
        }
        // A start while already running returns here, and that call's callback is dropped.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        this.callback = healthCallback;
        // Daemon timer thread, so the polling does not keep the JVM alive.
        timer = new Timer(TAG, true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (MossSwitcher.this.isHealthy()) {
                        healthCallback.onHealthy();
                        // stop runs on the timer's own thread; Timer.cancel there lets this run
                        // finish and prevents any further run.
                        MossSwitcher.this.stop();
                    }
                } catch (IOException e) {
                    Log.d(TAG, "isMinioHealthy error : " + e.getMessage());
                }
            }
        }, 0, CHECK_INTERVAL_MS);
    }


}
