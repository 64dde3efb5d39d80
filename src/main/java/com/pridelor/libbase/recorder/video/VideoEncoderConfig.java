/*
 * Holds video encoding settings and turns them into a MediaFormat fitted to the device's AVC
 * encoder. toMediaFormat first asks queryCodecCapabilities for alignment, maximum size, bitrate
 * and frame rate. It then applies crop ratios from RecordParams if scaling is enabled, shrinks to
 * the maximum size while keeping aspect, rounds up to the alignment, caps the frame rate and
 * chooses a bitrate. Along the way it writes the aligned size into the shared ScreenCaptureManager
 * config and stores a summary string in default MMKV. It also overwrites the public width, height
 * and frameRate fields with the cropped and capped values.
 */
package com.pridelor.libbase.recorder.video;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;

import com.pridelor.libbase.recorder.CodecUtils;
import com.pridelor.libbase.recorder.RecordController;
import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.recorder.bean.RecordParams;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

/**
 * 视频编码配置参数
 */
public class VideoEncoderConfig {

    /**
     * MMKV key under which toMediaFormat saves its summary string, overwriting the previous one
     * each call.
     */
    private static final String ALIGNMENT_KEY = "media_code_c_alignment";

    /**
     * 视频宽度
     */
    public int width;

    /**
     * 视频高度
     */
    public int height;

    /**
     * 视频码率
     */
    public int bitrate;

    /**
     * 帧率
     */
    public int frameRate;

    /**
     * 帧间隔
     */
    public final int iFrameInterval;

    /**
     * 编码器名称
     */
    public final String codecName;

    /**
     * MIME类型
     */
    public final String mimeType;

    /**
     * 编码配置档次
     */
    public final MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    /**
     * 是否允许动态调整分辨率、帧率
     */
    public boolean autoAdjust;

    /**
     * no use for now
     */
    public boolean lowLatency;

    public long bufferSize = 2048L;

    /**
     * Mirror the picture left to right; apply the effect pass.
     */
    public boolean mirrored;
    public boolean effectEnabled;

    /**
     * Gives crop ratios only when it is non-null and isScaleEnabled returns true.
     */
    private RecordParams scaleConfig;

    /**
     * Fallback limits, used until queryCodecCapabilities reads real values. The maximum width and
     * height stay null until an encoder is found, and null skips the size clamp.
     */
    private int maxSupportBitrate = 5_000_000;
    private int maxSupportFrameRate = 20;
    private Integer maxSupportWidth;
    private Integer maxSupportHeight;

    /**
     * Rounds to two decimals by scaling by 100. For example 1f - 0.1f - 0.2f, which comes out
     * slightly above 0.7 in float, becomes exactly 70 / 100f.
     */
    private float roundTo2Decimals(float v) {
        final float base = (float) Math.pow(10, 2);
        return Math.round(v * base) / base;
    }

    private MMKV getKvStore() {
        return MMKV.defaultMMKV();
    }

