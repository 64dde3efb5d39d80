/*
 * Persists a first-upload flag in MMKV behind a holder-based singleton. isFirstUpload reads true
 * until setFirstUpload writes another value.
 */
package com.pridelor.libbase.cache;

import com.tencent.mmkv.MMKV;

public class FirstUploadCache {
  private static String firstUploadKey = "frist_upload";

  public static class FirstUploadCacheHolder {
    private static final FirstUploadCache INSTANCE = new FirstUploadCache();

    private FirstUploadCacheHolder() {}

    public static FirstUploadCache getInstance() {
      return INSTANCE;
    }
  }

  public static FirstUploadCache getInstance() {
    return FirstUploadCache.FirstUploadCacheHolder.getInstance();
  }

  public void setFirstUpload(boolean firstUpload) {
    MMKV.defaultMMKV().encode(firstUploadKey, firstUpload);
  }

  public boolean isFirstUpload() {
    return MMKV.defaultMMKV().decodeBool(firstUploadKey, true);
  }
}
