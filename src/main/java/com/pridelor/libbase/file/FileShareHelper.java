/*
 * Deletes, renames and shares image and video files, keeping MediaStore records in step with the
 * disk and publishing results to observers. Delete and rename start from MaterialDialog prompts
 * and then do the file work on new threads, posting the affected path to pathData and, for
 * deletion, the paths now gone from disk to pathsData. Sharing first runs MediaScannerConnection
 * on each path to get a content Uri, then opens a chooser whose IntentSender broadcasts an action
 * made of the package name plus "shareCallBack". ShareCallbackReceiver, once registered for that
 * action, logs and reports the chosen app, and the single eager instance owns both observables.
 */
package com.pridelor.libbase.file;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriPermission;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.R;
import com.pridelor.libbase.bridge.TimedLiveData;
import com.pridelor.libbase.event.EventReporter;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.SdFileUtils;
import unnamed.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.InputDialogs;

public class FileShareHelper {

    private static final String TAG = "cci";
    private static final String SHARE_TITLE = "share";
    /**
     * Created eagerly at class load, so every caller of getInstance shares the same pathData and
     * pathsData.
     */
    private static final FileShareHelper INSTANCE = new FileShareHelper();

    public static String getTag() {
        return TAG;
    }

    /**
     * Receives the first deleted path or the renamed file's old path; it is fed through postValue
     * from worker threads and scanner callbacks.
     */
    public TimedLiveData<String> pathData = new TimedLiveData<String>();

    /**
     * Receives, after a delete, the subset of the requested paths that no longer exist on disk.
     */
    public TimedLiveData<List<String>> pathsData = new TimedLiveData<List<String>>();

