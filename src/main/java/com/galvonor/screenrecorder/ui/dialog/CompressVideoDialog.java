/*
 * Lets the user lower a video's resolution and bitrate before export, then hands the choices to
 * the activity-scoped VideoEditViewModel and navigates to the export screen. initView reads the
 * file's duration, dimensions, bitrate and byte size, snaps the shorter side down to a standard
 * height, and wires up two seek bars. Moving the resolution bar sets a recommended bitrate on the
 * bitrate bar, and the bitrate bar's listener rewrites the bitrate text and the size estimate. The
 * text views double as state: computeTargetSize, updateSizeLabel and saveCompressTask parse
 * numbers back out of tvResolution and tvBitrate, so those texts must stay parseable.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;

import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.SizeUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;

import java.io.File;
import java.util.Locale;

import unnamed.AudioNavDirections;
import unnamed.BaseDialogFragment;
import unnamed.CompressVideoDialogArgs;
import unnamed.DialogCompressVideoBinding;
import com.bumptech.glide.Glide;
import unnamed.MediaUtils;
import unnamed.VideoEditViewModel;
import unnamed.VideoUtils;

public class CompressVideoDialog extends BaseDialogFragment {
    private static final String TAG = CompressVideoDialog.class.getSimpleName();
    /**
     * Candidate short-side heights in ascending order. initView picks one array by the snapped
     * source height, and the resolution bar's progress is used directly as an index into it.
     */
    private final int[] RESOLUTIONS_ALL = new int[]{
            240, 360, 480, 540, 720, 1080
    };
    private final int[] RESOLUTIONS_720_MAX = new int[]{
            240, 360, 480, 540, 720
    };
    private final int[] RESOLUTIONS_540_MAX = new int[]{
            240, 360, 480, 540
    };
    private final int[] RESOLUTIONS_480_MAX = new int[]{
            240, 360, 480
    };
    private final int[] RESOLUTIONS_360_MAX = new int[]{
            240, 360
    };
    private final int[] RESOLUTIONS_240_ONLY = new int[]{
            240
    };
    /**
     * Source dimensions in pixels as reported by VideoUtils; computeTargetSize keeps their aspect
     * ratio.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Duration is in milliseconds, bitrate in bits per second (divided by 1,000,000 for the Mbps
     * text) and file size in bytes; all three feed the size estimate.
     */
    private long durationMs;
    private float bitrate;
    private long fileSize;
    private VideoEditViewModel viewModel;
    private String filePath;
    private DialogCompressVideoBinding binding;
    /**
     * Set in initView; its indices line up with the resolution seek bar's progress values.
     */
    private int[] resolutions;

    /**
     * Divides the bitrate by 8 for bytes per second, multiplies by whole seconds, then adds back
     * the part of the file not explained by the source bitrate. Example: 10,500 ms gives 10 s.
     * With a source of 8,000,000 bps and 11,000,000 bytes the remainder is 1,000,000, so a target
     * of 4,000,000 bps estimates 500,000 × 10 + 1,000,000 = 6,000,000 bytes. Passing the source
     * bitrate returns fileSize itself.
     */
    private long estimateOutputSize(float targetBitrate) {
        return (long) (targetBitrate / 8) * (durationMs / 1000) + getRemainingSize();
    }

    /**
     * Bytes left after subtracting the source bitrate times whole seconds; this goes negative when
     * that product exceeds the file length.
     */
    private long getRemainingSize() {
        return fileSize - (long) (bitrate / 8) * (durationMs / 1000);
    }

    /**
     * Odd values are bumped up by one, e.g. 853 becomes 854, so output dimensions are even.
     */
    private int roundToEven(int value) {
        if (value % 2 != 0) {
            return value + 1;
        }
        return value;
    }

    /**
     * Reads the chosen size back from the resolution label by deleting every character other than
     * digits and parentheses, so the label must reduce to a bare number. In landscape the value is
     * the height and the width is scaled: 1920x1080 at 720 gives 1920*720/1080 = 1280, so
     * 1280x720. Otherwise the value becomes the width: 1080x2340 at 720 gives 2340*720/1080 =
     * 1560, so 720x1560.
     */
    private int[] computeTargetSize() {
        int resultHeight = Integer.parseInt(binding.tvResolution.getText().toString().replaceAll("[^(0-9)]", ""));
        int resultWidth = 0;
        if (videoWidth > videoHeight) {
            resultWidth = videoWidth * resultHeight / videoHeight;
            resultWidth = roundToEven(resultWidth);
            return new int[]{resultWidth, resultHeight};
        } else {
            resultWidth = resultHeight;
            resultHeight = videoHeight * resultWidth / videoWidth;
            resultHeight = roundToEven(resultHeight);
            return new int[]{resultWidth, resultHeight};
        }
    }

    /**
     * Chooses a tier string by threshold. 540 and 480 share the standard string, 320 to 479 use
     * the normal one, and anything lower, such as 240, uses the flow one.
     */
    private String formatResolutionLabel(int height) {
        if (height >= 1080) {
            return String.format(Locale.CHINA, getString(R.string.super_placeholder), height);
        } else if (height >= 720) {
            return String.format(Locale.CHINA, getString(R.string.high_placeholder), height);
        } else if (height >= 540) {
            return String.format(Locale.CHINA, getString(R.string.standard_placeholder), height);
        } else if (height >= 480) {
            return String.format(Locale.CHINA, getString(R.string.standard_placeholder), height);
        } else if (height >= 320) {
            return String.format(Locale.CHINA, getString(R.string.normal_placeholder), height);
        } else {
            return String.format(Locale.CHINA, getString(R.string.flow_placeholder), height);
        }
    }

    /**
     * Returns the array length minus the index of the first entry not greater than val. With the
     * ascending arrays used here, either the first entry already qualifies or none does, and both
     * leave idx at 0, so the result is the length, e.g. 5 for RESOLUTIONS_720_MAX.
     */
    private int countResolutionsAbove(int[] arr, int val) {
        int len = arr.length;
        int idx = 0;

        for (int i = 0; i < len; i++) {
            int temp = arr[i];
            if (val == temp || val > temp) {
                idx = i;
                break;
            }
        }

        return len - idx;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onObtainFreeResult(int verticalSize, Boolean result) {
        // Posting false clears the held value; LiveData replays its latest value to each new
        // observer, and a lingering true would start another save.
        if (result) {
            LogHelper.logDebug(TAG, "obtainFreeEvent");
            getSharedViewModel().vipClosedSignal.postValue(false);
            saveCompressTask(verticalSize);
        }
    }

    /**
     * For non-VIP users with ads enabled this only opens the VIP dialog. The save then runs only
     * when the shared vipClosedSignal turns true.
     */
    private void onConfirmClicked(int verticalSize, View v) {
        if (!VipInfoManager.getInstance().getVipInfo().isVip && AdManager.getInstance().isAdsEnabled()) {
            JoinVipDialogService.start(hostActivity, JoinVipDialogService.compressType);
        } else {
            saveCompressTask(verticalSize);
        }
    }

    /**
     * Returning true consumes every touch, so the bar cannot move and only the toast appears.
     * initView attaches this only when the source is 240 or lower.
     */
    private boolean onResolutionTouch(View v, MotionEvent event) {
        ToastUtils.showShort(getContext(), getString(R.string.text_video_resolution_limit_smallest));
        return true;
    }

    /**
     * The same lock for the bitrate bar, attached only when the source bitrate is 1 Mbps or lower.
     */
    private boolean onBitrateTouch(View v, MotionEvent event) {
        ToastUtils.showShort(getContext(), getString(R.string.text_video_limit_smallest));
        return true;
    }

    /**
     * Does nothing when filePath is empty. targetHeight receives the height captured when the
     * dialog opened, while resizeWidth and resizeHeight follow the resolution label's current
     * selection.
     */
    private void saveCompressTask(int verticalSize) {
        if (!TextUtils.isEmpty(filePath)) {
            //标志需要压缩，存入高度
            viewModel.needSaveResize = true;
            viewModel.targetHeight = verticalSize;
            // 将调整后的码率存到后缀
            float value = Float.parseFloat(binding.tvBitrate.getText().toString().replace("Mbps", ""));
            long result = (long) (value * 1024);
            int[] screenSizeArray = computeTargetSize();
            viewModel.resizeSuffix = result + "k";
            viewModel.resizeWidth = screenSizeArray[0];
            viewModel.resizeHeight = screenSizeArray[1];
            LogHelper.logDebug(TAG, "save()");
            NavController navController = getNavController();
            navController.navigate(
                    AudioNavDirections.toExportDirections(filePath, false)
            );
        }
    }

    /**
     * Converts the Mbps text back to bits per second for the estimate. The accent color runs from
     * two characters after the first occurrence of a fixed marker character to the end of the
     * text.
     */
    private void updateSizeLabel() {
        String origin = SizeUtils.formatVideoSize(fileSize);
        String compressed = SizeUtils.formatVideoSize(estimateOutputSize(Float.parseFloat(binding.tvBitrate.getText().toString().replace("Mbps", "")) * 1000000L));
        String sourceText = requireContext().getString(R.string.text_compress_size, origin, compressed);
        int startPost = sourceText.indexOf("后");
        Spannable spanned = new SpannableString(sourceText);
        spanned.setSpan(new ForegroundColorSpan(requireContext().getResources().
                        getColor(R.color.colorAccent)),
                startPost + 2, spanned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvVideoSize.setText(spanned);
    }

    /**
     * Uses two decimals. Locale.CHINA gives a dot as the decimal separator, which Float.parseFloat
     * needs when the text is read back.
     */
    private String formatBitrateValue(float bitrate) {
        return String.format(Locale.CHINA, "%.2fMbps", bitrate);
    }

    @Override
    public View getCustomView() {

        return binding.getRoot();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView(View view, Bundle savedInstanceState) {
        // An empty path ends setup early, leaving viewModel unset and no listeners attached, so
        // the buttons do nothing.
        Bundle b = requireArguments();
        CompressVideoDialogArgs args = CompressVideoDialogArgs.fromBundle(b);
        filePath = args.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        viewModel = getActivityViewModel(VideoEditViewModel.class);
        Glide.with(binding.ivVideoImage).load(filePath).thumbnail(0.33f).centerCrop().into(binding.ivVideoImage);
        durationMs = VideoUtils.getDuration(getContext(), filePath);
        //第几秒
        String second = DateUtils.formatElapsedTime(durationMs / 1000);
        binding.tvVideoDuration.setText(second);
        videoWidth = VideoUtils.getVideoWidth(getContext(), filePath);
        videoHeight = VideoUtils.getVideoHeight(getContext(), filePath);
        // Snaps the short side down to the next standard height below it, e.g. 900 becomes 720 and
        // 300 becomes 240. Exact standard values, values of 1080 or more and values of 240 or less
        // stay unchanged.
        int currentHeight = Math.min(videoWidth, videoHeight);
        if (currentHeight > 720 && currentHeight < 1080) {
            currentHeight = 720;
        } else if (currentHeight > 540 && currentHeight < 720) {
            currentHeight = 540;
        } else if (currentHeight > 480 && currentHeight < 540) {
            currentHeight = 480;
        } else if (currentHeight > 360 && currentHeight < 480) {
            currentHeight = 360;
        } else if (currentHeight > 240 && currentHeight < 360) {
            currentHeight = 240;
        }
        binding.tvResolution.setText(formatResolutionLabel(currentHeight));
        bitrate = VideoUtils.getBitRate(getContext(), filePath);
        float currentBitrate = bitrate / 1000000;
        binding.tvBitrate.setText(formatBitrateValue(currentBitrate));
        fileSize = new File(filePath).length();
        String physicalSize = SizeUtils.formatVideoSize(fileSize);
        // Estimating with the source bitrate yields exactly fileSize, so both sizes in the first
        // label match.
        long estimateSize = estimateOutputSize(bitrate);
        String compressSize = SizeUtils.formatVideoSize(estimateSize);
        String sourceText = requireContext().getString(R.string.text_compress_size, physicalSize, compressSize);
        String flag = requireContext().getString(R.string.text_compress_size_index);
        // The accent color starts right after the marker text taken from a string resource and
        // runs to the end.
        int startPost = sourceText.indexOf(flag);
        Spannable spanned = new SpannableString(sourceText);
        spanned.setSpan(new ForegroundColorSpan(requireContext().getResources().getColor(R.color.colorAccent)),
                startPost + flag.length(), spanned.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvVideoSize.setText(spanned);
        binding.ibClose.setOnClickListener(this::onCloseClicked);
        // Captured once, so later resolution changes do not alter the height passed to the confirm
        // and VIP paths.
        final int verticalSize = currentHeight;
        getSharedViewModel().vipClosedSignal.observe(getViewLifecycleOwner(), (Boolean result) -> onObtainFreeResult(verticalSize, result));
        binding.tvCompress.setOnClickListener(v -> onConfirmClicked(verticalSize, v));
        if (currentHeight <= 240) {
            binding.seekVideoResolution.setOnTouchListener(this::onResolutionTouch);
        }
        // A 1440 source also takes RESOLUTIONS_ALL, which caps the choice at 1080. Heights left at
        // or below 240 take RESOLUTIONS_240_ONLY.
        if (currentHeight >= 1080) {
            resolutions = RESOLUTIONS_ALL;
        } else if (currentHeight >= 720) {
            resolutions = RESOLUTIONS_720_MAX;
        } else if (currentHeight >= 540) {
            resolutions = RESOLUTIONS_540_MAX;
        } else if (currentHeight >= 480) {
            resolutions = RESOLUTIONS_480_MAX;
        } else if (currentHeight >= 360) {
            resolutions = RESOLUTIONS_360_MAX;
        } else {
            resolutions = RESOLUTIONS_240_ONLY;
        }
        // The top index becomes the bar's max and starting progress. A single-entry array gives 0,
        // which is forced to 1; that bar is always locked by the touch listener above.
        int step = countResolutionsAbove(resolutions, currentHeight) - 1;
        if (step == 0) {
            step = 1;
        }
        // These calls run before the listener is attached, so they do not fire onProgressChanged.
        // incrementProgressBy changes nothing because progress is already at max.
        binding.seekVideoResolution.setMax(step);
        binding.seekVideoResolution.setProgress(step);
        binding.seekVideoResolution.incrementProgressBy(1);
        binding.seekVideoResolution.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is set first because computeTargetSize reads it back. The pixel count
                // maps through MediaUtils to bits per second, then to Mbps. setProgress clamps to
                // the bitrate bar's max, so the suggestion never exceeds the source bitrate, and
                // the call fires the bitrate listener.
                int value = CompressVideoDialog.this.resolutions[progress];
                binding.tvResolution.setText(formatResolutionLabel(value));
                int[] targetSize = computeTargetSize();
                int targetScreenSize = targetSize[0] * targetSize[1];
                // 码率更新
                float bitRate = (float) MediaUtils.getBitrateForResolution(targetScreenSize) / 1000000.0f;
                binding.seekVideoBitrate.setProgress(toBitrateProgress(bitRate));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        if (currentBitrate <= 1.0f) {
            binding.seekVideoBitrate.setOnTouchListener(this::onBitrateTouch);
        }
        // Progress 0 stands for 1.00 Mbps and each step is 0.01 Mbps, so 8.5 Mbps gives a max of
        // 750.
        int maxBitrate = toBitrateProgress(currentBitrate);
        binding.seekVideoBitrate.setMax(maxBitrate);
        binding.seekVideoBitrate.setProgress(maxBitrate);
        binding.seekVideoBitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inverse of toBitrateProgress: 750 gives (750 + 100) / 100 = 8.5.
                float bitrate = (progress + 100) / 100.0f;
                binding.tvBitrate.setText(formatBitrateValue(bitrate));
                updateSizeLabel();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getCustomView and initView both dereference binding, so it is created here before the
        // base call.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_compress_video, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Truncates to hundredths before subtracting; anything below 1 Mbps clamps to 0.
     */
    private int toBitrateProgress(float bitrate) {
        int result = (int) (bitrate * 100) - 100;
        if (result < 0) {
            result = 0;
        }
        return result;
    }
}
