/*
 * Plays one recorded video from the navigation arguments in an ExoPlayer-backed PlayerView, or
 * shows it with Glide when the path ends in "gif". The player is built in onStart (API above 23)
 * or onResume (API 23 and below, or when none exists), and released in onStop or onPause unless
 * the screen is being left. releasePlayer saves the current position, and initializePlayer seeks
 * back to it; the position also survives instance state under POSITION_KEY. Player callbacks set
 * orientation from the video's shape, finish the preview at the end of playback, and retry or
 * reopen the screen on errors. A background task records the path in the database, and a
 * RecordStopEvent navigates up.
 */
package com.galvonor.screenrecorder.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.pridelor.libbase.appbase.ad.AdExemptFragment;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.DisplayUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.BR3;
import unnamed.FragmentConfig;
import unnamed.ScreenRecorderApp;
import unnamed.RecordSettingsViewModel;
import unnamed.NewVideoListData;
import unnamed.RecorderVideoPlayerFragmentBinding2;
import unnamed.FileNameUtils;
import unnamed.VideoPlayerFragmentArgs;
import unnamed.PreviewFinishViewModel;
import unnamed.RecordStopEvent;
import unnamed.VideoPlayerFragmentDirections;
import unnamed.VideoEditViewModel;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiLogger;
import unnamed.EventBusHelper;
import unnamed.VideoUtils;
import com.bumptech.glide.Glide;

public class VideoPlayerFragment extends BaseActivity implements AdExemptFragment {
    private static final String TAG17 = VideoPlayerFragment.class.getSimpleName();
    private static final String POSITION_KEY = "position";
    private PlayerView playerView;
    private String videoPath;
    private boolean readOnly;
    private RecorderVideoPlayerFragmentBinding2 binding;
    private boolean shouldRestorePlayer = false;
    /**
     * Read in onResume and cleared in onStart and in onResume's rebuild branch; nothing shown here
     * sets it to true.
     */
    private boolean isShowingSplash = false;
    private SimpleExoPlayer player;
    /**
     * Milliseconds, written by releasePlayer and by restored instance state; initializePlayer
     * seeks to it only when it is positive.
     */
    private long playbackPosition;
    private String title;
    private PreviewFinishViewModel navViewModel;

