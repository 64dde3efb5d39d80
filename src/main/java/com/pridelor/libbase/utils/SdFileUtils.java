/*
 * Maps files on shared storage to MediaStore content URIs and deletes files, falling back to
 * MediaStore deletion when File.delete fails. It also relays the result of a permission screen
 * back to a caller. deleteFiles uses the getOrInsert lookups to build the URI that deleteImage
 * removes. requestPermission stores one callback in the singleton and starts
 * FileUpdatePermissionActivity. notifySuccess or notifyCancel then fires that callback once and
 * clears it, so a second request made before the result arrives replaces the first callback.
 */
package com.pridelor.libbase.utils;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.pridelor.libbase.file.FileShareHelper;
import com.pridelor.libbase.ui.permission.FileUpdatePermissionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 安卓Q SD卡文件更新帮助类
 * 1. SD卡更新文件或者添加文件
 * 2. SD卡文件权限申请页面跳转与结果回调
 * */
public class SdFileUtils {

    private static final String TAG = "FIleUpdatePermissionController";
    /**
     * Holds at most one pending callback; it is null when no request is waiting.
     */
    private OnFinishCallback callback;

    /*
     * create the uri for image
     * */
    public static Uri getOrInsertImageUri(Context context, File file) {
        // Looks up the row whose DATA column equals the absolute path. It returns a content URI
        // for the first match, inserts a row when the file exists but has none, and returns null
        // when the file is missing.
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The projection contains only _ID, so this column always resolves to index 0.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // For example, id 42 gives EXTERNAL_CONTENT_URI with "/42" appended.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                // Only the DATA path is supplied, which registers the existing file rather than
                // creating a new one.
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /*
     * create the uri for video
     * */
    public static Uri getOrInsertVideoUri(Context context, File file) {
        // Same lookup-or-insert flow as the image method, but against the Video table and its DATA
        // column.
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{BaseColumns._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) cursor.close();
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public interface OnFinishCallback {
        void onSuccess();

        void onCancel();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static SdFileUtils instance = new SdFileUtils();

        private InstanceHolder() {

        }

        public static SdFileUtils getInstance() {
            return instance;
        }
    }

    public static SdFileUtils getInstance() {
        return InstanceHolder.getInstance();
    }

    private void setCallback(OnFinishCallback callback) {
        this.callback = callback;
    }

    /*
     * delete the image file
     * 安卓Q或安卓Q以上版本需要动态获取SD卡读写权限后才允许删除文件
     * */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean deleteImage(Context context, Uri imageUri) {
        // Returns false only when a RecoverableSecurityException is thrown. Every other outcome
        // returns true, including a row count of 0 and any other throwable; the log line only
        // shows whether exactly one row was removed.
        ContentResolver resolver = context.getContentResolver();
        try {
            int result = resolver.delete(imageUri, null, null);
            Log.d(TAG, "DeleteImage result:" + (result == 1));
            return true;
        } catch (Throwable throwable) {
            // 删除其他应用创建的文件时会抛出RecoverableSecurityException，需用户同意后才能删除
            if (throwable instanceof RecoverableSecurityException) {
                return false;
            }
        }
        return true;

    }

    /*
     * batch delete files
     * 安卓Q或安卓Q以上版本需要动态获取SD卡读写权限后才允许删除文件
     * return failed files
     * */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public List<String> deleteFiles(Context context, List<String> filePaths) {
        List<String> failedPathList = new ArrayList<>();
        // Iterates over a copy so iterator.remove never changes the caller's list.
        List<String> sourceList = new ArrayList<>(filePaths);
        Iterator<String> iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            // Empty paths are skipped and are neither deleted nor reported as failed.
            if (TextUtils.isEmpty(path)) continue;
            //1.直接删除文件
            boolean simpleDeleteSucc = new File(path).delete();
            if (simpleDeleteSucc) {
                iterator.remove();
                continue;
            }
            //2.通过媒体库删除文件
            boolean high80FileOperateSucc = deleteImage(context, FileShareHelper.isImageFile(path) ? getOrInsertImageUri(context, new File(path)) : getOrInsertVideoUri(context, new File(path)));
            if (!high80FileOperateSucc) {
                // Only paths for which deleteImage returned false are reported; paths removed by
                // File.delete are never in the result.
                failedPathList.add(path);
            }
        }
        return failedPathList;
    }

    //permission granted, notify and clear the callback
    public void notifySuccess() {
        // Clearing after the call makes a repeated notify a no-op until requestPermission stores a
        // new callback.
        if (null != callback) {
            callback.onSuccess();
            callback = null;
        }
    }

    //user cancel the permission
    public void notifyCancel() {
        if (null != callback) {
            callback.onCancel();
            callback = null;
        }
    }

    //request sd card read permission
    public void requestPermission(Context context, List<String> permissions, OnFinishCallback callback) {
        // The callback is stored before the activity starts so the activity's result has something
        // to notify.
        setCallback(callback);
        FileUpdatePermissionActivity.start(context, permissions);
    }

    private SdFileUtils() {

    }

}
