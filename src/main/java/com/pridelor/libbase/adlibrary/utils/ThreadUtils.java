/*
 * Runs work either on a fixed pool of five threads or on the main thread. Main-thread work runs
 * inline when the caller is already on the main thread; otherwise it is posted through a
 * main-looper Handler created on first use.
 */
package com.pridelor.libbase.adlibrary.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    // 线程工具类
    private static Handler mainHandler;
    private static ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void runOnIoThread(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // When called on the main thread, the runnable finishes before this method returns.
            // When called from other threads, it runs later.
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }
}
