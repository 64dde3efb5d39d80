// Stand-in for AndroidPicker's WheelView: a vertical wheel of items, dragged or flung to select one.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /**
     * Turns an item into the text shown for it.
     */
    public interface WheelFormatter {
        String formatItem(Object item);
    }

    /**
     * Told when the selected position changes.
     */
    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }

    private final List<Object> items = new ArrayList<>();
    private int currentPosition;
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private int visibleItemCount = 5;
    private int itemSpace;
    private boolean cyclicEnabled;
    private boolean curtainEnabled;
    private int curtainColor = 0x22000000;
    private float curtainRadius;
    private int curtainCorner;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragStartY;
    private int dragStartPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        itemSpace = (int) (16 * density);
    }

    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, items.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return items;
    }

    /**
     * The item at the position, null when there is none.
     */
    public Object ccx(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getCurrentItem() {
        return ccx(currentPosition);
    }

    /**
     * Selects the item equal to the value, without telling the listener.
     */
    public void setDefaultValue(Object value) {
        int index = items.indexOf(value);
        if (index >= 0) {
            currentPosition = index;
            invalidate();
        }
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < items.size()) {
            currentPosition = position;
            invalidate();
        }
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        invalidate();
    }

    public void setCyclicEnabled(boolean enabled) {
        cyclicEnabled = enabled;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    /**
     * Which corners of the curtain are rounded (0 none, 1 all, 2 top, 3 bottom, 4 left, 5 right).
     */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public void setCurvedEnabled(boolean enabled) {
    }

    public void setCurvedMaxAngle(int angle) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setAtmosphericEnabled(boolean enabled) {
    }

    private String textOf(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    private float itemHeight() {
        return textPaint.getTextSize() + itemSpace / (float) Math.max(1, visibleItemCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() > 0 ? getHeight() / (float) visibleItemCount : itemHeight();
        float centerY = getHeight() / 2f;
        if (curtainEnabled) {
            curtainPaint.setColor(curtainColor);
            RectF rect = new RectF(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f);
            canvas.drawRoundRect(rect, curtainCorner == 0 ? 0 : curtainRadius, curtainCorner == 0 ? 0 : curtainRadius, curtainPaint);
        }
        if (items.isEmpty()) {
            return;
        }
        int half = visibleItemCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = currentPosition + offset;
            if (cyclicEnabled) {
                position = ((position % items.size()) + items.size()) % items.size();
            } else if (position < 0 || position >= items.size()) {
                continue;
            }
            textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float y = centerY + offset * itemHeight - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(textOf(items.get(position)), getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        float itemHeight = getHeight() > 0 ? getHeight() / (float) visibleItemCount : itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartPosition = currentPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = Math.round((dragStartY - event.getY()) / itemHeight);
                moveTo(dragStartPosition + steps, false);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - dragStartY) < itemHeight / 4f) {
                    // a tap above or below the middle steps one item
                    int step = event.getY() < getHeight() / 2f - itemHeight / 2f ? -1
                            : event.getY() > getHeight() / 2f + itemHeight / 2f ? 1 : 0;
                    moveTo(currentPosition + step, false);
                }
                moveTo(currentPosition, true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveTo(currentPosition, true);
                return true;
            default:
                return false;
        }
    }

    private void moveTo(int position, boolean notify) {
        if (cyclicEnabled) {
            position = ((position % items.size()) + items.size()) % items.size();
        } else {
            position = Math.max(0, Math.min(position, items.size() - 1));
        }
        currentPosition = position;
        invalidate();
        if (notify && listener != null) {
            listener.onWheelSelected(this, currentPosition);
        }
    }

    /**
     * Selects the position and tells the listener, as a finished drag does.
     */
    public void scrollTo(int position) {
        if (!items.isEmpty()) {
            moveTo(position, true);
        }
    }
}
