/*
 * Shows a floating tool panel for the screen recorder as two overlay windows: a full-screen
 * background layer that closes the service when tapped, and the panel itself, sized to the screen
 * width. The panel has function tiles for screenshot, pen, self camera, crop, timing and GIF, plus
 * setting rows whose meaning depends on a mode string read from resources: "0" for audio source
 * and direction, "1" for a floating-window toggle and countdown, and "2" for shake and
 * floating-window toggles. Clicks save settings through the settings view model, open the VIP
 * dialog activity, or start a choice or audio service and remove both windows while the service
 * keeps running. A chosen value comes back as a ChoiceEvent, and the settings LiveData then
 * refreshes whichever tile was last clicked. While a recording runs, onStart greys out unavailable
 * items and registers a timer callback that counts down the timing tile.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.view.CustomFunctionView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseLifecycleService;
import unnamed.ChoiceEvent;
import unnamed.EventBusUtils;
import unnamed.PermissionUtils;
import unnamed.RecordAudioLabels;
import unnamed.RecordClock;
import unnamed.DeviceUtils;
import unnamed.DimensionUtils;
import unnamed.ForegroundMonitor;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.RecordToolDialog;
import unnamed.ScreenRecorderApp;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WindowEvent;
import unnamed.WindowParams;

/**
 * Registers LiveData observers with the service itself as owner, so it relies on the base class
 * being a lifecycle owner; onDestroy still removes both observers explicitly.
 */
public class ToolCaseService extends BaseLifecycleService implements View.OnClickListener {

    /**
     * Also used as the key for the timer task added in onStart.
     */
    private static final String TAG = ToolCaseService.class.getSimpleName();
    /**
     * Inflated in onCreate and never reassigned; its root is the panel window that showWindows,
     * removeFloatingViews and releaseWindow add or remove.
     */
    private ViewDataBinding binding;
    /**
     * Obtained in onCreate and set to null only by releaseWindow, after which every null check on
     * it blocks re-showing the windows.
     */
    private WindowManager windowManager;
    /**
     * Created in onCreate only when windowManager is non-null, and reused each time the panel is
     * re-added; updateWidth writes its width.
     */
    private WindowManager.LayoutParams rootLayoutParams;
    /**
     * Shows the direction name in mode "0" and the countdown value in the other modes; its current
     * text picks the preselected index in both choice dialogs.
     */
    private TextView screenDirectionText;
    /**
     * Both observers are kept in fields so onDestroy can detach the same instances.
     */
    private Observer<RecordSettings> settingObserver;
    private Observer<Boolean> selfCameraObserver;

    private TextView recordSettingTitle; // 录屏设置 标题 / 悬浮窗 标题
    private TextView directionText; // 拍摄方向 标题 / 开启倒计时 标题 / 摇一摇 标题
    private ImageView arrow2Icon; //拍摄方向右边箭头
    private TextView recordSettingHint; //悬浮窗 描述文字
    private TextView function3Text; //第三项 标题
    private TextView function3HintText; //第三项 描述文字
    private ImageView function3Icon; //第三项 图标
    private ImageView recordSettingIcon; //录屏设置 图标
    private ImageView arrow1Icon; //录屏设置右边箭头
    private ImageView directionIcon; //拍摄方向 图标 / 摇一摇 图标

    /**
     * The crop, timing and GIF tiles get their icon and background in initViews, while camera, pen
     * and self camera are styled by refreshFunction from the current settings.
     */
    private CustomFunctionView cameraFunction;
    private CustomFunctionView screenPenFunction;
    private CustomFunctionView selfCameraFunction;
    private CustomFunctionView cropRecordFunction;
    private CustomFunctionView timingRecordFunction;
    private CustomFunctionView gifRecordFunction;

    /**
     * Updated with the audio source label only in mode "0"; mode "1" hides it.
     */
    private TextView soundSourceText;

    /**
     * The two setting rows are clickable and are disabled by applyDisabledStyle while a recording
     * runs.
     */
    private ConstraintLayout recordSettingLayout;
    private ConstraintLayout recordDirectionLayout;
    /**
     * floatToggle is looked up only in mode "1", and shakeToggle and thirdToggle only in mode "2",
     * so in every other mode they stay null.
     */
    private ToggleButton floatToggle;
    private ToggleButton shakeToggle;
    private ToggleButton thirdToggle;

    /**
     * The elapsedRealtime value, in milliseconds, of the last timing text update, used to throttle
     * updates to one per second.
     */
    private long lastTimingUpdate = 0;
    /**
     * Set by onClick before dispatching, read when a settings change or choice result arrives, and
     * reset to 0 only in onSettingChanged.
     */
    private int lastClickedId; //最后一次点击的功能
    /**
     * Holds "0" until initViews reads the resource value; every mode check compares against this
     * string.
     */
    private String settingMode = "0";

    private View floatingMenuView;//悬浮菜单背景层
    private WindowManager.LayoutParams floatingMenuParams;//悬浮菜单参数

