/*
 * Shows a floating notification-permission prompt as a service window. launch starts it with a
 * type extra, and each onStartCommand either adds the bound layout or updates its layout, then
 * fills in the icon, title and hint text for that type. The confirm button opens notification
 * settings and stops the service; a configuration change also stops it, and onDestroy removes the
 * window if it is attached.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pridelor.libbase.utils.PermissionHelper;
import com.galvonor.screenrecorder.R;

import unnamed.ServicePublicPermissonBinding;
import unnamed.BaseLifecycleService;
import unnamed.DeviceUtils;
import unnamed.DimensionUtils;
import unnamed.WindowParams;

public class PermissionPublicService extends BaseLifecycleService {
    /**
     * These four strings are the values that launch passes as the type extra and that
     * bindNotificationHint compares against.
     */
    public static String regionRecordType = "NOTIFICATION_REGION_RECORD";
    public static String captureType = "NOTIFICATION_CAPTURE";
    public static String cameraType = "NOTIFICATION_CAMERA";
    public static String gifRecordType = "NOTIFICATION_GIF_RECORD";
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ServicePublicPermissonBinding binding;
    /**
     * Starts as captureType but is replaced by each intent's extra, which is null when the extra
     * is missing.
     */
    private String notificationType = captureType;


    @Override
    public void onCreate() {
        super.onCreate();
        // The view is inflated once here and reused across start commands.
        binding = DataBindingUtil.inflate(LayoutInflater.from(PermissionPublicService.this)
                , R.layout.service_public_permisson, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 安全移除视图，检查视图是否已附加到WindowManager
        if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
            windowManager = null;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent keeps the previous type.
        if (intent != null) notificationType = intent.getStringExtra("type");
        if (windowManager == null)
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            layoutParams = WindowParams.createFloatingParams();
            // Width is the screen width minus 58dp; e.g. a 1080px screen at density 3 gives 1080 -
            // 174 = 906px.
            layoutParams.width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(58);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.timingDialogWindowAnim;
            // The root view is added on the first start command and only re-laid out afterwards.
            if (binding.getRoot().getParent() == null) {
                windowManager.addView(binding.getRoot(), layoutParams);
            } else {
                windowManager.updateViewLayout(binding.getRoot(), layoutParams);
            }
        }
        bindNotificationHint();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 停止服务以移除视图
        stopSelf();
    }

    /**
     * 通知权限提示
     */
    private void bindNotificationHint() {
        String screenRecordFunction = "";
        // When nothing matches, including a null type, the function text stays empty and the hint
        // is formatted with two empty strings.
        if (captureType.equals(notificationType)) {
            screenRecordFunction = getString(R.string.permission_notification_hint_capture);
        } else if (regionRecordType.equals(notificationType)) {
            screenRecordFunction = getString(R.string.permission_notification_hint_region);
        } else if (gifRecordType.equals(notificationType)) {
            screenRecordFunction = getString(R.string.permission_notification_hint_gif);
        } else if (cameraType.equals(notificationType)) {
            screenRecordFunction = getString(R.string.permission_notification_hint_camera);
        }
        binding.icon.setImageResource(R.mipmap.ic_dialog_permission_notification);
        binding.hint.setText(getResources().getString(R.string.permission_notification_hint, screenRecordFunction, screenRecordFunction));
        binding.title.setText(getResources().getString(R.string.dialog_permission_title_notification));
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        PermissionHelper.openNotificationSettings(this);
        stopSelf();
    }

    /**
     * Callers pass one of the four type constants, which becomes the type extra read in
     * onStartCommand.
     */
    public static void launch(Context context, String type) {
        Intent intent = new Intent(context, PermissionPublicService.class);
        intent.putExtra("type", type);
        context.startService(intent);
    }


    public class ServiceCallback {
        public void onCancelClick() {
            PermissionPublicService.this.stopSelf();
        }

        public void onDismissClick() {
            PermissionPublicService.this.stopSelf();
        }
    }
}
