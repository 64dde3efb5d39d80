/*
 * Lets the login code run blocking work on a shared pool of five threads and post results back to
 * the main thread through one Handler, which is created the first time it is needed.
 */
package com.pridelor.libbase.login.sso.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步帮助类
 */
public class AsyncUtils {

    private static ExecutorService executor = Executors.newFixedThreadPool(5);
    private static Handler mainHandler;

    public static void execute(Runnable runner) {
        executor.execute(runner);
    }

    public static void runOnMainThread(Runnable runner) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runner);
    }
}
