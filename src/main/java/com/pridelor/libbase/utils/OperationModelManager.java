/*
 * Decides whether the app runs in trial mode and keeps that decision, with the trial timing, in
 * MMKV. loadOperationMode reads the stored model first and asks the server only when none is
 * stored. Either way it may pass a trial channel to the SDK listener, add that channel as a common
 * HTTP header and switch ads off while the trial lasts. It then runs the callback on the main
 * thread. Trial timing is a start time plus a length, both in seconds, compared with the current
 * clock. lastError lives in memory on the singleton only.
 */
package com.pridelor.libbase.utils;

import android.text.TextUtils;

import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.http.entity.OperationModelEntity;
import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.mmkv.MMKV;

import qcom.common.QApiResult;
import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.BackPressManager;
import unnamed.BaseApplication;
import unnamed.HttpClient;
import unnamed.SdkConfig;

public class OperationModelManager {

    public interface OperationModelCallback{
        void onComplete();
    }

    public static final String TRIAL_MODE = "trial";

    private static final String TAG = "OperationModelManagerTAG";
    private static final String OPERATION_MODEL_KEY = "operation_model";

    private static final String TRIAL_STRATEGY_KEY = "trial_strategy";
    private static final String EXPERIENCE_START_TIME_KEY = "experience_start_time";
    private static final String EXPERIENCE_TIME_KEY = "experience_time";
    private static final String CHANNEL_CODE_KEY ="channel_code";

    private static String NEW_INSTALL_KEY = "operation_new_install";

    private static final String STANDARD_STRATEGY = "STANDARD";
    private static final String AB_TEST_STRATEGY = "AB_TEST";
    private static final String AB_TEST_REINSTALL_STRATEGY = "AB_TEST_REINSTALL";
    private static final String REINSTALL_STRATEGY = "REINSTALL";

    private static final String PROMO_STRATEGY = "PROMO";

    public static final String ADS_TYPE2 = "ads";
    private String lastError = "";

    /**
     * Holder-class idiom: INSTANCE is built when getInstance first touches the holder, and class
     * initialization makes that happen once.
     */
    public static class SingletonHolder{
        private static final OperationModelManager INSTANCE = new OperationModelManager();

        private SingletonHolder(){

        }

        public static OperationModelManager getInstance(){
            return INSTANCE;
        }
    }

    public static OperationModelManager getInstance(){
        return SingletonHolder.getInstance();
    }
    public static void updateChannelHeader(OperationModelManager manager){
        manager.applyTrialChannelHeader();
    }

    /**
     * Does nothing outside trial mode. Otherwise it adds a header named channel, holding
     * getTrialChannel(), to the shared HttpClient's common headers.
     */
    private void applyTrialChannelHeader(){
        if(isTrialMode()){
            LogHelper.logDebug(TAG, "试用模式 , 修改请求头的渠道");
            HttpHeaders headers = new HttpHeaders();
            headers.put("channel", getTrialChannel());
            HttpClient.getInstance().addCommonHeaders(headers);
        }
    }

    // Rounds seconds up to whole days
    public static long toDays(long seconds){
        // Adding 86399 before the integer division rounds up: 90000 gives 176399 / 86400 = 2,
        // 86400 gives 1, and 0 gives 0.
        return (seconds + 86400L - 1L) / 86400L;
    }

    public void saveOperationModel(String operationModel){
        MMKV.defaultMMKV().encode(OPERATION_MODEL_KEY, operationModel);
    }

    public void saveTrialStrategy(String trialStrategy){
        MMKV.defaultMMKV().encode(TRIAL_STRATEGY_KEY, trialStrategy);
    }
    /**
     * Builds the trial channel from the app channel and the stored strategy. The strategy reads as
     * STANDARD when none was saved.
     */
    public String getTrialChannel(){
        String channel = ChannelUtils.getChannel(BaseApplication.getApplicationRef());
        String trialChannel;
        // AB_TEST with a non-zero length appends the length in days, e.g. channel c with 172800
        // seconds gives c_trialmode_2. AB_TEST with zero length falls through to the plain suffix.
        if(AB_TEST_STRATEGY.equals(getTrialStrategy()) && getExperienceTime() != 0L){
            trialChannel = channel + "_trialmode_" + toDays(getExperienceTime());
        }else if(AB_TEST_REINSTALL_STRATEGY.equals(getTrialStrategy())){
            // The server-sent channel code replaces the app channel entirely. An empty code falls
            // back to the plain _trialmode suffix.
            trialChannel = getChannelCode();
            if(!TextUtils.isEmpty(trialChannel)){
                LogHelper.logDebug(TAG, "以服务端下发渠道为准");
           }else {
               LogHelper.logDebug(TAG, "服务器下发渠道异常");
               trialChannel = channel + "_trialmode";
           }
        }else{
           trialChannel = channel + "_trialmode";
        }
        LogHelper.logDebug(TAG, "getTrialChannel : " + trialChannel);
        return trialChannel;
    }

