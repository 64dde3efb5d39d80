/*
 * Static helpers for the local file system and for path strings. They read a whole file into
 * memory, write a list file, create directories and delete them recursively, and pull names and
 * extensions out of paths or URLs. They also sort files by suffix and check free space on external
 * storage. The only shared state is the two separator constants taken from File. Many helpers
 * report failure by returning null, false, an empty string or -1 instead of throwing. deletePath
 * chooses between deleteFile and deleteDirectory, and deleteDirectory calls itself for each
 * subdirectory.
 */
package com.pridelor.libbase.recorder.utils;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.crashreport.CrashReporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 文件操作辅助类
 */
public class FileUtils {

    /**
     * 文档
     */
    public static final int TYPE_DOCUMENT = 0;

    /**
     * 安装包
     */
    public static final int TYPE_APK = 1;

    /**
     * 压缩包
     */
    public static final int TYPE_ARCHIVE = 2;

    /**
     * Copies the file into memory in chunks of up to 1024 bytes. Returns null if opening or
     * reading throws IOException, so callers must check for null rather than expect an empty
     * array.
     */
    public static byte[] readFileBytes(final File file) {
        byte[] buffer = new byte[1024];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
            int n = 0;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            inputStream.close();
            outputStream.close();
            // Closing a ByteArrayOutputStream has no effect, so its collected bytes can still be
            // read after close.
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the absolute path of the written list. Returns null when the path is empty, the
     * records are null or empty, the parent directory or file can't be created, or writing fails.
     * The stream is opened without append, so an existing file is overwritten.
     */
    public static String writeConcatList(String concatListPath, List<String> records) {
        if (TextUtils.isEmpty(concatListPath) || records == null || records.size() == 0) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            File concatListFile = new File(concatListPath);
            // Missing parent directories are created first, and a failed mkdirs ends the method
            // with null.
            if (!concatListFile.getParentFile().exists() && !concatListFile.getParentFile().mkdirs()) {
                return null;
            }
            if (!concatListFile.exists() && !concatListFile.createNewFile()) {
                return null;
            }
            fos = new FileOutputStream(concatListFile);
            StringBuilder sb = new StringBuilder();
            // Writes one line per record. For example, records "a.mp4" and "b.mp4" produce "file
            // 'a.mp4'\nfile 'b.mp4'\n".
            for(String record : records) {
                sb.append("file")
                    .append(" ")
                    .append("'")
                    .append(record)
                    .append("'")
                    .append("\n");
            }
            // getBytes() with no argument uses the platform default charset.
            byte[] bytes = sb.toString().getBytes();
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            return concatListFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Used by getFileNameFromUrl and getParentDir to find the last path component.
     */
    private static char SEPARATOR_CHAR = File.separatorChar;

    /**
     * 存在且为文件目录
     *
     * @param filepath
     * @return
     */
    public static synchronized File ensureDirectory(String filepath) {
        // Returns the File if the path already is a directory or mkdirs creates it. Returns null
        // for an empty path or when creation fails, for example when a regular file already sits
        // at that path. Calls to this method are serialized on the FileUtils class.
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        File dir = new File(filepath);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        } else {
            return null;
        }
    }

    // 文件路径分隔符
    private static String SEPARATOR = File.separator;

    /**
     * 删除目录及目录下的文件
     */
    public static boolean deleteDirectory(String dirPath) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dirPath.endsWith(SEPARATOR)) {
            dirPath = dirPath + SEPARATOR;
        }
        File dirFile = new File(dirPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Stops at the first child that can't be deleted and returns false, leaving that child and
        // the later ones in place.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                // Subdirectories are emptied through the same recursion before they are removed.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        // The directory itself is removed only once every child is gone, because File.delete fails
        // on a directory that isn't empty.
        if (!flag)
            return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件和文件夹
     * @param fileName
     * @return
     */
    public static boolean deletePath(String fileName) {
        // A path that doesn't exist gives false. Otherwise regular files go to deleteFile and
        // everything else goes to deleteDirectory.
        boolean flag = false;
        File file = new File(fileName);
        // 判断目录或文件是否存在
        if (!file.exists()) {  // 不存在返回 false
            return flag;
        } else {
            // 判断是否为文件
            if (file.isFile()) {  // 为文件时调用删除文件方法
                return deleteFile(fileName);
            } else {  // 为目录时调用删除目录方法
                return deleteDirectory(fileName);
            }
        }
    }

    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        // An empty or null path counts as failure.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return deleteFile(file);
    }

