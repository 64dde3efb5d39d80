package com.pridelor.libbase.ui.permission;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.file.FileShareHelper;
import com.pridelor.libbase.utils.SdFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user to let the app delete the media files it could not delete itself (Android 11+)
 * and answers the callback that SdFileUtils.requestPermission stored.
 */
public class FileUpdatePermissionActivity extends AppCompatActivity {
    private static final String EXTRA_PATHS = "paths";
    private static final int REQUEST_DELETE = 1;

    public static void start(Context context, List<String> paths) {
        Intent intent = new Intent(context, FileUpdatePermissionActivity.class);
        intent.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(paths));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        List<Uri> uris = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                Uri uri = FileShareHelper.isImageFile(path) ? SdFileUtils.getOrInsertImageUri(this, file)
                        : SdFileUtils.getOrInsertVideoUri(this, file);
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || uris.isEmpty()) {
            SdFileUtils.getInstance().notifyCancel();
            finish();
            return;
        }
        PendingIntent request = MediaStore.createDeleteRequest(getContentResolver(), uris);
        try {
            startIntentSenderForResult(request.getIntentSender(), REQUEST_DELETE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            SdFileUtils.getInstance().notifyCancel();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE) {
            if (resultCode == RESULT_OK) {
                SdFileUtils.getInstance().notifySuccess();
            } else {
                SdFileUtils.getInstance().notifyCancel();
            }
            finish();
        }
    }
}