    private VideoEditViewModel playerViewModel;
    /**
     * Once set by navigateBack, onPause and onStop stop releasing the player, so it lives until
     * onDestroy.
     */
    private boolean isLeaving;

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.recorder_video_player_fragment, BR3.viewModel, navViewModel);
    }

    @Override
    public void initViewModels() {
        navViewModel = getViewModel(PreviewFinishViewModel.class);
        // Scoped to the host activity rather than this screen, so the reset done in openEditor is
        // visible to other screens that read the same model.
        playerViewModel = getActivityViewModel(VideoEditViewModel.class);
    }

    @Override
    public void navigateBack() {
        // Set before super.navigateBack so the pause and stop callbacks fired while leaving keep
        // the player instead of releasing it.
        isLeaving = true;
        navViewModel.finishPreview();
        super.navigateBack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getVideoPath();
        readOnly = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getReadOnly();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The optional title overrides the file name in initViews and hides the share, edit
            // and delete buttons.
            title = arguments.getString("title");
        }
        // Registration is paired with unregister in onDestroy, so events arrive for the whole life
        // of this object, not just while it is visible.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing when the player is already null, so running it after onStop
        // has released is harmless.
        releasePlayer();
        EventBusHelper.unregister(this);
    }

    @Override
    public boolean isAdExempt() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordStopEvent event) {
        if (event != null) {
            // Any RecordStopEvent closes this screen; it is delivered on the main thread because
            // navigation must run there.
            getNavController().navigateUp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player lives from onResume to onPause; above that, onStart and
        // onStop manage it instead, so only one pair ever acts.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            if (!isLeaving) {
                releasePlayer();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.logDebug(TAG17, "isShowSplashActivity:" + isShowingSplash);
        // 此时是从其他页面返回到这个页面
        if (isShowingSplash && player != null) {
            UiLogger.log(activity, "切换了页面，没走onStart方法，初始化播放器");
            LogHelper.logDebug(TAG17, "onResume isShowSplashActivity && exoPlayer != null");
            isShowingSplash = false;
            releasePlayer();
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        } else if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
        // Runs on every resume, starting the player or loading the gif.
        restorePlayback();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the field as releasePlayer last left it, not the live player position.
        outState.putLong(POSITION_KEY, playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowingSplash = false;
        if (Util.SDK_INT > 23) {
            initializePlayer();
            LogHelper.logDebug(TAG17, "onStart mPlayerView:" + playerView);
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            if (!isLeaving) {
                releasePlayer();
            }
        }
        // Undoes any landscape request made by onVideoSizeChanged so the next screen opens in
        // portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // For example, a saved 15000 makes initializePlayer seek to 15 s.
            playbackPosition = savedInstanceState.getLong(POSITION_KEY);
        }
        initViews();
        RecordSettingsViewModel.getFreeUseWatermarkShowPath().setPreview(true);

        // 在后台线程把当前视频写入数据库
        ScreenRecorderApp application = (ScreenRecorderApp) ScreenRecorderApp.getAppContext2();
        // The database insert runs on a background executor so it never blocks the main thread.
        application.getExecutors().background().execute(() -> dispatchVideoPath(application));
    }

    private void initViews() {
        // binding is assigned here; resumePlaybackIfNeeded later reads binding.gifImage, so this
        // must run before onResume.
        View root = (binding = (RecorderVideoPlayerFragmentBinding2) getDataBinding()).videoControl;
        playerView = root.findViewById(R.id.player_view);
        // Visible controls leave full screen and hidden controls enter it, so the bars appear and
        // disappear together with the controller.
        playerView.setControllerVisibilityListener(visibility -> onControllerVisibilityChanged(root, visibility));

        if (readOnly) {
            playerView.findViewById(R.id.ib_video_share).setVisibility(View.GONE);
            playerView.findViewById(R.id.ib_video_edit).setVisibility(View.GONE);
        }

        TextView title = playerView.findViewById(R.id.tv_video_title);
        String displayName = FileNameUtils.getFileName(videoPath);
        if (displayName.startsWith(".")) {
            // replaceFirst takes a regex where "." matches any character, but the string starts
            // with a dot, so only that dot goes: ".rec.mp4" becomes "rec.mp4".
            displayName = displayName.replaceFirst(".", "");
        }
        title.setText(displayName);

        if (!TextUtils.isEmpty(this.title)) {
            title.setText(this.title);
            // This hides delete as well, which the readOnly check above leaves visible.
            playerView.findViewById(R.id.ib_video_share).setVisibility(View.GONE);
            playerView.findViewById(R.id.ib_video_edit).setVisibility(View.GONE);
            playerView.findViewById(R.id.ib_video_delete).setVisibility(View.GONE);
        }

        ((ImageButton) playerView.findViewById(R.id.ib_back)).setOnClickListener(this::onBackClick);
        playerView.findViewById(R.id.ib_video_share).setOnClickListener(this::onShareClick);
        playerView.findViewById(R.id.ib_video_edit).setOnClickListener(this::onEditClick);
        playerView.findViewById(R.id.ib_video_delete).setOnClickListener(this::onDeleteClick);

    }

    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private void initializePlayer() {
        // Guards against a second player and against playing a gif; resumePlaybackIfNeeded shows
        // gifs instead.
        if (this.player == null && !isGifSource()) {
            LogHelper.logDebug(TAG17, "initializePlayer");
            player = new SimpleExoPlayer.Builder(activity).build();
            final MediaItem mediaItem = MediaItem.fromUri(videoPath);
            this.player.setMediaItem(mediaItem);
            // Seeking before prepare makes loading start at the restored point; a zero position
            // plays from the start.
            if (this.playbackPosition > 0) {
                this.player.seekTo(this.playbackPosition);
            }
            player.prepare();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    if (playbackState == Player.STATE_ENDED) {
                        navViewModel.finishPreview();
                        // When playback reaches the end the preview is marked finished and a
                        // rating dialog may be shown.
                        EvaluateDialogActivity.showIfNeeded(getRecordSettingsViewModel().getReadyOverlayState(), activity);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    LogHelper.logError(TAG17, "ExoPlaybackException:" + error.getMessage());
                    // Only the message is logged; the report carries a generic throwable, not the
                    // playback error itself.
                    CrashReporter.report(new Throwable("VideoPlayerFragment onPlayerError"));
                    if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                        // A behind-live-window error is retried on the same player from its
                        // default position.
                        player.seekToDefaultPosition();
                        player.prepare();
                    } else {
                        if (!TextUtils.isEmpty(videoPath)) {
                            long length = VideoUtils.getDuration(activity, videoPath);
                            // A positive duration means the file is readable, so this screen is
                            // popped and reopened for the same path, with readOnly passed on as
                            // isRecycler; otherwise a toast is shown.
                            if (length > 0) {
                                getNavController().popBackStack();
                                getNavController().navigate(VideoPlayerFragmentDirections.actionToVideoPlayer(videoPath).setIsRecycler(readOnly));
                            } else {
                                ToastUtils.showShort(activity, "无效视频，请重新选择视频");
                            }
                        }
                    }
                }

                @Override
                public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                    Player.Listener.super.onVideoSizeChanged(videoSize);
                    // A 1920x1080 video requests sensor landscape; 1080x1920 or a square 1080x1080
                    // stays portrait and first moves controls above the navigation bar.
                    if (videoSize.width > videoSize.height) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        adjustForNavigationBar();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    if (player != null) {
                        // A negative or unknown duration is clamped to 0; formatElapsedTime takes
                        // seconds, so 125000 ms becomes 125 and shows "02:05".
                        long duration = player.getDuration() > 0 ? player.getDuration() : 0;
                        TextView mDuration = playerView.findViewById(R.id.exo_duration);
                        mDuration.setText(DateUtils.formatElapsedTime(duration / 1000));
                    }
                }
            });
            playerView.setPlayer(player);
        }
    }

    private void onControllerVisibilityChanged(View root, int visibility) {
        if (visibility == View.VISIBLE) {
            exitFullScreen(root);
        } else {
            enterFullScreen(root);
        }
    }

    private boolean isGifSource() {
        // The suffix check is case-sensitive and has no dot, so "clip.GIF" goes to the player
        // while any path ending in "gif" does not.
        return !TextUtils.isEmpty(videoPath) && videoPath.endsWith("gif");
    }

    private void onBackClick(View v) {
        getNavController().navigateUp();
        // Unlike navigateBack, isLeaving stays false here, so the later pause and stop callbacks
        // still release the player.
        navViewModel.finishPreview();
    }

    private void onShareClick(View v) {
        shareVideo(videoPath);
    }

    private void onEditClick(View v) {
        openEditor();
    }

    private void onDeleteClick(View v) {
        getVideoActionViewModel().deleteFile(readOnly, activity, videoPath);
    }

    private void dispatchVideoPath(ScreenRecorderApp application) {
        application.getDatabase().videoDao().insertNewVideo(new NewVideoListData(videoPath));
    }

    private void openEditor() {
        playerViewModel.resetEditState();
        // Removes any existing edit screen (inclusive) from the back stack so only one stays after
        // the navigate below.
        getNavController().popBackStack(R.id.videoEditFragment, true);
        getNavController().navigate(VideoPlayerFragmentDirections.actionToVideoEdit(videoPath, false));
    }

    private void releasePlayer() {
        if (player != null) {
            LogHelper.logDebug(TAG17, "releasePlayer");
            // The position must be read before release, because a released player can no longer be
            // queried.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;

            if (playerView != null) {
                // Detaching the view keeps it from holding the released player until
                // initializePlayer attaches a new one.
                playerView.setPlayer(null);
            }
        }
    }

    private void resumePlaybackIfNeeded() {
        if (!TextUtils.isEmpty(videoPath)) {
            // gif 文件用图片控件展示
            if (videoPath.endsWith("gif")) {
                // Runs on every resume, so Glide reloads the gif each time the screen comes back.
                playerView.setVisibility(View.GONE);
                binding.gifImage.setVisibility(View.VISIBLE);
                Glide.with(this).asGif().load(videoPath).into(binding.gifImage);
            } else {
                if (player != null && !player.isPlaying()) {
                    // play-when-ready lets playback start as soon as prepare finishes, even if
                    // loading is still under way.
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    private void restorePlayback() {
        resumePlaybackIfNeeded();
    }


    private void shareVideo(String videoPath) {
        getVideoActionViewModel().shareFile(activity, videoPath);
    }


    /**
     * Called only for portrait video; it lifts the bottom shader by the navigation bar height and
     * the position text by that height plus 18 dp, for example 48 px plus 54 px at density 3,
     * making 102 px.
     */
    private void adjustForNavigationBar() {
        final boolean showNavBar = DisplayUtils.isNavigationBarShown(activity);
        if (showNavBar) {
            int navHeight = DisplayUtils.getNavigationBarHeight(activity);
            ImageView bottomShader = playerView.findViewById(R.id.iv_bottom_shader);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bottomShader.getLayoutParams();
            params.bottomMargin = navHeight;
            bottomShader.requestLayout();
            TextView duration = playerView.findViewById(R.id.exo_position);
            ConstraintLayout.LayoutParams mDurationParams = (ConstraintLayout.LayoutParams) duration.getLayoutParams();
            mDurationParams.bottomMargin = navHeight + DisplayUtils.dp2px(activity, 18.0F);
            duration.requestLayout();
        }
    }
}
