/*
 * Hosts the video editor screen. One ExoPlayer previews the video, and a second player plays
 * optional background music that is kept in step by seeking it alongside video seeks and starting
 * or stopping it with video state changes. Each tool (trim, audio, text, watermark, crop, speed,
 * delogo) opens a panel view in panelContainer. Panel flags and all pending edits live in the
 * activity-scoped VideoEditViewModel, so onViewCreated can reopen the same panel after the view is
 * rebuilt. Player size callbacks feed surface and view sizes into the crop, subtitle and watermark
 * calculations, which convert on-screen rectangles into video pixels. Saving either shows an
 * ad-gated dialog or goes straight to the export screen with the current path.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.pridelor.libbase.appbase.ad.SplashActivity;
import com.pridelor.libbase.appbase.ad.AdExemptFragment;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SubtitleStickerBean;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.view.video.AddTextView;
import com.galvonor.screenrecorder.view.video.ChangeSpeedView;
import com.galvonor.screenrecorder.view.video.EditAudioView;
import com.galvonor.screenrecorder.view.video.VideoAddWateMarkView;
import com.galvonor.screenrecorder.view.video.VideoCropView;
import com.galvonor.screenrecorder.view.video.VideoDelogoView;
import com.galvonor.screenrecorder.view.video.VideoTrimView;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Analytics;
import unnamed.ActionType;
import unnamed.AdSettingsManager;
import unnamed.AdViewModel;
import unnamed.BaseActivity;
import unnamed.BasePermissionDialogFragment;
import unnamed.BR;
import kotlin.Unit;
import unnamed.ChooseGifTimeDialog;
import unnamed.TrimException;
import unnamed.FileNameUtils;
import unnamed.FragmentConfig;
import unnamed.MediaInfo;
import unnamed.MediaInfoHelper;
import unnamed.ProgressTimer;
import unnamed.SaveVideoDialog;
import unnamed.StickerView;
import unnamed.TipsDialog;
import unnamed.UiLogger;
import unnamed.VideoEditFragmentArgs;
import unnamed.VideoEditFragmentBindingBase;
import unnamed.VideoEditFragmentDirections;
import unnamed.VideoEditViewModel;
import unnamed.VideoReverseDialog;
import unnamed.VideoNavDirections;
import unnamed.VideoUtils;

public class VideoEditFragment extends BaseActivity implements AdExemptFragment {
	private static final String KEY_POSITION = "position";
	private static final String TAG = VideoEditFragment.class.getSimpleName();
	private VideoEditFragmentBindingBase binding;
	private VideoEditViewModel viewModel;
	/**
	 * Path of the clip being edited. The reverse actions swap it with viewModel.draftName, so it
	 * may point at a reversed copy rather than the launch argument.
	 */
	private String videoPath;
	private SimpleExoPlayer exoPlayer;
	private EditAudioView audioEditView;
	private VideoTrimView trimView;
	private VideoCropView cropView;
	private StickerView stickerView;
	private AddTextView textStickerView;
	/**
	 * Player surface size from onSurfaceSizeChanged, swapped when the preview is turned a quarter
	 * turn. computeCropRect divides crop-rect pixels by these values to scale them into video
	 * pixels.
	 */
	private int surfaceWidth;
	private List<StickerView> subtitleStickers;
	private Observer<String> videoPathObserver;
	private int surfaceHeight;
	private int videoHeight;
	private MaterialDialog exitDialog;
	/**
	 * viewWidth and viewHeight hold the TextureView size measured in attachLayoutListener, without
	 * the rotation swap. They size the placeholder bitmap and the sticker panels.
	 */
	private int viewHeight;
	private int videoWidth;
	private long savedPosition;
	private int viewWidth;
	private VideoAddWateMarkView watermarkView;
	private VideoDelogoView delogoView;
	private Observer<String> watermarkPathObserver;
	/**
	 * GIF mode launch flag: back navigates up at once, the trim panel opens immediately, and
	 * confirming a trim starts saving.
	 */
	private boolean isGif;
	private AdViewModel saveViewModel;
	/**
	 * Set by onTimeEdit from its startTime argument. When true, the time picked in
	 * ChooseGifTimeDialog replaces the range start; otherwise it replaces the range end.
	 */
	private boolean trimFromEnd;
	private SimpleExoPlayer audioPlayer;
	private ProgressTimer progressTimer;
	/**
	 * Last ratio label chosen in the crop panel. It is carried into the next VideoCropView and
	 * checked in computeCropRect to force a square.
	 */
	private String cropRatioType;
	/**
	 * Set just before switching to the player after a playback error, so the next onDestroy keeps
	 * the view model's edit state; onDestroy clears it again.
	 */
	private boolean skipRelease = false;
	/**
	 * Set when onResume launched a splash ad. onStart clears it, so if onResume still sees it set,
	 * onStart did not run in between and the player is rebuilt.
	 */
	private boolean splashShown = false;
	
	/**
	 * Registered by saveVideo while the save dialog shows. On true it opens export, then posts
	 * FALSE so the shared LiveData no longer holds a true that a later observe would replay at
	 * once, and unregisters itself.
	 */
	public Observer<Boolean> saveResultObserver = new Observer<Boolean>() {
		@Override
		public void onChanged(Boolean aBoolean) {
			if (aBoolean) {
				getNavController().navigate(VideoEditFragmentDirections.actionToExport(videoPath, isGif));
				saveViewModel.dialogConfirmed.postValue(Boolean.FALSE);
				saveViewModel.dialogConfirmed.removeObserver(this);
			}
		}
	};
	
	/**
	 * Binds the layout to the view model and to an EditorClickHandler, whose public methods are
	 * the layout's click targets.
	 */
	@Override public FragmentConfig getFragmentConfig() {
		return new FragmentConfig(R.layout.video_edit_fragment, BR.viewModel, viewModel).addBinding(BR.eventHandler,
				new EditorClickHandler());
	}
	
	@Override public void initViewModels() {
		viewModel = getActivityScopeViewModel(VideoEditViewModel.class);
	}
	
	/**
	 * Back handling has three cases. While a panel is open (canUndo true), back closes the panel,
	 * unless a pending clip/audio/subtitle/crop/speed/rotation edit exists, in which case the exit
	 * dialog is shown. With no panel open, the copy and mirror flags also count as unsaved work.
	 * The delogo and GIF branches call navigateUp and return, so the checks below do not run.
	 */
	@Override public void navigateBack() {
		// Clearing the flag here means a later visit does not reopen delogo mode through
		// onViewCreated.
		if (viewModel.needSaveFrameRate) {
			viewModel.needSaveFrameRate = false;
			getNavController().navigateUp();
			return;
		}
		if (isGif) {
			getNavController().navigateUp();
			return;
		}
		Boolean canUndo = viewModel.canUndoLiveData.getValue();
		// A true canUndoLiveData means a panel is open: addPanelView posts TRUE through
		// postUiState and restoreUi posts FALSE.
		if (canUndo != null && canUndo) {
			if (!viewModel.needSaveClip && !viewModel.needSaveAudio && !viewModel.needSaveSubTitle && !viewModel.needSaveCrop
					&& !viewModel.needSaveSpeed && !viewModel.needSaveRotation) {
				restoreUi();
			} else {
				showExitDialog();
			}
		} else {
			if (!viewModel.needSaveClip && !viewModel.needSaveAudio && !viewModel.needSaveSubTitle && !viewModel.needSaveCrop
					&& !viewModel.needSaveSpeed && !viewModel.needSaveRotation && !viewModel.needSaveCopy
					&& !viewModel.needSaveMirror) {
				getNavController().navigateUp();
			} else {
				showExitDialog();
			}
		}
	}
	
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videoPath = VideoEditFragmentArgs.fromBundle(requireArguments()).getVideoPath();
		isGif = VideoEditFragmentArgs.fromBundle(requireArguments()).isToGif();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		// Dismisses any dialog the audio panel still holds. Both players are released here as a
		// last stop, in case no earlier lifecycle callback did it.
		if (audioEditView != null) {
			audioEditView.dismissDialog();
		}
		releaseExoPlayer();
		releaseAudioPlayer();
		// Edit state normally ends with this screen. The one exception is the error path in
		// initPlayer, which sets skipRelease before it replaces this screen with the player.
		if (!skipRelease) {
			viewModel.resetEditState();
		} else {
			skipRelease = false;
		}
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
		// Removes the two path observers that onViewCreated registered; a rebuilt view registers
		// new instances.
		if (videoPathObserver != null) {
			getFauViewModel().audioPathLiveData.removeObserver(videoPathObserver);
		}
		
		if (watermarkPathObserver != null) {
			getFauViewModel().watermarkPathLiveData.removeObserver(watermarkPathObserver);
		}
		// Pairs with pauseSeek in startPlayTimer, so the text panel is not left in its paused-seek
		// state when the view goes away.
		if (textStickerView != null) {
			textStickerView.resumeSeek();
		}
	}
	
	@Override public void onPause() {
		super.onPause();
		// On API 23 and below the players are released here and rebuilt in onResume. On newer
		// versions the matching pair is onStop and onStart.
		if (Util.SDK_INT <= 23) {
			LogHelper.logDebug(TAG, "onPause Util.SDK_INT <= 23");
			binding.playerView.onPause();
			releaseExoPlayer();
			releaseAudioPlayer();
		}
		// The progress timer stops on every pause at any API level.
		stopTimer();
	}
	
	@Override public void onResume() {
		super.onResume();
		LogHelper.logDebug(TAG, "isShowSplashActivity:" + splashShown);
		// initPlayer returns early while a player exists, so the old players must be released
		// before the rebuild.
		if (splashShown && exoPlayer != null) {
			UiLogger.log(hostActivity, "切换了页面，没走onStart方法，初始化播放器");
			LogHelper.logDebug(TAG, "onResume isShowSplashActivity && exoPlayer != null");
			splashShown = false;
			releaseExoPlayer();
			releaseAudioPlayer();
			initPlayer();
			binding.playerView.onResume();
			initAudioPlayer();
		} else if (Util.SDK_INT <= 23 || exoPlayer == null) {
			LogHelper.logDebug(TAG, "onResume Util.SDK_INT <= 23 || exoPlayer == null");
			initPlayer();
			binding.playerView.onResume();
			initAudioPlayer();
		}
		
		// A true return means a splash ad was started. This is remembered so the next onResume can
		// tell whether onStart was skipped.
		if (AdManager.getInstance().showSplashAd(hostActivity, "video_edit", SplashActivity.class,
				AdSettingsManager.getInstance().getAdConfig(),
				com.pridelor.libbase.appbase.AppSettings.getInstance().getAdLimitIntervals())) {
			splashShown = true;
		}
		EvaluateDialogActivity.showIfNeeded(getFasViewModel().getReadyOverlayState(), hostActivity);
	}
	
	@Override
	public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putLong(KEY_POSITION, savedPosition);
	}
	
	@Override public void onStart() {
		super.onStart();
		// Cleared here so onResume takes its rebuild branch only when onStart was skipped.
		splashShown = false;
		if (Util.SDK_INT > 23) {
			LogHelper.logDebug(TAG, "onStart Util.SDK_INT > 23");
			initPlayer();
			binding.playerView.onResume();
			initAudioPlayer();
		}
	}
	
	@Override public void onStop() {
		super.onStop();
		if (Util.SDK_INT > 23) {
			LogHelper.logDebug(TAG, "onStop Util.SDK_INT > 23");
			binding.playerView.onPause();
			releaseExoPlayer();
			releaseAudioPlayer();
		}
	}
	
	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The ad view model is activity scoped, so the confirmation value that saveVideo observes
		// is shared across the activity's fragments.
		saveViewModel = getActivityScopeViewModel(AdViewModel.class);
		if (savedInstanceState != null) {
			savedPosition = savedInstanceState.getLong(KEY_POSITION);
		}
		Analytics.getInstance().trackEvent(hostActivity, Analytics.videoEdit);
		binding = (VideoEditFragmentBindingBase) getBinding();
		binding.cropImageView.setAutoZoomEnabled(false);
		binding.timeBar.addListener(new TimeBar.OnScrubListener() {
			@Override
			public void onScrubStart(@NonNull TimeBar timeBar, long position) {
			}
			
			@Override
			public void onScrubMove(@NonNull TimeBar timeBar, long position) {
			}
			
			@Override
			public void onScrubStop(@NonNull TimeBar timeBar, long position, boolean canceled) {
				// Only a finished, uncanceled scrub seeks. Drags in progress leave playback alone.
				if (!canceled && exoPlayer != null) {
					seekPlayerTo(position);
				}
			}
		});
		
		// progressLiveData carries the GIF flag, not a percentage.
		viewModel.progressLiveData.postValue(isGif);
		if (isGif) {
			// A missing MediaInfo defaults to 2.0, which passes the check below and opens the trim
			// panel. A reported 1.0 or less only shows a toast.
			MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
			float duration = mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 2.0F;
			if (duration <= 1.0F) {
				ToastUtils.showShort(hostActivity, "视频时长小于1秒，不可剪辑");
			} else {
				showTrimPanel();
			}
		} else {
			// Panel flags live in the activity-scoped view model, so returning here reopens
			// whichever panel was open. The checks run in a fixed priority, and at most one panel
			// opens.
			if (viewModel.trimPanelShown) {
				showTrimPanel();
			} else if (viewModel.audioPanelShown) {
				showAudioPanel();
			} else if (viewModel.textPanelShown) {
				showTextPanel();
			} else if (viewModel.cropPanelShown) {
				showCropPanel();
			} else if (viewModel.speedPanelShown) {
				showSpeedPanel();
			} else if (viewModel.watermarkPanelShown) {
				showWatermarkPanel();
			} else if (viewModel.needSaveFrameRate) {
				showDelogoPanel();
			} else {
				restoreUi();
			}
		}
		// Despite its name, this observer watches audioPathLiveData and forwards music file paths
		// to onAudioPathChanged.
		videoPathObserver = new Observer<String>() {
			@Override
			public void onChanged(String s) {
				onAudioPathChanged(s);
			}
		};
		getFauViewModel().audioPathLiveData.observe(getViewLifecycleOwner(), videoPathObserver);
		// loadingLiveData is TRUE while playback is paused, ended or idle and FALSE while playing,
		// so editing tools are enabled only while the video is stopped.
		viewModel.loadingLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				updateEditableState(aBoolean);
			}
		});
		
		if (viewModel != null) {
			// Moves sticker views that outlived the old view into the new containers.
			attachStickerViews();
		}
		
		watermarkPathObserver = new Observer<String>() {
			@Override
			public void onChanged(String s) {
				onWatermarkPathChanged(s);
			}
		};
		getFauViewModel().watermarkPathLiveData.observe(getViewLifecycleOwner(), watermarkPathObserver);
	}
	
	/**
	 * Seeks video and background music together so the music stays aligned with the picture.
	 */
	private void seekPlayerTo(long time) {
		if (exoPlayer != null) {
			exoPlayer.seekTo(time);
			seekAudioTo(time);
		}
	}
	
	private void seekAudioTo(long time) {
		if (audioPlayer != null) {
			// getDuration returns a negative unset value until the audio is prepared, so the clamp
			// is skipped then. Example: a 90000 ms seek into 60000 ms of audio lands at 60000.
			long duration = audioPlayer.getDuration();
			// 如果seek的时间大于音频总时长，则seek到音频总时长
			if (duration > 0 && (time > duration)) {
				time = duration;
			}
			audioPlayer.seekTo(time);
		}
	}
	
	public static VideoEditFragment newInstance() {
		return new VideoEditFragment();
	}
	
	/**
	 * Only one panel is shown at a time. A panel object kept across calls may still sit in an old
	 * container, and Android will not add a view that already has a parent, so it is detached
	 * first. postUiState then marks a panel as open.
	 */
	private void addPanelView(View view) {
		binding.panelContainer.removeAllViews();
		ViewParent parent = view.getParent();
		if (parent != null && parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(view);
		}
		binding.panelContainer.addView(view);
		postUiState();
	}
	
	private void changePlayViewSize() {
		LogHelper.logDebug(TAG, "changePlayViewSize");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.playerView.getLayoutParams();
		// Ratio of player width to surface height. Example: a 1080-wide player over a 1920-tall
		// surface gives 0.5625.
		float default_WHRatio = (float) binding.playerView.getWidth() / (float) binding.playerView.getVideoSurfaceView().getHeight();
		// previewScale gets the height lost by scaling. With a 1920-tall player and a ratio of
		// 0.5625, that is 1920 minus 1080, or 840.
		viewModel.previewScale = ((float) binding.playerView.getHeight()
										- (float) binding.playerView.getHeight() * default_WHRatio);
		
		// The new height is the old height times the ratio, and the width is two pixels less, so
		// the example becomes 1080 by 1078, centered in the parent.
		params.height = (int) ((float) binding.playerView.getHeight() * default_WHRatio);
		params.width = params.height - 2;
		LogHelper.logDebug(TAG, "playerView : height : " + params.height);
		LogHelper.logDebug(TAG, "playerView : width : " + params.width);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		binding.playerView.setLayoutParams(params);
		binding.playerView.requestLayout();
	}
	
	/**
	 * Turns the crop rectangle drawn over the preview into source-video pixels and stores them in
	 * viewModel.cropX, cropY, cropWidth and cropHeight. It takes the frame size as displayed after
	 * rotation metadata, swaps it again if the preview is sideways, scales the on-screen rectangle
	 * by video-to-surface size, then maps it through the preview rotation.
	 */
	private void computeCropRect() {
		if (exoPlayer == null || exoPlayer.getVideoFormat() == null) {
			return;
		}
		int originVideoWidth = exoPlayer.getVideoFormat().width;
		int originVideoHeight = exoPlayer.getVideoFormat().height;
		// 视频旋转90或270度时交换宽高
		int rotationDegrees = exoPlayer.getVideoFormat().rotationDegrees;
		if (rotationDegrees == 90 || rotationDegrees == 270) {
			originVideoWidth = exoPlayer.getVideoFormat().height;
			originVideoHeight = exoPlayer.getVideoFormat().width;
		}
		LogHelper.logDebug(TAG, "rotationDegrees : " + rotationDegrees);
		// These sizes follow the preview orientation so they scale against surfaceWidth and
		// surfaceHeight, which onSurfaceSizeChanged swaps the same way.
		int cropViewWidth = originVideoWidth;
		int cropViewHeight = originVideoHeight;
		if (!isNormalRotation()) {
			cropViewWidth = originVideoHeight;
			cropViewHeight = originVideoWidth;
		}
		Rect cropRect = binding.cropImageView.getCropRect();
		// An all-zero rectangle from the crop view counts as no selection, and the last stored
		// rectangle is reused.
		if (cropRect == null || (cropRect.left == 0 && cropRect.top == 0 && cropRect.right == 0 && cropRect.bottom == 0)) {
			cropRect = viewModel.cropRect;
		}
		viewModel.cropRect = cropRect;
		if (cropRect == null) {
			CrashReporter.logThrowable(new TrimException("编辑裁切异常"));
			ToastUtils.showShort(hostActivity, "编辑异常请重试");
			return;
		}
		
		// Integer scaling from surface to video pixels, with truncation. Example: a 1920x1080
		// frame shown on a 960x540 surface maps a rectangle at left 100, width 300 to x 200, width
		// 600.
		int x = cropRect.left * cropViewWidth / surfaceWidth;
		int y = cropRect.top * cropViewHeight / surfaceHeight;
		int w = cropRect.width() * cropViewWidth / surfaceWidth;
		int h = cropRect.height() * cropViewHeight / surfaceHeight;
		int cropWidth;
		int cropHeight;
		// Exact float comparisons: only the four quarter turns map the rectangle, and any other
		// angle falls back to the whole frame.
		if (binding.playerView.getRotation() == 0.0F) {
			// 左上角为坐标原点，向下与向右为正方向
			cropWidth = w;
			cropHeight = h;
		} else if (binding.playerView.getRotation() == 90.0F) {
			// At 90 degrees the on-screen y becomes the video x, the video y is measured back from
			// the bottom edge, and width and height trade places.
			int temp = x;
			x = y;
			y = originVideoHeight - temp - w;
			cropWidth = h;
			cropHeight = w;
		} else if (binding.playerView.getRotation() == 180.0F) {
			// A half turn mirrors both axes. Example: frame width 1920, x 200, w 600 gives x 1120.
			x = originVideoWidth - x - w;
			y = originVideoHeight - y - h;
			cropWidth = w;
			cropHeight = h;
		} else if (binding.playerView.getRotation() == 270.0F) {
			// At 270 degrees x is measured back from the right edge, y takes the on-screen x, and
			// width and height trade places again.
			int temp = originVideoWidth - y - h;
			y = x;
			x = temp;
			cropWidth = h;
			cropHeight = w;
		} else {
			x = 0;
			y = 0;
			cropWidth = cropViewWidth;
			cropHeight = cropViewHeight;
		}
		viewModel.cropX = x;
		viewModel.cropY = y;
		viewModel.cropWidth = cropWidth;
		viewModel.cropHeight = cropHeight;
		// With the 1:1 ratio chosen, the shorter side wins. Example: 600x598 after rounding
		// becomes 598x598.
		if (getResources().getString(R.string.crop_ratio_1b1).equals(cropRatioType)) {
			if (viewModel.cropWidth != viewModel.cropHeight) {
				int min = Math.min(viewModel.cropWidth, viewModel.cropHeight);
				viewModel.cropWidth = min;
				viewModel.cropHeight = min;
			}
		}
		
		LogHelper.logDebug(TAG, "cropWidth : " + viewModel.cropWidth);
		LogHelper.logDebug(TAG, "cropHeight : " + viewModel.cropHeight);
		
		// Keeps the rectangle inside the frame. Example: x 1500 with width 600 in a 1920 frame
		// becomes width 420.
		if (viewModel.cropX + viewModel.cropWidth > originVideoWidth) {
			viewModel.cropWidth = originVideoWidth - viewModel.cropX;
		}
		
		if (viewModel.cropY + viewModel.cropHeight > originVideoHeight) {
			viewModel.cropHeight = originVideoHeight - viewModel.cropY;
		}
		
		// In delogo mode the rectangle stays one pixel inside every edge: an x or y of 0 moves to
		// 1, and a rectangle reaching the far edge is cut to end short of it. Example: x 1, width
		// 1920 in a 1920 frame becomes width 1918.
		if (viewModel.needSaveFrameRate) {
			if (viewModel.cropX == 0) {
				viewModel.cropX = 1;
			}
			if (viewModel.cropY == 0) {
				viewModel.cropY = 1;
			}
			if (viewModel.cropX + viewModel.cropWidth >= originVideoWidth) {
				viewModel.cropWidth = originVideoWidth - viewModel.cropX;
				viewModel.cropWidth = viewModel.cropWidth - 1;
			}
			if (viewModel.cropY + viewModel.cropHeight >= originVideoHeight) {
				viewModel.cropHeight = originVideoHeight - viewModel.cropY;
				viewModel.cropHeight = viewModel.cropHeight - 1;
			}
		}
	}
	
	/**
	 * Discards the open panel's work when leaving it is confirmed. The trim panel reloads the
	 * player source and resets the clip to the full duration, and the speed panel returns to
	 * normal speed. restoreUi then closes the panel.
	 */
	private void finishEditing() {
		if (viewModel.trimPanelShown) {
			prepareMediaSource();
			viewModel.setNeedSaveClip(false, 0L, getDuration());
		} else if (viewModel.speedPanelShown) {
			setSpeed(1.0F);
		}
		restoreUi();
	}
	
	/**
	 * Output size for watermark images is the displayed frame size, or the crop size once a crop
	 * is pending. The container and this size are handed to saveStickerAsync.
	 */
	private void computeWatemark() {
		if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {
			int width = exoPlayer.getVideoFormat().width;
			int height = exoPlayer.getVideoFormat().height;
			int rotationDegrees = exoPlayer.getVideoFormat().rotationDegrees;
			if (rotationDegrees == 90 || rotationDegrees == 270) {
				width = exoPlayer.getVideoFormat().height;
				height = exoPlayer.getVideoFormat().width;
			}
			if (viewModel.needSaveCrop) {
				width = viewModel.cropWidth;
				height = viewModel.cropHeight;
			}
			LogHelper.logDebug(TAG, "computeWatemark dstWidth : " + width);
			LogHelper.logDebug(TAG, "computeWatemark dstHeight : " + height);
			if (watermarkView != null) {
				viewModel.saveStickerAsync(binding.watermarkContainer, width, height);
			}
		}
	}
	
	/**
	 * ExoPlayer can report negative positions before playback starts. Clamping to zero keeps seeks
	 * and the time bar in range, and 0 is also the result when no player exists.
	 */
	private long getPlayerPosition() {
		long position = 0;
		if (exoPlayer != null) {
			position = exoPlayer.getCurrentPosition();
			if (position <= 0) {
				position = 0;
			}
		}
		return position;
	}
	
	/**
	 * Plays only the stored clip when a trim is pending and its range is valid. Example: start
	 * 3000 with end 3000 fails the check, and the full file plays.
	 */
	private void prepareMediaSource() {
		if (viewModel.needSaveClip) {
			if (viewModel.clipEndMs > 0 && viewModel.clipEndMs > viewModel.clipStartMs) {
				LogHelper.logDebug(TAG, "prepareClipMediaSource");
				prepareClipMediaSource(viewModel.clipStartMs, viewModel.clipEndMs);
				return;
			}
		}
		LogHelper.logDebug(TAG, "prepareDefaultMediaSource");
		prepareDefaultMediaSource();
	}
	
	/**
	 * ExoPlayer reports an unknown duration as a negative unset value, which is mapped to 0;
	 * onTimerTick treats 0 as not ready.
	 */
	private long getDuration() {
		long duration = 0;
		if (exoPlayer != null) {
			duration = exoPlayer.getDuration();
			if (duration <= 0) {
				duration = 0;
			}
		}
		return duration;
	}
	
	/**
	 * Stores the trim view's current range as a pending clip, then navigates to the picker with
	 * the video path.
	 */
	private void finishTrimRange() {
		if (trimView != null) {
			viewModel.needSaveClip = true;
			viewModel.setClipRange(trimView.getRangeStartTime(), trimView.getRangeEndTime());
		}
		getNavController().navigate(VideoEditFragmentDirections.actionToPicker(videoPath));
	}
	
	private float getPlayerVolume() {
		if (exoPlayer != null) {
			return exoPlayer.getVolume();
		}
		return 1.0f;
	}
	
	/**
	 * Builds the music player only when a music path is stored. The MediaItem is clipped to
	 * trimStartMs..trimEndMs, so position 0 of this player is the trim start, and the final seek
	 * lines it up with the video.
	 */
	private void initAudioPlayer() {
		if (!TextUtils.isEmpty(viewModel.bgmPath)) {
			if (audioPlayer != null) {
				releaseAudioPlayer();
			}
			
			LogHelper.logDebug(TAG, "initAudioPlayer");
			audioPlayer = new SimpleExoPlayer.Builder(hostActivity).build();
			audioPlayer.setVolume(viewModel.bgmVolume);
			MediaItem mediaItem = new MediaItem.Builder()
							.setUri(viewModel.bgmPath)
							.setClipStartPositionMs(viewModel.trimStartMs)
							.setClipEndPositionMs(viewModel.trimEndMs)
							.build();
			audioPlayer.setMediaItem(mediaItem);
			audioPlayer.prepare();
			audioPlayer.setPlayWhenReady(true);
			seekAudioTo(getPlayerPosition());
		}
	}
	
	/**
	 * Closes whichever panel is open and returns to plain editing. Stickers lose their edit
	 * handles, and canEdit turns on unless video is playing. The three posted values reverse what
	 * postUiState set; the panel view itself stays in panelContainer until the next addPanelView
	 * clears it.
	 */
	private void restoreUi() {
		if (binding.textContainer.getVisibility() == View.GONE) {
			binding.textContainer.setVisibility(View.VISIBLE);
		}
		
		if (binding.watermarkContainer.getVisibility() == View.GONE) {
			binding.watermarkContainer.setVisibility(View.VISIBLE);
		}
		if (viewModel.watermarkPanelShown) {
			setWatermarkStickersEditable(false);
		}
		if (viewModel.textPanelShown) {
			setTextStickersEditable(false);
		}
		// needSaveFrameRate is left alone, so delogo mode survives closing the other panels.
		viewModel.trimPanelShown = false;
		viewModel.audioPanelShown = false;
		viewModel.textPanelShown = false;
		viewModel.cropPanelShown = false;
		viewModel.speedPanelShown = false;
		viewModel.watermarkPanelShown = false;
		if (!isPlayingNow()) {
			viewModel.canEditLiveData.setValue(Boolean.TRUE);
		}
		viewModel.canUndoLiveData.postValue(Boolean.FALSE);
		viewModel.canRedoLiveData.postValue(Boolean.FALSE);
		viewModel.needSaveLiveData.postValue(Boolean.TRUE);
	}
	
	/**
	 * Gives the crop image view a transparent bitmap the size of the preview. Zero sizes are
	 * skipped because Bitmap.createBitmap rejects them.
	 */
	private void showPlaceholder(int viewWidth, int viewHeight) {
		if (viewWidth > 0 && viewHeight > 0) {
			ColorDrawable color = new ColorDrawable(Color.TRANSPARENT);
			Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			color.draw(canvas);
			binding.cropImageView.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Runs after the crop view's next layout pass. With a crop pending, it recomputes the crop in
	 * video pixels and asks the view model for the on-screen rectangle of the cropped preview. It
	 * then outlines that rectangle with cropOverlay and resizes the text and watermark layers to
	 * its size.
	 */
	private void postCropOverlay() {
		binding.cropImageView.post(new Runnable() {
			@Override
			public void run() {
				if (viewModel.needSaveCrop) {
					computeCropRect();
					RectF overlayRect = viewModel.applyCropPreview(videoWidth, videoHeight,
							binding.playerView.getVideoSurfaceView(), binding.playerView);
					
					if (overlayRect != null) {
						binding.cropOverlay.setVisibility(View.VISIBLE);
						binding.cropOverlay.setRect(overlayRect.left, overlayRect.top, overlayRect.right, overlayRect.bottom);
						resizeTrimLayout((int) (overlayRect.right - overlayRect.left),
								(int) (overlayRect.bottom - overlayRect.top));
						updateWatermarkSize((int) (overlayRect.right - overlayRect.left),
								(int) (overlayRect.bottom - overlayRect.top));
					}
				}
			}
		});
	}
	
	/**
	 * Creates the preview player once; a call while one exists does nothing. Pending speed and
	 * rotation are applied before the source is prepared. The listener below drives the timer,
	 * music, loading state and all size-dependent layout.
	 */
	private void initPlayer() {
		if (exoPlayer != null) {
			return;
		}
		LogHelper.logDebug(TAG, "initPlayer");
		exoPlayer = new SimpleExoPlayer.Builder(hostActivity).build();
		if (viewModel.needSaveSpeed) {
			setSpeed(viewModel.speedRate);
		}
		
		if (viewModel.needSaveRotation) {
			setRotation(viewModel.rotation);
		}
		binding.playerView.setPlayer(exoPlayer);
		prepareMediaSource();
		exoPlayer.addListener(new Player.Listener() {
			@Override
			public void onPlayerError(PlaybackException error) {
				LogHelper.logError(TAG, "ExoPlaybackException:" + error.getMessage());
				CrashReporter.logThrowable(new Throwable("VideoEditFragment onPlayerError"));
				// A stream that fell behind its live window restarts from the default position.
				// Any other error hands a valid file to the player screen, or shows a toast when
				// the file is not a valid video.
				if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
					exoPlayer.seekToDefaultPosition();
					exoPlayer.prepare();
				} else {
					if (!TextUtils.isEmpty(videoPath)) {
						if (FileNameUtils.isValidVideo(videoPath)) {
							// Keeps the edit state through this fragment's destruction, since
							// popBackStack removes this screen before the player opens.
							skipRelease = true;
							getNavController().popBackStack();
							getNavController().navigate(VideoEditFragmentDirections.actionToPlayer(videoPath, isGif));
						} else {
							ToastUtils.showShort(hostActivity, "无效视频，请重新选择视频");
						}
					}
				}
			}
			
			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
				switch (playbackState) {
					case Player.STATE_READY:
						LogHelper.logDebug(TAG, "STATE_READY");
						// Ready and playing: starts the timer and music, and sets loading to
						// FALSE, which disables editing through updateEditableState.
						if (playWhenReady) {
							LogHelper.logDebug(TAG, "playWhenReady");
							startPlayTimer();
							startAudio();
							viewModel.loadingLiveData.setValue(Boolean.FALSE);
							setSubtitlePlaySelect(true);
							setCropPlaySelect(true);
						} else {
							// Ready but paused: stops the timer and music, refreshes the time bar
							// length, and sets loading to TRUE so editing tools come back.
							stopTimer();
							setSubtitlePlaySelect(false);
							setCropPlaySelect(false);
							LogHelper.logDebug(TAG, "playWhenReady true");
							pauseAudioIfPlaying();
							long duration = getDuration();
							binding.timeBar.setDuration(duration);
							viewModel.loadingLiveData.setValue(Boolean.TRUE);
						}
						break;
					// Ended and idle share one path. stopAudio stops rather than pauses, which
					// leaves the music player idle, so startAudio prepares it again on the next
					// play.
					case Player.STATE_ENDED:
					case Player.STATE_IDLE:
						stopTimer();
						LogHelper.logDebug(TAG, "STATE_IDLE");
						LogHelper.logDebug(TAG, "STATE_ENDED");
						stopAudio();
						viewModel.loadingLiveData.setValue(Boolean.TRUE);
						setSubtitlePlaySelect(false);
						setCropPlaySelect(false);
						break;
				}
			}
			
			@Override
			public void onSurfaceSizeChanged(int width, int height) {
				LogHelper.logDebug(TAG, "videoPath:" + videoPath);
				LogHelper.logDebug(TAG, "onSurfaceSizeChanged");
				LogHelper.logDebug(TAG, "onSurfaceSizeChanged width:" + width);
				LogHelper.logDebug(TAG, "onSurfaceSizeChanged height:" + height);
				// Sizes are stored in the preview's orientation, swapped for a quarter turn, to
				// match the swap computeCropRect applies to the video size. The layout listener
				// then resizes the overlays.
				surfaceWidth = width;
				surfaceHeight = height;
				if (!isNormalRotation()) {
					surfaceWidth = height;
					surfaceHeight = width;
				}
				attachLayoutListener();
			}
			
			@Override
			public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
				// Resizes the player view before reading the new dimensions. With a crop pending,
				// it restores the placeholder and the saved rectangle, then redraws the overlay
				// after layout.
				changePlayViewSize();
				videoWidth = videoSize.width;
				videoHeight = videoSize.height;
				long duration = getDuration();
				// currentTimeLiveData receives the total duration as elapsed time. Example: 125000
				// ms becomes 02:05.
				viewModel.currentTimeLiveData.setValue(DateUtils.formatElapsedTime(duration / 1000));
				if (viewModel.needSaveCrop) {
					showPlaceholder(viewWidth, viewHeight);
					binding.cropImageView.setCropRect(viewModel.cropRect);
					postCropOverlay();
				}
			}
		});
	}
	
	/**
	 * Reapplies rotation and speed from the view model and moves sticker views kept in this
	 * fragment's panel objects into the rebuilt containers. Each sticker is detached from its old
	 * parent first, since a view may have only one parent.
	 */
	private void attachStickerViews() {
		if (viewModel.needSaveRotation) {
			setRotation(viewModel.rotation);
		}
		if (viewModel.needSaveSpeed) {
			setSpeed(viewModel.speedRate);
		}
		
		if (viewModel.needSaveSubTitle) {
			if (textStickerView != null) {
				List<StickerView> textStickerList = textStickerView.getTextStickerViews();
				if (textStickerList != null) {
					Iterator<StickerView> iterator = textStickerList.iterator();
					while (iterator.hasNext()) {
						StickerView next = iterator.next();
						ViewParent parent = next.getParent();
						if (parent instanceof ViewGroup) {
							((ViewGroup) parent).removeView(next);
						}
						binding.textContainer.addView(next);
					}
				}
			}
		}
		
		// Watermark stickers are moved when a watermark is pending or the watermark panel was open
		// when the view was torn down.
		if (viewModel.needSaveStickerPNG || viewModel.watermarkPanelShown) {
			if (watermarkView != null) {
				List<StickerView> watermarkStickerList = watermarkView.getTextStickerViews();
				if (watermarkStickerList != null) {
					Iterator<StickerView> iterator = watermarkStickerList.iterator();
					while (iterator.hasNext()) {
						StickerView next = iterator.next();
						ViewParent parent = next.getParent();
						if (parent instanceof ViewGroup) {
							((ViewGroup) parent).removeView(next);
						}
						binding.watermarkContainer.addView(next);
					}
				}
			}
		}
	}
	
	/**
	 * Only 0, 180 and 360 count as upright. 90, 270 and any other angle count as sideways and
	 * trigger the width/height swaps.
	 */
	private boolean isNormalRotation() {
		return binding.playerView.getRotation() == 0.0F || binding.playerView.getRotation() == 180.0F
											|| binding.playerView.getRotation() == 360.0F;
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
	
	/**
	 * Runs on the thread started by computeSubtitle. Each sticker not marked deleted renders
	 * itself to an image at the output size. Those that end up with an image path become beans
	 * carrying that path and the sticker's times, and the whole batch is added to the view model
	 * at the end.
	 */
	private void collectSubtitleStickers(CopyOnWriteArrayList<StickerView> textStickerViews, int dstWidth, int dstHeight, List<SubtitleStickerBean> subtitleList) {
		for (StickerView mStickerView : textStickerViews) {
			if (!mStickerView.isDeleted()) {
				mStickerView.saveAsImage(dstWidth, dstHeight);
				if (!TextUtils.isEmpty(mStickerView.getStickerPath())) {
					SubtitleStickerBean bean = new SubtitleStickerBean();
					bean.setStickerImagePath(mStickerView.getStickerPath());
					bean.setStartTime(mStickerView.getStartTime());
					bean.setEntTime(mStickerView.getEndTime());
					LogHelper.logDebug(TAG, "SubtitleStickerBean : " + bean.toString());
					subtitleList.add(bean);
				}
			}
		}
		viewModel.subtitleList.addAll(subtitleList);
	}
	
	/**
	 * Returns false when no player exists, which restoreUi and the play button treat as paused.
	 */
	private boolean isPlayingNow() {
		if (exoPlayer != null) {
			return exoPlayer.isPlaying();
		}
		return false;
	}
	
	/**
	 * Handles a music path from audioPathLiveData. Posting an empty string consumes the value, and
	 * the isEmpty check ignores it when replayed. When a different track replaces a stored one,
	 * its trim range resets to the whole new file, from 0 to its length.
	 */
	private void onAudioPathChanged(String s) {
		if (!TextUtils.isEmpty(s)) {
			getFauViewModel().audioPathLiveData.postValue("");
			if (audioEditView != null) {
				LogHelper.logDebug(TAG, "接收添加的音乐path:" + s);
				String path = s;
				if (audioEditView != null) {
					if (!TextUtils.isEmpty(viewModel.bgmPath) && !viewModel.bgmPath.equals(path)) {
						viewModel.trimStartMs = 0;
						viewModel.trimEndMs = VideoUtils.getDuration(hostActivity, path);
						audioEditView.setTimeRange(viewModel.trimStartMs, viewModel.trimEndMs);
					}
					audioEditView.setAudioPath(path);
				}
			}
		}
	}
	
	/**
	 * Loading TRUE means playback is stopped. Editing is then enabled except while the crop, text
	 * or watermark panel or delogo mode is active. Loading FALSE always disables editing.
	 */
	private void updateEditableState(Boolean aBoolean) {
		if (aBoolean) {
			if (!viewModel.cropPanelShown && !viewModel.textPanelShown && !viewModel.watermarkPanelShown
					&& !viewModel.needSaveFrameRate) {
				viewModel.canEditLiveData.setValue(Boolean.TRUE);
			}
		} else {
			viewModel.canEditLiveData.setValue(Boolean.FALSE);
		}
	}
	
	/**
	 * Uses the same consume-by-empty-string pattern as the music path. The chosen image becomes a
	 * sticker in the watermark panel and in watermarkContainer; without a watermark panel object
	 * the path is dropped.
	 */
	private void onWatermarkPathChanged(String s) {
		LogHelper.logDebug(TAG, "addImageWateMarkPathObserver : path : " + s);
		if (!TextUtils.isEmpty(s)) {
			getFauViewModel().watermarkPathLiveData.postValue("");
			if (watermarkView != null) {
				StickerView mStickerView = watermarkView.addImageSticker(s);
				binding.watermarkContainer.addView(mStickerView);
			}
		}
	}
	
	/**
	 * The tick's own time argument goes unused; the player's position is read instead. Ticks are
	 * skipped until the duration is known. After that, the time bar, time label, subtitle
	 * visibility, text panel and trim cursor all follow the position.
	 */
	private void onTimerTick(long timeMs) {
		long position = getPlayerPosition();
		long duration = getDuration();
		if (duration <= 0) {
			return;
		}
		
		binding.timeBar.setDuration(duration);
		setPosition(position);
		updateSubtitleTime(position);
		updateTextStickerTime(position);
		updateTrimCursor(position);
	}
	
	/**
	 * Positive-button handler of the exit dialog. With a panel open, it discards only that panel's
	 * edits through finishEditing. Otherwise it leaves the screen, and a navigation failure is
	 * printed rather than thrown. It returns null where the Kotlin callback expects Unit.
	 */
	private Unit onExitConfirmed(MaterialDialog dlg) {
		if (exitDialog != null) {
			exitDialog.dismiss();
		}
		
		Boolean canExit = viewModel.canUndoLiveData.getValue();
		if (canExit != null && canExit) {
			finishEditing();
		} else {
			try {
				getNavController().navigateUp();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Called only from the one-second delayed post in showDelogoPanel.
	 */
	private void markLoadingDone() {
		viewModel.canRedoLiveData.setValue(Boolean.TRUE);
	}
	
	/**
	 * Posted until after the trim view's layout so the stored range times are applied once it has
	 * a size.
	 */
	private void trimPostLayout() {
		trimView.applyRange();
	}
	
	private void trimPostLayoutGif() {
		trimView.applyRange();
	}
	
	/**
	 * Runs on a worker thread started by updateSubtitleTime. While a clip plays, player positions
	 * are relative to the clip start, so clipStartMs is added to compare against sticker times.
	 * Example: clip start 5000 with position 2000 gives 7000, which shows a 6000..8000 sticker.
	 * Exceptions are logged and swallowed.
	 */
	private void updateSubtitleVisibility(long position) {
		try {
			for (StickerView subtitleView : textStickerView.getTextStickerViews()) {
				long startTime = subtitleView.getStartTime();
				long endTime = subtitleView.getEndTime();
				long curTime;
				if (viewModel.needSaveClip) {
					curTime = viewModel.clipStartMs + position;
				} else {
					curTime = position;
				}
				if (curTime >= startTime && curTime <= endTime && !subtitleView.isDeleted()) {
					// This runs off the main thread, so visibility changes go through
					// runOnUiThread.
					hostActivity.runOnUiThread(() -> subtitleView.setVisibility(View.VISIBLE));
					continue;
				}
				hostActivity.runOnUiThread(() -> subtitleView.setVisibility(View.GONE));
			}
		} catch (Exception e) {
			LogHelper.logDebug(TAG, "updateSubtitle : " + e.getMessage());
		}
	}
	
	private void refreshSubtitleLayout() {
		computeSubtitle();
	}
	
	private void refreshWatermarkLayout() {
		computeWatemark();
	}
	
	/**
	 * Music plays only when a saved track or a mix in progress is flagged; otherwise the music
	 * player is left alone.
	 */
	private void pauseAudioIfPlaying() {
		if (viewModel.needSaveAudio || viewModel.needSaveAudioMix) {
			if (audioPlayer != null && audioPlayer.isPlaying()) {
				audioPlayer.pause();
			}
		}
	}
	
	private void pausePlayer() {
		if (exoPlayer != null && exoPlayer.isPlaying()) {
			exoPlayer.setPlayWhenReady(false);
		}
	}
	
	private void togglePlayPause() {
		if (exoPlayer != null) {
			if (exoPlayer.isPlaying()) {
				LogHelper.logDebug(TAG, "pausePlay");
				pausePlayer();
			} else {
				LogHelper.logDebug(TAG, "resumePlay");
				resumePlayer();
			}
		}
	}
	
	/**
	 * Replaces the player's item with a clipped copy of the video, so reported positions and
	 * duration become relative to the clip. Example: a clip of 5000..12000 reports 7000 ms.
	 */
	private void prepareClipMediaSource(long startPositionMs, long endPositionMs) {
		LogHelper.logDebug(TAG, "prepareClipMediaSource() :startPositionUs :" + startPositionMs + "   endPositionUs" + endPositionMs);
		if (exoPlayer != null) {
			MediaItem mediaItem = new MediaItem.Builder().setUri(videoPath).setClipStartPositionMs(startPositionMs)
					.setClipEndPositionMs(endPositionMs).build();
			exoPlayer.setMediaItem(mediaItem);
			exoPlayer.prepare();
		}
	}
	
	private void checkAdAvailability() {
		if (!AdManager.getInstance().isAdsEnabled()) {
			return;
		}
	}
	
	private void prepareDefaultMediaSource() {
		if (exoPlayer != null) {
			MediaItem mediaItem = new MediaItem.Builder().setUri(videoPath).build();
			exoPlayer.setMediaItem(mediaItem);
			exoPlayer.prepare();
		}
	}
	
	/**
	 * Also detaches the view so it no longer points at a released player.
	 */
	private void releaseExoPlayer() {
		if (exoPlayer != null) {
			LogHelper.logDebug(TAG, "releaseExoPlayer");
			exoPlayer.release();
			exoPlayer = null;
			binding.playerView.setPlayer(null);
		}
	}
	
	private void releaseAudioPlayer() {
		if (audioPlayer != null) {
			LogHelper.logDebug(TAG, "releaseAudioPlayer");
			audioPlayer.release();
			audioPlayer = null;
		}
	}
	
	/**
	 * Starts the music only when a track is flagged and the video position is before the music's
	 * known end. It is aligned to the video position before playing.
	 */
	private void startAudio() {
		if ((viewModel.needSaveAudio || viewModel.needSaveAudioMix) && audioPlayer != null) {
			long position = getPlayerPosition();
			long duration = audioPlayer.getDuration();
			if (!audioPlayer.isPlaying() && position < duration) {
				// An idle player, for example after stopAudio, must be prepared again before it
				// can play; an ended one goes back to 0.
				if (audioPlayer.getPlaybackState() == Player.STATE_IDLE) {
					audioPlayer.prepare();
					audioPlayer.seekTo(position);
				} else if (audioPlayer.getPlaybackState() == Player.STATE_ENDED) {
					audioPlayer.seekTo(0);
				}
				if (!audioPlayer.getPlayWhenReady()) {
					audioPlayer.setPlayWhenReady(true);
					seekAudioTo(position);
				}
			}
		}
	}
	
	/**
	 * Restarts the video from 0 and plays it; used after new music is confirmed.
	 */
	private void restartPlayer() {
		if (exoPlayer != null) {
			exoPlayer.seekTo(0);
			exoPlayer.setPlayWhenReady(true);
		}
	}
	
	private void updateTextStickerTime(long position) {
		if (textStickerView != null) {
			textStickerView.seekTo(position);
		}
	}
	
	private void resumePlayer() {
		if (exoPlayer != null) {
			if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
				exoPlayer.prepare();
			} else if (exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
				exoPlayer.seekTo(0);
			}
			exoPlayer.setPlayWhenReady(true);
		}
	}
	
	/**
	 * Rotates rotateView and records the angle. Any angle strictly between 0 and 360 is a pending
	 * rotation, while 0 or 360 clears it. With computeRotation, taps cycle 90, 180, 270, then 0,
	 * which clears the flag.
	 */
	private void setRotation(float rotation) {
		binding.rotateView.setRotation(rotation);
		if (rotation > 0.0F && rotation < 360.0F) {
			viewModel.setNeedSaveRotation(true, (int) rotation);
		} else {
			viewModel.setNeedSaveRotation(false, 0);
		}
	}
	
	private void seekPlayer(long position) {
		if (exoPlayer != null) {
			exoPlayer.seekTo(position);
			seekAudioTo(position);
		}
	}
	
	private void setTextStickersEditable(boolean editable) {
		if (textStickerView != null && textStickerView.getTextStickerViews() != null) {
			for (StickerView mStickerView : textStickerView.getTextStickerViews()) {
				if (!editable && mStickerView.isShowHelpBox()) {
					mStickerView.setShowHelpBox(false);
				}
				mStickerView.setEditEnabled(editable);
			}
		}
	}
	
	/**
	 * Rates under 0.5 are raised to 0.5, so 0.25 plays at 0.5. Only a rate of exactly 1 clears the
	 * pending-speed flag. The flag is stored even with no player, so initPlayer can apply it
	 * later.
	 */
	private void setSpeed(float ratio) {
		LogHelper.logDebug(TAG, "speed :" + ratio);
		if (ratio < 0.5) {
			ratio = 0.5f;
		}
		if (exoPlayer != null) {
			exoPlayer.setPlaybackParameters(new PlaybackParameters(ratio));
		}
		if (ratio != 1f) {
			viewModel.setNeedSaveSpeed(true, ratio);
		} else {
			viewModel.setNeedSaveSpeed(false, ratio);
		}
	}
	
	/**
	 * Formats whole seconds, so 75500 ms shows as 01:15, and sets the LiveData only when the text
	 * changes. Expects totalTimeLiveData to hold a value already.
	 */
	private void setPosition(long position) {
		binding.timeBar.setPosition(position);
		String timeStr = DateUtils.formatElapsedTime(position / 1000);
		if (!viewModel.totalTimeLiveData.getValue().equals(timeStr)) {
			viewModel.totalTimeLiveData.setValue(timeStr);
		}
	}
	
	private void setSubtitlePlaySelect(boolean flag) {
		if (textStickerView != null) {
			textStickerView.setPlaySelect(flag);
		}
	}
	
	private void setCropPlaySelect(boolean flag) {
		if (cropView != null) {
			cropView.setPlaySelect(flag);
		}
	}
	
	/**
	 * Starts ticking only while the player actually plays. The timer is created once and reused
	 * until stopTimer discards it, and the pauseSeek call here is undone by resumeSeek in
	 * stopTimer.
	 */
	private void startPlayTimer() {
		if (exoPlayer != null && exoPlayer.isPlaying()) {
			LogHelper.logDebug(TAG, "setUpTimer");
			if (textStickerView != null) {
				textStickerView.pauseSeek();
			}
			if (progressTimer == null) {
				progressTimer = new ProgressTimer();
				progressTimer.setTickListener(position -> onTimerTick(position));
			}
			progressTimer.start();
		}
	}
	
	private void setWatermarkStickersEditable(boolean editable) {
		if (watermarkView != null && watermarkView.getTextStickerViews() != null) {
			for (StickerView mStickerView : watermarkView.getTextStickerViews()) {
				if (!editable && mStickerView.isShowHelpBox()) {
					mStickerView.setShowHelpBox(false);
				}
				mStickerView.setEditEnabled(editable);
			}
		}
	}
	
	private void setPlayerVolume(float volume) {
		if (exoPlayer != null) {
			exoPlayer.setVolume(volume);
		}
	}
	
	/**
	 * Builds a new audio panel each time, seeded with the stored volume, track and trim range.
	 */
	private void showAudioPanel() {
		viewModel.audioPanelShown = true;
		audioEditView = new EditAudioView(hostActivity);
		audioEditView.setVolume(viewModel.volumeRate);
		audioEditView.setAudioPath(viewModel.bgmPath);
		audioEditView.setTimeRange(viewModel.trimStartMs, viewModel.trimEndMs);
		
		audioEditView.setListener(new EditAudioView.EditAudioListener() {
			@Override
			public void onAudioConfirmed(String sourcePath, float volume, long trimStartMs, long trimEndMs) {
				// Marks a mix in progress and rebuilds the music player with the new track and
				// range, then restarts the video.
				viewModel.needSaveAudioMix = true;
				viewModel.bgmPath = sourcePath;
				viewModel.bgmVolume = volume;
				viewModel.trimStartMs = trimStartMs;
				viewModel.trimEndMs = trimEndMs;
				initAudioPlayer();
				restartPlayer();
			}
			
			@Override
			public void onDialogShown() {
				pausePlayer();
			}
			
			@Override
			public void onBack() {
				// Navigation failures are logged and reported rather than thrown.
				try {
					getNavController().navigate(VideoEditFragmentDirections.actionToAudioList());
				} catch (Exception e) {
					LogHelper.logDebug(TAG, e.getMessage());
					CrashReporter.logThrowable(new Exception("showAudioListFragment异常"));
				}
			}
			
			@Override
			public void onVolumeChanged(float value) {
				setPlayerVolume(value);
				viewModel.volumeRate = value;
			}
			
			@Override
			public void onAudioRemoved() {
				LogHelper.logDebug(TAG, "onEditAudioDelete");
				viewModel.setNeedSaveAudio(false, getPlayerVolume());
				viewModel.resetAudioState();
				releaseAudioPlayer();
			}
			
			@Override
			public void onAudioSaved(String audioPath, float volume, long startMs, long endMs) {
				restoreUi();
				viewModel.needSaveAudioMix = false;
				if (TextUtils.isEmpty(audioPath)) {
					return;
				}
				viewModel.setNeedSaveAudio(true, getPlayerVolume());
				viewModel.bgmPath = audioPath;
				viewModel.bgmVolume = volume;
				viewModel.trimStartMs = startMs;
				viewModel.trimEndMs = endMs;
			}
			
			@Override
			public void onCancelled() {
				restoreUi();
			}
		});
		addPanelView(audioEditView);
	}
	
	/**
	 * Reuses one watermark panel for the fragment's lifetime so its stickers persist. Stickers
	 * become editable, and general editing is disabled while the panel is open.
	 */
	private void showWatermarkPanel() {
		viewModel.watermarkPanelShown = true;
		setWatermarkStickersEditable(true);
		viewModel.canEditLiveData.setValue(Boolean.FALSE);
		if (watermarkView == null) {
			watermarkView = new VideoAddWateMarkView(hostActivity);
		}
		
		watermarkView.setStickerSize(viewWidth, viewHeight);
		watermarkView.setOnAddWatemarkClickListener(new VideoAddWateMarkView.AddWatermarkListener() {
			@Override
			public void onPlayClicked() {
				togglePlayPause();
			}
			
			@Override
			public void onStickerAdded(StickerView sticker) {
				binding.watermarkContainer.addView(sticker);
			}
			
			@Override
			public void onAddImageClicked() {
				getNavController().navigate(VideoNavDirections.toImageSelectDialog("TYPE_WATEMARK"));
			}
			
			@Override
			public void onConfirmClicked() {
				// A watermark is recorded only if at least one sticker exists; its images are then
				// rendered at output size.
				if (watermarkView != null && watermarkView.getTextStickerViews() != null
						&& watermarkView.getTextStickerViews().size() > 0) {
					viewModel.needSaveStickerPNG = true;
					computeWatemark();
				}
				restoreUi();
			}
			
			@Override
			public void onStickerRemoved(StickerView sticker) {
				try {
					binding.watermarkContainer.removeView(sticker);
				} catch (Exception e) {
					LogHelper.logDebug(TAG, "onDeleteWateMark : " + e.getMessage());
				}
			}
			
			@Override
			public void onClose() {
				restoreUi();
			}
		});
		addPanelView(watermarkView);
	}
	
	private void showCropPanel() {
		// Hides the text and watermark layers so only video shows under the crop window. Any
		// applied crop preview is undone so the full frame is visible, and the overlay outline is
		// hidden until the crop is confirmed or closed.
		binding.textContainer.setVisibility(View.GONE);
		binding.watermarkContainer.setVisibility(View.GONE);
		viewModel.canRedoLiveData.setValue(Boolean.TRUE);
		viewModel.cropPanelShown = true;
		viewModel.canEditLiveData.setValue(Boolean.FALSE);
		if (viewModel.needSaveCrop) {
			viewModel.resetTextureTransform(binding.playerView.getVideoSurfaceView());
		}
		binding.cropOverlay.setVisibility(View.GONE);
		cropView = new VideoCropView(hostActivity);
		if (!TextUtils.isEmpty(cropRatioType)) {
			cropView.setCropRatioType(cropRatioType);
		}
		cropView.setListener(new VideoCropView.CropListener() {
			@Override
			public void onPlayClicked() {
				togglePlayPause();
			}
			
			@Override
			public void onCloseClicked() {
				restoreUi();
				viewModel.canRedoLiveData.setValue(Boolean.FALSE);
				postCropOverlay();
			}
			
			@Override
			public void onCropRatioSelected(String ratio) {
				cropRatioType = ratio;
				// Labels come from string resources, so the comparison is against the localized
				// text. Free releases the fixed aspect, and an unknown label leaves the crop view
				// unchanged.
				if (getResources().getString(R.string.crop_ratio_free).equals(ratio)) {
					binding.cropImageView.setFixedAspectRatio(false);
				} else if (getResources().getString(R.string.crop_ratio_1b1).equals(ratio)) {
					binding.cropImageView.setAspectRatio(1, 1);
				} else if (getResources().getString(R.string.crop_ratio_9b16).equals(ratio)) {
					binding.cropImageView.setAspectRatio(9, 16);
				} else if (getResources().getString(R.string.crop_ratio_16b9).equals(ratio)) {
					binding.cropImageView.setAspectRatio(16, 9);
				} else if (getResources().getString(R.string.crop_ratio_4b3).equals(ratio)) {
					binding.cropImageView.setAspectRatio(4, 3);
				} else if (getResources().getString(R.string.crop_ratio_3b4).equals(ratio)) {
					binding.cropImageView.setAspectRatio(3, 4);
				}
			}
			
			@Override
			public void onPreviewClicked() {
				computeCropRect();
				getNavController().navigate(VideoEditFragmentDirections.actionToPicker(videoPath));
			}
			
			@Override
			public void onConfirmClicked() {
				// Confirming records the crop and redraws the overlay once layout allows.
				viewModel.needSaveCrop = true;
				viewModel.setNeedSaveCrop(true);
				viewModel.canRedoLiveData.setValue(Boolean.FALSE);
				restoreUi();
				postCropOverlay();
			}
		});
		addPanelView(cropView);
		if (isPlayingNow()) {
			setCropPlaySelect(true);
		}
		// Re-measures the preview so the crop view and overlays match the current player size.
		attachLayoutListener();
	}
	
	/**
	 * Creates the dialog on first use. Later calls show it if hidden and dismiss it if it is
	 * already showing.
	 */
	private void showExitDialog() {
		if (exitDialog == null) {
			exitDialog = new MaterialDialog(hostActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
			exitDialog.message(0, hostActivity.getResources().getString(R.string.video_edit_back_hint), null);
			exitDialog.positiveButton(0, hostActivity.getResources().getString(R.string.dialog_text_exit), dialog -> onExitConfirmed(dialog));
			exitDialog.negativeButton(0, hostActivity.getResources().getString(R.string.dialog_text_cancel), null);
			exitDialog.show();
		} else if (!exitDialog.isShowing()) {
			exitDialog.show();
		} else {
			exitDialog.dismiss();
		}
	}
	
	/**
	 * Counterpart of restoreUi: marks a panel as open and holds back the save state until it
	 * closes.
	 */
	private void postUiState() {
		viewModel.needSaveLiveData.postValue(Boolean.FALSE);
		viewModel.canUndoLiveData.postValue(Boolean.TRUE);
	}
	
	/**
	 * Disables other editing and, after one second, marks redo available. Confirming turns on
	 * delogo mode, computes the one-pixel-inset crop rectangle and starts the save flow. Closing
	 * leaves the screen.
	 */
	private void showDelogoPanel() {
		viewModel.canEditLiveData.setValue(Boolean.FALSE);
		// Handler() binds to the calling thread's looper, here the main thread, so the delayed
		// task runs on the UI thread.
		new Handler().postDelayed(() -> markLoadingDone(), 1000L);
		if (delogoView == null) {
			delogoView = new VideoDelogoView(hostActivity);
		}
		delogoView.setOnAddWatemarkClickListener(new VideoDelogoView.DelogoListener() {
			@Override
			public void onPlayClicked() {
				togglePlayPause();
			}
			
			@Override
			public void onDelogoClicked() {
				viewModel.needSaveFrameRate = true;
				computeCropRect();
				saveVideo();
			}
			
			@Override
			public void onClose() {
				getNavController().navigateUp();
			}
		});
		addPanelView(delogoView);
	}
	
	/**
	 * The text panel is created once and reused, so its stickers and listener survive closing and
	 * reopening it.
	 */
	private void showTextPanel() {
		viewModel.textPanelShown = true;
		viewModel.canEditLiveData.setValue(Boolean.FALSE);
		setTextStickersEditable(true);
		if (textStickerView == null) {
			textStickerView = new AddTextView(hostActivity);
			textStickerView.setStickerSize(viewWidth, viewHeight);
			textStickerView.setVideoPath(videoPath);
			textStickerView.setListener(new AddTextView.TextEditListener() {
				@Override
				public void onPlayClicked() {
					LogHelper.logDebug(TAG, "onVideoPlayOrPause");
					togglePlayPause();
				}
				
				@Override
				public void onSeekStarted() {
					pausePlayer();
				}
				
				@Override
				public void onSeekProgress(long position) {
					seekPlayerTo(position);
					setPosition(position);
					updateSubtitleTime(position);
				}
				
				@Override
				public void onStickerDeleted(StickerView sticker) {
					try {
						binding.textContainer.removeView(sticker);
					} catch (Exception e) {
						LogHelper.logDebug(TAG, "onTextDeleted : " + e.getMessage());
					}
				}
				
				@Override
				public void onStickerAdded(StickerView sticker) {
					try {
						binding.textContainer.addView(sticker);
					} catch (Exception e) {
						LogHelper.logDebug(TAG, "onTextAdded : " + e.getMessage());
					}
				}
				
				@Override
				public void onConfirmClicked() {
					// Subtitles are recorded only if at least one sticker exists; computeSubtitle
					// then renders them at output size.
					if (textStickerView.getTextStickerViews() != null && textStickerView.getTextStickerViews().size() > 0) {
						viewModel.setNeedSaveSubTitle(true);
						computeSubtitle();
					}
					restoreUi();
				}
				
				@Override public void onSectionTimeChanged(int position, long start, long end) {
				}
				
				@Override
				public void onSectionSelected(int position) {
				}
			});
		}
		// With a trim pending, the panel's timeline covers only the clip. Its end label is the
		// clip length, for example 12000 minus 5000, or 7000 ms.
		if (viewModel.needSaveClip) {
			textStickerView.setEndTimeText(viewModel.clipEndMs - viewModel.clipStartMs);
			textStickerView.getmSectionSeekLayout().setTrim(viewModel.clipStartMs, viewModel.clipEndMs);
		}
		
		addPanelView(textStickerView);
		// Playback pauses while text is being edited.
		pausePlayer();
	}
	
	/**
	 * Output size is the displayed frame size, or the crop size once a crop is pending. Sticker
	 * images are rendered on a new thread so the UI is not blocked.
	 */
	private void computeSubtitle() {
		if (exoPlayer != null && exoPlayer.getVideoFormat() != null) {
			int width = exoPlayer.getVideoFormat().width;
			int height = exoPlayer.getVideoFormat().height;
			int rotationDegrees = exoPlayer.getVideoFormat().rotationDegrees;
			if (rotationDegrees == 90 || rotationDegrees == 270) {
				width = exoPlayer.getVideoFormat().height;
				height = exoPlayer.getVideoFormat().width;
			}
			if (viewModel.needSaveCrop) {
				width = viewModel.cropWidth;
				height = viewModel.cropHeight;
			}
			int dstWidth = width;
			int dstHeight = height;
			LogHelper.logDebug(TAG, "computeSubTilte dstWidth : " + dstWidth);
			LogHelper.logDebug(TAG, "computeSubTilte dstHeight : " + dstHeight);
			if (textStickerView != null) {
				CopyOnWriteArrayList<StickerView> textStickerViews = textStickerView.getTextStickerViews();
				List<SubtitleStickerBean> subtitleList = new CopyOnWriteArrayList<>();
				// The list is emptied before the worker starts and filled by one addAll when it
				// finishes, so readers in between see it empty.
				viewModel.subtitleList.clear();
				if (textStickerViews != null) {
					new Thread(() -> collectSubtitleStickers(textStickerViews, dstWidth, dstHeight, subtitleList)).start();
				}
			}
		}
	}
	
	/**
	 * Only a confirmed value is applied. Changes while dragging are ignored, and closing keeps the
	 * previous speed.
	 */
	private void showSpeedPanel() {
		ChangeSpeedView mChangeSpeedView = new ChangeSpeedView(hostActivity);
		mChangeSpeedView.setSpeed(viewModel.speedRate);
		viewModel.speedPanelShown = true;
		mChangeSpeedView.setListener(new ChangeSpeedView.ChangeSpeedListener() {
			@Override
			public void onSpeedConfirmed(float value) {
				setSpeed(value);
				restoreUi();
			}
			
			@Override
			public void onCloseClicked() {
				restoreUi();
			}
			
			@Override public void onSpeedChanged(float value) {
			}
		});
		addPanelView(mChangeSpeedView);
	}
	
	/**
	 * Builds a new trim view each time using the file's duration from VideoUtils. Dragging the
	 * range reloads the player with that clip. Confirming stores the clip, and in GIF mode it
	 * saves at once.
	 */
	private void showTrimPanel() {
		viewModel.trimPanelShown = true;
		trimView = new VideoTrimView(hostActivity, isGif);
		trimView.setVideoUri(Uri.parse(videoPath));
		long duration = VideoUtils.getDuration(hostActivity, videoPath);
		trimView.setDuration(duration);
		viewModel.videoDurationMs = duration;
		trimView.setListener(new VideoTrimView.TrimListener() {
			@Override
			public void onSeek(long position) {
				seekPlayerTo(position);
			}
			
			@Override
			public void onRangeDragStart(long startPositionMs, long endPositionMs) {
				// The player now plays only the dragged range, so its positions start at 0 at the
				// range start.
				prepareClipMediaSource(startPositionMs, endPositionMs);
				viewModel.videoDurationMs = endPositionMs - startPositionMs;
				viewModel.playStartMs = startPositionMs;
				viewModel.playEndMs = endPositionMs;
			}
			
			@Override
			public void onCancel() {
				restoreUi();
			}
			
			@Override
			public void onTrimConfirmed(long startPositionMs, long endPositionMs) {
				viewModel.setNeedSaveClip(true, startPositionMs, endPositionMs);
				restoreUi();
				// Subtitle timing follows the new clip: the text panel's timeline is cut to the
				// range and the subtitle images are rendered again.
				if (!isGif) {
					if (textStickerView != null) {
						textStickerView.setEndTimeText(viewModel.clipEndMs - viewModel.clipStartMs);
						textStickerView.getmSectionSeekLayout().setTrim(startPositionMs, endPositionMs);
						computeSubtitle();
					}
				} else {
					// needSaveMirror is set and the save flow starts at once, unless the file has
					// disappeared.
					viewModel.needSaveMirror = true;
					if (!new File(videoPath).exists()) {
						ToastUtils.showShort(hostActivity, "文件不存在！");
						return;
					}
					saveVideo();
				}
			}
			
			@Override
			public void onPreviewRange(long startMs, long endMs) {
				finishTrimRange();
			}
			
			@Override
			public void onTimeEdit(boolean startTime, long startMs, long endMs) {
				// A true startTime means the start is being edited, so onTimeSelected replaces the
				// start and keeps the end. Example: range 2000..8000 with 3000 picked becomes
				// 3000..8000; editing the end with 6000 gives 2000..6000.
				trimFromEnd = startTime;
				viewModel.videoDurationMs = duration;
				viewModel.playStartMs = trimView.getRangeStartTime();
				viewModel.playEndMs = trimView.getRangeEndTime();
				ChooseGifTimeDialog chooseGifTimeDialog = ChooseGifTimeDialog.newInstance(startTime);
				chooseGifTimeDialog.setTimeListener(new ChooseGifTimeDialog.TimeListener() {
					@Override
					public void onTimeSelected(long time) {
						long start = time;
						long end;
						if (trimFromEnd) {
							end = trimView.getRangeEndTime();
						} else {
							end = time;
							start = trimView.getRangeStartTime();
						}
						viewModel.playStartMs = start;
						viewModel.playEndMs = end;
						trimView.setRange(start, end);
						if (textStickerView != null) {
							textStickerView.setEndTimeText(viewModel.clipEndMs - viewModel.clipStartMs);
							textStickerView.getmSectionSeekLayout().setTrim(start, end);
							computeSubtitle();
						}
					}
					
					@Override public void onDismiss(long time) {
					}
				});
				chooseGifTimeDialog.show(hostActivity.getSupportFragmentManager(), "ChooseGifTimeDialog");
			}
		});
		// A stored clip is shown again once the trim view has laid out. In GIF mode the stored
		// clip is then cleared.
		if (viewModel.needSaveClip) {
			trimView.setRangeStartTime(viewModel.clipStartMs);
			trimView.setRangeEndTime(viewModel.clipEndMs);
			trimView.post(() -> trimPostLayout());
			if (isGif) {
				viewModel.needSaveClip = false;
				viewModel.setClipRange(0L, 0L);
			}
		} else if (isGif && duration > 20000L) {
			trimView.setRangeStartTime(0L);
			trimView.setRangeEndTime(20000L);
			trimView.updateGifButtonState(true);
			viewModel.playStartMs = 0L;
			viewModel.playEndMs = 20000L;
			trimView.post(() -> trimPostLayoutGif());
		}
		addPanelView(trimView);
	}
	
	/**
	 * Stop rather than pause, so startAudio prepares the music again on the next play.
	 */
	private void stopAudio() {
		if (viewModel.needSaveAudio || viewModel.needSaveAudioMix) {
			if (audioPlayer != null && audioPlayer.isPlaying()) {
				audioPlayer.stop();
			}
		}
	}
	
	/**
	 * When both ad switches allow it, a save dialog is shown and export waits for
	 * saveResultObserver. Otherwise export opens directly with the current path and GIF flag.
	 */
	private void saveVideo() {
		if (AdManager.getInstance().isAdsEnabled()
				&& com.pridelor.libbase.adlibrary.AdManager.getInstance().isAdSlotEnabled("video_edit")) {
			BasePermissionDialogFragment saveDialog = new SaveVideoDialog();
			saveViewModel.dialogConfirmed.observe(getViewLifecycleOwner(), saveResultObserver);
			saveDialog.show(getChildFragmentManager(), "VideoEditSaveDialog");
			return;
		}
		getNavController().navigate(VideoEditFragmentDirections.actionToExport(videoPath, isGif));
	}
	
	/**
	 * Measures the preview on the next layout pass. It then sizes the crop view, watermark layer
	 * and crop outline to match, and refreshes placeholder, watermark, subtitle and crop rectangle
	 * as their pending flags require.
	 */
	private void attachLayoutListener() {
		binding.cropImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removes itself on the first layout pass, so each call measures once.
				binding.cropImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				
				TextureView videoSurfaceView = (TextureView) binding.playerView.getVideoSurfaceView();
				if (videoSurfaceView != null) {
					int width = videoSurfaceView.getWidth();
					int height = videoSurfaceView.getHeight();
					viewWidth = width;
					viewHeight = height;
					// Layers take the sideways footprint when rotated: a 1080x608 surface turned
					// 90 degrees gives 608x1080 layers. viewWidth and viewHeight keep the
					// unswapped size.
					if (!isNormalRotation()) {
						LogHelper.logError("isNormalRotation:%s", String.valueOf(isNormalRotation()));
						int temp = width;
						width = height;
						height = temp;
					}
					
					RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
					lp.addRule(RelativeLayout.CENTER_IN_PARENT);
					binding.cropImageView.setLayoutParams(lp);
					
					lp = (RelativeLayout.LayoutParams) binding.watermarkContainer.getLayoutParams();
					lp.width = width;
					lp.height = height;
					lp.addRule(RelativeLayout.CENTER_IN_PARENT);
					binding.watermarkContainer.setLayoutParams(lp);
					
					if (!viewModel.needSaveCrop) {
						showPlaceholder(viewWidth, viewHeight);
					}
					
					if (viewModel.needSaveStickerPNG) {
						computeWatemark();
					}
					
					if (viewModel.watermarkPanelShown && watermarkView != null) {
						watermarkView.setStickerSize(viewWidth, viewHeight);
					}
					
					if (viewModel.needSaveSubTitle) {
						computeSubtitle();
					}
					
					if (binding.cropOverlay.getVisibility() == View.VISIBLE) {
						LogHelper.logDebug(TAG, "ovFillOverWidth : " + width);
						LogHelper.logDebug(TAG, "ovFillOverHeight : " + height);
						lp = (RelativeLayout.LayoutParams) binding.cropOverlay.getLayoutParams();
						// The outline is two pixels larger than the preview in each direction.
						lp.width = width + 2;
						lp.height = height + 2;
						lp.addRule(RelativeLayout.CENTER_IN_PARENT);
						binding.cropOverlay.setLayoutParams(lp);
					}
					if (viewModel.needSaveCrop && viewModel.cropRect != null) {
						// Reapplied in a post so it lands after the new layout params take effect.
						binding.cropImageView.post(() -> {
							binding.cropImageView.setCropRect(viewModel.cropRect);
						});
					}
				}
			}
		});
	}
	
	/**
	 * Discards the timer so startPlayTimer builds a fresh one, and drops any queued tick message.
	 */
	private void stopTimer() {
		if (progressTimer != null) {
			progressTimer.stop();
			progressTimer.removeMessages(0);
			progressTimer = null;
		}
		if (textStickerView != null) {
			textStickerView.resumeSeek();
		}
	}
	
	/**
	 * Despite its name, this resizes textContainer, the subtitle layer, to the cropped preview.
	 * When both a crop and subtitles are pending, it renders the subtitles again after layout.
	 */
	private void resizeTrimLayout(int width, int height) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.textContainer.getLayoutParams();
		lp.width = width;
		lp.height = height;
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		binding.textContainer.setLayoutParams(lp);
		if (viewModel.needSaveSubTitle && viewModel.needSaveCrop) {
			binding.textContainer.post(() -> {
				refreshSubtitleLayout();
			});
		}
	}
	
	/**
	 * Each call starts a new thread for the visibility check, which posts its view changes back to
	 * the UI thread.
	 */
	private void updateSubtitleTime(long position) {
		if (textStickerView != null && textStickerView.getTextStickerViews() != null) {
			new Thread(() -> updateSubtitleVisibility(position)).start();
		}
	}
	
	/**
	 * Sizes the watermark layer to the cropped preview. When both a crop and a watermark are
	 * pending, it renders the watermark images again after layout.
	 */
	private void updateWatermarkSize(int width, int height) {
		LogHelper.logDebug(TAG, "updateWatemarkSize");
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.watermarkContainer.getLayoutParams();
		lp.width = width;
		lp.height = height;
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		binding.watermarkContainer.setLayoutParams(lp);
		if (viewModel.needSaveStickerPNG && viewModel.needSaveCrop) {
			LogHelper.logDebug(TAG, "updateWatemarkSize : computeWatemark()");
			binding.watermarkContainer.post(() -> {
				refreshWatermarkLayout();
			});
		}
	}
	
	private void updateTrimCursor(long position) {
		if (trimView != null) {
			trimView.showSeekBarAt(position);
		}
	}
	
	/**
	 * Adds a quarter turn and wraps at 360, so 270 becomes 0.
	 */
	private float computeRotation(float srcRotation) {
		return (srcRotation + 90.0F) % 360.0F;
	}
	
	@Override public boolean isAdExempt() {
		return true;
	}
	
	/**
	 * Click targets bound into the layout as eventHandler in getFragmentConfig. Each method maps a
	 * control to a panel or action of the enclosing fragment.
	 */
	public class EditorClickHandler {
		/**
		 * Receives the reversed file from VideoReverseDialog. The current path is kept in
		 * draftName, the reversed path becomes current, and the player and the text panel's
		 * timeline switch to it.
		 */
		private void onReverseSelected(String path) {
			viewModel.needSaveCopy = true;
			viewModel.draftName = videoPath;
			videoPath = path;
			releaseExoPlayer();
			initPlayer();
			if (textStickerView != null && textStickerView.getmSectionSeekLayout() != null) {
				textStickerView.getmSectionSeekLayout().setVideoPath(videoPath);
			}
			viewModel.setNeedSaveReverse(true);
		}
		
		public void onBackClick() {
			navigateBack();
		}
		
		public void onAudioClick() {
			showAudioPanel();
		}
		
		public void onWatermarkClick() {
			showWatermarkPanel();
		}
		
		public void onGifTipsClick() {
			// The tip's subtitle embeds 20, matching the 20000 ms GIF default in showTrimPanel.
			String message = String.valueOf(20L);
			TipsDialog.newInstance(getString(R.string.dialog_tips_gif_title),
					getString(R.string.dialog_tips_gif_sub_title, message))
					.show(hostActivity.getSupportFragmentManager(), "TipsDialog");
		}
		
		public void onCropClick() {
			showCropPanel();
		}
		
		public void onReverseClick() {
			// Once a reversed copy exists, each tap swaps videoPath and draftName, toggling
			// between the two files without reversing again. The reverse flag follows whether the
			// current path contains _edited.
			if (!TextUtils.isEmpty(viewModel.draftName)) {
				String tempCopyPath = viewModel.draftName;
				viewModel.draftName = videoPath;
				videoPath = tempCopyPath;
				releaseExoPlayer();
				initPlayer();
				if (textStickerView != null && textStickerView.getmSectionSeekLayout() != null) {
					textStickerView.getmSectionSeekLayout().setVideoPath(videoPath);
				}
				viewModel.setNeedSaveReverse(videoPath.contains("_edited"));
				return;
			}
			VideoReverseDialog.newInstance(videoPath, path -> onReverseSelected(path))
					.show(hostActivity.getSupportFragmentManager(), "VideoEditReverseDialog");
		}
		
		public void onPlayClick() {
			// Ignored while the watermark panel is open; that panel has its own play control
			// through togglePlayPause.
			if (viewModel.watermarkPanelShown) {
				return;
			}
			if (isPlayingNow()) {
				pausePlayer();
			} else {
				resumePlayer();
			}
		}
		
		public void onSaveClick() {
			if (!new File(videoPath).exists()) {
				ToastUtils.showShort(hostActivity, "文件不存在！");
				return;
			}
			// One analytics label is sent for each pending clip, rotation or speed edit before
			// saving.
			if (viewModel.needSaveClip) {
				Analytics.getInstance().trackVideoEditType(hostActivity, ActionType.EditToolLabels.label1);
			}
			if (viewModel.needSaveRotation) {
				Analytics.getInstance().trackVideoEditType(hostActivity, ActionType.EditToolLabels.label2);
			}
			if (viewModel.needSaveSpeed) {
				Analytics.getInstance().trackVideoEditType(hostActivity, ActionType.EditToolLabels.label3);
			}
			saveVideo();
		}
		
		public void onRotateClick() {
			MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
			// A missing MediaInfo defaults to 1.0, which passes; only a reported duration of 0 or
			// less blocks rotation.
			float duration = mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 1.0F;
			LogHelper.logDebug(TAG, "exoPlayer.getDuration():" + getDuration());
			if (duration <= 0.0F) {
				ToastUtils.showShort(hostActivity, "视频无内容，不可旋转");
			} else {
				setRotation(computeRotation(binding.rotateView.getRotation()));
			}
		}
		
		public void onTextClick() {
			showTextPanel();
		}
		
		public void onSpeedClick() {
			MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
			// A missing MediaInfo defaults to 4.0, which passes; a reported 3.0 or less is refused
			// with a toast.
			float duration = mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 4.0F;
			if (duration <= 3.0F) {
				ToastUtils.showShort(hostActivity, "视频时长小于3秒，不可加速");
			} else {
				showSpeedPanel();
			}
		}
		
		public void onTrimClick() {
			MediaInfo mediaInfo = MediaInfoHelper.getMediaInfo(videoPath);
			// A missing MediaInfo defaults to 2.0, which passes; a reported 1.0 or less is refused
			// with a toast.
			float duration = mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 2.0F;
			if (duration <= 1.0F) {
				ToastUtils.showShort(hostActivity, "视频时长小于1秒，不可剪辑");
			} else {
				showTrimPanel();
			}
		}
	}
}
