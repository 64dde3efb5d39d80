/*
 * Keeps app-wide ad, privacy, permission and device-id settings in MMKV through one lazily created
 * instance, with SharedPreferences (through SpUtils) as a fallback store. init must run first,
 * because MMKV requires initialize before defaultMMKV is used. Two values, the permission prompt
 * time and the privacy flag, are written to both stores and then read back from MMKV. If the
 * read-back differs, a persistent openSpCache flag is set, and from then on their getters read
 * SpUtils instead of MMKV. The other ad values live only in MMKV, and the config map lives only in
 * memory.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.adlibrary.http.AdConfigLoader;
import com.pridelor.libbase.adlibrary.http.entity.AdConfig;
import com.pridelor.libbase.bean.UUIDBean;
import com.pridelor.libbase.error.OpenSpCacheException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.SpUtils;
import com.tencent.mmkv.MMKV;

import java.util.LinkedHashMap;

/**
 * 基于MMKV（必要时回退到SharedPreferences）存储的本地配置
 */
public class AdSettingsManager {


    /**
     * Also used as the key of the diagnostic entry that setShowPrivacy writes into configMap.
     */
    private static final String TAG = "libBaseConfigData";
    private static final String KEY_PERMISSION_TIME = "permission_time";
    private static final String KEY_UUID = "key_uuid";
    private static final String KEY_IS_DAEMON = "isDaemon";
    private static final String KEY_PERSONALIZED_AD = "individualityAdSwitch";
    private static final String KEY_AD_LIMIT_INTERVALS = "show_ad_limit_intervals";
    private static final String KEY_AD_LIMIT_SPLASH = "show_ad_limit_splash";
    private static final String KEY_AD_LIMIT_VIDEO = "show_ad_limit_video";
    private static final String KEY_AD_LAST_TIME = "show_ad_last_time";
    private static final String KEY_SHOW_PRIVACY = "isShowPrivacy";
    public static MutableLiveData<Boolean> showPrivacyLiveData = new MutableLiveData<>();
    /**
     * The personalised-ads switch as the settings page last set it.
     */
    public final MutableLiveData<Boolean> individualityAdState = new MutableLiveData<>();
    // 两天（毫秒）
    private static long permissionIntervalMs = 172800000L;
    /**
     * Name of the SpUtils boolean that moves the permission-time and privacy getters over to
     * SharedPreferences. It is public and static, so reassigning it points every caller at another
     * key.
     */
    public static String openSpCacheKey = "openSpCache";
    /**
     * Held only in memory and never persisted, so it starts empty on each process start.
     */
    private LinkedHashMap<String, String> configMap = new LinkedHashMap<>();

    private AdSettingsManager() {}

    public static long getPermissionInterval() {
        return permissionIntervalMs;
    }

    /**
     * Returns the same single instance to every caller.
     */
    public static AdSettingsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Counts are stored in the default SpUtils preferences under the permission name itself, and
     * read as 0 when absent.
     */
    private int getPermissionRequestCount(String permission) {
        return SpUtils.getDefault().getInt(permission, 0);
    }



    private MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Not persisted; the new interval applies to isPermissionExpired from the next call on, for
     * all callers.
     */
    public static void setPermissionInterval(long permissionIntervalMs) {
        AdSettingsManager.permissionIntervalMs = permissionIntervalMs;
    }


    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which happens on the
     * first getInstance call; class initialization is thread-safe, so exactly one instance is
     * built without locking.
     */
    public static class InstanceHolder {
        private static final AdSettingsManager INSTANCE = new AdSettingsManager();

        private InstanceHolder() {}

        public static AdSettingsManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Must run before any getter or setter, because MMKV.defaultMMKV requires MMKV.initialize to
     * have been called.
     */
    public void init(Context context) {
        MMKV.initialize(context);
        SpUtils.init(context);
    }

    /**
     * Writes the flag only when it is not yet set. Nothing in this class clears it, so the switch
     * to SharedPreferences lasts across restarts.
     */
    private void markSpCacheOpened() {
        if (!SpUtils.getDefault().getBoolean(openSpCacheKey)) {
            SpUtils.getDefault().putBoolean2(openSpCacheKey, true);
        }
    }

    public boolean isPermissionRequested(String permission) {
        // Both storage permissions are looked up under the WRITE_EXTERNAL_STORAGE key, so a query
        // for READ_EXTERNAL_STORAGE reports the write permission's count.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return getPermissionRequestCount(permission) > 0;
    }

    public void recordPermissionRequest(String permission) {
        // Writes only when the lookup above finds no request, so the stored count goes from 0 to 1
        // and stays there on repeated calls.
        if (!isPermissionRequested(permission)) {
            int count = getPermissionRequestCount(permission);
            SpUtils.getDefault().putInt3(permission, count + 1);
        }
    }

    public long getPermissionTime() {
        long l;
        // Reads SharedPreferences only once the fallback flag is set; otherwise it reads MMKV,
        // which gives 0 when nothing was recorded.
        if (SpUtils.getDefault().getBoolean(openSpCacheKey, false)) {
            l = SpUtils.getDefault().getLong(KEY_PERMISSION_TIME);
        } else {
            l = getMmkv().decodeLong(KEY_PERMISSION_TIME, 0);
        }
        return l;
    }

