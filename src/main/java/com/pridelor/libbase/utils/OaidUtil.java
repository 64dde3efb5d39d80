/*
 * Delivers a device OAID to one pending callback, preferring a value cached in MMKV. When no real
 * value is cached, an OaidHelper lookup races a 500 ms timer thread. The first of them to reach
 * the synchronized deliver methods uses up the callback, and later deliveries are dropped until
 * fetchOaid sets a new one. The timer path hands out the default and starts a retry whose lasting
 * effect is caching a real value for the next call.
 */
package com.pridelor.libbase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.exception.GetOaidException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import unnamed.OaidHelper;
import unnamed.OaidListener;

public class OaidUtil {
    private static final String TAG = "OaidUtilTAG";
    private static final String OAID_KEY = "QNET_OAID";
    /**
     * Handed out on timeout or failure. getCachedOaid also returns it when nothing is stored, so a
     * stored value equal to it counts as no cache.
     */
    private static final String DEFAULT_OAID = "111111111111";
    /**
     * A single shared slot. Each fetchOaid call replaces it, and the deliver methods clear it
     * after one use.
     */
    private static OaidCallback pendingCallback;

    public interface OaidCallback {
        void onSuccess(String oaid);
        void onError(Throwable t);
    }

    public static void fetchOaid(Context context, OaidCallback oaidCallback){
        OaidUtil.pendingCallback = oaidCallback;
        String oaid = getCachedOaid();
        // A real cached value is delivered at once, and neither the lookup nor the timer starts.
        if(!DEFAULT_OAID.equals(oaid)) {
            notifySuccess(oaid);
            return;
        }

        // Falls back to the default OAID if no result has been delivered after 500 ms
        new Thread(()->{
           try {
               Thread.sleep(500L);
           } catch (InterruptedException e) {
               e.printStackTrace();
           }
           // True when the slot still holds a callback after the sleep. A helper result that
           // arrives later then finds the slot empty.
           if(notifySuccess(DEFAULT_OAID)){
               retryFetchOaid(context);
               LogHelper.logDebug(TAG, "getOaid 超时");
               CrashReporter.reportException(new GetOaidException("获取oaid超时"));
           }
        }).start();

        OaidHelper.getOaid(context, new OaidListener() {
            @Override
            public void onOaidGetComplete(String oaid) {
                LogHelper.logDebug(TAG, "onOAIDGetComplete : " + oaid);
                // The caller gets the default through onSuccess, which clears the slot. The
                // following notifyError delivers only if a new callback was registered meanwhile.
                if(TextUtils.isEmpty(oaid)) {
                    notifySuccess(DEFAULT_OAID);
                    notifyError(new GetOaidException("获取oaid失败 : " + oaid));
                }else{
                    // Only non-empty values are cached, so a failed lookup never overwrites a good
                    // one.
                    cacheOaid(oaid);
                    notifySuccess(oaid);
                }
            }

            @Override
            public void onOaidGetError(Exception error) {
                LogHelper.logDebug(TAG, "onOAIDGetError : " + error.getMessage());
                notifySuccess(DEFAULT_OAID);
                notifyError(new GetOaidException("获取oaid失败 : " + error.getMessage()));
            }
        });
    }

    public static boolean notifySuccess(String oaid){
       return deliverSuccess(oaid);
    }

    public static boolean notifyError(Throwable t){
        return deliverError(t);
    }

    /**
     * Synchronized on the class so the timer thread and the helper listener cannot both deliver.
     * The callback runs on the delivering thread while the lock is held.
     */
    private static synchronized boolean deliverSuccess(String oaid){
        if(pendingCallback != null){
            pendingCallback.onSuccess(oaid);
            pendingCallback = null;

            return true;
        }
        return false;
    }

    private static synchronized boolean deliverError(Throwable t){
        if(pendingCallback != null){
            pendingCallback.onError(t);
            pendingCallback = null;

            return true;
        }
        return false;
    }
    public static void cacheOaid(String oaid){
        storeOaid(oaid);
    }
    private static void storeOaid(String oaid){
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(OAID_KEY, oaid);
    }

    public static String getCachedOaid(){
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString(OAID_KEY, DEFAULT_OAID);
    }

    /**
     * Runs with no timeout and leaves the slot alone on success. A non-empty result is cached and
     * an event records the elapsed milliseconds, e.g. 1200 for a reply 1.2 s after the call. An
     * empty result is dropped.
     */
    public static void retryFetchOaid(Context context){
        LogHelper.logDebug(TAG, "retryGetOaid");
        long startTime = System.currentTimeMillis();
        OaidHelper.getOaid(context, new OaidListener() {
            @Override
            public void onOaidGetComplete(String oaid) {
                Log.d(TAG, "retryGetOaid onOAIDGetComplete : " + oaid);
                if(!TextUtils.isEmpty(oaid)){
                    OaidUtil.cacheOaid(oaid);
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("time", String.valueOf(costTime));
                    DataSdk.recordEvent(context, "exception_retry_get_oaid_success", param);
                }
            }

            @Override
            public void onOaidGetError(Exception error) {
                LogHelper.logDebug(TAG, "onOAIDGetError : " + error.getMessage());
                // This reaches a callback only if a newer fetchOaid call has left one pending.
                notifyError(new GetOaidException("获取oaid失败 : " +error.getMessage()));
            }
        });
    }
}
