package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A bar of ticks with a left and a right thumb; dragging a thumb moves it to the nearest tick and
 * the part between the thumbs is the chosen range.
 */
public class RangeSlider extends View {

    public interface RangeChangeListener {
        void onRangeChanged(int totalTicks, int leftIndex, int rightIndex);

        void onRangeDragStart(int totalTicks, int leftIndex, int rightIndex);

        void onRangeDragEnd(int totalTicks);
    }

    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private int tickCount = 100;
    private int leftIndex;
    private int rightIndex = 100;
    private long rangeStartTime;
    private long rangeEndTime;
    private RangeChangeListener listener;
    private int dragging = NONE;
    private final float thumbWidth;
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
        thumbPaint.setColor(Color.WHITE);
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(thumbWidth / 4f);
        rangePaint.setColor(Color.WHITE);
        maskPaint.setColor(0x99000000);
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets how many ticks the bar has and selects all of them.
     */
    public void setTickCount(int tickCount) {
        this.tickCount = Math.max(1, tickCount);
        leftIndex = 0;
        rightIndex = this.tickCount;
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void resetRange() {
        setRangeIndices(0, tickCount);
    }

    public void setRangeIndices(int left, int right) {
        setRangeIndicesNoNotify(left, right);
        if (listener != null) {
            listener.onRangeChanged(tickCount, leftIndex, rightIndex);
        }
    }

    public void setRangeIndicesNoNotify(int left, int right) {
        leftIndex = Math.max(0, Math.min(left, tickCount));
        rightIndex = Math.max(leftIndex, Math.min(right, tickCount));
        invalidate();
    }

    /**
     * The times (milliseconds) the thumbs stand for.
     */
    public void setRangeTimes(long rangeStartTime, long rangeEndTime) {
        this.rangeStartTime = rangeStartTime;
        this.rangeEndTime = rangeEndTime;
        invalidate();
    }

    private float xOf(int index) {
        float usable = getWidth() - 2 * thumbWidth;
        return thumbWidth + usable * index / tickCount;
    }

    private int indexOf(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) {
            return 0;
        }
        return Math.round((x - thumbWidth) / usable * tickCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = xOf(leftIndex);
        float right = xOf(rightIndex);
        canvas.drawRect(0, 0, left, getHeight(), maskPaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(left, 0, right, getHeight(), rangePaint);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - (xOf(leftIndex) - thumbWidth / 2f));
                float toRight = Math.abs(x - (xOf(rightIndex) + thumbWidth / 2f));
                if (Math.min(toLeft, toRight) > 3 * thumbWidth) {
                    return false;
                }
                dragging = toLeft <= toRight ? LEFT : RIGHT;
                if (listener != null) {
                    listener.onRangeDragStart(tickCount, leftIndex, rightIndex);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int index = indexOf(x);
                if (dragging == LEFT) {
                    index = Math.max(0, Math.min(index, rightIndex - 1));
                    if (index != leftIndex) {
                        leftIndex = index;
                        notifyChanged();
                    }
                } else if (dragging == RIGHT) {
                    index = Math.min(tickCount, Math.max(index, leftIndex + 1));
                    if (index != rightIndex) {
                        rightIndex = index;
                        notifyChanged();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != NONE && listener != null) {
                    listener.onRangeDragEnd(tickCount);
                }
                dragging = NONE;
                return true;
            default:
                return false;
        }
    }

    private void notifyChanged() {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(tickCount, leftIndex, rightIndex);
        }
    }
}
