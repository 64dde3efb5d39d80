package com.galvonor.screenrecorder.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseApplication;
import unnamed.BaseService;
import unnamed.CameraBinding;
import unnamed.CameraXConfigProvider;
import unnamed.ListCameraFilter;
import unnamed.MediaFileManager;
import unnamed.ToastUtils;
import unnamed.WindowParams;

/**
 * Floating front-camera window shown over the screen while recording: it can be dragged,
 * enlarged, switched to the back camera and take a photo.
 */
public class FloatingCameraService extends BaseService {

    private static final String TAG = FloatingCameraService.class.getSimpleName();
    private static final int SMALL_WIDTH_DP = 120;
    private static final int SMALL_HEIGHT_DP = 160;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private CameraBinding binding;
    private ProcessCameraProvider cameraProvider;
    private ImageCapture imageCapture;
    private int lensFacing = CameraSelector.LENS_FACING_FRONT;
    private boolean enlarged;

    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;

    @Override
    public void onCreate() {
        super.onCreate();
        binding = CameraBinding.inflate(LayoutInflater.from(this));
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = WindowParams.createFloatingParams();
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        applyWindowSize();
        try {
            windowManager.addView(binding.getRoot(), layoutParams);
        } catch (Exception e) {
            LogHelper.logError(TAG, "add camera window: " + e.getMessage());
            stopSelf();
            return;
        }
        binding.btnClose.setOnClickListener(v -> stopSelf());
        binding.btnSwitchCamera.setOnClickListener(v -> switchCamera());
        binding.cameraScale.setOnClickListener(v -> {
            enlarged = !enlarged;
            applyWindowSize();
            windowManager.updateViewLayout(binding.getRoot(), layoutParams);
        });
        binding.btnMakePhoto.setOnClickListener(v -> takePhoto());
        binding.cameraContent.setOnTouchListener(this::onDrag);
        ((BaseApplication) getApplication()).getAppViewModel().selfCameraShowing.postValue(true);
        openCamera();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (binding != null && binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
        }
        ((BaseApplication) getApplication()).getAppViewModel().selfCameraShowing.postValue(false);
        super.onDestroy();
    }

    private void applyWindowSize() {
        int scale = enlarged ? 2 : 1;
        layoutParams.width = DisplayUtils.dp2px(this, SMALL_WIDTH_DP * scale);
        layoutParams.height = DisplayUtils.dp2px(this, SMALL_HEIGHT_DP * scale);
    }

    private void openCamera() {
        CameraXConfig config = CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setAvailableCamerasLimiter(new CameraSelector.Builder().addCameraFilter(ListCameraFilter.INSTANCE).build())
                .build();
        try {
            new CameraXConfigProvider(config).getCameraXConfig();
        } catch (IllegalStateException e) {
            // CameraX was configured by an earlier window of this process.
            LogHelper.logDebug(TAG, e.getMessage());
        }
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindCamera();
            } catch (Exception e) {
                onCameraError(e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCamera() {
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.mainCameraPreview.getSurfaceProvider());
        imageCapture = new ImageCapture.Builder().build();
        try {
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(this, selector, preview, imageCapture);
        } catch (Exception e) {
            onCameraError(e);
        }
    }

    private void switchCamera() {
        lensFacing = lensFacing == CameraSelector.LENS_FACING_FRONT ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        if (cameraProvider != null) {
            bindCamera();
        }
    }

    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        File dir = MediaFileManager.getImageDir(this);
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort(this, getString(R.string.camera_photo_failed));
            return;
        }
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(this), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                ToastUtils.showShort(FloatingCameraService.this, getString(R.string.camera_photo_saved));
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                LogHelper.logError(TAG, "take photo: " + exception.getMessage());
                ToastUtils.showShort(FloatingCameraService.this, getString(R.string.camera_photo_failed));
            }
        });
    }

    /**
     * No usable camera: say so and close the window.
     */
    private void onCameraError(Exception e) {
        LogHelper.logError(TAG, "camera unavailable: " + e);
        ToastUtils.showShort(this, getString(R.string.camera_unavailable));
        stopSelf();
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onDrag(android.view.View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = layoutParams.x;
                downY = layoutParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                layoutParams.x = downX + (int) (event.getRawX() - downRawX);
                layoutParams.y = downY + (int) (event.getRawY() - downRawY);
                windowManager.updateViewLayout(binding.getRoot(), layoutParams);
                return true;
            default:
                return false;
        }
    }
}
