/*
 * Answers whether the trial has ended, using the operation model settings, and keeps a separate
 * persisted "finished" flag in MMKV's default store.
 */
package com.pridelor.libbase.adlibrary.utils;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.OperationModelManager;
import com.tencent.mmkv.MMKV;

public class OperationModelUtils {
    private static final String TAG = "OperationModelUtils";

    /**
     * 判断是否试用结束
     */
    public static boolean isTrialFinished(long currentTimeMillis){
        // Any operation model other than "trial" counts as finished.
        if (!"trial".equals(OperationModelManager.getInstance().getOperationModel())) return true;
        long experienceStartTime = OperationModelManager.getInstance().getExperienceStartTime();
        long experienceTime = OperationModelManager.getInstance().getExperienceTime();
        // A zero start time or zero duration is treated as missing, and the trial counts as over.
        if (experienceStartTime == 0 || experienceTime == 0) {
            LogHelper.logDebug(TAG,"isTrialFinish 试用开始时间和试用周期为空");
            return true;
        }
        // The start time and duration are compared against currentTimeMillis/1000. For example,
        // with start 1000 and duration 600, time 1600 is still in the trial and time 1601 is
        // finished.
        long nowTime = currentTimeMillis/1000;
        return !(nowTime <= (experienceStartTime + experienceTime));
    }

    public static void markTrialFinished(){
        // Stored under "TrialFinish". isTrialMarkedFinished reads the same key with a default of
        // false, independently of isTrialFinished.
        MMKV.defaultMMKV().encode("TrialFinish",true);
    }

    public static boolean isTrialMarkedFinished(){
        return MMKV.defaultMMKV().decodeBool("TrialFinish",false);
    }

}
