/*
 * Single shared helper for file actions on recordings and images: deleting after a confirmation
 * dialog, renaming, exporting to the gallery, saving images and sharing through the system
 * chooser. Slow work runs on the background executor of ScreenRecorderApp, and the outcome is
 * announced by posting RecordStopEvent on AppEventBus: the first argument is 1 after deletes and 2
 * after renames, the second is 88 when the user declines the storage permission and 0 otherwise.
 * Sharing first scans each file with MediaScannerConnection to get a content Uri, then opens a
 * chooser. The chooser's PendingIntent broadcasts the package name plus "shareCallBack", which a
 * registered ShareReceiver turns into an Analytics share event. A name starting with a dot marks a
 * hidden file: sharing removes the dot, renaming keeps it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.bridge.TimedLiveData;
import com.pridelor.libbase.file.FileHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.SdFileUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.GlobalDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ExportHelper {

    private static final String TAG = "ay";
    private static final String SHARE_TITLE = "share";
    private final static ExportHelper INSTANCE = new ExportHelper();

    public TimedLiveData<Boolean> resultData = new TimedLiveData<>();

    public static ExportHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Deletes the file and then removes its MediaStore row, with the same notify flag for every
     * call.
     */
    public void deleteFile(Context context, String videoPath) {
        ExportHelper.this.deleteMediaFile(context, videoPath, true);
    }

    /**
     * A failure to delete the file is only printed; the finally block still deletes the MediaStore
     * row whose DATA column equals the path. It deletes from the Images table when isImageFile
     * matches and from the Video table otherwise.
     */
    public void deleteMediaFile(Context context, String videoPath, boolean notifySystem) {
        try {
            FileHelper.deleteFile(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isImageFile(videoPath)) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{videoPath});
            } else {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{videoPath});
            }
        }
    }

    /**
     * Wraps the single path in a list so that the single and multi-select paths share one dialog.
     */
    public void confirmDeleteFile(Context context, String videoPath) {
        List<String> videoPaths = new ArrayList<>();
        videoPaths.add(videoPath);
        showDeleteDialog(context, videoPaths);
    }

    public void showDeleteDialog(Context context, List<String> videoPaths) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, context.getString(R.string.confirm_delete_file));
        dialog.message(null, context.getString(R.string.delete_file_not_reset), null);
        // The positive button starts deleteFiles; the negative button has no action and only
        // closes the dialog.
        dialog.positiveButton(null, context.getString(R.string.text_delete), (materialDialog) -> deleteFiles(dialog, context, videoPaths, materialDialog));
        dialog.negativeButton(null, context.getString(R.string.dialog_text_cancel), null);
        dialog.show();
    }

    /**
     * Dismisses the dialog and deletes on the background executor. A null or empty list returns
     * without posting any event. On API 30 and above, SdFileUtils.deleteFiles returns the paths it
     * could not delete; if there are any, the user is asked for permission, and a cancel posts
     * code 88 while success posts 0. Below API 30, each file is deleted directly.
     */
    private Unit deleteFiles(MaterialDialog dialog, Context context, List<String> videoPaths, MaterialDialog materialDialog) {
        dialog.dismiss();
        ((ScreenRecorderApp) (context.getApplicationContext())).getExecutors().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (videoPaths == null || videoPaths.isEmpty()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    List<String> unGrantFiles = SdFileUtils.getInstance().deleteFiles(context, videoPaths);
                    if (unGrantFiles == null || unGrantFiles.isEmpty()) {
                        AppEventBus.getInstance().post(new RecordStopEvent(1, 0));
                    } else {
                        SdFileUtils.getInstance().requestPermission(context, unGrantFiles, new SdFileUtils.OnFinishCallback() {
                            @Override
                            public void onCancel() {
                                AppEventBus.getInstance().post(new RecordStopEvent(1, 88));
                            }

                            @Override
                            public void onSuccess() {
                                AppEventBus.getInstance().post(new RecordStopEvent(1, 0));
                            }
                        });
                    }
                } else {
                    for (String videoPath : videoPaths) {
                        ExportHelper.this.deleteFile(context, videoPath);
                    }
                    AppEventBus.getInstance().post(new RecordStopEvent(1, 0));
                }
            }
        });
        // MaterialDialog's Kotlin callback expects a Unit result, so null is returned in its
        // place.
        return null;
    }

    /**
     * Exports each video to the gallery the way a single export does (un-hide, leave the recycle
     * bin, media scan); the caller has already checked that exporting is allowed.
     */
    public void export(AppCompatActivity activity, List<String> videoPaths) {
        // The application context is cast directly, so the application class must be
        // ScreenRecorderApp; each path is passed to toggleRecycleBin in list order.
        VideoManageViewModel viewModel = ((ScreenRecorderApp) activity.getApplicationContext()).getCaptureViewModel();
        for (String videoPath : videoPaths) {
            viewModel.toggleRecycleBin(activity, videoPath);
        }
    }

    /**
     * Copies the image into the gallery (MediaStore) off the main thread and tells the user.
     */
    public void saveImage(Context context, String imagePath) {
        // The application context is captured, so the background task does not hold the caller's
        // Activity; it is also the object cast to ScreenRecorderApp for the executor.
        Context appContext = context.getApplicationContext();
        ((ScreenRecorderApp) appContext).getExecutors().getBackgroundExecutor().execute(() -> {
            boolean saved = MediaGallerySaver.saveImageToGallery(appContext, new File(imagePath));
            ToastUtils.postLongToast(appContext, appContext.getString(saved ? R.string.text_image_saved : R.string.text_image_save_failed));
        });
    }

    /**
     * Opening an image only saves it to the gallery through saveImage.
     */
    public void openImage(Context context, String imagePath) {
        saveImage(context, imagePath);
    }

    /**
     * Queues one background save task, with its own toast, for each path.
     */
    public void openImageList(Context context, List<String> imagePaths) {
        for (String imagePath : imagePaths) {
            saveImage(context, imagePath);
        }
    }

    public void openGlobalDelete(Context context, String videoPath) {
        GlobalDeleteActivity.start(context, videoPath);
    }

    /**
     * Shows the input dialog; the entered text reaches renameFile through the input callback, so
     * the positive button needs no action of its own.
     */
    @SuppressLint("CheckResult")
    public void showRenameDialog(Context context, String videoPath) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(null, context.getString(R.string.text_rename));
        // A hidden name is shown without its dot. replaceFirst takes a regex in which "." matches
        // any character; because the name starts with ".", that first character is the dot. For
        // example, ".rec" is shown as "rec".
        String fileName = FileNameUtils.getBaseName(videoPath);
        if (fileName.startsWith(".")) {
            fileName = fileName.replaceFirst(".", "");
        }
        InputDialogs.input(dialog, context.getString(R.string.please_input_file_name), null, fileName, null, 8193, null, true, false, (index, text) -> {
            return this.renameFile(context, videoPath, index, text);
        });
        dialog.negativeButton(null, context.getString(R.string.dialog_text_cancel), null);
        dialog.positiveButton(null, context.getString(R.string.text_rename), null);
        dialog.show();
    }

    /**
     * On the background executor: if the target path already exists, the user sees a toast and
     * nothing is renamed. If the rename succeeds, the new file is scanned and the old media row is
     * removed afterwards. If the rename fails and the original file is gone, only its stale media
     * row is cleared. RecordStopEvent(2, 0) is posted in every case.
     */
    private Unit renameFile(Context context, String videoPath, MaterialDialog index, CharSequence text) {
        ((ScreenRecorderApp) (context.getApplicationContext())).getExecutors().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String toPath = ExportHelper.this.renamedPath(videoPath, text.toString());
                if (FileNameUtils.pathExists(toPath)) {
                    ToastUtils.postLong(context, context.getString(R.string.text_name_has_use));
                } else if (FileNameUtils.renameFile(videoPath, toPath)) {
                    ExportHelper.this.scanRenamedVideo(context, videoPath, toPath);
                } else {
                    if (!FileNameUtils.pathExists(videoPath)) {
                        ExportHelper.this.deleteFile(context, videoPath);
                    }
                }
                AppEventBus.getInstance().post(new RecordStopEvent(2, 0));
            }
        });
        return null;
    }

    /**
     * Keeps the hidden dot and the original extension. For example, "/dir/.rec.mp4" with the input
     * "trip" becomes "/dir/.trip.mp4".
     */
    private String renamedPath(String videoPath, String fileName) {
        String urlFileName = FileNameUtils.getUrlFileName(videoPath);
        if (urlFileName.startsWith(".")) {
            fileName = "." + fileName;
        }
        return FileNameUtils.getParentPath(videoPath) + File.separator + fileName + "." + FileNameUtils.getUrlExtension(videoPath);
    }

    /**
     * Scanned as video/mp4; the old path is removed only from the scan callback, so the new entry
     * exists before the old one disappears.
     */
    private void scanRenamedVideo(Context context, String videoPath, String newPath) {
        MediaScannerConnection.scanFile(context, new String[]{newPath}, new String[]{"video/mp4"}, (path, uri) -> ExportHelper.this.onRenameScanned(context, videoPath, path, uri));
    }


    /**
     * At this point the old file has already been renamed away, so deleteFile mainly removes the
     * old MediaStore row.
     */
    private void onRenameScanned(Context context, String videoPath, String path, Uri uri) {
        deleteFile(context, videoPath);
    }


    public void shareFiles(Context context, List<String> videoPaths) {
        if (context == null) {
            return;
        }
        ArrayList<Uri> imageUris = new ArrayList<>();
        List<String> newVideoPaths = new ArrayList<>();
        if (videoPaths == null || videoPaths.isEmpty()) {
            return;
        }
        boolean needRefreshRecordData = false;
        // A hidden file is renamed without its leading dot before sharing, for example
        // "/dir/.a.mp4" becomes "/dir/a.mp4", and the old path's media row is removed. A file
        // whose rename fails is left out of the share list.
        for (String videoPath : videoPaths) {
            String urlFileName = FileNameUtils.getUrlFileName(videoPath);
            if (urlFileName.startsWith(".")) {
                urlFileName = urlFileName.replaceFirst(".", "");
                String toPath = FileNameUtils.getParentPath(videoPath) + File.separator + urlFileName;
                if (FileNameUtils.renameFile(videoPath, toPath)) {
                    ExportHelper.this.deleteFile(context, videoPath);
                    videoPath = toPath;
                    newVideoPaths.add(videoPath);
                    needRefreshRecordData = true;
                }
            } else {
                newVideoPaths.add(videoPath);
            }

        }
        // Posting to refreshData makes observers of RecordManager reload the recording list after
        // any hidden file has been renamed.
        if (needRefreshRecordData) {
            RecordManager.getInstance().refreshData.postValue(true);
        }
        for (String videoPath : newVideoPaths) {
            // The chooser is started only once the number of collected Uris equals the number of
            // paths. The MIME type comes from the path captured by the callback that completes the
            // list.
            MediaScannerConnection.scanFile(context, new String[]{videoPath}, new String[]{"video/mp4", "image/png"}, (path, uri) -> {
                imageUris.add(uri);
                if (imageUris.size() == newVideoPaths.size()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    if (isImageFile(videoPath)) {
                        shareIntent.setType("image/png*");
                    } else {
                        shareIntent.setType("video/mp4*");
                    }
                    // The broadcast action is the package name plus "shareCallBack", the same
                    // action that registerShareReceiver listens for. FLAG_IMMUTABLE is used on
                    // Android S and above.
                    Intent shareBroadcastIntent = new Intent(context.getPackageName() + "shareCallBack");
                    PendingIntent sender;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    Intent chooserIntent = Intent.createChooser(shareIntent, SHARE_TITLE, sender.getIntentSender());
                    // The flag is needed because the context may not be an Activity.
                    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chooserIntent);
                }
            });
        }
    }

    /**
     * Shares one file with ACTION_SEND. Unlike shareFiles, a hidden name is shared as it is,
     * without renaming.
     */
    public void shareFile(Context context, String videoPath) {
        if (context == null) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{videoPath}, new String[]{"video/mp4", "image/png"}, (path, uri) -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (isImageFile(videoPath)) {
                shareIntent.setType("image/png*");
            } else {
                shareIntent.setType("video/mp4*");
            }
            Intent shareBroadcastIntent = new Intent(context.getPackageName() + "shareCallBack");
            PendingIntent sender;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, SHARE_TITLE, sender.getIntentSender());
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        });
    }

    /**
     * Works like shareFiles but without renaming hidden files and with a fixed image/png type. It
     * sets no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
     */
    public void shareImages(Context context, List<String> videoPaths) {
        if (context == null) {
            return;
        }
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (videoPaths == null || videoPaths.isEmpty()) {
            return;
        }
        for (String videoPath : videoPaths) {
            MediaScannerConnection.scanFile(context, new String[]{videoPath}, new String[]{"image/png"}, (path, uri) -> {
                imageUris.add(uri);
                if (imageUris.size() == videoPaths.size()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    shareIntent.setType("image/png");
                    Intent shareBroadcastIntent = new Intent(context.getPackageName() + "shareCallBack");
                    PendingIntent sender;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        sender = PendingIntent.getBroadcast(context, 0, shareBroadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    Intent chooserIntent = Intent.createChooser(shareIntent, SHARE_TITLE, sender.getIntentSender());
                    context.startActivity(chooserIntent);
                }
            });
        }
    }

    // 支持常见的文件格式
    public static boolean isImageFile(String filePath) {
        // Case-sensitive suffix test: "clip.PNG" is not matched, so callers treat it as a video. A
        // null path throws NullPointerException.
        return filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".gif") || filePath.endsWith(".svg") || filePath.endsWith(".psd") || filePath.endsWith(".raw") || filePath.endsWith(".webp") || filePath.endsWith(".bmp") || filePath.endsWith(".tiff") || filePath.endsWith(".tga") || filePath.endsWith(".wmf");

    }

    /**
     * Handles the chooser's broadcast. It reads the chosen component, records its app label as a
     * share type, and unregisters itself so that each registration handles one share.
     */
    public static class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ComponentName clickedComponent = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            String appName = AppUtils.getAppName(context, clickedComponent.getPackageName());
            if (appName == null) {
                // Falls back to a fixed "unknown" label so the analytics event still has a value.
                appName = "未知";
            }
            LogHelper.logDebug(TAG, "分享到 : " + appName);
            Analytics.getInstance().trackShareType(context, appName);

            ExportHelper.unregisterShareReceiver(context, this);
        }
    }

    /**
     * 注册分享回调广播，广播里面取消注册
     */
    private static void registerShareReceiver(Context context) {
        // Each call registers a new receiver for the "shareCallBack" action, and that receiver
        // unregisters itself after its first broadcast.
        if (context == null) {
            return;
        }
        ShareReceiver receiver = new ShareReceiver();
        IntentFilter intentFilter = new IntentFilter(context.getPackageName() + "shareCallBack");
        context.registerReceiver(receiver, intentFilter);
        LogHelper.logDebug(TAG, "注册分享回调广播");
    }

    // 取消注册广播接收器
    public static void unregisterShareReceiver(Context context, ShareReceiver receiver) {
        if (context == null) {
            return;
        }
        if (receiver == null) {
            return;
        }
        // unregisterReceiver throws if the receiver is not registered; that exception is caught
        // and logged, so a repeated call is harmless.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "广播注销异常 : " + e.getMessage());
        }
    }
}
