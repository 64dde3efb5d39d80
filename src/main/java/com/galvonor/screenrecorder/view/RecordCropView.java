package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen overlay for choosing the region to record: the region is a rectangle moved by
 * dragging inside it and resized by dragging a corner; outside it the screen is dimmed. A tap
 * (no drag) is handed on with its screen coordinates, so buttons under the overlay can react.
 */
public class RecordCropView extends AppCompatImageView {

    public interface OnClickButton {
        void onClick(float x, float y);
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final RectF region = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize;
    private final float minSize;
    private OnClickButton onClickButton;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private float downRawX;
    private float downRawY;
    private boolean moved;

    public RecordCropView(Context context) {
        this(context, null);
    }

    public RecordCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        handleSize = 24 * density;
        minSize = 3 * handleSize;
        maskPaint.setColor(0x88000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnClickButton(OnClickButton onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * The chosen region in this view's coordinates (the overlay covers the whole screen).
     */
    public RectF getRegionRect() {
        return new RectF(region);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // starts as the middle half of the screen
        region.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(region, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(region, borderPaint);
        float half = handleSize / 2f;
        canvas.drawRect(region.left - half / 2, region.top - half / 2, region.left + half, region.top + half, borderPaint);
        canvas.drawRect(region.right - half, region.top - half / 2, region.right + half / 2, region.top + half, borderPaint);
        canvas.drawRect(region.left - half / 2, region.bottom - half, region.left + half, region.bottom + half / 2, borderPaint);
        canvas.drawRect(region.right - half, region.bottom - half, region.right + half / 2, region.bottom + half / 2, borderPaint);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= handleSize && Math.abs(y - py) <= handleSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastX = x;
                lastY = y;
                if (near(x, y, region.left, region.top)) {
                    mode = LEFT_TOP;
                } else if (near(x, y, region.right, region.top)) {
                    mode = RIGHT_TOP;
                } else if (near(x, y, region.left, region.bottom)) {
                    mode = LEFT_BOTTOM;
                } else if (near(x, y, region.right, region.bottom)) {
                    mode = RIGHT_BOTTOM;
                } else if (region.contains(x, y)) {
                    mode = MOVE;
                } else {
                    mode = NONE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (Math.abs(event.getRawX() - downRawX) + Math.abs(event.getRawY() - downRawY) > handleSize / 4f) {
                    moved = true;
                }
                lastX = x;
                lastY = y;
                drag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && onClickButton != null) {
                    onClickButton.onClick(event.getRawX(), event.getRawY());
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return false;
        }
    }

    private void drag(float dx, float dy) {
        switch (mode) {
            case MOVE:
                dx = Math.max(-region.left, Math.min(dx, getWidth() - region.right));
                dy = Math.max(-region.top, Math.min(dy, getHeight() - region.bottom));
                region.offset(dx, dy);
                break;
            case LEFT_TOP:
                region.left = clamp(region.left + dx, 0, region.right - minSize);
                region.top = clamp(region.top + dy, 0, region.bottom - minSize);
                break;
            case RIGHT_TOP:
                region.right = clamp(region.right + dx, region.left + minSize, getWidth());
                region.top = clamp(region.top + dy, 0, region.bottom - minSize);
                break;
            case LEFT_BOTTOM:
                region.left = clamp(region.left + dx, 0, region.right - minSize);
                region.bottom = clamp(region.bottom + dy, region.top + minSize, getHeight());
                break;
            case RIGHT_BOTTOM:
                region.right = clamp(region.right + dx, region.left + minSize, getWidth());
                region.bottom = clamp(region.bottom + dy, region.top + minSize, getHeight());
                break;
            default:
                return;
        }
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