    public void saveNewInstall(boolean newInstall){
        MMKV.defaultMMKV().encode(NEW_INSTALL_KEY, newInstall);
    }

    public boolean isNewInstall(){
       // Stays false until something saves it, and a successful server reply always stores false.
       return MMKV.defaultMMKV().decodeBool(NEW_INSTALL_KEY, false);
    }
    public void saveExperienceTime(long experienceTime){
        MMKV.defaultMMKV().encode(EXPERIENCE_TIME_KEY, experienceTime);
    }
    public void saveExperienceStartTime(long experienceStartTime){
        MMKV.defaultMMKV().encode(EXPERIENCE_START_TIME_KEY, experienceStartTime);
    }

    public long getExperienceTime(){
        // Trial length in seconds, 0 when never stored. It uses the same unit as the start time
        // because isTrialFinished adds the two.
        return MMKV.defaultMMKV().decodeLong(EXPERIENCE_TIME_KEY, 0L);
    }

    public long getExperienceStartTime(){
        return MMKV.defaultMMKV().decodeLong(EXPERIENCE_START_TIME_KEY, 0L);
    }

    public String getOperationModel(){
        return MMKV.defaultMMKV().decodeString(OPERATION_MODEL_KEY, "");
    }

    public String getTrialStrategy(){
        return MMKV.defaultMMKV().decodeString(TRIAL_STRATEGY_KEY, STANDARD_STRATEGY);
    }

    public void setLastError(String error){
        this.lastError = error;
    }

    public String getLastError(){
        return this.lastError;
    }

    public void saveChannelCode(String channelCode){
        MMKV.defaultMMKV().encode(CHANNEL_CODE_KEY, channelCode);
    }

    public String getChannelCode(){
        return MMKV.defaultMMKV().decodeString(CHANNEL_CODE_KEY, "");
    }

    public boolean isTrialMode(){
        if(TRIAL_MODE.equals(getOperationModel())){
            return true;
        }
        return false;
    }

    /**
     * Anything but trial mode counts as finished. A trial with a zero start time or zero length
     * counts as finished too.
     */
    public boolean isTrialFinished(){
        boolean trialFinish = false;
        if(!TRIAL_MODE.equals(getOperationModel())){
            trialFinish = true;
        }else{
            long startTime = getExperienceStartTime();
            long experienceTime = getExperienceTime();
            if(startTime == 0L || experienceTime == 0L){
                LogHelper.logDebug(TAG, "isTrialFinish 试用开始时间和试用周期为空");
                trialFinish = true;
            }else{
                long endTime = startTime + experienceTime;
                // Seconds, to match the stored start. E.g. start 1000 and length 86400 give end
                // 87400: at 87400 the trial is still on, and at 87401 it is over.
                long currentTime = System.currentTimeMillis() / 1000L ;
                if(currentTime <= endTime){
                    trialFinish = false;
                }else{
                    trialFinish = true;
                }
            }
        }
        return trialFinish;
    }

    /**
     * Goes through ThreadUtils, so it runs inline when already on the main thread and is posted
     * otherwise. A null callback is skipped.
     */
    public void notifyCallback(OperationModelCallback callback){
        ThreadUtils.runOnMainThread(()->{
           if(callback != null){
               callback.onComplete();
           }
        });
    }

