package com.pridelor.libbase.adlibrary.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.Logger;

/**
 * 录屏状态轮询监听器（单例）
 * 每 100ms 轮询一次录屏状态，状态变化时通过回调通知外部
 *
 * 使用方法：
 *   RecorderStatusMonitor.getInstance(ctx).setListener(new RecorderStatusMonitor.StatusListener() {
 *       @Override
 *       public void onRecordingChanged(boolean isRecording) {
 *           // 处理录屏状态变化
 *       }
 *   });
 *   RecorderStatusMonitor.getInstance(ctx).startPolling();
 */
public class RecorderStatusMonitor {
    private static volatile RecorderStatusMonitor instance;
    private final Context appContext; // 应用级上下文，避免内存泄漏
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> pollTask;
    private boolean lastState = false; // 上一次录屏状态（默认未录屏）
    private StatusListener listener; // 状态变化监听器

    /**
     * 录屏状态变化监听器
     */
    public interface StatusListener {
        void onRecordingChanged(boolean isRecording);
    }

    /**
     * 获取单例实例（双重校验锁）
     */
    public static RecorderStatusMonitor getInstance(Context context) {
        RecorderStatusMonitor localInstance = instance;
        if (localInstance == null) {
            synchronized (RecorderStatusMonitor.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new RecorderStatusMonitor(context);
                }
            }
        }
        return localInstance;
    }

    private RecorderStatusMonitor(Context context) {
        // 存储应用级上下文，防止内存泄漏
        this.appContext = context.getApplicationContext();
    }

    /**
     * 开始轮询录屏状态（已在轮询时不重复启动）
     */
    public void startPolling() {
        if (pollTask != null && !pollTask.isCancelled()) {
            return;
        }
        pollTask = executor.scheduleAtFixedRate(
                this::pollStatus,
                0, 100, TimeUnit.MILLISECONDS
        );
    }

    /**
     * 停止轮询录屏状态
     */
    public void stopPolling() {
        if (pollTask != null) {
            pollTask.cancel(true);
            pollTask = null;
        }
    }

    /**
     * 设置录屏状态监听器
     */
    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    /**
     * 获取当前录屏状态
     */
    private boolean isRecording() {
        if (queryRecorderStatus(appContext)) {
            return true;
        }
        return false;
    }

    /**
     * 轮询录屏状态，检测变化并通知监听器
     */
    private void pollStatus() {
        boolean currentState = isRecording();
        if (listener != null && currentState != lastState) {
            listener.onRecordingChanged(currentState);
        }
        lastState = currentState;
    }

    /**
     * 获取ColorOS的录屏状态
     * <p>
     * 读取系统设置项 recorder_status
     *
     * @param context 上下文
     * @return <p> {@code true} 录屏中
     * <p> {@code false} 非录屏中, 系统设置不支持该属性或读取失败
     */
    public boolean queryRecorderStatus(Context context) {
        try {
            // 获取设置项的值
            int status = Settings.System.getInt(context.getContentResolver(), "recorder_status", -1);
            Logger.log("oppo status : " + status);
            // 0、3 以及 -1（未读取到该设置项）视为未录屏
            return status != 0
                    && status != 3
                    && status != -1;
        } catch (Throwable e) {
            Logger.log("oppo status error : " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
}