    public static boolean deleteFile(File file) {
        // A null File returns true: with nothing to delete, the call counts as success.
        if (file != null) {
            return file.delete();
        }
        return true;
    }

    /**
     * Get extension (excluding leading dot).
     *
     * @param fileName file name to extract extension
     * @return extension excluding leading dot(.), empty string if there is none
     */
    public static String getExtension(String fileName) {
        // Takes everything after the last dot anywhere in the string, so "archive.tar.gz" gives
        // "gz" and ".bashrc" gives "bashrc". A null name throws NullPointerException.
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex != -1) {
            return fileName.substring(dotIndex + 1, fileName.length());
        }
        return "";
    }

    /**
     * 获取文件名
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Splits only on '/', whatever File.separator is. For example "/sdcard/rec/b.mp4" gives
        // "b.mp4", and a name with no slash comes back unchanged.
        int lastIndexOf = filePath.lastIndexOf("/");
        if (lastIndexOf >= 0){
            filePath = filePath.substring(lastIndexOf + 1);
        }
        return filePath;
    }

    public static String getFileNameFromUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Cuts at the last '?' only when its index is above 0, so a '?' at position 0 is kept.
        // "/x/y.mp4?t=1" becomes "/x/y.mp4" and then "y.mp4".
        int size = path.lastIndexOf('?');
        if (size > 0) {
            path = path.substring(0, size);
        }
        size = path.lastIndexOf(SEPARATOR_CHAR);
        if (size >= 0) {
            path = path.substring(size + 1);
        }

        return path;
    }

    /**
     * <p>不带点号，不带参数，例如
     * http://a.b.example/c/c1.zip
     * http://a.b.example/c/c1.zip?width=500
     * 希望获取到的结果为zip，不包括点号，也不包括参数。
     *
     * @param url
     * @return
     */
    public static String getUrlExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Remove query strings from url. They are optional and aren't included
        // in the file path.
        int lastQueryIndex = url.lastIndexOf('?');
        if (lastQueryIndex > 0) {
            url = url.substring(0, lastQueryIndex);
        }
        // Get the last component of the URL.
        int lastSlashIndex = url.lastIndexOf('/');
        if (lastSlashIndex >= 0) {
            url = url.substring(lastSlashIndex + 1);
        }
        // Find the extension.
        if (url.length() > 0) {
            // A last component with no dot, such as "readme", falls through to the empty string,
            // and so does one ending in a dot.
            int lastDotIndex = url.lastIndexOf('.');
            if (lastDotIndex >= 0) {
                return url.substring(lastDotIndex + 1);
            }
        }
        // No extension.
        return "";
    }

    /**
     * Returns the parent directory path of <code>path</code>.
     *
     * @param path Absolute query path.
     * @return Parent directory path. Returns the separator if path is not
     * absolute, empty string if path is empty.
     */
    public static String getParentDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        int lastIndexOf = -1;
        // Only paths starting with the separator are searched; a relative path returns SEPARATOR.
        // "/a/b/c" gives "/a/b", but "/a" gives "" because its last separator is at index 0.
        if (path != null && path.startsWith(SEPARATOR)) {
            lastIndexOf = path.lastIndexOf(SEPARATOR_CHAR);
        }
        return (lastIndexOf == -1) ? SEPARATOR : path.substring(0, lastIndexOf);
    }

    /**
     * Remove the last extension from the file. image.jpg ->
     * image image.my.jpg -> image.my
     *
     * @param file
     * @return
     */
    public static String removeExtension(String file) {
        if (file != null && file.length() > 0) {
            // Cuts at the last dot, so ".nomedia" gives an empty string. Null and empty input are
            // returned as they are.
            int extenPosi = file.lastIndexOf('.');
            if ((extenPosi > -1) && (extenPosi < file.length())) {
                return file.substring(0, extenPosi);
            }
        }
        return file;
    }

    /**
     * 获取文件类型
     *
     * @param filePath
     */
    public static int getFileType(String filePath) {
        // Matches suffixes without regard to case, checking document types first, then apk, then
        // archive types. Returns -1 when no group matches; a null path throws.
        String lowerFilePath = filePath.toLowerCase();
        if (lowerFilePath.endsWith(".doc") || lowerFilePath.endsWith(".docx") || lowerFilePath.endsWith(".xls")
                || lowerFilePath.endsWith(".xlsx") || lowerFilePath.endsWith(".ppt") || lowerFilePath.endsWith(".pptx")) {
            return TYPE_DOCUMENT;
        } else if (lowerFilePath.endsWith(".apk")) {
            return TYPE_APK;
        } else if (lowerFilePath.endsWith(".zip") || lowerFilePath.endsWith(".rar") || lowerFilePath.endsWith(".tar")
                || lowerFilePath.endsWith(".gz")) {
            return TYPE_ARCHIVE;
        } else {
            return -1;
        }
    }

    /**
     * 获取文件名(不带后缀)
     *
     * @param fullPath
     * @return
     */
    public static String getBaseName(String fullPath) {
        // index > 0 keeps a name that only starts with a dot whole: ".nomedia" stays ".nomedia",
        // while "/a/b.tar.gz" gives "b.tar".
        String baseName = getFileNameFromUrl(fullPath);
        int index = baseName.lastIndexOf(".");
        if (index > 0)
            baseName = baseName.substring(0, index); // 去掉后缀名
        return baseName;
    }


    /**
     * 获取存储设备剩余的可用空间
     *
     * @return 空白空间大小，如果获取失败则为-1
     */
    public static long getAvailableStorageSize() {
        StatFs stat = null;
        try {
            // Free bytes are available blocks times block size: for example 1,000,000 blocks of
            // 4096 bytes give 4,096,000,000. Any exception is reported to CrashReporter and the
            // method returns -1.
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return availableBlocks * blockSize;
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new Exception("获取存储空间剩余大小异常"));
        }
        return (long) -1;
    }

    /**
     * 获取文件最后修改日期
     *
     * @param file
     * @return
     */
    public static String getLastModifiedTime(File file) {
        Calendar cal = Calendar.getInstance();
        // File.lastModified returns 0 for a missing file, which formats as the epoch in the
        // default time zone.
        long time = file.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * 剩余空间不足(单位:B)
     *
     * @param remind
     * @return true空间不足
     */
    public static boolean isStorageInsufficient(long remind) {
        // When free space can't be read (-1), storage is treated as sufficient. Equality counts as
        // insufficient: with 500 MB free and remind equal to 500 MB, the result is true.
        long availableSize = getAvailableStorageSize();
        if (availableSize == -1)
            return false;
        return availableSize <= remind;
    }

    public static boolean exists2(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 判断外部存储是否挂载
     * @return
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so storage that is mounted read-only gives false.
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status))
            return true;
        return false;
    }

    /**
     * 判断是否是图片文件
     * @param fileName
     * @return
     */
    public static boolean isImageFile(String fileName) {
        // Only .jpg, .jpeg and .png count, without regard to case. A null name throws.
        String lowerFilePath = fileName.toLowerCase();
        if(lowerFilePath.endsWith(".jpg") || lowerFilePath.endsWith(".jpeg")  || lowerFilePath.endsWith(".png")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 重命名
     * @param filePath
     * @param newPath
     */
    public static boolean renameFile(String filePath, String newPath) {
        File file = new File(filePath);
        // Only regular files are renamed; directories and missing paths give false. Otherwise the
        // result is whatever File.renameTo reports.
        if(file.isFile()) {
            File newFile = new File(newPath);
            return file.renameTo(newFile);
        }
        return false;
    }

    public static boolean createDirectory(String dirPath) {
        File dir = new File(dirPath);
        // An existing path is never changed: it returns true only if it is already a directory, so
        // an existing regular file gives false.
        if(dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }
}
