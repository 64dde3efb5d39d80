/*
 * Limits an evaluation dialog per calendar day. shouldShow compares today's yyyyMMdd date with the
 * stored date, and the stored count with maxCount. recordShown increments the count after a dialog
 * appears. canShow puts a persisted on/off switch, on by default, in front of shouldShow. Callers
 * check canShow or shouldShow, then call recordShown only when the dialog is actually shown.
 */
package com.pridelor.libbase.cache;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EvaluateDialogCache {

  private final MMKV mmkv = MMKV.defaultMMKV();

  /**
   * This is static, so setMaxCount changes the limit for the singleton. The value is not persisted
   * and returns to 3 when the process restarts.
   */
  private static int maxCount = 3;

  private static final String dateKey = "evaluate_dialog_date";
  private static final String countKey = "evaluate_dialog_count";

  private final static String showEnabledKey = "is_show_evaluate_dialog";

  /**
   * SimpleDateFormat uses the default time zone, so the day changes at local midnight.
   */
  private String today() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    return sdf.format(new Date());
  }

  public static class EvaluateDialogCacheHolder {
    private static final EvaluateDialogCache INSTANCE = new EvaluateDialogCache();

    private EvaluateDialogCacheHolder() {}

    public static EvaluateDialogCache getInstance() {
      return INSTANCE;
    }
  }

  public static EvaluateDialogCache getInstance() {
    return EvaluateDialogCacheHolder.getInstance();
  }

  public static void setMaxCount(int maxCount) {
    EvaluateDialogCache.maxCount = maxCount;
  }

  /**
   * 返回 true 表示可以弹窗；false 表示本日已经弹过、且达到上限
   */
  public boolean shouldShow() {
    String today = today();
    String savedDate = mmkv.decodeString(dateKey, "");
    int count = mmkv.decodeInt(countKey, 0);

    // On a new day, today is stored with count 0 and the method returns true. With maxCount 3,
    // counts 0, 1 and 2 pass and 3 fails, so the dialog shows three times a day.
    if (!today.equals(savedDate)) {
      // 新的一天，重置计数和日期
      mmkv.encode(dateKey, today);
      mmkv.encode(countKey, 0);
      return true;
    }
    // 同一天，看是否超出当日次数
    return count < maxCount;
  }

  /**
   * 真正弹出后，调用此方法：同一天内增个数 +1
   */
  public void recordShown() {
    String today = today();
    String savedDate = mmkv.decodeString(dateKey, "");
    // If shouldShow was not called first on a new day, this still starts that day's count at 1.
    if (!today.equals(savedDate)) {
      // 第一次弹窗，是新的一天
      mmkv.encode(dateKey, today);
      mmkv.encode(countKey, 1);
    } else {
      // 同一天，再加1
      int count = mmkv.decodeInt(countKey, 0);
      mmkv.encode(countKey, count + 1);
    }
  }

  public boolean canShow() {
    boolean showEnabled = MMKV.defaultMMKV().decodeBool(showEnabledKey, true);
    if (!showEnabled) {
      return false;
    }
    return shouldShow();
  }

  public void setShowEnabled(boolean enabled) {
    MMKV.defaultMMKV().encode(showEnabledKey, enabled);
  }
}
