/*
 * Records when the user agreed to the privacy policy. The agreement counts only while
 * TimeCheckUtils accepts that time.
 */
package com.pridelor.libbase.cache;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utilcode.util.TimeCheckUtils;
import com.tencent.mmkv.MMKV;

/**
 * 记录隐私协议同意时间
 */
public class PrivacyAgreeCache {

  private final static String agreedTimeKey = "privacy_agreed_time";

  private static final String TAG = "PrivacyAgreeCacheTAG";

  public static class PrivacyAgreeCacheHolder {
    private static final PrivacyAgreeCache INSTANCE = new PrivacyAgreeCache();

    private PrivacyAgreeCacheHolder() {}

    public static PrivacyAgreeCache getInstance() {
      return INSTANCE;
    }
  }

  public static PrivacyAgreeCache getInstance() {
    return PrivacyAgreeCacheHolder.getInstance();
  }

  /**
   * 0 is the default when no time was ever stored and means never agreed. Any other time is judged
   * by TimeCheckUtils.isWithinValidPeriod.
   */
  public boolean isAgreed() {
    long agreedTime = getAgreedTime();
    LogHelper.logDebug(TAG, "agreedTime : " + agreedTime);
    if (agreedTime == 0) {
      return false;
    }
    return TimeCheckUtils.isWithinValidPeriod(agreedTime);
  }

  public long getAgreedTime() {
    return MMKV.defaultMMKV().decodeLong(agreedTimeKey, 0);
  }

  /**
   * Stores the current epoch milliseconds, replacing any earlier agreement time.
   */
  public void markAgreed() {
    MMKV.defaultMMKV().encode(agreedTimeKey, System.currentTimeMillis());
  }
}
