package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

import java.io.File;

import unnamed.ActivityCaptureFinishBinding;
import unnamed.BaseFragment;
import unnamed.ForegroundHelper;

/**
 * Shown when a recording or screenshot has been saved: a preview of the file with play, share,
 * edit and delete.
 */
public class CaptureFinishActivity extends BaseFragment {

    private static final String TAG = CaptureFinishActivity.class.getSimpleName();
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TYPE = "type";

    /**
     * type 0 a recording, 1 a screenshot.
     */
    public static void start(Context context, String path, int type) {
        Intent intent = new Intent(context, CaptureFinishActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TYPE, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ActivityCaptureFinishBinding binding;
    private String path;
    private boolean video;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        path = getIntent().getStringExtra(EXTRA_PATH);
        // A GIF made from a recording arrives as type 0 too; it is shown like a picture.
        video = getIntent().getIntExtra(EXTRA_TYPE, 0) == 0 && path != null && path.endsWith(".mp4");
        if (path == null || !new File(path).exists()) {
            LogHelper.logError(TAG, "no such file: " + path);
            finish();
            return;
        }
        binding.dialogTitle.setText(video ? R.string.capture_finish_video_saved : R.string.capture_finish_image_saved);
        binding.playImage.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.banner.setVisibility(View.GONE);
        binding.bannerDivider.setVisibility(View.GONE);
        binding.adContainer.setVisibility(View.GONE);
        binding.adDivider.setVisibility(View.GONE);
        binding.nativeSingleImage.setVisibility(View.GONE);
        loadPreview();

        binding.closeButton.setOnClickListener(v -> finish());
        binding.videoImageClick.setOnClickListener(v -> open());
        binding.playImage.setOnClickListener(v -> open());
        binding.shareImage.setOnClickListener(v -> getFauViewModel().shareFile(this, path));
        binding.editImage.setOnClickListener(v -> edit());
        binding.deleteImage.setOnClickListener(v -> {
            getFauViewModel().deleteFile(false, this, path);
            finish();
        });
    }

    private void loadPreview() {
        new Thread(() -> {
            Bitmap preview = null;
            try {
                if (video) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(path);
                        preview = retriever.getFrameAtTime(0);
                    } finally {
                        retriever.release();
                    }
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;
                    preview = BitmapFactory.decodeFile(path, options);
                }
            } catch (Exception e) {
                LogHelper.logError(TAG, "preview: " + e.getMessage());
            }
            Bitmap result = preview;
            if (result != null) {
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        binding.videoImage.setImageBitmap(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Recordings open in the app's player, pictures in its image editor.
     */
    private void open() {
        if (video) {
            getFauViewModel().videoPlayPath.postValue(path);
        } else {
            getFauViewModel().imageEditPath.postValue(path);
        }
        ForegroundHelper.openHome(this);
        finish();
    }

    private void edit() {
        if (video) {
            getFauViewModel().videoEditPath.postValue(path);
        } else {
            getFauViewModel().imageEditPath.postValue(path);
        }
        ForegroundHelper.openHome(this);
        finish();
    }
}
