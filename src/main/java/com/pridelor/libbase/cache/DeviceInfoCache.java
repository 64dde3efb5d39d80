/*
 * Gathers device and app state for the rest of the app. init reads a proxy check, battery level,
 * charging and plug state, ringer mode, USB debugging, system info and a device check into fields.
 * On the first run it also stores MAC and IMEI in MMKV. Getters return those fields, so they give
 * 0, false or "" until init succeeds. The check switch, challenge-read flag, ROM version, MAC and
 * IMEI are read from MMKV on each call. reportInstallInfo sends the installer package as an
 * analytics event once, guarded by an MMKV flag.
 */
package com.pridelor.libbase.cache;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.InputDevice;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.LogHelper;
import com.blankj.utilcode.util.PhoneUtils;
import com.pridelor.libbase.data.utils.SystemUtils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import unnamed.BaseApplication;

public class DeviceInfoCache {

  private final static String TAG = "PrivacyDeviceInfoCache";

  private static String firstInitKey = "frist_init"; // 标志是否是第一次初始化

  private static String imeiKey = "info_imei";
  private static String macKey = "info_mac";

  private static String romVersionKey = "rom_version";

  private static String systemInfo;

  private int batteryLevel;

  private static int plugged;

  private static boolean deviceCheck;

  private static boolean ringerSilent;

  private static boolean charging;

  private static boolean proxyEnabled;

  private static boolean adbEnabled;

  private static String networkTypeKey = "info_network_type";

  private static String checkSwitchKey = "info_check_switch";

  private static String challengeReadKey = "info_challenge_read";

  public static class DeviceInfoCacheHolder {
    private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();

    private DeviceInfoCacheHolder() {}

    public static DeviceInfoCache getInstance() {
      return INSTANCE;
    }
  }

  /**
   * A proxy counts only when the system properties give both a host and a non-zero port. A
   * non-numeric port throws NumberFormatException; init's catch then absorbs it and skips every
   * later reading.
   */
  private boolean checkProxy() {
    String proxyHost = System.getProperty("http.proxyHost");
    String proxyPort = System.getProperty("http.proxyPort");
    int port = !TextUtils.isEmpty(proxyPort) ? Integer.parseInt(proxyPort) : 0;
    return !TextUtils.isEmpty(proxyHost) && port != 0;
  }

  public static DeviceInfoCache getInstance() {
    return DeviceInfoCacheHolder.getInstance();
  }

