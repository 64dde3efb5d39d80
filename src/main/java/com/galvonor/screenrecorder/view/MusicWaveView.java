/*
 * Draws a row of white fixed-width bars with pseudo-random heights, centered vertically. The
 * Random is seeded with the music duration, so the same duration always gives the same pattern.
 * Callers set both durations and then call applyDurationLayout, which widens the view to the
 * screen width, records the size, generates the heights and redraws. Until then barHeights is null
 * and onDraw draws nothing.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;

import java.util.Random;

public class MusicWaveView extends View {
    private Paint barPaint = new Paint();
    private Rect barRect = new Rect();

    /**
     * Lifts bar heights below this fraction by adding it, so every bar ends up between 0.25 and
     * 1.0 of maxBarHeight.
     */
    private static final float MIN_BAR_RATIO = 0.25F;
    /**
     * Width and gap are raw pixels, not dp.
     */
    private static final int BAR_WIDTH = 6;
    private static final int BAR_GAP = 2;

    /**
     * Fractions of maxBarHeight, one per bar.
     */
    private float[] barHeights;

    private int maxBarHeight;

    private int screenWidth;

    private int minWidth;

    private int musicLayoutWidth;

    private int layoutHeight;

    private long musicDuration;

    private long videoDuration;

    public MusicWaveView(Context context) {
        super(context);
        initView(context);
    }

    public MusicWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MusicWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void generateBarHeights() {
        // Fits as many 8-pixel slots as the width allows, e.g. 1080 / 8 = 135 bars; leftover
        // pixels stay empty.
        int maxBars = musicLayoutWidth / (BAR_WIDTH + BAR_GAP);
        barHeights = new float[maxBars];
        Random randomBarHeights = new Random();
        // A fixed seed makes nextFloat return the same sequence each time for the same
        // musicDuration.
        randomBarHeights.setSeed(musicDuration);
        for (int i = 0; i < maxBars; i++) {
            barHeights[i] = randomBarHeights.nextFloat();
            if (barHeights[i] < MIN_BAR_RATIO) {
                barHeights[i] += MIN_BAR_RATIO;//keep short bars at least a quarter of the max height
            }
        }
    }

    private void initView(Context context) {
        maxBarHeight = DisplayUtils.dpToPx(context, 40);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        minWidth = DisplayUtils.dpToPx(context, 200);
        setWillNotDraw(false);
        barPaint.setAntiAlias(true);
        barPaint.setColor(getResources().getColor(R.color.color_white));
    }

    /**
     * Returns with no change if either duration is 0. The layout params must be FrameLayout
     * params. The width is always the screen width; videoDuration only acts as a gate here.
     */
    public void applyDurationLayout() {
        if (videoDuration == 0 || musicDuration == 0) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width = screenWidth;
        setLayoutParams(layoutParams);
        musicLayoutWidth = layoutParams.width;
        layoutHeight = layoutParams.height;
        generateBarHeights();
        invalidate();
    }

    public int getMusicLayoutWidth() {
        return musicLayoutWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout gives a height and before heights exist.
        if (getHeight() == 0 || barHeights == null) return;

        for (int i = 0; i < barHeights.length; i++) {
            // Example: 0.5 with maxBarHeight 120 px gives a 60 px bar, whose top is (height - 60)
            // / 2, so it is centered.
            int barHeight = (int) (barHeights[i] * maxBarHeight);
            int left = i * (BAR_WIDTH + BAR_GAP);
            int top = (getHeight() - barHeight) / 2;
            barRect.set(left, top, left + BAR_WIDTH, top + barHeight);
            canvas.drawRect(barRect, barPaint);
        }
    }

    /**
     * AT_MOST and EXACTLY both take the offered size. UNSPECIFIED falls back to the size stored by
     * applyDurationLayout, which is 0 before that call.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (widthMode == MeasureSpec.EXACTLY) {
            desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            desiredWidth = musicLayoutWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

        }
        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            desiredHeight = layoutHeight;
        }
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    /**
     * Only stores the value; nothing changes on screen until applyDurationLayout runs.
     */
    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
