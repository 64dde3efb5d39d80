package com.galvonor.screenrecorder.view.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.view.AutoFitTextureView;

/**
 * Shows a CameraX preview, keeping the camera picture's proportions.
 */
public class AutoCameraView extends AutoFitTextureView {

    public AutoCameraView(Context context) {
        super(context);
    }

    public AutoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gives each preview request this view's texture, as soon as it exists.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
            Size resolution = request.getResolution();
            // The camera delivers landscape frames; the view stands upright.
            setAspectRatio(resolution.getHeight(), resolution.getWidth());
            SurfaceTexture texture = getSurfaceTexture();
            if (texture != null) {
                provide(request, texture);
            } else {
                setSurfaceTextureListener(new SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                        provide(request, surface);
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
                    }
                });
            }
        };
    }

    private void provide(SurfaceRequest request, SurfaceTexture texture) {
        Size resolution = request.getResolution();
        texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = new Surface(texture);
        request.provideSurface(surface, ContextCompat.getMainExecutor(getContext()), result -> surface.release());
    }
}