    //跳转不同的会员界面
    private void openVipDialog() {
        // Only the crop and GIF tiles reach this method. GIF gets the GIF region type, and the
        // crop tile gets the general region type.
        String regionType = this.lastClickedId == R.id.ll_gif_record ? JoinVipDialogService.regionRecordGifType : JoinVipDialogService.regionRecordType;
        JoinVipDialogActivity.launch(this, regionType, true);
        // Only the windows are removed; the service stays alive so a later start command or
        // WindowEvent can show them again.
        removeFloatingViews();
    }

    //开启倒计时
    private void openCountDownChoice() {
        String[] countDownItems = this.getResources().getStringArray(R.array.array_countDown_item);
        String currentItem = screenDirectionText.getText().toString();
        // If the displayed text is not one of the array items, indexOf returns 0, so the first
        // item is preselected.
        int itemIndex = indexOf(countDownItems, currentItem);
        // SingleChoiceService gets the index, title and items; the picked value returns as a
        // ChoiceEvent, which is applied only while lastClickedId is still the direction row.
        Intent intent = new Intent(this, SingleChoiceService.class);
        intent.putExtra("ARGUMENTS_INDEX", itemIndex);
        intent.putExtra("ARGUMENTS_TITLE", this.getResources().getString(R.string.setting_countDown_title));
        intent.putExtra("ARGUMENTS_ARRAY", countDownItems);
        startService(intent);
        removeFloatingViews();
    }

    // 解析设置的方向：2 横屏，1 竖屏，0 自动
    private int parseOrientation(String orientation) {
        // The comparison uses the localized labels, so only exact label text maps to 2 or 1; any
        // other string, the auto label included, yields 0.
        String orientationLandspace = getString(R.string.landscape);
        String orientationPortrait = getString(R.string.portrait);

        if (orientation.equals(orientationLandspace)) {
            return 2;
        } else if (orientation.equals(orientationPortrait)) {
            return 1;
        }

        return 0;
    }

    /**
     * A linear search with equals that returns 0 rather than -1 when nothing matches. For example,
     * items {"a","b"} and value "c" give 0, the same as a match on "a".
     */
    private int indexOf(String[] strArr, String value) {
        for (int i = 0; i < strArr.length; i++) {
            String str = strArr[i];
            if (str.equals(value))
                return i;
        }
        return 0;
    }

