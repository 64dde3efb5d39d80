package com.pridelor.libbase.cache;

import com.tencent.mmkv.MMKV;

/**
 * Whether the device still has to be registered with the statistics service (true until the
 * registration was attempted once).
 */
public class StatisticsRegisterCache {

  private static final String needRegisterKey = "statistics_need_register";

  public static class StatisticsRegisterCacheHolder {
    private static final StatisticsRegisterCache INSTANCE = new StatisticsRegisterCache();

    private StatisticsRegisterCacheHolder() {}

    public static StatisticsRegisterCache getInstance() {
      return INSTANCE;
    }
  }

  public static StatisticsRegisterCache getInstance() {
    return StatisticsRegisterCacheHolder.getInstance();
  }

  public boolean needRegister() {
    return MMKV.defaultMMKV().decodeBool(needRegisterKey, true);
  }

  public void setNeedRegister(boolean needRegister) {
    MMKV.defaultMMKV().encode(needRegisterKey, needRegister);
  }
}
