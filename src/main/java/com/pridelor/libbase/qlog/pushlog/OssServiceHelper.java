/*
 * Uploads finished log files to object storage from a polling loop on one scheduler thread.
 * fetchLogConfig gets a remote LogConfig, and applyLogConfig turns file logging on or off. When
 * logging is on, startUploadIfIdle starts rounds in uploadPendingLogs: each round gets or reuses a
 * storage token through requestOssToken, builds a MossClient or AliyunOssClient from it, merges
 * the finished log files into the earliest one, gzips that file and uploads it. The token, its
 * timestamp, currentType and switchClientFlag are instance state shared by the scheduler thread
 * and the HTTP callbacks. A connection failure on the Moss client can set the switch flag, and the
 * next token request then changes the upload type.
 */
package com.pridelor.libbase.qlog.pushlog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.pridelor.libbase.R;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.qlog.FileLogger;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.qlog.pushlog.exception.PushLogException;
import com.pridelor.libbase.qlog.pushlog.http.entity.LogConfig;
import com.pridelor.libbase.qlog.pushlog.http.entity.LogPushOssTokenBean;
import com.pridelor.libbase.qlog.pushlog.s3.AliyunOssClient;
import com.pridelor.libbase.qlog.pushlog.s3.MossClient;
import com.pridelor.libbase.qlog.pushlog.s3.MossSwitcher;
import com.pridelor.libbase.qlog.pushlog.s3.OssClient;
import com.pridelor.libbase.qlog.utils.DeviceInfo;
import com.pridelor.libbase.utilcode.util.FileUploadUtils;
import com.pridelor.libbase.utils.LogTagProvider;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.HttpClient;
import unnamed.Logger;

/**
 * 说明: oss上传服务
 */
public class OssServiceHelper {

    /**
     * Upload type sent as the "source" parameter of the token request. After a token arrives, 2000
     * builds an AliyunOssClient and any other value builds a MossClient.
     */
    private int currentType;
    /**
     * Null until the first successful token response, and replaced by a new client on every later
     * token refresh. uploadPendingLogs skips a round while it is still null.
     */
    private OssClient ossClient;  // 多态对象
    /**
     * Last token response, handed back again by requestOssToken while lastTokenTime is within
     * tokenValidMillis.
     */
    private LogPushOssTokenBean tokenBean;
    private String bucketName = "qnet";
    private String remoteDir = "";
    /**
     * Epoch millis of the last successful token fetch. Setting it to 0 forces a refresh on the
     * next request, because the current time minus 0 is far larger than the validity window.
     */
    private long lastTokenTime = 0L;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; a cached token younger than this is reused unless a client
     * switch is pending.
     */
    private long tokenValidMillis = 30 * 60 * 1000L;  // token刷新间隔
    public static final String TAG = "QlogOssServiceHelper";
    private long pushIntervalMillis = 1000L;  // 轮询日志间隔
    private final AtomicBoolean switchClientFlag = new AtomicBoolean(false);// 异常换client标志位
    /**
     * A single thread, so upload rounds never run at the same time. After shutdown() in
     * uploadPendingLogs it accepts no new tasks.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();// 轮询器
    /**
     * Messages already sent as "ct_e_LogPErr" events, so each distinct failure message is recorded
     * once per process.
     */
    public ArrayList<String> reportedErrors = new ArrayList<>();  // 已经上报的错误
    /**
     * Holder idiom: JVM class initialization creates INSTANCE on first access to this nested
     * class, exactly once, even with several threads.
     */
    public static class InstanceHolder {
        private static final OssServiceHelper INSTANCE = new OssServiceHelper();

        private InstanceHolder() {
        }

        public static OssServiceHelper getInstance() {
            return INSTANCE;
        }
    }

    public static OssServiceHelper getHelper() {
        return InstanceHolder.getInstance();
    }

