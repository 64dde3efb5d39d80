/*
 * Sets up Bugly crash reporting from the app's manifest meta-data, and sends caught throwables
 * both to Bugly and to the local log. Each init entry point leads into initCrashReport. That
 * method reads the debug flag, channel and app id from meta-data, takes the report host from a
 * string resource, and installs a crash handler that asks an optional CrashExtraConfig for extra
 * key/values and bytes. The config hands that request to an ExtraDataProvider, and Callback adapts
 * the provider to two abstract hooks that the app implements.
 */
package com.pridelor.libbase.qlog.crashreport;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pridelor.libbase.qlog.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class CrashReporter {
    private static final String TAG          = "cca";

    /**
     * Default provider: both builders return null, so a crash report gets no extra key/values or
     * bytes unless a subclass overrides them.
     */
    public static class ExtraDataProvider{
        public synchronized byte[] buildExtraBytes(int flag,String errorType,String errorMsg,String stackTrace){
            return null;
        }
        public synchronized Map<String,String> buildExtraMap(int flag, String errorType, String errorMsg, String stackTrace){
            return null;
        };
    }

    /**
     * Holds a name and an optional provider. The getters are synchronized on the config, so a
     * crash-time read and setProvider never interleave.
     */
    public static class CrashExtraConfig{
        private String name;
        private ExtraDataProvider provider;

        public String getName() {
            return name;
        }

        /**
         * Returns null when no provider is set, and the crash handler hands that null back to
         * Bugly as the extra bytes.
         */
        public synchronized byte[] getExtraBytes(int flag,String errorType,String errorMsg,String stackTrace){
            if (provider!=null) return provider.buildExtraBytes(flag,errorType,errorMsg, stackTrace);
            return null;
        };
        public synchronized Map<String,String> getExtraMap(int flag,String errorType,String errorMsg,String stackTrace){
            if (provider!=null) return provider.buildExtraMap(flag,errorType,errorMsg, stackTrace);
            return null;
        };

        public synchronized void setProvider(ExtraDataProvider provider) {
            this.provider = provider;
        }

        public synchronized CrashExtraConfig setName(String name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Crash-time hook of the app: extra key/values and extra bytes for the report.
     */
    public abstract static class Callback extends ExtraDataProvider {
        /**
         * Reached through buildExtraMap at crash time with the values Bugly passes to the crash
         * handler; the returned map becomes the report's extra key/values.
         */
        public abstract Map<String, String> onCrashInfo(int flag, String errorType, String errorMsg, String stackTrace);

        public abstract byte[] onExtraData(int flag, String errorType, String errorMsg, String stackTrace);

        @Override
        public synchronized Map<String, String> buildExtraMap(int flag, String errorType, String errorMsg, String stackTrace) {
            return onCrashInfo(flag, errorType, errorMsg, stackTrace);
        }

        @Override
        public synchronized byte[] buildExtraBytes(int flag, String errorType, String errorMsg, String stackTrace) {
            return onExtraData(flag, errorType, errorMsg, stackTrace);
        }
    }

    /**
     * Adds only setCallback, which stores the Callback as the provider, so setCallback and
     * setProvider overwrite each other.
     */
    public static class Config extends CrashExtraConfig {
        public void setCallback(Callback callback) {
            setProvider(callback);
        }
    }

    private static String getChannel(Context context){
        return getMetaString((Application) context.getApplicationContext(),"QNET_CHANNEL");
    }
    /**
     * Reads QLOG_ENABLE_DEBUG from meta-data and defaults to true when the key is absent; any
     * failure, such as missing meta-data, also yields true.
     */
    private static boolean isDebugEnabled(Context context){
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("QLOG_ENABLE_DEBUG",true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    private static String getBuglyAppId(Context context){
        return getMetaString((Application) context.getApplicationContext(),"BUGLY_APPID");
    }

    /**
     * Returns the named meta-data string, or null when the key is absent, or an empty string when
     * the lookup throws, for example when the app has no meta-data at all.
     */
    private static String getMetaString(Application application,String name){
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static boolean getMetaBoolean(Application application,String name){
        try {
            return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes an empty app id, so initCrashReport falls back to the BUGLY_APPID meta-data.
     */
    public static void initWithCallback(Context context,CrashExtraConfig callback){
        initCrashReport(context,"",callback);
    }

    /**
     * Example: init(context) leads to initCrashReport(context, "", null), so the app id comes from
     * BUGLY_APPID and crash reports carry no extras.
     */
    public static void init(Context context) {
        initCrashReportWithAppId(context,"");
    }

    public static void init(Context context, Config config) {
        initWithCallback(context, config);
    }

    public static void initCrashReport(Context context,String appId,CrashExtraConfig callback){
        // One flag drives both the local log's debug mode and the debug argument given to Bugly's
        // init.
        boolean enableDebug = isDebugEnabled(context);
        Log.d(TAG, "enableDebug:"+enableDebug);
        LogHelper.setDebugMode(enableDebug);
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setAppChannel(getChannel(context));
        userStrategy.setDeviceModel(Build.MODEL);
        // When a config is given, its answer is returned even if it is null; the base handler's
        // behaviour is used only when there is no config at all.
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback(){
            @Override
            public synchronized Map<String,String> onCrashHandleStart(int flag,String errorType,String errorMsg,String stackTrace)
            {
                if (callback!=null) return callback.getExtraMap(flag, errorType, errorMsg, stackTrace);
                return super.onCrashHandleStart(flag,errorType,errorMsg, stackTrace);
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int flag,String errorType,String errorMsg,String stackTrace)
            {
                if (callback!=null) return callback.getExtraBytes(flag, errorType, errorMsg, stackTrace);
                return super.onCrashHandleStart2GetExtraDatas(flag,errorType,errorMsg, stackTrace);
            }
        });
        // Reports go to the crash host the app's setting names.
        CrashReport.setServerUrl(context.getString(com.pridelor.libbase.R.string.crash_report_url));
        // An empty or null appId falls back to BUGLY_APPID; if that lookup also throws, Bugly
        // receives an empty string.
        if (!TextUtils.isEmpty(appId)) CrashReport.initCrashReport(context, appId,  enableDebug, userStrategy);
        else CrashReport.initCrashReport(context, getBuglyAppId(context),  enableDebug, userStrategy);
    }
    public static void initCrashReportWithAppId(Context context,String appId){
        initCrashReport(context, appId,null);
    }

    /**
     * Posts the throwable to Bugly as a caught exception, then writes it to the local log; the
     * overloads only add the thread and Bugly's print-debug flag.
     */
    public static void reportCaughtException(Throwable e){
        CrashReport.postCatchedException(e);
        LogHelper.logThrowable(e);
    }

    public static void reportCaughtException(Throwable e,Thread t){
        CrashReport.postCatchedException(e,t);
        LogHelper.logThrowable(e);
    }

    public static void reportCaughtException(Throwable e,Thread t,boolean printDebug){
        CrashReport.postCatchedException(e,t,printDebug);
        LogHelper.logThrowable(e);
    }

    /**
     * report, reportException and reportThrowable all do the same thing as
     * reportCaughtException(Throwable).
     */
    public static void report(Throwable e) {
        reportCaughtException(e);
    }

    public static void reportException(Throwable e) {
        reportCaughtException(e);
    }

    public static void reportThrowable(Throwable e) {
        reportCaughtException(e);
    }

    /**
     * Writes the throwable to the local log only; nothing goes to Bugly.
     */
    public static void logThrowable(Throwable e) {
        LogHelper.logThrowable(e);
    }

    /**
     * These setters pass straight to Bugly's CrashReport; the channel and device model are the
     * same fields that initCrashReport first set through the user strategy.
     */
    public static void setAppChannel(Context context,String channel){
        CrashReport.setAppChannel(context,channel);
    }

    public static void setDeviceModel(Context context,String model){
        CrashReport.setDeviceModel(context,model);
    }

    public static void setDeviceId(Context context,String deviceId){
        CrashReport.setDeviceId(context,deviceId);
    }

    public static void setUserId(String userId){
        CrashReport.setUserId(userId);
    }
}
