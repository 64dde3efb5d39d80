/*
 * Image view that clips its picture to a circle or rounded rectangle, can tint it with a mask
 * colour, and strokes an outer border and, for circles only, an inner border. Values from XML
 * attributes or setters fill the radius and border fields. updateCornerRadii turns these into
 * radii arrays, and updateBorderRect and updateImageRect derive the stroke and clip rectangles
 * from the size stored in onSizeChanged. onDraw draws the image into an offscreen layer, removes
 * everything outside the shape with a Porter-Duff mode that depends on the API level, adds the
 * tint, and draws the borders after the layer is restored. One paint and one path are shared and
 * reset between uses.
 */
package com.pridelor.libbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pridelor.libbase.R;

/**
 * 圆角头像
 */
public class NiceImageView extends AppCompatImageView {
    private final Context context;

    /**
     * isCircle chooses circle or rounded-rectangle clipping; coverSrc keeps the image at full size
     * instead of shrinking it inside the borders.
     */
    private boolean isCircle, coverSrc;

    private int borderWidth;

    private int borderColor = Color.WHITE;

    private int innerBorderWidth;

    private int innerBorderColor = Color.WHITE;

    /**
     * When above zero it overrides the four per-corner radii; the per-corner setters reset it to
     * zero so their own values take effect.
     */
    private int cornerRadius;

    private int maskColor;

    /**
     * Eight values, an x and a y radius for each corner clockwise from top left, in the order
     * Path.addRoundRect expects; used to stroke the outer border.
     */
    private final float[] radii;

    /**
     * The same corners reduced by half the border width; used for the clip path in onDraw.
     */
    private final float[] insetRadii;

    private final RectF borderRect;

    /**
     * Area that onDraw saves as a layer and clips to: the centred square of the circle, the whole
     * view, or the border rectangle in cover mode.
     */
    private RectF imageRect;

    private int cornerTopLeftRadius;

    private int cornerTopRightRadius;

    private int cornerBottomLeftRadius;

    private int cornerBottomRightRadius;

    private final Xfermode xfermode;

    private final Paint paint;

    private final Path path;

    private Path maskPath;

    private int viewWidth;

    private int viewHeight;

