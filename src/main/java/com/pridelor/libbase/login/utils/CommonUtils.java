/*
 * Small static helpers used by the login flow. They turn a Base64 string into a Bitmap and send a
 * file through HttpClient as a separate directory and file name. They also recognise http(s)
 * addresses and report whether the cached user has a phone number.
 */
package com.pridelor.libbase.login.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;

import java.io.File;

import unnamed.HttpCallback;
import unnamed.HttpClient;
import unnamed.UploadRequest;

public class CommonUtils {

    public static Bitmap decodeBase64Bitmap(String strBaseurl) {
        if (strBaseurl == null || strBaseurl.isEmpty()) {
            return null;
        }
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException; bytes that are not
        // an image make BitmapFactory return null.
        byte[] bytes = Base64.decode(strBaseurl, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getFileName(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return "";
        }
        File file = new File(filePath);
        return file.getName();
    }

    public static void uploadFile(String url, File file, HttpCallback<String> callback) {
        // A file with no parent directory, such as a bare relative name, is dropped here and the
        // callback is never invoked.
        if (file.getParentFile() == null) {
            return;
        }

        String fileName = getFileName(file.getAbsolutePath());
        String filePath = file.getParentFile().getAbsolutePath();

        // The upload request takes the directory and the file name separately, so the absolute
        // path is split above; isEncrypt is always sent as "0".
        UploadRequest request = (UploadRequest)
                HttpClient.upload(url) // 上传地址
                        .setFilePath(filePath)                                 // 需要上传的文件路径
                        .setFileName(fileName)                        // 文件名称
                        .addParam("isEncrypt", "0");
        request.execute(callback);
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }

        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isPhoneBound() {
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        // False when no user is cached or the phone is null or empty.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone());
    }
}