    public boolean isPermissionExpired() {
        long lastPromptTime = getPermissionTime();
        // Example: with the default of 172800000 ms (two days), a prompt recorded 49 hours ago
        // gives true. With nothing recorded the time is 0, so the result is also true.
        return System.currentTimeMillis() - lastPromptTime > permissionIntervalMs;
    }

    public UUIDBean getUuid() {
        return getMmkv().decodeParcelable(KEY_UUID, UUIDBean.class);
    }

    public boolean isDaemon() {
        return getMmkv().decodeBool(KEY_IS_DAEMON, false);
    }

    public boolean isPersonalizedAdEnabled() {
        // Defaults to true, so personalised ads count as on until setPersonalizedAdEnabled stores
        // a value.
        return getMmkv().decodeBool(KEY_PERSONALIZED_AD, true);
    }

    /**
     * Ad-free when the user has switched personalised ads off, which turns ads off.
     */
    public boolean isAdFree() {
        return !isPersonalizedAdEnabled();
    }

    public int getAdLimitVideo() {
        return getMmkv().decodeInt(KEY_AD_LIMIT_VIDEO, 0);
    }

    public long getShowAdLastTime() {
        // When never set, the default 15 reads as a moment 15 ms after the epoch, so
        // isAdIntervalElapsed sees an enormous gap.
        return getMmkv().decodeLong(KEY_AD_LAST_TIME, 15);
    }

    public LinkedHashMap<String, String> getConfigMap() {
        // Returns the live map rather than a copy, so changes made by callers are seen here.
        return configMap;
    }

    public boolean isShowPrivacy() {
        boolean b;
        if (SpUtils.getDefault().getBoolean(openSpCacheKey, false)) {
            b = SpUtils.getDefault().getBoolean(KEY_SHOW_PRIVACY, true);
        } else {
            b = getMmkv().decodeBool(KEY_SHOW_PRIVACY, true);
        }
        return b;
    }

    public void recordPermissionTime() {
        long promptTime = System.currentTimeMillis();
        // Both stores are written before MMKV is read back; the comparison below is what detects
        // an MMKV write that did not stick.
        getMmkv().encode(KEY_PERMISSION_TIME, promptTime);
        SpUtils.getDefault().putLong2(KEY_PERMISSION_TIME, promptTime);
        long permissionTimeMmkv = getMmkv().decodeLong(KEY_PERMISSION_TIME, 0);
        if (permissionTimeMmkv != promptTime) {
            LogHelper.logDebug(TAG, "setPermissionTime mmkv set : " + promptTime + "  get : " + permissionTimeMmkv);
            // From here on, getPermissionTime reads the SharedPreferences copy written just above,
            // and the crash reporter receives a caught exception recording the switch.
            markSpCacheOpened();
            CrashReporter.reportCaughtException(new OpenSpCacheException("开启sp缓存"));
        }
    }

    public void setPersonalizedAdEnabled(boolean enabled) {
        getMmkv().encode(KEY_PERSONALIZED_AD, enabled);
    }

    public void setDaemon(boolean isDaemon) {
        getMmkv().encode(KEY_IS_DAEMON, isDaemon);
    }

    public void setAdLimitSplash(int count) {
        getMmkv().encode(KEY_AD_LIMIT_SPLASH, count);
    }

    public void setAdLimitIntervals(int intervals) {
        getMmkv().encode(KEY_AD_LIMIT_INTERVALS, intervals);
    }

    public void setAdLimitVideo(int limit) {
        getMmkv().encode(KEY_AD_LIMIT_VIDEO, limit);
    }

    public void setShowAdLastTime(long showAdLastTime) {
        getMmkv().encode(KEY_AD_LAST_TIME, showAdLastTime);
    }

    public void saveUuid(String tag, String uuid) {
        UUIDBean uuidBean = new UUIDBean();
        uuidBean.tag = tag;
        uuidBean.uuid = uuid;
        getMmkv().encode(KEY_UUID, uuidBean);
    }

    public void setConfigMap(LinkedHashMap<String, String> configMap) {
        // Replaces the reference; setShowPrivacy later writes its diagnostic entry into whichever
        // map is current.
        this.configMap = configMap;
    }

    public void setShowPrivacy(boolean showPrivacy) {
        getMmkv().encode(KEY_SHOW_PRIVACY, showPrivacy);
        SpUtils.getDefault().putBoolean2(KEY_SHOW_PRIVACY, showPrivacy);
        // Read back with the same default of true that isShowPrivacy uses.
        boolean showPrivacyMmkv = getMmkv().decodeBool(KEY_SHOW_PRIVACY, true);
        if (showPrivacyMmkv != showPrivacy) {
            // Unlike recordPermissionTime, a mismatch here is recorded as a diagnostic entry in
            // configMap under TAG rather than being reported as an exception.
            configMap.put(TAG, "setShowPrivacy mmkv set : " + showPrivacy + "  get : " + showPrivacyMmkv);
            markSpCacheOpened();
        }
    }

    /**
     * The ad config last loaded from the server (or cached).
     */
    public AdConfig getAdConfig() {
        return AdConfigLoader.adConfig;
    }

    public boolean isAdIntervalElapsed() {
        // Compares the whole seconds since the last ad with the video limit. Example: the last ad
        // was 12,500 ms ago and the limit is 10, so 12 >= 10 gives true. With the limit unset it
        // is 0, so any non-negative gap passes.
        return ((System.currentTimeMillis() - AdSettingsManager.getInstance().getShowAdLastTime()) / 1000) >= AdSettingsManager.getInstance().getAdLimitVideo();
    }
}
