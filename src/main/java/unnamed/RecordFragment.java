/*
 * Drives the recording screen. It binds RecordViewModel, AdViewModel and a RecordMenuActions
 * instance to the layout, turns saved RecordSettings into plain and styled label texts, and lets
 * the user change each setting through a single-choice dialog that saves back through
 * getFasViewModel(). Recording control arrives as RecordControlEvent messages on the main thread
 * and is mirrored into the view model's recording, timer and elapsed-text values, while an
 * app-wide timer task feeds onTimerTick to refresh the elapsed time. Start, stop, pause and resume
 * requests leave as broadcasts limited to the app's own package. App config and a visibility flag
 * from the app view model decide which toolbar items and ads appear, and onCreate registers the
 * receiver and event bus that onDestroy unregisters.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.CodecUtils;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses hostActivity, toolbar, getBinding and the view model getters from BaseActivity, and
 * overrides its lifecycle, menu and binding hooks.
 */
public class RecordFragment extends BaseActivity {
    private static final String LOG_TAG = RecordFragment.class.getSimpleName();

    /**
     * Set from ScreenCaptureManager.getInstance() in onCreate and null before that, which is why
     * toggleRecording checks it before use.
     */
    private ScreenCaptureManager recorder;

    public RecordViewModel viewModel;
    private AdViewModel menuViewModel;

    private RecordReceiverHelper receiverHelper;

    /**
     * Tick value, in milliseconds, that last refreshed elapsedText. onTimerTick updates only once
     * a tick is at least 900 past it, and restartRecording puts it back to 0 so the next tick
     * shows at once.
     */
    private long lastElapsed = 0L;

    /**
     * Blinks timeView. It is created in onViewCreated and is null before then, so every timer call
     * checks for null first.
     */
    public AlphaBlinker timer;

    /**
     * Kept in a field so onDestroyView can remove the exact observer that onViewCreated registered
     * on the settings data.
     */
    private Observer<RecordSettings> recordObserver;