  /**
   * Registering a null receiver returns the sticky battery intent without registering anything.
   * The level is scaled to a truncated percentage: level 45 with scale 50 gives 45*100/50 = 90.
   */
  private void readBatteryLevel() {
    Context context = BaseApplication.getApplicationRef().getApplicationContext();
    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100); // 默认值为100
    this.batteryLevel = level * 100 / scale;
  }

  private void readCharging() {
    Context context = BaseApplication.getApplicationRef();
    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

    // 获取充电状态详情
    charging = (status != 0);
  }

  /**
   * Unlike readCharging, this tolerates a null sticky intent and stores -1 in that case; otherwise
   * it keeps the raw EXTRA_PLUGGED code.
   */
  private void readPlugged() {
    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    Intent batteryStatus = BaseApplication.getApplicationRef().registerReceiver(null, ifilter);
    int status = -1;
    if (batteryStatus != null) {
      status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    }
    plugged = status;
  }

  private void readSystemInfo() {
    systemInfo = SystemUtils.getSystemInfo().toString();
  }

  private void readRingerSilent() {
    Context context = BaseApplication.getApplicationRef();
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    int ringMode = audioManager.getRingerMode();
    // Vibrate mode counts as silent, along with RINGER_MODE_SILENT.
    ringerSilent = (ringMode == AudioManager.RINGER_MODE_SILENT || ringMode == AudioManager.RINGER_MODE_VIBRATE);
  }

  private void readDeviceCheck() {
    deviceCheck = SystemUtils.checkDevice();
  }

  /**
   * 获取usb调试模式是否开启，默认false
   */
  private void readAdbEnabled() {
    // Any exception from the settings lookup leaves adbEnabled false. A value of 0 or less also
    // reads as disabled.
    try {
      adbEnabled = Settings.Secure.getInt(BaseApplication.getApplicationRef().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    } catch (Exception e) {
      e.printStackTrace();
      adbEnabled = false;
    }
  }

  /**
   * 判断是否是第一次初始化
   *
   * @return true 是第一初始化
   */
  private boolean isFirstInit() {
    // The default is true when the key was never written, so the first init on a fresh store takes
    // the one-time branch.
    return MMKV.defaultMMKV().decodeBool(firstInitKey, true);
  }

  /**
   * 保存MAC
   */
  private void saveMac(String mac) {
    // Null or empty values are not stored, so getMac keeps returning "" or the earlier value.
    if (!TextUtils.isEmpty(mac)) {
      MMKV.defaultMMKV().encode(macKey, mac);
    }
  }

  /**
   * 保存IMEI
   */
  private void saveImei(String imei) {
    if (!TextUtils.isEmpty(imei)) {
      MMKV.defaultMMKV().encode(imeiKey, imei);
    }
  }

  public int getPlugged() {
    return plugged;
  }

  public int getBatteryLevel() {
    return batteryLevel;
  }

  public boolean isRingerSilent() {
    return ringerSilent;
  }

  public boolean isCharging() {
    return charging;
  }

  public String getMac() {
    return MMKV.defaultMMKV().decodeString(macKey, "");
  }

  public String getImei() {
    return MMKV.defaultMMKV().decodeString(imeiKey, "");
  }

  /**
   * On API 30 and above the installer comes from InstallSourceInfo; below that it uses
   * getInstallerPackageName. Either can give null, and any exception returns "UNKNOWN".
   */
  public String getInstallerPackage(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      String installer;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(context.getPackageName());
        installer = installSourceInfo.getInstallingPackageName();
      } else {
        installer = packageManager.getInstallerPackageName(context.getPackageName());
      }
      return installer;
    } catch (Exception e) {
      return "UNKNOWN";
    }
  }

  public String getSystemInfo() {
    return systemInfo == null ? "" : systemInfo;
  }

  /**
   * The ad review switch the server sent (100 turns ad review on), 0 until one is stored.
   */
  public int getCheckSwitch() {
    return MMKV.defaultMMKV().decodeInt(checkSwitchKey, 0);
  }

  public void setCheckSwitch(int checkSwitch) {
    MMKV.defaultMMKV().encode(checkSwitchKey, checkSwitch);
  }

  public boolean isAgreePrivacy() {
    return PrivacyAgreeCache.getInstance().isAgreed();
  }

  /**
   * Whether the user read the privacy policy through rather than agreeing straight away.
   */
  public boolean isChallengeRead() {
    return MMKV.defaultMMKV().decodeBool(challengeReadKey, false);
  }

  public void setChallengeRead(boolean challengeRead) {
    MMKV.defaultMMKV().encode(challengeReadKey, challengeRead);
  }

  public String getRomVersion() {
    return MMKV.defaultMMKV().decodeString(romVersionKey, "");
  }

  private void reserved() {
  }

  /**
   * All steps run in order inside one catch-all, so a failure in any step silently skips the ones
   * after it. For example, if readBatteryLevel throws, the ringer, charging, ADB, plug and
   * device-check fields keep their previous values.
   */
  public void init() {
    try {
      proxyEnabled = checkProxy();
      if (isFirstInit()) {
        // The first-init flag is written before MAC and IMEI are read. If either read throws, the
        // one-time branch is not retried on a later init.
        MMKV.defaultMMKV().encode(firstInitKey, false);
        saveMac(com.blankj.utilcode.util.DeviceUtils.getMacAddress());
        saveImei(PhoneUtils.getIMEI());
        reserved();
      }
      readSystemInfo();
      readBatteryLevel();
      readRingerSilent();
      readCharging();
      readAdbEnabled();
      readPlugged();
      readDeviceCheck();
    } catch (Throwable ignore) {
    }
  }

  /**
   * Returns the same charging flag as isCharging, not the plugged code.
   */
  public boolean isPluggedIn() {
    return charging;
  }

  public boolean isSilentMode() {
    return ringerSilent;
  }

  public boolean isAdbEnabled() {
    return adbEnabled;
  }

  public boolean isProxyEnabled() {
    return proxyEnabled;
  }

  public boolean getDeviceCheck() {
    return deviceCheck;
  }

  public void reportInstallInfo() {
    MMKV mmkv = MMKV.defaultMMKV();
    // 已经上报过则跳过
    if (mmkv.getBoolean("install_info_reported", false)) {
      return;
    }
    String installInfo = getInstallerPackage(BaseApplication.getApplicationRef());
    // Maps "" to "UNKNOWN" and null to the string "null". "".equals(null) is false, so a null
    // installer falls through to the second branch.
    if ("".equals(installInfo)) {
      installInfo = "UNKNOWN";
    } else if (installInfo == null) {
      installInfo = "null";
    }
    LogHelper.logDebug(TAG, "install : " + installInfo);
    HashMap<String, Object> selfOut = new HashMap<>();
    selfOut.put("i", installInfo);
    DataSdk.recordEvent(BaseApplication.getApplicationRef(), "pa_insti", selfOut);
    // The flag is written only after recordEvent returns, so if recording throws, the report is
    // attempted again on the next call.
    mmkv.putBoolean("install_info_reported", true);
  }

  /**
   * Logs the id, name, descriptor, vendor id and product id of each input device at debug level.
   * Ids whose device is gone return null and are skipped.
   */
  public void logInputDevices() {
    // 获取所有输入设备的 ID
    int[] inputDeviceIds = InputDevice.getDeviceIds();

    for (int deviceId : inputDeviceIds) {
      // 获取每个设备的详细信息
      InputDevice inputDevice = InputDevice.getDevice(deviceId);

      if (inputDevice != null) {
        LogHelper.logDebug("InputDeviceInfo", "Device ID: " + inputDevice.getId() +
          ", Name: " + inputDevice.getName() +
          ", Descriptor: " + inputDevice.getDescriptor() +
          ", VendorId: " + inputDevice.getVendorId() +
          ", ProductId: " + inputDevice.getProductId());
      }
    }
  }
}
