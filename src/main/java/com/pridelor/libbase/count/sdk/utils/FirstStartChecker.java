/*
 * Tells whether the app is starting for the first time, using a boolean flag kept in private
 * SharedPreferences.
 */
package com.pridelor.libbase.count.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstStartChecker {

  private static final String PREFS_NAME = "countly_prefs";
  private static final String KEY_FIRST_START = "is_first_start";

  /**
   * 判断是否是第一次启动（仅第一次返回 true，其它都返回 false）
   * @param context 上下文
   */
  public static boolean isFirstStart(Context context) {
    if (context == null) {
      return false;
    }

    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    boolean isFirst = prefs.getBoolean(KEY_FIRST_START, true);

    // The flag defaults to true when absent and is written false on the first read, so only that
    // first call returns true.
    if (isFirst) {
      prefs.edit().putBoolean(KEY_FIRST_START, false).apply();
    }
    return isFirst;
  }

}
