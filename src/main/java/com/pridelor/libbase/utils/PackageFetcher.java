/*
 * Polls the PackageManager for installed packages on a fresh single-thread scheduler, starting at
 * once and repeating every 500 ms. A list with more than one entry goes to the callback. After the
 * tenth failed or throwing attempt, about 4.5 s in, the callback gets null. In both cases the
 * scheduler is shut down before the callback runs on the scheduler's thread.
 */
package com.pridelor.libbase.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridelor.libbase.qlog.LogHelper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PackageFetcher {
    public interface PackageCallback{
        void onPackagesFetched(List<PackageInfo> packageInfos);
    }

    public static void fetchInstalledPackages(PackageManager pm, PackageCallback cb){
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new Runnable() {
            // One Runnable instance is rescheduled, so this count carries over between runs.
            // Attempt 1 runs at 0 ms and attempt 10 at 4500 ms.
            public int attemptCount = 0;

            @Override
            public void run() {
                attemptCount++;
                try {
                    // 8192: also match uninstalled packages
                    List<PackageInfo> packages = pm.getInstalledPackages(8192);
                    // A null list, or one with a single entry, counts as a failed attempt.
                    if(packages != null && packages.size() > 1){
                        LogHelper.logDebug("PackageFetcher", "Successfully fetched packages on attempt " + attemptCount);
                        executor.shutdownNow();
                        cb.onPackagesFetched(packages);
                    }else {
                        if(attemptCount >= 10){
                            LogHelper.logWarn("PackageFetcher", "Max attempts reached, returning null");
                            executor.shutdownNow();
                            cb.onPackagesFetched(null);
                        }
                    }
                } catch (Exception e) {
                    LogHelper.logError("PackageFetcher", "Exception attempt : " + attemptCount);
                    LogHelper.logError("PackageFetcher", "Exception msg " + e.getMessage());
                    if(attemptCount >= 10){
                        executor.shutdownNow();
                        cb.onPackagesFetched(null);
                    }
                }
            }
        }, 0,500, TimeUnit.MILLISECONDS);
    }
}