    /**
     * 设置上传 Log间隔
     */
    public void setPushIntervalMillis(long pushIntervalMillis) {
        this.pushIntervalMillis = pushIntervalMillis;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setLastTokenTime(long lastTokenTime){
        this.lastTokenTime = lastTokenTime;
    }

    /**
     * bucket 下的子目录，格式：ClientLogs/包名/
     */
    public void setRemoteDir(String remoteDir){
        // uploadFile joins this value directly with the device tag, so it needs its trailing
        // separator, as in the default set by fetchLogConfig.
        this.remoteDir = remoteDir;
    }

    /**
     * 是否能上传log文件
     */
    public void applyLogConfig(LogConfig config) {
        // A null config is ignored, which leaves the file-log ready flag as it was.
        if (config != null) {
            LogHelper.logDebug(TAG, "getLogConfig : " + config.toString());
            boolean aSwitch = config.isLogSwitch();
            LogHelper.setFileLogReady(aSwitch);
            if (aSwitch) {
                // The push config is in seconds. For example, 60 becomes 60,000 ms for both the
                // push interval and the file roll interval. Zero or negative values keep the
                // previous intervals.
                if (config.getLogPushConfig() > 0) {
                    setPushIntervalMillis(config.getLogPushConfig() * 1000L);
                    FileLogger.setRollInterval(config.getLogPushConfig() * 1000L);
                }
                //开始轮询上传log
                OssServiceHelper.getHelper().startUploadIfIdle(LogHelper.getAppContext());
            } else {
                // With logging switched off, the remaining files in the log directory go to
                // FileUploadUtils.processDir instead of the polling loop.
                sendLogsAsync();
            }
        }
    }

    /**
     * 启动 空闲任务上传log
     */
    public void startUploadIfIdle(Context context) {
        // compareAndSet lets only the first caller start the loop. Later calls return while the
        // flag stays true.
        if (!uploadRunning.compareAndSet(false, true)) {
            return; // 已有一轮
        }
        scheduleUpload(context);
    }

    // 在后台线程处理日志目录
    private void sendLogsAsync() {
        String logDir = LogHelper.getLogDir();
        if (!TextUtils.isEmpty(logDir)) {
            // Each call starts a new, unmanaged thread for the directory work.
            new Thread(() -> FileUploadUtils.processDir(logDir)).start();
        }
    }

    /**
     * 请求config配置
     */
    public void fetchLogConfig() {
        // Without a base URL no request can be built, so the config is not fetched and logging
        // readiness is left unchanged.
        if (TextUtils.isEmpty(HttpClient.getBaseUrl())) {
            return;
        }
        // Default remote directory. For example, package "a.b" gives "ClientLogs/a.b/" with
        // Android's "/" separator.
        if (TextUtils.isEmpty(getRemoteDir())) {
            setRemoteDir("ClientLogs/" + LogHelper.getAppContext().getPackageName() + File.separator);
        }
        HttpClient.newRequest("/client/logs/config")
                .execute(new ApiCallback<QApiResult<LogConfig>, LogConfig>(new ApiCallback2<LogConfig>() {

                    // A failed config request turns file logging off. A running upload loop then
                    // shuts its scheduler down on its next round.
                    @Override
                    public void onError(ApiException e) {
                        LogHelper.logDebug(TAG, "getLogConfig onError : " + e.getMessage());
                        LogHelper.setFileLogReady(false);
                    }

                    @Override
                    public void onSuccess(LogConfig result) {
                        LogHelper.logDebug(TAG, "getLogConfig onSuccess : " + result.toString());
                        // Saving the config lets requestOssToken read updMeth and baseUpdMeth
                        // through DeviceInfo.load when it first creates a client.
                        DeviceInfo.save(LogHelper.getAppContext(), result);
                        applyLogConfig(result);
                    }
                }) {
                });
    }


    public String getBucketName() {
        return bucketName;
    }

    public String getRemoteDir() {
        return remoteDir;
    }

    public long getPushIntervalMillis() {
        return pushIntervalMillis;
    }

    public long getLastTokenTime() {
        return lastTokenTime;
    }

    /**
     * 远程服务器时间
     */
    private static long fetchServerTime(String baseUrl) {
        long serverTime = 0L;
        try {
            URL url = new URL(baseUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            serverTime = connection.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverTime;
    }


    /**
     * 上传需要回调
     */
    public interface UploadCallback {
        void onError(Exception e);

        void onSuccess(LogPushOssTokenBean result);
    }

    /**
     * 合并待上传日志到最早的文件
     */
    public File mergeLogFiles(File directory) {

        // A null return tells uploadPendingLogs there is nothing to upload this round.
        if (directory == null || !directory.isDirectory()) return null;

        // Takes only finished ("_end") .log files that are not already compressed. Because of the
        // filter, every name has an underscore, so the split below always yields at least two
        // parts.
        File[] logFiles = directory.listFiles((dir, name) -> name.contains("_end") && name.endsWith(".log") && !name.contains("_compress"));
        if (logFiles == null || logFiles.length == 0) return null;

        // 排序：按照时间戳排序
        Arrays.sort(logFiles, Comparator.comparingLong(f -> {

            // Sort key is the first underscore part, or the second part when the first is under 3
            // characters. For example, "1700_end.log" gives 1700 and "ab_1700_end.log" also gives
            // 1700. Non-numeric keys become Long.MAX_VALUE and sort last.
            String[] parts = f.getName().split("_");

            // 首段过短时取 parts[1]
            String timeStr = parts[0].length() < 3 ? parts[1] : parts[0];

            try {
                return Long.parseLong(timeStr);
            } catch (NumberFormatException e) {
                return Long.MAX_VALUE;
            }

        }));

        // The earliest file is the merge target. The others are appended to it in sorted order and
        // then deleted. With a single file, it is returned unchanged.
        File targetFile = logFiles[0];  // 最早时间
        // Append mode, so the target keeps its own content and the other files are added after it.
        try (FileChannel outChannel = new FileOutputStream(targetFile, true).getChannel()) {

            for (int i = 1; i < logFiles.length; i++) {

                // A source file is deleted only after its channel has been copied and closed
                // without an exception.
                File sourceFile = logFiles[i];

                try (FileChannel inChannel = new FileInputStream(sourceFile).getChannel()) {

                    long position = 0;
                    long size = inChannel.size();

                    while (position < size) {
                        // Copies at most 1024 * 10 = 10,240 bytes per transferTo call. A zero
                        // return ends the copy of that file.
                        long transferred = inChannel.transferTo(position, Math.min(1024 * 10, size - position), outChannel);
                        if (transferred <= 0) break;
                        position += transferred;
                    }

                }

                // 删除被合并的文件
                sourceFile.delete();
            }

        } catch (Throwable e) {
            // An error stops further merging, but the target is still returned. Files not yet
            // appended stay on disk for a later round.
            LogHelper.logDebug(TAG, "mergeLogsWithEndIntoEarliest error : " + e.getMessage());
        }

        return targetFile;
    }


    /**
     * Returns the name between the last "/" and the last ".". For example, "/d/1700_end.log" gives
     * "1700_end". Returns null if the path lacks either character.
     */
    private static String extractFileName(String filePath) {
        int startInx = filePath.lastIndexOf("/");//提取不包含"/"的文件名
        int endIdx = filePath.lastIndexOf(".");//提取不包含"."的文件名
        if (startInx != -1 && endIdx != -1) {
            return filePath.substring(startInx + 1, endIdx);
        }
        return null;
    }

    /**
     * Guards startUploadIfIdle so that only one polling loop is started.
     */
    private final AtomicBoolean uploadRunning = new AtomicBoolean(false);

    public static String formatDate(long timestampMillis) {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe.
        // The output uses the default time zone as "yyyy-MM-dd".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date(timestampMillis));
    }

    /**
     * True as soon as any network reports CONNECTED. A null manager, an empty list or an exception
     * gives false; the exception is logged.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) return false;

            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos.length > 0) {
                for (NetworkInfo info : networkInfos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return false;
    }


    /**
     * 1024 * 10 = 10,240 bytes, the same step size as the literal used by the transfer loop in
     * mergeLogFiles.
     */
    public final long chunkSize = 1024 * 10;

    /**
     * Cuts the extension only when the last dot comes after the last separator and is not the
     * first character. For example, "/d/a_end.log" gives "/d/a_end", and ".log" is returned as is.
     */
    public static String stripExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex > 0 && dotIndex > fileName.lastIndexOf(File.separator)) {
            return fileName.substring(0, dotIndex);
        }
        return fileName;
    }

    /**
     * Writes a gzip copy through a 1 KB buffer. An IOException is printed and swallowed, so
     * callers must check that the destination exists and is non-empty, as uploadPendingLogs does.
     */
    public static void compressFile(File fileSource, File fileDestination) {
        try (FileInputStream fis = new FileInputStream(fileSource);
             FileOutputStream fos = new FileOutputStream(fileDestination);
             GZIPOutputStream zipOut = new GZIPOutputStream(fos)) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                zipOut.write(buffer, 0, length);
            }
            zipOut.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each round queues the next one after a fixed one-second delay.
     */
    public void scheduleUpload(Context context) {
        scheduler.schedule(() -> {
            uploadPendingLogs(context);
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * These static accessors take the helper as an argument. The anonymous callbacks below call
     * them with OssServiceHelper.this to read and write its private state.
     */
    public static OssClient getOssClient(OssServiceHelper helper) {
        return helper.ossClient;
    }

    public static String getFileName(String path) {
        return OssServiceHelper.extractFileName(path);
    }

    public static void initS3Client(OssServiceHelper helper, LogPushOssTokenBean data) {
        helper.createS3Client(data);
    }

    public static void initAliyunClient(OssServiceHelper helper, LogPushOssTokenBean data) {
        helper.createAliyunClient(data);
    }

    public static LogPushOssTokenBean setTokenBean(OssServiceHelper helper, LogPushOssTokenBean data) {
        helper.tokenBean = data;
        return data;
    }

    public static long updateLastTokenTime(OssServiceHelper helper, long time) {
        return helper.lastTokenTime = time;
    }

    public static int getUploadType(OssServiceHelper helper) {
        return helper.currentType;
    }

    public static AtomicBoolean getSwitchClientFlag(OssServiceHelper helper) {
        return helper.switchClientFlag;
    }

    /**
     * One upload round. It runs only while file logging is ready and a network is connected, and
     * most of its paths end by queuing the next round.
     */
    private void uploadPendingLogs(Context context) {
        if (LogHelper.isFileLogReady()) {
            if (isNetworkConnected(LogHelper.getAppContext())) {
                requestOssToken(context, new OssServiceHelper.UploadCallback() {

                    @Override
                    public void onSuccess(LogPushOssTokenBean result) {
                        // With no client yet or no log directory, the round is skipped and retried
                        // after the delay.
                        if (getOssClient(OssServiceHelper.this) == null || TextUtils.isEmpty(LogHelper.getLogDir())) {
                            scheduleUpload(context);
                            return;
                        }
                        File dir = new File(LogHelper.getLogDir());
                        if (dir.exists()) {
                            File file = OssServiceHelper.this.mergeLogFiles(dir);
                            if (file != null && file.exists()) {
                                LogHelper.logDebug(TAG, "准备上传 currentType : " + getUploadType(OssServiceHelper.this));
                                // The merged target must still end in "_end" after the extension
                                // is removed. For example, "1700_end.log" passes, while
                                // "1700_end_x.log" passed the filter but is not uploaded.
                                if (getFileName(file.getAbsolutePath()).endsWith("_end")) {
                                    File compressFile = null;
                                    try {
                                        String filePath = OssServiceHelper.stripExtension(file.getAbsolutePath());
                                        // For example, "/d/1700_end.log" is compressed to
                                        // "/d/1700_end_compress.log". Its remote name becomes
                                        // "1700" once "_end" and "_compress" are removed.
                                        compressFile = new File(filePath + "_compress.log");
                                        compressFile(file.getAbsoluteFile(), compressFile);
                                        if (compressFile.exists() && compressFile.length() > 0) {
                                            LogHelper.logDebug(TAG, "压缩成功 : " + compressFile.getAbsolutePath());
                                            String updateFile = OssServiceHelper.getFileName(compressFile.getAbsolutePath());
                                            OssServiceHelper.this.uploadFile(compressFile.getAbsolutePath(), updateFile.replace("_end", "").replace("_compress", ""));
                                            // uploadFile deletes the compressed copy itself. The
                                            // merged original is deleted here only after the
                                            // upload returns without throwing, so a failed upload
                                            // keeps the original for a retry.
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                        }
                                    } catch (Throwable e) {
                                        // On a connection failure with a MossClient, the health
                                        // check decides whether the next token refresh switches
                                        // type. Either way the round is requeued and returns
                                        // before the error event and crash report.
                                        if (e instanceof AmazonClientException && e.getCause() instanceof ConnectException) {
                                            LogHelper.logDebug(TAG, "MOss服务器连接异常 : " + e.getMessage());
                                            if (getOssClient(OssServiceHelper.this) instanceof MossClient) {
                                                if (!MossSwitcher.getInstance().isHealthyWithRetry()) {
                                                    LogHelper.logDebug(TAG, "准备切换client");
                                                    getSwitchClientFlag(OssServiceHelper.this).set(true);
                                                } else {
                                                    LogHelper.logDebug(TAG, "通过接口请求MOss服务是正常的");
                                                }
                                                scheduleUpload(context);
                                                return;
                                            }
                                        }
                                        // token过期
                                        if (e instanceof AmazonS3Exception && "InvalidAccessKeyId".equals(((AmazonS3Exception) e).getErrorCode())) {
                                            OssServiceHelper.getHelper().setLastTokenTime(0L);
                                        }
                                        // Records a message as an event only the first time it is
                                        // seen. The crash report below is sent on every failure.
                                        if (!reportedErrors.contains(e.getMessage())) {
                                            OssServiceHelper.this.reportedErrors.add(e.getMessage());
                                            HashMap<String, Object> params = new HashMap<>();
                                            params.put("msg", e.getMessage());
                                            DataSdk.recordEvent(context, "ct_e_LogPErr", params);
                                        }
                                        e.printStackTrace();
                                        LogHelper.logDebug(TAG, "上传失败  msg : " + e.getMessage());
                                        // 失败 保留文件
                                        LogHelper.logDebug(TAG, "上传失败 : " + file.getAbsolutePath());
                                        CrashReporter.report(new PushLogException(e));
                                    }
                                    // Also runs after a caught failure, so the compressed copy is
                                    // removed while the merged original remains.
                                    if (compressFile != null && compressFile.exists()) {// 上传完毕删除压缩文件
                                        compressFile.delete();
                                    }
                                }
                            }
                        }
                        scheduleUpload(context);
                    }

                    @Override
                    public void onError(Exception e) {
                        CrashReporter.report(new PushLogException(e));
                        scheduleUpload(context);
                    }
                });
            } else {
                CrashReporter.report(new PushLogException("网络异常不上传log"));
                scheduleUpload(context);
            }
        } else {
            // When file logging is no longer ready, the scheduler is shut down and no further
            // rounds are queued.
            scheduler.shutdown(); // 终止轮询
        }
    }

    /**
     * Builds the remote key as remoteDir + device tag + "/" + date + "/" + name. For example,
     * "ClientLogs/a.b/" with tag T and name "1700" gives "ClientLogs/a.b/T/yyyy-MM-dd/1700".
     * Exceptions from the client's upload reach the caller, which catches them.
     */
    public void uploadFile(String path, String updateFile) throws Throwable {
        long startTime = System.currentTimeMillis();
        Log.d(TAG, "updateFile");
        // 以日期作为目录前缀
        try {
            // The date comes from the name without its index prefix, but the key keeps the full
            // name. If the timestamp cannot be parsed, the date directory is left out.
            String timestamp = stripIndexPrefix(updateFile);
            String parseDate = formatDate(Long.parseLong(timestamp));
            if (!TextUtils.isEmpty(parseDate)) {
                updateFile = parseDate + File.separator + updateFile;
            }
        } catch (Throwable ignored) {
        }
        BuglyLog.d(TAG, "updateFile 开始上传 : " + path);
        ossClient.uploadFile(remoteDir + (resolveCachedTag() + File.separator + updateFile), new File(path));
        BuglyLog.d(TAG, "updateFile 上传完成 ");
        File uploadFile = new File(path);
        // The delete result is only logged, and a failed delete does not make the upload fail.
        if (uploadFile.delete()) {
            BuglyLog.d(TAG, "updateFile 删除文件完成 ");
        } else {
            BuglyLog.d(TAG, "updateFile 删除文件失败 ");
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        LogHelper.logDebug(TAG, "上传Log文件耗时 : " + elapsedTime + "毫秒");
        // Uploads that take longer than 1000 ms are reported to CrashReporter without failing the
        // call.
        if (elapsedTime > 1000) {
            CrashReporter.report(new PushLogException("上传文件到OSS超过一秒"));
        }
    }


    /**
     * Static, so the tag is computed once per process for every helper instance.
     */
    private static String cachedDeviceTag;

    private String resolveCachedTag() {
        // An empty result from LogTagProvider is not cached, so the provider is asked again on the
        // next call.
        if (TextUtils.isEmpty(cachedDeviceTag)) {
            cachedDeviceTag = new LogTagProvider(LogHelper.getAppContext()).getTag();
        }
        return cachedDeviceTag;
    }

    /**
     * 获取 setToken返回 根据accessKey 初始化client
     */
    private void requestOssToken(Context context, OssServiceHelper.UploadCallback callback) {
        if (TextUtils.isEmpty(HttpClient.getBaseUrl())) {
            callback.onError(new NullPointerException("BaseUrl = null"));
            return;
        }
        // Type 1000 is the default; on first creation the stored config overrides it with updMeth,
        // or with the first baseUpdMeth entry when updMeth is 0. Later rounds keep the type.
        if (ossClient == null) {
            currentType = 1000;
            LogHelper.logDebug(TAG, "第一次创建 OssClient");
            LogConfig logConfig = DeviceInfo.load(context);
            if (logConfig != null) {
                if (logConfig.getUpdMeth() != 0) {
                    currentType = logConfig.getUpdMeth();
                } else if (logConfig.getBaseUpdMeth() != null && !logConfig.getBaseUpdMeth().isEmpty()) {
                    currentType = logConfig.getBaseUpdMeth().get(0);
                }
            }
        }

        //token未过期
        if ((System.currentTimeMillis() - lastTokenTime) < (tokenValidMillis) && !switchClientFlag.get()) {
            if (callback != null && tokenBean != null) {
                callback.onSuccess(tokenBean);
                return;
            }
            lastTokenTime = 0L;
        } else {
            LogHelper.logDebug(TAG, "刷新ossToken");
            // compareAndSet clears the switch flag as it is consumed. A Moss client moves to type
            // 2000 and starts a MossSwitcher health watch, whose onHealthy sets the flag again so
            // a later refresh can move back. An Aliyun client moves to type 1000.
            if (switchClientFlag.compareAndSet(true, false)) {
                LogHelper.logDebug(TAG, "切换OssClient");
                if (ossClient instanceof MossClient) {
                    LogHelper.logDebug(TAG, "当前 Moss");
                    DataSdk.recordPage(context, "ct_e_MioErr");
                    MossSwitcher.getInstance().start(new MossSwitcher.HealthCallback() {
                        @Override
                        public void onHealthy() {
                            LogHelper.logDebug(TAG, "Moss 恢复正常");
                            getSwitchClientFlag(OssServiceHelper.this).set(true);
                        }
                    });
                    currentType = 2000;
                } else if (ossClient instanceof AliyunOssClient) {
                    LogHelper.logDebug(TAG, "当前 Aoss");
                    currentType = 1000;
                }
            }
            LogHelper.logDebug(TAG, "currentType : " + currentType);
            ((ApiRequest2) HttpClient.newRequest("/client/logs/getOssToken")
                    .setAuth(true)
                    .addParam("source", String.valueOf(currentType)))
                    .execute(new ApiCallback<QApiResult<LogPushOssTokenBean>, LogPushOssTokenBean>(new ApiCallback2<LogPushOssTokenBean>() {

                        @Override
                        public void onError(ApiException e) {
                            // Error code 612 while the type is 1000 sets the switch flag, so the
                            // next refresh changes type. Other error codes zero lastTokenTime so
                            // the next round fetches again.
                            if (e.getCode() == 612) {
                                if (OssServiceHelper.getUploadType(OssServiceHelper.this) == 1000) {
                                    //如果是Moss上传异常
                                    LogHelper.logDebug(TAG, "Moss 异常");
                                    getSwitchClientFlag(OssServiceHelper.this).set(true);
                                }
                            } else {
                                OssServiceHelper.updateLastTokenTime(OssServiceHelper.this, 0L);
                            }
                            LogHelper.logDebug(TAG, "initOssToken onError : " + e.getMessage());
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }

                        @Override
                        public void onSuccess(LogPushOssTokenBean result) {
                            LogHelper.logDebug(TAG, "initOssToken onSuccess");
                            // Stores the token and its time, then builds the client for the
                            // current type. An exception from building the client goes to onError.
                            if (result != null) {
                                try {
                                    setTokenBean(OssServiceHelper.this, result);
                                    updateLastTokenTime(OssServiceHelper.this, System.currentTimeMillis());
                                    if (getUploadType(OssServiceHelper.this) == 2000) {
                                        initAliyunClient(OssServiceHelper.this, result);
                                    } else {
                                        initS3Client(OssServiceHelper.this, result);
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(result);
                                    }
                                } catch (Exception e) {
                                    if (callback != null) {
                                        callback.onError(e);
                                    }
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(new NullPointerException("OssTokenBean = null"));
                                }
                            }
                        }
                    }) {
                    });
        }
    }

    /**
     * 初始化S3Client
     */
    private void createS3Client(LogPushOssTokenBean data) {
        // Builds a MossClient for the fixed bucket, using the resource endpoint and the token's
        // session credentials.
        ossClient = new MossClient(LogHelper.getAppContext().getString(R.string.log_s3_endpoint), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), bucketName);
    }

    private void createAliyunClient(LogPushOssTokenBean data) {
        // Builds an AliyunOssClient from the same token fields, using the OSS endpoint resource.
        ossClient = new AliyunOssClient(LogHelper.getAppContext().getString(R.string.log_oss_endpoint), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), bucketName);
    }


    /**
     * Raises the leading index up to a cap of 9. For example, "3-x" gives "4-x", "9-x" stays "9-x"
     * and "x" gives "1-x". A non-numeric prefix gives "".
     */
    private String bumpIndexPrefix(String input) {
        try {
            if (input.contains("-")) {
                String[] parts = input.split("-");
                int i = Integer.parseInt(parts[0]) + 1;
                int j = (i > 9) ? 9 : i;
                return input.replace(parts[0] + "-", j + "-");
            } else {
                return 1 + "-" + input;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Returns the second dash-separated part. For example, "2-1700" gives "1700" and "a-b-c" gives
     * "b". Input without a dash, or "abc-" whose split has only one part, is returned unchanged.
     */
    private String stripIndexPrefix(String input) {
        try {
            if (input.contains("-")) {
                String[] parts = input.split("-");
                return parts[1];
            }
        } catch (Throwable ignored) {
        }
        return input;
    }

    /**
     * Returns the number before the first dash. For example, "3-x" gives 3, while no dash or a
     * non-numeric prefix gives 0.
     */
    private int parseLeadingIndex(String name) {
        try {
            if (name.contains("-")) {
                String[] parts = name.split("-");
                return Integer.parseInt(parts[0]);
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }


}