    //初始化界面xml
    private void initViews() {
        // Read before the mode branch and before refreshFunction(-1) below, because both depend on
        // the mode.
        settingMode = this.getResources().getString(R.string.function_dialog_setting_toggle);
        View view = binding.getRoot();
        timingRecordFunction = view.findViewById(R.id.ll_timing_record);
        cameraFunction = view.findViewById(R.id.ll_camera);
        screenPenFunction = view.findViewById(R.id.ll_screen_pen);
        selfCameraFunction = view.findViewById(R.id.ll_self_camera);
        gifRecordFunction = view.findViewById(R.id.ll_gif_record);
        cropRecordFunction = view.findViewById(R.id.ll_crop_record);
        recordSettingLayout = view.findViewById(R.id.cl_record_setting);
        recordDirectionLayout = view.findViewById(R.id.cl_record_direction);
        recordSettingIcon = view.findViewById(R.id.iv_function_rec_setting);
        recordSettingTitle = view.findViewById(R.id.tv_function_rec_setting);
        arrow1Icon = view.findViewById(R.id.iv_arrow1);
        directionIcon = view.findViewById(R.id.iv_function_rec_direction);
        directionText = view.findViewById(R.id.tv_function_rec_direction);
        arrow2Icon = view.findViewById(R.id.iv_arrow2);
        soundSourceText = view.findViewById(R.id.tv_function_sound_source);
        screenDirectionText = view.findViewById(R.id.tv_function_screen_direction);

        // 悬浮窗开关 + 倒计时
        if ("1".equals(settingMode)) {
            // In mode "1" the record setting row becomes the floating-window toggle with a hint
            // text, and the direction row's title becomes the countdown.
            floatToggle = view.findViewById(R.id.tb1);
            recordSettingHint = view.findViewById(R.id.tv_function_rec_setting_hint);

            soundSourceText.setVisibility(View.GONE);
            arrow1Icon.setVisibility(View.GONE);
            recordSettingHint.setVisibility(View.VISIBLE);
            floatToggle.setVisibility(View.VISIBLE);

            recordSettingTitle.setText(this.getResources().getString(R.string.function_dialog_setting_float));
            directionText.setText(this.getResources().getString(R.string.function_dialog_setting_countdown));
            // The bottom constraint of the title is cleared only when its parent is a
            // ConstraintLayout; with any other parent the layout is left as inflated.
            ViewParent recordSettingTvParentView = recordSettingTitle.getParent();
            if (recordSettingTvParentView instanceof ConstraintLayout) {
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout parent = (ConstraintLayout) recordSettingTvParentView;
                constraintSet.clone(parent);
                constraintSet.clear(R.id.tv_function_rec_setting, ConstraintSet.BOTTOM);
                constraintSet.applyTo(parent);
            }

            // The checked state is set before the listener is attached, so this initial setChecked
            // does not run onFloatToggled and flip the stored value.
            RecordSettings v = getSettingsViewModel().getSettings().getValue();
            if (v != null) floatToggle.setChecked(v.isFloatingWindowEnabled());
            floatToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onFloatToggled(compoundButton, isChecked));
        } else if ("2".equals(settingMode)) {
            // In mode "2" the third row is shown, the direction row becomes the shake toggle with
            // a different icon, and the third row's toggle drives the floating-window flag.
            view.findViewById(R.id.cl3).setVisibility(View.VISIBLE);
            shakeToggle = view.findViewById(R.id.tb2);
            thirdToggle = view.findViewById(R.id.tb3);
            function3Icon = view.findViewById(R.id.iv_function3);
            function3Text = view.findViewById(R.id.tv_function3);
            function3HintText = view.findViewById(R.id.tv_function3_hint);

            screenDirectionText.setVisibility(View.GONE);
            arrow2Icon.setVisibility(View.GONE);
            shakeToggle.setVisibility(View.VISIBLE);
            directionIcon.setImageResource(R.mipmap.ic_function2);
            directionText.setText(this.getResources().getString(R.string.function_dialog_setting_shake));
            ConstraintLayout.LayoutParams directLayoutParams = (ConstraintLayout.LayoutParams) directionIcon.getLayoutParams();
            // Margins are given in dp and converted to pixels for the layout params, which take
            // pixel values.
            directLayoutParams.leftMargin = DimensionUtils.dpToPx(3);
            directionIcon.setLayoutParams(directLayoutParams);
            directLayoutParams = (ConstraintLayout.LayoutParams) directionText.getLayoutParams();
            directLayoutParams.leftMargin = DimensionUtils.dpToPx(7);
            directionText.setLayoutParams(directLayoutParams);
            ViewParent directTvParentView = directionText.getParent();
            if (directTvParentView instanceof ConstraintLayout) {
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout parent = (ConstraintLayout) directTvParentView;
                constraintSet.clone(parent);
                constraintSet.clear(R.id.tv_function_rec_setting, ConstraintSet.BOTTOM);
                constraintSet.applyTo(parent);
            }

            // As in mode "1", the states are set before the listeners so that setting them does
            // not write the settings back.
            RecordSettings v = getSettingsViewModel().getSettings().getValue();
            if (null != v) {
                shakeToggle.setChecked(v.isShakeEnabled());
                thirdToggle.setChecked(v.isFloatingWindowEnabled());
            }
            shakeToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onShakeToggled(compoundButton, isChecked));
            thirdToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onThirdToggled(compoundButton, isChecked));
        }

        // An empty resource string for the second title hides that title view altogether.
        if (TextUtils.isEmpty(this.getResources().getString(R.string.function_dialog_title2))) {
            view.findViewById(R.id.tv_title2).setVisibility(View.GONE);
        }
        cameraFunction.setText(this.getResources().getString(R.string.video_function_screen_shot));
        screenPenFunction.setText(this.getResources().getString(R.string.function_dialog_screen_pen));
        selfCameraFunction.setText(this.getResources().getString(R.string.function_dialog_screen_camera));
        cropRecordFunction.setBackgroundResource(R.drawable.shape_video_function_bg);
        cropRecordFunction.setImageResource(R.mipmap.ic_function_quyu_screen);
        cropRecordFunction.setText(this.getResources().getString(R.string.function_dialog_screen_record_crop));
        timingRecordFunction.setBackgroundResource(R.drawable.shape_video_function_bg);
        timingRecordFunction.setImageResource(R.mipmap.ic_video_timeer);
        timingRecordFunction.setText(this.getResources().getString(R.string.function_dialog_screen_timing_record));
        gifRecordFunction.setBackgroundResource(R.drawable.shape_video_function_bg);
        gifRecordFunction.setImageResource(R.mipmap.ic_function_gif);
        gifRecordFunction.setText(this.getResources().getString(R.string.function_dialog_screen_gif_record));
        // An argument of -1 refreshes the camera, pen, self camera, audio and direction items in
        // one pass from the current settings.
        refreshFunction(-1);

        settingObserver = settings -> onSettingChanged(settings);
        selfCameraObserver = seft -> onSelfCameraChanged(seft);

        // Later changes go through onSettingChanged, which refreshes only the item recorded in
        // lastClickedId.
        getSettingsViewModel().getSettings().observe(this, settingObserver);
        getRecordViewModel().selfCameraShowing.observe(this, selfCameraObserver);

        // All tiles, rows and the close icon share one handler; onClick dispatches on the view id.
        cameraFunction.setOnClickListener(this);
        screenPenFunction.setOnClickListener(this);
        selfCameraFunction.setOnClickListener(this);
        cropRecordFunction.setOnClickListener(this);
        timingRecordFunction.setOnClickListener(this);
        gifRecordFunction.setOnClickListener(this);
        recordSettingLayout.setOnClickListener(this);
        recordDirectionLayout.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    // 移除悬浮窗
    private void removeFloatingViews() {
        // Removes the background layer and then the panel, skipping any window that is not
        // attached, so repeated calls are harmless. windowManager is kept, unlike in
        // releaseWindow, so the windows can be shown again.
        if (null != windowManager) {
            if (null != floatingMenuView) {
                if (floatingMenuView.isAttachedToWindow())
                    windowManager.removeView(floatingMenuView);
            }
            if (binding.getRoot().isAttachedToWindow())
                windowManager.removeView(binding.getRoot());
        }
    }

    //悬浮窗开关
    private void onFloatToggled(CompoundButton compoundButton, boolean isChecked) {
        // Acts only in mode "1". It flips the stored flag instead of reading isChecked, which
        // keeps the toggle and the setting in step because the toggle started from that same flag.
        if (!"1".equals(settingMode)) return;
        RecordSettings recordSettings = getSettingsViewModel().getSettings().getValue();
        if (recordSettings == null) return;
        recordSettings.setFloatingWindowEnabled(!recordSettings.isFloatingWindowEnabled());
        getSettingsViewModel().saveSettings(recordSettings);
    }

    // 检查权限跳转权限提示页面
    private boolean checkPermissionAndRequest(String permission) {
        // Returns true after launching the permission guide service on Honor devices or when the
        // guide should be shown; false means no guide was started and the caller continues on its
        // own.
        if (DeviceUtils.isHonorDevice(this) || PermissionUtils.shouldShowGuide(this)) {
            PermissionPublicService.launch(this, permission);
            return true;
        }
        return false;
    }

    //摇一摇开关
    private void onShakeToggled(CompoundButton compoundButton, boolean isChecked) {
        RecordSettings recordSettings = getSettingsViewModel().getSettings().getValue();
        if (recordSettings == null) return;
        // Same pattern as the floating-window toggle: the stored flag is inverted and saved, and
        // the button state is not read.
        recordSettings.setShakeEnabled(!recordSettings.isShakeEnabled());
        getSettingsViewModel().saveSettings(recordSettings);
    }

    // 第三个开关
    private void onThirdToggled(CompoundButton compoundButton, boolean isChecked) {
        RecordSettings recordSettings = getSettingsViewModel().getSettings().getValue();
        if (recordSettings == null) return;
        // Writes the same floating-window flag that floatToggle uses in mode "1"; only one of the
        // two toggles exists for a given mode.
        recordSettings.setFloatingWindowEnabled(!recordSettings.isFloatingWindowEnabled());
        getSettingsViewModel().saveSettings(recordSettings);
    }

    // 当设置改变刷新界面
    private void onSettingChanged(RecordSettings recordSettings) {
        // A null value is ignored. Otherwise the record config is applied, and the last clicked
        // item is refreshed if it is one of the four listed. For example, choosing a direction
        // sets lastClickedId to the direction row, the ChoiceEvent saves the settings, and this
        // observer refreshes that row and clears lastClickedId.
        if (recordSettings != null) {
            getSettingsViewModel().applyRecordConfig(recordSettings);

            if (lastClickedId == R.id.ll_screen_pen) {
                refreshFunction(R.id.ll_screen_pen);
            } else if (lastClickedId == R.id.ll_camera) {
                refreshFunction(R.id.ll_camera);
            } else if (lastClickedId == R.id.cl_record_setting) {
                refreshFunction(R.id.cl_record_setting);
            } else if (lastClickedId == R.id.cl_record_direction) {
                refreshFunction(R.id.cl_record_direction);
            }

            // Clearing the id stops later, unrelated setting changes from refreshing the same item
            // again, and it also makes a later ChoiceEvent be ignored until the direction row is
            // clicked again.
            lastClickedId = 0;
        }
    }

    //观察者回调 刷新视频自拍视图按钮
    private void onSelfCameraChanged(Boolean value) {
        // The value is not used here; refreshFunction reads selfCameraShowing itself and treats
        // null as not showing.
        refreshFunction(R.id.ll_self_camera);
    }

    // 点击悬浮菜单背景层关闭窗口
    private void onMenuClick(View view) {
        // Stopping the service leads to onDestroy, which removes both windows and the observers.
        stopSelf();
    }

    //更新暂停录屏的计时
    private void updateTimingText(long duration) {
        // Negative durations are ignored, and updates come at most once per 1000 ms. For example,
        // calls at elapsed times 10000 and 10400 update only on the first call.
        if (duration >= 0) {
            if (SystemClock.elapsedRealtime() - lastTimingUpdate < 1000) return;
            lastTimingUpdate = SystemClock.elapsedRealtime();
            RecordClock recordClock = RecordClock.INSTANCE;
            if (recordClock.isTimingEnabled()) {
                long timingDuration = recordClock.getTimingDuration();
                // With a timing duration of zero or less, the tile keeps the text set by
                // applyDisabledStyle.
                if (timingDuration > 0) {
                    // Both values are in milliseconds and the result is divided by 1000 when
                    // formatting; for example, timingDuration 60000 and duration 5000 give 55000,
                    // shown as 00:55.
                    long timingValue = timingDuration - duration;
                    timingRecordFunction.setText(DateUtils.formatElapsedTime(timingValue / 1000));
                }
            }
        }
    }

    //添加悬浮菜单窗口管理
    private void addFloatingMenu() {
        // The background view is inflated once per service instance; it is never set back to null,
        // so later calls return here.
        if (floatingMenuView != null) return;
        floatingMenuView = View.inflate(this, R.layout.layout_floating_menu_bg_tool_function, null);
        floatingMenuParams = WindowParams.createFloatingParams();
        // A measure with unspecified specs before the view is added.
        floatingMenuView.measure(0, 0);

        //获取屏幕的宽 加上dp(45)
        floatingMenuParams.width = DeviceUtils.getScreenSize(this).x + DimensionUtils.dpToPx(45);
        // Full height, and a width wider than the screen, so the layer covers the whole display
        // and catches taps outside the panel.
        floatingMenuParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        floatingMenuParams.windowAnimations = R.style.timingDialogBgAnim;
        floatingMenuView.setOnClickListener(this::onMenuClick);
        // In onCreate this is added before the panel, so the panel window is added on top of it.
        windowManager.addView(floatingMenuView, floatingMenuParams);
    }

    // 释放窗口
    private void releaseWindow() {
        // Like removeFloatingViews, but it also drops the window manager, so the null checks
        // before showWindows keep the windows from coming back after destruction.
        if (null != windowManager) {
            if (null != floatingMenuView) {
                if (floatingMenuView.isAttachedToWindow())
                    windowManager.removeView(floatingMenuView);
            }
            if (binding.getRoot().isAttachedToWindow())
                windowManager.removeView(binding.getRoot());
            windowManager = null;
        }
    }

    // 停止悬浮拍摄
    private void stopFloatingCamera() {
        // Only stops the floating camera service; the self camera tile is refreshed when
        // selfCameraShowing changes.
        stopService(new Intent(this, FloatingCameraService.class));
    }

    // 设置开启倒计时设置值
    private void setCountDownValue(String directionString) {
        RecordSettings recordSettings = getSettingsViewModel().getSettings().getValue();
        if (recordSettings == null) return;
        // The localized close label is stored as a fixed literal, while any other choice is stored
        // exactly as displayed; refreshFunction later shows the stored countdown value as is.
        String closeString = getString(R.string.setting_countDown_close);
        if (directionString.equals(closeString)) {
            recordSettings.setCountDown("关闭");
        } else {
            recordSettings.setCountDown(directionString);
        }
        getSettingsViewModel().saveSettings(recordSettings);
    }

    //录屏暂停时将不可用的功能置灰
    private void applyDisabledStyle() {
        // Crop, GIF, audio setting and direction are always greyed out while a recording runs;
        // the timing item is only kept active when timing is enabled.
        int colorId = R.color.video_function_text_color_false;
        // The disabled color is resolved once and reused as both text color and icon tint.
        int targetTextColor = ContextCompat.getColor(this, colorId);
        cropRecordFunction.setBackgroundResource(R.drawable.shape_video_function_bg_false);
        cropRecordFunction.setTextColor(targetTextColor);
        cropRecordFunction.setEnabled(false);
        // An image alpha of 178 out of 255 leaves the icon at about 70 percent opacity.
        cropRecordFunction.setImageAlpha(178);
        ColorStateList colorStateList = ColorStateList.valueOf(targetTextColor);

        ImageViewCompat.setImageTintList(recordSettingIcon, colorStateList);
        recordSettingTitle.setTextColor(targetTextColor);
        soundSourceText.setTextColor(targetTextColor);
        ImageViewCompat.setImageTintList(arrow1Icon, colorStateList);
        recordSettingLayout.setEnabled(false);

        // These views exist only in some modes, so the null checks skip the ones not looked up in
        // initViews.
        if (null != function3Icon) {
            ImageViewCompat.setImageTintList(function3Icon, colorStateList);
        }
        if (null != recordSettingHint) {
            recordSettingHint.setTextColor(targetTextColor);
        }
        if (null != function3Text) {
            function3Text.setTextColor(targetTextColor);
        }
        if (null != function3HintText) {
            function3HintText.setTextColor(targetTextColor);
        }

        if (null != floatToggle) {
            floatToggle.setEnabled(false);
            // At 0.2 alpha the disabled toggles appear faded.
            floatToggle.setAlpha(0.2f);
        }
        if (null != shakeToggle) {
            shakeToggle.setEnabled(false);
            shakeToggle.setAlpha(0.2f);
        }
        if (null != thirdToggle) {
            thirdToggle.setEnabled(false);
            thirdToggle.setAlpha(0.2f);
        }

        ImageViewCompat.setImageTintList(directionIcon, colorStateList);
        screenDirectionText.setTextColor(targetTextColor);
        directionText.setTextColor(targetTextColor);
        ImageViewCompat.setImageTintList(arrow2Icon, colorStateList);
        recordDirectionLayout.setEnabled(false);

        gifRecordFunction.setBackgroundResource(R.drawable.shape_video_function_bg_false);
        gifRecordFunction.setTextColor(targetTextColor);
        gifRecordFunction.setEnabled(false);
        gifRecordFunction.setImageAlpha(178);

        int bgColor;
        int iconAlpha;
        RecordClock recordClock = RecordClock.INSTANCE;
        // With timing enabled, the tile keeps the normal background, active text color and full
        // icon alpha, and shows the total duration. For example, 90000 ms becomes 90 seconds and
        // is shown as 01:30, until updateTimingText replaces it with the remaining time.
        if (recordClock.isTimingEnabled()) {
            bgColor = R.drawable.shape_video_function_bg;
            targetTextColor = ContextCompat.getColor(this, R.color.video_function_text_color_true);
            iconAlpha = 255;
            timingRecordFunction.setText(DateUtils.formatElapsedTime(recordClock.getTimingDuration() / 1000));
        } else {
            bgColor = R.drawable.shape_video_function_bg_false;
            iconAlpha = 178;
            // Only this branch disables the tile; with timing enabled it stays clickable and opens
            // the timing VIP dialog.
            timingRecordFunction.setEnabled(false);
        }
        timingRecordFunction.setBackgroundResource(bgColor);
        timingRecordFunction.setTextColor(targetTextColor);
        timingRecordFunction.setImageAlpha(iconAlpha);
    }

    //更新显示屏幕的宽度
    private void updateWidth() {
        // 屏幕的横屏竖屏处理
        int width;
        // Landscape subtracts 400 dp and portrait 38 dp from the screen width. For example, a 1080
        // px wide portrait screen at density 3 gives 1080 - 114 = 966 px.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(400);
        } else {
            width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(38);
        }

        // Only the params are changed, so the caller must add the view afterward; onCreate calls
        // this before addView.
        rootLayoutParams.width = width;
    }

    //设置拍摄方向
    private void setOrientation(String directionString) {
        // The label becomes 2, 1 or 0. The settings are read from RecordManager rather than the
        // view model LiveData, and a null value skips the save.
        int directionType = parseOrientation(directionString);

        RecordSettings recordSettings = RecordManager.getSettings();

        // The three branches differ only in the direction value that is saved.
        if (directionType == 2) {
            if (recordSettings != null) {
                recordSettings.setRecordDirection(2);
                getSettingsViewModel().saveSettings(recordSettings);
            }
        } else if (directionType == 1) {
            if (recordSettings != null) {
                recordSettings.setRecordDirection(1);
                getSettingsViewModel().saveSettings(recordSettings);
            }
        } else {
            if (recordSettings != null) {
                recordSettings.setRecordDirection(0);
                getSettingsViewModel().saveSettings(recordSettings);
            }
        }
    }

    //选择拍摄方向
    public void openDirectionChoice() {
        // Works like the countdown choice, with the direction array and title; the current text
        // picks the preselected index.
        String[] directions = this.getResources().getStringArray(R.array.directions);
        String currentItem = screenDirectionText.getText().toString();
        int itemIndex = indexOf(directions, currentItem);
        Intent intent = new Intent(this, SingleChoiceService.class);
        intent.putExtra("ARGUMENTS_INDEX", itemIndex);
        intent.putExtra("ARGUMENTS_TITLE", this.getResources().getString(R.string.video_direction));
        intent.putExtra("ARGUMENTS_ARRAY", directions);
        startService(intent);
        removeFloatingViews();
    }

    //录音设置
    public void openAudioSetting() {
        // The audio setting service takes over, and only the windows are removed, so the service
        // can show them again later.
        Intent intent = new Intent(this, RecordAudioSettingService.class);
        startService(intent);
        removeFloatingViews();
    }

    //显示悬浮窗口
    public void showWindows() {
        // Returns when the background view was never created; callers check only that the panel
        // root is detached and that windowManager is non-null.
        if (floatingMenuView == null) return;
        windowManager.addView(floatingMenuView, floatingMenuParams);
        windowManager.addView(binding.getRoot(), rootLayoutParams);
    }

    // 刷新小球功能布局
    public void refreshFunction(int viewId) {
        // Any exception during a refresh is swallowed, leaving the items as they were.
        try {
            // The settings come from RecordManager, not from the LiveData value; if they are null,
            // nothing is refreshed.
            RecordSettings recordSettings = RecordManager.getSettings();
            if (recordSettings != null) {
                Context context = ToolCaseService.this;

                if (viewId == R.id.ll_camera) {
                    // Each of the three tiles switches background, icon and text color together
                    // between the selected and unselected resources.
                    cameraFunction.setBackgroundResource(recordSettings.isScreenshotShown() ? R.drawable.shape_video_function_bg_true : R.drawable.shape_video_function_bg);
                    cameraFunction.setImageResource(recordSettings.isScreenshotShown() ? R.mipmap.ic_video_camera_true : R.mipmap.ic_video_camera);
                    cameraFunction.setTextColor(ContextCompat.getColor(context,  recordSettings.isScreenshotShown() ?
                            R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (viewId == R.id.ll_screen_pen) {
                    screenPenFunction.setBackgroundResource(recordSettings.isScreenPenShown() ? R.drawable.shape_video_function_bg_true : R.drawable.shape_video_function_bg);
                    screenPenFunction.setImageResource(recordSettings.isScreenPenShown() ? R.mipmap.ic_function_brush_true : R.mipmap.ic_function_brush);
                    screenPenFunction.setTextColor(ContextCompat.getColor(context, recordSettings.isScreenPenShown() ?
                            R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (viewId == R.id.ll_self_camera) {
                    // A null LiveData value counts as the self camera not showing.
                    boolean isFront = false;
                    if (getRecordViewModel().selfCameraShowing.getValue() != null) {
                        isFront = getRecordViewModel().selfCameraShowing.getValue();
                    }
                    selfCameraFunction.setBackgroundResource(isFront ? R.drawable.shape_video_function_bg_true :
                            R.drawable.shape_video_function_bg);
                    selfCameraFunction.setImageResource(isFront ? R.mipmap.ic_function_self_camera_true :
                            R.mipmap.ic_function_self_camera);
                    selfCameraFunction.setTextColor(ContextCompat.getColor(context, isFront ?
                            R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (viewId == R.id.cl_record_setting) {
                    // The audio label is written only in mode "0"; in the other modes this row
                    // shows toggles instead.
                    if ("0".equals(settingMode)) {
                        soundSourceText.setText(RecordAudioLabels.getAudioModeLabel(context, recordSettings.getAudioSource()));
                    }
                } else if (viewId == R.id.cl_record_direction) {
                    // Mode "0" shows the direction name for the stored direction number, and the
                    // other modes show the stored countdown string, although mode "2" hides this
                    // text view.
                    if ("0".equals(settingMode)) {
                        screenDirectionText.setText(RecordManager.getDirectionName(context, recordSettings.getRecordDirection()));
                    } else {
                        screenDirectionText.setText(recordSettings.getCountDown());
                    }
                } else if (viewId == -1) {
                    // Each recursive call runs its own try block, so a failure in one item does
                    // not stop the others.
                    refreshFunction(R.id.ll_camera);
                    refreshFunction(R.id.ll_screen_pen);
                    refreshFunction(R.id.ll_self_camera);
                    refreshFunction(R.id.cl_record_setting);
                    refreshFunction(R.id.cl_record_direction);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Recorded before dispatch so that the settings observer and the ChoiceEvent handler can
        // tell which item started the change.
        lastClickedId = id;
        if (id == R.id.ll_camera) {//截图
            RecordSettings recordSettings = getSettingsViewModel().getSettings().getValue();
            if (recordSettings != null) {
                // If the screenshot item is off, the VIP dialog opens and the service stops. If it
                // is on, the click turns it off and saves the settings.
                if (!recordSettings.isScreenshotShown()) {
                    JoinVipDialogActivity.start6(this, JoinVipDialogService.captureType);
                    stopSelf();
                    return;
                }
                recordSettings.setScreenshotShown(false);
                getSettingsViewModel().saveSettings(recordSettings);
            }
        } else if (id == R.id.ll_screen_pen) { //画笔
            // Uses the RecordManager settings, as refreshFunction does. Turning the pen off also
            // updates the record view model so pen observers see it closed.
            RecordSettings recordSettings = RecordManager.getSettings();
            if (recordSettings != null) {
                if (!recordSettings.isScreenPenShown()) {
                    JoinVipDialogActivity.start6(this, JoinVipDialogService.paintType);
                    stopSelf();
                    return;
                }
                recordSettings.setScreenPenShown(false);
                getSettingsViewModel().saveSettings(recordSettings);
                getRecordViewModel().penActive = false;
                // postValue delivers the change on the main thread later, not during this click.
                getRecordViewModel().penShowing.postValue(false);
                getRecordViewModel().penClosed.postValue(true);
            }
        } else if (id == R.id.ll_self_camera) { //拍摄悬浮窗
            boolean isFront = false;
            if (getRecordViewModel().selfCameraShowing.getValue() != null) {
                isFront = getRecordViewModel().selfCameraShowing.getValue();
            }
            // If the self camera is showing, the floating camera service is stopped and the panel
            // stays open; otherwise the VIP dialog opens and the service stops.
            if (isFront) {
                stopFloatingCamera();
            } else {
                JoinVipDialogActivity.start6(this, JoinVipDialogService.videoCameraType);
                stopSelf();
            }
        } else if (id == R.id.ll_crop_record) { //区域录制
            openVipDialog();
        } else if (id == R.id.ll_timing_record) {// 录制计时
            // The timing tile always opens the timing VIP dialog, and only the windows are
            // removed.
            JoinVipDialogActivity.launch(this, JoinVipDialogService.timingType, true);
            removeFloatingViews();
        } else if (id == R.id.ll_gif_record) {//录gif
            openVipDialog();
        } else if (id == R.id.cl_record_setting) {//设置
            // In mode "1" this row is handled by its floating-window toggle, so the click does
            // nothing.
            if ("0".equals(settingMode) || "2".equals(settingMode)) {
                openAudioSetting();
            }
        } else if (id == R.id.cl_record_direction) {//方向
            // In mode "2" the direction row holds the shake toggle, and a click opens no choice.
            if ("0".equals(settingMode)) {
                openDirectionChoice();
            } else if ("1".equals(settingMode)) {
                openCountDownChoice();
            }
        } else if (id == R.id.iv_close) {// 关闭按钮
            stopSelf();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Stopping on any configuration change avoids showing a panel whose width was computed for
        // the previous orientation.
        super.onConfigurationChanged(newConfig);
        // 配置改变（如旋转）时关闭对话框
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated without a parent, because the root is added straight to the window manager as
        // its own window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_tool_dialog, null, false);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // The background layer is added first, so the panel added below sits above it.
        addFloatingMenu();

        if (null != windowManager) {
            // 界面
            rootLayoutParams = WindowParams.createFloatingParams();
            rootLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            rootLayoutParams.windowAnimations = R.style.timingDialogWindowAnim;
            updateWidth();
            windowManager.addView(binding.getRoot(), rootLayoutParams);
        }

        // If the foreground activity shows the in-app tool dialog fragment with this tag, it is
        // dismissed so the two are not visible together.
        if (ForegroundMonitor.getInstance() != null && ForegroundMonitor.getInstance().getTopActivity() instanceof AppCompatActivity) {
            AppCompatActivity mainActivity = (AppCompatActivity) ForegroundMonitor.getInstance().getTopActivity();
            if (mainActivity != null) {
                Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag("VideoFunctionDialog");
                if (fragment instanceof RecordToolDialog) {
                    ((RecordToolDialog) fragment).dismiss();
                }
            }
        }

        // Views are set up only after the binding is inflated and the windows are added; EventBus
        // registration comes last.
        initViews();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each observer is removed only when its field was set; releaseWindow then removes both
        // windows and drops the window manager.
        if (getSettingsViewModel() != null && getSettingsViewModel().getSettings() != null && settingObserver != null) {
            getSettingsViewModel().getSettings().removeObserver(settingObserver);
        }
        if (selfCameraObserver != null) {
            getRecordViewModel().selfCameraShowing.removeObserver(selfCameraObserver);
        }
        releaseWindow();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WindowEvent messageEvent) {
        if (messageEvent != null) {
            // Type 1 shows the windows again only when the panel is detached and the window
            // manager still exists; type 3 stops the service.
            if (messageEvent.getType() == 1) {
                if (null != windowManager && null != rootLayoutParams && null == binding.getRoot().getParent() && !binding.getRoot().isAttachedToWindow()) {
                    showWindows();
                }
            } else if (messageEvent.getType() == 2) {
            } else if (messageEvent.getType() == 3) {
                stopSelf();
            }
        }
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // The default onStartCommand calls onStart, so this runs on every start command after
        // onStartCommand has tried to show the windows.
        super.onStart(intent, startId);
        // 录屏
        ScreenCaptureManager captureManager = ScreenCaptureManager.getInstance();
        if (captureManager != null) {
            boolean recording = captureManager.isRecording();
            if (recording) {
                // The greying only happens on start; the items stay greyed out while this service
                // is alive.
                applyDisabledStyle();
                // 创建视频计时事件
                ScreenRecorderApp app = (ScreenRecorderApp) ScreenRecorderApp.getAppContext2();
                // The callback receives a duration that updateTimingText throttles to one update
                // per second and subtracts from the timing duration.
                app.addTimerTask(TAG, duration -> updateTimingText(duration));
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // On the first start the panel is already attached by onCreate, so nothing is re-added;
        // later start commands restore the windows that removeFloatingViews took down.
        if (null != windowManager && null != rootLayoutParams &&
                null == binding.getRoot().getParent() && !binding.getRoot().isAttachedToWindow())
            showWindows();
        // Calling super triggers onStart, which applies the recording state.
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChoiceEvent eventMessage) {
        if (eventMessage != null) {
            // A choice result is applied only while the last click was the direction row. Mode "0"
            // saves an orientation, and any other mode saves a countdown value.
            if (lastClickedId == R.id.cl_record_direction) {
                if ("0".equals(settingMode)) {
                    setOrientation(eventMessage.getValue());
                } else {
                    setCountDownValue(eventMessage.getValue());
                }
            }
        }
    }
}
