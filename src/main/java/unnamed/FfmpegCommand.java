/*
 * Builds FFmpeg argument arrays by appending tokens to one CommandArgs instance, which each
 * builder method creates on first use and then returns this for chaining. Tokens land in call
 * order, so inputs, filters and output options must be chained in the order FFmpeg should see
 * them. The terminal calls getCommand, mergeVideos and addMuteAudio append the quoted destination
 * path and return the built array. Static helpers make timestamped output paths in media
 * directories and create those directories when missing. MediaInfoHelper probes supply audio
 * presence, rotated dimensions and the frame-rate and bitrate caps; detectBlackFrames starts its
 * own probe command on a background thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.pridelor.libbase.qlog.QLog;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.LogTagProvider;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SubtitleStickerBean;
import com.galvonor.screenrecorder.bean.WHBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FfmpegCommand {

    private static String TAG = "fsf";
    /**
     * Set only by extractAudio; when true, getCommand skips the frame-rate and bitrate caps.
     */
    private boolean audioOnly = false;
    /**
     * The last path given to setInput or resetInput; setVolume, getFrameRate and getVideoBitrate
     * probe this file.
     */
    private String inputPath;
    /**
     * Set by resetInput and never cleared on this instance, so getCommand no longer adds caps
     * after any reset.
     */
    private boolean customCommand;
    private CommandArgs command;

    /**
     * The name has second resolution (yyyyMMdd_HHmmss plus _edited.mp3), so two calls in the same
     * second return the same path; returns an empty string when the directory is null or cannot be
     * created.
     */
    public static String buildEditedMp3Path(Context context) {
        File rootDir = MediaFileManager.getVideoDir(context);
        if (rootDir == null) {
            return "";
        }
        if (!rootDir.exists()) {
            boolean mkdirs = rootDir.mkdirs();
            if (!mkdirs) {
                return "";
            }
        }

        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        return new File(rootDir, df.format(new Date()) + "_edited.mp3").getAbsolutePath();
    }

    //生成gif
    public static String buildOutputPath(Context context, boolean supportVideoCut) {
        // With video cutting enabled the result is a hidden mp4 in the edit temp directory instead
        // of a gif.
        if (supportVideoCut) return buildEditedMp4Path(context);

        File rootDir = MediaFileManager.getGifDir(context);
        if (rootDir == null) {
            return "";
        }
        if (!rootDir.exists()) {
            boolean mkdirs = rootDir.mkdirs();
            if (!mkdirs) {
                return "";
            }
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        return new File(rootDir, df.format(new Date()) + ".gif").getAbsolutePath();
    }

    //视频剪辑
    public static String buildEditedMp4Path(Context context) {
        // The temp directory comes back as a String path and is not checked for null here, unlike
        // the other builders.
        File rootDir = new File(MediaFileManager.getVideoEditTempDir(context));
        if (!rootDir.exists()) {
            boolean mkdirs = rootDir.mkdirs();
            if (!mkdirs) {
                return "";
            }
        }
        // Millisecond precision lowers the chance of name collisions between quick edits; the
        // leading dot makes the file hidden in directory listings.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US);
        return new File(rootDir, "." + df.format(new Date()) + "_edited.mp4").getAbsolutePath();
    }

    public static String buildDefaultOutputPath(Context context) {
        // Uses the non-cut branch, so the result goes to the video store directory.
        return buildEditedVideoPath(context, false);
    }

    public static FfmpegCommand create() {
        return new FfmpegCommand();
    }

    /**
     * 生成视频存储全路径
     */
    public static String buildEditedVideoPath(Context context, boolean supportVideoCut) {
        if (supportVideoCut) return buildEditedMp4Path(context);

        File rootDir = MediaFileManager.getVideoStoreDir(context);
        if (rootDir == null) {
            return "";
        }
        if (!rootDir.exists()) {
            boolean mkdirs = rootDir.mkdirs();
            if (!mkdirs) {
                return "";
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        // Assumes the application context is ScreenRecorderApp; any other Application type throws
        // ClassCastException.
        ScreenRecorderApp app = (ScreenRecorderApp) context.getApplicationContext();
        File videoFile;
        // When export to album is on, the file gets a visible name; otherwise the dot prefix hides
        // it.
        if (app.getSettings().isExportToAlbum()) {
            videoFile = new File(rootDir, df.format(new Date()) + "_edited.mp4");
        } else {
            videoFile = new File(rootDir, "." + df.format(new Date()) + "_edited.mp4");
        }
        return videoFile.getAbsolutePath();
    }

    /**
     * Takes width and height from the last stream whose type contains "video", leaving 0x0 when no
     * info or no video stream is found. Rotation metadata of 90 or 270 swaps them, so a 1920x1080
     * stream tagged 90 returns 1080x1920, the size as displayed.
     */
    private WHBean getVideoWH(String videoPath) {
        QLog.logDebug(TAG, "getVideoWH : " + videoPath);
        long videoHeight = 0L;
        long videoWidth = 0L;
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
        if (mediaInfo != null) {
            List<StreamInfo> list = mediaInfo.getStreams();
            if (list != null) {
                for (StreamInfo stream : list) {
                    if (stream.getType().contains("video")) {
                        videoWidth = stream.getWidth();
                        videoHeight = stream.getHeight();
                    }
                }

            }
        }
        String videoRotation = VideoUtils.getRotation(ScreenRecorderApp.getInstance(), videoPath);
        if (!TextUtils.isEmpty(videoRotation)) {
            if ("90".equals(videoRotation) || "270".equals(videoRotation)) {
                long temp = videoWidth;
                videoWidth = videoHeight;
                videoHeight = temp;
            }
        }
        QLog.logDebug(TAG, "getVideoWH path : " + videoPath);
        QLog.logDebug(TAG, "videoRotation : " + videoRotation);
        QLog.logDebug(TAG, "getVideoWH : W :" + videoWidth);
        QLog.logDebug(TAG, "getVideoWH : H :" + videoHeight);
        return new WHBean(videoWidth, videoHeight);
    }

    /**
     * True when any stream type contains "audio"; also false when the media info cannot be read,
     * in which case it only logs whether the file exists.
     */
    public static boolean hasAudioStream(String videoPath) {
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
        QLog.logDebug(TAG, "isContainAudio : " + videoPath);
        boolean hasAudio = false;
        if (mediaInfo != null) {
            List<StreamInfo> list = mediaInfo.getStreams();
            if (list != null) {
                for (StreamInfo stream : list) {
                    if (stream.getType().contains("audio")) {
                        hasAudio = true;
                    }
                }
            }
        } else {
            QLog.logDebug(TAG, "获取视频信息异常 ");
            File file1 = new File(videoPath);
            QLog.logDebug(TAG, "file.exists : " + file1.exists());
        }
        return hasAudio;
    }

    /**
     * Sets the video as input, then appends whatever audio-mix arguments the helper builds; a null
     * result is turned into a NullPointerException after logging both paths, and no encoding
     * options are added in that case.
     */
    public FfmpegCommand addAudioTrack(String videoPath, String audioPath, float videoVolume, float bgmVolume) throws Exception {
        if (command == null) {
            command = new CommandArgs();
        }
        VideoFilterHelper helper = new VideoFilterHelper();
        setInput(videoPath);
        CommandArgs args = helper.buildAudioMixArgs(videoPath, audioPath, videoVolume, bgmVolume);
        if (args == null) {
            QLog.logDebug(TAG, "videoPath : " + videoPath);
            QLog.logDebug(TAG, "audioPath : " + audioPath);
            throw new NullPointerException("音频文件异常");
        }
        command.addAll(args);
        addEncodingOptions();
        return this;
    }

    /**
     * Always sets libx264 and a bitrate, falling back to 2097k when bitRate is empty. With
     * checkCompress, wh must look like "WxH": a missing "x" or non-numeric part throws from split
     * indexing or parseInt.
     */
    public FfmpegCommand setScaleAndBitrate(String wh, String bitRate, boolean checkCompress) {
        if (command == null) {
            command = new CommandArgs();
        }
        setVideoCodec("libx264");
        if (!TextUtils.isEmpty(wh)) {
            if (checkCompress) {
                //横竖屏组成的分辨率，都由最小值缩放
                String[] whArray = wh.split("x");
                int w = Integer.parseInt(whArray[0]);
                int h = Integer.parseInt(whArray[1]);
                // Scales to the shorter side: "1920x1080" gives min 1080 and scale=1080:-1, while
                // "720x1280" gives scale=-1:720, with -1 keeping the aspect ratio.
                int minBorder = Math.min(w, h);
                command.append("-vf");
                if (w > h) {
                    command.append("scale=" + minBorder + ":-1");
                } else {
                    command.append("scale=-1:" + minBorder);
                }
            }
            // The -s size is appended whether or not the scale filter was added.
            command.append("-s");
            command.append(wh);
        }
        command.append("-b");
        if (!TextUtils.isEmpty(bitRate)) {
            command.append(bitRate);
        } else {
            command.append("2097k");
        }
        return this;
    }

    /**
     * Marks the build as audio-only so getCommand adds no video caps; -ss is taken from startTime
     * and -t from endTime, both formatted by TimeFormatter.
     */
    public FfmpegCommand extractAudio(long startTime, long endTime, String audioPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        audioOnly = true;
        //-ss Start_time -t Duration
        QLog.logDebug(TAG, "audioPath : " + audioPath);
        setInput(audioPath);
        //跳过视频流
        command.append("-vn");
        command.append("-acodec");
        command.append("copy");
        command.append("-ss");
        command.append(TimeFormatter.INSTANCE.formatDuration(startTime));
        command.append("-t");
        command.append(TimeFormatter.INSTANCE.formatDuration(endTime));
        addEncodingOptions();
        command.append("-c:a");
        command.append("mp3");
        return this;
    }


    /**
     * Adds tokens on each call with no check for repeats, so chaining it after methods that
     * already call it (addAudioTrack, setInputAndEncoding, mergeVideos and others) repeats the
     * flags.
     */
    public FfmpegCommand addEncodingOptions() {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-max_muxing_queue_size");
        command.append("1024");
        //预设是 ultrafast
        command.append("-preset");
        command.append("ultrafast");
        command.append("-threads");
        command.append("5");
        return this;
    }

    /**
     * Example: crop(720, 720, 0, 280) appends crop=720:720:0:280. This method appends its own -vf
     * token and does not merge with filters added by other methods.
     */
    public FfmpegCommand crop(int w, int h, int x, int y) {
        if (command == null) {
            command = new CommandArgs();
        }
        setVideoCodec("libx264");
        //裁剪的区域 -vf "crop=w:h:x:y"
        command.append("-vf");
        command.append("crop=" + w + ":" + h + ":" + x + ":" + y);
        return this;
    }

    public FfmpegCommand setVideoCodec(String codec) {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-c:v");
        command.append(codec);
        return this;
    }

    /**
     * delogo takes x:y:w:h, so the arguments are reordered from the (width, height, x, y)
     * parameter order; the filter value is wrapped in literal quote characters inside the token.
     */
    public FfmpegCommand removeLogo(int width, int height, int x, int y) {
        if (command == null) {
            command = new CommandArgs();
        }
        setVideoCodec("libx264");
        command.append("-vf");
        command.append("\"delogo=" + x + ":" + y + ":" + width + ":" + height + ":show=0\"");
        return this;
    }

    /**
     * Wraps the path in double quotes as part of the token and records it as the file later probes
     * use.
     */
    public FfmpegCommand setInput(String inputPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        this.inputPath = inputPath;
        command.append("-i");
        String input = "\"" + inputPath + "\"";
        command.append(input);
        return this;
    }

    /**
     * Produces 10 fps frames scaled to width 500 with height kept in proportion, using lanczos
     * scaling and rgb24 pixels.
     */
    public FfmpegCommand setGifOptions() {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-vf");
        command.append("fps=10,scale=500:-1:flags=lanczos");
        command.append("-pix_fmt");
        command.append("rgb24");
        return this;
    }

    /**
     * Throws away every token added so far and starts again from this input, and also turns off
     * getCommand's caps for this instance.
     */
    public FfmpegCommand resetInput(String inputPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        this.customCommand = true;
        command.clearCommands();
        this.inputPath = inputPath;
        command.append("-i");
        String input = "\"" + inputPath + "\"";
        command.append(input);
        return this;
    }


    /**
     * Input first, then encoding options, so the options follow the -i token.
     */
    public FfmpegCommand setInputAndEncoding(String inputPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        this.inputPath = inputPath;
        setInput(inputPath);
        addEncodingOptions();
        return this;
    }

    /**
     * Probes inputPath, so setInput must come first; with no audio stream the volume args target
     * only video.
     */
    public FfmpegCommand setVolume(float volume) {
        if (command == null) {
            command = new CommandArgs();
        }
        setVideoCodec("libx264");
        VideoFilterHelper.Target target = VideoFilterHelper.Target.ALL;
        if (!hasAudioStream(inputPath)) {
            target = VideoFilterHelper.Target.VIDEO;
        }
        VideoFilterHelper helper = new VideoFilterHelper();
        CommandArgs args = helper.buildVolumeArgs(volume, target);
        command.addAll(args);
        return this;
    }

    /**
     * The false argument goes to the helper as given; the returned filter string follows its own
     * -vf token.
     */
    public FfmpegCommand setRotation(int roration) {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-vf");
        VideoFilterHelper helper = new VideoFilterHelper();
        String rotate = helper.buildRotateFilter(roration, false);
        command.append(rotate);
        return this;
    }


    /**
     * Where -ss and -t fall relative to -i depends on when this is called in the chain; times go
     * through TimeFormatter.
     */
    public FfmpegCommand setTrimRange(long rangeStartTime, long rangeDuration) {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-ss");
        command.append(TimeFormatter.INSTANCE.formatDuration(rangeStartTime));
        command.append("-t");
        command.append(TimeFormatter.INSTANCE.formatDuration(rangeDuration));
        command.append("-accurate_seek");
        return this;
    }

    //按时间给视频添加图片
    public FfmpegCommand addStickerOverlays(List<SubtitleStickerBean> list) {
        if (command == null) {
            command = new CommandArgs();
        }
        ArrayList<String> part1 = new ArrayList<>();
        ArrayList<String> part2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SubtitleStickerBean bean = list.get(i);
            part1.add("-i");
            part1.add(bean.getStickerImagePath());
            //overlay=x:y:enable='between(t,startTime,endTime)'
            String startTime = String.format(Locale.US, "%.1f", bean.getStartTime() / 1000f);
            String endTime = String.format(Locale.US, "%.1f", bean.getEntTime() / 1000f);
            if (i == 0) {
                part2.add("-filter_complex");
                part2.add("\"");
            }
            // Every sticker is placed at the top-left corner (0:0) and is shown only in its own
            // time window.
            part2.add("overlay=0:0:enable='between(t,startTime,endTime)'"
                    .replace("startTime", startTime)
                    .replace("endTime", endTime));
            if (i != list.size() - 1) {
                part2.add(",");
            } else {
                part2.add("\"");
            }
        }
        // Sticker inputs go in before the codec, encoding options and filter graph so they are
        // read as inputs.
        command.addAll(part1);

        setVideoCodec("libx264");
        addEncodingOptions();
        command.addAll(part2);
        return this;
    }

    /**
     * Registers a callback with Config.ccb that reports to CrashReporter when a log message
     * contains "black_duration", which blackdetect prints for each black span found.
     */
    public void detectBlackFrames(String dstVideoPath) {
        QLog.logDebug(TAG, "检测视频黑屏");
        Config.ccb(message -> {
            try {
                if (message != null && !TextUtils.isEmpty(message.getText())) {
                    if (message.getText().contains("black_duration")) {
                        QLog.logDebug(TAG, "black : " + message.getText());
                        // The UUID is only logged; the report itself carries a fixed message.
                        String UUID = new LogTagProvider(ScreenRecorderApp.getInstance()).getUuid();
                        QLog.logDebug(TAG, "UUID : " + UUID);
                        CrashReporter.report(new Exception("录屏黑屏异常"));
                    }
                }
            } catch (Exception e) {
                QLog.logDebug(TAG, "blackDetection : " + dstVideoPath);
                CrashReporter.report(e);
            }
        });

        // Runs off the calling thread and returns at once, so detection results arrive only
        // through the callback.
        new Thread(() -> {
            //-ss startTime -t duration
            String exc = "-ss 0 -t 5 -i $path -preset ultrafast -vf blackdetect=d=4:pic_th=0.90 -f null -"
                    .replace("$path", dstVideoPath);
            FfmpegRunner.runCommand(exc);
        }).start();
    }

    /**
     * The first video's rotated size is the target for every input. Example with a 1080x1920
     * target and a 1920x1080 input: widthRatio 1.78 exceeds heightRatio 0.5625, so the width is
     * fixed at 1080 and the height at -1. The [i:a] labels require each input to carry an audio
     * stream.
     */
    public String[] mergeVideos(ArrayList<String> pathList, String dstPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        WHBean whBean = getVideoWH(pathList.get(0));
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        StringBuilder builder3 = new StringBuilder();
        for (int i = 0; i < pathList.size(); i++) {
            command.append("-i");
            String fileStr = pathList.get(i);
            String input = "\"" + fileStr + "\"";
            command.append(input);
            if (i == 0) {
                // The scale pattern comes from a string resource, formatted with the input index,
                // three copies of the target size, and the index again.
                String sFormat = ScreenRecorderApp.getInstance().getResources().getString(R.string.ffmpeg_cmd_merge_video_scale,
                        i, whBean.getWidth(), whBean.getHeight(),
                        whBean.getWidth(), whBean.getHeight(),
                        whBean.getWidth(), whBean.getHeight(),
                        i);
                builder1.append(sFormat);
            } else {
                WHBean whBeanTemp = getVideoWH(pathList.get(i));
                float widthRatio = (float) whBeanTemp.getWidth() / whBean.getWidth();
                float heightRatio = (float) whBeanTemp.getHeight() / whBean.getHeight();
                QLog.logDebug(TAG, "widthRatio : " + widthRatio);
                QLog.logDebug(TAG, "heightRatio : " + heightRatio);
                String sFormat;
                if (widthRatio > heightRatio) {
                    sFormat = ScreenRecorderApp.getInstance().getResources().getString(R.string.ffmpeg_cmd_merge_video_scale,
                            i, whBean.getWidth(), -1,
                            whBean.getWidth(), whBean.getHeight(),
                            whBean.getWidth(), whBean.getHeight(),
                            i);
                } else {
                    sFormat = ScreenRecorderApp.getInstance().getResources().getString(R.string.ffmpeg_cmd_merge_video_scale,
                            i, -1, whBean.getHeight(),
                            whBean.getWidth(), whBean.getHeight(),
                            whBean.getWidth(), whBean.getHeight(),
                            i);
                }
                builder1.append(sFormat);
            }

            builder2.append("[outv" + i + "]");
            builder3.append("[" + i + ":a]");
        }
        setVideoCodec("libx264");
        command.append("-filter_complex");
        // For two inputs the graph becomes the scale filters, then
        // [outv0][outv1]concat=n=2:v=1:a=0:unsafe=1[outv];, then
        // [0:a][1:a]concat=n=2:v=0:a=1[outa].
        builder2.append("concat=n=" + pathList.size() + ":v=1:a=0:unsafe=1[outv];");
        builder3.append("concat=n=" + pathList.size() + ":v=0:a=1[outa]");
        builder1.append(builder2).append(builder3);
        command.append(builder1.toString());
        command.append("-map").append("[outv]").append("-map").append("[outa]");
        command.append("-r").append("30");
        command.append("-b:v").append("3000k");
        command.append("-f").append("mp4");
        command.append("-vcodec").append("libx264");
        command.append("-c:a").append("aac");
        command.append("-pix_fmt").append("yuv420p");
        // The output is forced to the first video's size, at 30 fps and 3000k video bitrate.
        command.append("-s").append(whBean.getWidth() + "x" + whBean.getHeight());
        addEncodingOptions();


        command.append("\"" + dstPath + "\"");
        return this.command.build(true);
    }

    /**
     * Caps apply only when an input was set and the build is neither audio-only nor reset. When
     * probing fails, getFrameRate defaults to 30 and getVideoBitrate to 7000, so both caps are
     * added. A 60 fps source gets -r 30, while 30000/1001 truncates to 29 and gets no cap. An
     * exception in the bitrate step leaves an already appended -r in place.
     */
    public String[] getCommand(String dstPath) {
        if (!audioOnly && !customCommand && !TextUtils.isEmpty(inputPath)) {
            try {
                int fps = getFrameRate();
                if (fps >= 30) {
                    command.append("-r");
                    command.append("30");
                }

                int bitrate = getVideoBitrate();
                if (bitrate >= 7000) {
                    command.append("-b:v");
                    command.append("7000k");
                }
            } catch (Exception e) {
                QLog.logDebug(TAG, "获取视频信息 Error :" + e.getMessage());
            }
        }
        command.append("\"" + dstPath + "\"");
        QLog.logDebug(TAG, "getFFmpegCmd():" + command.toString());
        return this.command.build(true);
    }

    /**
     * Adds a silent stereo 44.1 kHz input from lavfi anullsrc, limited with -t to the source
     * duration in whole seconds ("12.8" becomes 12), and copies the video stream.
     */
    public String[] addMuteAudio(String srcPath, String dstPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        QLog.logDebug(TAG, "getVideoAddMuteAudioCmd : " + srcPath);
        setInput(srcPath);
        command.append("-f");
        command.append("lavfi");
        command.append("-t");
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(srcPath);
        // Uses one second when the source cannot be probed.
        String durationStr = mediaInfo != null ? mediaInfo.getDuration() : "1";
        int duration = (int) Float.parseFloat(durationStr);
        command.append(String.valueOf(duration));
        command.append("-i").append("anullsrc=channel_layout=stereo:sample_rate=44100").append("-vcodec").append("copy");
        addEncodingOptions();
        command.append("\"" + dstPath + "\"");
        return this.command.build(true);
    }


    /**
     * Reads the last video stream's bitrate string and divides it by 1024, so "8388608" gives
     * 8192, which is at least 7000 and triggers the cap; a null or non-numeric value throws, and
     * getCommand catches it.
     */
    public int getVideoBitrate() {
        int bitrate = 7000;
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(inputPath);
        if (mediaInfo != null) {
            List<StreamInfo> list = mediaInfo.getStreams();
            if (list != null) {
                for (StreamInfo stream : list) {
                    if (stream.getType().contains("video")) {
                        bitrate = Integer.parseInt(stream.getBitrate()) / 1024;
                    }
                }
            }
        }
        return bitrate;
    }


    /**
     * Expects a "num/den" rate and truncates the quotient: "60/1" gives 60, "30000/1001" gives 29.
     * A value without "/" throws, and getCommand catches it.
     */
    public int getFrameRate() {
        int frameRate = 30;
        MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(inputPath);
        if (mediaInfo != null) {
            List<StreamInfo> list = mediaInfo.getStreams();
            if (list != null) {
                for (StreamInfo stream : list) {
                    if (stream.getType().contains("video")) {
                        String originFrameRate = stream.getFrameRate();
                        String[] strArray = originFrameRate.split("/");
                        frameRate = (int) (Float.parseFloat(strArray[0]) / Float.parseFloat(strArray[1]));
                    }
                }
            }
        }
        return frameRate;
    }

    /**
     * When handleAudio is true, -an drops the audio; the result still passes through getCommand's
     * caps.
     */
    public String[] reverseVideo(String srcPath, String dstPath, boolean handleAudio) {
        if (command == null) {
            command = new CommandArgs();
        }
        setInput(srcPath);
        addEncodingOptions();
        if (handleAudio) {
            command.append("-an");
        }
        command.append("-vf");
        command.append("reverse");
        return getCommand(dstPath);
    }


    /**
     * -f concat has to come before -i so it applies to the list file, and -safe 0 lets the list
     * contain any paths; streams are copied without re-encoding.
     */
    public String[] concatVideos(String combinedFile, String dstPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        command.append("-f");
        command.append("concat");
        command.append("-safe");
        command.append("0");
        setInput(combinedFile);
        command.append("-c");
        command.append("copy");
        return getCommand(dstPath);
    }

    /**
     * Re-encodes at CRF 22 and forces a keyframe every 6 seconds, with scene-cut keyframes off and
     * a GOP of 9, so each 6-second segment starts on a keyframe.
     */
    public String[] segmentVideo(String inputPath, String dstPath) {
        if (command == null) {
            command = new CommandArgs();
        }
        setInput(inputPath);
        setVideoCodec("libx264");
        addEncodingOptions();
        command.append("-crf");
        command.append("22");
        command.append("-map");
        command.append("0");
        command.append("-segment_time");
        command.append("6");
        command.append("-g");
        command.append("9");
        command.append("-sc_threshold");
        command.append("0");
        command.append("-force_key_frames");
        command.append("expr:gte(t,n_forced*6)");
        command.append("-f");
        command.append("segment");
        return getCommand(dstPath);
    }
}