    /**
     * Each path ends in notifyCallback: the stored-model path, the server error path and the
     * server success path.
     */
    public void loadOperationMode(OperationModelCallback callback){
        LogHelper.logDebug(TAG, "loadOperationMode");
        boolean newInstall = isNewInstall();
        LogHelper.logDebug(TAG, "newInstall : " + newInstall);
        String operationModel = getOperationModel();
        // A stored model skips the request, so the server is asked only while no non-empty model
        // is stored.
        if(!TextUtils.isEmpty(operationModel)){
            LogHelper.logDebug(TAG, "本地已经缓存了运营模式 : " + operationModel);

            LogHelper.logDebug(TAG, "trialStrategy : " + getTrialStrategy());
            LogHelper.logDebug(TAG, "channelCode : " + getChannelCode());
            LogHelper.logDebug(TAG, "getExperienceStartTime : " + getExperienceStartTime());
            LogHelper.logDebug(TAG, "getExperienceTime : " + getExperienceTime());
            LogHelper.logDebug(TAG, "currentTimeMillis : " + System.currentTimeMillis());

            // The listener hears the trial channel before the header changes. The header changes
            // only when a listener exists.
            if(isTrialMode()) {
                SdkConfig sdkConfig = BackPressManager.getInstance().getSdkConfig();
                if(sdkConfig != null) {
                    SdkConfig.ChannelListener channelListener = sdkConfig.getChannelListener();
                    if(channelListener != null) {
                        channelListener.onChannelChanged(getTrialChannel());
                        OperationModelManager.updateChannelHeader(this);
                    }
                }
            }

            // Ads are turned off only inside a live trial, since isTrialFinished is true outside
            // trial mode. Nothing here turns ads back on.
            if(!isTrialFinished()){
                LogHelper.logDebug(TAG, "试用未结束");
                QAdSdk.getInstance().setAdEnable(false);
            }
            notifyCallback(callback);
            return;
        }
        LogHelper.logDebug(TAG, "loadOperationModel");

        // Read, write and connect timeouts are 500 ms each. newIns carries the stored new-install
        // flag as true or false.
        HttpClient.newRequest("/ad/operation/model")
                  .readTimeOut(500)
                  .writeTimeOut(500)
                  .connectTimeout(500)
                  .params("newIns", String.valueOf(newInstall))
                  .execute(new ApiCallback<QApiResult<OperationModelEntity>, OperationModelEntity>(
                          new ApiCallback2<OperationModelEntity>(){
                              @Override
                              public void onError(ApiException e) {
                                  LogHelper.logDebug(TAG, "loadOperationModel error : " + e.getMessage());
                                  notifyCallback(callback);
                                  setLastError(e.getMessage());
                              }

                              @Override
                              public void onSuccess(OperationModelEntity entity) {
                                  LogHelper.logDebug(TAG, "loadOperationModel onSuccess : " + entity.toString());
                                  // The install stops counting as new as soon as any reply
                                  // arrives, even one without a model.
                                  saveNewInstall(false);
                                  String operationModel = entity.getOperatingModel();
                                  // Start time and length are saved every time. Strategy and
                                  // channel code are saved only when non-empty, so earlier values
                                  // survive a reply that omits them.
                                  saveExperienceStartTime(entity.getExperienceStartTime());
                                  saveExperienceTime(entity.getExperienceTime());
                                  if(!TextUtils.isEmpty(entity.getTrialStrategy())){
                                      saveTrialStrategy(entity.getTrialStrategy());
                                  }
                                  if(!TextUtils.isEmpty(entity.getChannelCode())){
                                    saveChannelCode(entity.getChannelCode());
                                  }
                                  // Without a model nothing is stored as the mode, so the next
                                  // loadOperationMode asks the server again. The reason is kept in
                                  // lastError.
                                  if(!TextUtils.isEmpty(operationModel)){
                                      saveOperationModel(operationModel);
                                      if(isTrialMode()) {
                                          SdkConfig sdkConfig = BackPressManager.getInstance().getSdkConfig();
                                          if(sdkConfig != null) {
                                              SdkConfig.ChannelListener channelListener = sdkConfig.getChannelListener();
                                              if(channelListener != null) {
                                                  channelListener.onChannelChanged(getTrialChannel());
                                                  OperationModelManager.updateChannelHeader(OperationModelManager.this);
                                              }
                                          }
                                      }
                                      if(!isTrialFinished()){
                                          QAdSdk.getInstance().setAdEnable(false);
                                      }
                                  }else{
                                        setLastError("operatingModel isEmpty");
                                  }
                                  notifyCallback(callback);
                              }
                          }
                  ) {
                  });
    }
}
