package com.pridelor.libbase.advp;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.adreview.AdReviewConfig;
import com.pridelor.libbase.adlibrary.adreview.AdReviewFactory;
import com.pridelor.libbase.count.sdk.CountContext;
import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

import unnamed.BaseApplication;

public class PrivacyAdReporter {

    private static long duration;

    private static int scrollY;

    public static float size = -1;

    public static float percent = -1;

    private static boolean durationSet = false;

    private void reportPolicyDialog(long duration, int scrollY){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("from","privacyPolicyDiloag");
        map.put("dur",String.valueOf(duration));
        map.put("scY",scrollY);
        CountContext.getInstance().events().recordEvent(PrivacyAdKeys.SPP,map);
    }


    public static PrivacyAdReporter getInstance(){
        return Holder.getInstance();
    }

    public static class Holder{
        private static final PrivacyAdReporter INSTANCE = new PrivacyAdReporter();

        private Holder(){}

        public static PrivacyAdReporter getInstance(){
            return INSTANCE;
        }
    }

    private PrivacyAdReporter(){}

    private void startMonitor(){
        RecordingWatcher.getInstance().start();
    }

    public static void setSizeAndPercent(float ssize, float ppercent){
        size = ssize;
        percent = ppercent;
    }

    public void reportAboutDuration(long duration, int scrollY){
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("from","aboutActivity");
        map.put("dur",String.valueOf(duration));
        map.put("scY",scrollY);
        DataSdk.recordEvent(BaseApplication.getApplicationRef(),PrivacyAdKeys.SPP,map);
    }

    public void setDuration(long ppduration, int pscrollY){
        durationSet = true;
        duration = ppduration;
        scrollY = pscrollY;
    }

    public void showReviewAd(){
        if (!durationSet){
            return;
        }
        if (scrollY > 0){
            AdManager.getInstance().addKey(AdReviewFactory.getInstance().getRuleCode(AdReviewConfig.viewPrivacyPolicyKey()));
        }
    }

    public void stopMonitor(){
        RecordingWatcher.getInstance().stop();
    }

    public void clearInstallAd(){
        CountContext.getInstance().events().clearEvent(PrivacyAdKeys.IAAC);
    }

    public void reportMeasureSize(){
        if (size != -1){
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sz",String.valueOf(size));
            map.put("p",String.valueOf(percent));
            DataSdk.recordEvent(BaseApplication.getApplicationRef(),PrivacyAdKeys.MESZ,map);
        }
    }

}
