/*
 * Runs tasks on one shared fixed pool of three threads. Tasks beyond three wait in the pool's
 * queue.
 */
package com.pridelor.libbase.data.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
