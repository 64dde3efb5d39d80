/*
 * Runs a series of FFmpeg command lines one at a time through FfmpegRunner and reports progress,
 * finish, cancel or error to a ProgressCallback on the main thread. Callers obtain an executor
 * from create, call setCmdCount and then setListener, and then call execute once per command.
 * setListener must come first, because it stores the listener and registers the log callback, and
 * executeCommand reads listenerRef without a null check. Progress is read from the "time=" field
 * of FFmpeg log lines, measured against the summed input duration and scaled to the current
 * command's share of 100. The index, finished and progress fields carry state between execute
 * calls, and the static cancelled flag is shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.lang.ref.WeakReference;

public class CommandExecutor {

    private static final String TAG_FFLOG = "FFLOGTAG";
    private static final String TAG = "ar";
    /**
     * Set by release so that the 255 return code caused by cancelAll is not reported as a crash;
     * the 255 branch resets it to false for the next run.
     */
    public static boolean cancelled = false;
    /**
     * Percentage credited to commands that have already completed; updateProgress and
     * publishProgress both write it.
     */
    public int progress = 0;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the executor does not keep the listener alive; once it is collected, result
     * and progress callbacks are skipped.
     */
    private WeakReference<ProgressCallback> listenerRef;
    /**
     * Number of commands in the series; it sets which index counts as the last and each command's
     * share of 100, so the default of 1 gives a single command the whole range.
     */
    private int cmdCount = 1;

    private float duration;
    /**
     * Zero-based position of the command currently running; it is advanced after each successful
     * run.
     */
    private int index;
    /**
     * Once true, executeCommand returns 0 without running anything, so a series ends after finish,
     * cancel, error or release.
     */
    private boolean finished;

    public static CommandExecutor create() {
        return new CommandExecutor();
    }

    /**
     * 计算总时长
     */
    private float calculateDuration(String[] cmds) {
        // The token after each "-i" is an input path, and the duration of each input, in seconds,
        // is added up. For example "-i a.mp4 -i b.mp4" with durations of 12.5 and 7.5 gives 20.0.
        // An input with no readable duration adds nothing, and a duration string that is not
        // numeric makes Float.parseFloat throw.
        float sumDuration = 0f;
        boolean isInput = false;
        for (int i = 0; i < cmds.length; i++) {
            if (isInput) {
                isInput = false;
                String inputPath = cmds[i];
                // Double quotes are removed so that MediaInfoHelper receives a bare file path.
                if (cmds[i].contains("\"")) {
                    inputPath = cmds[i].replaceAll("\"", "");
                }
                LogHelper.logDebug(TAG, "inputPath : " + inputPath);
                MediaInfo mediaInformation = MediaInfoHelper.getMediaInfo(inputPath);
                if (mediaInformation != null && !TextUtils.isEmpty(mediaInformation.getDuration())) {
                    LogHelper.logDebug(TAG, "mediaInformation.getDuration() : " + mediaInformation.getDuration());
                    sumDuration += Float.parseFloat(mediaInformation.getDuration());
                }
            }
            // This check runs after the input-handling block, so the flag applies to the next
            // token rather than to "-i" itself.
            if ("-i".equals(cmds[i])) {
                isInput = true;
            }
        }
        LogHelper.logDebug(TAG, "duration : " + sumDuration);
        return sumDuration;
    }

    private int executeCommand(String[] cmds) {
        if (finished) {
            return 0;
        }
        // Recomputed for every command, because the progress parser in onLog divides elapsed time
        // by the duration of the command now running.
        duration = calculateDuration(cmds);


        // The tokens are joined with single spaces into one command line, which is run and also
        // sent with error reports.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cmds.length; i++) {
            stringBuilder.append(cmds[i]);
            if (i < cmds.length - 1) {
                stringBuilder.append(" ");
            }
        }
        LogHelper.logDebug(TAG, "StartCmdStr : " + stringBuilder.toString());
        int rc = FfmpegRunner.runCommand(stringBuilder.toString());

        // The listener is read only after the run returns; if it has been collected, none of the
        // branches run, so index and finished stay unchanged.
        ProgressCallback listener = listenerRef.get();
        if (listener != null) {
            if (rc == 0) {
                LogHelper.logDebug(TAG, "RETURN_CODE_SUCCESS");
                // Only the last command of the series finishes it. For example, with cmdCount 3
                // the third call has index 2, so it calls release (which deletes the edit temp
                // directory) and posts onFinish.
                if (index == cmdCount - 1) {
                    finished = true;
                    release();
                    mainHandler.post(() -> {
                        listener.onFinish();
                    });
                }
                LogHelper.logDebug(TAG, "index : " + index);
                // Advanced after the last-command check, so the next execute call counts toward
                // the next share of progress.
                index++;
                // updateProgress sleeps 100 ms on its own thread before updating, so the value
                // logged just below is still the old one.
                new Thread(() -> {
                    updateProgress();
                }).start();
                LogHelper.logDebug(TAG, "sumProgress : " + progress);
            } else if (rc == 255) {
                if (!cancelled) {//手动取消不需要上传log
                    CrashReporter.reportCaughtException(new Exception("视频编辑异常终止"));
                }
                cancelled = false;
                LogHelper.logDebug(TAG, "RETURN_CODE_CANCEL");
                finished = true;
                release();
                mainHandler.post(() -> {
                    listener.onCancel();
                });
            } else {
                // Any other non-zero code is an error; the whole command line is uploaded as a
                // caught exception, and onError is posted.
                LogHelper.logDebug(TAG, "RETURN_CODE_ERROR");
                finished = true;
                release();
                uploadFfmpegLog(stringBuilder.toString());
                mainHandler.post(() -> {
                    listener.onError();
                });
            }
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            LogHelper.logDebug(TAG, "EndCmdStr : " + stringBuilder.toString());
        }
        return rc;
    }

    private void updateProgress() {
        try {
            Thread.sleep(100);
            // The integer division happens first. For example, cmdCount 3 and index 2 give 100 / 3
            // = 33, times 2 = 66.
            progress = 100 / cmdCount * index;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    private void registerStatisticsCallback() {
        // Registers an ExecutionCallback with mobile-ffmpeg's Config, through which the FFmpeg log
        // lines arrive in onLog.
        Config.ccb(new ExecutionCallback() {
            private String lastOutput;

            @Override
            public void onLog(FfmpegLogMessage logMessage) {
                lastOutput = logMessage.getMessage();
                LogHelper.logDebug(TAG_FFLOG, logMessage.getMessage());
                // Example line: "time=00:00:32.79 bitrate=...". The text after "time=" splits on
                // ":" into 00, 00 and "32.79 bitrate...", and the first space-separated part gives
                // 32.79 seconds. With a duration of 65.58, this yields 50.
                if (lastOutput.contains("time=")) {
                    String[] timeParts = lastOutput.split("time=");
                    if (timeParts.length < 2) {
                        return;
                    }
                    String lastTime = timeParts[1];//00:00:32.79
                    String[] timeSplits = lastTime.split(":");
                    if (timeSplits.length < 3) {
                        return;
                    }
                    String secondsSplit = timeSplits[2];//32.79
                    float seconds = Float.valueOf(secondsSplit.split(" ")[0]);
                    int progress = (int) ((Integer.parseInt(timeSplits[0]) * 3600 + Integer.parseInt(timeSplits[1]) * 60 + seconds) / duration * 100);
                    LogHelper.logDebug(TAG, "progress : " + progress);
                    // Zero or negative values are dropped, so lines from before the encoder
                    // reports any time leave the shown progress unchanged.
                    if (progress <= 0) {
                        return;
                    }
                    mainHandler.post(() -> {
                        publishProgress(progress);
                    });

                }
            }

            // Runs on the main thread. For the first command it stores percentage / cmdCount in
            // progress; later commands add their scaled share to the completed progress. For
            // example, cmdCount 2, index 1, progress 50 and percentage 40 give 70.
            private void publishProgress(int percentage) {
                LogHelper.logDebug(TAG, "cmdCount : " + cmdCount);
                if (cmdCount == 0) {
                    return;
                }
                if (listenerRef != null && listenerRef.get() != null) {
                    if (index == 0) {
                        progress = (percentage / cmdCount);
                        listenerRef.get().onProgress(progress);
                    } else {
                        listenerRef.get().onProgress(progress + (percentage / cmdCount));
                    }
                }
            }
        });
    }

    /**
     * Marks the run finished, deletes the video-edit temp directory and sets cancelled before
     * cancelAll, so the 255 code that cancelAll produces is treated as a user cancel. Any
     * exception is only logged.
     */
    public void release() {
        try {
            LogHelper.logDebug(TAG, "release");
            if (!finished) {
                finished = true;
            }
            Context appContext = ScreenRecorderApp.getAppContext2();
            if (appContext != null) {
                String tempDir = MediaFileManager.getVideoEditTempDir(appContext);
                FileNameUtils.deletePath(tempDir);
            }
            cancelled = true;
            FfmpegRunner.cancelAll();
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }


    }

    /**
     * Must be set before the first execute call, because it decides which command is the last and
     * each command's progress share.
     */
    public CommandExecutor setCmdCount(int cmdCount) {
        this.cmdCount = cmdCount;
        return this;
    }

    public int execute(String[] cmds) {
        return executeCommand(cmds);
    }

    /**
     * A new callback is registered with Config on every call; the listener is wrapped weakly.
     */
    public CommandExecutor setListener(ProgressCallback listener) {
        listenerRef = new WeakReference<>(listener);
        registerStatisticsCallback();
        return this;
    }

    //上报ffmpeg执行log
    private void uploadFfmpegLog(String ffmpegLog) {
        // Runs on a new thread after 100 ms and reports the failed command line, wrapped in a
        // SettingsException, to CrashReporter; an interrupted sleep only logs and skips the
        // report.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                CrashReporter.reportCaughtException(new SettingsException(ffmpegLog));
            } catch (InterruptedException e) {
                LogHelper.logDebug(TAG, "ff执行错误 上传log 失败 : " + e.getMessage());
            }
        }).start();
    }
}
