/*
 * Holds the editing state for one video and turns it into a chain of media commands run on a
 * worker thread. Setters record which edits are pending and their values, and most of them post
 * needSaveLiveData through updateSaveState. startEditing counts the pending steps and then runs
 * them in a fixed order. Most build methods read tempPath as input and reassign it to a new output
 * path, so each step consumes the previous step's result. needsIntermediateFile compares cmdLength
 * with currentCmdIndex, so the path flag turns false once the index reaches the count. Separate
 * helpers render a sticker view to a PNG off the main thread and zoom a TextureView preview onto
 * the crop rectangle.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.galvonor.screenrecorder.bean.SubtitleStickerBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class VideoEditViewModel extends AndroidViewModel {
    private static final String LOG_TAG = "frm";

    /**
     * Number of commands the current run will execute, taken from countPendingOperations and
     * compared with currentCmdIndex by needsIntermediateFile.
     */
    private int cmdLength;
    /**
     * Count of steps started so far; each step bumps it before building its command, so the last
     * counted step sees it equal to cmdLength.
     */
    private int currentCmdIndex;

    public String draftName;
    public MutableLiveData<String> currentTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> totalTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> busyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> canEditLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> canUndoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> canRedoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();
    /**
     * Current working video: build methods read it as input and then overwrite it with that step's
     * output path, and a finished plain copy also replaces it.
     */
    public String tempPath;
    public String savePath;
    public float previewScale;
    public long videoDurationMs;
    public long playStartMs;
    public long playEndMs;

    public boolean needSaveFilter = false;
    public boolean trimPanelShown = false;
    public boolean audioPanelShown = false;
    public boolean textPanelShown = false;
    public boolean cropPanelShown = false;
    public boolean speedPanelShown = false;
    public boolean watermarkPanelShown = false;
    public boolean needSaveReverse = false;

    public boolean needSaveClip = false;
    public boolean needSaveAudio = false;
    public String bgmPath;
    public boolean needSaveAudioMix = false;
    public String bgmOriginalPath;
    public boolean needSaveSubTitle = false;
    public boolean needSaveCrop = false;
    public boolean needSaveSpeed = false;
    public boolean needSaveRotation = false;
    //水印贴纸
    public boolean needSaveStickerPNG = false;
    public String stickerPNGPath;
    public boolean needSaveFrameRate = false;

    public boolean needSaveCopy = false;
    public boolean needSaveResize = false;
    public boolean needSaveMerge = false;
    public boolean needSaveMirror = false;

    /**
     * Compared with 2160 in buildResizeCommand to choose the 4K setting; setNeedSaveResize(false)
     * sets it to -1.
     */
    public int targetHeight = 1;

    /**
     * A value of -1 means no explicit size; buildResizeCommand forms a WxH string only when both
     * values are positive.
     */
    public int resizeWidth = -1;
    public int resizeHeight = -1;
    public String resizeSuffix = "";

    /**
     * Crop rectangle used by the crop preview and by the crop and removeLogo commands; all four
     * values are zeroed when crop is turned off.
     */
    public int cropX = 0;
    public int cropY = 0;
    public int cropWidth = 0;
    public int cropHeight = 0;
    public int rotation = 0;
    public float speedRate = 1.0f;
    public long clipStartMs = 0;
    public long clipEndMs = 0;
    public float volumeRate = 1.0f;
    public float bgmVolume = 1.0f;
    public long trimStartMs = 0;
    public long trimEndMs = 0;
    public MutableLiveData<Boolean> needSaveLiveData = new MutableLiveData<>();
    /**
     * Bound to the main looper, so copy progress reaches the callback on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public MutableLiveData<Boolean> isEditing = new MutableLiveData<>();
    /**
     * True only when a run had nothing to do but a plain copy.
     */
    public boolean tempExists;
    // 待合并的视频路径
    public ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Overlay beans passed as they are to buildSubtitleCommand; emptied when subtitles are turned
     * off.
     */
    public ArrayList<SubtitleStickerBean> subtitleList = new ArrayList<>();

    /**
     * setValue asserts the main thread, so the model has to be created there; both clock strings
     * start at 00:00 and editing starts enabled.
     */
    public VideoEditViewModel(@NonNull Application application) {
        super(application);
        currentTimeLiveData.setValue("00:00");
        totalTimeLiveData.setValue("00:00");
        canEditLiveData.setValue(true);
    }

    /**
     * Renders the view into a transparent ARGB bitmap, scaled uniformly by the smaller size ratio
     * so the whole view fits. E.g. a 540×960 view drawn into 1080×1080 gives ratios 2 and 1.125,
     * so the scale is 1.125: the view fills the height but only about 607 px of the width.
     */
    private void saveStickerImage(int width, int height, View stickerImage) {
        try {
            LogHelper.logDebug(LOG_TAG, "dstWidth : " + width);
            LogHelper.logDebug(LOG_TAG, "dstHeight : " + height);

            Bitmap waterMarkBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(waterMarkBitmap);
            float scaleX = width / (float) stickerImage.getMeasuredWidth();
            float scaleY = height / (float) stickerImage.getMeasuredHeight();
            float scale = Math.min(scaleX, scaleY);
            LogHelper.logDebug(LOG_TAG, "saveStickerImage  scale : " + scale);
            canvas.scale(scale, scale);

            stickerImage.draw(canvas);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyyMMdd_HHmmssSSS", Locale.US);
            // The millisecond timestamp keeps names distinct across calls, and the leading dot
            // marks the file hidden on Unix-like file systems.
            String fileName = "." + dateFormat.format(new Date()) + ".png";

            File temp = new File(MediaFileManager.getWatermarkStickerDir(getApplication()), fileName);
            BitmapSaver.save(waterMarkBitmap, temp.getAbsolutePath());
            // Runs on the worker thread, which is why updateSaveState posts its value instead of
            // setting it.
            setNeedSaveStickerPNG(true, temp.getAbsolutePath());
        } catch (Exception e) {
            LogHelper.logDebug(LOG_TAG, "saveStickerImage : " + e.getMessage());
            CrashReporter.report(new Exception("生成字幕图片异常"));
        }
    }

    // 保存sticker到本地，运行在子线程
    public void saveStickerAsync(View stickerImage, int width, int height) {
        // The view is drawn off the main thread, and the result arrives only through
        // setNeedSaveStickerPNG, with no callback.
        new Thread(() -> saveStickerImage(width, height, stickerImage)).start();
    }

    // 开始编辑
    public void startEditing(ProgressCallback callback) {
        // Returns at once; runEdit drives the callback, and its error path calls onError on the
        // worker thread.
        new Thread(() -> runEdit(callback)).start();
    }

    /**
     * Runs the pending steps in a fixed order: audio trim and mix, crop, sticker, subtitle, clip
     * and rotation, mirror, speed, resize, merge, then the frame-rate step. The order matters
     * because each step takes the previous step's tempPath as input.
     */
    private void runEdit(ProgressCallback callback) {
        try {
            cmdLength = 0;
            // Counted before any step runs, because needsIntermediateFile uses the count from the
            // first build on.
            cmdLength = countPendingOperations();
            currentCmdIndex = 0;
            // A copy happens only when no other step is pending; e.g. needSaveCopy with a crop
            // pending skips the copy and runs the crop alone.
            if (cmdLength == 0 && needSaveCopy) {
                tempExists = true;
                String temp = FfmpegCommand.buildEditedVideoPath(getApplication(), false);
                FileCopyTask copyTask = new FileCopyTask(new File(tempPath), new File(temp),
                        progress -> postProgress(temp, callback, progress));
                // The copy reports through postProgress, and tempPath switches to the copy only
                // when progress reaches 100.
                copyTask.start();
            } else {
                tempExists = false;
            }
            // With a count of 0, none of the branches below runs, because every flag they test is
            // also counted.
            CommandExecutor executor = CommandExecutor.create().setCmdCount(cmdLength).setListener(callback);
            LogHelper.logDebug(LOG_TAG, "cmdLength : " + cmdLength);
            if (needSaveAudio) {
                // Audio counts as two steps, and the index jumps by two before either is built, so
                // only the mix is compared with the full count. Trim must come before mix because
                // buildTrimCommand sets bgmOriginalPath, which the mix reads.
                currentCmdIndex += 2;
                executor.execute(buildTrimCommand());
                // Each step is followed by a half-second pause; an interrupt only prints a stack
                // trace, the thread's interrupt status stays cleared and the run goes on.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                executor.execute(buildAudioMixCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveCrop) {
                currentCmdIndex++;
                executor.execute(buildScaleCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveStickerPNG) {
                currentCmdIndex++;
                executor.execute(buildStickerCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveSubTitle) {
                currentCmdIndex++;
                executor.execute(buildSubtitleCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clip and rotation share one command and one count, matching countPendingOperations.
            if (needSaveClip || needSaveRotation) {
                currentCmdIndex++;
                executor.execute(buildClipCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveMirror) {
                currentCmdIndex++;
                executor.execute(buildMirrorCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveSpeed) {
                currentCmdIndex++;
                executor.execute(buildSpeedCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveResize) {
                currentCmdIndex++;
                executor.execute(buildResizeCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveMerge) {
                ArrayList<String> videoList = new ArrayList<>();
                for (String path : videoPaths) {
                    // Each input without an audio stream first gets a silent track written to a
                    // new file, which replaces it in the merge list. These steps count one each in
                    // countPendingOperations, so the two counts agree only if hasAudioStream
                    // answers the same both times.
                    if (!FfmpegCommand.hasAudioStream(path)) {
                        currentCmdIndex++;
                        // This local shadows the tempPath field, so the field keeps the previous
                        // step's output; only buildMergeCommand reassigns it.
                        String tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile());
                        String[] cmd = FfmpegCommand.create()
                                .setInput(path)
                                .addMuteAudio(path, tempPath);
                        executor.execute(cmd);
                        path = tempPath;
                    }
                    videoList.add(path);
                }
                // The merge is the last index bump in this branch, so with no frame-rate step
                // after it, it is built with the final-output flag.
                currentCmdIndex++;
                executor.execute(buildMergeCommand(videoList));
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (needSaveFrameRate) {
                currentCmdIndex++;
                // Cleared before building so the next run skips it; the command applies removeLogo
                // over the crop rectangle.
                needSaveFrameRate = false;
                executor.execute(buildCropCommand());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            callback.onError();
            Throwable throwable = new Exception("编辑失败");
            LogHelper.logError(LOG_TAG, e.getMessage());
            CrashReporter.report(throwable);
            e.printStackTrace();
        }
    }

    /**
     * Posts through mHandler, so notifyProgress runs on the main thread whatever thread the copy
     * reports from.
     */
    private void postProgress(String temp, ProgressCallback callback, int progress) {
        mHandler.post(() -> notifyProgress(progress, temp, callback));
    }

    /**
     * At 100 or more the copy counts as complete: tempPath becomes the copied file before onFinish
     * fires, so the callback already sees the new path. Lower values go straight to onProgress.
     */
    private void notifyProgress(int progress, String temp, ProgressCallback callback) {
        if (progress >= 100) {
            tempPath = temp;
            callback.onFinish();
        } else {
            callback.onProgress(progress);
        }
    }

    /**
     * Returns false when nothing is counted, and otherwise true until the step that brings
     * currentCmdIndex up to cmdLength. E.g. crop plus speed gives cmdLength 2: crop builds at
     * index 1 (true) and speed at index 2 (false).
     */
    private boolean needsIntermediateFile() {
        if (cmdLength == 0) {
            return false;
        }
        return cmdLength != currentCmdIndex;
    }

    /**
     * Must count every step runEdit executes, in the same units, or the last step's index differs
     * from cmdLength and it is built with true. Audio counts two (trim plus mix), clip and
     * rotation together count one, and merge counts one plus one per input without audio. E.g.
     * audio, subtitle and a merge of three files, one of them silent, gives 2+1+1+1 = 5.
     */
    private int countPendingOperations() {
        int available = 0;
        if (needSaveClip || needSaveRotation) {
            available++;
        }
        if (needSaveCrop) {
            available++;
        }
        if (needSaveAudio) {
            available++;
            available++;
        }
        if (needSaveSpeed) {
            available++;
        }
        if (needSaveSubTitle) {
            available++;
        }
        if (needSaveResize) {
            available++;
        }
        if (needSaveFrameRate) {
            available++;
        }
        if (needSaveMerge) {
            available++;
            for (String path : videoPaths) {
                if (!FfmpegCommand.hasAudioStream(path)) {
                    available++;
                }
            }
        }
        if (needSaveStickerPNG) {
            available++;
        }
        if (needSaveMirror) {
            available++;
        }
        return available;
    }

    /**
     * Goes through the setters so their side effects run: crop geometry and preview bounds are
     * zeroed, background-music state is reset, the subtitle and merge lists are emptied and resize
     * values return to -1. Each posting setter posts needSaveLiveData again, and with every flag
     * now false the last posted value is false.
     */
    public void resetEditState() {
        audioPanelShown = false;
        cropPanelShown = false;
        speedPanelShown = false;
        textPanelShown = false;
        trimPanelShown = false;
        setNeedSaveCrop(false);
        setNeedSaveClip(false, 0, 0);
        setNeedSaveAudio(false, 1.0f);
        setNeedSaveSpeed(false, 1.0f);
        setNeedSaveRotation(false, 0);
        setNeedSaveResize(false);
        setNeedSaveSubTitle(false);
        setNeedSaveMerge(false);
        setNeedSaveStickerPNG(false, "");
        setNeedSaveReverse(false);
        setNeedSaveCopy(false);
        setNeedSaveMirror(false);
        // postValue lets this reset run off the main thread.
        isEditing.postValue(false);
        draftName = "";
    }

    /**
     * Restores the identity transform, undoing the zoom from applyCropPreview; a null or
     * non-TextureView view is ignored.
     */
    public void resetTextureTransform(View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof TextureView)) {
            return;
        }
        TextureView textureView = (TextureView) view;
        textureView.setTransform(new Matrix());
        textureView.postInvalidate();
    }

    /**
     * Clears the background-music fields and leaves bgmVolume at -1, even when called from
     * setNeedSaveAudio(false), which sets it to 1.0 first.
     */
    public void resetAudioState() {
        needSaveAudioMix = false;
        bgmPath = "";
        bgmOriginalPath = "";
        bgmVolume = -1;
        trimStartMs = 0;
        trimEndMs = 0;
    }

    /**
     * Writes the fields directly instead of calling the setters, so nothing is posted to
     * needSaveLiveData and crop geometry, lists, resize values and audio paths stay as they were.
     */
    public void clearNeedSaveFlags() {
        trimPanelShown = false;
        audioPanelShown = false;
        textPanelShown = false;
        cropPanelShown = false;
        speedPanelShown = false;
        watermarkPanelShown = false;
        needSaveReverse = false;
        needSaveClip = false;
        needSaveAudio = false;
        needSaveAudioMix = false;
        needSaveSubTitle = false;
        needSaveCrop = false;
        needSaveSpeed = false;
        needSaveRotation = false;
        needSaveStickerPNG = false;
        needSaveFrameRate = false;
        needSaveCopy = false;
        needSaveResize = false;
        needSaveMerge = false;
        needSaveMirror = false;
    }

    /**
     * With only rotation pending, the first builder is used as it is. With a clip pending it is
     * replaced by one that sets the trim range first, from clipStartMs with length clipEndMs minus
     * clipStartMs; e.g. 2000 and 7000 give start 2000 and length 5000. Rotation is then added to
     * whichever builder is current.
     */
    private String[] buildClipCommand() {
        FfmpegCommand realClip = FfmpegCommand.create()
                .setInputAndEncoding(tempPath).setVideoCodec("libx264");
        if (needSaveClip) {
            realClip = FfmpegCommand.create()
                    .setTrimRange(clipStartMs, clipEndMs - clipStartMs);
            realClip.setInputAndEncoding(tempPath).setVideoCodec("libx264");
        }
        if (needSaveRotation) {
            realClip.setRotation(rotation);
        }
        // The argument is evaluated after the builder chain has read tempPath, so the input is the
        // previous file and tempPath then names this step's output. needsIntermediateFile reads
        // currentCmdIndex after runEdit has bumped it.
        String[] cmd = realClip.getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return cmd;
    }

    /**
     * Passes speedRate into the builder's setVolume call and hands over tempPath the same way as
     * buildClipCommand.
     */
    private String[] buildSpeedCommand() {
        String[] cmd = FfmpegCommand.create()
                .setInputAndEncoding(tempPath)
                .setVolume(speedRate)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return cmd;
    }

    /**
     * resolution stays empty unless both resize values are positive; e.g. 1280 and 720 give
     * "1280x720". A targetHeight of 2160 or more selects the 4K mode, and a null or empty suffix
     * becomes "".
     */
    private String[] buildResizeCommand() {
        String resolution = "";
        if (resizeWidth > 0 && resizeHeight > 0) {
            resolution = resizeWidth + "x" + resizeHeight;
        }
        boolean is4k = targetHeight >= 2160;
        String suffix = TextUtils.isEmpty(resizeSuffix) ? "" : resizeSuffix;
        String[] cmd = FfmpegCommand.create()
                .setInputAndEncoding(tempPath)
                .setScaleAndBitrate(resolution, suffix, is4k)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        // Clears the resize request and its values after building, so a later run does not resize
        // again.
        setNeedSaveResize(false);
        return cmd;
    }

    /**
     * videoPaths is cleared after building; the command uses the caller's separate list, so
     * clearing does not affect it.
     */
    private String[] buildMergeCommand(ArrayList<String> videoPathList) {
        String[] cmd = FfmpegCommand.create().mergeVideos(videoPathList, tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        setNeedSaveMerge(false);
        return cmd;
    }

    /**
     * Cuts trimStartMs to trimEndMs out of bgmPath into a new mp3 path and stores that path in
     * bgmOriginalPath; e.g. 3000 and 18000 give a 15000 ms piece. tempPath is neither read nor
     * changed here.
     */
    private String[] buildTrimCommand() {
        String[] extractAudioCommand = FfmpegCommand.create()
                .extractAudio(trimStartMs, trimEndMs - trimStartMs, bgmPath).getCommand(bgmOriginalPath = FfmpegCommand.buildEditedMp3Path(getApplication()));
        return extractAudioCommand;
    }

    /**
     * Combines the current video with the trimmed file in bgmOriginalPath, so buildTrimCommand
     * must run first; volumeRate and bgmVolume go to addAudioTrack unchanged.
     */
    private String[] buildAudioMixCommand() throws Exception {
        String[] mixCommand = FfmpegCommand.create()
                .addAudioTrack(tempPath, bgmOriginalPath, volumeRate, bgmVolume)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return mixCommand;
    }

    /**
     * Wraps the single watermark PNG in a one-item overlay list that starts at 0. The end time is
     * the probed duration cast to whole seconds, in ms, plus one second: "12.7" gives 12*1000+1000
     * = 13000. A null probe sets no end time, and a non-numeric duration throws
     * NumberFormatException, which runEdit catches.
     */
    private String[] buildStickerCommand() {
        ArrayList<SubtitleStickerBean> stickerList = new ArrayList<>();
        SubtitleStickerBean bean = new SubtitleStickerBean();
        bean.setStickerImagePath(stickerPNGPath);
        bean.setStartTime(0);
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(tempPath);
        if (mediaInfo != null) {
            float duration = Float.parseFloat(mediaInfo.getDuration());
            bean.setEntTime((long) duration * 1000 + 1000);
        }
        stickerList.add(bean);
        String[] mixCommand = FfmpegCommand.create()
                .setInput(tempPath)
                .addStickerOverlays(stickerList)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return mixCommand;
    }

    /**
     * Overlays every bean in subtitleList onto the current video, using the same overlay builder
     * as the sticker step.
     */
    private String[] buildSubtitleCommand() {
        String[] mixCommand = FfmpegCommand.create()
                .setInput(tempPath)
                .addStickerOverlays(subtitleList)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return mixCommand;
    }

    /**
     * Runs for needSaveCrop and cuts the current video to the stored crop rectangle.
     */
    private String[] buildScaleCommand() {
        String[] output = FfmpegCommand.create()
                .setInputAndEncoding(tempPath)
                .crop(cropWidth, cropHeight, cropX, cropY)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return output;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter what the next merge
     * uses.
     */
    public ArrayList<String> getVideoPaths() {
        return videoPaths;
    }

    /**
     * Runs for needSaveFrameRate and applies removeLogo over the stored crop rectangle.
     */
    private String[] buildCropCommand() {
        String[] output = FfmpegCommand.create()
                .setInputAndEncoding(tempPath)
                .removeLogo(cropWidth, cropHeight, cropX, cropY)
                .getCommand(tempPath = FfmpegCommand.buildEditedVideoPath(getApplication(), needsIntermediateFile()));
        return output;
    }

    /**
     * Runs for needSaveMirror; unlike the other video steps, it always builds its output with
     * buildOutputPath and false, whatever needsIntermediateFile would return.
     */
    private String[] buildMirrorCommand() {
        String[] output = FfmpegCommand.create()
                .resetInput(tempPath)
                .setGifOptions()
                .getCommand(tempPath = FfmpegCommand.buildOutputPath(getApplication(), false));
        return output;
    }

    /**
     * volumeRate is stored either way; turning audio off also resets the background-music state
     * through resetAudioState.
     */
    public void setNeedSaveAudio(boolean needSaveAudio, float volumeRate) {
        this.needSaveAudio = needSaveAudio;
        this.volumeRate = volumeRate;
        if (!needSaveAudio) {
            this.bgmVolume = 1.0f;
            resetAudioState();
        }
        updateSaveState();
    }

    /**
     * Called from the sticker worker thread once the PNG is written, and with false and an empty
     * path from resetEditState.
     */
    public void setNeedSaveStickerPNG(boolean needSaveStickerPNG, String stickerPNGPath) {
        this.needSaveStickerPNG = needSaveStickerPNG;
        this.stickerPNGPath = stickerPNGPath;
        updateSaveState();
    }

    /**
     * Turning crop off zeroes the rectangle, the preview bounds and cropRect.
     */
    public void setNeedSaveCrop(boolean needSaveCrop) {
        this.needSaveCrop = needSaveCrop;
        if (!needSaveCrop) {
            cropWidth = 0;
            cropHeight = 0;
            cropX = 0;
            cropY = 0;
            cropRect = null;
            overflowLeft = 0;
            overflowTop = 0;
            overflowRight = 0;
            overflowBottom = 0;
        }
        updateSaveState();
    }

    /**
     * 剪切功能
     *
     * @param startMs 起始毫秒
     * @param endMs   结束毫秒
     */
    public void setNeedSaveClip(boolean needSaveClip, long startMs, long endMs) {
        this.needSaveClip = needSaveClip;
        this.clipStartMs = startMs;
        this.clipEndMs = endMs;
        updateSaveState();
    }

    public void setNeedSaveMirror(boolean needSaveMirror) {
        this.needSaveMirror = needSaveMirror;
        updateSaveState();
    }

    /**
     * The reversal itself is done before saving (the reversed file becomes the source), so this
     * only records it and does not post needSaveLiveData.
     */
    public void setNeedSaveReverse(boolean needSaveReverse) {
        this.needSaveReverse = needSaveReverse;
    }

    /**
     * Takes effect only when no other step is pending; see runEdit.
     */
    public void setNeedSaveCopy(boolean needSaveCopy) {
        this.needSaveCopy = needSaveCopy;
        updateSaveState();
    }

    /**
     * Zooms the TextureView so the stored crop rectangle fills it, and returns that rectangle's
     * on-screen bounds, also kept in the overflow fields. Returns null for a null or
     * non-TextureView view. exoPlayerView is read only for logging, but it must be non-null
     * whenever a TextureView is passed.
     */
    public RectF applyCropPreview(int videoWidth, int videoHeight, View prePlayerView, PlayerView exoPlayerView) {
        if (null == prePlayerView) {
            return null;
        }
        RectF rectF = null;
        if (prePlayerView instanceof TextureView) {
            float playerViewWidth = exoPlayerView.getWidth();
            float playerViewHeight = exoPlayerView.getHeight();
            LogHelper.logError(LOG_TAG, "playerView width :" + playerViewWidth);
            LogHelper.logError(LOG_TAG, "playerView height :" + playerViewHeight);
            TextureView textureView = (TextureView) prePlayerView;
            float textureViewWidth = textureView.getWidth();
            float textureViewHeight = textureView.getHeight();
            LogHelper.logDebug(LOG_TAG, "playerViewTop : " + (float) exoPlayerView.getTop());
            LogHelper.logDebug(LOG_TAG, "playerViewBottom : " + exoPlayerView.getBottom());

            LogHelper.logError(LOG_TAG, "textureViewWidth:" + textureViewWidth);
            LogHelper.logError(LOG_TAG, "textureViewHeight:" + textureViewHeight);
            LogHelper.logError(LOG_TAG, "videoWidth:" + videoWidth);
            LogHelper.logError(LOG_TAG, "videoHeight:" + videoHeight);
            // Maps video pixels to view pixels on each axis.
            float fixScaleX = textureViewWidth / videoWidth;
            float fixScaleY = textureViewHeight / videoHeight;
            LogHelper.logError(LOG_TAG, "fixScaleX:" + fixScaleX);
            LogHelper.logError(LOG_TAG, "fixScaleY:" + fixScaleY);
            int cropWidth = this.cropWidth;
            int cropHeight = this.cropHeight;
            LogHelper.logError(LOG_TAG, "cropWidth:" + cropWidth);
            LogHelper.logError(LOG_TAG, "cropHeight:" + cropHeight);
            float fixCropWidth = cropWidth * fixScaleX;
            float fixCropHeight = cropHeight * fixScaleY;
            LogHelper.logError(LOG_TAG, "fixCropWidth:" + fixCropWidth);
            LogHelper.logError(LOG_TAG, "fixCropHeight:" + fixCropHeight);
            Matrix txMatrix = new Matrix();
            // The smaller ratio makes the crop fill the view along one axis while still fitting
            // along the other.
            float sx = textureViewWidth / fixCropWidth;
            float sy = textureViewHeight / fixCropHeight;
            float rectScale = Math.min(sx, sy);
            LogHelper.logError(LOG_TAG, "sx:" + sx);
            LogHelper.logError(LOG_TAG, "sy:" + sy);

            LogHelper.logError(LOG_TAG, "minScale:" + rectScale);
            float textureViewCenterX = textureViewWidth / 2f;
            float textureViewCenterY = textureViewHeight / 2f;
            LogHelper.logError(LOG_TAG, "textureViewCenterX:" + textureViewCenterX);
            LogHelper.logError(LOG_TAG, "textureViewCenterY:" + textureViewCenterY);
            // 获取裁剪框的正中心
            float translateX = cropX * fixScaleX;
            float translateY = cropY * fixScaleY;
            LogHelper.logError(LOG_TAG, "视频平移");
            LogHelper.logError(LOG_TAG, "translateX:" + cropX);
            LogHelper.logError(LOG_TAG, "translateY:" + cropY);
            float cropWithCenterX = translateX + fixCropWidth / 2f;
            float cropWithCenterY = translateY + fixCropHeight / 2f;
            LogHelper.logError(LOG_TAG, "cropWithCenterX:" + cropWithCenterX);
            LogHelper.logError(LOG_TAG, "cropWithCenterY:" + cropWithCenterY);
            // 将视频正中心点移动到该点，以至于裁剪框的正中心与视频的正中心重合

            float offsetCenterX = textureViewCenterX - cropWithCenterX;
            float offsetCenterY = textureViewCenterY - cropWithCenterY;
            LogHelper.logError(LOG_TAG, "offsetCenterX:" + offsetCenterX);
            LogHelper.logError(LOG_TAG, "offsetCenterY:" + offsetCenterY);
            // preTranslate on the fresh matrix followed by postScale applies the translation
            // first: the crop centre moves to the view centre, then everything grows about that
            // centre, which keeps it in place.
            txMatrix.preTranslate(offsetCenterX, offsetCenterY);

            // The bounds are the scaled crop size centred on the view. E.g. with a 1080×1920 view
            // and video and a 540×540 crop at (270, 690): the fix scales are 1, rectScale is
            // min(2, 3.56) = 2, the crop centre (540, 960) is already central, and the bounds are
            // (0, 420, 1080, 1500).
            float scaledCropWidth = fixCropWidth * rectScale / 2f;
            overflowLeft = textureViewCenterX - scaledCropWidth;
            float scaledCropHeight = fixCropHeight * rectScale / 2f;
            overflowTop = textureViewCenterY - scaledCropHeight;
            overflowRight = textureViewCenterX + scaledCropWidth;
            overflowBottom = textureViewCenterY + scaledCropHeight;
            LogHelper.logError(LOG_TAG, "overLeft:" + overflowLeft);
            LogHelper.logError(LOG_TAG, "overTop:" + overflowTop);
            LogHelper.logError(LOG_TAG, "overRight:" + overflowRight);
            LogHelper.logError(LOG_TAG, "overBottom:" + overflowBottom);

            // 以textureView的中心点为中心
            txMatrix.postScale(rectScale, rectScale, textureViewCenterX, textureViewCenterY);
            textureView.setTransform(txMatrix);
            textureView.postInvalidate();

            rectF = new RectF(overflowLeft, overflowTop, overflowRight, overflowBottom);
        }
        return rectF;
    }

    public void setNeedSaveSpeed(boolean needSaveSpeed, float speedRate) {
        this.needSaveSpeed = needSaveSpeed;
        this.speedRate = speedRate;
        updateSaveState();
    }

    public void setNeedSaveRotation(boolean needSaveRotation, int rotation) {
        this.needSaveRotation = needSaveRotation;
        this.rotation = rotation;
        updateSaveState();
    }

    /**
     * Changes the range without touching needSaveClip or posting needSaveLiveData.
     */
    public void setClipRange(long startMs, long endMs) {
        this.clipStartMs = startMs;
        this.clipEndMs = endMs;
    }

    /**
     * On-screen bounds of the zoomed crop, written by applyCropPreview and zeroed by
     * setNeedSaveCrop(false).
     */
    public float overflowLeft, overflowTop, overflowRight, overflowBottom;
    public Rect cropRect;

    /**
     * Posts rather than sets, so it can be called from worker threads; the resize, merge,
     * frame-rate and reverse flags do not count toward the posted value.
     */
    private void updateSaveState() {
        if (needSaveRotation || needSaveSpeed || needSaveClip
                || needSaveAudio || needSaveCrop || needSaveSubTitle
                || needSaveStickerPNG || needSaveCopy || needSaveMirror) {
            needSaveLiveData.postValue(true);
        } else {
            needSaveLiveData.postValue(false);
        }
    }

    /**
     * Turning resize off returns every resize value to its unset state; nothing is posted.
     */
    private void setNeedSaveResize(boolean needSaveResize) {
        this.needSaveResize = needSaveResize;
        if (!needSaveResize) {
            targetHeight = -1;
            this.resizeWidth = -1;
            this.resizeHeight = -1;
            this.resizeSuffix = "";
        }
    }

    /**
     * Turning merge off empties videoPaths; nothing is posted.
     */
    public void setNeedSaveMerge(boolean needSaveMerge) {
        this.needSaveMerge = needSaveMerge;
        if (!needSaveMerge) {
            if (this.videoPaths != null) {
                this.videoPaths.clear();
            }
        }
    }

    /**
     * Turning subtitles off empties the list before posting.
     */
    public void setNeedSaveSubTitle(boolean needSaveSubTitle) {
        this.needSaveSubTitle = needSaveSubTitle;
        if (!needSaveSubTitle) {
            if (subtitleList != null) {
                subtitleList.clear();
            }
        }
        updateSaveState();
    }

    /**
     * Keeps the same list object and replaces its contents; passing the list from getVideoPaths
     * leaves it empty, because clear runs before addAll.
     */
    public void setMergeList(ArrayList<String> videoPathList) {
        this.videoPaths.clear();
        this.videoPaths.addAll(videoPathList);
    }

    /**
     * Reports only six of the pending flags.
     */
    @Override
    public String toString() {
        return "VideoEditViewModel{" +
                "needSaveClip=" + needSaveClip +
                ", needSaveAudio=" + needSaveAudio +
                ", needSaveSubTitle=" + needSaveSubTitle +
                ", needSaveCrop=" + needSaveCrop +
                ", needSaveSpeed=" + needSaveSpeed +
                ", needSaveRotation=" + needSaveRotation +
                '}';
    }
}