    public static FileShareHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Fired by the chooser IntentSender built in the share methods, so it only runs when it is
     * registered for the matching package-name-plus-"shareCallBack" action.
     */
    public static class ShareCallbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_CHOSEN_COMPONENT is the component of the target the user picked in a chooser
            // started with an IntentSender.
            ComponentName component = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            String pkg = component.getPackageName();
            String name = AppUtils.getAppName(context, pkg);
            // Falls back to a fixed label when the app name lookup returns null, so the log line
            // and the report always get a name.
            if (name == null) name = "未知";
            LogHelper.logDebug(TAG, "分享到 : " + name);
            EventReporter.getInstance().reportShare(context, name);
        }
    }

    /**
     * 注册分享回调广播
     */
    private static void registerShareReceiver(Context context) {
        if (context == null) return;
        // Must match the action string built in shareImage, shareImages and shareMedia, or the
        // chooser broadcast never reaches this receiver.
        String action = context.getPackageName() + "shareCallBack";
        // A new receiver instance is created on every call, so calling this twice registers two
        // receivers and each share is reported twice.
        context.registerReceiver(new ShareCallbackReceiver(), new IntentFilter(action));
        LogHelper.logDebug(TAG, "注册分享回调广播");
    }

    /**
     * 取消注册广播
     */
    public static void unregisterShareReceiver(Context context, ShareCallbackReceiver shareReceiver) {
        if (context == null) return;
        if (shareReceiver == null) return;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught and only logged.
        try {
            context.unregisterReceiver(shareReceiver);
        } catch (Exception e) {
            LogHelper.logDebug(TAG, "广播注销异常 : " + e.getMessage());
        }
    }

    /**
     * 获取uri
     */
    public static Uri queryImageUri(Context context, String filePath) {
        // Looks up the row whose DATA column equals the given absolute path in the external images
        // table, fetching only its _ID.
        Cursor cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Builds the item Uri by appending the row id, e.g. id 42 gives the external images
            // content Uri followed by "/42".
            return ContentUris.withAppendedId(baseUri, id);
        } else if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            cursor.close();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return ContentUris.withAppendedId(baseUri, id);
        } else {
            // No matching row or a null cursor yields null; the cursor is closed on every return
            // path.
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * 确认删除
     */
    public void confirmDelete(Context context, String path) {
        // Wraps the single path so one dialog handles both the single and the multi-file case.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        showDeleteDialog(context, paths);
    }

    /**
     * 删除文件及其媒体库记录
     */
    public void deleteFile(Context context, String path) {
        try {
            // Any exception from the file delete is swallowed, and the finally block still removes
            // the MediaStore row.
            boolean b = FileHelper.deleteFile(path);
            LogHelper.logDebug(TAG, "deleteFile boolean:" + b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The table is chosen only by extension, so any non-image path, including unknown
            // types, is deleted from the video table.
            if (isImageFile(path)) {
                context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?",
                        new String[]{path});
            } else {
                context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "=?",
                        new String[]{path});
            }
        }
    }

    /**
     * 删除多个文件及其媒体库记录
     */
    public void deleteFiles(Context context, List<String> paths) {
        // A null or empty list is a no-op; each path is deleted and de-indexed in turn on the
        // caller's thread.
        if (paths == null || paths.isEmpty()) return;
        for (String path : paths) {
            deleteFile(context, path);
        }
    }

    /**
     * 显示删除对话框
     */
    public void showDeleteDialog(Context context, List<String> paths) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(0, "确定要删除该文件？");
        dialog.message(0, "文件删除后，无法恢复哦", null);
        // The button callback is a Kotlin function type returning Unit, so this Java lambda
        // returns null at the end.
        dialog.positiveButton(0, "删除", (materialDialog) -> {
            dialog.dismiss();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An empty or null list returns without posting anything, so observers see no
                    // update.
                    if (paths == null || paths.isEmpty()) return;
                    // Works on a copy so later changes to the caller's list do not affect what is
                    // deleted or reported.
                    ArrayList<String> filtered = new ArrayList<>(paths);

                    // Android 11 (API 30)+
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The non-empty result is passed to requestPermission, and both callback
                        // outcomes post the same results.
                        List<String> delPaths = SdFileUtils.getInstance().deleteFiles(context, filtered);
                        if (delPaths != null && !delPaths.isEmpty()) {
                            SdFileUtils.getInstance().requestPermission(context, delPaths, new SdFileUtils.OnFinishCallback() {
                                @Override
                                public void onCancel() {
                                    pathData.postValue(filtered.get(0));
                                    // Whether the user granted or cancelled, observers receive
                                    // only the paths that actually vanished, e.g. ["/a.png",
                                    // "/b.png"] with only /a.png gone posts ["/a.png"].
                                    pathsData.postValue(filterMissing(FileShareHelper.this,filtered));
                                }

                                @Override
                                public void onSuccess() {
                                    pathData.postValue(filtered.get(0));
                                    pathsData.postValue(filterMissing(FileShareHelper.this,filtered));
                                }
                            });
                        } else {
                            pathData.postValue(filtered.get(0));
                            pathsData.postValue(filterMissing(FileShareHelper.this,filtered));
                        }
                    } else {
                        // Below API 30 each file is deleted directly, together with its MediaStore
                        // row, on this worker thread.
                        for (String path : filtered) {
                            deleteFile(context, path);
                        }
                        pathData.postValue(filtered.get(0));
                        pathsData.postValue(filterMissing(FileShareHelper.this,filtered));
                    }
                }
            }).start();
            return null;
        });
        dialog.negativeButton(0, "取消", null);
        dialog.show();
    }

    /**
     * 是否有可持久化读写权限
     */
    public boolean hasPersistedWritePermission(Context context, Uri uri) {
        // The first persisted grant whose Uri equals the argument decides; it must carry both read
        // and write, otherwise false.
        List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : list) {
            if (permission.getUri().equals(uri)) {
                return permission.isReadPermission() && permission.isWritePermission();
            }
        }
        return false;
    }

    /**
     * 扫描多个文件
     */
    public void scanFiles(Context context, List<String> paths) {
        if (context == null) return;
        if (paths == null || paths.isEmpty()) return;
        // The scan completion callback is empty, so the caller gets no signal when indexing
        // finishes.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), new String[]{"image/*", "video/*"}, (path, uri) -> {
        });
    }

    public static boolean isImageFile(String path) {
        // Matching is case-sensitive and extension-only, so "photo.PNG" counts as non-image here.
        return path.endsWith(".png")
                || path.endsWith(".jpg")
                || path.endsWith(".jpeg")
                || path.endsWith(".gif")
                || path.endsWith(".svg")
                || path.endsWith(".psd")
                || path.endsWith(".raw")
                || path.endsWith(".webp")
                || path.endsWith(".bmp")
                || path.endsWith(".tiff")
                || path.endsWith(".tga")
                || path.endsWith(".wmf");
    }

    /**
     * 文件重命名
     */
    @SuppressLint("CheckResult")
    public void showRenameDialog(Context context, String path) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(0, "重命名");
        String oldName = FileHelper.getBaseName(path);
        // The prefilled text is the base name with a leading dot stripped; composeFilePath adds
        // the dot back when the stored name starts with one.
        InputDialogs.input(dialog, "请输入文件名", null,
                oldName.startsWith(".") ? oldName.replaceFirst(".", "") : oldName, null,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null, true, false,
                (materialDialog, charSequence) -> renameInBackground(path, context, materialDialog, charSequence));
        dialog.negativeButton(0, "取消", null);
        // Passing a null callback leaves the rename action to the input callback given to
        // InputDialogs.input.
        dialog.positiveButton(0, "重命名", null);
        dialog.show();
    }

    private Unit renameInBackground(String path, Context context, MaterialDialog materialDialog, CharSequence charSequence) {
        new Thread(() -> {
            // Builds the target path in the same folder with the old extension, off the UI thread.
            String newFilePath = composeRenamedPath(FileShareHelper.this, path, charSequence.toString());
            // If a file already exists at the target name, the rename is skipped and only a toast
            // is posted.
            if (FileHelper.fileExists(newFilePath)) {
                ToastUtils.postLong(context, context.getString(R.string.text_name_has_use));
            } else {
                boolean b = FileHelper.renameFile(path, newFilePath);
                if (b) {
                    // 如果重命名成功则扫描新文件
                    scanRenamedFile(context, path, newFilePath);
                } else {
                    // 重命名失败且旧文件已不存在时，清理其媒体库记录
                    if (!FileHelper.fileExists(path)) {
                        // The old file is gone but the rename did not succeed, so only its stale
                        // MediaStore row is removed.
                        deleteFile(context, path);
                    }
                }
            }
            // Runs on every outcome; after a successful rename, onRenamedScanned posts the same
            // old path a second time.
            pathData.postValue(path);
        }).start();
        return null;
    }

    /**
     * Static bridge to the private collectMissing, used from the anonymous callbacks in
     * showDeleteDialog; the list is raw-typed.
     */
    public static List filterMissing(FileShareHelper helper, List source) { return helper.collectMissing(source); }

    private String composeFilePath(String path, String newName) {
        String extension = FileHelper.getExtension(path);
        String fileName = FileHelper.getFileName(path);
        // Keeps a hidden-file dot prefix; e.g. if the file name is ".clip.mp4" with extension
        // "mp4" in "/a", newName "x" gives "/a/.x.mp4".
        String storeName = fileName.startsWith(".") ? "." + newName : newName;
        String folderPath = FileHelper.getParentDir(path);
        // Always appends "." plus the old extension, so the user cannot change the extension
        // through the rename dialog.
        return folderPath + File.separator + storeName + "." + extension;
    }

    private List<String> collectMissing(List<String> paths) {
        List<String> result = new ArrayList<>();
        // A null list yields an empty result rather than an exception.
        if (paths != null) {
            for (String p : paths) {
                if (!new File(p).exists()) {
                    result.add(p);
                }
            }
        }
        return result;
    }

    public static String composeRenamedPath(FileShareHelper helper, String path, String newName) {
        return helper.composeFilePath(path, newName);
    }

    public void scanRenamedFile(Context context, String path, String newFilePath) {
        // The new file is scanned as video/mp4 whatever its real type, and the old path is cleaned
        // up only once the scan completes.
        MediaScannerConnection.scanFile(context, new String[]{newFilePath}, new String[]{"video/mp4"}, (s, uri) -> {
            onRenamedScanned(context, path, s, uri);
        });
    }

    private void onRenamedScanned(Context context, String path, String s, Uri uri) {
        // Removes the old path's MediaStore row; the file itself was already renamed away, so only
        // the record is affected.
        deleteFile(context, path);
        pathData.postValue(path);
    }

    /**
     * 分享图片或视频
     */
    public void shareImage(Context context, String path) {
        // The content Uri comes from the scan callback, so nothing is shared until the scanner
        // finishes indexing the file.
        if (context == null) return;
        // 先扫描文件以获取uri，再分享
        MediaScannerConnection.scanFile(context, new String[]{path},
                new String[]{"video/mp4", "image/png"}, (path1, uri) -> {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    if (isImageFile(path)) {
                        // The MIME type follows isImageFile on the original path, not the type the
                        // scanner assigned.
                        shareIntent.setType("image/png*");
                    } else {
                        shareIntent.setType("video/mp4*");
                    }
                    String shareCallBack = context.getPackageName() + "shareCallBack";
                    Intent intent = new Intent(shareCallBack);
                    PendingIntent pendingIntent;
                    // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                    // used there and FLAG_UPDATE_CURRENT below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    // Passing the IntentSender makes the system broadcast the chosen component to
                    // ShareCallbackReceiver after the user picks a target.
                    Intent choosertIntent = Intent.createChooser(shareIntent, SHARE_TITLE, pendingIntent.getIntentSender());
                    // NEW_TASK lets the chooser start from a non-Activity context, since this runs
                    // inside a scanner callback.
                    choosertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(choosertIntent);
                });
    }

    /**
     * 分享多张图片
     */
    public void shareImages(Context context, List<String> paths) {
        if (context == null) return;
        if (paths != null && !paths.isEmpty()) {
            // 先扫描文件以获取uri，全部扫描完成后再分享
            ArrayList<Uri> uris = new ArrayList<>();
            // Each path is scanned separately, and URIs are collected in callback completion
            // order, not list order.
            for (String path : paths) {
                MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/png"}, (path2, uri) -> {
                    uris.add(uri);
                    // The chooser launches when the collected count reaches the list size, e.g.
                    // three paths trigger it on the third callback.
                    if (uris.size() == paths.size()) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        shareIntent.setType("image/png");
                        String shareCallBack = context.getPackageName() + "shareCallBack";
                        Intent intent = new Intent(shareCallBack);
                        PendingIntent pendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        // This chooser is started without FLAG_ACTIVITY_NEW_TASK, unlike
                        // shareImage and shareMedia.
                        Intent choosertIntent = Intent.createChooser(shareIntent, SHARE_TITLE, pendingIntent.getIntentSender());
                        context.startActivity(choosertIntent);
                    }
                });
            }
        }
    }

    public void shareMedia(Context context, List<String> paths) {
        if (context == null) return;
        if (paths != null && !paths.isEmpty()) {
            // 先扫描文件以获取uri，全部扫描完成后再分享
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4", "image/png"}, (path2, uri) -> {
                    uris.add(uri);
                    // Fires on the last scan callback to arrive, which also decides the single
                    // MIME type below.
                    if (uris.size() == paths.size()) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        // path2 is the file whose scan finished last, so a mixed list is typed by
                        // that one file only.
                        if (isImageFile(path2)) {
                            shareIntent.setType("image/png");
                        } else {
                            shareIntent.setType("video/mp4");
                        }
                        String shareCallBack = context.getPackageName() + "shareCallBack";
                        Intent intent = new Intent(shareCallBack);
                        PendingIntent pendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        Intent choosertIntent = Intent.createChooser(shareIntent, SHARE_TITLE, pendingIntent.getIntentSender());
                        choosertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(choosertIntent);
                    }
                });
            }
        }
    }
}
