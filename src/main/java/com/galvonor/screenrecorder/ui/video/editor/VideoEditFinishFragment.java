/*
 * Shows the result screen after a video or GIF edit: it starts the edit job, shows its progress,
 * and then offers preview, share, re-edit, result and exit actions. onViewCreated reads the output
 * path and GIF flag from the navigation arguments into the shared VideoEditViewModel, then calls
 * updateUiState, which starts editing with an FfmpegCallback. That callback drives updateProgress
 * and, on finish, cancel or error, sets saveDone. saveDone gates every click action and decides
 * whether leaving shows a confirm dialog. Banner and native ads are loaded alongside, and
 * temporary audio files are deleted in the background once a background-music path is set.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.pridelor.libbase.appbase.ad.AdExemptFragment;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.galvonor.screenrecorder.view.CircularProgressView;
import com.youth.banner.Banner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.Analytics;
import unnamed.ActionType;
import unnamed.AdViewModel;
import unnamed.VideoManageViewModel;
import unnamed.BR;
import unnamed.BaseActivity;
import unnamed.BannerAdapter;
import kotlin.Unit;
import unnamed.CommandExecutor;
import unnamed.FfmpegRunner;
import unnamed.FileNameUtils;
import unnamed.FinishDirections;
import unnamed.FinishFragmentArgs;
import unnamed.FragmentConfig;
import unnamed.MediaFileManager;
import unnamed.UserEvaluateData;
import unnamed.ProgressCallback;
import unnamed.RecordReceiverHelper;
import unnamed.RecordSettingsViewModel;
import unnamed.NewVideoListData;
import unnamed.ScreenRecorderApp;
import unnamed.SharedViewModel;
import unnamed.VideoEditViewModel;
import unnamed.VideoUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class VideoEditFinishFragment extends BaseActivity implements AdExemptFragment {
    private static final String TAG = VideoEditFinishFragment.class.getSimpleName();


    private QNetAdLayout adContainer;

    /**
     * Non-null only once updateUiState has started an edit; onDestroy uses this to tell whether an
     * export may still be running and needs cancelling.
     */
    private FfmpegCallback subscriber;
    /**
     * Each showCloseDialog call replaces this with a fresh dialog, so dismissDialog only ever
     * closes the most recent one.
     */
    private MaterialDialog closeDialog;

    private boolean gifMode;
    /**
     * False until the edit job finishes, errors or is cancelled, or the user confirms leaving.
     * While false, the click actions are ignored and back shows the close dialog.
     */
    private boolean saveDone = false;
    private TextView limitHintView, saveHintView, alreadySaveView, editView;
    private Banner bannerView;
    private CircularProgressView progressView;
    private ImageButton playButton;

    private SharedViewModel sharedViewModel;
    private BannerAdapter bannerAdapter;
    private final List<BannerInfosBean> bannerList = new ArrayList<>();
    /**
     * Random threshold from 1 to 10 set by startFakeProgress; updateProgress drops any report
     * below it.
     */
    private int fakeProgressTarget;

    private ImageView previewImage;
    /**
     * Holds the last bitmap produced by the preview transformation in loadGifPreview.
     */
    private Bitmap resizedBitmap;
    private VideoEditViewModel editViewModel;
    private RecordReceiverHelper videoHelper;
    /**
     * Copied from needSaveMerge. When true, a cancelled edit also deletes the output at tempPath,
     * and the flag is then cleared so the deletion happens once.
     */
    private boolean edited;

    private AdViewModel fileViewModel;

    /**
     * Only runs when a background-music path is set. The whole audio directory is then removed on
     * a new thread, so file and MediaStore work stays off the caller's thread.
     */
    private void deleteTempFiles() {
        if (!TextUtils.isEmpty(editViewModel.bgmPath)) {
            File audioPathFile = MediaFileManager.getAudioDir(activity);
            // 在后台线程中执行异步删除
            new Thread(() -> deleteInBackground(audioPathFile)).start();
        }
    }

    private void dismissDialog() {

        if (closeDialog != null && closeDialog.isShowing()) {
            closeDialog.dismiss();
        }
    }

    /**
     * Reads the current rating state, adds one to its rating count, and posts it back, so each
     * finished edit counts once toward the overlay's rating logic.
     */
    private void incrementCount() {
        LiveData<UserEvaluateData> overlayStateData = getOverlayViewModel().getReadyOverlayState();
        if (overlayStateData != null) {
            UserEvaluateData currentState = overlayStateData.getValue();
            currentState.setRatingCount(currentState.getRatingCount() + 1);

            getOverlayViewModel().postOverlayState(currentState);
        }
    }

    /**
     * Picks a threshold from 1 to 10 and pushes the bar there at once, so it starts above zero.
     * For example, a target of 7 shows 7%, and later reports of 1 to 6 are ignored.
     */
    private void startFakeProgress() {
        fakeProgressTarget = new Random().nextInt(10) + 1;
        sharedViewModel.loadingState.postValue(true);
        updateProgress(fakeProgressTarget);
    }

    private void loadBanner() {
        VideoManageViewModel appViewModel = getFauViewModel();
        // Leaves the banner hidden when the view model, its banner info or the banner_03 list is
        // missing or empty.
        if (appViewModel == null || appViewModel.getBannerInfo() == null || appViewModel.getBannerInfo().getBanner_03() == null || appViewModel.getBannerInfo().getBanner_03().size() == 0) {
            return;
        }
        if (bannerList != null) {
            // Replaces the list contents instead of appending, so repeated calls never duplicate
            // entries; a new adapter is bound each time.
            bannerList.clear();
            bannerList.addAll(appViewModel.getBannerInfo().getBanner_03());
            bannerAdapter = new BannerAdapter(this.bannerList, activity, ActionType.AnalyticsEvents.event3);
            bannerView.setAdapter(bannerAdapter);
            bannerView.setVisibility(View.VISIBLE);
            if (activity != null) {
                Analytics.getInstance().trackEvent(activity, Analytics.bannerValid);
            }
        }
    }

    private void deleteInBackground(File file) {
        deleteRecursively(file);

    }

    /**
     * Positive-button handler of the close dialog. It marks the screen done before calling
     * navigateBack, so that call takes the navigateUp branch instead of reopening the dialog. Null
     * is returned to satisfy the Kotlin Unit-returning callback type.
     */
    private Unit onCloseConfirmed(MaterialDialog dialog) {
        Analytics.getInstance().trackVideoEditSave(activity, ActionType.EditToolLabels.label4);
        saveDone = true;
        closeDialog.dismiss();
        navigateBack();
        return null;
    }

    // 状态管理
    private void updateUiState(boolean isSaved) {
        // Saved state: the progress hint is hidden but keeps its space (INVISIBLE), and the
        // "already saved" label takes over.
        if (isSaved) {
            saveHintView.setText(getString(R.string.video_edit_save_hint));
            saveHintView.setVisibility(View.INVISIBLE);
            alreadySaveView.setText(getString(R.string.video_edit_save_hint));
            alreadySaveView.setVisibility(View.VISIBLE);
        } else {
            // Unsaved state: the fake progress must be set before editing starts, so real progress
            // reports are compared against the new threshold.
            startFakeProgress();
            subscriber = new FfmpegCallback(this);
            editViewModel.startEditing(subscriber);
        }
    }

    private void loadGifPreview() {

        // Loads the edit output (savePath) into the preview without animation, scaling it by the
        // custom transformation below.
        Glide.with(previewImage)
                .load(editViewModel.savePath)
                .dontAnimate()
                .transform(new BitmapTransformation() {
                    @Override
                    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                        LogHelper.logDebug(TAG, "view : " + previewImage.getWidth() + "   " + previewImage.getHeight());
                        LogHelper.logDebug(TAG, "bitmap : " + bitmap.getWidth() + "   " + bitmap.getHeight());
                        // Scales by view width over the bitmap's longer side. For example, a
                        // 1080x1920 frame in a 960-pixel-wide view gives 960/1920 = 0.5, producing
                        // 540x960, which fits the width for either orientation.
                        float max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                        float scaleH = previewImage.getWidth() / max;

                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleH, scaleH);

                        LogHelper.logDebug(TAG, "ratio : " + scaleH);
                        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        LogHelper.logDebug(TAG, "resizeBmp : " + resizedBitmap.getWidth() + "   " + resizedBitmap.getHeight());

                        return resizedBitmap;
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                        try {
                            // The cache key depends only on the package name plus a constant, so
                            // every load through this transformation shares one key regardless of
                            // view size. Encoding failures are only printed.
                            messageDigest.update((activity.getPackageName() + "RotateTransform").getBytes("utf-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).into(previewImage);
        previewImage.setVisibility(View.VISIBLE);
    }


    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds the layout to sharedViewModel and exposes a ClickHandler to the layout, which
        // calls the ClickHandler methods below.
        return new FragmentConfig(R.layout.fragment_video_finish, BR.viewModel, sharedViewModel).addBinding(BR.clickHandler, new ClickHandler());
    }

    @Override
    public void initViewModels() {
        sharedViewModel = getViewModel(SharedViewModel.class);
        fileViewModel = getFragmentViewModel(AdViewModel.class);
    }

    @Override
    public void navigateBack() {
        // The go-home flag is set on every back press, before saveDone is checked, so it is set
        // even when the close dialog appears instead.
        EvaluateShowPath evaluateShowPath = RecordSettingsViewModel.getEvaluateShowPath();
        if (evaluateShowPath != null) evaluateShowPath.setEditFinishGoHome(true);
        if (saveDone) {
            // Navigation failures are logged and swallowed, so back never crashes the screen.
            try {
                navController().navigateUp();
            } catch (Exception e) {
                LogHelper.logError(TAG, e.getMessage());
                e.printStackTrace();
            }
        } else {
            showCloseDialog();
        }
    }


    /**
     * Layout-bound actions. Except for the back and close requests, each is a no-op or only shows
     * a toast until saveDone is true.
     */
    public class ClickHandler {
        public void onBack() {
            navigateBack();
        }

        public void onCloseRequested() {
            showCloseDialog();
        }

        public void onEditAgain() {
            // gifMode picks between the two editor destinations, and both are passed savePath as
            // the file to edit.
            if (!saveDone) return;
            try {
                if (!gifMode) {
                    navigateToGifEditor();
                } else {
                    navigateToVideoEditor();
                }
            } catch (Exception e) {
                LogHelper.logError(TAG, e.getMessage());
            }
        }

        public void onExitRequested() {
            if (saveDone) {
                EvaluateShowPath evaluateShowPath = RecordSettingsViewModel.getEvaluateShowPath();
                if (evaluateShowPath != null) evaluateShowPath.setEditFinishGoHome(true);
                // Posting homeLive asks the app-level view model to go home; before saving ends, a
                // toast is shown instead.
                getAppViewModel().homeLive.postValue(true);
            } else {
                ToastUtils.showShort(activity, "正在保存，暂不能退出");
            }
        }

        public void onShowPath() {
            if (!saveDone) return;
            // The toast shows a string resource followed by the output path.
            ToastUtils.showShort(activity, getString(R.string.toast_toast_has_have_to) + editViewModel.tempPath);
        }

        public void openResult() {
            if (!saveDone) return;
            // Only proceeds when the output path is set and the file exists on disk.
            if (!TextUtils.isEmpty(editViewModel.tempPath) && new File(editViewModel.tempPath).exists()) {
                // This screen is popped before the result destination is opened, so back from the
                // result does not return here. A null progressLiveData value is passed as false.
                navController().popBackStack();
                navController().navigate(FinishDirections.toResult(editViewModel.tempPath, editViewModel.progressLiveData.getValue() != null ? editViewModel.progressLiveData.getValue() : false));
            }
        }

        /**
         * 分享
         */
        public void onShare() {
            if (!saveDone) return;
            shareFile(editViewModel.tempPath);
        }

    }

    private void showCloseDialog() {
        // Asks the user to confirm leaving; "yes" goes to onCloseConfirmed, while "no" just closes
        // the dialog and leaves saveDone unchanged.
        closeDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        closeDialog.title(0, getResources().getString(R.string.video_edit_close_save_dialog_title));
        closeDialog.message(0, getResources().getString(R.string.video_edit_close_save_dialog_hint), null);
        closeDialog.positiveButton(0, getResources().getString(R.string.yes), this::onCloseConfirmed);
        closeDialog.negativeButton(0, getResources().getString(R.string.no), null);
        closeDialog.show();
    }

    private void shareFile(String path) {

        // Sharing is handled by the VideoManageViewModel's shareFile with the activity and path.
        VideoManageViewModel viewModel = getFauViewModel();
        viewModel.shareFile(activity, path);
    }

    private void loadNativeAd() {
        try {
            // When ads are disabled, no request is made and the container stays as laid out.
            if (!AdManager.getInstance().isAdsEnabled()) {
                return;
            }
            com.pridelor.libbase.adlibrary.AdManager.getInstance().showCustomNativeAd(
                    new AdSlot2.AdSlotBuilder()
                            .withCodeId("native_03")
                            .withContainer(adContainer)
                            .withLoadCallback(new AdSlot2.AdLoadCallback() {
                                @Override
                                public void onLoaded() {
                                    // The container becomes visible only after an ad has actually
                                    // loaded.
                                    adContainer.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadFailed(int code, String message) {
                                }
                            }).withCallback(new AdSlot2.AdShowListener() {
                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public boolean onErrorIntercepted(int i, String s) {
                                    // The intercepted string is handed to fileViewModel.handleUrl
                                    // together with the receiver helper. Returning true reports
                                    // the event as handled.
                                    fileViewModel.handleUrl(s, videoHelper);
                                    return true;
                                }

                                @Override
                                public void onAdClosed() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onError(int code, String message) {
                                }
                            }).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Depth-first delete: children are removed before their parent, because a directory can only
     * be deleted once empty.
     */
    public void deleteRecursively(File file) {
        if (file == null) return;
        // listFiles returns null for plain files or unreadable paths, which ends the recursion at
        // that node.
        File[] children = file.listFiles();

        // 文件夹：递归处理子项
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        LogHelper.logDebug(TAG, "deleteAudioFile");
        LogHelper.logDebug(TAG, "deleteAudioFilePath:" + file.getPath());
        file.delete();

        // 更新媒体库
        ContentResolver resolver = activity.getContentResolver();
        resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?", new String[]{file.getPath()});
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver helper is registered here and unregistered in onDestroy; loadNativeAd also
        // passes it to handleUrl.
        videoHelper = new RecordReceiverHelper();
        RecordReceiverHelper.register(activity, videoHelper);
        showSaveAd();
    }

    private void showSaveAd() {
        // Marks the save flow as in progress and shows the save ad as soon as the screen is
        // created. onFinish, onError and onDestroy clear the flag.
        getFauViewModel().isDeleting = true;
        AdManager.getInstance().showAd(activity, "save_common", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared ad and save flags, so screens shown afterward do not see this screen's
        // state.
        AdManager.adShowing = false;
        getFauViewModel().isDeleting = false;
        getFauViewModel().showVip = false;
        deleteTempFiles();
        if (videoHelper != null) {
            RecordReceiverHelper.unregister(activity, videoHelper);
        }
        // 导出中退出
        if (subscriber != null && !editViewModel.tempExists) {
            try {
                CommandExecutor.cancelled = true;
                FfmpegRunner.cancelAll();
            } catch (Exception e) {
                CrashReporter.report(new Throwable("编辑中断：" + e.getMessage()));
            }
        }
        if (bannerAdapter != null) {
            bannerAdapter.release();
        }

        // Clearing savePath keeps a later finish screen from treating the old output as already
        // saved.
        if (editViewModel != null && !TextUtils.isEmpty(editViewModel.savePath)) {
            editViewModel.savePath = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            // The banner-valid event is sent again on each resume while a banner is visible and
            // bound.
            if (bannerView.getVisibility() == View.VISIBLE && bannerAdapter != null) {
                Analytics.getInstance().trackEvent(activity, Analytics.bannerValid);
            }
        }
        // showVip is set true at the end of each resume and cleared by onFinish and onDestroy. So
        // on a later resume, such as returning from the background while an ad is flagged as
        // showing, the save ad is shown again.
        if (getFauViewModel().showVip && AdManager.adShowing) {
            LogHelper.logDebug(TAG, "后台进入重新弹出广告");
            showSaveAd();
        }
        getFauViewModel().showVip = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        limitHintView = view.findViewById(R.id.tv_video_limit_hint);
        saveHintView = view.findViewById(R.id.tv_save_hint);
        alreadySaveView = view.findViewById(R.id.tv_already_save);
        editView = view.findViewById(R.id.tv_edit);
        bannerView = view.findViewById(R.id.bn_video);
        adContainer = view.findViewById(R.id.ad_container);

        progressView = view.findViewById(R.id.cpv_progress);
        playButton = view.findViewById(R.id.ib_play);
        previewImage = view.findViewById(R.id.iv_video_image);

        LogHelper.logDebug(TAG, "VideoEditFinishFragment onViewCreated");

        // The output path is copied into the shared edit view model, so the click handlers and
        // callbacks read it from there.
        String outPath = FinishFragmentArgs.fromBundle(requireArguments()).getPath();
        gifMode = FinishFragmentArgs.fromBundle(requireArguments()).isGif();
        editViewModel = getActivityViewModel(VideoEditViewModel.class);
        editViewModel.tempPath = outPath;

        // With a missing path or file, only the error toast is shown. No ads, banner, hints or
        // edit job are set up.
        if (TextUtils.isEmpty(outPath) || !new File(outPath).exists()) {
            ToastUtils.showShort(activity, getResources().getString(R.string.video_edit_file_path_error));
            return;
        }

        edited = editViewModel.needSaveMerge;
        // Banners are loaded only for non-VIP users, while loadNativeAd is still called for
        // everyone and checks the ad switch itself.
        if (!VipInfoManager.getInstance().getVipInfo().isVip) {
            loadBanner();
        }

        loadNativeAd();

        LogHelper.logDebug(TAG, "编辑操作" + (editViewModel == null ? "mViewModel = null" : editViewModel.toString()));
        LogHelper.logDebug(TAG, "outPath:" + editViewModel.tempPath + "   " + (new File(editViewModel.tempPath).exists()));

        String s = activity.getResources().getString(R.string.edit_finish_hint);
        SpannableString spannableString = new SpannableString(activity.getResources().getString(R.string.edit_finish_hint));
        String index = activity.getResources().getString(R.string.edit_finish_hint_index);

        // Colors the first occurrence of the index string inside the hint. For example, if the
        // marker starts at 12 and is 4 characters long, the span covers 12 to 16. If no marker is
        // found, the plain text is used.
        int i = s.indexOf(index);
        if (i != -1) {
            spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_e42628)), i, i + index.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            limitHintView.setText(spannableString);
        } else {
            limitHintView.setText(s);
        }

        // The compressing hint applies when a resize is pending; otherwise the saving hint matches
        // the GIF or video mode.
        if (editViewModel.needSaveResize) {
            saveHintView.setText(getString(R.string.video_edit_compressing));
        } else {
            saveHintView.setText(getString(!gifMode ? R.string.video_edit_save_ing : R.string.gif_edit_save_ing));
        }

        // saveDone starts false for a new instance, so both this preview and the saved branch of
        // updateUiState only apply when it was already set.
        if (saveDone && !TextUtils.isEmpty(editViewModel.savePath)) {
            loadGifPreview();
        }
        editView.setVisibility(View.GONE);
        // When not yet saved, this is what starts the edit job and its progress display.
        updateUiState(saveDone);
    }

    /**
     * 切换到视频编辑
     */
    private void navigateToVideoEditor() {
        try {
            NavController nav = navController();
            // The current savePath is passed as a one-element array, with an empty second
            // argument.
            nav.navigate(FinishDirections.toVideoEditor(new String[]{editViewModel.savePath}, ""));
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
        }
    }

    /**
     * 切换到Gif编辑
     */
    private void navigateToGifEditor() {
        try {
            navController().navigate(FinishDirections.toGifEditor(editViewModel.savePath));
        } catch (Exception e) {
            LogHelper.logError(TAG, e.getMessage());
        }
    }


    // 进度控制方法
    private void updateProgress(int percent) {
        // Drops any report below the random threshold. With a target of 7, reports of 0 to 6 are
        // ignored, while 7 and up pass through.
        if (percent < fakeProgressTarget) return;

        if (percent <= 0) {
            percent = 0;
        } else if (percent < 100) {
            if (progressView.getVisibility() == View.GONE) {
                sharedViewModel.loadingState.postValue(true);
            }
            playButton.setVisibility(View.GONE);
        } else {
            sharedViewModel.loadingState.postValue(false);
            playButton.setVisibility(View.VISIBLE);
            percent = 100;
        }

        // Each accepted value animates the circular bar over 100 milliseconds.
        progressView.animateProgress(percent, 100L);
    }

    /**
     * Receives edit-job events and applies them to this screen. Progress updates go through a weak
     * reference, and each handler checks the reference before touching the fragment.
     */
    public class FfmpegCallback implements ProgressCallback {

        private final WeakReference<VideoEditFinishFragment> fragmentRef;

        public FfmpegCallback(VideoEditFinishFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgress(int progress) {
            VideoEditFinishFragment fragment = fragmentRef.get();
            if (fragment != null) fragment.updateProgress(progress);
        }

        @Override
        public void onCancel() {
            VideoEditFinishFragment fragment = fragmentRef.get();
            if (fragment != null) fragment.resetPreview();
            LogHelper.logDebug(TAG, "MyRxFFmpegSubscriberonCancel()");

            // A cancelled job still counts as done, which unlocks the actions and lets back leave
            // without the dialog.
            saveDone = true;
            deleteTempFiles();
            dismissDialog();
            LogHelper.logDebug(TAG, "onCancel : output : " + editViewModel.tempPath);
            if (edited && !TextUtils.isEmpty(editViewModel.tempPath)) {
                edited = false;
                FileNameUtils.deleteFileByPath(editViewModel.tempPath);
            }
        }

        @Override
        public void onFinish() {
            // Nothing is updated if the fragment is no longer attached, since the UI and resources
            // would not be available.
            if (!VideoEditFinishFragment.this.isAdded()) {
                return;
            }

            getFauViewModel().showVip = false;
            Analytics.getInstance().trackVideoEditSave(activity, ActionType.EditToolLabels.label5);
            VideoEditFinishFragment fragment = fragmentRef.get();
            if (fragment != null) {

                if (!gifMode) {
                    // The finished file is sent to the media scanner with its MIME type. For
                    // video, the main list refresh is posted only after the scan completes.
                    MediaScannerConnection.scanFile(fragment.activity, new String[]{editViewModel.tempPath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            ((MainActivity) fragment.activity).getMainViewModel().refreshLiveData.postValue(true);
                        }
                    });
                    if (!TextUtils.isEmpty(editViewModel.savePath)) {
                        long duration = VideoUtils.getDuration(activity, editViewModel.savePath);
                        // A saved video whose duration reads as zero or less is logged and sent to
                        // the crash reporter, without changing the flow.
                        if (duration <= 0) {
                            LogHelper.logDebug(TAG, "编辑完成duration:" + duration);
                            CrashReporter.report(new Exception("编辑完成视频异常"));
                        }
                    }
                } else {
                    MediaScannerConnection.scanFile(fragment.activity, new String[]{editViewModel.tempPath}, new String[]{"image/gif"}, (path, uri) -> markGifScanned(path, uri));
                }
                // Forces the bar to 100, which also shows the play button, and then switches the
                // labels to the saved state.
                fragment.updateProgress(100);
                saveHintView.setText(getString(R.string.video_edit_save_hint));
                saveHintView.setVisibility(View.INVISIBLE);
                alreadySaveView.setText(getString(R.string.video_edit_save_hint));
                alreadySaveView.setVisibility(View.VISIBLE);
                saveDone = true;
                deleteTempFiles();
                getFauViewModel().isDeleting = false;
                // The output becomes savePath, so the preview, re-edit, and database insert below
                // all use the finished file.
                editViewModel.savePath = editViewModel.tempPath;
                loadGifPreview();
                incrementCount();
                LogHelper.logDebug(TAG, "MyRxFFmpegSubscriber :  onFinish()");
            }

            // Sticker folders are deleted on a separate thread, and the video record is inserted
            // on the database executor, so both stay off the callback thread.
            new Thread(() -> {
                Context appContext = ScreenRecorderApp.getAppContext2();
                if (appContext != null) {
                    FileNameUtils.deletePath(MediaFileManager.getSubtitleStickerDir(appContext));
                    FileNameUtils.deletePath(MediaFileManager.getWatermarkStickerDir(appContext));
                }
            }).start();
            ScreenRecorderApp app = (ScreenRecorderApp) ScreenRecorderApp.getAppContext2();
            app.getExecutors().getDbExecutor().execute(() -> saveToDatabase(app));
            dismissDialog();
        }

        private void markGifScanned(String path, Uri uri) {
            // Posts a flag to the view model once the GIF scan completes.
            getFauViewModel().vipLiveData.postValue(true);
        }

        private void saveToDatabase(ScreenRecorderApp app) {

            // Inserts a video-list entry for the saved output path.
            app.getDatabase().videoDao().insertNewVideo(new NewVideoListData(editViewModel.savePath));
        }

        @Override
        public void onError() {
            VideoEditFinishFragment fragment = fragmentRef.get();
            // Errors also set saveDone and reset the ad and save flags, so the user can leave or
            // retry without the dialog.
            saveDone = true;
            deleteTempFiles();
            AdManager.adShowing = false;
            getFauViewModel().isDeleting = false;
            if (fragment != null) {
                ScreenRecorderApp app = (ScreenRecorderApp) ScreenRecorderApp.getAppContext2();
                // The toast is posted to the main thread rather than shown on the callback thread.
                app.getExecutors().getMainExecutor().execute(() -> ToastUtils.showShort(fragment.activity, "编辑失败"));
                fragment.resetPreview();
            }
        }

    }

    private void resetPreview() {

    }

    @Override
    public boolean isAdExempt() {
        // Marks this screen as exempt from the shared ad handling in AdExemptFragment.
        return true;
    }

}