    /**
     * Half the smaller side, set by updateImageRect; the clip circle and both border rings are
     * measured from it.
     */
    private float circleRadius;


    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Only attributes present in the XML are visited, and each overwrites its field, so absent
        // ones keep the initial values.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, 0, 0);
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.NiceImageView_is_cover_src) {
                coverSrc = ta.getBoolean(attr, coverSrc);

            } else if (attr == R.styleable.NiceImageView_is_circle) {
                isCircle = ta.getBoolean(attr, isCircle);

            } else if (attr == R.styleable.NiceImageView_border_width) {
                borderWidth = ta.getDimensionPixelSize(attr, borderWidth);

            } else if (attr == R.styleable.NiceImageView_border_color) {
                borderColor = ta.getColor(attr, borderColor);

            } else if (attr == R.styleable.NiceImageView_inner_border_width) {
                innerBorderWidth = ta.getDimensionPixelSize(attr, innerBorderWidth);

            } else if (attr == R.styleable.NiceImageView_inner_border_color) {
                innerBorderColor = ta.getColor(attr, innerBorderColor);

            } else if (attr == R.styleable.NiceImageView_corner_radius) {
                cornerRadius = ta.getDimensionPixelSize(attr, cornerRadius);

            } else if (attr == R.styleable.NiceImageView_corner_top_left_radius) {
                cornerTopLeftRadius = ta.getDimensionPixelSize(attr, cornerTopLeftRadius);

            } else if (attr == R.styleable.NiceImageView_corner_top_right_radius) {
                cornerTopRightRadius = ta.getDimensionPixelSize(attr, cornerTopRightRadius);

            } else if (attr == R.styleable.NiceImageView_corner_bottom_left_radius) {
                cornerBottomLeftRadius = ta.getDimensionPixelSize(attr, cornerBottomLeftRadius);

            } else if (attr == R.styleable.NiceImageView_corner_bottom_right_radius) {
                cornerBottomRightRadius = ta.getDimensionPixelSize(attr, cornerBottomRightRadius);

            } else if (attr == R.styleable.NiceImageView_mask_color) {
                maskColor = ta.getColor(attr, maskColor);

            }
        }
        ta.recycle();

        radii = new float[8];

        insetRadii = new float[8];

        borderRect = new RectF();

        imageRect = new RectF();

        paint = new Paint();

        path = new Path();

        // On API 27 and below the image is kept only where the shape is drawn (DST_IN). Later
        // levels erase the area outside the shape with DST_OUT, which needs the extra maskPath.
        if (Build.VERSION.SDK_INT <= 27) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            maskPath = new Path();
        }
        // Radii can use the XML values now; the rectangles stay empty until onSizeChanged supplies
        // a size.
        updateCornerRadii();

        resetInnerBorderWidth();
    }

    private void updateCornerRadii() {
        if (isCircle) {
            return;
        }

        if (cornerRadius > 0) {
            for (int i = 0; i < radii.length; i++) {
                radii[i] = cornerRadius;
                // Example: radius 20 with border width 4 gives an inset radius of 20 - 2 = 18.
                insetRadii[i] = cornerRadius - (borderWidth / 2.0F);
            }
        } else {
            // Each corner gets equal x and y radii, so every corner is a quarter circle.
            radii[0] = radii[1] = cornerTopLeftRadius;
            radii[2] = radii[3] = cornerTopRightRadius;
            radii[4] = radii[5] = cornerBottomRightRadius;
            radii[6] = radii[7] = cornerBottomLeftRadius;
            insetRadii[0] = insetRadii[1] = cornerTopLeftRadius - (borderWidth / 2.0F);
            insetRadii[2] = insetRadii[3] = cornerTopRightRadius - (borderWidth / 2.0F);
            insetRadii[4] = insetRadii[5] = cornerBottomRightRadius - (borderWidth / 2.0F);
            insetRadii[6] = insetRadii[7] = cornerBottomLeftRadius - (borderWidth / 2.0F);
        }
    }

    private void resetInnerBorderWidth() {
        if (isCircle) {
            return;
        }
        // The inner border is drawn only for circles, so for any other shape its width is forced
        // to zero, including right after setInnerBorderWidth.
        innerBorderWidth = 0;
    }

    /**
     * Run after a border or radius change; it recomputes the radii and both rectangles so the next
     * draw matches the new values.
     */
    private void updateBorderAndInvalidate(boolean resetCornerRadius) {
        if (resetCornerRadius) {
            cornerRadius = 0;
        }

        updateCornerRadii();
        updateBorderRect();

        updateImageRect();

        invalidate();
    }

    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                // The stroke is centred on the radius, so taking off half the width keeps it
                // inside the view: radius 100 with border 4 strokes at 98, covering 96 to 100.
                drawCircleBorder(canvas, borderWidth, borderColor, circleRadius - (borderWidth / 2.0F));
            }

            if (innerBorderWidth > 0) {
                // The inner ring sits just inside the outer one: radius 100, border 4 and inner
                // width 2 give 100 - 4 - 1 = 95.
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor,
                        circleRadius - borderWidth - (innerBorderWidth / 2.0F));
            }
        } else {
            if (borderWidth > 0) {
                drawRoundRectBorder(canvas, borderWidth, borderColor, borderRect, radii);
            }

        }
    }

    /**
     * 将dp转换为px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dp * scale + 0.5F);
    }

    private void drawRoundRectBorder(Canvas canvas, int width, int color, RectF rectF, float[] radii) {
        setupBorderPaint(width, color);

        // setupBorderPaint has just reset the path, so only this shape is stroked.
        path.addRoundRect(rectF, radii, Path.Direction.CCW);

        canvas.drawPath(path, paint);
    }

    private void drawCircleBorder(Canvas canvas, int width, int color, float radius) {
        setupBorderPaint(width, color);

        path.addCircle(viewWidth / 2.0F, viewHeight / 2.0F, radius, Path.Direction.CCW);

        canvas.drawPath(path, paint);
    }

    private void updateBorderRect() {
        if (!isCircle) {
            // Inset by half the border width so the centred stroke falls entirely inside the view.
            borderRect.set(borderWidth / 2.0F, borderWidth / 2.0F,
                    viewWidth - borderWidth / 2.0F, viewHeight - borderWidth / 2.0F);
        }
    }

    private void setupBorderPaint(int borderWidth, int borderColor) {
        path.reset();

        paint.setStrokeWidth(borderWidth);

        paint.setColor(borderColor);

        paint.setStyle(Paint.Style.STROKE);
    }

    private void updateImageRect() {
        if (isCircle) {
            circleRadius = Math.min(viewWidth, viewHeight) / 2.0F;

            // Square with sides of 2 * circleRadius, centred; for a 200 × 100 view it spans x 50
            // to 150 and y 0 to 100.
            imageRect.set(viewWidth / 2.0F - circleRadius, viewHeight / 2.0F - circleRadius,
                    viewWidth / 2.0F + circleRadius, viewHeight / 2.0F + circleRadius);

        } else {
            imageRect.set(0, 0, viewWidth, viewHeight);

            if (coverSrc) {
                //覆盖模式下图片区域与边框区域一致
                imageRect.set(borderRect);
            }
        }
    }

    /**
     * Recomputes everything that depends on the shape, which includes zeroing the inner border
     * width when circle mode is turned off.
     */
    public void setCircle(boolean circle) {
        this.isCircle = circle;

        resetInnerBorderWidth();

        updateCornerRadii();

        updateBorderRect();

        updateImageRect();

        invalidate();
    }

    public void setCoverSrc(boolean coverSrc) {
        this.coverSrc = coverSrc;

        updateImageRect();

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer keeps the Porter-Duff mask below acting on the image pixels only,
        // not on what lies behind the view.
        canvas.saveLayer(imageRect, null, Canvas.ALL_SAVE_FLAG);

        if (!coverSrc) {
            // Shrinks the image about the centre to fit inside both borders: width 200 with border
            // 4 and inner border 2 scales x by (200 - 8 - 4) / 200 = 0.94.
            canvas.scale(((float) viewWidth - borderWidth * 2 - innerBorderWidth * 2) / viewWidth,
                    ((float) viewHeight - borderWidth * 2 - innerBorderWidth * 2) / viewHeight,
                    viewWidth / 2.0F,
                    viewHeight / 2.0F);
        }

        super.onDraw(canvas);

        // The paint may still hold stroke settings from the last drawBorders call, so it is reset
        // before the fill.
        paint.reset();

        path.reset();

        if (isCircle) {
            path.addCircle(viewWidth / 2.0F, viewHeight / 2.0F, circleRadius, Path.Direction.CCW);

        } else {
            path.addRoundRect(imageRect, insetRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);

        paint.setStyle(Paint.Style.FILL);

        paint.setXfermode(xfermode);

        if (Build.VERSION.SDK_INT <= 27) {
            canvas.drawPath(path, paint);

        } else {
            // maskPath becomes imageRect minus the shape, so drawing it with DST_OUT clears only
            // the parts outside the shape.
            maskPath.reset();

            maskPath.addRect(imageRect, Path.Direction.CCW);

            if (Build.VERSION.SDK_INT >= 19) {
                maskPath.op(path, Path.Op.DIFFERENCE);
            }

            canvas.drawPath(maskPath, paint);
        }

        // Xfermode is cleared so the tint below is drawn normally over the image.
        paint.setXfermode(null);

        // A mask colour of zero, which is fully transparent, skips the tint.
        if (maskColor != 0) {
            paint.setColor(maskColor);

            canvas.drawPath(path, paint);
        }

        // Composites the clipped layer; the borders are drawn after it so the mask cannot cut into
        // them.
        canvas.restore();

        drawBorders(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The only place the size is stored; the derived rectangles are recomputed right after.
        viewWidth = w;
        viewHeight = h;

        updateBorderRect();

        updateImageRect();
    }

    /**
     * 遮罩颜色
     */
    public void setMaskColor(@ColorInt int maskColor) {
        // Only a repaint is needed, because onDraw reads the colour directly.
        this.maskColor = maskColor;
        invalidate();
    }

    /**
     * 外边框颜色
     */
    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * 内边框颜色
     */
    public void setInnerBorderColor(@ColorInt int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    /**
     * 外边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        // The argument is in dp and is converted to pixels here, while XML values already arrive
        // in pixels.
        this.borderWidth = dpToPx(context, borderWidth);
        updateBorderAndInvalidate(false);
    }

    /**
     * 内边框宽度
     */
    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = dpToPx(context, innerBorderWidth);
        // Zeroed again at once unless the view is a circle.
        resetInnerBorderWidth();
        invalidate();
    }

    /**
     * 圆角
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dpToPx(context, cornerRadius);
        // Passes false so this uniform radius stays in force over the per-corner values.
        updateBorderAndInvalidate(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = dpToPx(context, cornerTopLeftRadius);
        // Passes true to clear cornerRadius, because otherwise a uniform radius would still
        // override this corner.
        updateBorderAndInvalidate(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = dpToPx(context, cornerTopRightRadius);
        updateBorderAndInvalidate(true);
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = dpToPx(context, cornerBottomLeftRadius);
        updateBorderAndInvalidate(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = dpToPx(context, cornerBottomRightRadius);
        updateBorderAndInvalidate(true);
    }
}
