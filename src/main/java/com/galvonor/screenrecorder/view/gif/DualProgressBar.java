/*
 * Draws a horizontal bar with three layers: a translucent background filling the view, a red
 * rectangle whose width is the progress share of the view width, and a fixed saving label centred
 * vertically. startProgressAnimation runs progress from 0 to 100 over three seconds. Each
 * animation frame goes through setProgress, which stores the value and invalidates so onDraw
 * repaints with the new width.
 */
package com.galvonor.screenrecorder.view.gif;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DimensionUtils;

public class DualProgressBar extends View {

    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint textPaint;

    private float progress;
    private float margin;
    private float currentMargin;

    private int textX;
    private float barHeight;
    private boolean running = true;
    private String savingText = "Gif正在保存...";

    private int counter = 0;

    public DualProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#F85045"));
        progressPaint.setStyle(Paint.Style.FILL);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#1A808080"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#80FFFFFF"));
        textPaint.setTextSize(DimensionUtils.spToPx(12.0F));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Progress starts at 100, so before any animation runs the bar is drawn full width.
        progress = 100F;

        margin = DimensionUtils.dpToPx(3.0F);
        barHeight = DimensionUtils.dpToPx(26.0F);
        currentMargin = margin;
        textX = DimensionUtils.dpToPx(18.0F);
    }

    private void onAnimationUpdate(ValueAnimator animator) {
        float progress = (float) animator.getAnimatedValue();
        setProgress(progress);
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 100f);
        animator.setDuration(3000);

        // Every animation frame passes the animated float, between 0 and 100, to setProgress.
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));

        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int width = getWidth();
        int height = getHeight();

        // Draw background bar
        canvas.drawRect(0, 0, width, height, backgroundPaint);

        // Draw progress bar
        float progressWidth = width * (progress / 100);
        // For example, a 300 px wide view at progress 40 gets a red rectangle 300 * 0.4 = 120 px
        // wide, starting at the left edge.
        canvas.drawRect(0, 0, progressWidth, height, progressPaint);

        // Draw text
        float textHeight = textPaint.descent() - textPaint.ascent();
        // Shifts the baseline down by half the text height minus the descent, so the middle of the
        // glyphs, not the baseline, lands on height / 2.
        float textOffset = (textHeight / 2) - textPaint.descent();
        canvas.drawText(savingText, textX, (height / 2.0F) + textOffset, textPaint);
    }

    public void setAlpha(int alpha) {
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
