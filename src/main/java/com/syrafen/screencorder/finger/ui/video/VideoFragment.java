/*
 * Shows the video list screen on top of VideoFragment2 and adds a storage bar and a camera tile.
 * onViewCreated takes the binding, fills the progress bar from the free and total storage sizes,
 * and then observes the settings LiveData so every change restyles the camera tile. ClickHandler
 * serves clicks from the layout. Turning the camera off writes the settings directly, while
 * turning it on only opens the join-vip dialog activity.
 */
package com.syrafen.screencorder.finger.ui.video;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syrafen.screencorder.finger.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;

import unnamed.BaseVideoBinding;
import unnamed.ClickGuard;
import unnamed.FileNameUtils;
import unnamed.RecordSettings;
import unnamed.RecordTimingDialog;
import unnamed.RecordToolDialog;
import unnamed.VideoAdapter;
import unnamed.VideoFragment2;

public class VideoFragment extends VideoFragment2 {
    private static final String TAG5 = VideoFragment.class.getSimpleName();

    /**
     * The binding is set in onViewCreated before the settings observer is registered, so
     * refreshFunctionView never runs while it is still null.
     */
    private BaseVideoBinding binding;
    public class ClickHandler extends VideoFragment2.Actions {

        public void showFunctionDialog() {
            // A true result from ClickGuard.checkClick for this view ID stops the dialog from
            // opening.
            if (ClickGuard.checkClick(R.id.fl_video_function_all)) {
                return;
            }
            RecordToolDialog.newInstance().show(getHostActivityForFunctionDialog(VideoFragment.this).getSupportFragmentManager(), "VideoFunctionDialog");
        }

        /**
         * 打开或关闭摄像头
         */
        public void toggleCamera() {
            // The LiveData may hold no value yet; in that case a click does nothing.
            RecordSettings settings = (RecordSettings) getRecordViewModel().getSettingsLiveData().getValue();
            if (settings != null) {
                // When the camera is off, this branch only starts the dialog and leaves the
                // settings untouched; only the on-to-off switch changes and posts the settings.
                if (!settings.isCameraOn()) {
                    //会弹窗等待用户选择
                    JoinVipDialogActivity.start6(getHostActivityForJoinVip(VideoFragment.this), JoinVipDialogService.captureType);
                } else {
                    settings.setCameraOn(false);
                    getRecordViewModel().postRecordConfig(settings);
                }

            }

        }

        /**
         * 打开加入vip弹窗
         */
        public void onJoinVip() {
            JoinVipDialogActivity.start6(getHostActivityForVipDialog(VideoFragment.this), JoinVipDialogService.timingType);
        }

    }

    /**
     * All three accessors return the same inherited activity field; ClickHandler calls them with
     * VideoFragment.this.
     */
    public static AppCompatActivity getHostActivityForVipDialog(VideoFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getHostActivityForJoinVip(VideoFragment fragment) {
        return fragment.activity;
    }

    public static AppCompatActivity getHostActivityForFunctionDialog(VideoFragment fragment) {
        return fragment.activity;
    }

    /**
     * The settings passed in are ignored; refreshFunctionView reads the current LiveData value
     * again.
     */
    private void onCameraStateChanged(RecordSettings settings) {
        refreshFunctionView(R.id.fl_video_function_camera);

    }

    private void showRecordTimingDialog() {
        RecordTimingDialog dialog = RecordTimingDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "RecordTimingDialog");
    }

    public static VideoFragment newInstance2() {
        return new VideoFragment();
    }

    /**
     * Only the camera tile ID is handled; any other ID returns without change.
     */
    private void refreshFunctionView(int viewId) {
        RecordSettings recordSettings = (RecordSettings) getRecordViewModel().getSettingsLiveData().getValue();
        if (recordSettings == null) {
            return;
        }

        if (viewId == R.id.fl_video_function_camera) {
            if (recordSettings.isCameraOn()) {
                binding.cameraIcon.setImageResource(R.mipmap.ic_video_camera_true);
                binding.cameraBackground.setBackgroundResource(R.drawable.shape_video_function_bg_true);
                binding.cameraText.setTextColor(ContextCompat.getColor(activity, R.color.video_function_text_color_true));
            } else {
                binding.cameraIcon.setImageResource(R.mipmap.ic_video_camera);
                binding.cameraBackground.setBackgroundResource(R.drawable.shape_video_function_bg);
                binding.cameraText.setTextColor(ContextCompat.getColor(activity, R.color.video_function_text_color));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashi_video_fragment;
    }

    @Override
    public boolean isSelectionMode() {
        return true;
    }


    @Override
    public Actions createClickHandler() {
        return new ClickHandler();
    }

    @Override
    public VideoAdapter createAdapter() {
        return new VideoAdapter(getActivity(), viewModel, R.layout.dashi_item_video);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the inherited getDataBinding to return a BaseVideoBinding, otherwise a
        // ClassCastException is thrown here.
        binding = (BaseVideoBinding) getDataBinding();
        //加载存储信息
        long available = FileNameUtils.getAvailableStorageSize();
        long total = FileNameUtils.getExternalStorageTotalSize();
        // A result of -1 becomes 0, so the bar shows empty, and the total == 0 check below
        // prevents division by zero.
        if (total == -1){
            total = 0;
        }
        if (available == -1){
            available = 0;
        }
        // Free space is scaled by the same factor as the total, so both share one unit.
        binding.progressBar.setProgress((int) (total == 0 ? 0 : bytesToUnit(total) * available / total));
        // With a total of 68719476736 bytes (64 GB) and 17179869184 bytes free, the max becomes
        // 64.0 and the progress becomes 64.0 × 17179869184 / 68719476736 = 16. The bar keeps the
        // ratio of free space to total; the double product does not overflow a long.
        binding.progressBar.setMaxProgress(bytesToUnit(total));

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again with the next view.
        getRecordViewModel().getSettingsLiveData().observe(getViewLifecycleOwner(), this::onCameraStateChanged);

    }

    // 按大小换算成 KB / MB / GB，小于 1024 时原样返回
    public static double bytesToUnit(long size){
        // The unit is not returned: 500 stays 500.0, 1536 becomes 1.5 and 3221225472 becomes 3.0.
        // Values from different ranges therefore cannot be compared, which is why only the total
        // is passed here.
        double nowSize = size;

        if(nowSize<1024){
            return nowSize;
        } else if(nowSize<1024 * 1024){
            nowSize = nowSize/1024;
        } else if(nowSize<1024 * 1024 * 1024){
            nowSize = nowSize/(1024 * 1024);
        }else {
            nowSize = nowSize/(1024 * 1024 * 1024);
        }
        return nowSize;
    }


}
