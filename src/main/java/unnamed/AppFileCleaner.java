/*
 * Deletes files the app has written and related data, then reports completion. clearAllAppFiles
 * works on the disk executor. It empties the external files directory, removes recycle-bin data,
 * gathers every file under the resource-listed directories plus recycle-bin paths, and deletes
 * them through SdFileUtils on Android 11 and later or ExportHelper before that. Every branch ends
 * in finishCleanup, which posts two flags to the capture view model and delivers onFinish no
 * sooner than a deadline fixed when the work starts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.SdFileUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecyclerBinBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 应用文件清理工具类
 */
public class AppFileCleaner {
   private static final String logTag = "AppFileCleaner";

   private static final long cleanTimeoutMs = 3500L; // minimum time before onFinish is delivered

   /**
    * 清除录屏产生的文件
    *
    * @param context
    */
   public static void clearAppFiles(Context context) {
      // Removes only the resource-listed directories, on the caller's thread; external files and
      // recycle-bin data stay.
      deleteMainPaths(context);
   }

   /**
    * 清除录屏产生的文件
    *
    */
   private static void deleteMainPaths(Context context) {
      // The resource holds colon-separated directory names: "A:B" deletes ROOT_PATH/A and
      // ROOT_PATH/B, and an empty resource deletes nothing.
      String mainPaths = context.getResources().getString(R.string.total_file_main_path);
      if (TextUtils.isEmpty(mainPaths)) {
         return;
      }
      String[] paths = mainPaths.split(":");
      for (String path : paths) {
         // A leading or doubled colon yields an empty name, which would otherwise resolve to
         // ROOT_PATH itself.
         if (TextUtils.isEmpty(path)) {
            continue;
         }
         FileNameUtils.deleteDirectory(MediaFileManager.ROOT_PATH + File.separator + path);
      }
   }

   public static void clearAppFilesDelayed(Context context, FinishCallback callback, long deadlineMs) {
      finishCleanup(context, callback, deadlineMs);
   }

   /**
    * 收集文件路径
    *
    * @param files     文件或文件夹
    */
   private static void collectFilePaths(File files, Set<String> paths) {
      // 如果文件为空，直接返回
      if (files == null || !files.exists()) {
         return;
      }
      // Only files are gathered, never directories; a missing path or a directory that cannot be
      // listed adds nothing.
      if (files.isFile()) {
         paths.add(files.getAbsolutePath());
         return;
      }
      File[] f = files.listFiles();
      if (f == null) {
         return;
      }
      for (File item : f) {
         if (item.isDirectory()) {
            collectFilePaths(item, paths);
         } else {
            paths.add(item.getAbsolutePath());
         }
      }
   }

   public interface FinishCallback {
      void onFinish();
   }

