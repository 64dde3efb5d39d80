/*
 * Shows the recording settings screen and turns each tap into a change of the shared
 * RecordSettings held by the config view model. A tap either opens a single-choice dialog or flips
 * one flag directly. For a dialog, an apply method maps the chosen label back to a stored value.
 * Either way the code reads the current settings, changes that object and posts it back. The
 * config LiveData is observed from onViewCreated, and each update flows through applySettings,
 * which redraws labels and pushes display values into SettingViewModel for data binding. Several
 * options open VIP dialogs instead of changing anything, and overlay permission is requested with
 * code 116, which onActivityResult checks when the user returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.CodecUtils;
import com.pridelor.libbase.utils.CacheManager;
import unnamed.PermissionUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.FloatingCameraService;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.service.PaintService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

public class RecordSettingsFragment extends BaseActivity {
    /**
     * Bound in onViewCreated. The dialog click handlers read the current text of these views to
     * preselect the matching dialog item, and applySettings writes to them, so neither may run
     * before the view exists.
     */
    private TextView directionView, recordSplitHintView, resolutionView, qualityView, fpsView, countDownView;
    private ToggleButton screenPaintToggle;
    /**
     * Set by the region layout taps just before showVipDialogForLayout reads it to choose the VIP
     * dialog type.
     */
    private int selectedLayoutId;
    private SettingViewModel settingViewModel;
    private static final String TAG = RecordSettingsFragment.class.getSimpleName();
    /**
     * Registered with observeForever, so it is not tied to the view lifecycle and has to be
     * removed by hand in onDestroyView.
     */
    private Observer<Boolean> vipObserver;
    /**
     * Kept so onDestroyView can detach the same instance that onViewCreated attached.
     */
    private Observer<RecordSettings> settingsObserver;
    private AdViewModel recordViewModel;

    /**
     * Bound to the layout as the click variable in getFragmentConfig. The public on...Clicked
     * methods are called from the layout, and the private apply methods are reached only through
     * dialog selection callbacks.
     */
    public class SettingsClickHandler {
        /**
         * Written by applyResolutionValue just before setResolution. It is not read anywhere else.
         */
        private String selectedResolution;

        /**
         * The localized close label is replaced by a fixed literal before storing, while any other
         * label is stored exactly as shown. Nothing is written while the settings LiveData has no
         * value yet.
         */
        private void applyCountDownValue(String input) {
            RecordSettings newSettings = getConfigViewModel().getRecordConfig().getValue();
            if (newSettings != null) {
                if (input.equals(getString(R.string.setting_countDown_close))) {
                    newSettings.setCountDown("关闭");
                } else {
                    newSettings.setCountDown(input);
                }
                getConfigViewModel().postRecordConfig(newSettings);
            }
        }

        /**
         * Maps the chosen label through orientationToIndex (landscape 2, portrait 1, anything else
         * 0) and stores that code. The three branches differ only in the constant written, and
         * each one skips the write when no settings are loaded.
         */
        private void applyDirectionValue(String input) {
            int direction = orientationToIndex(input);
            RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
            if (direction == 2) {
                if (recordConfig != null) {
                    recordConfig.setOrientation(2);
                    getConfigViewModel().postRecordConfig(recordConfig);
                }
            } else if (direction == 1) {
                if (recordConfig != null) {
                    recordConfig.setOrientation(1);
                    getConfigViewModel().postRecordConfig(recordConfig);
                }
            } else if (recordConfig != null) {
                recordConfig.setOrientation(0);
                getConfigViewModel().postRecordConfig(recordConfig);
            }
        }

        /**
         * As with the countdown, the recommended label is stored as a fixed literal and every
         * other label is stored verbatim.
         */
        private void applyFpsValue(String input) {
            RecordSettings newSettings = getConfigViewModel().getRecordConfig().getValue();
            if (newSettings != null) {
                if (input.equals(getString(R.string.text_fps_recommend))) {
                    newSettings.setFrameRate("自动");
                } else {
                    newSettings.setFrameRate(input);
                }
                getConfigViewModel().postRecordConfig(newSettings);
            }
        }

        /**
         * The auto-recommend label becomes a fixed literal; any other quality label is stored as
         * shown.
         */
        private void applyQualityValue(String input) {
            RecordSettings newSettings = getConfigViewModel().getRecordConfig().getValue();
            if (newSettings != null) {
                if (input.equals(getString(R.string.auto_recommend))) {
                    newSettings.setQuality("自动");
                } else {
                    newSettings.setQuality(input);
                }
                getConfigViewModel().postRecordConfig(newSettings);
            }
        }

        /**
         * Relies on the resolutions array being ordered 1080p, 720p, 540p, 480p, 360p, 240p, the
         * same order applySettings uses to map back. Index 1 has no branch of its own and falls to
         * the default, so resolutions[1] or any unmatched label stores 720p. For example, choosing
         * resolutions[3] stores 480p.
         */
        private void applyResolutionValue(String[] resolutions, String input) {
            RecordSettings newSettings = getConfigViewModel().getRecordConfig().getValue();
            if (newSettings != null) {
                if (input.equals(resolutions[0])) {
                    selectedResolution = "1080p";
                } else if (input.equals(resolutions[2])) {
                    selectedResolution = "540p";
                } else if (input.equals(resolutions[3])) {
                    selectedResolution = "480p";
                } else if (input.equals(resolutions[4])) {
                    selectedResolution = "360p";
                } else if (input.equals(resolutions[5])) {
                    selectedResolution = "240p";
                } else {
                    selectedResolution = "720p";
                }
                newSettings.setResolution(selectedResolution);
                getConfigViewModel().postRecordConfig(newSettings);
            }
        }

        public void onCountDownClicked() {
            // Preselects the entry equal to the countdown text now on screen. If that text is not
            // in the array, findIndexInArray yields 0 and the first item is preselected.
            SingleChoiceDialog dialogFragment = SingleChoiceDialog.newInstance();
            dialogFragment.setOnItemSelectedListener(input -> applyCountDownValue(input));
            String[] countDownItems = hostActivity.getResources().getStringArray(R.array.array_countDown_item);
            String currentSetting = countDownView.getText().toString();
            dialogFragment.putIntArgument("ARGUMENTS_INDEX", findIndexInArray(countDownItems, currentSetting));
            dialogFragment.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.setting_countDown_title));
            dialogFragment.putStringArrayArgument("ARGUMENTS_ARRAY", countDownItems);
            dialogFragment.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void onClearCacheClicked() { CacheManager.getInstance().clearCache(hostActivity); }

        // Deliberately throws to test crash reporting
        public void onCrashTestClicked() { "".substring(5); }

        /**
         * Records which layout was tapped before opening the dialog, because
         * showVipDialogForLayout picks the GIF dialog type only when this id is cl_gif.
         */
        public void onGifClicked() {
            selectedLayoutId = R.id.cl_gif;
            showVipDialogForLayout();
        }

        public void onHelpClicked() { openBrowser(BrowserActivity.FEEDBACK_URL); }

        public void onFaqClicked() { openBrowser(BrowserActivity.FAQ_URL); }

        /**
         * Sends a synthetic exception through CrashReporter, then shows a completion toast.
         */
        public void onUploadLogClicked() {
            CrashReporter.reportException(new Exception("log上传"));
            ToastUtils.showShort(hostActivity, "log上传完成");
        }

        /**
         * Same dialog flow as the countdown picker with a subtitle added. The selection is applied
         * by applyFpsValue.
         */
        public void onFpsClicked() {
            SingleChoiceDialog dialogFragment = SingleChoiceDialog.newInstance();
            dialogFragment.setOnItemSelectedListener(input -> applyFpsValue(input));
            String[] fpsItems = hostActivity.getResources().getStringArray(R.array.framerates);
            String currentSetting = fpsView.getText().toString();
            dialogFragment.putIntArgument("ARGUMENTS_INDEX", findIndexInArray(fpsItems, currentSetting));
            dialogFragment.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.frame_fps));
            dialogFragment.putStringArgument("ARGUMENTS_SUB_TITLE", hostActivity.getResources().getString(R.string.video_fps_tip));
            dialogFragment.putStringArrayArgument("ARGUMENTS_ARRAY", fpsItems);
            dialogFragment.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        @SuppressLint("SourceLockedOrientationActivity")
        public void onDirectionClicked() {
            SingleChoiceDialog dialogFragment = SingleChoiceDialog.newInstance();
            dialogFragment.setOnItemSelectedListener(input -> applyDirectionValue(input));
            String[] directionItems = hostActivity.getResources().getStringArray(R.array.directions);
            String currentSetting = directionView.getText().toString();
            dialogFragment.putIntArgument("ARGUMENTS_INDEX", findIndexInArray(directionItems, currentSetting));
            dialogFragment.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.video_direction));
            dialogFragment.putStringArrayArgument("ARGUMENTS_ARRAY", directionItems);
            dialogFragment.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * Opens the explanation dialog for the configured audio source. Nothing is shown while
         * settings are still null.
         */
        public void onInfoClicked() {
            RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
            if (recordConfig != null) {
                ExplainDialog.newInstance(recordConfig.getAudioSource()).showDialog(getChildFragmentManager());
            }
        }

        public void onQualityClicked() {
            SingleChoiceDialog dialogFragment = SingleChoiceDialog.newInstance();
            dialogFragment.setOnItemSelectedListener(input -> applyQualityValue(input));
            String[] videoQualities = hostActivity.getResources().getStringArray(R.array.qualitys);
            String currentSetting = qualityView.getText().toString();
            dialogFragment.putIntArgument("ARGUMENTS_INDEX", findIndexInArray(videoQualities, currentSetting));
            dialogFragment.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.video_quality));
            dialogFragment.putStringArgument("ARGUMENTS_SUB_TITLE", hostActivity.getResources().getString(R.string.video_quality_tip));
            dialogFragment.putStringArrayArgument("ARGUMENTS_ARRAY", videoQualities);
            dialogFragment.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * The array is read before the listener is built, so the lambda captures the same array
         * that applyResolutionValue indexes.
         */
        public void onResolutionClicked() {
            String[] supportedResolutions = hostActivity.getResources().getStringArray(R.array.resolutions);
            SingleChoiceDialog dialogFragment = SingleChoiceDialog.newInstance();
            dialogFragment.setOnItemSelectedListener(input -> applyResolutionValue(supportedResolutions, input));
            String currentSetting = resolutionView.getText().toString();
            dialogFragment.putIntArgument("ARGUMENTS_INDEX", findIndexInArray(supportedResolutions, currentSetting));
            dialogFragment.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.resolution));
            dialogFragment.putStringArrayArgument("ARGUMENTS_ARRAY", supportedResolutions);
            dialogFragment.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * Builds FpsTipDialog from the configured split size. It is skipped while settings are
         * null.
         */
        public void onFrameRateInfoClicked() {
            RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
            if (recordConfig != null) {
                FpsTipDialog.newInstance(recordConfig.getSplitSize())
                        .showDialog(getChildFragmentManager());
            }
        }

        /**
         * Marks the second region layout, so showVipDialogForLayout falls through to the general
         * region record type.
         */
        public void onSecondLayoutClicked() {
            selectedLayoutId = R.id.cl14;
            showVipDialogForLayout();
        }

        public void onAgreementClicked() { openBrowser(BrowserActivity.USER_AGREEMENT_URL); }

        public void onPrivacyPolicyClicked() { openBrowser(BrowserActivity.PRIVACY_URL); }

        public void onVipClicked() {
            JoinVipDialogActivity.launch(hostActivity, JoinVipDialogService.timingType, false);
        }
    }

    /**
     * Chooses the GIF region type only for cl_gif. Any other stored id, including cl14 and the
     * initial 0, gets the general region type.
     */
    private void showVipDialogForLayout() {
        JoinVipDialogActivity.start(hostActivity, selectedLayoutId == R.id.cl_gif ? JoinVipDialogService.regionRecordGifType : JoinVipDialogService.regionRecordType);
    }

    private void refreshContent() { refresh(); }

    /**
     * Inverse of getOrientationLabel. The landscape label gives 2, the portrait label gives 1, and
     * any other text, including the auto label, gives 0.
     */
    private int orientationToIndex(String orientation) {
        String landscapeText = getString(R.string.landscape);
        String portraitText = getString(R.string.portrait);
        if (orientation.equals(landscapeText)) {
            return 2;
        } else if (orientation.equals(portraitText)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Exact-match linear search that returns 0 rather than -1 when the value is absent, so a
     * non-empty array always yields a usable preselection index. Searching {"A","B"} for "B"
     * returns 1; searching it for "C" returns 0.
     */
    private int findIndexInArray(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Any code other than 1 or 2 shows the auto label, which pairs with the 0 that
     * orientationToIndex produces.
     */
    private String getOrientationLabel(int orientation) {
        switch (orientation) {
            case 2:
                return getString(R.string.landscape);
            case 1:
                return getString(R.string.portrait);
            default:
                return getString(R.string.auto);
        }
    }

    public int getLayoutId() { return R.layout.set_fragment; }

    public SettingsClickHandler createClickHandler() { return new SettingsClickHandler(); }

    /**
     * Flips the stored flag and posts the whole settings object back. The View parameter only
     * matches the click listener signature.
     */
    private void toggleShakeSetting(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig == null) {
            return;
        }
        recordConfig.setShakeEnabled(!recordConfig.isShakeEnabled());
        getConfigViewModel().postRecordConfig(recordConfig);
    }

    private void toggleHideOnSuspend(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig == null) {
            return;
        }
        recordConfig.setHideSuspend(!recordConfig.isHideSuspend());
        getConfigViewModel().postRecordConfig(recordConfig);
    }

    /**
     * Reads the VIP flag that updateVipState mirrors from the main view model. For a VIP user this
     * tap stops the floating camera service. When the flag is false or not yet known, it opens the
     * camera VIP dialog instead.
     */
    private void onForeCameraClicked(View view) {
        Boolean isVip = settingViewModel.vipState.getValue();
        if (isVip != null && isVip) {
            stopFloatingCamera();
        } else {
            JoinVipDialogActivity.start(hostActivity, JoinVipDialogService.videoCameraType);
        }
    }

    private void stopFloatingCamera() {
        Intent stopIntent = new Intent(hostActivity, FloatingCameraService.class);
        hostActivity.stopService(stopIntent);
    }

    /**
     * When screen paint is off in the settings, the tap only opens the paint VIP dialog. When it
     * is on, the tap turns it off, posts the settings, and tells the main view model that the
     * paint service is no longer running, hidden and closed.
     */
    private void onScreenPaintClicked(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig != null) {
            boolean isVip = recordConfig.isScreenPaintEnabled();
            if (!isVip) {
                JoinVipDialogActivity.start(hostActivity, JoinVipDialogService.paintType);
                return;
            }
            recordConfig.setScreenPaintEnabled(false);
            getConfigViewModel().postRecordConfig(recordConfig);
            getMainViewModel().paintServiceRunning = false;
            getMainViewModel().paintVisible.postValue(false);
            getMainViewModel().paintClosed.postValue(true);
        }
    }

    /**
     * Toggles the close-float-menu flag and acts on the new value. Closing removes all views of
     * the floating controller. Reopening starts the float menu only if overlay permission is held;
     * otherwise the flag is forced back to closed and permission is requested. The settings are
     * posted after every branch, so a refused reopen still stores the closed state.
     */
    private void onCloseOverClicked(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig != null) {
            recordConfig.setCloseFloatMenu(!recordConfig.isCloseFloatMenu());
            if (recordConfig.isCloseFloatMenu()) {
                FloatingRecordController controller = FloatingRecordController.getInstance(hostActivity);
                if (controller != null) {
                    controller.removeAllViews();
                }
            } else {
                if (PermissionUtils.canDrawOverlays(hostActivity)) {
                    FloatMenuService.startFloatMenu(hostActivity);
                } else {
                    recordConfig.setCloseFloatMenu(true);
                    requestOverlayPermission();
                }
            }
            getConfigViewModel().postRecordConfig(recordConfig);
        }
    }

    /**
     * Request code 116 has to match the check in onActivityResult.
     */
    private void requestOverlayPermission() {
        PermissionUtils.requestOverlayPermission(116, hostActivity);
    }

    private void toggleNotTip(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig != null) {
            recordConfig.setNoTip(!recordConfig.isNoTip());
            getConfigViewModel().postRecordConfig(recordConfig);
        }
    }

    private void toggleOffScreenStop(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig != null) {
            recordConfig.setStopOnScreenOff(!recordConfig.isStopOnScreenOff());
            getConfigViewModel().postRecordConfig(recordConfig);
        }
    }

    /**
     * Same gate as screen paint. With fore capture off, the tap only opens the capture VIP dialog;
     * with it on, the tap turns it off and posts the settings.
     */
    private void onForeCaptureClicked(View view) {
        RecordSettings recordConfig = getConfigViewModel().getRecordConfig().getValue();
        if (recordConfig != null) {
            boolean currentSetting = recordConfig.isForeCapture();
            if (!currentSetting) {
                JoinVipDialogActivity.start(hostActivity, JoinVipDialogService.captureType);
                return;
            }
            recordConfig.setForeCapture(false);
            getConfigViewModel().postRecordConfig(recordConfig);
        }
    }

    /**
     * Runs on every config update and first forwards the config to applyRecordConfig. It then maps
     * the stored resolution key back to its display label by array index, so the array order must
     * match applyResolutionValue; an unknown key shows resolutions[1]. The remaining values reach
     * SettingViewModel through postValue, so the bound views update asynchronously.
     */
    private void applySettings(RecordSettings config) {
        if (config == null) {
            return;
        }
        getConfigViewModel().applyRecordConfig(config);
        int orientation = config.getOrientation();
        directionView.setText(getOrientationLabel(orientation));
        screenPaintToggle.setChecked(config.isScreenPaintEnabled());
        String quality = config.getResolution();
        String[] availableQualities = hostActivity.getResources().getStringArray(R.array.resolutions);
        String displayName;
        switch (quality) {
            case "1080p":
                displayName = availableQualities[0];
                break;
            case "720p":
                displayName = availableQualities[1];
                break;
            case "540p":
                displayName = availableQualities[2];
                break;
            case "480p":
                displayName = availableQualities[3];
                break;
            case "360p":
                displayName = availableQualities[4];
                break;
            case "240p":
                displayName = availableQualities[5];
                break;
            default:
                displayName = availableQualities[1];
        }
        settingViewModel.resolutionText.postValue(displayName);
        settingViewModel.qualityText.postValue(config.getQuality());
        settingViewModel.frameRateText.postValue(config.getFrameRate());
        settingViewModel.countDownText.postValue(config.getCountDown());
        settingViewModel.audioText.postValue(RecordAudioLabels.getAudioModeLabel(hostActivity, config.getAudioSource()));
        settingViewModel.shakeEnabled.postValue(config.isShakeEnabled());
        settingViewModel.hideSuspend.postValue(config.isHideSuspend());
        settingViewModel.screenPaintEnabled.postValue(config.isScreenPaintEnabled());
        settingViewModel.noTip.postValue(config.isNoTip());
        settingViewModel.closeFloatMenu.postValue(config.isCloseFloatMenu());
        settingViewModel.stopOnScreenOff.postValue(config.isStopOnScreenOff());
        settingViewModel.foreCapture.postValue(config.isForeCapture());
        // Formats the split size, embeds it in the hint, and colors only that substring. If the
        // formatted value cannot be found inside the hint, the method returns early and the hint
        // view keeps its previous text.
        String splitValueText = hostActivity.getResources().getString(
                R.string.dialog_record_split_setting_progress_text, String.valueOf(config.getSplitSize()));
        String hintText = hostActivity.getResources().getString(R.string.set_record_split_hint, splitValueText);
        SpannableString spannable = new SpannableString(hintText);
        int start = hintText.indexOf(splitValueText);
        if (start == -1) {
            return;
        }
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hostActivity, R.color.color_set_title)),
                start, start + splitValueText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordSplitHintView.setText(spannable);
    }

    /**
     * Uses setValue rather than postValue, so it must run on the main thread, where LiveData
     * delivers observer callbacks.
     */
    private void updateVipState(Boolean isVip) {
        settingViewModel.vipState.setValue(isVip);
    }

    @Override
    public void initViewModels() {
        // getFragmentConfig binds settingViewModel to the layout, so it would be null there unless
        // this has already run.
        settingViewModel = getFragmentViewModel(SettingViewModel.class);
        recordViewModel = getActivityViewModel(AdViewModel.class);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(getLayoutId(), BindingIds.viewModel, settingViewModel).addBinding(BindingIds.click, createClickHandler());
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        startFloatingCamera();
    }

    /**
     * Without overlay permission it asks for that permission with code 116 and does not start the
     * service.
     */
    private void startFloatingCamera() {
        if (PermissionUtils.canDrawOverlays(hostActivity)) {
            Intent serviceIntent = new Intent(hostActivity, FloatingCameraService.class);
            hostActivity.startService(serviceIntent);
        } else {
            PermissionUtils.requestOverlayPermission(116, hostActivity);
        }
    }

    @Override
    public void onPermissionsDenied(String... permissions) {
        super.onPermissionsDenied(permissions);
        ToastUtils.showShort(hostActivity, hostActivity.getResources().getString(R.string.add_permission));
    }

    public static RecordSettingsFragment newInstance() { return new RecordSettingsFragment(); }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.logDebug(TAG, "startup SetFragment onCreate");
        directionView = view.findViewById(R.id.tv_direction);
        screenPaintToggle = view.findViewById(R.id.tb_screen_paint);
        recordSplitHintView = view.findViewById(R.id.tv_record_split_hint_text);
        resolutionView = view.findViewById(R.id.tv_resolution);
        qualityView = view.findViewById(R.id.tv_quality);
        fpsView = view.findViewById(R.id.tv_fps);
        countDownView = view.findViewById(R.id.tv_count_down);
        setTitleText(getString(R.string.record_setting));
        applyStyle();
        view.findViewById(R.id.tb_shake).setOnClickListener(this::toggleShakeSetting);
        view.findViewById(R.id.tb_hind_suspend).setOnClickListener(this::toggleHideOnSuspend);
        view.findViewById(R.id.tb_fore_camera).setOnClickListener(this::onForeCameraClicked);
        view.findViewById(R.id.tb_screen_paint).setOnClickListener(this::onScreenPaintClicked);
        view.findViewById(R.id.tb_close_over).setOnClickListener(this::onCloseOverClicked);
        view.findViewById(R.id.tb_not_tip).setOnClickListener(this::toggleNotTip);
        view.findViewById(R.id.tb_off_screen_record_stop).setOnClickListener(this::toggleOffScreenStop);
        view.findViewById(R.id.tb_fore_capture).setOnClickListener(this::onForeCaptureClicked);
        settingsObserver = this::applySettings;
        vipObserver = this::updateVipState;
        getConfigViewModel().getRecordConfig().observe(getViewLifecycleOwner(), settingsObserver);
        // observeForever ignores the view lifecycle, so onDestroyView has to remove this observer.
        getMainViewModel().vipState.observeForever(vipObserver);
        LogHelper.logDebug(TAG, "startup SetFragment onCreate end");
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(hostActivity, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void showOverPermissionDialog() {
        PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_OVER);
        dialog.setConfirmListener(() -> requestOverlayPermission());
        dialog.show(hostActivity.getSupportFragmentManager(), "OverPermissionDialog");
    }

    /**
     * Returns the upper frame rate bound of the codec that CodecUtils selects for video/avc, or 0
     * when no codec is found.
     */
    public int getMaxSupportedFrameRate() {
        MediaCodecInfo.CodecCapabilities caps;
        MediaCodecInfo codecInfo = CodecUtils.selectCodec("video/avc");
        if (codecInfo != null) {
            caps = codecInfo.getCapabilitiesForType("video/avc");
            return caps.getVideoCapabilities().getSupportedFrameRates().getUpper();
        }
        return 0;
    }

    /**
     * Enables paint, posts the settings and starts PaintService only when overlay permission is
     * held. Otherwise it only requests permission and leaves the config unchanged.
     */
    private void startPaintService(RecordSettings config) {
        if (PermissionUtils.canDrawOverlays(hostActivity)) {
            config.setScreenPaintEnabled(true);
            getConfigViewModel().postRecordConfig(config);
            hostActivity.startService(new Intent(hostActivity, PaintService.class));
            getMainViewModel().paintServiceRunning = true;
        } else {
            requestOverlayPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116 && !PermissionUtils.canDrawOverlays(hostActivity)) {
            showOverPermissionDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vipObserver != null) {
            getMainViewModel().vipState.removeObserver(vipObserver);
        }
        if (getConfigViewModel() == null || getConfigViewModel().getRecordConfig() == null) {
            return;
        }
        if (settingsObserver != null) {
            getConfigViewModel().getRecordConfig().removeObserver(settingsObserver);
        }
    }
}
