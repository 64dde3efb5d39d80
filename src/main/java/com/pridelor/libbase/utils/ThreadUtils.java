/*
 * Runs background tasks on one shared pool of five threads, and main-thread tasks through a lazily
 * created main-looper Handler.
 */
package com.pridelor.libbase.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static ExecutorService executor = Executors.newFixedThreadPool(5);;
    private static Handler mainHandler;

    public static void execute(Runnable task){
        executor.execute(task);
    }

    public static void runOnMainThread(Runnable task){
        // On the main thread the task runs before this call returns. From any other thread it is
        // posted and runs later.
        if(Looper.myLooper() == Looper.getMainLooper()){
            task.run();
        }else{
            if(mainHandler == null){
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(task);
        }
    }
}