    /**
     * mimeType must be non-null or the constructor throws NullPointerException. Every other
     * argument is stored as given.
     */
    public VideoEncoderConfig(int width, int height, int bitrate,
                              int framerate, int iframeInterval,
                              String codecName, String mimeType,
                              MediaCodecInfo.CodecProfileLevel codecProfileLevel,
                              boolean autoAdjust, boolean lowLatency, long bufferSize, RecordParams scaleConfig) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = framerate;
        this.iFrameInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = Objects.requireNonNull(mimeType);
        this.codecProfileLevel = codecProfileLevel;
        this.autoAdjust = autoAdjust;
        this.lowLatency = lowLatency;
        this.bufferSize = bufferSize;
        this.scaleConfig = scaleConfig;
    }

    public int[] queryCodecCapabilities() {
        // Always queries "video/avc", whatever mimeType holds. Returns {widthAlignment,
        // heightAlignment, maxWidth * maxHeight}. With no encoder it returns {2, 2, 0} and leaves
        // the max fields unchanged.
        MediaCodecInfo codecName = CodecUtils.findEncoder("video/avc");
        if (codecName == null) {
            return new int[]{2, 2, 0};
        }
        MediaCodecInfo.CodecCapabilities codecCapabilities = codecName
                .getCapabilitiesForType("video/avc");

        MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
        maxSupportWidth = videoCapabilities.getSupportedWidths().getUpper();
        maxSupportHeight = videoCapabilities.getSupportedHeights().getUpper();
        // If reading the bitrate range or the frame rates for the current width and height throws,
        // any limit not yet read keeps its earlier value.
        try {
            Range<Integer> integerRange = videoCapabilities.getBitrateRange();
            if (null != integerRange) {
                maxSupportBitrate = integerRange.getUpper();
            }
            Range<Double> doubleRange = videoCapabilities.getSupportedFrameRatesFor(this.width, this.height);
            if (null != doubleRange) {
                // The upper frame rate is truncated, so 29.97 becomes 29.
                maxSupportFrameRate = (int) doubleRange.getUpper().doubleValue();
            }
        } catch (Exception e) {

        }
        return new int[]{videoCapabilities.getWidthAlignment(), videoCapabilities.getHeightAlignment(), videoCapabilities.getSupportedWidths().getUpper() * videoCapabilities.getSupportedHeights().getUpper()};
    }

    public String getStoredAlignment() {
        return getKvStore().decodeString(ALIGNMENT_KEY, "");
    }

    public void storeAlignment(String data) {
        getKvStore().encode(ALIGNMENT_KEY, data);
    }

    public RecordParams getScaleConfig() {
        return scaleConfig;
    }

    /**
     * 将VideoEncoderConfig对象转换为MediaFormat格式
     *
     * @return MediaFormat格式的参数
     */
    public MediaFormat toMediaFormat() {
        int[] capabilities = queryCodecCapabilities();
        int widthAlignment = capabilities[0];
        int heightAlignment = capabilities[1];
        if (scaleConfig != null && scaleConfig.isScaleEnabled()) {
            float leftCropRatio = scaleConfig.getLeftCrop();
            float topCropRatio = scaleConfig.getTopCrop();
            float rightCropRatio = scaleConfig.getRightCrop();
            float bottomCropRatio = scaleConfig.getBottomCrop();
            // 1.处理裁剪比例：可将宽高重置为裁剪的实际数值：此时按照裁剪后宽高设置编码format
            float cropWidthRatio = 1.0f;
            float cropHeightRatio = 1.0f;
            // 比例很重要
            if (leftCropRatio > 0) {
                cropWidthRatio = 1f - leftCropRatio;
            }
            if (rightCropRatio > 0) {
                cropWidthRatio = cropWidthRatio - rightCropRatio;
            }
            // Ratios are rounded before multiplying, and the cast truncates. For example width
            // 1000 with left and right crops of 0.25 gives ratio 0.5 and 500 pixels.
            cropWidthRatio = roundTo2Decimals(cropWidthRatio);
            int cropWidth = (int) (width * cropWidthRatio);
            if (topCropRatio > 0) {
                cropHeightRatio = 1f - topCropRatio;
            }
            if (bottomCropRatio > 0) {
                cropHeightRatio = cropHeightRatio - bottomCropRatio;
            }
            cropHeightRatio = roundTo2Decimals(cropHeightRatio);
            int cropHeight = (int) (height * cropHeightRatio);
            // Writing the cropped size back means the steps below, and any later call, start from
            // it.
            width = cropWidth;
            height = cropHeight;
        }
        // 按最大支持宽高等比缩小
        int newWidth = width;
        int newHeight = height;
        // Scales with integer math. For example 1440x3200 with a maximum height of 2160 becomes
        // 972x2160, since 1440 * 2160 / 3200 = 972.
        if (maxSupportHeight != null && newHeight > maxSupportHeight) {
            newHeight = maxSupportHeight;
            newWidth = width * newHeight / height;
        }
        if (maxSupportWidth != null && newWidth > maxSupportWidth) {
            newWidth = maxSupportWidth;
            // This step uses the cropped width and height, not the result of the height step, to
            // work out the new height.
            newHeight = height * newWidth / width;
        }
        // 2.按照编码器能力调整宽高
        int alignedWidth = ((newWidth + widthAlignment - 1) / widthAlignment) * widthAlignment;
        int alignedHeight = ((newHeight + heightAlignment - 1) / heightAlignment) * heightAlignment;
        // Publishes the aligned width and height into the shared capture config's sourceType and
        // fitMode fields.
        RecordController.RecordConfig config = ScreenCaptureManager.getInstance().getConfig();
        config.sourceType = alignedWidth;
        config.fitMode = alignedHeight;
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, alignedWidth, alignedHeight);
        // 3."能力查询"，设置帧率
        if (frameRate > maxSupportFrameRate) {
            frameRate = maxSupportFrameRate;
        }
        // 4."能力查询"，设置码率
        int recommendedBitrate = bitrate;
        // Only frame rates above 90 get a recommended bitrate, capped at maxSupportBitrate. Lower
        // rates use the configured bitrate as it is.
        if (frameRate > 90) {// 高帧率时根据推荐值重新设置
            recommendedBitrate = recommendBitrate(frameRate, alignedWidth, alignedHeight, capabilities[2]);
            if (recommendedBitrate > maxSupportBitrate) {
                recommendedBitrate = maxSupportBitrate;
            }
        }
        // Surface color format, to match input fed through the Surface that VideoEncoder creates.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, recommendedBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        // Profile and level are set only when both are non-zero, so the encoder's own defaults
        // apply otherwise.
        if (codecProfileLevel != null
                && codecProfileLevel.profile != 0
                && codecProfileLevel.level != 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, codecProfileLevel.profile);
            format.setInteger(MediaFormat.KEY_LEVEL, codecProfileLevel.level);
        }
        storeAlignment("maxSupportWidth:" + maxSupportWidth + "----maxSupportHeight:" + maxSupportHeight + "----maxSupportBitrate:" + maxSupportBitrate + "----maxSupportFrame:" + maxSupportFrameRate + "\n----framerate:" + frameRate + "----recommendedBitrate:" + recommendedBitrate + "----widthAlignment:" + widthAlignment +
                "----heightAlignment:" + heightAlignment + "----adjustedWidth:" + alignedWidth + "-----adjustedHeight:" + alignedHeight + "\nwidth:" + width + "----height:" + height
                 + "----newWidth:" + newWidth + "----newHeight:" + newHeight);
        return format;
    }

    @Override
    public String toString() {
        return "VideoEncodeConfig{" +
                "width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", framerate=" + frameRate +
                ", iframeInterval=" + iFrameInterval +
                ", codecName='" + codecName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", codecProfileLevel=" + (codecProfileLevel == null ? "" : CodecUtils.profileLevelToString(codecProfileLevel)) +
                '}';
    }

    /**
     * Uses the smaller of the frame area and the encoder's maximum area to pick a tier for 60, 90
     * or 120 fps. Any other rate, or an area above 3840x2160, gives 5,000,000. For example 120 fps
     * at 1920x1088 has area 2,088,960, which is above 1920 * 1080, so the result is 50,000,000. A
     * maxSurface of 0 always lands in the lowest tier.
     */
    private int recommendBitrate(int frame, int width, int height, int maxSurface) {
        if (width * height <= maxSurface)
            maxSurface = width * height;
        switch (frame) {
            case 60:
                if (maxSurface <= 1280 * 720) {
                    return 5_000_000;
                }
                if (maxSurface <= 1920 * 1080) {
                    return 10_000_000;
                }
                if (maxSurface <= 3840 * 2160) {
                    return 25_000_000;
                }
                break;
            case 90:
                if (maxSurface <= 1280 * 720) {
                    return 7_000_000;
                }
                if (maxSurface <= 1920 * 1080) {
                    return 16_000_000;
                }
                if (maxSurface <= 3840 * 2160) {
                    return 40_000_000;
                }
                break;
            case 120:
                if (maxSurface <= 1280 * 720) {
                    return 10_000_000;
                }
                if (maxSurface <= 1920 * 1080) {
                    return 20_000_000;
                }
                if (maxSurface <= 3840 * 2160) {
                    return 50_000_000;
                }
                break;
        }
        return 5_000_000;
    }
}
