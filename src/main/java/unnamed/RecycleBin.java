/*
 * Keeps a recycle bin as a JSON array of RecyclerBinBean entries in .RecyclerBin.txt under the
 * app's files directory. moveToRecycleBin hides a file by dot-prefixing its name and records it;
 * deleteRecyclerBinItems, emptyRecyclerBin and clearExpiredBins delete files, then rewrite the
 * list or, since an empty list is never written, remove the file. Reads go through
 * getRecyclerBinList, which is null when the file is missing; writes go through
 * saveRecyclerBinList and writeRecyclerBin, which delete and recreate the file. From API R,
 * deletions use SdFileUtils and may finish in a permission callback that posts true to
 * resultLiveData.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridelor.libbase.file.FileShareHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.LogUtils;
import com.pridelor.libbase.utils.SdFileUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecyclerBinBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecycleBin {

	/**
	 * Request code passed to requestPermissions, so the activity's onRequestPermissionsResult
	 * receives this value.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1;
	private static final String TAG = "fka";

	public static final String RECYCLER_BIN_FILE_NAME = ".RecyclerBin.txt";
	private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	public static void saveRecyclerBins(Context context, List<RecyclerBinBean> binBeans) {
		updateRecyclerBin(context, binBeans);
	}

	/**
	 * Deletes every recorded file and then the list. Before API R, each path goes to
	 * FileShareHelper. From API R, the paths returned by SdFileUtils.deleteFiles are treated as
	 * pending: entries are cut to those paths and requestPermission is called, where cancel saves
	 * only the pending entries and success removes the list file. An empty return deletes each
	 * path through FileShareHelper.
	 */
	public synchronized static void emptyRecyclerBin(final Context context) {
		// 是否有存储权限
		if (hasStoragePermission(context)) {
			return;
		}
		final List<RecyclerBinBean> binBeans = getRecyclerBinList(context);
		if (binBeans != null && !binBeans.isEmpty()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				ArrayList<String> videoPaths = new ArrayList<>();
				for (RecyclerBinBean binBean : binBeans) {
					videoPaths.add(binBean.getPath());
				}
				List<String> result = SdFileUtils.getInstance().deleteFiles(context, videoPaths);
				Iterator<RecyclerBinBean> iterator = binBeans.iterator();
				while (iterator.hasNext()) {
					if (result.contains(iterator.next().getPath())) {
						continue;
					}
					iterator.remove();
				}
				if (result != null && !result.isEmpty()) {
					SdFileUtils.getInstance().requestPermission(context, result, new SdFileUtils.OnFinishCallback() {
						@Override
						public void onCancel() {
							RecycleBin.saveRecyclerBinList(context, binBeans);
							((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).getCaptureViewModel().resultLiveData.postValue(true);
						}

						@Override
						public void onSuccess() {
							RecycleBin.deleteRecyclerBinFile(context);
							((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).getCaptureViewModel().resultLiveData.postValue(true);
						}
					});
				} else {
					for (String path : videoPaths) {
						FileShareHelper.getInstance().deleteFile(context, path);
					}
					deleteRecyclerBinFile(context);
				}
			} else {
				for (RecyclerBinBean binBean : binBeans) {
					String path = binBean.getPath();
					FileShareHelper.getInstance().deleteFile(context, path);
				}
				deleteRecyclerBinFile(context);
			}
		}
	}

	/**
	 * A null or empty list calls emptyRecyclerBin, which works from the stored file rather than
	 * the argument: it deletes each path still recorded there and then removes the file.
	 */
	private synchronized static void updateRecyclerBin(Context context, List<RecyclerBinBean> binBeans) {
		if (binBeans == null || binBeans.isEmpty()) {
			emptyRecyclerBin(context);
		} else {
			LogHelper.logDebug(TAG, "recyclerBins : " + binBeans.toString());
			saveRecyclerBinList(context, binBeans);
		}
	}


	/**
	 * Hides the file by renaming it with a leading dot in the same folder and records it in the
	 * bin; if the rename fails, the old path is recorded.
	 */
	public synchronized static void moveToRecycleBin(Context context, String path) {
		// E.g. "/sdcard/Movies/v.mp4" becomes "/sdcard/Movies/.v.mp4"; when the rename works, that
		// hidden path is what isInRecyclerBin and deletion later match.
		String hiddenPath = FileNameUtils.getParentPath(path) + File.separator + "." + FileNameUtils.getFileName(path);
		if (FileNameUtils.renameFile(path, hiddenPath)) {
			path = hiddenPath;
		}
		// A missing list reads as null, so a fresh list is started; no check is made for a path
		// already present.
		List<RecyclerBinBean> binBeans = getRecyclerBinList(context);
		if (binBeans == null) {
			binBeans = new ArrayList<>();
		}
		RecyclerBinBean binBean = new RecyclerBinBean();
		binBean.setPath(path);
		binBeans.add(binBean);
		saveRecyclerBinList(context, binBeans);
	}

	public synchronized static void deleteRecyclerBinItem(Context context, String path) {
		List<String> mediaPaths = new ArrayList<>();
		mediaPaths.add(path);
		deleteRecyclerBinItems(context, mediaPaths);
	}


	/**
	 * Before API R, FileShareHelper deletes each path, then the entries are dropped. From API R, a
	 * non-empty return from deleteFiles leads to requestPermission: cancel leaves the list
	 * unchanged, and success drops and saves the entries; an empty return drops them at once.
	 * updateRecyclerBin empties the bin when nothing remains.
	 */
	public synchronized static void deleteRecyclerBinItems(final Context context, final List<String> mediaPaths) {
		final List<RecyclerBinBean> binBeans = getRecyclerBinList(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			List<String> result = SdFileUtils.getInstance().deleteFiles(context, mediaPaths);
			if (result != null && !result.isEmpty()) {
				SdFileUtils.getInstance().requestPermission(context, result, new SdFileUtils.OnFinishCallback() {
					@Override
					public void onCancel() {

					}

					@Override
					public void onSuccess() {
						RecycleBin.removeBinItems(binBeans, mediaPaths);
						RecycleBin.saveRecyclerBins(context, binBeans);
						((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).getCaptureViewModel().resultLiveData.postValue(true);
					}
				});
			} else {
				RecycleBin.removeBinItems(binBeans, mediaPaths);
				RecycleBin.updateRecyclerBin(context, binBeans);
			}
		} else {
			for (String path : mediaPaths) {
				FileShareHelper.getInstance().deleteFile(context, path);
			}
			RecycleBin.removeBinItems(binBeans, mediaPaths);
			RecycleBin.updateRecyclerBin(context, binBeans);
		}
	}

	/**
	 * Removes, in place, every entry whose path is in mediaPaths. Callers here rely on that
	 * change, not on the return value; any exception, such as a null list, is swallowed and an
	 * empty list is returned.
	 */
	public synchronized static List<RecyclerBinBean> removeBinItems(List<RecyclerBinBean> binBeans, List<String> mediaPaths) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				binBeans.removeIf(binBean -> mediaPaths.contains(binBean.getPath()));
			} else {
				if (binBeans == null || binBeans.isEmpty()) {
					return new ArrayList<>();
				} else {
					Iterator<RecyclerBinBean> iterator = binBeans.iterator();
					while (iterator.hasNext()) {
						if (mediaPaths.contains(iterator.next().getPath())) {
							iterator.remove();
						}
					}
					return binBeans;
				}
			}
		} catch (Exception e) {
		}
		return new ArrayList<>();
	}

	/**
	 * Deletes files recorded more than 30 days ago and drops their entries, then updateRecyclerBin
	 * saves the rest or empties the bin; exits early without write permission.
	 */
	public synchronized static void clearExpiredBins(Context context) {
		// 是否有存储权限
		if (hasStoragePermission(context)) {
			return;
		}

		List<RecyclerBinBean> binBeans = getRecyclerBinList(context);
		if (binBeans != null && !binBeans.isEmpty()) {
			Iterator<RecyclerBinBean> iterator = binBeans.iterator();
			while (iterator.hasNext()) {
				final RecyclerBinBean binBean = iterator.next();
				final long recyclerTime = binBean.getRecyclerTime();
				// 当前时间减去删除时间，大于三十天就清除
				if ((System.currentTimeMillis() - recyclerTime) > (1000L * 60 * 60 * 24 * 30)) {
					final String path = binBean.getPath();
					FileShareHelper.getInstance().deleteFile(context, path);
					iterator.remove();
				}
			}
		}
		updateRecyclerBin(context, binBeans);
	}

	private static String getRecyclerBinPath(Context context) {
		return context.getFilesDir() + File.separator + RECYCLER_BIN_FILE_NAME;
	}

	/**
	 * Exact string match against the stored paths, which are the dot-prefixed ones if the rename
	 * in moveToRecycleBin succeeded.
	 */
	public static boolean isInRecyclerBin(Context context, String path) {
		List<RecyclerBinBean> binBeans = getRecyclerBinList(context);
		if (binBeans == null || binBeans.isEmpty()) {
			return false;
		}
		for (RecyclerBinBean bean : binBeans) {
			if (bean.getPath().equals(path)) {
				return true;
			}
		}
		return false;
	}


	// 返回 true 表示尚未获得写存储权限
	public static boolean hasStoragePermission(Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED;
	}


	/**
	 * Asks for both read and write storage only when write is not yet granted; exceptions are
	 * printed and ignored.
	 */
	public static void requestStoragePermission(Activity activity) {
		try {
			if (hasStoragePermission(activity)) {
				// 申请权限
				// 没有写的权限，去申请写的权限，会弹出对话框
				ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private static String readBinJson(Context context) {
		return readBinContent(context);
	}

	/**
	 * Gson.fromJson returns null for a null or empty string, so a missing or empty file yields
	 * null, not an empty list.
	 */
	public synchronized static List<RecyclerBinBean> getRecyclerBinList(Context context) {
		String binJson = readBinContent(context);
		return new Gson().fromJson(binJson, new TypeToken<List<RecyclerBinBean>>() {
		}.getType());
	}


	public static boolean fileExists(String path) {
		boolean result = false;
		try {
			File file = new File(path);
			if (!file.exists()) {
				return false;
			}
			result = true;
		} catch (Exception e) {
			return false;
		}

		return result;
	}

	/**
	 * Removing the file is how an empty bin is stored, since saveRecyclerBinList never writes an
	 * empty list.
	 */
	public static void deleteRecyclerBinFile(Context context) {
		File file = new File(getRecyclerBinPath(context));
		if (fileExists(file.getAbsolutePath())) {
			file.delete();
		}
	}

	/**
	 * The buffer is sized from file.length() and decoded as UTF-8; any exception is logged and
	 * null is returned.
	 */
	public static String readFileText(File file) {
		String fileText = null;
		try {
			byte[] bytes = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(bytes);
			in.close();
			fileText = new String(bytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.error(TAG, "没有找到指定文件");
		}
		return fileText;
	}

	/**
	 * Same read as readFileText for the bin file; a missing file throws FileNotFoundException
	 * inside the try, so the result is null.
	 */
	public static String readBinContent(Context context) {
		String fileText = null;
		try {
			File file = new File(getRecyclerBinPath(context));
			byte[] bytes = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(bytes);
			in.close();
			fileText = new String(bytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.error(TAG, "没有找到指定文件");
		}
		return fileText;
	}

	/**
	 * mkdir creates only the last path level; its result and any exception are not passed back.
	 */
	public static void makeDirectory(String filePath) {
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {
			LogUtils.info("error:", e + "");
		}
	}


	/**
	 * Writes at the end of the file in "rwd" mode, so content reaches storage on each write;
	 * because writeRecyclerBin deletes the file first, the file ends up holding just this content.
	 * Errors are logged, not thrown.
	 */
	private static void appendToFile(String content, String filePath, String fileName) {
		createFile(filePath, fileName);
		String strFilePath = filePath + File.separator + fileName;
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				LogUtils.debug(TAG, "Create the file:" + strFilePath);
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			raf.seek(file.length());
			raf.write(content.getBytes());
			raf.close();
		} catch (Exception e) {
			LogUtils.error(TAG, "Error on write File:" + e);
		}
	}

	/**
	 * The File is returned even when createNewFile fails or throws.
	 */
	private static File createFile(String folderPath, String fileName) {
		makeDirectory(folderPath);
		File targetFile = null;
		try {
			targetFile = new File(folderPath + fileName);
			if (!targetFile.exists()) {
				targetFile.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetFile;
	}

	/**
	 * True only when jsonStr is non-empty and equals the stored text exactly; a missing file reads
	 * as null, so the result is false.
	 */
	public static boolean isSameBinContent(Context context, String jsonStr) {
		if (!TextUtils.isEmpty(jsonStr)) {
			String json = readBinJson(context);
			return jsonStr.equals(json);
		}
		return false;
	}

	/**
	 * Runs only with write permission, and only when the bin file in the files directory does not
	 * exist yet. The total_file_main_path string is split on ':' into folder names under external
	 * storage; each old bin file found there is parsed, its entries collected and the old file
	 * deleted. A Throwable stops the scan, but the entries gathered so far are still saved.
	 */
	public synchronized static void migrateOldRecyclerBins(final Context context) {
		// 是否有存储权限
		if (hasStoragePermission(context)) {
			return;
		}
		List<RecyclerBinBean> allRecycleBinBeans = new ArrayList<>();
		File newExternalBinFile = new File(getRecyclerBinPath(context));
		if (!newExternalBinFile.exists()) {
			try {
				String mainPath = context.getResources().getString(R.string.total_file_main_path);
				String paths[] = mainPath.split(":");
				for (String path : paths) {
					File oldExternalBinFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + path + File.separator + RECYCLER_BIN_FILE_NAME);
					if (oldExternalBinFile.exists()) {
						List<RecyclerBinBean> binBeans = new Gson().fromJson(readFileText(oldExternalBinFile), new TypeToken<List<RecyclerBinBean>>() {
						}.getType());
						allRecycleBinBeans.addAll(binBeans);
						oldExternalBinFile.delete();
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
			if (!allRecycleBinBeans.isEmpty()) {
				saveRecyclerBinList(context, allRecycleBinBeans);
			}
		}
	}

	/**
	 * Returns the JSON written, or null with nothing written for a null or empty list.
	 */
	public static String saveRecyclerBinList(Context context, List<RecyclerBinBean> bean) {
		if (bean == null || bean.isEmpty()) {
			return null;
		}
		String jsonStr = new Gson().toJson(bean);
		RecycleBin.writeRecyclerBin(context, jsonStr);
		return jsonStr;
	}

	/**
	 * Deletes the existing file and then appends, so the file holds only jsonStr; if the delete
	 * fails, nothing is written and the old content stays.
	 */
	public static void writeRecyclerBin(Context context, String jsonStr) {
		if (TextUtils.isEmpty(jsonStr)) {
			return;
		}
		String filePath = context.getFilesDir().getAbsolutePath();
		File file = new File(getRecyclerBinPath(context));
		if (fileExists(file.getAbsolutePath())) {
			if (file.delete()) {
				appendToFile(jsonStr, filePath, RECYCLER_BIN_FILE_NAME);
			}
		} else {
			appendToFile(jsonStr, filePath, RECYCLER_BIN_FILE_NAME);
		}
	}
}
