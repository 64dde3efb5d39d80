/*
 * Draws a filled, anti-aliased circle in the centre of the view, used as a preview of a brush: its
 * diameter is the stroke width and its colour the stroke colour. Both setters store their value
 * and invalidate the view so it repaints. A stroke width of -1 means unset, and getStokeWidth then
 * takes the view's measured height in its place.
 */
package com.galvonor.screenrecorder.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * 设置view的颜色
 */
public class PaintModeView extends View {

    private int strokeColor;
    private Paint paint;
    /**
     * Negative means no width has been set yet.
     */
    private float strokeWidth = -1;

    private float radius;

    public PaintModeView(Context context) {
        super(context);
        initPaint(context);
    }

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public PaintModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @RequiresApi(api = 21)
    public PaintModeView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    public void initPaint(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);         //抗锯齿
        paint.setColor(Color.RED);
    }

    public int getStokeColor() {
        return strokeColor;
    }

    public float getStokeWidth() {
        // With the width still unset, a view measured at 48 px reports 48, and that value is kept
        // for later calls.
        if (strokeWidth < 0) {
            strokeWidth = getMeasuredHeight();
        }
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint colour is reset from strokeColor on every draw, so the colour chosen in initPaint
        // is replaced here.
        paint.setColor(strokeColor);
        //获取view宽度的一半
        //获取view的高度的一半
        radius = strokeWidth / 2;
        // Shifting right by one halves the size in integer pixels; for example, a width of 41
        // gives a centre x of 20.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, radius, paint);
    }

    public void setPaintStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.invalidate();
    }

    /**
     * 设置draw的宽度
     */
    public void setPaintStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.invalidate();
    }
}
