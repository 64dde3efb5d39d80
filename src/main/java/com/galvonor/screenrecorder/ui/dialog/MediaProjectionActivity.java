package com.galvonor.screenrecorder.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.CaptureService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.RecordService;

import unnamed.BaseFragment;
import unnamed.ToastUtils;

/**
 * Invisible screen that asks the system for the screen-capture grant and hands it to the
 * recording or screenshot service.
 */
public class MediaProjectionActivity extends BaseFragment {

    private static final String TAG = MediaProjectionActivity.class.getSimpleName();
    private static final String EXTRA_CAPTURE = "is_capture";
    private static final int REQUEST_MEDIA_PROJECTION = 113;

    private boolean capture;

    /**
     * capture true takes a screenshot with the grant, false records the screen.
     */
    public static void start(Context context, boolean capture) {
        Intent intent = new Intent(context, MediaProjectionActivity.class);
        intent.putExtra(EXTRA_CAPTURE, capture);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void start5(Context context, boolean capture) {
        start(context, capture);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capture = getIntent().getBooleanExtra(EXTRA_CAPTURE, false);
        if (savedInstanceState == null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_MEDIA_PROJECTION) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The projection may only be used while a media-projection foreground service runs.
            try {
                ContextCompat.startForegroundService(this, new Intent(this, ForegroundNotificationService.class));
            } catch (Exception e) {
                LogHelper.logError(TAG, "foreground service: " + e.getMessage());
            }
            Intent service = new Intent(this, capture ? CaptureService.class : RecordService.class);
            service.putExtra("code", resultCode);
            service.putExtra("data", data);
            startService(service);
        } else {
            ToastUtils.showShort(this, getString(R.string.screen_capture_denied));
        }
        finish();
    }
}
