/*
 * Draws an opaque backdrop over the whole view with a transparent rectangular hole whose edges
 * come from setRect. onDraw paints the backdrop into an offscreen layer and then erases the hole
 * with a CLEAR paint. The layer keeps the erase to the backdrop pixels only. Until setRect gives a
 * non-zero right edge, nothing is drawn.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.R;

public class OverView extends View {
    private Paint backgroundPaint;
    private Paint clearPaint;
    /**
     * The hole's edges are in this view's pixel coordinates. All four start at 0, which onDraw
     * treats as no hole set.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;

    public void setRect(float rectLeft, float rectTop, float rectRight, float rectBottom) {
        this.left = rectLeft;
        this.top = rectTop;
        this.right = rectRight;
        this.bottom = rectBottom;
        // Schedules a redraw so the new hole shows on the next frame.
        invalidate();
    }

    public OverView(Context context) {
        this(context, null);
    }

    public OverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.color_141416));

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets every pixel it covers to fully transparent, whatever colour the paint holds.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A right edge of 0 skips all drawing, so the view stays transparent. For example, a hole
        // of (0, 0, 0, 50) draws nothing at all.
        if (right != 0) {
            // The erase acts only on pixels drawn inside this layer. restoreToCount then
            // composites the backdrop with its hole back onto the view's canvas.
            int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
            //截屏拍摄布局
            canvas.drawRect(left, top, right, bottom, clearPaint);
            canvas.restoreToCount(layer);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
