/*
 * Keeps privacy-version state as a singleton created on first getInstance. It stores the last seen
 * version in the default MMKV instance and decides whether a fetched update needs showing.
 * ConfigFetchThread writes updateEntity or errorMessage here and posts its results through
 * mainHandler.
 */
package com.pridelor.libbase.privacy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.mmkv.MMKV;

public class PrivacyUpdateController {
    final static String TAG="PrivacyUpdateController";
    private  final static String VERSION_KEY="private_version";
    Handler mainHandler = new Handler(Looper.getMainLooper());

    PrivacyUpdateEntity updateEntity=null;
    String errorMessage="";
    public static class SingletonHolder {
        private static  final PrivacyUpdateController INSTANCE=new PrivacyUpdateController();

        private SingletonHolder(){}

        public static PrivacyUpdateController getInstance(){
            return  INSTANCE;
        }
    }
    public  static  PrivacyUpdateController getInstance(){
        return SingletonHolder.getInstance();
    }
    private PrivacyUpdateController(){}

    private  void fetchConfig(final Context context,final PrivacyUpdateCallback callback){
        new ConfigFetchThread(this,context,callback).start();
    }
    /**
     * Reports an error to the callback at once and starts no fetch; with a null callback it does
     * nothing.
     */
    public void checkPrivacyUpdate(Context context,PrivacyUpdateCallback callback){
        if(callback!=null){
            callback.onError(new Throwable("关闭此功能"));
        }
    }


    //检测隐私版本更新
    public boolean needsUpdate(PrivacyUpdateEntity result) {
        if(result==null){
            return  false;
        }
        LogHelper.logDebug(TAG,"result version : "+result.getPrivacyVersion());
        LogHelper.logDebug(TAG,"local version : "+getLocalVersion());
        // Example: renewPrivacy 1 with 2 stored and 3 remote gives true, while renewPrivacy 0
        // gives false whatever the versions.
        if(result.getRenewPrivacy()==0){
            return false;
        }
        return getLocalVersion()<result.getPrivacyVersion();
    }


    // 获取已存版本
    public int getLocalVersion() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Returns 0 when no version has been saved yet.
        return mmkv.decodeInt(VERSION_KEY,0);
    }

    /**
     * Starts a fetch with no callback, so the result is only left in updateEntity or errorMessage.
     */
    public void requestUpdate(Context context){
        fetchConfig(context,null);
    }

    // 保存最新版本号
    public void saveLocalVersion(int version) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(VERSION_KEY, version);
    }
    public interface PrivacyUpdateCallback {
        void onSuccess(PrivacyUpdateEntity result);
        void onError(Throwable throwable);
    }
}
