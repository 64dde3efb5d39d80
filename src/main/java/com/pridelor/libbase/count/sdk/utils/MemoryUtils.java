/*
 * Reads total and available device RAM from ActivityManager and returns both as gigabyte strings
 * with two decimals.
 */
package com.pridelor.libbase.count.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Locale;

public class MemoryUtils {

  private static String formatGb(long bytes) {
    // Divides by 1024 three times and formats with Locale.US, so the separator is always a dot;
    // for example 4294967296 bytes gives "4.00".
    return String.format(Locale.US, "%.2f", bytes / 1024.0f / 1024.0f / 1024.0f);
  }

  public static class MemoryStats {
    public String totalMemory = "0.00";
    public String availableMemory = "0.00";
  }

  public static MemoryStats getMemoryStats(Context context) {
    MemoryStats stats = new MemoryStats();
    // A null context or a missing ActivityManager returns the defaults, "0.00" for both fields.
    if (context == null) return stats;
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) return stats;
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    am.getMemoryInfo(info);
    stats.totalMemory = formatGb(info.totalMem);
    stats.availableMemory = formatGb(info.availMem);
    return stats;
  }
}