   public static void clearAllAppFiles(Context context, FinishCallback callback) {
      final Context appContext = context.getApplicationContext();
      // Example: started at 10,000 ms uptime, onFinish is due no earlier than 13,500 ms.
      final long deadlineMs = SystemClock.elapsedRealtime() + cleanTimeoutMs;

      ((ScreenRecorderApp) appContext).getAppExecutors().getDiskIO().execute(() -> {
         try {
            File externalFilesDir = appContext.getExternalFilesDir(null);
            if (externalFilesDir != null) {
               // false keeps the directory itself and removes only its contents.
               deleteRecursively(externalFilesDir, false);
            }

            // 回收站数据清除
            RecycleBin.deleteRecyclerBinFile(appContext);

            // 收集所有可清除的路径
            List<String> paths = collectCleanablePaths(appContext);
            if (paths.isEmpty()) {
               deleteMainPaths(appContext);
               finishCleanup(appContext, callback, deadlineMs);
               return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
               // The helper returns the paths it could not delete; null or empty means every path
               // was handled.
               List<String> cannotDeletePaths = SdFileUtils.getInstance().deleteFiles(appContext, paths);
               if (cannotDeletePaths == null || cannotDeletePaths.isEmpty()) {
                  deleteMainPaths(appContext);
                  finishCleanup(appContext, callback, deadlineMs);
               } else {
                  // Granted or cancelled, the listed directories are cleared again and completion
                  // is reported, so a refusal does not leave the callback waiting.
                  SdFileUtils.getInstance().requestPermission(appContext, cannotDeletePaths, new SdFileUtils.OnFinishCallback() {
                     @Override
                     public void onSuccess() {
                        clearAppFiles(appContext);
                        clearAppFilesDelayed(appContext, callback, deadlineMs);
                     }

                     @Override
                     public void onCancel() {
                        clearAppFiles(appContext);
                        clearAppFilesDelayed(appContext, callback, deadlineMs);
                     }
                  });
               }
            } else {
               for (String path : paths) {
                  ExportHelper.getInstance().deleteFile(appContext, path);
               }
               deleteMainPaths(appContext);
               finishCleanup(appContext, callback, deadlineMs);
            }
         } catch (Throwable t) {
            LogHelper.logError(logTag, "clearAllAppFiles error: " + t.getMessage());
            // Failures still reach finishCleanup, so the flags are set and the callback fires.
            finishCleanup(appContext, callback, deadlineMs);
         }
      });
   }

   private static void deleteRecursively(File file, boolean deleteSelf) {
      if (file == null || !file.exists()) {
         return;
      }
      File[] children = file.listFiles();
      if (children != null) {
         for (File child : children) {
            if (child.isDirectory()) {
               // Subdirectories are removed after their contents, since a directory must be empty
               // to delete; failed deletes are not reported.
               deleteRecursively(child, true);
            } else {
               //noinspection ResultOfMethodCallIgnored
               child.delete();
            }
         }
      }
      if (deleteSelf) {
         //noinspection ResultOfMethodCallIgnored
         file.delete();
      }
   }

   private static List<String> collectCleanablePaths(Context context) {
      // Keeps discovery order and drops a path seen twice, as when a recycle-bin path was also
      // found while walking a listed directory.
      Set<String> paths = new LinkedHashSet<>();
      // 收集应用专属录屏目录下的文件
      String mainPaths = context.getResources().getString(R.string.total_file_main_path);
      if (!TextUtils.isEmpty(mainPaths)) {
         String[] dirs = mainPaths.split(":");
         for (String dirName : dirs) {
            if (!TextUtils.isEmpty(dirName)) {
               collectFilePaths(new File(MediaFileManager.ROOT_PATH, dirName), paths);
            }
         }
      }
      // 收集回收站中的文件
      try {
         // Errors reading the recycle bin are swallowed so the directory paths gathered above are
         // still returned.
         List<RecyclerBinBean> binList = RecycleBin.getRecyclerBinList(context);
         if (binList != null) {
            for (RecyclerBinBean bean : binList) {
               if (bean != null && !TextUtils.isEmpty(bean.getPath())) {
                  paths.add(bean.getPath());
               }
            }
         }
      } catch (Throwable e) {
         // 忽略
      }
      return new ArrayList<>(paths);
   }

   private static void finishCleanup(Context context, FinishCallback callback, long deadlineMs) {
      // Both flags are posted true even after a failure; postValue allows this off the main
      // thread, and any error here is ignored.
      try {
         ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().cleaningInProgress.postValue(true);
         ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().cleaningFinished.postValue(true);

      } catch (Throwable t) {
         // 忽略
      }
      if (callback == null) return;
      // Example: 1,200 ms of work leaves 2,300 ms, so onFinish is posted to the main thread after
      // that; past the deadline it runs at once on the current thread.
      long remaining = deadlineMs - SystemClock.elapsedRealtime();
      if (remaining > 0) {
         new Handler(Looper.getMainLooper()).postDelayed(callback::onFinish, remaining);
      } else {
         callback.onFinish();
      }
   }
}
