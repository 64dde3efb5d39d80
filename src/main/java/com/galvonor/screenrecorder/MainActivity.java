/*
 * Main screen of the screen recorder: it hosts the navigation graph, the bottom tab bar, the
 * toolbar menu, the recording timer and blinking indicator, and a multi-select action bar.
 * Requests from other screens arrive as LiveData values on shared view models; their observers
 * navigate and then clear the value. Recording state changes, tab choices and selection changes
 * arrive as EventBus events, and notification actions arrive through a broadcast receiver
 * registered on the application context. Permission prompts run as a chain from overlay to
 * notification to background start, with the results routed through onActivityResult.
 */
package com.galvonor.screenrecorder;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.pridelor.libbase.appbase.AppViewModel;
import com.pridelor.libbase.cache.EvaluateDialogCache;
import com.pridelor.libbase.dialog.EvaluateDialog;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.PayApi;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.PermissionHelper;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.service.ToolCaseService;
import com.galvonor.screenrecorder.ui.dialog.GuideActivity;
import com.galvonor.screenrecorder.ui.dialog.MediaProjectionActivity;
import com.galvonor.screenrecorder.ui.image.edit.ImageEditFragment;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionType;
import unnamed.ActivityHelper;
import unnamed.ActivityMainBinding2;
import unnamed.Analytics;
import unnamed.AdSettingsManager;
import unnamed.AdViewModel;
import unnamed.AlphaBlinker;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.XiaomiPermissionChecker;
import unnamed.BaseFragment;
import unnamed.EventBus;
import unnamed.EventRegistry;
import unnamed.KeepLifeDialog;
import unnamed.KeepLifeHideEvent;
import unnamed.NotificationActionReceiver;
import unnamed.PermissionDialogFragment;
import unnamed.PermissionUtil;
import unnamed.RecordClock;
import unnamed.RecordControlEvent;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;
import unnamed.SelectionEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabSelectEvent;
import unnamed.VideoNavDirections;
import unnamed.VideoTabEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MainActivity extends BaseFragment {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code matched in onActivityResult; a result under it starts the floating menu one
     * second later if overlay drawing is allowed.
     */
    private static final int REQUEST_OVERLAY = 101;
    /**
     * Request code used only when starting GuideActivity for a result.
     */
    private final int guideRequestCode = 300;
    public AlphaBlinker alphaBlinker;
    /**
     * Static, so the receiver outlives this instance; registerNotifyReceiver checks it together
     * with a flag on the view model so that a recreated activity does not register a second
     * receiver.
     */
    public static NotificationActionReceiver notifyReceiver;
    /**
     * Set by the destination listener and read by onBackPressed to decide whether the rating
     * dialog may be offered.
     */
    private boolean atMainFragment = false;
    private ContentObserver mediaObserver;
    /**
     * Observers are kept in fields rather than created inline so that unregisterObservers can
     * remove exactly these instances in onDestroy.
     */
    private Observer<String> videoPlayObserver;
    private Observer<String> imageEditObserver;
    private Observer<String> videoEditObserver;
    private Observer<String> mediaSelectObserver;
    private Observer<Boolean> homeObserver;
    private Observer<Boolean> settingObserver;
    private ActivityMainBinding2 binding;
    /**
     * Tab name from the last SelectionEvent, sent back with each VideoTabEvent so that only the
     * matching tab acts on cancel, save or delete.
     */
    private String currentTag;
    private AdViewModel adViewModel;
    private ActivityHelper activityHelper;
    private NavController navController;
    private AppViewModel appViewModel;
    /**
     * Remembered hide states, so that applyMenuVisibility with null settings and
     * updateMenuVisibility can put the menu back into the same state without the config.
     */
    private boolean hideFeedbackMenu; // 菜单隐藏问题
    private boolean hideIssueMenu; // 菜单隐藏问题
    /**
     * Set by hideVipMenu and cleared only when a config arrives without the hide-VIP key.
     */
    private boolean vipHidden = false;
    private VipPayHelper vipPayHelper = new VipPayHelper();
    /**
     * Timer time of the last label update, used to update the time text at most about once per 900
     * ms; reset to 0 when recording starts.
     */
    private long lastTickTime = 0;
    private View keepLifeView;
    /**
     * Set when the keep-life dialog is opened from the menu and consumed in the next onResume.
     */
    private boolean showKeepLifeOnResume;
    /**
     * Bottom navigation item currently checked by selectTab; null until the first TabSelectEvent.
     */
    private MenuItem selectedMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before initToolbar and applyToolbarColor because both reach the
        // toolbar through the layout.
        binding = ActivityMainBinding2.inflate(LayoutInflater.from(this));
        View contentView = binding.getRoot();
        setContentView(contentView);
        initToolbar();
        applyToolbarColor(0);
        showPrivacyPolicyIfNeeded();
        observeAppConfig();
        registerSdkInitCallback();
        // Both view models must exist before setupNavController, because NavController calls a new
        // destination listener at once when a destination is already current, and that listener
        // posts to adViewModel.
        adViewModel = getViewModel(AdViewModel.class);
        appViewModel = getViewModel(AppViewModel.class);
        binding.setViewModel(adViewModel);
        binding.setLifecycleOwner(this);
        onReady();
        // activityHelper is assigned before setupNavController for the same reason:
        // updateBottomBar, run from the destination listener, uses it.
        activityHelper = ActivityHelper.getInstance(this);
        setupBottomNav();
        setupNavController();
        registerNotifyReceiver();
        // After a login result, a true value loads VIP info, checks the login, loads the banner,
        // starts the foreground service after five seconds and starts the floating menu; a false
        // value does nothing here.
        getConfigViewModel().loginLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    getFauViewModel().loadVipInfo2();
                    adViewModel.checkLoginValid();
                    prepareAds();
                    scheduleStartForeground();
                    startFloatMenuService();
                }
            }
        });
        // Path observers navigate only on a non-empty string and then reset the value to an empty
        // string, so a value kept by the LiveData does not navigate again when the observer is
        // attached again.
        videoPlayObserver = this::onVideoPlayRequested;
        videoEditObserver = this::onVideoEditRequested;
        mediaSelectObserver = this::onMediaSelectRequested;
        imageEditObserver = this::onImageEditRequested;
        homeObserver = this::onHomeRequested;
        settingObserver = this::onSettingRequested;
        adViewModel.banner.observe(this, this::onBannerChanged);
        getConfigViewModel().appConfig.observe(this, this::onConfigUpdated);
        getConfigViewModel().homeLive.observe(this, homeObserver);
        getFauViewModel().videoPlayPath.observe(this, videoPlayObserver);
        getFauViewModel().videoEditPath.observe(this, videoEditObserver);
        getFauViewModel().mediaSelectPath.observe(this, mediaSelectObserver);
        getFauViewModel().imageEditPath.observe(this, imageEditObserver);
        getFauViewModel().settingVisible.observe(this, settingObserver);
        registerMediaObserver();
        getFauViewModel().mediaObserverRequest.observe(this, this::onMediaObserverRequested);
        // loginLiveData and appConfig each get a second observer; LiveData calls every observer on
        // each change, so login also triggers checkPayIcon and a config change also refreshes the
        // toolbar menu.
        getConfigViewModel().loginLiveData.observe(this, this::onPayRequested);
        getConfigViewModel().appConfig.observe(this, this::onAppConfigChanged);
        // postValue is used, so the bar becomes visible on a later main-thread pass, not during
        // onCreate.
        adViewModel.barVisible.postValue(true);
        EventRegistry.register(this);
        initRecordBlinker();
    }

    /**
     * The record indicator is enabled for one package name only; for any other package the blink
     * flag is set false and no timer task or click handler is installed.
     */
    private void initRecordBlinker() {
        if (!getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            adViewModel.blinkEnabled.postValue(false);
            return;
        }
        adViewModel.blinkEnabled.postValue(true);

        alphaBlinker = new AlphaBlinker(binding.ivCheckImage);

        // 注册定时器任务
        ScreenRecorderApp app = (ScreenRecorderApp) ScreenRecorderApp.getAppContext2();
        // The task is keyed by TAG on the application; each tick passes elapsed milliseconds to
        // onTimerTick.
        app.addTimerTask(TAG, ms -> onTimerTick(ms));

        // 按钮点击处理
        binding.titleText.setOnClickListener(v -> onRecordClick(v));
    }

    public void onReady() {
    }

    /**
     * Editing destinations and any unlisted destination hide the bottom area; the selector, about,
     * settings and ad-setting destinations show it. setBottomVisible returns a builder whose
     * change takes effect only on apply().
     */
    private void updateBottomBar(int destinationId) {
        if (destinationId == R.id.videoEditFragment || destinationId == R.id.imageEditFragment
                || destinationId == R.id.audioListFragment || destinationId == R.id.videoEditFinishFragment) {
            activityHelper.setBottomVisible(false).apply();
        } else if (destinationId == R.id.imageSelectFragment
                || destinationId == R.id.mediaSelectorFragment
                || destinationId == R.id.aboutFragment
                || destinationId == R.id.setFragment
                || destinationId == R.id.individualityAdSettingFragment) {
            activityHelper.setBottomVisible(true).apply();
        } else {
            activityHelper.setBottomVisible(false).apply();
        }
    }

    /**
     * Skipped while the settings tab or the recycler bin item is selected. The update is posted to
     * the toolbar so it runs after pending layout and the menu item views can be found by id.
     */
    private void refreshMenuItems(AppConfigEntity settings) {
        if (selectedMenuItem != null && (selectedMenuItem.getItemId() == R.id.navigation_set || selectedMenuItem.getItemId() == R.id.recyclerBinFragment)) {
            return;
        }
        if (toolbar != null) {
            toolbar.post(() -> {
                applyMenuVisibility(settings);
            });
        }
    }

    /**
     * Applies only when the string resource equals "true". Positions 0, 1 and 2 get their own
     * color pair; any other value, including 3 or a negative number, uses the third-index pair.
     * selectTab passes the already shifted position.
     */
    private void applyToolbarColor(int position) {
        String change_toolbar_color = getResources().getString(R.string.change_toolbar_color_by_position);
        if (TextUtils.equals(change_toolbar_color, "true")) {
            int textColorResId;
            int backColorResId;
            if (position == 0) {
                textColorResId = R.color.toolbarTextColor0;
                backColorResId = R.color.toolbarBgColor0;
            } else if (position == 1) {
                textColorResId = R.color.toolbarTextColor1;
                backColorResId = R.color.toolbarBgColor1;
            } else if (position == 2) {
                textColorResId = R.color.toolbarTextColor2;
                backColorResId = R.color.toolbarBgColor2;
            } else {
                textColorResId = R.color.toolbarTextColor3;
                backColorResId = R.color.toolbarBgColor3;
            }
            binding.toolbar.toolbar.setTitleTextColor(ContextCompat.getColor(this, textColorResId));
            binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, backColorResId));
        }
    }

    /**
     * The flag is set even if the view is not found yet, so a later updateMenuVisibility or
     * null-settings refresh still hides the VIP item.
     */
    private void hideVipMenu() {
        vipHidden = true;
        if (toolbar != null) {
            View itemVipView = toolbar.findViewById(R.id.menu_vip);
            if (itemVipView != null) {
                itemVipView.setVisibility(View.GONE);
            }
        }
    }

    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int destinationId = destination.getId();
        // The main fragment id comes from the library's R class, while updateTabBars compares
        // against this app's R.id.mainFragment.
        atMainFragment = (destinationId == com.pridelor.libbase.appbase.R.id.mainFragment);
        updateTabBars(destinationId);
        updateBottomBar(destinationId);
        checkPlayerFragment(destinationId);
    }

    private void onEvaluateFeedback() {
        openBrowser(BrowserActivity.FEEDBACK_URL);
    }

    /**
     * Example: a value "/x.mp4" navigates and leaves videoPlayPath as "", which the next call
     * ignores.
     */
    private void onVideoPlayRequested(String path) {
        if (!TextUtils.isEmpty(path)) {
            getFauViewModel().videoPlayPath.setValue("");
            navigateWithPath(VideoPlayerFragment.class.getSimpleName(), path);
        }
    }

    private void onVideoEditRequested(String path) {
        if (!TextUtils.isEmpty(path)) {
            getFauViewModel().videoEditPath.setValue("");
            navigateWithPath(VideoEditFragment.class.getSimpleName(), path);
        }
    }

    private void onAppConfigChanged(AppConfigEntity settings) {
        refreshMenuItems(settings);
    }

    private void onMediaSelectRequested(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The single path is wrapped in a one-element array for the multi-select direction,
            // with an empty string as its second argument.
            String[] paths = new String[1];
            paths[0] = path;
            getFauViewModel().mediaSelectPath.setValue("");
            navController.navigate(VideoNavDirections.toMultiSelect(paths, ""));
        }
    }

    private void onImageEditRequested(String path) {
        if (!TextUtils.isEmpty(path)) {
            getFauViewModel().imageEditPath.setValue("");
            navigateWithPath(ImageEditFragment.class.getSimpleName(), path);
        }
    }

    /**
     * Pops back to the main fragment without removing it. For two package names nothing more
     * happens; for a third the tab stays only while pendingHome is true, and that flag is cleared.
     * Every other case switches to the video tab. homeLive is then reset so the request runs once.
     */
    private void onHomeRequested(Boolean value) {
        if (value) {
            navController.popBackStack(R.id.mainFragment, false);
            if (getPackageName().equals("com.ym.screenrecorder")
                    || getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")
                    || (getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder.en") && getFauViewModel().pendingHome)) {
                getFauViewModel().pendingHome = false;
            } else {
                navigateToVideoTab();
            }
            getConfigViewModel().homeLive.setValue(false);
        }
    }

    private void onSettingRequested(Boolean value) {
        if (value) {
            navController.navigate(R.id.setFragment);
            getFauViewModel().settingVisible.postValue(false);
        }
    }

    private void onBannerChanged(BannerInfosEntity banners) {
        if (getFauViewModel() != null && banners != null) {
            getFauViewModel().setBannerInfo(banners);
        }
    }

    /**
     * The config is copied into the current RecordSettings only once the settings LiveData holds a
     * value; the same object is then both applied and posted.
     */
    private void onConfigUpdated(AppConfigEntity settings) {
        // 同步接口设置到 RecordSettings
        if (getFasViewModel() != null && getFasViewModel().getSettingsLiveData() != null
                && getFasViewModel().getSettingsLiveData().getValue() != null) {
            RecordSettings rs = getFasViewModel().getSettingsLiveData().getValue();
            rs.setIntervals(settings.getIntervals());
            rs.setOpenUploadPic(settings.isOpenUploadPic());
            rs.setUploadMinDur(settings.getUploadMinDur());
            getFasViewModel().applyRecordConfig(rs);
            getFasViewModel().postRecordConfig(rs);
        }
        // 同步隐藏开关到广告ViewModel
        if (settings != null) {
            adViewModel.initHideButton2(settings.getHidesSwitch());
        }
    }

    private void onMediaObserverRequested(Boolean request) {
        if (request) {
            registerMediaObserver();
        }
    }

    private void onPayRequested(Boolean isLogin) {
        if (isLogin) {
            checkPayIcon();
        }
    }

    @Override
    public int getMenuResId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        for (String per : permissions) {
            if (per.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                getFauViewModel().storageWritePermission.setValue(true);
                getFauViewModel().storageReadPermission.setValue(true);
            }
        }
    }

    /**
     * Tabs other than video post a page index of 1 to 3 to the shared view model. Returning false
     * means the bottom view does not mark the item selected; selectTab does that when the
     * TabSelectEvent arrives.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_video) {
            navigateToVideoTab();
        } else if (id == R.id.navigation_image) {
            getSharedViewModel().pageChanged.postValue(1);
        } else if (id == R.id.navigation_tool) {
            getSharedViewModel().pageChanged.postValue(2);
        } else if (id == R.id.navigation_set) {
            getSharedViewModel().pageChanged.postValue(3);
        }
        return false;
    }
    @Override
    public void onMenuItemClick(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.issue) {
            Analytics.getInstance().trackEvent(this, Analytics.homeHelpClick);
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.setData(Uri.parse(BrowserActivity.FAQ_URL));
            startActivity(intent);
        } else if (itemID == R.id.setting_feedback) {
            Analytics.getInstance().trackSettingItemClick(this, ActionType.SettingsLabels.label1);
            RecordManager.openFeedback(this);
        } else if (itemID == R.id.menu_vip) {
            vipPayHelper.startPay(this);
        } else if (itemID == R.id.ic_keep_life) {
            showKeepLifeOnResume = true;
            KeepLifeDialog.newInstance().show(getSupportFragmentManager(), "KeepLifeDialog");
        }
    }

    private void requestBackPermission() {
        PermissionUtil backTool = PermissionUtil.with(this);
        // Request code 114 is not handled in onActivityResult.
        backTool.build().request().start(114);
    }

    private void requestNotificationPermission() {
        PermissionHelper.requestNotificationPermission(this);
    }

    private void requestOverlayPermission() {
        PermissionHelper.requestOverlayPermission(116, this);
    }

    /**
     * Starting a foreground service from the background can throw on newer Android versions, so it
     * is skipped unless the activity is at least STARTED, and any exception is logged instead of
     * propagated.
     */
    private void startForegroundService() {
        // 检查Lifecycle状态，确保Activity可见
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            LogHelper.logDebug(TAG, "startForeService skip: activity not visible");
            return;
        }

        Intent it = new Intent(this, ForegroundNotificationService.class);
        try {
            LogHelper.logDebug(TAG, "startForeService");
            ContextCompat.startForegroundService(this, it);
        } catch (Exception ex) {
            LogHelper.logError(TAG, ex.getMessage());
            ex.printStackTrace();
        }
    }

    public Toolbar getToolbar() {
        return binding.toolbar.toolbar;
    }

    private void onCheckCancel(View view) {
        dismissCheckBar();
    }

    /**
     * VideoTabEvent codes used here: 1 cancels the selection, 2 saves or shares, 3 deletes.
     */
    private void onCheckDelete(View view) {
        EventBus.getDefault().post(new VideoTabEvent(3, currentTag));
    }

    private void onCheckSave(View view) {
        EventBus.getDefault().post(new VideoTabEvent(2, currentTag));
    }

    private void prepareAds() {
        adViewModel.loadBanner();
    }

    private void releaseAds() {
        adViewModel.releaseAds();
    }

    /**
     * Posts the cancel event first so the tab clears its selection, then hides the bar and
     * restores the popup.
     */
    private void dismissCheckBar() {
        EventBus.getDefault().post(new VideoTabEvent(1, currentTag));
        binding.root.setVisibility(View.GONE);
        adViewModel.popupVisible.postValue(true);
    }

    /**
     * Only the main fragment and the compress dialog keep the bars; any other destination hides
     * both the tab bar and the popup.
     */
    private void updateTabBars(int destinationId) {
        if (destinationId != R.id.mainFragment && destinationId != R.id.compressVideoDialog) {
            adViewModel.barVisible.postValue(false);
            adViewModel.popupVisible.postValue(false);
        } else {
            showTabBars();
        }
    }

    private void checkPlayerFragment(int destinationId) {
        if (destinationId != R.id.videoPlayerFragment) {
            int imagePreviewFragment = R.id.imagePreviewFragment;
        }
    }

    /**
     * Ignores negative ticks, ticks while nothing is recording, and ticks less than 900 ms after
     * the last update. In time-limited mode the label counts down: limit 15000, tick 3000 gives
     * 15000 - 3000 + 1000 = 13000, shown as 00:13.
     */
    private void onTimerTick(long tick) {
        if (tick >= 0 && ScreenCaptureManager.getInstance().isRecording() && tick - lastTickTime >= 900) {
            lastTickTime = tick;
            if (RecordManager.isTimeLimited()) {
                long limit = RecordClock.INSTANCE.getLimitDuration();
                if (limit > 0) {
                    tick = limit - tick + 1000;
                }
            }
            adViewModel.timeText.postValue(DateUtils.formatElapsedTime(tick / 1000));
        }
    }

    public void loadVipIcon() {
        // Checked because this runs from an async pay-config callback that can arrive after the
        // activity is gone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // One package gets a custom slot in the menu view instead of a loaded icon.
        if (getPackageName().equals("com.syrafen.screencorder.finger")) {
            addVipSlot();
        } else if (PayConfigManager.getInstance().getPayConfig() != null) {
            MenuItem menuItem = toolbar.getMenu().findItem(R.id.menu_vip);
            // The icon is loaded from the pay config's entry URL into a CustomTarget; a failed
            // load hides the VIP item rather than leaving a blank slot.
            Glide.with(this).load(PayConfigManager.getInstance().getPayConfig().getEntryIcon())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (menuItem != null) {
                                menuItem.setIcon(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            hideVipMenu();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            hideVipMenu();
        }
    }

    public void startBlinking() {
        adViewModel.pausedLive.postValue(true);
        if (alphaBlinker != null) {
            alphaBlinker.start();
        }
    }

    public void onRecordPaused() {
        adViewModel.pausedLive.postValue(false);
        if (alphaBlinker != null) {
            alphaBlinker.pause();
        }
    }

    /**
     * Resets the tick throttle so the first tick of a new recording updates the label. In
     * time-limited mode the label starts at formatElapsedTime(15), which is 00:15. Any open
     * selection bar is dismissed.
     */
    public void onRecordStart() {
        lastTickTime = 0;
        adViewModel.pausedLive.postValue(false);
        Boolean recording = adViewModel.recordingFlag.getValue();
        if (recording == null || !recording) {
            adViewModel.recordingFlag.postValue(true);
            if (RecordManager.isTimeLimited()) {
                adViewModel.timeText.postValue(DateUtils.formatElapsedTime(15));
            }
        }
        dismissCheckBar();
    }

    public void onRecordResumed() {
        adViewModel.pausedLive.postValue(false);
        if (alphaBlinker != null) {
            alphaBlinker.pause();
        }
    }

    /**
     * Resets the label to 00:00 and stops the blinker, so a later start begins from a clean state.
     */
    public void onRecordStop() {
        adViewModel.recordingFlag.postValue(false);
        adViewModel.timeText.postValue("00:00");
        if (alphaBlinker != null) {
            alphaBlinker.stop();
        }
    }

    /**
     * Registration is skipped only when both the view-model flag and the static receiver are set.
     * The flag is cleared before registering and set again only after registerReceiver returns, so
     * a throw leaves it false. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    public void registerNotifyReceiver() {
        if (getFauViewModel().receiverRegistered && notifyReceiver != null) {
            LogHelper.logDebug(TAG, "已经注册过了");
            return;
        }
        getFauViewModel().receiverRegistered = false;
        LogHelper.logDebug(TAG, "没注册过");
        notifyReceiver = new NotificationActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTIFY_PAUSE");
        filter.addAction("NOTIFY_RESUME");
        filter.addAction("NOTIFY_STOP");
        filter.addAction("NOTIFY_RECODE");
        filter.addAction("NOTIFY_RECODE_ONCE");
        filter.addAction("NOTIFY_SCREEN");
        filter.addAction("NOTIFY_MAIN");
        filter.addAction("NOTIFY_TOOL");
        filter.addAction("NOTIFY_EXIT");
        filter.addAction("NOTIFY_SKIP_SETTING");
        ContextCompat.registerReceiver(ScreenRecorderApp.getAppContext2(), notifyReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        getFauViewModel().receiverRegistered = true;
    }

    private void addVipSlot() {
        // Assumes the toolbar's second child is the ActionMenuView; the work is posted so the menu
        // view has its children before addVipSlotView reads them.
        ActionMenuView menuView = (ActionMenuView) toolbar.getChildAt(1);
        if (menuView != null) {
            menuView.post(() -> addVipSlotView(menuView));
        }
    }

    /**
     * Shows the bar below the status bar by using the status-bar height as its top margin. With a
     * count of 0 the share and delete buttons are disabled; for example, a count of 4 fills the
     * title template with "4" and enables both.
     */
    public void setCheckBarVisible(boolean visible, int count) {
        if (visible) {
            int statusHeight = ActivityHelper.getStatusBarHeight(this);
            binding.root.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.root.getLayoutParams();
            layoutParams.topMargin = statusHeight;
            binding.root.setLayoutParams(layoutParams);
            String template = getResources().getString(R.string.image_check_title_count);
            binding.tvCheckCount.setText(String.format(template, String.valueOf(count)));
            binding.ibShare.setEnabled(count != 0);
            binding.ibDelete.setEnabled(count != 0);
            binding.ibClose.setOnClickListener(this::onCheckCancel);
            binding.ibDelete.setOnClickListener(this::onCheckDelete);
            binding.ibShare.setOnClickListener(this::onCheckSave);
            adViewModel.popupVisible.postValue(false);
        } else {
            binding.root.setVisibility(View.GONE);
            adViewModel.popupVisible.postValue(true);
        }
    }

    public AppViewModel getAppViewModel() {
        return appViewModel;
    }

    private void setupNavController() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Fails fast if the layout has no NavHostFragment under that id, since every navigation
        // call here needs the controller.
        Objects.requireNonNull(navHostFragment);
        navController = navHostFragment.getNavController();
        navController.addOnDestinationChangedListener(this::onDestinationChanged);
    }

    /**
     * Replaces the menu view's third child, if present, with a RelativeLayout 55 dp wide that
     * starts hidden; VipPayHelper takes the slot to fill and show.
     */
    private void addVipSlotView(ActionMenuView menuView) {
        RelativeLayout vipSlot = new RelativeLayout(this);
        vipSlot.setVisibility(View.GONE);
        vipSlot.setGravity(Gravity.CENTER);
        View vipView = menuView.getChildAt(2);
        if (vipView != null) {
            menuView.removeView(vipView);
        }
        menuView.addView(vipSlot);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vipSlot.getLayoutParams();
        params.width = DisplayUtils.dpToPx(this, 55.0f);
        vipSlot.requestLayout();
        vipPayHelper.attachBanner(vipSlot);
    }

    private void registerMediaObserver() {
        // Registers only when both storage permissions are granted; the mediaSelect permission
        // flow can ask again through mediaObserverRequest.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Executor executor = new AppState().getExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mediaObserver == null) {
                        // Callbacks run on the main looper; each change posts !selfChange to
                        // storageChanged. The null check keeps repeated requests from registering
                        // a second observer.
                        mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                            @Override
                            public void onChange(boolean selfChange) {
                                // 使用postValue确保线程安全
                                getFauViewModel().storageChanged.postValue(!selfChange);
                                super.onChange(selfChange);
                            }
                        };
                        // Watches external video media including descendant URIs, through the
                        // application's resolver.
                        getApplication().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
                    }
                }
            });
        }
    }

    /**
     * For one package name, positions above 1 are shifted up by one, so position 2 checks menu
     * item 3 and position 3 would check item 4. The settings tab hides the bar and keeps the
     * current title; any other tab sets the title and shows the bar.
     */
    private void selectTab(int position, String title) {
        if (selectedMenuItem != null) {
            selectedMenuItem.setChecked(false);
        } else {
            binding.mainBottomNavigation.getMenu().getItem(0).setChecked(false);
        }
        if (getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")) {
            if (position > 1) {
                position++;
            }
        }
        selectedMenuItem = binding.mainBottomNavigation.getMenu().getItem(position);
        selectedMenuItem.setChecked(true);
        if (selectedMenuItem.getItemId() == R.id.navigation_set) {
            adViewModel.barVisible.postValue(false);
        } else {
            binding.toolbar.toolbar.setTitle(title);
            adViewModel.barVisible.postValue(true);
        }
        applyToolbarColor(position);
        updateMenuVisibility(selectedMenuItem.getItemId() != R.id.navigation_set);
    }

    /**
     * Each removal is guarded so a partly built activity can be torn down; the content observer is
     * unregistered from the resolver it belongs to.
     */
    private void unregisterObservers() {
        if (getFauViewModel() != null) {
            if (getFauViewModel().imageEditPath != null && imageEditObserver != null) {
                getFauViewModel().imageEditPath.removeObserver(imageEditObserver);
            }
            if (getFauViewModel().videoPlayPath != null && videoPlayObserver != null) {
                getFauViewModel().videoPlayPath.removeObserver(videoPlayObserver);
            }
            if (getFauViewModel().videoEditPath != null && videoEditObserver != null) {
                getFauViewModel().videoEditPath.removeObserver(videoEditObserver);
            }
            if (getFauViewModel().mediaSelectPath != null && mediaSelectObserver != null) {
                getFauViewModel().mediaSelectPath.removeObserver(mediaSelectObserver);
            }
            if (getConfigViewModel().homeLive != null && homeObserver != null) {
                getConfigViewModel().homeLive.removeObserver(homeObserver);
            }
            if (settingObserver != null) {
                getFauViewModel().settingVisible.removeObserver(settingObserver);
            }
        }
        // 注销ContentObserver，避免内存泄漏
        if (getContentResolver() != null && mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
        }
    }

    private void showBackPermissionDialog() {
        // 已开启则不用弹窗
        if (!XiaomiPermissionChecker.canStartBackgroundActivity(this)) {
            PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_BACK);
            dialog.setConfirmListener(() -> requestBackPermission());
            dialog.show(getSupportFragmentManager(), "BackPermissionDialog");
        }
    }

    private void setupBottomNav() {
        binding.mainBottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    private void navigateToVideoTab() {
        getSharedViewModel().pageChanged.postValue(0);
        showTabBars();
    }

    /**
     * The class name picks the direction: the player name goes to the upload direction, the
     * video-edit name to the player direction with false, and the image-edit name to the
     * video-preview direction. Any other name does nothing.
     */
    private void navigateWithPath(String className, String path) {
        if (className.equals(VideoPlayerFragment.class.getSimpleName())) {
            navController.navigate(VideoNavDirections.toUploadFragment(path));
        } else if (className.equals(VideoEditFragment.class.getSimpleName())) {
            navController.navigate(VideoNavDirections.toPlayerFragment(path, false));
        } else if (className.equals(ImageEditFragment.class.getSimpleName())) {
            navController.navigate(VideoNavDirections.toVideoPreview(path));
        }
    }

    /**
     * Second step of the permission chain: if notifications are already allowed it moves straight
     * to the background-start dialog; otherwise it asks first, and the result under code 112
     * continues the chain.
     */
    private void checkNotificationPermission() {
        if (PermissionHelper.hasNotificationPermission(this)) {
            showBackPermissionDialog();
        } else {
            PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_NOTIFICATION);
            dialog.setConfirmListener(() -> requestNotificationPermission());
            dialog.show(getSupportFragmentManager(), "NotificationPermissionDialog");
        }
    }

    private void showGuideIfNeeded() {
        // Starts the guide for VIP users only, and only when the package is none of three listed
        // names; its result returns under guideRequestCode.
        if (VipInfoManager.getInstance().getVipInfo().isVip) {
            boolean validPackage = getPackageName().equals("com.ym.screenrecorder")
                    || getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")
                    || getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder.en");
            if (!validPackage) {
                Intent guideIntent = new Intent(this, GuideActivity.class);
                startActivityForResult(guideIntent, guideRequestCode);
            }
        }
    }

    /**
     * The tab bar stays hidden while the settings tab is selected; with no selection yet it is
     * shown. The popup is always shown.
     */
    private void showTabBars() {
        if (selectedMenuItem != null) {
            if (selectedMenuItem.getItemId() != R.id.navigation_set) {
                adViewModel.barVisible.postValue(true);
            }
        } else {
            adViewModel.barVisible.postValue(true);
        }
        adViewModel.popupVisible.postValue(true);
    }

    /**
     * First step of the permission chain: with overlay permission it continues to notifications
     * and starts the floating menu; without it, the confirm button asks under code 116.
     */
    private void checkOverlayPermission() {
        if (PermissionHelper.hasOverlayPermission(this)) {
            checkNotificationPermission();
            startFloatMenuService();
        } else {
            PermissionDialogFragment dialog = PermissionDialogFragment.newInstance(PermissionDialogFragment.TYPE_OVER);
            dialog.setConfirmListener(() -> requestOverlayPermission());
            dialog.show(getSupportFragmentManager(), "OverPermissionDialog");
        }
    }

    private void scheduleStartForeground() {
        // 延迟 5 秒再开启
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startForegroundService();
        }, 5000);
    }

    private void startFloatMenuService() {
        FloatMenuService.startFloatMenu(this);
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Nothing is shown for known channels, VIP users, or when payments are disabled, and nothing
     * is done until the toolbar's second child is an ActionMenuView. With a cached config and a
     * non-empty HAS_PAY value the icon loads at once; otherwise the config is fetched first and
     * the icon loads in the callback. An exception leaves the menu as it is.
     */
    private void checkPayIcon() {
        if (ChannelUtils.isKnownChannel(this)) {
            return;
        }
        if (!VipInfoManager.getInstance().getVipInfo().isVip) {
            if (!getConfigViewModel().payEnabled) {
                return;
            }
            if (toolbar != null && toolbar.getChildAt(1) instanceof ActionMenuView) {
                try {
                    String hasPay = PayConfigManager.getInstance().getString("HAS_PAY");
                    if (PayConfigManager.getInstance().getPayConfig() != null && !TextUtils.isEmpty(hasPay)) {
                        loadVipIcon();
                    } else {
                        new PayApi().fetchPayConfigAndGoPay(() -> loadVipIcon());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private void onRecordClick(View view) {
        // Repeated taps within the double-click window are dropped before any analytics or
        // broadcast.
        if (isDoubleClick()) {
            return;
        }
        // Analytics logs an end event while a recording is running and a start event otherwise;
        // the broadcast below follows the same recording check, sending NOTIFY_STOP while
        // recording and NOTIFY_RECODE when idle.
        if (ScreenCaptureManager.getInstance().isRecording()) {
            Analytics.getInstance().trackOriginEvent(this, Analytics.recordEndEvent, ActionType.PageLabels.label1);
        } else {
            Analytics.getInstance().trackOriginEvent(this, Analytics.recordStartEvent, ActionType.PageLabels.label1);
        }
        // When not paused, the button sends NOTIFY_RECODE; when paused, it sends NOTIFY_STOP. The
        // analytics above log this as record end or start.
        if (!ScreenCaptureManager.getInstance().isRecording()) {
            RecordManager.sendNotify(this, "NOTIFY_RECODE");
        } else {
            RecordManager.sendNotify(this, "NOTIFY_STOP");
        }
    }

    /**
     * Called with null after a configuration change to reapply the remembered hide flags, or with
     * a config to read the hide-switch string. The keep-life item is hidden when the app-wide mode
     * flag from AppConstants is set or the floating window is already shown.
     */
    private void applyMenuVisibility(AppConfigEntity settings) {
        keepLifeView = toolbar.findViewById(R.id.ic_keep_life);
        if (keepLifeView != null) {
            if (AppConstants.isReviewMode()) {
                keepLifeView.setVisibility(View.GONE);
            } else {
                if (RecordManager.isFloatingShown(MainActivity.this)) {
                    keepLifeView.setVisibility(View.GONE);
                }
            }
        }
        if (settings == null) {
            View settingFeedback = toolbar.findViewById(R.id.setting_feedback);
            View issue = toolbar.findViewById(R.id.issue);
            if (hideFeedbackMenu) {
                settingFeedback.setVisibility(View.GONE);
            }
            if (hideIssueMenu) {
                issue.setVisibility(View.GONE);
            }
            if (vipHidden) {
                hideVipMenu();
            }
            if (keepLifeView != null) {
                if (RecordManager.isFloatingShown(MainActivity.this)) {
                    keepLifeView.setVisibility(View.GONE);
                }
            }
        } else {
            // Each key in the hide-switch string is tested by substring containment, so one string
            // can carry several keys. Example: a string with only the hide-VIP key hides the VIP
            // item and, if the FAQ item was hidden, shows it again.
            String hideSwitch = settings.getHidesSwitch();
            if (hideSwitch != null) {
                final View feedbackView = toolbar.findViewById(R.id.issue);
                View settingView = toolbar.findViewById(R.id.setting_feedback);

                // titleTeamAndHelp hides both the FAQ and the feedback entries. Otherwise both
                // are restored only if the FAQ entry is currently hidden, and the feedback entry
                // is never restored for com.ym.screenrecorder.
                if (hideSwitch.contains(ActionType.MenuKeys.titleTeamAndHelp)) {
                    feedbackView.setVisibility(View.GONE);
                    settingView.setVisibility(View.GONE);
                    hideFeedbackMenu = true;
                    hideIssueMenu = true;
                } else {
                    if (feedbackView.getVisibility() == View.GONE) {
                        feedbackView.setVisibility(View.VISIBLE);
                        hideIssueMenu = false;
                        if (!getPackageName().equals("com.ym.screenrecorder")) {
                            settingView.setVisibility(View.VISIBLE);
                            hideFeedbackMenu = false;
                        }
                    }
                }
                // When the feedback key is absent, the feedback entry is shown again only if the
                // team-and-help key is also absent.
                if (hideSwitch.contains(ActionType.MenuKeys.myFeedBack)) {
                    if (settingView != null) {
                        settingView.setVisibility(View.GONE);
                        hideFeedbackMenu = true;
                    }
                } else {
                    if (!hideSwitch.contains(ActionType.MenuKeys.titleTeamAndHelp) && !getPackageName().equals("com.ym.screenrecorder")) {
                        if (settingView != null) {
                            settingView.setVisibility(View.VISIBLE);
                        }
                        hideFeedbackMenu = false;
                    }
                }
                // Without the hide-VIP key the flag is cleared and an existing VIP view is shown
                // right away instead of waiting for the next tab change.
                if (hideSwitch.contains(ActionType.MenuKeys.hideVipEntrance)) {
                    hideVipMenu();
                } else {
                    vipHidden = false; // 清除隐藏状态
                    // 如果菜单已存在，立即恢复VIP菜单显示
                    if (toolbar != null) {
                        View vipItem = toolbar.findViewById(R.id.menu_vip);
                        if (vipItem != null) {
                            vipItem.setVisibility(View.VISIBLE);
                        }
                    }
                }
                //隐藏内部反馈设置
                if (settingView != null) {
                    settingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogHelper.logDebug(TAG, "onBackPressed");
        // An open selection bar takes the back press: the tab is told to cancel and the bar is
        // hidden.
        if (binding.root != null && binding.root.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new VideoTabEvent(1, currentTag));
            setCheckBarVisible(false,0);
        } else {
            if (atMainFragment) {
                // 二次弹窗
                if (!getAppViewModel().hasLoaded) {
                    final EvaluateDialogCache evaluateDialogCache = EvaluateDialogCache.getInstance();
                    if (evaluateDialogCache.canShow()) {
                        EvaluateDialog dialog = EvaluateDialog.newInstance();
                        dialog.setDismissListener(() -> onEvaluateFeedback());
                        dialog.show(getSupportFragmentManager(), "EvaluateDialogFragment");
                        getAppViewModel().hasLoaded = true;
                        return;
                    }
                }
            }
            super.onBackPressed();
        }
    }

    /**
     * While the app-wide mode flag is set, the FAQ, feedback and VIP items are all hidden;
     * otherwise each is shown only when visible is true and its own hide flag is false. selectTab
     * passes false for the settings tab.
     */
    public void updateMenuVisibility(boolean visible) {
        View settingView = toolbar.findViewById(R.id.setting_feedback);
        View issueView = toolbar.findViewById(R.id.issue);
        View vipView = toolbar.findViewById(R.id.menu_vip);
        if (AppConstants.isReviewMode()) {
            if (issueView != null) {
                issueView.setVisibility(View.GONE);
            }
            if (settingView != null) {
                settingView.setVisibility(View.GONE);
            }
            if (vipView != null) {
                vipView.setVisibility(View.GONE);
            }
        } else {
            if (issueView != null) {
                issueView.setVisibility(visible && !hideIssueMenu ? View.VISIBLE : View.GONE);
            }
            if (!getPackageName().equals("com.ym.screenrecorder")) {
                if (settingView != null) {
                    settingView.setVisibility(visible && !hideFeedbackMenu ? View.VISIBLE : View.GONE);
                }
            }
            if (vipView != null) {
                vipView.setVisibility(visible && !vipHidden ? View.VISIBLE : View.GONE);
            }
        }
        if (settingView != null) {
            settingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Non-VIP users get the floating menu started each time the screen becomes visible.
        if (!VipInfoManager.getInstance().getVipInfo().isVip) {
            startFloatMenuService();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tool-case service is stopped whenever the activity stops.
        stopService(new Intent(this, ToolCaseService.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            // Settings.canDrawOverlays exists from API 23, so below that this result is ignored.
            // On success the floating menu starts after a one-second delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断是否获得了权限
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtils.showShort(this, "授权失败");
                } else {
                    new Handler().postDelayed(() -> startFloatMenuService(), 1000);
                }
            }
        } else if (requestCode == 112) {
            if (PermissionHelper.hasNotificationPermission(this)) {
                showBackPermissionDialog();
                scheduleStartForeground();
            } else {
                ToastUtils.showShort(this, getString(R.string.add_permission_notification));
                showBackPermissionDialog();
            }
        } else if (resultCode == -1 && requestCode == 115) {
            if(ScreenCaptureManager.getInstance()!=null){
                ScreenCaptureManager.getInstance().setBitRate(0);
            }
            MediaProjectionActivity.start5(this, false);
        } else if (requestCode == 116) {
            if (PermissionHelper.hasOverlayPermission(this)) {
                checkNotificationPermission();
                startFloatMenuService();
            }  else {
                checkNotificationPermission();
                ToastUtils.showShort(this, getString(R.string.add_permission_Overlay));
            }
        } else if (resultCode == -1 && requestCode == 117) {
            checkOverlayPermission();
        }
        // Runs for every result, after the codes above, so login flows receive their results
        // whatever code they use.
        LoginManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the pay icon is checked again and the menu gets its
        // remembered hide state reapplied, since refreshMenuItems with null uses only the stored
        // flags.
        checkPayIcon();
        refreshMenuItems(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterObservers();
        EventRegistry.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KeepLifeHideEvent event) {
        if (event != null) {
            if (keepLifeView != null) {
                keepLifeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the check so the event is posted at most once per opening of
        // the dialog.
        if (showKeepLifeOnResume) {
            showKeepLifeOnResume = false;
            if (RecordManager.isFloatingShown(MainActivity.this)) {
                EventBus.getDefault().post(new KeepLifeHideEvent());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordControlEvent event) {
        if (event != null) {
            if (event.getId() == 1) {
                onRecordStart();
            } else if (event.getId() == 2) {
                onRecordPaused();
            } else if (event.getId() == 4) {
                onRecordResumed();
            } else if (event.getId() == 5) {
                onRecordStop();
            }else if(event.getId() == 3){
                startBlinking();
            }else if(event.getId() == 6){
                onRecordSaved(event.getName());
            }else if(event.getId() == 7){
                onGifSaved(event.getName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabSelectEvent event) {
        if (event != null) {
            selectTab(event.getIndex(), event.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectionEvent event) {
        if (event != null) {
            currentTag = event.getTabName();
            if (TextUtils.equals(currentTag, "RECYCLE_BIN_VIDEO_TAB")) {
                return;
            }
            setCheckBarVisible(event.isSelected(), event.getCount());
        }
    }

    public void onGifSaved(String path) {
    }

    public void onRecordSaved(String path) {
    }
}
