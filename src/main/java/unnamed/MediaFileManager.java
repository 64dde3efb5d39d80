/*
 * Builds the app's storage locations and scans them for media. Static helpers join ROOT_PATH (the
 * shared storage root) or the app-specific external files directory with folder names read from
 * string resources, pass the result through FileNameUtils.ensureDirectory, and return a File or a
 * path string, with "" or null when the base is unavailable. The instance methods are reached
 * through the getInstance singleton. They walk the folders listed in
 * R.string.total_file_main_path, turn .mp4 files into VideoBean2 and image or GIF files into
 * section entries, skip what the recycle bin holds, and sort the results.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecyclerBinBean;
import com.galvonor.screenrecorder.media.bean.ImageBean;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.pridelor.libbase.media.bean.VideoBean2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public class MediaFileManager {
    private static final String TAG = "fkh";

    /**
     * Absolute path of the shared external storage root, read once when the class loads; it is the
     * base for the public main, video, GIF, image, audio and frame folders below.
     */
    public static final String ROOT_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 存放编辑后的视频
     */
    public static String createEditedVideoPath(Context context) {
        // Builds on the public video folder and returns "" when that folder is missing and cannot
        // be made, so callers must check for an empty result.
        File storeDir = getVideoStoreDir(context);
        if (!storeDir.exists() && !storeDir.mkdirs()) {
            return "";
        }
        // The name is the local time as yyyyMMdd_HHmmss followed by "_edited.mp4"; only the path
        // is built, and two calls in the same second give the same path.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String date = formatter.format(new Date());
        String path = new File(storeDir, date).getAbsolutePath() + "_edited" + ".mp4";
        return path;
    }

    /**
     * 应用外部文件目录下的视频目录
     */
    public static File getVideoDir(Context context) {
        // Unlike the public folders, this one lives under the app-specific external files
        // directory: <files dir>/<file_main_path>/<video_child_path>.
        String mainPath = context.getString(R.string.file_main_path);
        String videoChildPath = context.getString(R.string.video_child_path);
        File cacheDir = context.getExternalFilesDir(null);
        String videoPath;
        // getExternalFilesDir returns null when shared storage is unavailable; this method then
        // returns null, and the temp-folder helpers below turn that into "".
        if (cacheDir != null) {
            videoPath = cacheDir.getAbsolutePath() + "/" + mainPath + "/" + videoChildPath;
            return FileNameUtils.ensureDirectory(videoPath);
        }
        return null;
    }

    /**
     * 获取主目录路径
     */
    public static String getMainDirPath(Context context) {
        String storePath = ROOT_PATH;
        String mainPath = context.getString(R.string.file_main_path);
        // An empty resource leaves plain ROOT_PATH instead of appending a separator with nothing
        // after it.
        if (!TextUtils.isEmpty(mainPath)) {
            storePath += File.separator + mainPath;
        }
        return storePath;
    }


    /**
     * 创建video/palette路径
     */
    public static String createPalettePath(Context context) {
        // The name is "palette" plus System.currentTimeMillis() plus ".png", directly inside the
        // app-specific video folder.
        return getVideoDir(context) + "/palette" + System.currentTimeMillis() + ".png";
    }

    /**
     * 获取video/.reverseTemp
     */
    public static String getReverseTempDir(Context context) {
        // Uses a dot-prefixed, hidden .reverseTemp folder inside the app-specific video folder,
        // and returns "" when the base folder is unavailable or cannot be made.
        File videoDir = getVideoDir(context);
        if (videoDir != null) {
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                return "";
            }
            String reverseDirPath = videoDir.getAbsolutePath() + "/.reverseTemp";
            // The result of ensureDirectory is not checked; the path string is returned either
            // way.
            FileNameUtils.ensureDirectory(reverseDirPath);
            return reverseDirPath;
        }
        return "";
    }

    public static String getVideoReverseDir(Context context) {
        File videoDir = getVideoDir(context);
        if (videoDir != null) {
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                return "";
            }
            // Nested two levels down, .reverseTemp/VideoReverse; ensureDirectory is handed the
            // full path, so the hidden parent is covered by the same call.
            String reverseDirPath = videoDir.getAbsolutePath() + "/.reverseTemp" + "/VideoReverse";
            FileNameUtils.ensureDirectory(reverseDirPath);
            return reverseDirPath;
        }
        return "";
    }

    public static String getVideoSplitDir(Context context) {
        File videoDir = getVideoDir(context);
        if (videoDir != null) {
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                return "";
            }
            // Sibling of VideoReverse under the same hidden .reverseTemp parent.
            String splitDirPath = videoDir.getAbsolutePath() + "/.reverseTemp" + "/VideoSplit";
            FileNameUtils.ensureDirectory(splitDirPath);
            return splitDirPath;
        }
        return "";

    }

    /**
     * 获取音频存放路径
     */
    public static String getAudioDirPath(Context context) {
        // Only builds the string and creates nothing. Unlike getVideoStoreDir, an empty resource
        // segment still leaves its separator in the path.
        String mainPath = context.getString(R.string.file_main_path);
        String audioChildPath = context.getString(R.string.audio_child_path);
        return ROOT_PATH + File.separator + mainPath + File.separator + audioChildPath;
    }

    public static File getAudioDir(Context context) {
        String mainPath = context.getString(R.string.file_main_path);
        String audioChildPath = context.getString(R.string.audio_child_path);
        String mainDirPath = ROOT_PATH + File.separator + mainPath;
        // Only the main folder goes through ensureDirectory; the audio child File is built on it
        // but is not itself passed to ensureDirectory.
        File mainDir = FileNameUtils.ensureDirectory(mainDirPath);
        return new File(mainDir, audioChildPath);
    }


    public static File getVideoStoreDir(Context context) {
        // Public video folder ROOT_PATH/<file_main_path>/<video_child_path>; the edited-video,
        // sticker and merge-list helpers build on it.
        String mainPath = context.getString(R.string.file_main_path);
        String videoChildPath = context.getString(R.string.video_child_path);

        String storePath = ROOT_PATH;
        // Each empty resource is skipped so no doubled separator appears; with both empty the
        // result is ROOT_PATH itself.
        if (!TextUtils.isEmpty(mainPath)) {
            storePath += File.separator + mainPath;
        }

        if (!TextUtils.isEmpty(videoChildPath)) {
            storePath += File.separator + videoChildPath;
        }
        LogHelper.logDebug(TAG, "context : " + context);
        LogHelper.logDebug(TAG, "mainPath : " + mainPath);
        LogHelper.logDebug(TAG, "videoChildPath : " + videoChildPath);
        LogHelper.logDebug(TAG, "storePath : " + storePath);
        return FileNameUtils.ensureDirectory(storePath);

    }

    public static File getGifDir(Context context) {
        String mainPath = context.getString(R.string.file_main_path);
        // The child name is the fixed "GIF", so the emptiness check below always passes and the
        // folder is ROOT_PATH/<file_main_path>/GIF.
        String videoChildPath = "GIF";

        String storePath = ROOT_PATH;
        if (!TextUtils.isEmpty(mainPath)) {
            storePath += File.separator + mainPath;
        }

        if (!TextUtils.isEmpty(videoChildPath)) {
            storePath += File.separator + videoChildPath;
        }
        LogHelper.logDebug(TAG, "context : " + context);
        LogHelper.logDebug(TAG, "mainPath : " + mainPath);
        LogHelper.logDebug(TAG, "videoChildPath : " + videoChildPath);
        LogHelper.logDebug(TAG, "storePath : " + storePath);
        return FileNameUtils.ensureDirectory(storePath);
    }

    public static File getImageDir(Context context) {
        String mainPath = context.getString(R.string.file_main_path);
        // Same skip-empty joining as getVideoStoreDir, with image_child_path as the child.
        String imageChildPath = context.getString(R.string.image_child_path);
        String storePath = ROOT_PATH;
        if (!TextUtils.isEmpty(mainPath)) {
            storePath += File.separator + mainPath;
        }
        if (!TextUtils.isEmpty(imageChildPath)) {
            storePath += File.separator + imageChildPath;
        }

        LogHelper.logDebug(TAG, "context : " + context);
        LogHelper.logDebug(TAG, "mainPath : " + mainPath);
        LogHelper.logDebug(TAG, "imageChildPath : " + imageChildPath);
        LogHelper.logDebug(TAG, "storePath : " + storePath);

        return FileNameUtils.ensureDirectory(storePath);
    }

    public static List<File> getTotalVideoDirs(String mainDir, Context context) {
        // The resource lists child folders separated by ':', each resolved under
        // ROOT_PATH/<mainDir>. For example ":Video" splits into "" and "Video", giving the main
        // folder itself plus main/Video; String.split drops trailing empty pieces, so "Video:"
        // gives only main/Video.
        String totalImageChildPath = context.getString(R.string.total_video_child_path);
        String mainPath = ROOT_PATH + File.separator + mainDir;
        String[] childPaths = totalImageChildPath.split(":");
        List<File> files = new ArrayList<>();
        for (String child : childPaths) {
            if (!TextUtils.isEmpty(child)) {
                // Only the main folder goes through ensureDirectory; the child File may not exist,
                // which is why the query methods check exists() before listing it.
                File mainDir1 = new File(FileNameUtils.ensureDirectory(mainPath), child);
                files.add(mainDir1);
            } else {
                files.add(FileNameUtils.ensureDirectory(mainPath));
            }
        }
        return files;
    }

    public static String getSubtitleStickerDir(Context context) {
        // Hidden .subTitleSticker folder inside the public video folder; returns "" when that
        // folder is missing and cannot be made.
        File videoDir = MediaFileManager.getVideoStoreDir(context);
        if (!videoDir.exists() && !videoDir.mkdirs()) {
            return "";
        }

        String dirPath = videoDir.getAbsolutePath() + "/.subTitleSticker";
        FileNameUtils.ensureDirectory(dirPath);

        return dirPath;
    }

    public static List<File> getTotalImageDirs(String mainDir, Context context) {
        // Same ':'-list resolution as getTotalVideoDirs, but reads total_image_child_path.
        String totalImageChildPath = context.getString(R.string.total_image_child_path);
        String mainPath = ROOT_PATH + File.separator + mainDir;
        String[] childPaths = totalImageChildPath.split(":");
        List<File> files = new ArrayList<>();
        for (String child : childPaths) {
            if (!TextUtils.isEmpty(child)) {
                File mainDir1 = new File(FileNameUtils.ensureDirectory(mainPath), child);
                files.add(mainDir1);
            } else {
                files.add(FileNameUtils.ensureDirectory(mainPath));
            }
        }
        return files;
    }


    /**
     * 获取存储视频的截图路径
     */
    public static File getVideoFrameImageDir(Context context) {
        String mainPath = context.getString(R.string.file_main_path);
        String videoFrameImageChildPath = context.getString(R.string.video_frame_image_path);
        String mainDirPath = ROOT_PATH + File.separator + mainPath;
        // The main folder is ensured, while the frame-image child is only built as a File.
        File mainDir = FileNameUtils.ensureDirectory(mainDirPath);
        return new File(mainDir, videoFrameImageChildPath);
    }


    public static String getVideoEditTempDir(Context context) {
        // Hidden .videoEditTemp folder inside the app-specific video folder, or "" when that base
        // is unavailable.
        File videoDir = getVideoDir(context);
        if (videoDir != null) {
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                return "";
            }
            String tempFilePath = videoDir.getAbsolutePath() + "/.videoEditTemp";
            FileNameUtils.ensureDirectory(tempFilePath);
            return tempFilePath;
        }
        return "";
    }

    public static String getWatermarkStickerDir(Context context) {
        // Same steps as getSubtitleStickerDir, with the folder name .watemarkSticker exactly as
        // written.
        File videoDir = MediaFileManager.getVideoStoreDir(context);
        if (!videoDir.exists() && !videoDir.mkdirs()) {
            return "";
        }
        String dirPath = videoDir.getAbsolutePath() + "/.watemarkSticker";
        FileNameUtils.ensureDirectory(dirPath);
        return dirPath;
    }

    public static String getMergeFileListPath(Context context) {
        File videoDir = MediaFileManager.getVideoStoreDir(context);
        if (!videoDir.exists() && !videoDir.mkdirs()) {
            return "";
        }
        // Returns only the path of mergeFileList.txt in the public video folder; the file itself
        // is neither created nor cleared here.
        return new File(videoDir, "mergeFileList.txt").getAbsolutePath();
    }

    /**
     * Handles one entry for the parallel scan. A file becomes a VideoBean2 unless it is in the
     * recycle bin or its path contains "trashed". A visible directory has its entries handed back
     * to collectVideosParallel, so every directory level fans out in parallel and videoList
     * receives add calls from several threads at once.
     */
    private void collectVideos(Context context, List<VideoBean2> videoList, File file) {

        if (file.exists() && file.isFile()) {
            String path = file.getAbsolutePath();
            if (RecycleBin.isInRecyclerBin(context, path)) {
                return;
            }
            // This is a substring test on the whole absolute path, so a file under any folder
            // whose name contains "trashed" is skipped as well.
            if (path.contains("trashed")) {
                return;
            }
            VideoBean2 videoBean = generateVideoBean(context, path);
            if (videoBean != null) {
                videoList.add(videoBean);
            }
        } else if (file.isDirectory() && !file.isHidden()) {
            // listFiles returns null when the directory cannot be read; a null or empty result
            // both end this branch.
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                collectVideosParallel(context, files, videoList);
            }
        }
    }

    //查找视频
    private void collectVideosFromFiles(Context context, File[] files, List<VideoBean2> videoList) {
        // Sequential depth-first form of the same walk, used by queryAllVideos. It applies the
        // same recycle-bin and "trashed" filters and skips hidden directories, but it does not
        // test files for being hidden.
        for (File file : files) {
            if (file.exists() && file.isFile()) {
                String path = file.getAbsolutePath();
                if (RecycleBin.isInRecyclerBin(context, path)) {
                    continue;
                }
                if (path.contains("trashed")) {
                    continue;
                }

                VideoBean2 videoBean = generateVideoBean(context, path);
                if (videoBean != null) {
                    videoList.add(videoBean);
                }
            } else if (file.isDirectory() && !file.isHidden()) {
                File[] files1 = file.listFiles();
                if (files1 != null && files1.length > 0) {
                    collectVideosFromFiles(context, files1, videoList);
                }
            }
        }
    }

    /**
     * Walks files depth-first and adds two entries per kept image: a header entry (flag true) and
     * an item entry carrying the path and the GIF flag, both keyed by lastModified. Unlike the
     * video walks, hidden directories are entered here; only hidden files are dropped.
     */
    private void collectImages(LinkedHashSet<ImageSectionEntity> imageList, File[] files) {
        for (File file : files) {
            if (file.exists() && file.isFile()) {
                // Empty files are only marked with deleteOnExit, which removes them when the VM
                // exits normally rather than now; they are skipped either way.
                if (file.length() <= 0) {
                    file.deleteOnExit();
                    continue;
                }

                // Keeps the names that FileNameUtils.isImageFile accepts plus any name ending in
                // .gif in any letter case.
                if (!(FileNameUtils.isImageFile(file.getName())
                        || ((file.getName().toLowerCase()).endsWith(".gif")))) {
                    continue;
                }
                if (file.isHidden()) {
                    continue;
                }

                boolean isGif = file.getName().toLowerCase().endsWith(".gif");

                // Whether repeated headers with the same time collapse in the LinkedHashSet
                // depends on ImageSectionEntity's equals and hashCode.
                ImageSectionEntity section0Entity = new ImageSectionEntity(file.lastModified(), true);
                imageList.add(section0Entity);

                ImageSectionEntity section1Entity = new ImageSectionEntity(file.lastModified(),
                        new ImageBean(file.getAbsolutePath(), isGif));
                imageList.add(section1Entity);

            } else if (file.isDirectory()) {
                File[] files1 = file.listFiles();
                if (files1 != null && files1.length > 0) {
                    collectImages(imageList, files1);
                }
            }
        }
    }

    /**
     * Needs API 24 for java.util.stream. forEach on a parallel stream runs collectVideos on pool
     * threads in no set order, so callers sort afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void collectVideosParallel(Context context, File[] files, List<VideoBean2> videoList) {

        Stream<File> stream = Arrays.stream(files).parallel();

        stream.forEach(file -> collectVideos(context, videoList, file));
    }

    /**
     * Only paths ending in ".mp4" (case-sensitive) produce a bean; any other path returns null.
     * Metadata comes from VideoUtils.getVideoInfo, then path, thumbnail (the video path itself),
     * name, size and modification time are filled in from the File.
     */
    private VideoBean2 generateVideoBean(Context context, String filePath) {
        File file = new File(filePath);
        VideoBean2 vb = null;
        if (filePath.endsWith(".mp4")) {
            if (TextUtils.isEmpty(filePath)) {
                CrashReporter.report(new Exception("generateVideoBean path is null"));
                return vb;
            }
            vb = VideoUtils.getVideoInfo(context, filePath);
            // 时长或文件大小无效时不返回；两者都为0时移入回收站
            if (vb.duration <= 0 || file.length() <= 0) {
                // For example, duration 0 with a size of 5000 bytes returns null and leaves the
                // file in place, while duration 0 with size 0 also moves the file to the recycle
                // bin.
                if (file.length() <= 0 && vb.duration <= 0) {
                    RecycleBin.moveToRecycleBin(context, filePath);
                }
                return null;
            }
            vb.path = filePath;
            vb.thumbUrl = filePath;
            vb.name = file.getName();
            vb.size = file.length();
            vb.lastModified = file.lastModified();
        }
        return vb;
    }

    /**
     * Returns the single instance held by SingletonHolder.
     */
    public static MediaFileManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public File getExternalMoviesDir(Context context) {
        // Returns whatever getExternalFilesDir gives, including null when external storage is
        // unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }

    public File getScreenRecordDir(Context context) {
        File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // requireNonNull turns an unavailable movies folder into a NullPointerException here
        // instead of a bad path.
        return FileNameUtils.ensureDirectory(Objects.requireNonNull(moviesDir)
                .getAbsolutePath() + File.separator + "ScreenRecord");
    }

    public File getExternalPicturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public File getScreenshotsDir(Context context) {
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Same pattern for the Screenshots folder; createScreenshotFile builds this same path.
        return FileNameUtils.ensureDirectory(Objects.requireNonNull(picturesDir)
                .getAbsolutePath() + File.separator + "Screenshots");
    }

    public List<VideoBean2> queryAllVideos(Context context) {
        // Returns null when the main-folder resource is empty. Otherwise each ':'-separated main
        // folder is expanded by getTotalVideoDirs, and each existing folder's entries are walked
        // sequentially into one list.
        String totalFileMainPath = context.getResources().getString(R.string.total_file_main_path);
        if (totalFileMainPath.isEmpty()) {
            return null;
        }
        String[] mainPaths = totalFileMainPath.split(":");
        if (mainPaths == null) {
            return null;
        }
        ArrayList<VideoBean2> videoBeans = new ArrayList<>();
        for (String mainPath : mainPaths) {
            List<File> files = getTotalVideoDirs(mainPath, context);
            for (File file : files) {
                if (file != null && file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        collectVideosFromFiles(context, listFiles, videoBeans);
                    }
                }
            }
        }
        try {
            // Sorting uses VideoBean2's natural order; a comparison failure is logged and the list
            // is returned unsorted.
            Collections.sort(videoBeans);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
        return videoBeans;
    }

    public List<ImageSectionEntity> queryAllImages(Context context) {
        // Same folder expansion as queryAllVideos, using the image child list. Entries collect in
        // a LinkedHashSet and are then copied to a list and sorted by ImageSectionEntity's natural
        // order; here a comparison exception reaches the caller.
        String totalFileMainPath = context.getResources().getString(R.string.total_file_main_path);
        if (totalFileMainPath.isEmpty()) {
            return null;
        }
        String[] mainPaths = totalFileMainPath.split(":");
        if (mainPaths == null) {
            return null;
        }
        LinkedHashSet<ImageSectionEntity> sectionEntities = new LinkedHashSet<>();
        for (String mainPath : mainPaths) {
            List<File> files = getTotalImageDirs(mainPath, context);
            for (File file : files) {
                if (file != null && file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        collectImages(sectionEntities, listFiles);
                    }
                }
            }
        }
        List<ImageSectionEntity> sectionEntityList = new ArrayList<>();
        sectionEntityList.addAll(sectionEntities);
        Collections.sort(sectionEntityList);

        return sectionEntityList;
    }


    public List<VideoBean2> queryRecyclerBinVideos(Context context) {
        // Rebuilds beans for the paths the recycle bin lists, and returns null when that list is
        // null or empty. Paths that yield no bean (not .mp4, zero duration or zero size) are
        // dropped; a sort failure is logged and the unsorted list is returned.
        List<RecyclerBinBean> recyclerBinList = RecycleBin.getRecyclerBinList(context);
        if (recyclerBinList == null || recyclerBinList.isEmpty()) {
            return null;
        }
        CopyOnWriteArrayList<VideoBean2> deletedList = new CopyOnWriteArrayList<>();
        for (RecyclerBinBean recyclerBinBean : recyclerBinList) {
            VideoBean2 videoBean = generateVideoBean(context, recyclerBinBean.getPath());
            if (videoBean != null) {
                deletedList.add(videoBean);
            }
        }
        ArrayList<VideoBean2> deletedVideos = new ArrayList<>(deletedList);
        try {
            Collections.sort(deletedVideos);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }

        return deletedVideos;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public List<VideoBean2> queryVideosParallel(Context context) {
        String totalFileMainPath = context.getResources().getString(R.string.total_file_main_path);
        if (totalFileMainPath.isEmpty()) {
            return null;
        }
        String[] mainPaths = totalFileMainPath.split(":");
        if (mainPaths == null) {
            return null;
        }
        CopyOnWriteArrayList<VideoBean2> allVideos = new CopyOnWriteArrayList<>();
        for (String mainPath : mainPaths) {
            List<File> files = getTotalVideoDirs(mainPath, context);
            for (File file : files) {
                if (file != null && file.exists()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        collectVideosParallel(context, listFiles, allVideos);
                    }
                }
            }
        }
        ArrayList<VideoBean2> videoBeans = new ArrayList<>(allVideos);
        try {
            Collections.sort(videoBeans);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, e.getMessage());
        }
        LogHelper.logDebug(TAG, "queryMovies() : finish");
        return videoBeans;
    }

    public File createScreenshotFile(Context context) {
        // Returns a File for Screenshots/yyyyMMdd_HHmmss.png in the app-specific pictures folder.
        // Only the folder is ensured; the image file is not created, and two calls in the same
        // second give the same name.
        File picturesDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File pathDir = FileNameUtils.ensureDirectory(Objects.requireNonNull(
                picturesDir).getAbsolutePath() + File.separator + "Screenshots");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        return new File(pathDir, format.format(new Date()) + ".png");
    }

    public File createScreenRecordFile(Context context) {
        // Same naming for recordings, ScreenRecord/yyyyMMdd_HHmmss.mp4, in the folder
        // getScreenRecordDir returns.
        File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File pathDir = FileNameUtils.ensureDirectory(Objects.requireNonNull(
                moviesDir).getAbsolutePath() + File.separator + "ScreenRecord");

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

        return new File(pathDir, format.format(new Date()) + ".mp4");
    }

    public static class SingletonHolder {
        /**
         * The instance is created when SingletonHolder is first initialised, on the first
         * getInstance call, and JVM class initialisation runs that only once.
         */
        private static MediaFileManager instance = new MediaFileManager();

        private SingletonHolder() {
        }

        public static MediaFileManager getInstance() {
            return instance;
        }
    }
}
