/*
 * Tracks in MMKV whether the user system needs migrating. initMigration makes the decision once,
 * storing "logged in and not isColudProcess" and then setting an init flag. shouldMigrate returns
 * that decision only after init has run and while migration is not marked complete. Completion is
 * recorded through setMigrationComplete.
 */
package com.pridelor.libbase.cache;

import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.mmkv.MMKV;

/**
 * Description: 用户系统迁移缓存，用于记录用户系统是否需要迁移以及迁移是否完成。
 */
public class UserSystemMigrationCache {

  private static String migrationCompleteKey = "hasMigrationComplete";   //迁移是否完成
  private static String needMigrationKey = "needMigration";

  private static  final  String TAG = "UserSystemMigrationCache";

  private static String initKey = "hasInitMigration";      //是否初始化

  public static class UserSystemMigrationCacheHolder {
    private static final UserSystemMigrationCache INSTANCE = new UserSystemMigrationCache();

    private UserSystemMigrationCacheHolder() {}

    public static UserSystemMigrationCache getInstance() {
      return INSTANCE;
    }
  }

  public static UserSystemMigrationCache getInstance() {
    return UserSystemMigrationCacheHolder.getInstance();
  }

  // 只有在需要迁移且还没迁移时才检查更新
  public boolean shouldMigrate() {

    // Before initMigration has run, this returns false even if needMigration was stored directly
    // through setNeedMigration.
    if (!MMKV.defaultMMKV().decodeBool(initKey, false))
    {
      LogHelper.logDebug(TAG,"KEY_HAS_INIT = false");
      return false;
    }
    if (MMKV.defaultMMKV().decodeBool(migrationCompleteKey, false)) {
      LogHelper.logDebug(TAG,"hasMigrationCompleted = true");

      return false;
    }
    boolean needMigration = MMKV.defaultMMKV().decodeBool(needMigrationKey, false);
    LogHelper.logDebug(TAG,"needMigration : "+  needMigration);
    return needMigration;
  }

  // 检查迁移是否完成
  public boolean isMigrationComplete() {
    return MMKV.defaultMMKV().decodeBool(UserSystemMigrationCache.migrationCompleteKey, false);
  }

  /**
   * Reads the stored decision directly, without the init and completion checks that shouldMigrate
   * applies.
   */
  public boolean needsMigration() {
    return MMKV.defaultMMKV().decodeBool(needMigrationKey, false);
  }

  public void initMigration(boolean isColudProcess) {
    // Returns early once initialized or complete, so login state is checked only on the first
    // effective call. Later logins or logouts do not change the stored decision.
    if (MMKV.defaultMMKV().decodeBool(initKey, false) || isMigrationComplete())  return;
    //新需要更新
    boolean needsUpdate =  UserInfoManager.getInstance().isLogin() && !isColudProcess ;
    // needMigration is written before the init flag. If the process stops between the two writes,
    // the next call makes the decision again because init is still unset.
    setNeedMigration(needsUpdate);
    MMKV.defaultMMKV().encode(initKey,true);
  }

  // 设置需要迁移
  public void setNeedMigration(boolean needed) {
    MMKV.defaultMMKV().encode(needMigrationKey, needed);
  }

  // 设置迁移完成状态
  public void setMigrationComplete(boolean complete) {
    MMKV.defaultMMKV().encode(migrationCompleteKey, complete);
  }
}
