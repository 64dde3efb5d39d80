/*
 * Draws a circular progress ring: a full background circle, a progress arc over it, and optional
 * percentage text in the middle. The constructor reads styled attributes into three paints and an
 * optional pair of gradient colors. onMeasure computes the square arcBounds and rebuilds the
 * gradient shader, and onDraw draws nothing until arcBounds exists. Progress changes at once
 * through setProgress or over time through animateProgress; the setters change paints and call
 * invalidate.
 */
package com.galvonor.screenrecorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.R;

public class CircularProgressView extends View {

    private Paint backPaint;
    private Paint progPaint;

    private Paint textPaint;
    private Paint.FontMetrics metrics;
    private RectF arcBounds;

    /**
     * textPaint and metrics are created only when this is true, so onDraw checks it before it uses
     * them.
     */
    private boolean showTextProgress;

    private float textSize;

    private int viewWidth;

    private int viewHeight;

    private int[] colors;

    /**
     * Measured in units of maxProgress; the drawn sweep is progress / maxProgress * 360 degrees.
     */
    private double progress;

    private double maxProgress = 100;

    public CircularProgressView(final Context context) {
        this(context, null);
    }

    public CircularProgressView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is read for every attribute below and recycled at the end of the
        // constructor.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        showTextProgress = attributes.getBoolean(R.styleable.CircularProgressView_showTextProgress, true);
        // Default text size is 13 scaled pixels converted through dpToPx.
        textSize = attributes.getDimension(R.styleable.CircularProgressView_bgTextSize, dpToPx(context, 13));
        boolean progressIsRound = attributes.getBoolean(R.styleable.CircularProgressView_progressIsRound, true);

        if (showTextProgress) {
            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setTextSize(textSize);
            textPaint.setColor(Color.WHITE);
            metrics = textPaint.getFontMetrics();
        }

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        backPaint.setColor(attributes.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        if (progressIsRound) {
            progPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(attributes.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        progPaint.setColor(attributes.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // -1 marks an unset color, and a gradient is built only when both are set. -1 is also the
        // int of opaque white, so a white attribute counts as unset.
        int progStartColor = attributes.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int progFirstColor = attributes.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        if (progStartColor == -1 || progFirstColor == -1) {
            this.colors = null;
        } else {
            this.colors = new int[]{progStartColor, progFirstColor};
        }

        // Read as an integer, though progress itself is stored as a double.
        this.progress = (double) attributes.getInteger(R.styleable.CircularProgressView_progress, 0);

        attributes.recycle();
    }

    /**
     * Uses scaledDensity, so the user's font scale counts too; +0.5 rounds to the nearest pixel,
     * e.g. 13 at 3.0 gives 39.5, cast to 39.
     */
    public static int dpToPx(final Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * A duration of zero or less jumps straight to prog. Otherwise it animates integers from the
     * current progress, truncated, to prog. The overshoot interpolator can carry values past prog
     * before they settle.
     */
    public void animateProgress(int prog, long duration) {
        if (duration <= 0) {
            setProgress(prog);
        } else {
            ValueAnimator progressAnimator = ValueAnimator.ofInt((int) progress, prog);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Writes the field directly and redraws, without going through setProgress.
                    progress = (double) ((Integer) animation.getAnimatedValue());
                    invalidate();
                }
            });
            progressAnimator.setInterpolator(new OvershootInterpolator());
            progressAnimator.setDuration(duration);
            progressAnimator.start();
        }
    }

    /**
     * Colors are resource ids resolved here. The gradient runs vertically from y 0 to the measured
     * width; before the first measure that width is 0, but onMeasure rebuilds the shader from
     * colors anyway.
     */
    public void setGradientColors(@ColorRes int startColor, @ColorRes int firstColor) {
        colors = new int[]{ContextCompat.getColor(getContext(), startColor), ContextCompat.getColor(getContext(), firstColor)};
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), colors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public double getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (arcBounds != null) {
            // The background track is a full circle; the progress arc starts at 275 degrees, just
            // clockwise of the top. Example: 25 of 100 sweeps 90 degrees.
            canvas.drawArc(arcBounds, 0, 360, false, backPaint);
            canvas.drawArc(arcBounds, 275, (float) ((progress / maxProgress) * 360.0), false, progPaint);

            if (showTextProgress) {
                // progress is a double, so the text reads e.g. "25.0%".
                String progText = progress + "%";
                float textWidth = textPaint.measureText(progress + "%");
                // Centers the text horizontally; the baseline goes half the font's
                // ascent-to-descent height below the view's middle.
                float xPos = (getWidth() / 2) - textWidth / 2;
                float yPos = (getHeight() / 2) + (metrics.descent - metrics.ascent) / 2;
                canvas.drawText(progText, xPos, yPos, textPaint);
            }
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller inner side and subtracts the thicker stroke so the stroke, centered on
        // the arc edge, stays inside. Example: 200x300, no padding, strokes 5 and 10: the diameter
        // is 190, with xStart 5 and yStart 55.
        this.viewWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        this.viewHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int sizeViewSmall = this.viewWidth <= this.viewHeight ? this.viewWidth : this.viewHeight;
        float maxSizePaint = (backPaint.getStrokeWidth() > progPaint.getStrokeWidth()) ? backPaint.getStrokeWidth() : progPaint.getStrokeWidth();
        sizeViewSmall = (int) (sizeViewSmall - maxSizePaint);
        int xStart = this.getPaddingLeft() + (int) ((this.viewWidth - sizeViewSmall) / 2);
        int yStart = this.getPaddingTop() + (int) ((this.viewHeight - sizeViewSmall) / 2);
        arcBounds = new RectF((float) xStart, (float) yStart, (float) (xStart + sizeViewSmall), (float) (yStart + sizeViewSmall));

        // The shader is rebuilt on every measure so the gradient follows the current measured
        // width.
        if (colors != null && colors.length > 1) {
            progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), colors, null, Shader.TileMode.MIRROR));
        }
    }

    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * Only invalidates, so arcBounds keeps its old inset until the next measure.
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Zero is ignored so the sweep in onDraw never divides by zero; other values, negative ones
     * included, are kept.
     */
    public void setMaxProgress(double max) {
        if (max == 0) return;
        this.maxProgress = max;
        invalidate();
    }

    /**
     * Clears the shader because a shader on the paint overrides its plain color.
     */
    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        progPaint.setShader(null);
        invalidate();
    }

    /**
     * LinearGradient needs at least two colors, so null or shorter arrays leave everything
     * unchanged.
     */
    public void setProgColor(@ColorRes int[] colors) {
        if (colors == null || colors.length < 2) return;
        this.colors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            this.colors[i] = ContextCompat.getColor(getContext(), colors[i]);
        }
        progPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), this.colors, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Not clamped; values above maxProgress give a sweep of more than 360 degrees.
     */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }


}
