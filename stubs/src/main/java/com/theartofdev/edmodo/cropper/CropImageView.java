// Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap fitted in the view with a crop window that is moved by dragging inside it and resized by its corners, optionally at a fixed aspect ratio, and crops the bitmap to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.BitmapLoadTask;

public class CropImageView extends View {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Bitmap bitmap;
    // crop window in bitmap pixels
    private final RectF crop = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean autoZoomEnabled = true;

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        maskPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /**
     * The result of an asynchronous image load: its bitmap is shown.
     */
    public void ccx(BitmapLoadTask.LoadResult result) {
        if (result != null && result.bitmap != null) {
            setImageBitmap(result.bitmap);
        }
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    /**
     * Fixes the window to x:y and turns the fixed ratio on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            resetCropRect();
        }
    }

    /**
     * The largest window in the middle of the image (of the fixed ratio when it is on).
     */
    public void resetCropRect() {
        if (bitmap == null) {
            crop.setEmpty();
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = aspectRatioX / (float) aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            float left = (bitmap.getWidth() - width) / 2f;
            float top = (bitmap.getHeight() - height) / 2f;
            crop.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /**
     * The crop window in bitmap pixels; empty without an image.
     */
    public Rect getCropRect() {
        Rect rect = new Rect();
        crop.round(rect);
        return rect;
    }

    public void setCropRect(Rect rect) {
        if (rect == null || bitmap == null) {
            return;
        }
        crop.set(Math.max(0, rect.left), Math.max(0, rect.top),
                Math.min(bitmap.getWidth(), rect.right), Math.min(bitmap.getHeight(), rect.bottom));
        invalidate();
    }

    /**
     * A new bitmap of the part of the image inside the crop window; null without an image.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = getCropRect();
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private float scale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    private float offsetX() {
        return bitmap == null ? 0 : (getWidth() - bitmap.getWidth() * scale()) / 2f;
    }

    private float offsetY() {
        return bitmap == null ? 0 : (getHeight() - bitmap.getHeight() * scale()) / 2f;
    }

    private RectF toView(RectF r) {
        float s = scale();
        return new RectF(offsetX() + r.left * s, offsetY() + r.top * s, offsetX() + r.right * s, offsetY() + r.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = toView(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        canvas.drawBitmap(bitmap, null, image, null);
        RectF window = toView(crop);
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(image, Path.Direction.CW);
        mask.addRect(window, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(window, borderPaint);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchSlop && Math.abs(y - py) <= touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || crop.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RectF window = toView(crop);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (near(x, y, window.left, window.top)) {
                    mode = LEFT_TOP;
                } else if (near(x, y, window.right, window.top)) {
                    mode = RIGHT_TOP;
                } else if (near(x, y, window.left, window.bottom)) {
                    mode = LEFT_BOTTOM;
                } else if (near(x, y, window.right, window.bottom)) {
                    mode = RIGHT_BOTTOM;
                } else if (window.contains(x, y)) {
                    mode = MOVE;
                } else {
                    mode = NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                float dx = (x - lastX) / s;
                float dy = (y - lastY) / s;
                lastX = x;
                lastY = y;
                drag(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return false;
        }
    }

    private void drag(float dx, float dy) {
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float min = touchSlop * 2 / scale();
        if (mode == MOVE) {
            dx = Math.max(-crop.left, Math.min(dx, bw - crop.right));
            dy = Math.max(-crop.top, Math.min(dy, bh - crop.bottom));
            crop.offset(dx, dy);
            invalidate();
            return;
        }
        RectF next = new RectF(crop);
        if (mode == LEFT_TOP || mode == LEFT_BOTTOM) {
            next.left = clamp(next.left + dx, 0, next.right - min);
        } else {
            next.right = clamp(next.right + dx, next.left + min, bw);
        }
        if (mode == LEFT_TOP || mode == RIGHT_TOP) {
            next.top = clamp(next.top + dy, 0, next.bottom - min);
        } else {
            next.bottom = clamp(next.bottom + dy, next.top + min, bh);
        }
        if (fixedAspectRatio) {
            // the width leads; the height follows the ratio from the fixed edge
            float height = next.width() * aspectRatioY / aspectRatioX;
            if (mode == LEFT_TOP || mode == RIGHT_TOP) {
                next.top = next.bottom - height;
            } else {
                next.bottom = next.top + height;
            }
            if (next.top < 0 || next.bottom > bh) {
                return;
            }
        }
        crop.set(next);
        invalidate();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
