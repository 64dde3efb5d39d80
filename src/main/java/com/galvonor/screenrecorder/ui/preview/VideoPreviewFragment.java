/*
 * Plays one recorded video in a full-screen player and offers a save action that opens the editor
 * for the same file. The path comes from the navigation arguments in onActivityCreated, which also
 * wires the back and save controls and then calls setupPlayer. setupPlayer reads speed, rotation
 * and clip settings from the VideoEditViewModel and applies them to a VideoPlayer, which is tied
 * to the fragment lifecycle. When the player controller shows or hides, the overlay views change
 * and the screen leaves or enters full screen. On stop, the activity is put back to portrait.
 */
package com.galvonor.screenrecorder.ui.preview;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.VideoPlayer;
import com.galvonor.screenrecorder.view.OverView;

import unnamed.BaseActivity;
import unnamed.BR;
import unnamed.FragmentConfig;
import unnamed.EmptyViewModel;
import unnamed.PreviewDirections;
import unnamed.VideoEditViewModel;
import unnamed.VideoPreviewArgs;
import unnamed.VideoPreviewFragmentBinding;

public class VideoPreviewFragment extends BaseActivity {

    private static final String TAG = VideoPreviewFragment.class.getSimpleName();

    private OverView overView;
    private VideoPreviewFragmentBinding binding;

    /**
     * Returns null until onActivityCreated has assigned the binding.
     */
    public static VideoPreviewFragmentBinding getBinding(VideoPreviewFragment fragment) {
        return fragment.binding;
    }

    /**
     * Assigned in initViewModels. Its need* flags decide which saved settings setupPlayer applies.
     */
    private VideoEditViewModel viewState;
    private EmptyViewModel navModel;
    private String videoPath;

    public static VideoEditViewModel getViewState(VideoPreviewFragment fragment) {
        return fragment.viewState;
    }

    private TextView saveButton;
    public static TextView getSaveButton(VideoPreviewFragment fragment) {
        return fragment.saveButton;
    }


    private boolean isUpright() {
        return binding.playerView.getRotation() == 0f
                || binding.playerView.getRotation() == 180f
                || binding.playerView.getRotation() == 360f;
    }

    /**
     * Needs binding and videoPath, so it may only run after onActivityCreated has assigned both.
     * Initial playback uses clipStartMs/clipEndMs when needSaveClip is set, and the whole file
     * otherwise.
     */
    private void setupPlayer() {
        overView = binding.playerView.findViewById(R.id.ov_over);
        // Replaces the empty listener that onActivityCreated installs just before this call.
        binding.playerView.setControllerVisibilityListener(this::onControllerVisibilityChanged);

        VideoPlayer player = new VideoPlayer(binding.playerView, videoPath);

        // Registers the player as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(player);
        if (viewState.needSaveSpeed) {
            player.setSpeed(viewState.speedRate);
        }
        player.setListener(new VideoPlayer.Listener() {
            @Override
            public void onPrepared() {
                // A null progress value counts as not processing.
                boolean processing = viewState.progressLiveData.getValue() != null
                        && viewState.progressLiveData.getValue();
                // While processing, save is hidden and playback restarts from
                // playStartMs/playEndMs, which are separate from the clip bounds used at setup.
                // For example, playEndMs 0 plays the full video.
                if (processing) {
                    getSaveButton(VideoPreviewFragment.this).setVisibility(View.GONE);
                    // The clip plays only when a clip end is set; otherwise the full video plays.
                    if (viewState.playEndMs > 0) {
                        player.playClip(viewState.playStartMs,
                                viewState.playEndMs);
                    } else {
                        player.playFullVideo();
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                // Runs on every size change, so the saved rotation is applied again after each
                // one.
                if (viewState.needSaveRotation) {
                    binding.playerView.setRotation(viewState.rotation);
                }
            }
        });
        if (viewState.needSaveClip) {
            player.playClip(viewState.clipStartMs,
                    viewState.clipEndMs);
        } else {
            player.playFullVideo();
        }
    }

    /**
     * The overlay follows the controller's visibility and fillOverView takes the opposite. For
     * example, GONE shows fillOverView and enters full screen. INVISIBLE hides both overlays and
     * also enters full screen, because only VISIBLE exits.
     */
    private void onControllerVisibilityChanged(int visibility) {
        overView.setVisibility(visibility);
        binding.fillOverView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
        if (visibility == View.VISIBLE) {
            exitFullScreen(binding.playerView);
        } else {
            enterFullScreen(binding.playerView);
        }
    }

    private void onBackClick(View view) {
        getNavController().navigateUp();
    }

    private void onSaveClick(View view) {
        // Opens the editor with the same path and false as its second argument.
        getNavController().navigate(
                PreviewDirections.actionToEdit(videoPath, false));
    }

    private void applySystemBarMargins() {
        if (DisplayUtils.hasNotch(activity)) {
            int marginBottom = DisplayUtils.getNotchHeight(activity);

            ImageView bottomShader = binding.playerView.findViewById(R.id.iv_bottom_shader);
            ConstraintLayout.LayoutParams shaderLayoutParams =
                    (ConstraintLayout.LayoutParams) bottomShader.getLayoutParams();
            shaderLayoutParams.bottomMargin = marginBottom;
            bottomShader.requestLayout();

            TextView tvPosition = binding.playerView.findViewById(R.id.exo_position);
            ConstraintLayout.LayoutParams positionParams =
                    (ConstraintLayout.LayoutParams) tvPosition.getLayoutParams();
            positionParams.bottomMargin = marginBottom + DisplayUtils.dpToPx(activity, 18f);
            tvPosition.requestLayout();
        }
    }

    public static VideoPreviewFragment newInstance() {
        return new VideoPreviewFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds navModel as the layout's viewModel variable, so it is null unless initViewModels
        // ran first.
        return new FragmentConfig(R.layout.video_preview_fragment, BR.viewModel, navModel);
    }

    @Override
    public void initViewModels() {
        viewState = getActivityScopeViewModel(VideoEditViewModel.class);
        navModel = getNavModel(EmptyViewModel.class);
    }

    @Override
    public void navigateBack() {
        // Runs the base handling first, then pops this destination.
        super.navigateBack();
        getNavController().navigateUp();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments.
        VideoPreviewArgs params = VideoPreviewArgs.fromBundle(requireArguments());
        videoPath = params.getVideoPath();
        binding = (VideoPreviewFragmentBinding) getViewDataBinding();
        PlayerView playerView = binding.playerView;
        View toolbar = playerView.findViewById(R.id.ib_back);
        toolbar.setOnClickListener(this::onBackClick);
        saveButton = playerView.findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this::onSaveClick);
        // Placeholder listener. setupPlayer must run after it so that its own listener is the one
        // that stays.
        playerView.setControllerVisibilityListener(v -> {

        });

        setupPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only changes the requested orientation if it is not already portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isSideRotation(int rotation) {
        return rotation == 90 || rotation == 270;
    }
}