    private TextView timeView;

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds three layout variables: viewModel, menuViewModel and a fresh RecordMenuActions.
        // The two view model fields are null until initViewModels has run, so this must be called
        // after it or the layout gets nulls.
        return new FragmentConfig(getLayoutId(), BR.viewModel, viewModel)
                .addBinding(BR.viewModel, viewModel)
                .addBinding(BR.menuViewModel, menuViewModel)
                .addBinding(BR.menuActions, createMenuActions());
    }

    public int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    public int getToolbarMenuRes() {
        return R.menu.toolbar_menu;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public RecordMenuActions createMenuActions() {
        // Returns a new handler object on each call. It is an inner class, so it reaches this
        // fragment's view models and resources.
        return new RecordMenuActions();
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(RecordViewModel.class);
        menuViewModel = provideSharedViewModel(AdViewModel.class);
    }

    /**
     * Pauses the blink without resetting it and marks the view model as not recording. elapsedText
     * keeps its last value, so the display freezes.
     */
    public void pauseRecording() {
        if (isTimerEnabled() && timer != null) {
            timer.pause();
        }
        viewModel.recording.postValue(false);
    }

    /**
     * Starts the blink and marks the view model as recording. Event id 3 routes here, and
     * timer.start() is also what onViewCreated calls for a recording already paused.
     */
    public void startRecording() {
        if (isTimerEnabled() && timer != null) {
            timer.start();
        }
        viewModel.recording.postValue(true);
    }

    public void restartRecording() {
        // Resetting to 0 makes the next timer tick of 900 ms or more refresh the text straight
        // away, since the tick is compared against this value.
        lastElapsed = 0L;
        viewModel.timerReset.postValue(true);
        // Reads the current value before posting, so a pending or already true timerRunning is not
        // posted again. A null value, before anything was set, counts as not running.
        Boolean timerRunning = viewModel.timerRunning.getValue();
        if (timerRunning == null || !timerRunning) {
            viewModel.timerRunning.postValue(true);
        }
        // formatElapsedTime takes seconds. In GIF mode the display restarts at 15 seconds, shown
        // as "00:15"; otherwise it shows "00:00".
        if (RecordManager.isGifRecord()) {
            viewModel.elapsedText.postValue(DateUtils.formatElapsedTime(15));
        } else {
            viewModel.elapsedText.postValue(DateUtils.formatElapsedTime(0L));
        }
        viewModel.recording.postValue(false);
    }

    /**
     * Has the same effect as pauseRecording: the blink is paused, not stopped, so resumeTimer can
     * continue it later.
     */
    public void stopTimer() {
        if (isTimerEnabled() && timer != null) {
            timer.pause();
        }
        viewModel.recording.postValue(false);
    }

    /**
     * Unlike stopTimer, clears timerReset and timerRunning, returns the text to "00:00" and calls
     * timer.stop() rather than pause().
     */
    public void resetRecording() {
        viewModel.timerReset.postValue(false);
        viewModel.timerRunning.postValue(false);
        viewModel.elapsedText.postValue(DateUtils.formatElapsedTime(0L));
        if (isTimerEnabled() && timer != null) {
            timer.stop();
        }
    }

    /**
     * Maps a localized option text to the stored direction code. The landscape text gives 2, the
     * portrait text gives 1, and anything else, including the auto text, gives 0.
     */
    private int orientationFromText(String name) {
        String landText = getString(R.string.landscape);
        String portText = getString(R.string.portrait);
        if (name.equals(landText)) {
            return 2;
        } else if (name.equals(portText)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Inverse of orientationFromText for display: 1 gives portrait, 2 gives landscape, and 0 or
     * any other value gives the auto text.
     */
    private String orientationText(int i) {
        String dir;
        switch (i) {
            case 1:
                dir = getString(R.string.portrait);
                break;
            case 2:
                dir = getString(R.string.landscape);
                break;
            default:
                dir = getString(R.string.auto);
                break;
        }
        return dir;
    }

    /**
     * Styles the first four characters with style_record_0 and the rest with style_record_1. The
     * text must be at least four characters long for the first span's range to be valid.
     */
    private SpannableString styleSpan(String text) {
        SpannableString result = new SpannableString(text);
        result.setSpan(
                new TextAppearanceSpan(
                        hostActivity, R.style.style_record_0), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(
                new TextAppearanceSpan(
                        hostActivity, R.style.style_record_1), 4,
                result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Handlers bound to the layout as menuActions. Each show*Dialog preselects the current value
     * and passes a setter as the selection listener. Each setter reads the current RecordSettings,
     * changes one field and saves; it does nothing while the settings are still null.
     */
    public class RecordMenuActions {

        /**
         * Splits a label on the fullwidth colon if it contains one, otherwise on newlines. The
         * dialogs take element [1] as the current value, so a label must contain one of these
         * separators.
         */
        private String[] splitValue(String text) {
            String[] result;
            if (text.contains("：")) {
                result = text.split("：");
            } else {
                result = text.split("\n");
            }
            return result;
        }

        private void setCountDownValue(String optionText) {
            // Mutates the RecordSettings object held by the LiveData and then passes that same
            // object to saveSettings.
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                // The localized "close" option is stored as a fixed literal rather than as the
                // displayed text, so the saved value does not depend on the UI language. Any other
                // option is stored as shown.
                if (optionText.equals(getString(R.string.setting_countDown_close))) {
                    optionText = "关闭";
                }
                settings.setCountDown(optionText);
                getFasViewModel().saveSettings(settings);
            }
        }

        private void setDirectionValue(String optionText) {
            // Stores the code from orientationFromText. Example: the landscape text gives idx 2
            // and stores direction 2, and an unrecognized text stores 0.
            int idx = orientationFromText(optionText);
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (idx == 2) {
                if (settings != null) {
                    settings.setDirection(2);
                    getFasViewModel().saveSettings(settings);
                }
            } else if (idx == 1) {
                if (settings != null) {
                    settings.setDirection(1);
                    getFasViewModel().saveSettings(settings);
                }
            } else {
                if (settings != null) {
                    settings.setDirection(0);
                    getFasViewModel().saveSettings(settings);
                }
            }
        }

        private void setFpsValue(String optionText) {
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                // The localized recommended option is stored as a fixed literal; every other frame
                // rate option is stored as its displayed text.
                if (optionText.equals(getString(R.string.text_fps_recommend))) {
                    optionText = "自动";
                }
                settings.setFps(optionText);
                getFasViewModel().saveSettings(settings);
            }
        }

        /**
         * Stores the chosen quality text exactly as the dialog showed it, with no translation.
         */
        private void setQualityValue(String optionText) {
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                settings.setQuality(optionText);
                getFasViewModel().saveSettings(settings);
            }
        }

        /**
         * Maps the selected entry to a fixed resolution string by its position in resolutionArray:
         * 0 gives 1080p, 2 gives 540p, 3 gives 480p, 4 gives 360p and 5 gives 240p. Any other
         * text, including element 1, falls through to 720p.
         */
        private void setResolutionValue(String[] resolutionArray, String optionText) {
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                String res;
                if (optionText.equals(resolutionArray[0])) {
                    res = "1080p";
                } else if (optionText.equals(resolutionArray[2])) {
                    res = "540p";
                } else if (optionText.equals(resolutionArray[3])) {
                    res = "480p";
                } else if (optionText.equals(resolutionArray[4])) {
                    res = "360p";
                } else if (optionText.equals(resolutionArray[5])) {
                    res = "240p";
                } else {
                    res = "720p";
                }
                settings.setResolution(res);
                getFasViewModel().saveSettings(settings);
            }
        }

        /**
         * Sends NOTIFY_RESUME when the recorder reports paused and NOTIFY_PAUSE otherwise. The
         * actual state change happens wherever that broadcast is received.
         */
        public void toggleRecordState() {
            if (getRecorder(RecordFragment.this).isPaused()) {
                sendRecordAction(RecordFragment.this, "NOTIFY_RESUME");
            } else {
                sendRecordAction(RecordFragment.this, "NOTIFY_PAUSE");
            }
        }

        public void openSettings() {
            // Navigates with the generated RecordFragmentDirections action to the settings
            // destination.
            getNavController(RecordFragment.this).navigate(RecordFragmentDirections.actionToSettings());
        }

        /**
         * Opens a single-choice dialog over the count-down options, with the current option
         * preselected and setCountDownValue as the listener.
         */
        public void showCountDownDialog() {
            SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();
            singleChoiceDialog.setOnItemSelectedListener(this::setCountDownValue);

            String[] countDownArray = getCountDownArrayActivity(RecordFragment.this).getResources().getStringArray(R.array.array_countDown_item);
            // Finds the current value after the separator in countDownText. Example: if the part
            // after the separator is not in the array, indexOfItem returns 0 and the first option
            // is preselected.
            int idx = indexOfItem(countDownArray, splitValue(viewModel.countDownText.getValue())[1]);
            singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", idx);
            singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", getCountDownActivity(RecordFragment.this).getResources().getString(R.string.setting_countDown_title));
            singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", countDownArray);
            singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void resetTimeline() {
            // Posts 1 to the shared view model's pageChanged.
            getSharedViewModel().pageChanged.postValue(1);
        }

        public void toggleRecording() {
            // Skips the call while the base class reports busy or before onCreate has set the
            // recorder.
            if (checkBusy(RecordFragment.this)) {
                return;
            }
            if (getRecorder(RecordFragment.this) == null) {
                return;
            }
            // The analytics event and the broadcast action are both chosen from isRecording(), so
            // they always describe the same transition.
            if (getRecorder(RecordFragment.this).isRecording()) {
                Analytics.getInstance().trackOriginEvent(getRecordActivity(RecordFragment.this), Analytics.recordEndEvent, ActionType.PageLabels.label1);
            } else {
                Analytics.getInstance().trackOriginEvent(getStopActivity(RecordFragment.this), Analytics.recordStartEvent, ActionType.PageLabels.label1);
            }
            if (!getRecorder(RecordFragment.this).isRecording()) {
                sendRecordAction(RecordFragment.this, "NOTIFY_RECODE");
            } else {
                sendRecordAction(RecordFragment.this, "NOTIFY_STOP");
            }
        }

        /**
         * Same pattern as showCountDownDialog: the framerates array is shown, the value after the
         * separator in fpsText is preselected, and setFpsValue receives the choice.
         */
        public void showFpsDialog() {
            SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();
            singleChoiceDialog.setOnItemSelectedListener(this::setFpsValue);

            String[] frameRates = getFramerateArrayActivity(RecordFragment.this).getResources().getStringArray(R.array.framerates);
            int idx = indexOfItem(frameRates, splitValue(viewModel.fpsText.getValue())[1]);
            singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", idx);
            singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", getFpsActivity(RecordFragment.this).getResources().getString(R.string.frame_fps));
            singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", frameRates);
            singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * Preselects the entry of the directions array matching directionText. setDirectionValue
         * then converts the chosen text to a code through orientationFromText.
         */
        public void showDirectionDialog() {
            SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();
            singleChoiceDialog.setOnItemSelectedListener(this::setDirectionValue);

            String[] interfaceDirections = getDirectionsActivity(RecordFragment.this).getResources().getStringArray(R.array.directions);
            int idx = indexOfItem(interfaceDirections, splitValue(viewModel.directionText.getValue())[1]);
            singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", idx);
            singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", getDirectionTitleActivity(RecordFragment.this).getResources().getString(R.string.video_direction));
            singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", interfaceDirections);
            singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * Preselects the entry of the qualitys array matching qualityText. The chosen text is
         * saved unchanged by setQualityValue.
         */
        public void showQualityDialog() {
            SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();
            singleChoiceDialog.setOnItemSelectedListener(this::setQualityValue);

            String[] qualities = getQualitiesArrayActivity(RecordFragment.this).getResources().getStringArray(R.array.qualitys);
            String[] texts = splitValue(viewModel.qualityText.getValue());
            int idx = indexOfItem(qualities, texts[1]);
            singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", idx);
            singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", getQualityActivity(RecordFragment.this).getResources().getString(R.string.video_quality));
            singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", qualities);
            singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        /**
         * Opens ExplainDialog for the saved audio source; nothing happens until settings have
         * loaded.
         */
        public void showInfoDialog() {
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                ExplainDialog.newInstance(settings.getAudioSource())
                        .showDialog(getChildFragmentManager());
            }
        }

        public void showFunctionDialog() {
            // ClickGuard.checkClick(8888) returning true ends the call without opening the dialog.
            if (ClickGuard.checkClick(8888)) {
                return;
            }
            // Uses the host activity's fragment manager rather than this fragment's child manager,
            // unlike the other dialogs here.
            RecordToolDialog.newInstance().show(getFunctionDialogActivity(RecordFragment.this).getSupportFragmentManager(), "VideoFunctionDialog");
        }

        public void showResolutionDialog() {
            // The same resolutionsNotText array supplies the displayed options, the preselection
            // and the position-based mapping in setResolutionValue.
            String[] resolutions = getResolutionArrayActivity(RecordFragment.this).getResources().getStringArray(R.array.resolutionsNotText);
            SingleChoiceDialog singleChoiceDialog = SingleChoiceDialog.newInstance();
            // The lambda captures this exact array, so the mapping always compares against the
            // entries that were displayed.
            singleChoiceDialog.setOnItemSelectedListener(key -> setResolutionValue(resolutions, key));

            String[] strings = splitValue(viewModel.resolutionText.getValue());
            int idx = indexOfItem(resolutions, strings[1]);

            singleChoiceDialog.putIntArgument("ARGUMENTS_INDEX", idx);
            singleChoiceDialog.putStringArgument("ARGUMENTS_TITLE", getResolutionActivity(RecordFragment.this).getResources().getString(R.string.resolution));
            singleChoiceDialog.putStringArrayArgument("ARGUMENTS_ARRAY", resolutions);
            singleChoiceDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void showEncodeDialog() {
            // Opens FpsTipDialog with the saved split size; nothing happens while settings are
            // null.
            RecordSettings settings = getFasViewModel().getSettingsData().getValue();
            if (settings != null) {
                FpsTipDialog.newInstance(settings.getSplitSize()).showDialog(getChildFragmentManager());
            }
        }

    }

    /**
     * EventBus delivers on the main thread because of ThreadMode.MAIN. Ids map as 1 restart, 2
     * pause, 3 start, 4 stop timer, 5 reset, 6 record message and 7 encode message; a null event
     * or any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordControlEvent event) {
        if (event != null) {
            if (event.getId() == 1) {
                restartRecording();
            } else if (event.getId() == 2) {
                pauseRecording();
            } else if (event.getId() == 4) {
                stopTimer();
            } else if (event.getId() == 5) {
                resetRecording();
            } else if (event.getId() == 3) {
                startRecording();
            } else if (event.getId() == 6) {
                onRecordMessage(event.getName());
            } else if (event.getId() == 7) {
                onEncodeMessage(event.getName());
            }
        }
    }

    /**
     * Empty hook for event id 6. It is public and non-final, so a subclass can act on the event
     * name.
     */
    public void onRecordMessage(String message) {}

    /**
     * Empty hook for event id 7, receiving the event name like onRecordMessage.
     */
    public void onEncodeMessage(String message) {}

    /**
     * Requests the banner for code id banner_03 into the bn_video container. Recognized channels
     * get no banner.
     */
    public void loadBannerAd() {
        if (ChannelUtils.isKnownChannel(hostActivity)) {
            return;
        }
        ViewGroup adContainer = getBannerContainer();
        AdManager.getInstance().showCustomBannerAd(
                new AdSlot2.AdSlotBuilder()
                        .withCodeId("banner_03")
                        .withContainer(adContainer)
                        .withLoadCallback(new AdSlot2.AdLoadCallback() {
                            @Override
                            public void onLoaded() {
                                // The only visible effect of a successful load is setting
                                // bannerShown to true; a failed load changes nothing.
                                viewModel.bannerShown.postValue(true);
                            }

                            @Override
                            public void onLoadFailed(int errorCode, String errorMessage) {

                            }
                        })
                        .withCallback(new AdSlot2.AdShowListener() {
                            @Override
                            public void onAdLoaded() {
                                Logger.log("showSuccess");
                                Analytics.getInstance().trackEvent(getAdSuccessActivity(RecordFragment.this), Analytics.bannerValid);
                            }

                            @Override
                            public boolean onErrorIntercepted(int showErrorCode, String errorMessage) {
                                // Reports showErrorCode plus one as a string. Example: error code
                                // 0 is tracked as "1".
                                Analytics.getInstance().trackBannerClick(getAdErrorActivity(RecordFragment.this), String.valueOf(showErrorCode + 1), "banner_03");
                                // Passes the error message to menuViewModel.handleUrl together
                                // with the receiver helper. The method always returns true.
                                getMenuState(RecordFragment.this).handleUrl(errorMessage, getReceiverHelper(RecordFragment.this));
                                return true;
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                Logger.log("showError:" + errorCode + errorMessage);
                            }

                            @Override
                            public void onAdClosed() {
                                Logger.log("adClose");
                            }

                            @Override
                            public void onAdClicked() {

                            }
                        })
                        .build());
    }

    /**
     * Looks up bn_video from the binding root on each call; findViewById returns null if the
     * layout lacks that id.
     */
    public ViewGroup getBannerContainer() {
        return getBinding().getRoot().findViewById(R.id.bn_video);
    }

    /**
     * Called from onPause, while resumeTimer is called from onResume, so the blink follows the
     * screen's visibility.
     */
    private void pauseTimer() {
        if (isTimerEnabled() && timer != null) {
            timer.pause();
        }
    }

    private void resumeTimer() {
        if (isTimerEnabled() && timer != null) {
            timer.resume();
        }
    }

    /**
     * Returns the upper bound of the frame rates supported by the codec that CodecUtils finds for
     * video/avc. Returns 0 when no such codec is found.
     */
    public int getMaxSupportedFps() {
        int maxFps = 0;

        MediaCodecInfo enc = CodecUtils.findCodecInfo("video/avc");
        if (enc != null) {
            MediaCodecInfo.CodecCapabilities caps = enc.getCapabilitiesForType("video/avc");
            maxFps = caps.getVideoCapabilities().getSupportedFrameRates().getUpper();
        }
        return maxFps;
    }

    /**
     * Passes the string resource qq_group_link to QqHelper.joinGroup and returns its result.
     * onMenuItemSelected ignores that result.
     */
    private boolean openQqGroup() {
        String key = hostActivity.getResources().getString(R.string.qq_group_link);
        return QqHelper.joinGroup(hostActivity, key);
    }

    /**
     * Compares case-insensitively and returns the first match. Example: "HIGH" matches "high" at
     * its index, while no match, or a null target, returns 0 and so preselects the first option.
     */
    public int indexOfItem(String[] items, String target) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equalsIgnoreCase(target)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Queued on the toolbar's message queue so applyConfig runs later on the main thread. Without
     * a toolbar the config is dropped.
     */
    private void applyConfigLater(AppConfigEntity appConfigEntity) {
        if (getToolbar() != null) {
            getToolbar().post(() -> applyConfig(appConfigEntity));
        }
    }

    /**
     * hidesSwitch is read as a set of tokens. The titleTeamAndHelp token hides both issue and feedback.
     * Without it, issue is shown again only if it was hidden, and feedback comes back except for
     * the one package named below. The myFeedBack token hides feedback on its own. Any exception
     * leaves the toolbar as it was.
     */
    private void applyConfig(AppConfigEntity appConfigEntity) {
        try {
            if (appConfigEntity != null) {
                String hidesSwitch = appConfigEntity.getHidesSwitch();
                if (hidesSwitch != null) {
                    View itemIssue = getToolbar().findViewById(R.id.issue);
                    View itemFeedback = getToolbar().findViewById(R.id.setting_feedback);

                    if (hidesSwitch.contains(ActionType.MenuKeys.titleTeamAndHelp)) {
                        itemIssue.setVisibility(View.GONE);
                        itemFeedback.setVisibility(View.GONE);
                    } else {
                        if (itemIssue.getVisibility() == View.GONE) {
                            itemIssue.setVisibility(View.VISIBLE);
                            if (!hostActivity.getPackageName().equals("com.ym.screenrecorder")) {
                                itemFeedback.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // This second check can override the first. Example: hidesSwitch containing
                    // only myFeedBack restores issue if it was hidden and then hides feedback
                    // here.
                    if (hidesSwitch.contains(ActionType.MenuKeys.myFeedBack)) {
                        if (itemFeedback != null) {
                            itemFeedback.setVisibility(View.GONE);
                        }
                    } else {
                        if (!hidesSwitch.contains(ActionType.MenuKeys.titleTeamAndHelp) && !hostActivity.getPackageName().equals("com.ym.screenrecorder")) {
                            itemFeedback.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called for each appConfig value observed in onViewCreated.
     */
    private void onConfigReceived(AppConfigEntity appConfigEntity) {
        applyConfigLater(appConfigEntity);
    }

    /**
     * A true value loads both the banner and the toolbar ad, while false does nothing, so ads
     * already shown stay.
     */
    private void onRecordingVisible(Boolean shown) {
        if (shown) {
            loadBannerAd();
            showToolbarAd();
        }
    }

    /**
     * The tick value is in milliseconds, since it is divided by 1000 for display. Negative ticks,
     * and ticks while the recorder is not recording, are ignored.
     */
    private void onTimerTick(long second) {
        if (0 <= second && recorder.isRecording()) {
            // Throttles updates to about one per second. Example: with lastElapsed 2000, a tick of
            // 2500 is skipped and 2900 updates the text and becomes the new lastElapsed.
            if (second - lastElapsed >= 900L) {
                lastElapsed = second;
                // In full-screen mode the value is turned into a countdown from the clock
                // duration. Example: duration 15000 and second 2000 give 15000 - 2000 + 1000 = 14000,
                // shown as "00:14".
                if (RecordManager.isGifRecord()) {
                    long timeLine = RecordClock.INSTANCE.getDuration();
                    if (timeLine > 0) {
                        second = timeLine - second + 1000L;
                    }
                }
                viewModel.elapsedText.postValue(DateUtils.formatElapsedTime(second / 1000L));
            }
        }
    }

    /**
     * Called for every settings value observed in onViewCreated. It applies the config first, then
     * rebuilds the five labels from the string templates and the audio label.
     */
    private void updateRecordSettings(RecordSettings settings) {
        if (settings != null) {
            getFasViewModel().applyRecordConfig(settings);
            String resolutionValue = getString(R.string.text_tab_record_video_resolution, settings.getResolution());
            String directionValue = getString(R.string.text_tab_record_video_direction, orientationText(settings.getDirection()));
            String qualityValue = getString(R.string.text_tab_record_video_quality, settings.getQuality());
            String countDown = getString(R.string.text_tab_record_video_fps, settings.getFps());
            String count_time = getString(R.string.text_tab_record_count_down, settings.getCountDown());
            // postValue delivers on the main thread later, so getValue on these texts, which the
            // show*Dialog methods read, reflects the new labels only after that.
            viewModel.resolutionText.postValue(resolutionValue);
            viewModel.directionText.postValue(directionValue);
            viewModel.qualityText.postValue(qualityValue);
            viewModel.fpsText.postValue(countDown);
            viewModel.countDownText.postValue(count_time);
            // Each label is posted twice, once plain and once styled. The styled copy splits its
            // style at the fourth character, as styleSpan does.
            viewModel.resolutionSpan.postValue(styleSpan(resolutionValue));
            viewModel.directionSpan.postValue(styleSpan(directionValue));
            viewModel.qualitySpan.postValue(styleSpan(qualityValue));
            viewModel.fpsSpan.postValue(styleSpan(countDown));
            viewModel.countDownSpan.postValue(styleSpan(count_time));
            updateAudioSetting(settings);
        }
    }

    /**
     * Replaces the menu view's child at index 2, if there is one, with a hidden 55 dp
     * RelativeLayout and hands that layout to VipPayHelper.attachBanner.
     */
    private void addPlaceholderMenuItem(ActionMenuView menuView, VipPayHelper vipPayHelp) {
        RelativeLayout noopItem = new RelativeLayout(hostActivity);
        noopItem.setVisibility(View.GONE);
        noopItem.setGravity(Gravity.CENTER);
        View first = menuView.getChildAt(2);
        if (first != null) {
            menuView.removeView(first);
        }
        menuView.addView(noopItem);
        // addView gave the child the ActionMenuView's default layout params, which extend
        // MarginLayoutParams, so this cast holds.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) noopItem.getLayoutParams();
        params.width = DisplayUtils.dpToPx(hostActivity, 55.0F);
        noopItem.requestLayout();
        vipPayHelp.attachBanner(noopItem);
    }

    /**
     * setPackage limits delivery to receivers in the app's own package. Every broadcast carries
     * the page label as its "type" extra.
     */
    private void sendBroadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(hostActivity.getPackageName());
        intent.putExtra("type", ActionType.PageLabels.label3);
        hostActivity.sendBroadcast(intent);
    }

    /**
     * Uses setValue rather than postValue, so audioText changes at once. LiveData requires this to
     * run on the main thread, which holds because it is reached from the settings observer.
     */
    private void updateAudioSetting(RecordSettings settings) {
        if (settings != null) {
            String audioTxt = hostActivity.getResources().getString(R.string.record_audio_setting_entry_text, RecordAudioLabels.getAudioModeLabel(hostActivity, settings.getAudioSource()));
            viewModel.audioText.setValue(audioTxt);
        }
    }

    /**
     * Called again on every configuration change. It is skipped without a toolbar, on recognized
     * channels, or while the privacy prompt is pending.
     */
    private void showToolbarAd() {
        if (getToolbar() == null) {
            return;
        }
        if (ChannelUtils.isKnownChannel(hostActivity)) {
            return;
        }
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            return;
        }
        if (getAppViewModel().toolbarAdEnabled) {
            VipPayHelper vipPayHelp = new VipPayHelper();
            // Takes the toolbar's child at index 1 as its ActionMenuView; the cast fails if that
            // child is of another type.
            ActionMenuView menuView = (ActionMenuView) getToolbar().getChildAt(1);
            // Queued with post, so addPlaceholderMenuItem reads and changes the menu's children
            // later on the main thread. A new VipPayHelper is created on every call.
            menuView.post(() -> addPlaceholderMenuItem(menuView, vipPayHelp));
        }
    }

    /**
     * The issue item tracks a help click and opens BrowserActivity on the FAQ URL. The feedback
     * item tracks a settings click and opens the group link, and other ids are ignored.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.issue) {
            Analytics.getInstance().trackEvent(hostActivity, Analytics.homeHelpClick);
            Intent intent = new Intent(hostActivity, BrowserActivity.class);
            intent.setData(Uri.parse(BrowserActivity.FAQ_URL));
            startActivity(intent);
        } else if (itemId == R.id.setting_feedback) {
            Analytics.getInstance().trackSettingItemClick(hostActivity, ActionType.SettingsLabels.label1);
            openQqGroup();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showToolbarAd();
    }

    /**
     * Registers the receiver helper and the event bus subscription that onDestroy removes. The
     * recorder is set here, before any view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recorder = ScreenCaptureManager.getInstance();
        receiverHelper = new RecordReceiverHelper();
        RecordReceiverHelper.register(hostActivity, receiverHelper);
        EventBusHelper.register(this);
    }

    /**
     * Unregisters the receiver only if onCreate created it, then unregisters from the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverHelper != null) {
            RecordReceiverHelper.unregister(hostActivity, receiverHelper);
        }
        EventBusHelper.unregister(this);
    }

    /**
     * Removes the settings observer by the reference kept in recordObserver. Each of the three
     * values is checked for null first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getFasViewModel() != null && getFasViewModel().getSettingsData() != null
                && recordObserver != null) {
            getFasViewModel().getSettingsData().removeObserver(recordObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimer();
    }

    /**
     * Always returns true here; it is public and non-final, so a subclass can override it to turn
     * off every timer call.
     */
    public boolean isTimerEnabled() {
        return true;
    }


    /**
     * Sets up the view-bound parts: the toolbar items, the observers tied to the view lifecycle,
     * the timer task and the blink.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.logDebug(LOG_TAG, "startup RecordFragment onCreate");

        setToolbarBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_record_toolbar_background));
        // Both items start hidden. applyConfig later restores them only through its branch that
        // checks for an issue item that is GONE.
        if (getToolbar() != null) {
            View itemIssue = getToolbar().findViewById(R.id.issue);
            View itemFeedback = getToolbar().findViewById(R.id.setting_feedback);
            if (itemIssue != null && itemFeedback != null) {
                itemIssue.setVisibility(View.GONE);
                itemFeedback.setVisibility(View.GONE);
            }
        }

        timeView = view.findViewById(R.id.tv_record_time);
        getAppViewModel().appConfig.observe(getViewLifecycleOwner(), this::onConfigReceived);
        getAppViewModel().recordingVisible.observe(getViewLifecycleOwner(), this::onRecordingVisible);
        ScreenRecorderApp app = ((ScreenRecorderApp) ScreenRecorderApp.getAppContext());
        // Registers onTimerTick with the app under LOG_TAG as its key, so ticks reach this
        // fragment through the app object.
        app.addTimerTask(LOG_TAG, this::onTimerTick);

        recordObserver = this::updateRecordSettings;
        // The observer is tied to the view lifecycle owner and is also removed explicitly in
        // onDestroyView through the stored reference.
        getFasViewModel().getSettingsData().observe(getViewLifecycleOwner(), recordObserver);

        LogHelper.logDebug(LOG_TAG, "startup RecordFragment onCreate end");

        if (isTimerEnabled()) {
            timer = new AlphaBlinker(timeView);
            // Starts the blink here only when the recorder reports recording and paused at once.
            // Otherwise the timer waits for a RecordControlEvent.
            if (recorder.isRecording() && recorder.isPaused()) {
                if (timer != null) {
                    timer.start();
                }
            }
        }
    }

    /**
     * Static accessors, each returning one field of the given fragment or calling one of its
     * private methods. RecordMenuActions and the ad callbacks reach the fragment through them, and
     * many simply return hostActivity.
     */
    public static AppCompatActivity getAdSuccessActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getAdErrorActivity(RecordFragment f) { return f.hostActivity; }
    public static RecordReceiverHelper getReceiverHelper(RecordFragment f) { return f.receiverHelper; }
    public static AdViewModel getMenuState(RecordFragment f) { return f.menuViewModel; }
    /**
     * Returns null before onCreate has run, which is the case toggleRecording checks for.
     */
    public static ScreenCaptureManager getRecorder(RecordFragment f) { return f.recorder; }
    public static int getOrientationIndex(RecordFragment f, String name) { return f.orientationFromText(name); }
    /**
     * Used by RecordMenuActions with the NOTIFY_RECODE, NOTIFY_STOP, NOTIFY_PAUSE and
     * NOTIFY_RESUME actions.
     */
    public static void sendRecordAction(RecordFragment f, String action) { f.sendBroadcastAction(action); }
    public static NavController getNavController(RecordFragment f) { return f.navController(); }
    /**
     * Returns the base class's isBusy(); toggleRecording returns early while it is true.
     */
    public static boolean checkBusy(RecordFragment f) { return f.isBusy(); }
    public static AppCompatActivity getRecordActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getStopActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getFunctionDialogActivity(RecordFragment f) { return f.hostActivity; }

    public static AppCompatActivity getFpsActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getDirectionsActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getDirectionTitleActivity(RecordFragment f) { return f.hostActivity; }

    public static AppCompatActivity getResolutionActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getResolutionArrayActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getQualityActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getQualitiesArrayActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getFramerateArrayActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getCountDownActivity(RecordFragment f) { return f.hostActivity; }
    public static AppCompatActivity getCountDownArrayActivity(RecordFragment f) { return f.hostActivity; }
}
