package com.galvonor.screenrecorder.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

import unnamed.BaseFragment;
import unnamed.ScreenRecorderApp;
import unnamed.ToastUtils;

/**
 * Invisible screen that asks for the microphone and storage permissions a recording or screenshot
 * needs, then starts it again.
 */
public class RequestPermissionActivity extends BaseFragment {

    private static final String EXTRA_CAPTURE = "is_capture";

    private boolean capture;

    public static void startCapture(Context context, boolean capture) {
        Intent intent = new Intent(context, RequestPermissionActivity.class);
        intent.putExtra(EXTRA_CAPTURE, capture);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capture = getIntent().getBooleanExtra(EXTRA_CAPTURE, false);
        if (savedInstanceState == null) {
            requestPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        if (hasAudioPermission() && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ScreenRecorderApp app = (ScreenRecorderApp) getApplication();
            if (capture) {
                app.getCaptureViewModel().vipEvent.postValue(true);
            } else {
                app.toggleRecording();
            }
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        ToastUtils.showShort(this, getString(R.string.add_permission));
        finish();
    }
}
