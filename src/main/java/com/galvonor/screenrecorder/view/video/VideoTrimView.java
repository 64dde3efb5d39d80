/*
 * Lets the user pick a time range inside a video, either as a plain trim editor or, when built
 * with gifMode true, as a GIF clip picker with preview and save actions. A RangeSlider with one
 * tick per 100 ms is the main input: its changes are turned into millisecond start and end times,
 * shown in the time labels and passed to a TrimListener. A SeekBar placed over the chosen range
 * maps 0..1000 progress onto that range for seeking. setDuration should run before ranges are
 * applied, since tick count, labels and seek bar placement all read duration.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.DensityUtils;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.RangeSlider;
import com.galvonor.screenrecorder.view.kt.view.TimeLineView;

import unnamed.TimeFormatter;

public class VideoTrimView extends FrameLayout {
    private static final String logTag = VideoTrimView.class.getSimpleName();
    /**
     * Only the two-argument constructor taking a boolean sets this; the XML constructors leave it
     * false, so the GIF views, colors and saveGifButton are never set up for them.
     */
    private boolean gifMode = false;
    /**
     * Total video length in milliseconds; rangeStartTime and rangeEndTime are milliseconds within
     * it.
     */
    private long duration;
    private long rangeStartTime;
    private long rangeEndTime;
    private TrimListener listener;
    private RangeSlider rangeSlider;
    private SeekBar seekBar;
    private TimeLineView timeLine;
    private TextView startTimeText, endTimeText, selectTimeText;
    private TextView saveGifButton;
    /**
     * Fixed 25 dp inset added to both seek bar margins in updateSeekBarPosition.
     */
    private int sidePadding;
    private int goodDurationColor;
    private int errorDurationColor;
    private Uri videoUri;

    public VideoTrimView(@NonNull Context context, boolean gifMode) {
        super(context);
        // Assigned after super() and before initViews, because initViews branches on it.
        this.gifMode = gifMode;
        initViews(context);
    }

    public VideoTrimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoTrimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        sidePadding = DisplayUtils.dp2px(getContext(), 25.0F);

        View layout = LayoutInflater.from(context).inflate(
                R.layout.layout_video_trim, this, true
        );
        ImageButton mbtnClose = layout.findViewById(R.id.ib_editor_close);
        ImageButton mbtnConfirm = layout.findViewById(R.id.ib_editor_yes);
        TextView mtvTitle = layout.findViewById(R.id.tv_trim_title);
        startTimeText = layout.findViewById(R.id.tv_start_time);
        endTimeText = layout.findViewById(R.id.tv_end_time);
        selectTimeText = layout.findViewById(R.id.tv_select_time);
        timeLine = layout.findViewById(R.id.timeLineView);
        rangeSlider = layout.findViewById(R.id.range_slider);
        seekBar = layout.findViewById(R.id.handlerTop);
        if (gifMode) {
            ConstraintLayout mFlClip = layout.findViewById(R.id.cl_clip);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mFlClip.getLayoutParams();
            params.topMargin = DensityUtils.dip2px(context, 30.0F);
            mFlClip.setLayoutParams(params);
            // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing
            // has to be turned back on right after.
            TextPaint paint = startTimeText.getPaint();
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG );
            paint.setAntiAlias(true);
            TextPaint paint2 = endTimeText.getPaint();
            paint2.setFlags(Paint.UNDERLINE_TEXT_FLAG );
            paint2.setAntiAlias(true);
            mbtnClose.setVisibility(GONE);
            mbtnConfirm.setVisibility(GONE);
            mtvTitle.setVisibility(GONE);
            View previewGif = layout.findViewById(R.id.tv_preview_gif);
            saveGifButton = layout.findViewById(R.id.tv_save_gif);
            saveGifButton.setVisibility(VISIBLE);
            previewGif.setVisibility(VISIBLE);
            previewGif.setOnClickListener(v -> onPreviewClicked(context, v));
            saveGifButton.setOnClickListener(v -> onSaveGifClicked(context, v));
            layout.findViewById(R.id.tv_start_time).setOnClickListener(v -> onStartTimeClicked(v));
            layout.findViewById(R.id.tv_end_time).setOnClickListener(v -> onEndTimeClicked(v));
            // These colors and saveGifButton are only loaded in GIF mode; updateGifButtonState
            // returns early otherwise, so it never touches them when they are unset.
            goodDurationColor = ContextCompat.getColor(context, R.color.edit_gif_good_duration);
            errorDurationColor = ContextCompat.getColor(context, R.color.edit_gif_error_duration);
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                onSeekProgress(progress, b);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking happens only when the drag is released, so the listener gets one onSeek per
            // drag rather than one per progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekToProgress(seekBar);
            }
        });

        rangeSlider.setRangeChangeListener(new RangeSlider.RangeChangeListener() {
            @Override
            public void onRangeChanged(int totalTicks, int leftIndex, int rightIndex) {
                // 更新范围时间
                rangeStartTime = leftIndex * 100L;
                rangeEndTime = rightIndex * 100L;
                updateTimeLabels(rangeStartTime, rangeEndTime);

                // 更新RangeSlider的范围时间
                rangeSlider.setRangeTimes(rangeStartTime, rangeEndTime);
                // A GIF selection counts as good only up to 20000 ms; 12000 - 3500 = 8500 ms
                // passes, while a 25 s range would disable the save button.
                updateGifButtonState(
                        rangeEndTime - rangeStartTime <= 20000L
                );
            }

            @Override
            public void onRangeDragStart(int totalTicks, int leftIndex, int rightIndex) {
                // Stops parent views from taking over the touch stream while a slider handle is
                // being dragged.
                requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    // The listener gets the range as it stood when the drag began, before any
                    // change from this drag.
                    listener.onRangeDragStart(rangeStartTime, rangeEndTime);
                }

                // 显示 SeekBar
                setSeekBarVisible(true);
                updateSeekBarPosition();
            }

            @Override
            public void onRangeDragEnd(int totalTicks) {
                requestDisallowInterceptTouchEvent(false);
                setSeekBarVisible(false);
            }
        });

        mbtnClose.setOnClickListener(v -> onCloseClicked(v));
        mbtnConfirm.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void onPreviewClicked(Context context, View v) {
        // An empty or reversed range shows an error toast and stops before the listener is called.
        if (rangeEndTime - rangeStartTime <= 0) {
            ToastUtils.showShort(context, context.getString(R.string.clip_gif_error));
            return;
        }
        if (listener != null) {
            listener.onPreviewRange(rangeStartTime, rangeEndTime);
        }
    }

    private void onSaveGifClicked(Context context, View v) {
        if (rangeEndTime - rangeStartTime <= 0) {
            ToastUtils.showShort(context, context.getString(R.string.clip_gif_error));
            return;
        }
        if (listener != null) {
            listener.onTrimConfirmed(rangeStartTime, rangeEndTime);
        }
    }

    private void onStartTimeClicked(View v) {
        if (listener != null) {
            listener.onTimeEdit(true, rangeStartTime, rangeEndTime);
        }
    }

    private void onEndTimeClicked(View v) {
        if (listener != null) {
            listener.onTimeEdit(false, rangeStartTime, rangeEndTime);
        }
    }

    private void onCloseClicked(View v) {
        if (listener != null) {
            listener.onCancel();
            // The slider is reset only when a listener is set, so without one the close button
            // does nothing.
            rangeSlider.resetRange();
        }
    }

    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onTrimConfirmed(rangeStartTime, rangeEndTime);
        }
    }

    private void seekToProgress(@NonNull SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress runs 0..1000 over the selected range, and the player plays only that range,
        // so seekTime is relative to the range start: progress 500 of a 10000..20000 ms range
        // gives 5000 ms. The multiply happens first in long arithmetic.
        long seekTime = (progress * (rangeEndTime - rangeStartTime)) / 1000;
        if (listener != null) {
            listener.onSeek(seekTime);
        }
    }

    private void onSeekProgress(int progress, boolean b) {

    }

    // 设置范围
    public void setRange(long startTime, long endTime) {
        this.rangeStartTime = startTime;
        this.rangeEndTime = endTime;
        updateTimeLabels(rangeStartTime, rangeEndTime);
        rangeSlider.setRangeTimes(rangeStartTime, rangeEndTime);
        setRangeSliderRange(startTime, endTime);
        updateSeekBarPosition(); // 确保 SeekBar 位置更新
    }

    // 设置RangeSlider的范围
    public void setRangeSliderRange(long startTime, long endTime) {
        // Milliseconds are truncated to 100 ms ticks, so 3550 ms becomes index 35.
        int startIndex = (int) (startTime / 100);
        int endIndex = (int) (endTime / 100);
        rangeSlider.setRangeIndices(startIndex, endIndex);
    }

    public void updateSeekBarPosition() {
        int width = rangeSlider.getWidth();
        int left = rangeSlider.getLeftIndex();
        int right = rangeSlider.getRightIndex();
        // duration / 100 is the number of 100 ms ticks, so width / tickInterval gives pixels per
        // tick: a 10000 ms video on a 1000 px slider gives 10 px per tick.
        float tickInterval = duration / 100F;
        float pixelsPerTick = width / tickInterval;

        // With 10 px per tick, indices 20 and 80 give x positions 200 and 800, so both margins
        // become 200 px plus sidePadding.
        float leftX = left * pixelsPerTick;
        float rightX = right * pixelsPerTick;

        // 计算 SeekBar 的左右边距
        int leftMargin = (int) leftX + sidePadding;
        int rightMargin;
        // A right handle past the slider width would give a negative gap, so the right margin
        // falls back to the bare inset.
        if (rightX > width) {
            rightMargin = sidePadding;
        } else {
            rightMargin = (int) (width - rightX) + sidePadding;
        }
        // 更新 SeekBar 的布局参数
        RelativeLayout.LayoutParams seekBarParams = (RelativeLayout.LayoutParams) seekBar.getLayoutParams();
        seekBarParams.leftMargin = leftMargin;
        seekBarParams.rightMargin = rightMargin;
        seekBar.setLayoutParams(seekBarParams);

        // 强制重新布局
        requestLayout();
    }

    public void updateTimeLabels(long startTime, long endTime) {
        startTimeText.setText(TimeFormatter.INSTANCE.formatTime(startTime));
        selectTimeText.setText(TimeFormatter.INSTANCE.formatTime(endTime - startTime));
        // The end label always shows the full video duration, not the range end; only the middle
        // label reflects the selected length.
        endTimeText.setText(TimeFormatter.INSTANCE.formatTime(duration));
    }

    public void updateTickCount() {
        // One tick per 100 ms, truncated, so a 12345 ms video gets 123 ticks.
        rangeSlider.setTickCount((int) (duration / 100));
    }

    public void updateGifButtonState(boolean isGood) {
        if (!gifMode) {
            return;
        }
        if (isGood) {
            selectTimeText.setTextColor(goodDurationColor);
            saveGifButton.setBackgroundResource(R.drawable.bg_save_gif);
            saveGifButton.setEnabled(true);
        } else {
            selectTimeText.setTextColor(errorDurationColor);
            saveGifButton.setBackgroundResource(R.drawable.bg_save_gif_error);
            saveGifButton.setEnabled(false);
        }
    }

    // 显示或隐藏 SeekBar
    public void setSeekBarVisible(boolean visible) {
        // Switches only between VISIBLE and INVISIBLE, so a seek bar that is GONE stays GONE;
        // INVISIBLE keeps its layout space.
        if (seekBar != null) {
            if (visible) {
                if (seekBar.getVisibility() == View.INVISIBLE) {
                    seekBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (seekBar.getVisibility() == View.VISIBLE) {
                    seekBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void showSeekBarAt(long seekPosition) {
        // Unlike setSeekBarVisible, this forces VISIBLE from any state before setting the
        // progress.
        seekBar.setVisibility(View.VISIBLE);
        setProgressBarPosition(seekPosition);
    }

    public void applyRange() {
        LogHelper.logDebug(logTag, "mRangeStartTime:" + rangeStartTime);
        LogHelper.logDebug(logTag, "mRangeEndTime:" + rangeEndTime);
        LogHelper.logDebug(logTag, "mDuration:" + duration);

        // Nothing is applied unless the end is positive and after the start and the duration is
        // known.
        if (rangeEndTime > 0 && rangeEndTime > rangeStartTime) {
            if (duration > 0) {
                int startIndex = (int) (rangeStartTime / 100);
                int endIndex = (int) (rangeEndTime / 100);

                // 设置RangeSlider的范围
                rangeSlider.setRangeIndicesNoNotify(startIndex, endIndex);

                // 更新时间标签
                updateTimeLabels(rangeStartTime, rangeEndTime);

                // 手动设置RangeSlider的范围时间
                rangeSlider.setRangeTimes(rangeStartTime, rangeEndTime);

                // 强制更新SeekBar位置
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateSeekBarPosition();
                    }
                });
            }
        }
    }

    public long getRangeEndTime() {
        return rangeEndTime;
    }

    /**
     * Stores the value only; labels and slider stay unchanged until applyRange or setRange is
     * called.
     */
    public void setRangeEndTime(long rangeEndTime) {
        this.rangeEndTime = rangeEndTime;
    }

    public long getRangeStartTime() {
        return rangeStartTime;
    }

    /**
     * Like setRangeEndTime, this only stores the start time for a later applyRange.
     */
    public void setRangeStartTime(long rangeStartTime) {
        this.rangeStartTime = rangeStartTime;
    }

    public void setDuration(long duration) {
        // Resets the range to the whole video, so a 15000 ms video starts as 0..15000 ms with the
        // GIF state good, and a 30000 ms one starts in the error state.
        this.duration = duration;
        updateTickCount();
        updateTimeLabels(0, this.duration);
        rangeStartTime = 0;
        rangeEndTime = this.duration;
        updateGifButtonState(rangeEndTime <= 20000L);
    }

    public void setListener(TrimListener listener) {
        this.listener = listener;
    }

    public void setProgressBarPosition(float progress) {
        // Skipped until a duration is set, so calls before setDuration leave the seek bar
        // untouched.
        if (duration > 0) {
            // Progress here is scaled by the selected range length, as in seekToProgress: with a
            // 10000 ms range, a position of 2500 gives 250. Callers must
            // keep rangeEndTime above rangeStartTime, since an equal pair divides by zero.
            int progressBarPos = (int) (1000 * progress / (rangeEndTime - rangeStartTime));
            seekBar.setProgress(progressBarPos);
        }
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
        // Hands the video to the timeline view to draw its strip of frames.
        timeLine.setVideo(videoUri);
    }

    /**
     * Callbacks for the host; every range time is in milliseconds, and onSeek gets a time relative
     * to the range start.
     */
    public interface TrimListener {

        /**
         * isStart is true when the start label was tapped and false for the end label; both are
         * only clickable in GIF mode.
         */
        void onTimeEdit(boolean isStart, long rangeStartTime, long rangeEndTime);

        void onRangeDragStart(long startTime, long endTime);

        void onCancel();

        void onSeek(long seekTime);

        /**
         * Called by the confirm button in trim mode and by the save button in GIF mode, each time
         * with the current range.
         */
        void onTrimConfirmed(long startTime, long endTime);

        void onPreviewRange(long startTime, long endTime);

    }
}
