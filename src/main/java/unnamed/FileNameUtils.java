/*
 * Static helpers for file-system and name work: reading a whole file into bytes, writing a list
 * file, creating and recursively deleting directories, splitting paths and URLs into parts,
 * classifying names by suffix, and querying external-storage space. The only state is two
 * separator fields. Some methods build on others: deletePath and deleteDirectory delegate to
 * deleteFileByPath, getBaseName reuses getUrlFileName, and isSpaceInsufficient depends on
 * getAvailableStorageSize returning -1 on failure.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.LogHelper;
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

public class FileNameUtils {

	/**
	 * Codes returned by getFileType; a name matching none of its suffixes gets -1.
	 */
	public static final int TYPE_DOCUMENT = 0;
	public static final int TYPE_APK = 1;
	public static final int TYPE_ARCHIVE = 2;
	/**
	 * Platform path separator, '/' on Android, used by getParentPath and getUrlFileName.
	 */
	private static String SEPARATOR = File.separator;
	private static char SEPARATOR_CHAR = File.separatorChar;

	/**
	 * Copies the file through a 1 KB buffer into a growing in-memory stream and returns all the
	 * bytes; any IOException, including a missing file, is printed and null is returned.
	 */
	public static byte[] readFileBytes(File file) {
		byte[] b = new byte[1024];
		try {
			FileInputStream fs = new FileInputStream(file);
			ByteArrayOutputStream bs = new ByteArrayOutputStream(1024);
			int len;
			while ((len = fs.read(b)) != -1) {
				bs.write(b, 0, len);
			}
			fs.close();
			bs.close();
			return bs.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes one line per entry in the form file '<entry>', the list format read by ffmpeg's
	 * concat demuxer, creating parent directories and the file as needed. Returns the absolute
	 * path, or null for an empty path, a null or empty list, failed creation, or an IOException.
	 */
	public static String writeFileList(String path, List<String> list) {
		if (TextUtils.isEmpty(path) || list == null || list.size() == 0) {
			return null;
		}

		FileOutputStream fos = null;
		try {
			File concatListFile = new File(path);
			if (!concatListFile.getParentFile().exists()) {
				if (!concatListFile.getParentFile().mkdirs()) {
					return null;
				}
			}
			if (!concatListFile.exists()) {
				if (!concatListFile.createNewFile()) {
					return null;
				}
			}
			// Opened without append, so any earlier content of the file is replaced.
			fos = new FileOutputStream(concatListFile);
			StringBuilder builder = new StringBuilder();
			for (String string : list) {
				builder.append("file");
				builder.append(" ");
				builder.append("'");
				builder.append(string);
				builder.append("'");
				builder.append("\n");
			}

			byte[] bytes = builder.toString().getBytes();
			fos.write(bytes, 0, bytes.length);
			fos.flush();
			return concatListFile.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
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
	 * Returns the File when it already is a directory or mkdirs creates it with its parents;
	 * returns null for an empty path or failed creation, which includes a regular file already at
	 * that path. Class-level synchronization keeps two callers of this method from running mkdirs
	 * at once.
	 */
	public synchronized static File ensureDirectory(String dirPath) {
		if (TextUtils.isEmpty(dirPath)) {
			return null;
		}
		File dirFile = new File(dirPath);
		if (dirFile.isDirectory()
				|| dirFile.mkdirs()) {
			return dirFile;
		}
		return null;
	}

	/**
	 * Deletes depth-first: files through deleteFileByPath, subdirectories by recursion, then the
	 * emptied directory itself. The first child that fails stops the loop and gives false, leaving
	 * the rest in place; a missing path or a non-directory also gives false, and an empty
	 * directory is deleted directly.
	 */
	public static boolean deleteDirectory(String dirFullPath) {
		if (!dirFullPath.endsWith(File.separator)) {
			dirFullPath = dirFullPath + File.separator;
		}
		File dirFile = new File(dirFullPath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			//删除子文件
			if (files[i].isFile()) {
				flag = deleteFileByPath(files[i].getAbsolutePath());
				if (!flag) break;
			} else if (files[i].isDirectory()) {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) break;
			}
		}
		if (!flag) {
			return false;
		}
		//删除当前空目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Dispatches on what exists: false if nothing does, a single delete for a regular file,
	 * otherwise the recursive deleteDirectory.
	 */
	public static boolean deletePath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return false;
		} else {
			if (file.isFile()) {
				return deleteFileByPath(path);
			} else {
				return deleteDirectory(path);
			}
		}
	}

	public static boolean deleteFileByPath(String realPath) {
		if (TextUtils.isEmpty(realPath)) {
			return false;
		}
		File file = new File(realPath);
		return deleteFile(file);
	}

	/**
	 * A null File counts as success, so there being nothing to delete yields true.
	 */
	public static boolean deleteFile(File file) {
		return file == null || file.delete();
	}

	/**
	 * Text after the last dot, e.g. "clip.tar.gz" gives "gz" and "README" gives "".
	 */
	public static String getFileExtension(String name) {
		int index = name.lastIndexOf('.');
		if (index != -1) {
			return name.substring(index + 1, name.length());
		}
		return "";
	}

	/**
	 * Keeps the part after the last '/', e.g. "/sdcard/Movies/v.mp4" gives "v.mp4"; a path without
	 * '/' comes back unchanged, and an empty or null one gives "".
	 */
	public static String getFileName(String path) {
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		int pos = path.lastIndexOf("/");
		if (pos >= 0) {
			path = path.substring(pos + 1);
		}
		return path;
	}

	public static String getUrlFileName(String urlName) {
		if (TextUtils.isEmpty(urlName)) {
			return "";
		}
		int pos = urlName.lastIndexOf('?');
		if (pos > 0) {
			urlName = urlName.substring(0, pos);
		}
		pos = urlName.lastIndexOf(SEPARATOR_CHAR);
		if (pos >= 0) {
			urlName = urlName.substring(pos + 1);
		}
		return urlName;
	}

	public static String getUrlExtension(String urlName) {
		if (!TextUtils.isEmpty(urlName)) {
			int pos = urlName.lastIndexOf('?');
			if (pos > 0) {
				urlName = urlName.substring(0, pos);
			}
			pos = urlName.lastIndexOf('/');
			if (pos >= 0) {
				urlName = urlName.substring(pos + 1);
			}
			if (urlName.length() > 0) {
				pos = urlName.lastIndexOf('.');
				if (pos >= 0) {
					return urlName.substring(pos + 1);
				}
			}
		}
		return "";
	}

	/**
	 * For absolute paths, returns everything before the last separator, e.g.
	 * "/sdcard/Movies/v.mp4" gives "/sdcard/Movies". A relative path yields "/", an empty or null
	 * one yields "", and "/v.mp4" yields "" because its separator is at index 0.
	 */
	public static String getParentPath(String fullPath) {
		if (TextUtils.isEmpty(fullPath)) {
			return "";
		}
		int lastSeparatorIndex = fullPath != null && fullPath.startsWith(SEPARATOR) ?
				fullPath.lastIndexOf(SEPARATOR_CHAR) : -1;
		return lastSeparatorIndex == -1 ?
				SEPARATOR : fullPath.substring(0, lastSeparatorIndex);
	}

	/**
	 * 移除已指定的文件拓展名。
	 *
	 * @param name 需要处理的文件名或路径。
	 * @return 已去除拓展名的文件名。
	 */

	public static String removeExtension(String name) {
		// Cuts at the last dot, even one at index 0, so ".nomedia" becomes "" and "a.b.mp4"
		// becomes "a.b"; null and "" come back as given.
		if (name != null && name.length() > 0) {
			int separatorIndex = name.lastIndexOf('.');
			if (separatorIndex > -1 && separatorIndex < name.length()) {
				name = name.substring(0, separatorIndex);
			}
		}
		return name;
	}

	/*
	 * 获取文件类型
	 */
	public static int getFileType(String name) {
		// Lower-casing makes the suffix checks case-insensitive, so "Report.DOCX" is
		// TYPE_DOCUMENT, and "x.tar.gz" matches ".gz" as TYPE_ARCHIVE; a null name throws
		// NullPointerException.
		name = name.toLowerCase();
		if (name.endsWith(".doc") || name.endsWith(".docx")
				|| name.endsWith(".xls") || name.endsWith(".xlsx")
				|| name.endsWith(".ppt") || name.endsWith(".pptx")) {
			return TYPE_DOCUMENT;
		} else if (name.endsWith(".apk")) {
			return TYPE_APK;
		} else if (name.endsWith(".zip") || name.endsWith(".rar")
				|| name.endsWith(".tar") || name.endsWith(".gz")) {
			return TYPE_ARCHIVE;
		}
		return -1;
	}

	/**
	 * 从一个文件名或URL中获取基础文件名。
	 *
	 * @param name 文件名或URL。
	 * @return 基础文件名。
	 */

	public static String getBaseName(String name) {
		name = getUrlFileName(name);
		int separatorIndex = name.lastIndexOf('.');
		if (separatorIndex > 0) {
			name = name.substring(0, separatorIndex);
		}
		return name;
	}

	/**
	 * 获取外部存储剩余可用空间（字节），失败返回 -1
	 */
	public static long getAvailableStorageSize() {
		long size = 0;
		long availableBlocks = 0;
		try {
			File pathFile = Environment.getExternalStorageDirectory();
			String strSDCardPath = pathFile.getPath();
			StatFs sf = new StatFs(strSDCardPath);
			size = sf.getBlockSizeLong();
			availableBlocks = sf.getAvailableBlocksLong();
		} catch (Exception e) {
			CrashReporter.reportCaughtException(new Exception("获取存储空间剩余大小异常"));
			return -1;
		}

		// Free bytes = block size × available blocks, e.g. 4096 × 1,000,000 = 4,096,000,000, which
		// fits because both are longs.
		return size * availableBlocks;
	}

	/**
	 * Formats the modification time in the device's default time zone; a missing file has
	 * lastModified 0, so the epoch is printed.
	 */
	public static String formatLastModified(File file) {
		Calendar calendar = Calendar.getInstance();
		long time = file.lastModified();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		calendar.setTimeInMillis(time);
		return formatter.format(calendar.getTime());
	}

	public static boolean pathExists(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Total bytes are block size × block count, or 0 when storage is not mounted or a call throws;
	 * the free-block count is only logged in KB, never returned.
	 */
	public static long getExternalStorageTotalSize() {
		long totalBlocks = 0;
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {       // 判断是否有存储卡
				File sdcardDir = Environment.getExternalStorageDirectory();     // 获取存储卡的目录
				StatFs sf = new StatFs(sdcardDir.getPath());
				long blockSize = sf.getBlockSizeLong();           // block的size
				long blockCount = sf.getBlockCountLong();         // block的个数
				long availCount = sf.getAvailableBlocksLong();    // 可用的Block的个数
				totalBlocks = blockSize * blockCount;
				LogHelper.logDebug("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + totalBlocks / 1024 + "KB");
				LogHelper.logDebug("", "可用的block数目：:" + availCount + ",剩余空间:" + availCount * blockSize / 1024 + "KB");    // 单位KB
			}
		} catch (Exception e) {
			CrashReporter.reportCaughtException(new Exception("getSDSize 获取存储空间大小异常"));
			return 0;
		}
		return totalBlocks;
	}

	/**
	 * Case-insensitive suffix test; a null path throws.
	 */
	public static boolean isImageFile(String path) {
		path = path.toLowerCase();
		return path.endsWith(".jpg")
				|| path.endsWith(".jpeg")
				|| path.endsWith(".png")
				|| path.endsWith(".webp");
	}

	// 剩余空间不大于 fileSize 时返回 true，获取失败返回 false
	public static boolean isSpaceInsufficient(long fileSize) {
		long availableSpace = getAvailableStorageSize();
		if (availableSpace == -1) {
			return false;
		}

		// Equal counts as insufficient: 1000 bytes free for a 1000-byte file returns true.
		return availableSpace <= fileSize;
	}

	/**
	 * Unlike ensureDirectory, this returns a boolean, is not synchronized, and gives false when a
	 * regular file occupies the path.
	 */
	public static boolean ensureDirectoryExists(String path) {
		File dir = new File(path);
		if (dir.exists()) {
			return dir.isDirectory();
		}

		return dir.mkdirs();
	}

	/**
	 * 检查存储器（如SD卡）是否存在并可用
	 */
	public static boolean isExternalStorageMounted() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return true;
		}
		return false;
	}

	/**
	 * Only a regular file is renamed; a directory or missing path gives false, otherwise the
	 * result is File.renameTo's.
	 */
	public static boolean renameFile(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		if (oldFile.isFile()) {
			File newFile = new File(newPath);
			return oldFile.renameTo(newFile);
		}

		return false;
	}

	/**
	 * A non-empty file that ffprobe reads as media with a video stream.
	 */
	public static boolean isValidVideo(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		if (!file.isFile() || file.length() <= 0) {
			return false;
		}
		// Any stream whose type is exactly "video" suffices; a null info or stream list counts as
		// not a video.
		MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(path);
		if (mediaInfo == null || mediaInfo.getStreams() == null) {
			return false;
		}
		for (StreamInfo stream : mediaInfo.getStreams()) {
			if ("video".equals(stream.getType())) {
				return true;
			}
		}
		return false;
	}
}
