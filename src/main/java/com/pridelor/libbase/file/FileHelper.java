/*
 * Static file-system helpers: reading a file into bytes, writing a list file, creating, deleting
 * and renaming paths, parsing names and extensions out of paths and URLs, classifying files by
 * suffix, and checking external storage space. The methods share no state apart from the platform
 * separator constants. Most failures are reported through null, false, "" or -1 rather than
 * exceptions; the delete helpers call each other recursively.
 */
package com.pridelor.libbase.file;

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

public class FileHelper {
    /**
     * 文档类型
     */
    public static final int TYPE_DOCUMENT = 0;
    /**
     * 安装包类型
     */
    public static final int TYPE_APK = 1;

    /**
     * 压缩文件类型
     */
    public static final int TYPE_ARCHIVE = 2;


    /**
     * Platform separator, used by getNameFromUrl and getParentDir; the other parsers hard-code
     * '/'.
     */
    private static char SEPARATOR_CHAR = File.separatorChar;
    private static String SEPARATOR = File.separator;


    /**
     * 读取文件数据
     *
     * @param file
     * @return
     */
    public static byte[] readBytes(File file) {
        // Copies in 1024-byte chunks into a growing buffer. The whole file ends up in memory, and
        // null is returned on any IOException.
        byte[] buffer = new byte[1024];
        try {
            FileInputStream stream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            int count;
            while ((count = stream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
            stream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes one line per item in the form file '<item>'; for example ["a.mp4","b.mp4"] gives
     * "file 'a.mp4'\nfile 'b.mp4'\n". Returns the absolute path, or null for an empty path or
     * list, a failed mkdirs or createNewFile, or an IOException.
     */
    public static String writeConcatList(String path, List<String> list) {
        if (TextUtils.isEmpty(path) || list == null || list.size() == 0) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    return null;
                }
            }
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return null;
                }
            }
            // Opening without append truncates any existing content, so the file always holds just
            // this list.
            fos = new FileOutputStream(file);
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : list) {
                stringBuilder.append("file").append(" ")
                        .append("'").append(item).append("'")
                        .append("\n");

            }
            // Encoded with the platform default charset.
            byte[] bytes = stringBuilder.toString().getBytes();
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            // The path is replaced by its absolute form only after a successful write; the catch
            // block sets it to null instead.
            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            path = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * 确保目录存在
     */
    public synchronized static File ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File dir = new File(path);
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        return null;
    }

    /**
     * 删除指定目录
     */
    public static boolean deleteDirectory(String path) {
        boolean flag = true;
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        File files[] = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());// 递归
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // The directory itself is removed last, because File.delete only succeeds on an empty
        // directory.
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false for a missing path; otherwise picks file or directory deletion.
     */
    public static boolean deletePath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(path);
            } else {
                return deleteDirectory(path);
            }
        }
    }

    /**
     * 删除文件
     *
     * @param filePath 要删除的文件路径
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return deleteFile(new File(filePath));
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // A null File counts as a successful delete.
        return file != null ? file.delete() : true;
    }

    /**
     * 获取文件名后缀
     *
     * @param fileName 待检测的文件名
     */
    public static String getExtension(String fileName) {
        // Only the last dot counts: "a.tar.gz" gives "gz", and a name without a dot gives "".
        int index = fileName.lastIndexOf('.');
        return index != -1 ? fileName.substring(index + 1, fileName.length()) : "";
    }

    /**
     * 获取打开文件时使用的文件名,不做任何过滤
     *
     * @param fileName 待检测的文件名
     */
    public static String getFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        // Splits on '/' only, so "x/y/z.mp4" gives "z.mp4".
        int separator = fileName.lastIndexOf("/");
        return (separator >= 0) ? fileName.substring(separator + 1) : fileName;
    }

    /**
     * 从url中提取文件名
     *
     * @param url
     * @return
     */
    public static String getNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.lastIndexOf('?');
        String filename = end > 0 ? url.substring(0, end) : url;
        int separator = filename.lastIndexOf(SEPARATOR_CHAR);
        return separator >= 0 ? filename.substring(separator + 1) : filename;
    }

    /**
     * 从url中提取扩展名
     *
     * @param url 待检测的文件url
     */
    public static String getUrlExtension(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Remove the parameters from URL and keep only the pure name
            int end = url.lastIndexOf('?');
            String filename = end > 0 ? url.substring(0, end) : url;

            // "h/a.b/c.mp4?x" gives "mp4", while "h/dir.d/file" gives "" because the dot is looked
            // for only after the last '/'.
            int separator = filename.lastIndexOf('/');
            filename = separator >= 0 ? filename.substring(separator + 1) : filename;

            if (filename.length() > 0) {
                int dot = filename.lastIndexOf('.');
                if (dot >= 0) {
                    return filename.substring(dot + 1);
                }
            }
        }

        return "";
    }

    /**
     * 获取指定目录的父目录,路径不以分隔符开头时返回分隔符
     *
     * @param dir
     * @return
     */
    public static String getParentDir(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return "";
        }
        // Only paths starting with the separator are split: "/a/b" gives "/a", "a/b" gives "/",
        // and "/a" gives "" because the last separator is at index 0.
        int separator = (dir != null && dir.startsWith(SEPARATOR)) ? dir.lastIndexOf(SEPARATOR_CHAR) : -1;
        return (separator == -1) ? SEPARATOR : dir.substring(0, separator);
    }

    /**
     * 返回移除后缀名的文件名称
     *
     * @param fileName 待检测路径
     */
    public static String removeExtension(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            // dot is always below the length here, so any dot is enough. ".bashrc" gives "",
            // whereas getBaseName keeps a leading dot because it requires dot > 0.
            if (dot > -1 && dot < (fileName.length())) {
                return fileName.substring(0, dot);
            }
        }
        return fileName;
    }

    /**
     * 获取文件类型
     *
     * @param filePath
     * @return {@link #TYPE_ARCHIVE}等
     */
    public static int getFileType(String filePath) {
        // Matching is by suffix and ignores case, so "x.tar.gz" is an archive through ".gz";
        // unknown types return -1.
        String lowerPath = filePath.toLowerCase();
        if (lowerPath.endsWith(".doc") || lowerPath.endsWith(".docx")
                || lowerPath.endsWith(".xls") || lowerPath.endsWith(".xlsx")
                || lowerPath.endsWith(".ppt") || lowerPath.endsWith(".pptx")) {
            return TYPE_DOCUMENT;
        } else if (lowerPath.endsWith(".apk")) {
            return TYPE_APK;
        } else if (lowerPath.endsWith(".zip") || lowerPath.endsWith(".rar")
                || lowerPath.endsWith(".tar") || lowerPath.endsWith(".gz")) {
            return TYPE_ARCHIVE;
        }

        return -1;
    }

    /**
     * 获取文件名(去掉后缀名)
     */
    public static String getBaseName(String url) {
        String name = getNameFromUrl(url);
        int dot = name.lastIndexOf('.');
        return (dot > 0) ? name.substring(0, dot) : name;
    }

    /**
     * 获取存储空间剩余大小
     *
     * @return
     */
    public static long getAvailableSpace() {
        try {
            // Free space is block size times available blocks on external storage. Any failure is
            // reported as a new exception without the original cause and gives -1.
            File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();

            return blockSize * availableBlocks;
        } catch (Exception e) {
            CrashReporter.reportCaughtException(new Exception("获取存储空间剩余大小异常"));
        }

        return -1;
    }

    /**
     * 获取文件最后的修改时间
     *
     * @param file
     * @return
     */
    public static String getLastModifiedTime(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        // Formats in the default time zone. A missing file has lastModified 0, so it formats as
        // the epoch rather than failing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        cal.setTimeInMillis(time);

        return formatter.format(cal.getTime());
    }

    /**
     * 空间不足指定大小
     *
     * @param requireSize 所需空间大小( Byte)
     * @return true:空间不足
     */
    public static boolean isSpaceInsufficient(long requireSize) {
        long star = FileHelper.getAvailableSpace();
        // An unknown size (-1) is treated as enough space. Free space equal to requireSize counts
        // as insufficient, e.g. 100 free for 100 required returns true.
        if (star == -1) {
            return false;
        } else {
            if (star <= requireSize) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断指定文件是否存在
     *
     * @param path 文件路径
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;

    }

    public static boolean isImageFile(String file) {
        // Only .jpg, .jpeg and .png count, in any case.
        file = file.toLowerCase();
        return (file.endsWith(".jpg") || file.endsWith(".jpeg")
                || file.endsWith(".png"));
    }

    public static boolean renameFile(String source, String dest) {
        File file = new File(source);
        // Only existing regular files are renamed; a directory or missing source returns false.
        if (file.isFile()) {
            File newFile = new File(dest);
            return file.renameTo(newFile);
        }
        return false;
    }

    /**
     * 创建文件夹
     *
     * @param dir
     * @return
     */
    public static boolean makeDirectory(String dir) {
        File file = new File(dir);
        // An existing non-directory at the path returns false rather than being replaced.
        if (file.exists()) {
            return file.isDirectory();
        }
        return file.mkdirs();
    }

}
