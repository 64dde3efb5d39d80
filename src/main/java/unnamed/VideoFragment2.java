/*
 * Drives a screen that lists recorded videos from local storage and shows the recording time,
 * storage space and selection state. loadLocalVideos checks storage permission, queries on the
 * app's background executor, turns each VideoBean2 into a VideoInfo and posts the list to
 * viewModel.videos, whose observer fills the adapter and picks the empty tip or ad header.
 * Recording state arrives as EventBus events and an app time listener, and lands in view model
 * values and the time helper. Selection lives in checkedVideos together with each item's check
 * flag. onViewCreated must build the adapter before onResume uses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.FileSizeFormatter;
import com.pridelor.libbase.utils.PermissionHelper;
import unnamed.PermissionUtils;
import com.pridelor.libbase.utils.TimeFormatter;
import unnamed.ToastUtils;
import com.pridelor.libbase.view.FloatingTopTip;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.pridelor.libbase.media.bean.VideoBean2;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.galvonor.screenrecorder.view.NativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment2 extends BaseActivity {
    private static final String TAG4 = VideoFragment2.class.getSimpleName();
    public static final String DIALOG_TAG = "VideoFunctionDialog";
    private static final int REQUEST_CODE = 100;

    /**
     * Videos checked in selection mode, kept in step with each VideoInfo's check flag by
     * onVideoClick, onVideoLongClick and selectAll, and read by updateSelectionUi,
     * postSelectionEvent and the share and export events.
     */
    public ArrayList<VideoInfo> checkedVideos = new ArrayList<>();

    private FrameLayout checkBar;
    private FrameLayout bannerContainer;
    /**
     * Wraps the time text view; created near the end of onViewCreated and paused, started, resumed
     * or stopped by the record handlers and lifecycle callbacks, each of which checks it for null
     * first.
     */
    public AlphaBlinker timerHelper;
    public VideoAdapter adapter;
    private NativeAdView nativeAdView;
    private View permissionBanner;


    private AdViewModel adsViewModel;
    public VideoViewModel viewModel;
    private ExportHelper exportHelper;


    /**
     * Set in initViewModels from provideSharedViewModel; bound into the layout by
     * getFragmentConfig and returned by getAdViewModel when an ad channel URL is handled.
     */
    private AdViewModel adViewModel;
    private ScreenCaptureManager recorder;
    /**
     * Registered with the activity in onCreate and unregistered in onDestroy; also passed to the
     * ad view model whenever a channel URL is handled.
     */
    private RecordReceiverHelper receiverHelper;

    /**
     * Kept in fields so onDestroyView can remove them from the view models they were added to in
     * onViewCreated.
     */
    private Observer<RecordSettings> recordStateObserver;
    private Observer<Boolean> storageObserver;
    private CheckBox checkAllBox;
    public RecyclerView videoList;
    private TextView checkedText;
    private TextView timeText;

    /**
     * Storage permission tip, created on the first request and reused afterwards; dismissed when
     * the permission result arrives.
     */
    private FloatingTopTip permissionDialog;
    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Copied from the showPrivacy value; when true, the next onResume clears it and reloads the
     * video list once.
     */
    private boolean pendingRefresh;

    public int getLayoutId() {
        return R.layout.video_fragment;
    }

    @Override
    public void initViewModels() {
        // viewModel comes from provideViewModel and adViewModel from provideSharedViewModel;
        // getFragmentConfig binds both fields as they are when it runs.
        viewModel = provideViewModel(VideoViewModel.class);
        adViewModel = provideSharedViewModel(AdViewModel.class);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds viewModel, a new Actions instance as the click handler and adViewModel to the
        // layout variables, so the layout's click bindings call the Actions methods.
        return new FragmentConfig(getLayoutId(), BR3.viewModel, viewModel)
                .addBinding(BR3.click, createClickHandler())
                .addBinding(BR3.adViewModel, adViewModel);
    }

    /**
     * Posts true to the manage view model's export flag and vipLiveData; the exportEnabled
     * observer added in onViewCreated then reloads the video list through onStorageChanged.
     */
    @Override
    public void onPermissionsGranted(String... perms) {
        super.onPermissionsGranted(perms);
        getFauViewModel().exportEnabled.postValue(true);
        getFauViewModel().vipLiveData.postValue(true);
    }

    @Override
    public void onPermissionsDenied(String... perms) {
        super.onPermissionsDenied(perms);
        ToastUtils.showShort(activity,
                activity.getResources().getString(R.string.add_permission));
    }


    /**
     * Click handler bound to the layout's click variable; its methods take no view and act on the
     * enclosing screen's state and helpers.
     */
    public class Actions {

        public void showSizeDialog() {

            // Nothing is shown while the record settings value is still unset.
            RecordSettings s = getFasViewModel().recordSettings().getValue();
            if (s == null) return;
            ExplainDialog.newInstance(s.getAudioSource()).showDialog(getChildFragmentManager());
        }

        public void toggleRecording() {

            // Recording flips on isRecording: when it is true the stop event is logged and
            // NOTIFY_STOP is sent, otherwise start and NOTIFY_RECODE. Both branches must test the
            // same state.
            if (isClickBlocked()) return;
            // With no recorder there is no state to read, so the click does nothing; the recorder
            // is fetched in onCreate.
            if (getRecorder() == null) return;
            if (getRecorder().isRecording()) {
                Analytics.getInstance().trackOriginEvent(getHostActivity2(), Analytics.recordEndEvent,
                        ActionType.PageLabels.label1);
            } else {
                Analytics.getInstance().trackOriginEvent(getHostActivity(), Analytics.recordStartEvent,
                        ActionType.PageLabels.label1);
            }

            // The recorder is only queried here; the request goes out as an app-local broadcast
            // built by broadcastAction, which also attaches the page label extra.
            if (!getRecorder().isRecording()) {
                broadcastAction("NOTIFY_RECODE");
            } else {
                broadcastAction("NOTIFY_STOP");
            }

        }

        public void refreshStorage() {
            requestPermissionsOrLoad();
        }

        public void showStorageSpaceDialog() {

            // Shown on the host activity's fragment manager rather than the child fragment manager
            // used by showSizeDialog.
            StorageSpaceDialog.newInstance().show(
                    getHostActivity3().getSupportFragmentManager(),
                    "StorageSpaceDialog");
        }
    }

    public VideoAdapter createAdapter() {
        return new VideoAdapter(getActivity(), viewModel, R.layout.item_video);
    }


    /**
     * Leaves selection mode: clears the view model flag, the adapter mode, every item's check
     * flag, checkedVideos and the check-all box. If the adapter has no items, selectAll returns
     * early and checkedVideos is left as it was. The check bar is hidden even when selection mode
     * was already off.
     */
    public void resetSelection() {
        if (adapter != null && adapter.isSelectionMode()) {
            viewModel.selectionMode.postValue(false);
            adapter.setSelectionMode(false);
            selectAll(false);
            if (checkAllBox != null) {
                checkAllBox.setChecked(false);
            }
        }

        if (checkBar != null) {
            checkBar.setVisibility(View.GONE);
        }
    }

    public NativeAdView createNativeAdView(NativeAdView.NativeAdListener listener) {
        return new NativeAdView(activity, listener);
    }

    public Actions createClickHandler() {
        return new Actions();
    }

    public void showCheckBar() {
        if (checkBar != null) {
            checkBar.setVisibility(View.VISIBLE);
        }
    }

    private boolean shouldShowBanner() {
        return false;
    }

    /**
     * Handles record event id 2: posts paused as false and pauses the time helper; canRecord
     * returns true in this class, so only the null check decides.
     */
    public void onRecordStarted() {
        viewModel.paused.postValue(false);
        if (canRecord() && timerHelper != null) {
            timerHelper.pause();
        }
    }

    /**
     * Handles record event id 3: posts paused as true and starts the time helper.
     */
    public void onRecordResumed() {
        viewModel.paused.postValue(true);
        if (canRecord() && timerHelper != null) {
            timerHelper.start();
        }
    }

    /**
     * Handles record event id 1. Resetting lastTickTime lets the first tick of the new recording
     * pass the one-second throttle in updateTimer. Recording is switched on only if it was off or
     * unset, and with a time limit the initial text is formatElapsedTime(15), which shows "00:15".
     * Any open selection is cleared.
     */
    public void onRecordReset() {
        lastTickTime = 0;
        viewModel.paused.postValue(false);
        Boolean hasRecord = viewModel.recording().getValue();
        if (hasRecord == null || !hasRecord) {
            viewModel.recording().postValue(true);
            if (RecordManager.isTimeLimited()) {
                viewModel.recordTime().postValue(DateUtils.formatElapsedTime(15));
            }
        }
        resetSelection();
    }

    /**
     * Handles record event id 4: posts paused as false and pauses the time helper.
     */
    public void onRecordPaused() {
        viewModel.paused.postValue(false);
        if (canRecord() && timerHelper != null) {
            timerHelper.pause();
        }
    }

    /**
     * Handles record event id 5: recording goes off, the time text returns to "00:00" and the time
     * helper is stopped.
     */
    public void onRecordStopped() {
        viewModel.recording().postValue(false);
        viewModel.recordTime().postValue("00:00");
        if (canRecord() && timerHelper != null) {
            timerHelper.stop();
        }
    }

    public boolean canRecord() {
        return true;
    }

    /**
     * Sets every adapter item's check flag and rebuilds checkedVideos from scratch: it is cleared
     * first, so checked adds every item and unchecked leaves it empty, since remove on an empty
     * list changes nothing. A missing or empty adapter returns with no change.
     */
    public void selectAll(boolean checked) {
        if (checkedVideos == null || adapter == null || adapter.getData().isEmpty()) {
            return;
        }

        checkedVideos.clear();
        for (VideoInfo info : adapter.getData()) {
            info.setCheck(checked);
            if (checked) {
                checkedVideos.add(info);
            } else {
                checkedVideos.remove(info);
            }
        }

        // Full refresh because every row's check flag may have changed; updateSelectionUi then
        // recomputes the count, total size and check-all box.
        adapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either storage permission is enough to clear needPermission here, while
        // checkPermissionState in onResume asks for both.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            viewModel.needPermission.setValue(false);
        }
        exportHelper = ExportHelper.getInstance();
        recorder = ScreenCaptureManager.getInstance();

        // Registered for the whole life of the instance, not only while the view exists; onDestroy
        // unregisters it.
        receiverHelper = new RecordReceiverHelper();
        RecordReceiverHelper.register(activity, receiverHelper);



        // The first load starts before the view exists; its result is posted to viewModel.videos,
        // and LiveData hands the latest value to the observer onViewCreated adds.
        loadLocalVideos();
        // registerForActivityResult has to be called during creation, before the screen is
        // started; onPermissionResult receives the map of requested permissions to grant results.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );

        // Turns on the @Subscribe handlers below, which run on the main thread; onDestroy
        // unregisters.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverHelper != null) {
            RecordReceiverHelper.unregister(activity, receiverHelper);
        }

        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VideoManageViewModel vm = getFauViewModel();
        // The observers were added with the view lifecycle owner and are also removed here
        // explicitly; the time helper is stopped because it wraps a view of this layout.
        if (vm != null && storageObserver != null) {
            vm.exportEnabled.removeObserver(storageObserver);
        }
        if (recordStateObserver != null) {
            getFasViewModel().recordSettings().removeObserver(recordStateObserver);
        }
        if (timerHelper != null) {
            timerHelper.stop();
        }
    }



    /**
     * Only events for the "VIDEO_TAB" tab are handled: action 2 shares and action 3 exports the
     * paths of the checked videos, action 1 leaves selection mode, and any other action is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoTabEvent event) {
        if (event == null || !TextUtils.equals(event.getTab(), "VIDEO_TAB")) {
            return;
        }
        if (event.getAction() == 2) {
            if (checkedVideos != null) {
                shareVideos(extractPaths(checkedVideos));
            }
        } else if (event.getAction() == 3) {
            if (checkedVideos != null) {
                exportVideos(extractPaths(checkedVideos));
            }
        } else if (event.getAction() == 1) {
            resetSelection();
        }
    }

    public boolean isSelectionMode() {
        return false;
    }

    public boolean isRecycleBinTab() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerHelper != null) {
            timerHelper.pause();
        }

        // An open selection does not outlive leaving the screen: it is cleared, then a
        // SelectionEvent with showTab false is posted with the count left after the reset.
        if (adapter != null && adapter.isSelectionMode()) {
            resetSelection();
            postSelectionEvent(false);
        }
    }

    @Override
    public void onResume() {
        showEvaluateIfNeeded();

        checkPermissionState();

        // adapter is used without a null check, so setupRecyclerView in onViewCreated must have
        // run before any resume.
        adapter.notifyDataSetChanged();

        if (timerHelper != null) {
            timerHelper.resume();
        }

        // The flag is cleared before the reload so the list loads once per showPrivacy change.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadLocalVideos();
        }

        // The banner stays visible until overlay, record audio and notification permission are all
        // granted; tapping it opens the permission page.
        if (permissionBanner != null) {
            if (PermissionUtils.hasOverlayPermission(activity) &&
                    PermissionUtils.hasRecordAudioPermission(activity) &&
                    PermissionHelper.hasNotificationPermission(activity)) {
                permissionBanner.setVisibility(View.GONE);
            } else {
                permissionBanner.setVisibility(View.VISIBLE);
            }
        }
        super.onResume();
    }

    /**
     * Any stop event reloads the list. Mode 1 also posts a SelectionEvent with showTab false
     * before resetSelection, so the event carries the checked count from before the reset, unlike
     * onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordStopEvent event) {
        if (event != null) {
            loadLocalVideos();
            if (event.getMode() == 1) {
                postSelectionEvent(false);
                resetSelection();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordControlEvent event) {
        if (event == null) {
            return;
        }
        // Ids map as 1 reset, 2 started, 3 resumed, 4 paused and 5 stopped; ids 6 and 7 pass the
        // event name to hooks that are empty in this class, and any other id is ignored.
        if (event.getId() == 1) {
            onRecordReset();
        } else if (event.getId() == 2) {
            onRecordStarted();
        } else if (event.getId() == 4) {
            onRecordPaused();
        } else if (event.getId() == 5) {
            onRecordStopped();
        } else if (event.getId() == 3) {
            onRecordResumed();
        } else if (event.getId() == 6) {
            onTabAction(event.getName());
        } else if (event.getId() == 7) {
            onExtraAction(event.getName());
        }
    }

    /**
     * Hook for record event id 6; does nothing in this class.
     */
    public void onTabAction(String action) {

    }

    /**
     * Hook for record event id 7; does nothing in this class.
     */
    public void onExtraAction(String action) {

    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.logDebug(TAG4, "startup VideoFragment onCreate");
        adsViewModel = provideSharedViewModel(AdViewModel.class);

        checkedText = view.findViewById(R.id.tv_check_file);
        checkAllBox = view.findViewById(R.id.cb_check_all);
        checkBar = view.findViewById(R.id.fl_check);
        timeText = view.findViewById(R.id.tv_time);
        videoList = view.findViewById(R.id.rv_video);
        bannerContainer = view.findViewById(R.id.bn_video);
        permissionBanner = view.findViewById(R.id.record_permission_banner);

        // isSelectionMode returns false in this class, so the check-all click here and the
        // long-press listener in setupRecyclerView are only wired when an override returns true.
        if (isSelectionMode()) {
            checkBar.setOnClickListener(this::onCheckAllClicked);
        }
        if (permissionBanner != null) {
            permissionBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getNavController().navigate(MediaNavDirections.toPermissionPage());
                }
            });
        }
        // Creates the adapter and the native ad view; this must come before the observers below,
        // because onVideosChanged and onAdStateChanged use both.
        setupRecyclerView();

        // vipLiveData feeds onVipChanged; the app-wide record time listener is registered under
        // TAG4 and drives updateTimer.
        getVipViewModel().vipLiveData.observe(getViewLifecycleOwner(), this::onVipChanged);
        ((ScreenRecorderApp) ScreenRecorderApp.getInstance()).addRecordTimeListener(TAG4, this::updateTimer);

        recordStateObserver = this::onRecordStateChanged;
        getFasViewModel().recordSettings().observe(getViewLifecycleOwner(), recordStateObserver);

        storageObserver = this::onStorageChanged;
        getFauViewModel().exportEnabled.observe(getViewLifecycleOwner(), storageObserver);

        viewModel.videos.observe(getViewLifecycleOwner(), this::onVideosChanged);

        viewModel.navigateTarget.observe(getViewLifecycleOwner(), this::onNavigateRequest);

        // The channel is reset to the empty string before it is handled, so posting the same
        // channel later still counts as a change; empty values, including that reset, are skipped.
        viewModel.adChannel.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    viewModel.adChannel.postValue("");
                    getAdViewModel().handleUrl(s, getReceiverHelper());
                }
            }
        });

        viewModel.showAd.observe(getViewLifecycleOwner(), this::onAdStateChanged);

        LogHelper.logDebug(TAG4, "startup VideoFragment onCreate end");
        // Created after the observers, so a record event that arrives earlier finds the helper
        // null and only updates the view model.
        timerHelper = new AlphaBlinker(timeText);
        VipInfoManager.getInstance().getVipInfoLiveData().observe(getViewLifecycleOwner(), this::onVipInfoChanged);

        // The move of old private-directory files needs both storage permissions, whereas
        // loadLocalVideos runs with either.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED) {
            migrateLegacyVideos();
        }

        // showPrivacy only marks the list for reload; the load itself waits for the next onResume.
        getFauViewModel().showPrivacy.observe(getViewLifecycleOwner(), this::setPendingRefresh);
    }

    private void setPendingRefresh(Boolean show) {
        pendingRefresh = show;
    }

    private void onVipChanged(Boolean vip) {
        // A true value for a non-VIP account calls the onVipRequired hook, empty in this class;
        // every other case hides the ad.
        if (vip && !VipInfoManager.getInstance().getVipInfo().isVip) {
            onVipRequired();
        } else {
            viewModel.showAd.postValue(false);
        }
    }

    public void onVipRequired() {
    }

    /**
     * Throttles updates to one per second of recorder time. Nothing is shown when the value is
     * negative or when isRecording is false.
     */
    private void updateTimer(long ms) {
        if (ms < 0 || !getRecorder().isRecording() || ms - lastTickTime < 1000) {
            return;
        }

        // After onRecordReset sets lastTickTime to 0, a tick at 999 ms is still dropped and one at
        // 1000 ms is shown.
        lastTickTime = ms;

        if (RecordManager.isTimeLimited()) {
            long limit = RecordClock.INSTANCE.getLimit();
            if (limit > 0) {
                // With a limit the value becomes a countdown. For example, limit 15000 and ms 3000
                // gives 15000 - 3000 + 1000 = 13000, which is then shown as 13 seconds.
                ms = limit - ms + 1000;
            }
        }
        // ms / 1000 truncates, so 13999 shows as 13 seconds, "00:13"; postValue hands the text to
        // the main thread.
        viewModel.recordTime().postValue(DateUtils.formatElapsedTime(ms / 1000));
    }

    /**
     * Each settings change recomputes the free space and remaining-time text on a background
     * thread and refreshes the audio setting label.
     */
    private void onRecordStateChanged(RecordSettings settings) {
        refreshStorageAsync();
        updateAudioSettingText(settings);
    }

    private void onStorageChanged(Boolean ready) {
        if (ready) {
            loadLocalVideos();
        }
    }

    private void onVideosChanged(List<VideoInfo> videos) {
        refreshStorageAsync();
        videoList.setVisibility(View.VISIBLE);
        // A non-empty list installs the native ad view as header and replaces the adapter data; an
        // empty list clears the data in place and hides the ad.
        if (!videos.isEmpty()) {
            adapter.setHeaderView(nativeAdView);
            adapter.setList(videos);
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            viewModel.showAd.postValue(false);
        }

        // The empty tip shows for an empty list when neither the tutorial nor the question flag is
        // set, and for any empty list on the recycle-bin tab; in every other case showEmpty is set
        // to false.
        if (videos.isEmpty() && (!NativeAdPrefs.getInstance().isTutorialShown()
                && !NativeAdPrefs.getInstance().isQuestionShown()
                || isRecycleBinTab())) {
            showEmptyTip();
            // Inside this branch a flag can only be set on the recycle-bin tab, so the header is
            // added there only when none exists yet and showAd is currently false.
            if (adapter != null && !adapter.hasHeaderLayout() &&
                    (NativeAdPrefs.getInstance().isTutorialShown()
                            || NativeAdPrefs.getInstance().isQuestionShown())) {
                Boolean hasAd = viewModel.showAd.getValue();
                if (hasAd != null && !hasAd) {
                    LogHelper.logDebug(TAG4, "addHeaderView nativeAdView");
                    adapter.setHeaderView(nativeAdView);
                }
            }
        } else {
            viewModel.showEmpty.setValue(false);
        }
    }

    private void onNavigateRequest(String target) {
        // The target is cleared after navigating so a later delivery of the same value does not
        // navigate again; the empty string is the cleared state.
        if (!TextUtils.isEmpty(target)) {
            getNavCtrl().navigate(MediaNavDirections.toDestination(target));
            viewModel.navigateTarget.postValue("");
        }
    }

    private void onAdStateChanged(Boolean show) {
        if (adapter != null) {
            LogHelper.logDebug(TAG4, "mytutorial Observe");
            // With the tutorial or question flag set and no videos, list ads are off and, when
            // show is false, the native view becomes the header with its tutorial and question
            // parts matching the flags; otherwise the adapter follows show.
            if ((NativeAdPrefs.getInstance().isTutorialShown()
                    || NativeAdPrefs.getInstance().isQuestionShown())
                    && (viewModel.videos.getValue() == null || viewModel.videos.getValue().isEmpty())) {
                adapter.setShowAd(false);
                if (nativeAdView != null && !show) {
                    adapter.setHeaderView(nativeAdView);
                    nativeAdView.setTutorialVisible(NativeAdPrefs.getInstance().isTutorialShown());
                    nativeAdView.setQuestionVisible(NativeAdPrefs.getInstance().isQuestionShown());
                }
            } else {
                adapter.setShowAd(show);
            }
            // Undoes the GONE set in setupRecyclerView, whichever branch ran.
            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onVipInfoChanged(VipInfoEntity info) {
        // Only a VIP account changes anything: it hides the ad; null or non-VIP info is ignored.
        if (info != null && info.isVip) {
            viewModel.showAd.postValue(false);
        }
    }

    // 仅执行一次：把旧私有目录中的 mp4 复制到新目录，全部完成后重新加载列表
    private void migrateLegacyVideos() {
        try {
            // The migrated mark is written before copying starts, so a run that fails or is
            // interrupted is not attempted again.
            if (!MigrationState.getInstance().isMigrated()) {
                MigrationState.getInstance().markMigrated();
                File videoDir = MediaFileManager.getVideoDir(activity);
                if (videoDir == null || !videoDir.exists() || !videoDir.isDirectory()) {
                    return;
                }
                File[] files = videoDir.listFiles();
                if (files != null && files.length > 0) {
                    ExecutorService executor = Executors.newFixedThreadPool(4);
                    // The latch counts every listed entry and each entry that is not an .mp4 file
                    // counts down at once, so finishCopy waits only for the submitted copies; for
                    // example 3 entries with 2 mp4 files leave the latch at 2 after the loop.
                    int taskCount = files.length;
                    CountDownLatch latch = new CountDownLatch(taskCount);
                    for (File file : files) {
                        if (file != null && file.isFile()) {
                            String fileName = file.getName();
                            if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".mp4")) {
                                executor.submit(() -> copyVideoFile(fileName, file, latch));
                            } else {
                                latch.countDown();
                            }
                        } else {
                            latch.countDown();
                        }
                    }
                    // Submitted after every copy, so on the pool of 4 threads it starts only once
                    // a thread is free and then blocks in await until the latch reaches zero.
                    executor.submit(() -> finishCopy(latch, videoDir, executor));
                }
            }
        } catch (Exception e) {
            // Failures while listing are sent to the crash reporter rather than thrown out of
            // onViewCreated.
            CrashReporter.report(new Exception("兼容旧版本私有目录问题报错：" + e.getMessage()));
        }
    }

    /**
     * Copies one file under the same name into the video store directory, replacing the contents
     * of any file already there. The latch counts down in finally, so a failed copy still lets
     * finishCopy proceed, with migrationFailed set.
     */
    private void copyVideoFile(String fileName,
                               File videoFile,
                               CountDownLatch latch) {
        try {
            File target = new File(MediaFileManager.getVideoStoreDir(activity) + "/" + fileName);
            if (!target.exists()) {
                target.createNewFile();
            }

            try (FileChannel in = new FileInputStream(videoFile).getChannel();
                 FileChannel out = new FileOutputStream(target).getChannel()) {
                out.transferFrom(in, 0, in.size());
            }
        } catch (Exception e) {
            migrationFailed = true;
            CrashReporter.report(new Exception("兼容旧版本私有目录问题报错：" + e.getMessage()));
        } finally {
            latch.countDown();
        }
    }

    /**
     * If await is interrupted, the list is not reloaded and the old directory is kept; the finally
     * block shuts the pool down whatever happens.
     */
    private void finishCopy(CountDownLatch latch,
                            File videoDir,
                            ExecutorService executor) {
        try {
            // Once every copy has ended, the list is reloaded and, if no copy failed, the old
            // directory is deleted. This happens on a pool thread.
            latch.await();
            loadLocalVideos();
            // The latch await orders every copy thread's write of migrationFailed before this
            // read.
            if (!migrationFailed) {
                FileNameUtils.deletePath(videoDir.getAbsolutePath());
            }
            executor.shutdown();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            executor.shutdown();
        }
    }

    private void refreshStorageAsync() {
        // Nothing happens when the application instance is null; otherwise the storage queries run
        // on the app's background executor and reach the UI only through postValue.
        Context appContext = ScreenRecorderApp.getInstance();
        if (appContext == null) {
            return;
        }
        ((ScreenRecorderApp) appContext).getExecutors().background().execute(() -> {
            updateStorageInfo(appContext);
        });
    }

    private void updateStorageInfo(Context context) {
        Context appContext = context;
        RecordSettings RecordSettings = getFasViewModel().recordSettings().getValue();
        long freeBytes = FileNameUtils.getAvailableStorageSize();
        long totalBytes = FileNameUtils.getExternalStorageTotalSize();
        // A size of -1 becomes 0, so the text shows zero rather than a negative value.
        if (totalBytes == -1) {
            totalBytes = 0;
        }
        if (freeBytes == -1) {
            freeBytes = 0;
        }

        if (RecordSettings != null) {
            String figure = getFasViewModel().toBitrateValue(RecordSettings.getQuality());
            // The quality's bitrate string is parsed and multiplied by 1024; a string that is not
            // a number throws NumberFormatException.
            long bitRate = Long.parseLong(figure) * 1024;

            // Integer steps: 1048576000 free bytes give 1024000, times 8 gives 8192000, and a
            // figure of 4000 gives bitRate 4096000, so 2 seconds remain.
            long remainingSec = freeBytes / 1024 * 8 / bitRate;
            String duration = TimeFormatter.formatDuration(remainingSec);
            LogHelper.logDebug(TAG4, duration);
            viewModel.freeTimeText.postValue(String.format(appContext.getString(R.string.free_time),
                    duration));

        }

        // Free space uses formatSize without a unit, while the total goes through
        // FileSizeFormatter.
        String text = appContext.getString(R.string.text_free_space,
                formatSize(freeBytes, true),
                FileSizeFormatter.format(totalBytes));
        viewModel.freeSpaceText.postValue(text);
    }

    private void updateAudioSettingText(RecordSettings RecordSettings) {
        if (RecordSettings != null) {
            viewModel.audioSettingText.setValue(activity.getResources().getString(R.string.record_audio_setting_entry_text,
                    RecordAudioLabels.getAudioModeLabel(activity, RecordSettings.getAudioSource())));
        }
    }

    // onlyNum 为 true 时不带单位
    public static String formatSize(long size, boolean onlyNum) {
        // Thresholds are powers of 1024, with one decimal for KB and two for MB and GB; 1536 gives
        // "1.5" or "1.5KB" and 3145728 gives "3.00MB". Locale.CHINA keeps a dot as the decimal
        // mark.
        if (size < 1024) {
            return size + (onlyNum ? "" : "B");
        } else if (size < 1024 * 1024) {
            String suffix = onlyNum ? "" : "KB";
            return String.format(Locale.CHINA, "%.1f", size / 1024.) + suffix;
        } else if (size < 1024 * 1024 * 1024) {
            String suffix = onlyNum ? "" : "MB";
            return String.format(Locale.CHINA, "%.2f", size / 1024. / 1024.) + suffix;
        } else {
            String suffix = onlyNum ? "" : "GB";
            return String.format(Locale.CHINA, "%.2f", size / 1024. / 1024. / 1024.) + suffix;
        }
    }

    private void shareVideos(List<String> paths) {
        getFauViewModel().share(isRecycleBinTab(), activity, paths);
    }

    /**
     * One path per video, in the order of the given list; share and export receive these.
     */
    private List<String> extractPaths(List<VideoInfo> videos) {
        List<String> paths = new ArrayList<>();
        for (VideoInfo video : videos) {
            paths.add(video.getPath());
        }
        return paths;
    }

    public void loadLocalVideos() {
        LogHelper.logDebug(TAG4, "getVideos()获取本地视频");
        // Either storage permission starts a load; with neither, nothing is posted. loading goes
        // true here and back to false in loadVideos after the list is posted.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") ==
                        PackageManager.PERMISSION_GRANTED) {
            viewModel.needPermission.postValue(false);
            viewModel.loading.postValue(true);
            Context context = activity.getApplication();
            ((ScreenRecorderApp) context).getExecutors().background().execute(this::fetchVideos);
        }
    }

    public List<VideoBean2> queryLocalVideos() {
        // API 24 (N) and later use the parallel query, older versions the plain one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return MediaFileManager.getInstance().queryVideosParallel(activity);
        } else {
            return MediaFileManager.getInstance().queryAllVideos(activity);
        }
    }

    private void setupRecyclerView() {
        videoList.setVisibility(View.GONE);
        // With item animations off, notifyItemChanged and full refreshes redraw rows without
        // animation.
        videoList.setItemAnimator(null);

        adapter = createAdapter();
        adapter.setListener(new VideoAdapter.VideoListListener() {
            @Override
            public void onAdShown() {
                Analytics.getInstance().trackEvent(getHostActivity4(),
                        Analytics.homeHelpClick);
                // Opens the FAQ address in BrowserActivity after tracking the help click.
                Intent intent = new Intent(getHostActivity6(), BrowserActivity.class);
                intent.setData(Uri.parse(BrowserActivity.FAQ_URL));
                startActivity(intent);
            }

            @Override
            public void onListEmpty() {
                // Posting an empty list runs the empty-state path in onVideosChanged.
                viewModel.videos.postValue(new ArrayList<>());
            }

            @Override
            public void onAdClicked() {
                getNavController2().navigate(MediaNavDirections.toHelpPage());
            }
        });

        // Built with the adapter's ad event listener and hidden until onAdStateChanged makes it
        // visible.
        nativeAdView = createNativeAdView(adapter.getAdEventListener());
        videoList.setAdapter(adapter);
        nativeAdView.setVisibility(View.GONE);

        adapter.setOnItemClickListener((adapter, view, position) ->
                onVideoClick((BaseAdapter) adapter, view, position));

        if (isSelectionMode()) {
            adapter.setOnItemLongClickListener((adapter, view, position) ->
                    onVideoLongClick((BaseAdapter) adapter, view, position));
        }
    }

    private void fetchVideos() {
        List<VideoBean2> items = queryLocalVideos();
        loadVideos(items);
    }

    /**
     * Runs on the background thread: copies each non-null bean's fields into a new VideoInfo, then
     * clears the source list, so the list returned by the query must be mutable. Results leave
     * through postValue, and the count event is sent on the UI thread.
     */
    private void loadVideos(List<VideoBean2> sources) {
        List<VideoInfo> infos = new ArrayList<>();

        if (sources != null) {
            for (VideoBean2 bean : sources) {
                if (bean != null) {
                    VideoInfo info = new VideoInfo();
                    info.setPath(bean.path);
                    info.setThumbUrl(bean.thumbUrl);
                    info.setVideoSize(bean.size);
                    info.setVideoResolution(bean.resolution);
                    info.setVideoName(bean.name);
                    info.setVideoDuration(bean.duration);
                    info.setLastModified(bean.lastModified);
                    infos.add(info);
                }
            }
            sources.clear();
        }

        LogHelper.logDebug(TAG4, "getVideos()获取本地视频完成");
        viewModel.videos.postValue(infos);
        viewModel.loading.postValue(false);
        activity.runOnUiThread(() -> reportVideoCount(infos));
    }

    /**
     * Passes hag.ccg().ccp a VideoCountEvent with the list size, true and the recycle-bin flag.
     */
    private void reportVideoCount(List videos) {
        hag.ccg().ccp(new VideoCountEvent(videos.size(), true,
                isRecycleBinTab()));
    }

    /**
     * position indexes adapter.getData() directly. This assumes the click listener reports item
     * positions and not positions shifted by a header.
     */
    private void onVideoClick(BaseAdapter baseAdapter, View view, int position) {
        VideoInfo video = adapter.getData().get(position);

        // In selection mode a tap toggles the check flag and checkedVideos together, posts the new
        // count, refreshes the summary and redraws only that row.
        if (adapter.isSelectionMode()) {
            video.setCheck(!video.isCheck());
            if (video.isCheck()) {
                checkedVideos.add(video);
            } else {
                checkedVideos.remove(video);
            }
            postSelectionEvent(true);
            updateSelectionUi();
            adapter.notifyItemChanged(position);
        } else if (!ClickGuard.checkClick(VideoAdapter.clickGuardCode)) {
            NavController nav = Navigation.findNavController(view);
            nav.navigate(MediaNavDirections.toVideoDetail(video.getPath())
                    .setIsRecycler(viewModel.isRecycleBin()));
        }
    }

    /**
     * Enters selection mode with the pressed video as the first checked item. A long press while
     * already selecting, or at an out-of-range position, only shows the check bar. Returns true on
     * every path, consuming the long press.
     */
    private boolean onVideoLongClick(BaseAdapter adapter, View view,
                                     int position) {
        if (adapter instanceof VideoAdapter) {
            VideoAdapter videoAdapter = (VideoAdapter) adapter;
            if (!videoAdapter.isSelectionMode()) {
                List<VideoInfo> videos = videoAdapter.getData();
                if (videos.size() > position) {
                    checkedVideos.add(videos.get(position));
                    postSelectionEvent(true);
                    videoAdapter.setSelectionMode(true);
                    viewModel.selectionMode.postValue(true);
                    videos.get(position).setCheck(true);
                    updateSelectionUi();
                    videoAdapter.notifyDataSetChanged();
                }
            }
            showCheckBar();
        }
        return true;
    }

    public void onCountChanged(int count) {
    }

    /**
     * The summary reads checked/total, three spaces, the summed size and a label, e.g. "2/5   "
     * followed by the size text. The check-all box is ticked only when the checked count equals
     * the item count, which includes 0 of 0.
     */
    private void updateSelectionUi() {
        int checkedCount = 0;
        long totalSize = 0;

        if (checkedVideos != null) {
            for (VideoInfo video : checkedVideos) {
                totalSize += video.getVideoSize();
            }
            checkedCount = checkedVideos.size();
        }
        String sizeText = FileSizeFormatter.format(totalSize);

        checkedText.setText(checkedCount + "/" + adapter.getData().size() + "   " + sizeText +
                " " + getResources().getString(R.string.already_check));

        if (adapter != null && checkedCount == adapter.getData().size()) {
            checkAllBox.setChecked(true);
        } else {
            checkAllBox.setChecked(false);
        }

        onCountChanged(checkedCount);
    }

    /**
     * Posts the current checked count with a tab name chosen by isRecycleBinTab; showTab is true
     * while selecting and false when leaving.
     */
    private void postSelectionEvent(boolean showTab) {
        hag.ccg().ccp(new SelectionEvent(showTab, checkedVideos.size(),
                isRecycleBinTab() ? "RECYCLE_BIN_VIDEO_TAB" : "VIDEO_TAB"));
    }

    private void onPermissionResult(Map<String, Boolean> results) {
        // Both storage permissions must be true in this result; a missing key yields null, which
        // counts as denied. On success the export, vip and rate flags go true and a
        // PermissionEvent with 1 is posted, and the tip is dismissed either way.
        if (Boolean.TRUE.equals(results.get("android.permission.READ_EXTERNAL_STORAGE")) &&
                Boolean.TRUE.equals(results.get("android.permission.WRITE_EXTERNAL_STORAGE"))) {
            getFauViewModel().exportEnabled.postValue(true);
            getFauViewModel().vipLiveData.postValue(true);
            getFauViewModel().showRate.postValue(true);
            hag.ccg().ccp(new PermissionEvent(1));
        }
        if (permissionDialog != null) {
            FloatingTopTip.dismissSafely(permissionDialog, activity);
        }
    }

    /**
     * Only acts in selection mode: flips the check-all box first, then applies its new state to
     * every item, so each tap switches between all and none.
     */
    private void onCheckAllClicked(View view) {
        if (adapter != null && adapter.isSelectionMode()) {

            checkAllBox.setChecked(!checkAllBox.isChecked());
            selectAll(checkAllBox.isChecked());
            postSelectionEvent(true);
        }
    }

    /**
     * True when either of the two storage permissions is missing.
     */
    private boolean isStoragePermissionMissing() {
        return ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED;
    }

    private void checkPermissionState() {
        boolean hasPermission = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                        == PackageManager.PERMISSION_GRANTED;
        // With both permissions, the list reloads only while needPermission is true, which
        // showPermissionTip sets; without them the permission tip is shown.
        if (hasPermission) {
            Boolean needPermission = viewModel.needPermission.getValue();
            if (needPermission != null && needPermission) {
                loadLocalVideos();
            }
        } else {
            showPermissionTip();
        }
    }

    private void showPermissionTip() {
        // showEmpty uses setValue, so this must run on the main thread; the other two values
        // follow through postValue.
        viewModel.showEmpty.setValue(true);
        viewModel.needPermission.postValue(true);
        viewModel.tipText.postValue(getString(R.string.text_permission_tip));
    }

    private void showEmptyTip() {
        // Same as showPermissionTip but with the empty-list text and needPermission false.
        viewModel.showEmpty.setValue(true);
        viewModel.needPermission.postValue(false);
        viewModel.tipText.postValue(getString(R.string.text_empty_video));
    }

    private void requestPermissionsOrLoad() {
        if (PermissionUtil.hasPermissions(activity,
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            loadLocalVideos();
        } else {

            // An existing tip is dismissed and reused, otherwise one is created; it stays up
            // beside the system request until onPermissionResult dismisses it.
            if (permissionDialog != null) {
                FloatingTopTip.dismissSafely(permissionDialog, activity);
            } else {
                permissionDialog = new FloatingTopTip();
            }
            permissionDialog.showStoragePermission(activity);
            permissionLauncher.launch(new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            });
        }
    }

    private void showEvaluateIfNeeded() {
        // Skipped while AdSettingsManager.isShowPrivacy returns true.
        if (AdSettingsManager.getInstance().isShowPrivacy()) {
            return;
        }
        EvaluateDialogActivity.showIfNeeded(getFasViewModel().getReadyOverlayState(), activity);
    }

    private void exportVideos(List<String> paths) {
        // When RecordManager.canExport is false, the export dialog is shown instead and nothing is
        // exported.
        if (!RecordManager.canExport()) {
            ExportDialog.newInstance().show(getHostActivity().getSupportFragmentManager(),
                    "ExportVideoDialog");
            return;
        }
        if (exportHelper != null) {
            exportHelper.export(getHostActivity7(), paths);
        }
    }

    private void broadcastAction(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // setPackage limits delivery to receivers in this app's own package; the type extra
        // carries a page label.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("type", ActionType.PageLabels.label3);
        activity.sendBroadcast(intent);
    }

    public static VideoFragment2 newInstance() {
        return new VideoFragment2();
    }

    /**
     * All the numbered host getters return the same activity, and both nav getters return
     * getNavCtrl().
     */
    public AppCompatActivity getHostActivity() {
        return activity;
    }

    public AppCompatActivity getHostActivity2() {
        return activity;
    }

    public AppCompatActivity getHostActivity3() {
        return activity;
    }

    public AppCompatActivity getHostActivity4() {
        return activity;
    }

    public AppCompatActivity getHostActivity5() {
        return activity;
    }

    public NavController getNavController() {
        return getNavCtrl();
    }

    public NavController getNavController2() {
        return getNavCtrl();
    }

    public AppCompatActivity getHostActivity6() {
        return activity;
    }

    public AppCompatActivity getHostActivity7() {
        return activity;
    }

    public RecordReceiverHelper getReceiverHelper() {
        return receiverHelper;
    }

    public AdViewModel getAdViewModel() {
        return adViewModel;
    }

    public ScreenCaptureManager getRecorder() {
        return recorder;
    }

    //上次刷新录制时间显示的时间点
    private long lastTickTime = 0;

    /**
     * Set only by a failed copy and never reset, so one failure keeps the old directory; volatile
     * because copy threads write it and finishCopy reads it.
     */
    private volatile boolean migrationFailed;
}
