/*
 * Shows a full-screen floating overlay with a crop view, where the user picks a screen region and
 * taps sure or close. onCreate builds the overlay and wires crop-view taps to onTouchAt, and
 * onStartCommand then reads the tool and GIF flags and fills in the GIF hint text. Sure removes
 * the overlay and stores the region on the shared record config, as screen ratios plus, outside
 * landscape, pixel edges. It then sends a normal or one-shot record action and stops. Close and
 * any configuration change stop the service without recording.
 */
package com.galvonor.screenrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.bean.RecordParams;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;

import unnamed.MigrationState;
import unnamed.EventBus;
import unnamed.RecordManager;
import unnamed.WindowParams;
import unnamed.WindowEvent;
import unnamed.LayoutToolRegionRecordBinding;
import unnamed.BaseService;

/** 区域录制 */
public class RegionRecordService extends BaseService {
    public static String EXTRA_NEED_SHOW_TOOL = "need_show_tool";
    public static String EXTRA_IS_GIF = "is_gif";
    private boolean needShowTool = false;
    private boolean isGif = false;

    private LayoutToolRegionRecordBinding binding;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Point screenSize;

    /**
     * The overlay was sized once from the real screen size in onCreate, so a rotation or other
     * configuration change ends the session instead of resizing it.
     */
    @Override public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        stopSelf();
    }

    /**
     * Compares against the view's on-screen position, so x and y must be screen coordinates; left
     * and top edges count as inside, right and bottom do not, e.g. a 50x40 view at (100,200)
     * contains x in [100,150) and y in [200,240).
     */
    private boolean isPointInView(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        return x >= viewX && x < viewX + viewWidth && y >= viewY && y < viewY + viewHeight;
    }

    /**
     * Scales by 100, rounds to the nearest integer, then scales back, e.g. 0.12345 becomes 12.345,
     * then 12, then 0.12, and 0.125 becomes 12.5, then 13, then 0.13.
     */
    private float roundTwoDecimals(float d) {
        float scale = (float) Math.pow(10, 2);
        return Math.round(d * scale) / scale;
    }

    /**
     * Taps outside both buttons are ignored. Each branch removes the overlay before acting, so
     * onDestroy later finds it detached and does not remove it twice.
     */
    private void onTouchAt(float x, float y) {
        if (isPointInView(x, y, binding.closeButton)) {
            windowManager.removeView(binding.getRoot());
            stopRecording();
        } else if (isPointInView(x, y, binding.sureButton)) {
            windowManager.removeView(binding.getRoot());
            startRegionRecording();
        }
    }

    /**
     * When started from the tool, posts WindowEvent(1) so it can reappear before this service ends.
     */
    private void stopRecording() {
        if (needShowTool) {
            EventBus.getInstance().post(new WindowEvent(1));
        }
        stopSelf();
    }

    private void startRegionRecording() {
        RectF rectF = binding.cropView.getRegionRect();
        ScreenCaptureManager manager = ScreenCaptureManager.getInstance();
        // A capture already in progress blocks region mode, and the overlay has been removed by
        // then, so the service is stopped after the toast.
        if (manager == null) return;
        if (manager.isRecording()) {
            ToastUtils.postLong(this, "当前正在录制中，无法使用区域录制功能");
            stopRecording();
            return;
        }

        // Left and top are offsets from the left and top edges, and right and bottom are offsets
        // from the right and bottom edges, all as fractions of the real screen size. Example:
        // width 1080 with rect left 108 and right 972 gives left 0.1 and right 1 - 0.9 = 0.1.
        float left = roundTwoDecimals(rectF.left / screenSize.x);
        float top = roundTwoDecimals(rectF.top / screenSize.y);
        float right = roundTwoDecimals(1 - rectF.right / screenSize.x);
        float bottom = roundTwoDecimals(1 - rectF.bottom / screenSize.y);

        // The region settings are written into the capture manager's shared record config,
        // creating its RecordParams on first use, so the record action sent below can find them
        // there.
        RecordController.RecordConfig config = ScreenCaptureManager.getInstance().getRecordConfig();
        if (config.extra == null) {
            config.extra = new RecordParams();
        }
        RecordParams params = config.extra;
        params.setRegionMode(true);
        // In landscape the pixel edges on params and MigrationState keep whatever values they held
        // before; only the ratios below are updated.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // 非横屏时同时记录区域的像素坐标
            params.setLeft(rectF.left);
            params.setTop(rectF.top);
            params.setRight(rectF.right);
            params.setBottom(rectF.bottom);
            MigrationState crop = MigrationState.getInstance();
            crop.setLeft(rectF.left);
            crop.setTop(rectF.top);
            crop.setRight(rectF.right);
            crop.setBottom(rectF.bottom);
        }
        // The ratios are written in every orientation.
        params.setLeftRatio(left);
        params.setTopRatio(top);
        params.setRightRatio(right);
        params.setBottomRatio(bottom);

        // GIF mode flags recordRequest and prepares a one-shot record before sending its action.
        if (isGif) {
            getRecordState().recordRequest.setValue(true);
            getRecordViewModel().prepareOnceRecord();
            RecordManager.sendAction(this, "NOTIFY_RECODE_ONCE");
        } else {
            RecordManager.sendAction(this, "NOTIFY_RECODE");
        }
        // Posted only on this successful path; the close path posts WindowEvent(1) instead.
        if (needShowTool) {
            EventBus.getInstance().post(new WindowEvent(3));
        }
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root is attached only through windowManager.addView
        // below.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_region_record, null, false);

        binding.cropView.setImageResource(R.mipmap.ic_vip_dialog_title);

        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        screenSize = new Point();
        // getRealSize gives the full physical display, and the same values later act as the
        // denominators for the region ratios.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        layoutParams = WindowParams.createFloatingParams();
        layoutParams.width = screenSize.x;
        layoutParams.height = screenSize.y;
        layoutParams.windowAnimations = R.style.dialogWindowAnim;
        windowManager.addView(binding.getRoot(), layoutParams);

        // Crop-view button taps are routed to onTouchAt, which decides between closing and
        // recording.
        binding.cropView.setOnClickButton(this::onTouchAt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            // The overlay is already detached after either button tap, so this removal only
            // happens when the service stops by another route, such as a configuration change.
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
                windowManager = null;
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // With a null intent, such as a restart, the flags keep their previous values.
        if (intent != null) {
            needShowTool = intent.getBooleanExtra(EXTRA_NEED_SHOW_TOOL, false);
            isGif = intent.getBooleanExtra(EXTRA_IS_GIF, false);
        }

        if (isGif) {
            // The colored segment is "15" plus des2, and the full text is des1 + segment + des3.
            String extra = "15" + getString(R.string.region_record_gif_des2);
            String fullStr = getString(R.string.region_record_gif_des1) + extra + getString(R.string.region_record_gif_des3);
            binding.gifDescText.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullStr);
            // indexOf finds the first occurrence, so only that copy of the segment is colored red.
            int index = fullStr.indexOf(extra);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F44339")), index,
                    index + extra.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.gifDescText.setText(spannable);
        } else {
            binding.gifDescText.setVisibility(View.GONE);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
